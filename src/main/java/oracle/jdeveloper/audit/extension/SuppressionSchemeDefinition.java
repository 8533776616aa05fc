package oracle.jdeveloper.audit.extension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.javatools.util.NullArgumentException;
import oracle.jdeveloper.audit.analyzer.SuppressionScheme;

/**
 * Suppression scheme definition.
 */
public class SuppressionSchemeDefinition extends BeanDefinition<SuppressionScheme>
  implements HasCategory, HasTransformBindings
  {
  /**
   * Creates a definition.
   * @param id definition identifier
   * @param category category
   * @param bundle extension bundle
   * @param context definition context
   */
  public SuppressionSchemeDefinition( String id, CategoryDefinition category,
    ExtensionBundle bundle, DefinitionContext context )
    {
    super( id, bundle, context );

    // The category may be null here and replaced later through setCategory.
    this.category = category;
    }

  @Override
  public Class<SuppressionScheme> getDefaultImplementationClass()
    {
    return SuppressionScheme.class;
    }

  /**
   * Returns the category.
   * @see HasCategory
   * @return category
   */
  @Override
  public CategoryDefinition getCategory()
    {
    return category;
    }

  /**
   * Sets the category.
   * @see HasCategory
   * @param category category
   */
  @Override
  public void setCategory( CategoryDefinition category )
    {
    this.category = category;
    }

  /**
   * @return true if the "enabled" property is defined, which makes it
   *  settable and queryable through user preferences
   */
  @Override
  public boolean hasEnabledProperty()
    {
    return true;
    }

  /**
   * @return parameter definitions or an empty list
   */
  public Collection<ParameterDefinition> getParameters()
    {
    // Until parameters are set this returns the shared empty list, never null.
    return parameters;
    }

  /**
   * Sets parameters.
   * @param parameters parameters
   */
  public void setParameters( Collection<ParameterDefinition> parameters )
    {
    if ( parameters == null ) throw new NullArgumentException( "parameters null" );
    // The shared empty NO_PARAMETERS list marks "not yet set", so this identity test allows
    // exactly one assignment; a second call fails even if the first passed an empty collection.
    if ( this.parameters != NO_PARAMETERS )
      {
      throw new IllegalStateException( "parameters already set" );
      }
    this.parameters = parameters;
    }

  /**
   * Returns the transform bindings.
   * @see HasTransformBindings
   * @return transform bindings
   */
  @Override
  public Collection<TransformBinding<? extends BeanDefinition<? extends ExtensionBean>>> getTransformBindings()
    {
    return transformBindings;
    }

  /**
   * Adds a transform binding.
   * @see HasTransformBindings
   * @param binding binding
   */
  @Override
  public void addTransformBinding(
    TransformBinding<? extends BeanDefinition<? extends ExtensionBean>> binding )
    {
    // Bindings start as the shared static NO_BINDINGS list, which must never be added to or every
    // definition would see the binding; a private list is created on the first add.
    if ( transformBindings == NO_BINDINGS )
      transformBindings = new ArrayList<>();
    transformBindings.add( binding );
    }

  /**
   * Related category.
   */
  private CategoryDefinition category;

  /**
   * Parameter definitions.
   */
  private Collection<ParameterDefinition> parameters = NO_PARAMETERS;

  /**
   * Transform bindings.
   */
  private Collection<TransformBinding<? extends BeanDefinition<? extends ExtensionBean>>> transformBindings =
    NO_BINDINGS;

  /**
   * Empty list of parameter definitions.
   */
  private static final List<ParameterDefinition> NO_PARAMETERS =
    new ArrayList<>();

  /**
   * Empty list of transform bindings.
   */
  private static final List<TransformBinding<? extends BeanDefinition<? extends ExtensionBean>>> NO_BINDINGS =
    new ArrayList<>();
  }
