/*
 * Each accessor casts the bean registered under a fixed core id, all served from one map that bean
 * builds on first use. Building fetches the definitions for every id in IDS, creates their beans,
 * enables each rule, metric and suppression scheme among them, and logs, without throwing, when
 * definitions or beans are fewer than expected. Later calls only look up the map.
 */
package oracle.jdevimpl.audit.core;

import java.util.Arrays;
import java.util.Map;

import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.SuppressionScheme;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.service.AuditLogger;

/**
 * Provides utility access to core beans and their attributes.
 */
class CoreBeans {
  
  /**
   * Each accessor passes a literal equal to one of the id constants below.
   */
  static Rule analyzerExceptionRule() {
    return (Rule) bean("oracle.ide.audit.analyzer-exception");
  }

  static Rule traversalExceptionRule() {
    return (Rule) bean("oracle.ide.audit.traversal-exception");
  }

  static Rule visitorExceptionRule() {
    return (Rule) bean("oracle.ide.audit.visitor-exception");
  }

  static Rule disabledRulesRule() {
    return (Rule) bean("oracle.ide.audit.disabled-rules");
  }

  static Rule disabledMetricsRule() {
    return (Rule) bean("oracle.ide.audit.disabled-metrics");
  }

  static Rule disabledSuppressionSchemesRule() {
    return (Rule) bean("oracle.ide.audit.disabled-suppression-schemes");
  }
  static Rule modelErrorRule() {
    return (Rule) bean("oracle.ide.audit.model-error");
  }

  static SeverityColumn severityColumn() {
    return (SeverityColumn) bean("oracle.ide.audit.severity");
  }

  static CountColumn visibleIssuesColumn() {
    return (CountColumn) bean("oracle.ide.audit.visible-issues");
  }

  static CountColumn issuesColumn() {
    return (CountColumn) bean("oracle.ide.audit.issues");
  }

  /**
   * Accessor does a lazy one-time lookup of the {@link ExtensionBean} instances
   * associated with the id.
   */
  @SuppressWarnings("unchecked")
  private static synchronized <T extends ExtensionBean> T bean(String id) {
    // The method is synchronized on the class, so the map is built by one caller and each later
    // lookup takes the same lock.
    if (_beans == null) {

      // Gets bean definitions to extract registered default and deprecated ids.
      BeanDefinition[] definitions = AuditHook.getAuditHook().
          getBeansByIdOrDeprecatedId(IDS);
      // A mismatch is only logged; the beans for the definitions found are still built and served.
      if (definitions.length != IDS.length) {
        String message =
            "Audit core bean definitions missing: expected " + Arrays.toString(IDS) +
            "; actual " + Arrays.toString(definitions);
        AuditLogger.error(new Throwable(message), message);
      }

      // Creates beans.
      _beans =
          new DefaultExtensionBeanFactory(definitions).
            getBeans(true);

      int categoryCount = 0;
      // Enabling happens once, while the map is built, not on each lookup.
      for (ExtensionBean bean : _beans.values()) {

        // Enables rules, metrics, and suppression schemes.
        if (bean instanceof Rule) {
          ((Rule) bean).setEnabled(true);
        }
        else if (bean instanceof Metric) {
          ((Metric) bean).setEnabled(true);
        }
        else if (bean instanceof SuppressionScheme) {
          ((SuppressionScheme) bean).setEnabled(true);
        }

        // Counts categories to verify that the bean count is as expected.
        else if (bean instanceof Category) {
          ++categoryCount;
        }
      }
      // Category beans in the map are subtracted before comparing, so 12 entries with 2 categories
      // match 10 definitions.
      if (_beans.size() - categoryCount != definitions.length) {
        String message =
            "Audit core beans missing: expected " + Arrays.toString(definitions) +
            "; actual " + _beans;
        AuditLogger.error(new Throwable(message), message);
      }
    }
    // An id with no bean yields null, and a bean of another type than the caller expects fails at
    // the caller's cast.
    return (T) _beans.get(id);
  }
  /**
   * Null until the first call to bean succeeds, and never reset afterwards.
   */
  private static Map<String, ExtensionBean> _beans;

  private static final String ANALYZER_EXCEPTION =
      "oracle.ide.audit.analyzer-exception";
  private static final String TRAVERSAL_EXCEPTION =
      "oracle.ide.audit.traversal-exception";
  private static final String VISITOR_EXCEPTION =
      "oracle.ide.audit.visitor-exception";
  private static final String DISABLED_RULES =
      "oracle.ide.audit.disabled-rules";
  private static final String DISABLED_METRICS =
      "oracle.ide.audit.disabled-metrics";
  private static final String DISABLED_SUPPRESSION_SCHEMES =
      "oracle.ide.audit.disabled-suppression-schemes";
  private static final String MODEL_ERROR =
      "oracle.ide.audit.model-error";
  private static final String SEVERITY =
      "oracle.ide.audit.severity";
  private static final String VISIBLE_ISSUES =
      "oracle.ide.audit.visible-issues";
  private static final String ISSUES =
      "oracle.ide.audit.issues";
  /**
   * Every core bean id; its length is the definition count bean expects.
   */
  private static final String[] IDS =
      new String[] {
        ANALYZER_EXCEPTION,
        TRAVERSAL_EXCEPTION,
        VISITOR_EXCEPTION,
        DISABLED_RULES,
        DISABLED_METRICS,
        DISABLED_SUPPRESSION_SCHEMES,
        MODEL_ERROR,
        SEVERITY,
        VISIBLE_ISSUES,
        ISSUES
      };
}
