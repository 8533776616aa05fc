package oracle.jdeveloper.audit.analyzer;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import oracle.jdeveloper.audit.extension.CategoryDefinition;
import oracle.jdeveloper.audit.extension.ExtensionBean;

/**
 * The extension object corresponding to categories.
 */
public class Category extends ExtensionBean
{
  /**
   * The default constructor for Category.
   */
  public Category()
  {
  }

  /**
   * Copies the internal state of this class to the specified extension bean.
   *
   * @param copy the instance to receive the internal state copy
   * @param context the copy context
   * @throws java.lang.reflect.InvocationTargetException
   *         if copying the source object fails
   */
  protected void copyInternalState(
    ExtensionBean                copy,
    Map<String, ExtensionBean>   context )
    throws InvocationTargetException
  {
    // Copies the enclosing category through the shared copy context; a null enclosing category
    // stays null in the copy.
    if ( _category != null )
    {
      ( (Category)copy )._category = (Category)_category.createCopy( context );
    }
  }

  /**
   * Returns the category's parsing and definition object.
   *
   * @return the category's parsing and definition object
   */
  public CategoryDefinition definition()
  {
    return (CategoryDefinition)super.definition();
  }

  /**
   * Returns the feature identifier.
   *
   * @return the feature identifier
   */
  public String featureId()
  {
    return definition().getFeatureId();
  }

  /**
   * Returns the category to which this category belongs.
   *
   * @return the category to which this category belongs
   */
  public Category category()
  {
    return _category;
  }

  public String toString()
  {
    // Used in logs and debugging as "category " followed by the ID.
    return "category " + id();
  }

  // The enclosing category.
  private Category _category;
}
