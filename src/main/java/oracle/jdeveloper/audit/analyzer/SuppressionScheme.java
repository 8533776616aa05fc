package oracle.jdeveloper.audit.analyzer;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.extension.SuppressionSchemeDefinition;
import oracle.jdeveloper.audit.transform.Transform;

/** Describes a suppression scheme.
 *
 * @see oracle.jdeveloper.audit.extension.ExtensionBean
 * @see oracle.jdeveloper.audit.extension.SuppressionSchemeDefinition
 */
public class SuppressionScheme extends ExtensionBean
{
  /** The maximum number of transforms that can be added to a suppression scheme.
   */
  public static final int MAX_TRANSFORM_COUNT = 15;

  private Category category;
  private Parameter[] parameters;
  private boolean enabled;
  /**
   * Starts as the shared empty array, so the transforms are never null, even before any are set.
   */
  private Transform[] transforms = NO_TRANSFORMS;
  private static final Transform[] NO_TRANSFORMS = new Transform[0];

  // Copies this scheme's state into the given copy.
  protected void copyInternalState(ExtensionBean source, Map<String, ExtensionBean> copies)
    throws InvocationTargetException
  {
    // The parameter named source is the copy being filled in. State flows from this object into
    // it.
    SuppressionScheme sourceScheme = (SuppressionScheme)source;

    // With no category here, the copy keeps whatever category it already had.
    if ( category != null )
    {
      // Passing the copies map lets a category already copied in the same pass be reused.
      sourceScheme.category = (Category)category.createCopy(copies);
    }

    // The parameters array is shared with the copy, not duplicated.
    sourceScheme.parameters = parameters;

    int transformCount = transforms.length;
    if ( transformCount > 0 )
    {
      // Each transform is copied separately so the copy gets its own transform objects. Passing
      // null means transforms do not share the copies map.
      sourceScheme.transforms = new Transform[transformCount];
      for ( int i = 0; i < transformCount;i++ )
      {
        Transform transform = transforms[i];
        sourceScheme.transforms[i] = (Transform)transform.createCopy(null);
      }
    }
    else
    {
      // Reuses the shared empty array instead of allocating a new one.
      sourceScheme.transforms = NO_TRANSFORMS;
    }
  }

  /** Gets the suppression scheme definition.
   * @return The suppression scheme defined in the extension's descriptor.
   */
  public SuppressionSchemeDefinition definition()
  {
    return (SuppressionSchemeDefinition)super.definition();
  }

  /** Gets the category to which the suppression scheme applies.
   * @return The category assigned by the scheme.
   */
  public Category category()
  {
    return category;
  }

  /** Gets the parameters for the suppression scheme.
   * @return The parameters of the suppression scheme.
   */
  public Parameter[] parameters()
  {
    return parameters;
  }

  /** Gets whether the suppression scheme is enabled or disabled.
   * @return true if the suppression scheme is enabled, false if disabled.
   * @see #setEnabled(boolean)
   */
  public final boolean isEnabled()
  {
    return enabled;
  }

  /** Sets whether the suppression scheme is enabled or disabled.
   *
   * @param enabled true to enable the suppression scheme, false to disable it.
   * @see #isEnabled()
   */
  public final void setEnabled(boolean enabled)
  {
    boolean wasEnabled = this.enabled;
    this.enabled = enabled;
    // The old value is captured before assignment so listeners receive the real old and new
    // values. Setting the same value again fires no event.
    firePropertyChange("enabled", wasEnabled, enabled);
  }

  /** Gets the transforms of the suppression scheme.
   * @return The transforms of the suppression scheme.
   * @see #MAX_TRANSFORM_COUNT
   */
  public final Transform[] getTransforms()
  {
    // Returns the internal array, not a copy. It is empty rather than null when there are no
    // transforms.
    return transforms;
  }

  public String toString()
  {
    return isEnabled() ? "suppression type "+id() : "suppression type "+id()+" (disabled)";
  }
}
