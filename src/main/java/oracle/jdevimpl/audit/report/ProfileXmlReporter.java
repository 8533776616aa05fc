/*
 * Writes an XML report of an audit profile. writeModel copies the profile's definitions into the
 * shared beans list and sorts them by id. It then writes the root element, the title, the profile
 * reference, the enabled rules, the enabled assists and the enabled metrics. writeRules and
 * writeMetrics read beans, so writeModel must fill it before either runs; until then it is null.
 */
package oracle.jdevimpl.audit.report;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.CategoryDefinition;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.extension.MetricDefinition;
import oracle.jdeveloper.audit.extension.ParameterDefinition;
import oracle.jdeveloper.audit.extension.RuleDefinition;
import oracle.jdeveloper.audit.extension.TransformBinding;
import oracle.jdeveloper.audit.extension.TransformDefinition;
import oracle.jdeveloper.audit.extension.Value;
import oracle.jdeveloper.audit.service.Profile;

public class ProfileXmlReporter extends XmlReporter<Profile> {
  /**
   * Every definition of the profile, in id order; replaced on each writeModel call so one report
   * never sees another profile's definitions.
   */
  private List<BeanDefinition<?>> beans;

  private static final String DOCUMENT_ROOT = "profile-report";
  private static final String SCHEMA_URI = "http://xmlns.oracle.com/jdeveloper/1013/audit";
  /**
   * Sorts ascending by getId, so the output order does not depend on the order getDefinitions
   * returns.
   */
  private static final Comparator<BeanDefinition<?>> ID_COMPARATOR = new Comparator<BeanDefinition<?>>() {
    public int compare(BeanDefinition<?> one, BeanDefinition<?> two) {
      return one.getId().compareTo(two.getId());
    }
  };

  public ProfileXmlReporter() {
    super();
  }

  public XmlReportType getType() {
    return XmlReportType.PROFILE;
  }

  protected void writeModel(Profile model) {
    // Copying into a new ArrayList means the sort reorders only this list, not the profile's own
    // collection.
    beans = new ArrayList<BeanDefinition<?>>(model.getDefinitions());
    Collections.sort(beans, ID_COMPARATOR);
    
    writeBeginTag(DOCUMENT_ROOT, new String[]{"xmlns", SCHEMA_URI}, false, true);
    writeTextElement("title", getTitle());
    writeProfile(model);
    // The same writer is called twice: the rules under "rules", the assists under "assists".
    // Disabled definitions are left out.
    writeRules(model, false, "rules", "rule");
    writeRules(model, true, "assists", "assist");
    writeMetrics(model);
    writeEndTag(DOCUMENT_ROOT);
  }

  private void writeProfile(Profile model) {
    writeBeginTag("profile");
    writeTextElement("name", model.getName());
    writeTextElement("key", model.getId());
    writeTextElement("url", model.getURL());
    writeEndTag("profile");
  }
  
  /**
   * Each definition passes only when its isAssist flag equals the requested one and the profile
   * enables its id. For example, an enabled assist is skipped in the "rules" pass and written in
   * the "assists" pass. Since disabled definitions are filtered out, the enabled attribute is
   * always "true".
   */
  public void writeRules(Profile model, boolean assist, String tags, String tag) {
    writeBeginTag(tags);
    for (BeanDefinition<?> bean : beans) {
      if (bean instanceof RuleDefinition) {
        RuleDefinition rule = (RuleDefinition) bean;
        if (rule.isAssist() == assist && model.isEnabled(rule.getId())) {
          writeBeginTag(tag, new String[]{"id", rule.getId(), "enabled", "true"}, false, true);
          writeBaseExtensionBean(rule);
          writeEndTag(tag);
        }
      }
    }
    writeEndTag(tags);
  }

