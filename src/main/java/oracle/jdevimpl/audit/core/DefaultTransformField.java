/*
 * Offers a rule's transforms as an enumeration field: each transform whose setters succeed and
 * whose condition holds gets a label, and a final "none" entry maps to null. labels and values are
 * parallel lists, so the same index pairs a label with its transform. The lists are rebuilt
 * whenever the rule fires any property change, and stringOf and valueOf convert between a
 * transform id and its label.
 */
package oracle.jdevimpl.audit.core;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.javatools.util.FormatBundle;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.bean.AbstractEnumerationField;
import oracle.jdeveloper.audit.extension.DeferredExpression;
import oracle.jdeveloper.audit.extension.DeferredSetter;
import oracle.jdeveloper.audit.transform.Transform;

public class DefaultTransformField extends AbstractEnumerationField implements PropertyChangeListener {
  public DefaultTransformField(AuditELContext context,
                               Rule rule,
                               Transform[] transforms) {
    this.rule = rule;
    this.expressionContext = context;

    setTransforms(transforms);
    rule.addPropertyChangeListener(this);
  }

  public void setTransforms(Transform[] transforms) {
    values = new ArrayList<Transform>(transforms.length + 1);
    labels = new ArrayList<String>(values.size());

    for (Transform transform : transforms) {
      // The transform is bound into the shared context with the rule while its setters and
      // condition run, and the context is cleared at the end of each pass.
      expressionContext.setBean(transform, rule);

      Map<String, DeferredSetter> setters = transform.setters();

      if (setters != null) {
        for (DeferredSetter setter : setters.values()) {
          try {
            setter.set(transform, expressionContext);
          } catch (PropertyDeferredException e) {
            // A deferred property leaves this setter unapplied, and the remaining setters still
            // run.
            ;
          } catch (Throwable e) {
            setter.log("setter \"{0}\" failed: {1}", setter.getText(), e);
            // Any other failure disables the transform and skips its remaining setters, so
            // isEnabled below rejects it.
            transform.setEnabled(false);

            break;
          }
        }
      }

      if (isEnabled(transform, expressionContext)) {
        String label = transform.unboundLabel();

        if (label == null) {
          label = transform.id();
        }

        // Labels stay unique: a later transform with a label already used is left out.
        if (labels.indexOf(label) < 0) {
          labels.add(label);
          values.add(transform);
        }
      }

      expressionContext.clear();
    }

    // The "none" entry goes last, so values always ends with null.
    labels.add(NONE);
    values.add(null);
    setEnumerals(labels.toArray(new String[labels.size()]));
  }

  private boolean isEnabled(Transform transform,
                            AuditELContext expressionContext) {
    if (!transform.isEnabled()) {
      return false;
    }

    DeferredExpression condition = transform.condition();

    if (condition == null) {
      return true;
    }

    try {
      Object value = condition.evaluate(expressionContext);

      // Only Boolean.TRUE enables the transform; null or any other result hides it.
      return Boolean.TRUE.equals(value);
    } catch (PropertyDeferredException e) {
      // A condition that cannot yet be evaluated counts as true, so the transform is still
      // offered.
      return true;
    } catch (Throwable e) {
      condition.log("condition \"{0}\" failed: {1}", condition.getText(), e);
      transform.setEnabled(false);

      return false;
    }
  }

  @Override
  public void propertyChange(PropertyChangeEvent event) {
    setTransforms(rule.getTransforms());
  }

  @Override
  public String stringOf(Object value) {
    if (value == null) {
      return NONE;
    }

    for (int i = 0; i < values.size() - 1; i++) { // NOTE last value is always null
      // The value is matched against transform ids, and the label at the same index is returned.
      if (values.get(i).id().equals(value)) {
        return labels.get(i);
      }
    }

    return NONE;
  }

  @Override
  public Object valueOf(String text) {
    // Text that matches no label gives null, the same result as choosing "none".
    for (int i = 0; i < labels.size(); i++) {
      if (labels.get(i).equals(text)) {
        Transform value = values.get(i);

        // NOTE Null must always be returned for NONE.

        return value != null? value.id() : null;
      }
    }

    return null;
  }

  private AuditELContext expressionContext;
  private List<String> labels;
  private List<Transform> values;
  private Rule rule;

  private static final String NONE =
    new FormatBundle(CoreBundle.class).get("default.transform.none.label");
}
