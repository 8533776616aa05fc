package oracle.jdeveloper.audit.extension;

import java.util.ArrayList;
import java.util.Collection;

import oracle.javatools.util.NullArgumentException;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * Audit transform definition.
 */
public class TransformDefinition extends BeanDefinition<Transform>
  {
  /**
   * Resource key for the label of a bound transform.
   */
  public static final String BOUND_LABEL_KEY = "bound-label";
  /**
   * Creates a transform definition.
   * @param id transform identifier
   * @param bundle extension bundle
   * @param context definition context
   */
  public TransformDefinition( String id, ExtensionBundle bundle,
    DefinitionContext context )
    {
    super( id, bundle, context );
    }

  @Override
  public Class<Transform> getDefaultImplementationClass()
    {
    return Transform.class;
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
   * Determines if this definition is defined in terms of one or more other
   *  definitions.
   * @return true if the definition is a composite of other definitions
   */
  public boolean isComposite()
    {
    // A definition is composite exactly when setTransforms was given a non-empty collection.
    return !transforms.isEmpty();
    }

  /**
   * Sets the collection of simpler transforms that effectively make this
   *  definition a synonym for them.
   * @param transforms collection of simpler transform definitions
   */
  public void setTransforms( Collection<TransformDefinition> transforms )
    {
    if ( transforms == null ) throw new NullArgumentException( "transforms null" );
    // The shared NO_TRANSFORMS marks "not yet set", so transforms can be assigned only once;
    // setting an empty collection also counts.
    if ( this.transforms != NO_TRANSFORMS )
      {
      throw new IllegalStateException( "transforms already set" );
      }
    this.transforms = transforms;
    }

  /**
   * Returns the collection of simpler transforms -- possibly an empty list --
   *  that effectively make this definition a synonym for them.
   * @return collection of simpler transform definitions
   */
  public Collection<TransformDefinition> getTransforms()
    {
    return transforms;
    }

  /**
   * Returns the label of a transform bound to a specified value.
   * <p>
   * The string returned uses the resource key "bound-label", falling back to
   *  the label.
   * @param variation variation prefix of the key, or null
   * @return localized bound label
   */
  public String boundLabel( String variation )
    {
    // Fallback order: "variation.bound-label", then "bound-label", then "variation.label", then
    // the ordinary label. A null variation skips both variation keys.
    String label = null;
    if ( variation != null ) label = string( variation + "." + BOUND_LABEL_KEY );
    if ( label == null ) label = string( BOUND_LABEL_KEY );
    if ( label == null && variation != null )
      label = string( variation + "." + TopLevelDefinition.LABEL_KEY );
    if ( label == null ) label  = label();
    return label;
    }

  /**
   * Simpler transforms that, together, implement the transform.
   */
  private Collection<TransformDefinition> transforms = NO_TRANSFORMS;

  /**
   * Empty list of transforms.
   */
  private static final Collection<TransformDefinition> NO_TRANSFORMS =
    new ArrayList<>();
  }