  public void writeBaseExtensionBean(RuleDefinition rule) {
    writeExtensionBean(rule);
    writeTextElement("severity", rule.getSeverity());
    // The style comes from a value named "style"; without one it falls back to the severity's
    // string form.
    writeTextElement("style", value(rule.getValues(), "style", rule.getSeverity().toString()));
    
    Collection<TransformBinding<? extends BeanDefinition<? extends ExtensionBean>>> defaultTransforms = rule.getTransformBindings();
    // Only default bindings are written here; the same bindings are written again by
    // writeTransforms, so a default transform appears both under defaultTransform and under
    // transforms.
    if (defaultTransforms != null) {
      for (TransformBinding<? extends BeanDefinition<? extends ExtensionBean>> binding : defaultTransforms) {
        boolean isDefaultBinding = binding.isDefault();
        if (isDefaultBinding) {
          writeBeginTag("defaultTransform");
          writeTransform(binding);
          writeEndTag("defaultTransform");
        }
      }
    }
    writeParameters(rule.getParameters());
    writeCategory(rule.getCategory());
    writeTransforms(rule.getTransformBindings());
  }

  public void writeParameters(Collection<ParameterDefinition> parameterDefs) {
    // A null or empty parameter collection writes nothing, not even an empty rule-params element.
    if (parameterDefs == null || parameterDefs.isEmpty())
      return;
    
    writeBeginTag("rule-params");
    for (ParameterDefinition parameterDef : parameterDefs) {
      writeBeginTag("rule-param");
      writeTextElement("param-name", parameterDef.getName());
      writeTextElement("param-type", parameterDef.getParameterType().getTypeName());
      writeTextElement("param-required", parameterDef.isRequired());
      writeEndTag("rule-param");
    }
    writeEndTag("rule-params");
  }

  public void writeCategory(CategoryDefinition category) {
    writeTextElement("category", category.label());
  }

  public void writeTransforms(
    Collection<TransformBinding<? extends BeanDefinition<? extends ExtensionBean>>> transformBindings) {
    if (transformBindings == null || transformBindings.isEmpty())
      return;
    
    writeBeginTag("transforms");
    for (TransformBinding<? extends BeanDefinition<? extends ExtensionBean>> transform : transformBindings) {
      writeTransform(transform);
    }
    writeEndTag("transforms");
  }

  public void writeExtensionBean(BeanDefinition<?> definition) {
    writeTextElement("name", definition.label());
    writeTextElement("description", definition.description());
  }
  
  public void writeMetric(MetricDefinition metric) {
    writeBeginTag("metric");
    writeExtensionBean(metric);
    // The threshold comes from a value named "threshold", or null when the metric has none.
    writeTextElement("threshhold", value(metric.getValues(), "threshold", null));
    writeTextElement("type", metric.getValueType());
    writeCategory(metric.getCategory());
    writeEndTag("metric");
  }
  
  /**
   * Returns the text of the first value whose name matches, or the given fallback when values is
   * null or nothing matches; name must be non-null since equals is called on it.
   */
  private String value(Collection<Value> values, String name, String value) {
    if (values != null) {
      for (Value v : values)
        if (name.equals(v.getName()))
          return v.getText();
    }
    
    return value;
  }

  private void writeMetrics(Profile model) {
    writeBeginTag("metrics");
    
    for (BeanDefinition<?> bean : beans) {
      if (bean instanceof MetricDefinition) {
        MetricDefinition metric = (MetricDefinition)bean;
        // Metrics are filtered by the profile's enabled set just like rules, but not by an assist
        // flag.
        if (model.isEnabled(metric.getId()))
          writeMetric(metric);
      }
    }
    writeEndTag("metrics");
  }
  
  private void writeTransform(TransformBinding<? extends BeanDefinition<? extends ExtensionBean>> binding) {
    TransformDefinition transform = binding.getTransform();
    // The enabled attribute is fixed at "true" whatever the binding's state.
    writeBeginTag("transform", new String[]{"id", transform.getId(), "enabled", String.valueOf(true)}, false, true);
    writeTextElement("name", transform.label());
    writeTextElement("description", transform.description());
    // The condition element is optional and is written only when the binding has a condition.
    if (binding.getCondition() != null)
      writeTextElement("condition", binding.getCondition().getText());
    writeEndTag("transform");
  }

}
