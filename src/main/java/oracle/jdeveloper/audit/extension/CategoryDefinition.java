/*
 * Definition of an audit category, optionally nested under a parent category and optionally tied
 * to an IDE feature or feature category. The package-private constructor takes exactly one of the
 * two and joins the feature path into a space-separated id. label and description first use the
 * explicit string, then the feature's or feature category's text; a missing label falls back to
 * defaultLabelString, while a missing description is reported and null is returned.
 */
package oracle.jdeveloper.audit.extension;

import java.util.List;

import oracle.ide.extension.feature.Feature;
import oracle.ide.extension.feature.FeatureCategory;
import oracle.jdeveloper.audit.analyzer.Category;

public class CategoryDefinition
  extends BeanDefinition<Category>
  implements HasCategory
{
  private CategoryDefinition category;

  private String featureId;

  private Feature feature;

  private FeatureCategory featureCategory;

  public CategoryDefinition(String id, CategoryDefinition category, ExtensionBundle bundle, DefinitionContext context)
  {
    super(id, bundle, context);
    this.category = category;
  }

  CategoryDefinition(String id, List<String> featurePath, FeatureCategory featureCategory,
                     Feature feature, CategoryDefinition category, ExtensionBundle bundle,
                     DefinitionContext context)
  {
    super(id, bundle, context);
    this.category = category;
    this.featureId = catenate(featurePath);
    // Exactly one of the two must be non-null, checked only when assertions are enabled.
    assert feature != null ^ featureCategory != null;
    this.featureCategory = featureCategory;
    this.feature = feature;
  }

  private static String catenate(List<String> path)
  {
    // The path must be non-empty, since get(0) throws otherwise; [a, b, c] gives "a b c".
    StringBuilder builder = new StringBuilder(path.get(0));
    for (int i = 1; i < path.size(); i++)
    {
      builder.append(' ').append(path.get(i));
    }
    return builder.toString();
  }

  @Override
  public Class<Category> getDefaultImplementationClass()
  {
    return Category.class;
  }

  @Override
  public boolean hasEnabledProperty()
  {
    // Categories have no enabled property, so isEnabledByDefault throws for them.
    return false;
  }

  public String getFeatureId()
  {
    return featureId;
  }

  public CategoryDefinition getCategory()
  {
    return category;
  }

  public void setCategory(CategoryDefinition category)
  {
    this.category = category;
  }

  @Override
  public String label()
  {
    String label = string("label");
    if (label != null)
    {
      return label;
    }
    if (feature != null)
    {
      label = feature.getDisplayName();
    }
    else if (featureCategory != null)
    {
      label = featureCategory.getDisplayName();
    }
    if (label == null)
    {
      label = defaultLabelString();
    }
    return label;
  }

  @Override
  public String description()
  {
    String description = string("description");
    if (description != null)
    {
      return description;
    }
    if (feature != null)
    {
      description = feature.getDescription();
    }
    else if (featureCategory != null)
    {
      description = featureCategory.getDescription();
    }
    if (description == null)
    {
      reportMissingString("description");
    }
    return description;
  }

}
