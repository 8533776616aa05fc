/*
 * Hides audit rows whose violation has a non-zero suppression count, unless showing suppressed
 * rows is switched on. That single flag is read from Cache under the persistence key at
 * construction. It is stored back on every change, and each change fires a state-change event.
 */
package oracle.jdevimpl.audit.log;

import oracle.jdeveloper.audit.service.AuditModelFilter;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdevimpl.audit.util.Cache;

public class SuppressionFilter extends AuditModelFilter {
  public SuppressionFilter() {
    this(false, null);
  }


  public SuppressionFilter(final boolean defaultVisible) {
    this(defaultVisible, null);
  }


  public SuppressionFilter(final String persistenceKey) {
    this(false, persistenceKey);
  }


  public SuppressionFilter(final boolean defaultVisible,
                           final String persistenceKey) {
    key = persistenceKey;
    visible = Cache.get(key, defaultVisible);
  }


  public void setVisible(final boolean visible) {
    // An unchanged value causes no Cache write and no event.
    if (this.visible == visible) {
      return;
    }
    this.visible = visible;
    Cache.put(key, visible);
    fireStateChanged();
  }


  public boolean isVisible() {
    return visible;
  }


  public boolean isVisible(final Object row) {
    final Violation violation = getModel().getViolation(row);
    // Shown when there is no violation, when its suppression count is zero, or when suppressed
    // rows are enabled.
    final boolean visible =
      violation == null || violation.getSuppressionCount() == 0 ||
      this.visible;
    return visible;
  }


  private final String key;
  private boolean visible;
}
