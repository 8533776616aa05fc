package oracle.jdeveloper.audit.extension;

import oracle.jdeveloper.audit.analyzer.Analyzer;

/**
 * Analyzer definitions wrap the type definition of an analyzer
 * implementation class.
 */
public class AnalyzerDefinition
  extends Definition
{
  private final TypeDefinition<Analyzer> analyzerClass;

  /**
   * Create a new analyzer definition.
   * @param analyzerClass the immutable analyzer class type definition.
   */
  public AnalyzerDefinition(TypeDefinition<Analyzer> analyzerClass)
  {
    // The definition shares the context, and so the source location, of its class definition.
    super(analyzerClass.getContext());
    this.analyzerClass = analyzerClass;
  }

  /**
   * @return the analyzer implementation class.
   */
  public Class<? extends Analyzer> getType()
  {
    return getType(false);
  }

  /**
   * The force flag is passed through unchanged to the type definition.
   */
  public Class<? extends Analyzer> getType(boolean force)
  {
    return analyzerClass.getType(force);
  }

  /**
   * @return the analyzer class instance.
   */
  public Analyzer getInstance()
  {
    return getInstance(false);
  }

  public Analyzer getInstance(boolean force)
  {
    return analyzerClass.getInstance(force);
  }

  public String getTypeName()
  {
    return analyzerClass.getTypeName();
  }

  /**
   * Two analyzer definitions are equal if and only if their analyzer
   * class type definitions are equal.
   * @param that the object under test for equality with this type.
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object that)
  {
    // Equality depends only on the wrapped class definition, which matches hashCode.
    return that instanceof AnalyzerDefinition?
           analyzerClass.equals(((AnalyzerDefinition) that).analyzerClass):
           false;
  }

  /**
   * The analyzer definition hash code is the hash code of the
   * underlying class type definition.
   * @see #equals
   * @return this analyzer definition hash code.
   */
  @Override
  public int hashCode()
  {
    return analyzerClass.hashCode();
  }

  @Override
  public String toString()
  {
    return analyzerClass.toString();
  }

}
