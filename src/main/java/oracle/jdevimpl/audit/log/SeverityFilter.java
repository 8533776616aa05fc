/*
 * Filters audit model rows by the severity of their violation's rule, keeping one show/hide flag
 * for each of error, warning, incomplete and advisory. The flags live in an array indexed by each
 * severity's hash code. When a persistence key is given, each flag is seeded from Cache under
 * "key.severity" and written back there; otherwise the constructor arguments are used as they are.
 * Changing a flag fires a state change so the filtered model can react.
 */
package oracle.jdevimpl.audit.log;

import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.service.AuditModelFilter;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdevimpl.audit.util.Cache;

public class SeverityFilter extends AuditModelFilter {
  /**
   * With no key nothing is persisted, and every severity starts hidden.
   */
  public SeverityFilter() {
    this(false, false, false, false, null);
  }


  public SeverityFilter(boolean showErrors, boolean showWarnings,
                        boolean showIncompletes, boolean showAdvisories) {
    this(showErrors, showWarnings, showIncompletes, showAdvisories, null);
  }


  public SeverityFilter(String persistenceKey) {
    // Every severity defaults to shown; values already stored under persistenceKey override these
    // defaults.
    this(true, true, true, true, persistenceKey);
  }


  public SeverityFilter(boolean showErrors, boolean showWarnings,
                        boolean showIncompletes, boolean showAdvisories,
                        String persistenceKey) {
    key = persistenceKey;
    // Sized one past the largest of the four hash codes so each can index the array directly; this
    // relies on those codes being non-negative, and only these four severities are sure to be in
    // range.
    visible =
      new boolean[1 +
                  Math.max(Math.max(Severity.ERROR.hashCode(),
                                  Severity.WARNING.hashCode()),
                         Math.max(Severity.INCOMPLETE.hashCode(),
                                  Severity.ADVISORY.hashCode()))];
    visible[Severity.ERROR.hashCode()] = read(Severity.ERROR, showErrors);
    visible[Severity.WARNING.hashCode()] = read(Severity.WARNING, showWarnings);
    visible[Severity.INCOMPLETE.hashCode()] =
        read(Severity.INCOMPLETE, showIncompletes);
    visible[Severity.ADVISORY.hashCode()] =
        read(Severity.ADVISORY, showAdvisories);
  }


  /**
   * A stored value can replace defaultValue only when a key is set; with a null key the argument
   * is returned unchanged.
   */
  private boolean read(final Severity severity, final boolean defaultValue) {
    if (key == null) {
      return defaultValue;
    }
    return Cache.get(key + '.' + severity.toString(), defaultValue);
  }


  private void write(final Severity severity, final boolean value) {
    if (key != null) {
      Cache.put(key + '.' + severity.toString(), value);
    }
  }


  public void setVisible(final Severity severity, final boolean visible) {
    final int index = severity.hashCode();
    // An unchanged value returns early, so there is no Cache write and no state-change event.
    if (this.visible[index] == visible) {
      return;
    }
    this.visible[index] = visible;
    write(severity, visible);
    // Fired last, after both the array and the cache hold the new value.
    fireStateChanged();
  }


  public boolean isVisible(final Severity severity) {
    return visible[severity.hashCode()];
  }


  public void setShowErrors(final boolean visible) {
    setVisible(Severity.ERROR, visible);
  }


  public void setShowWarnings(final boolean visible) {
    setVisible(Severity.WARNING, visible);
  }


  public void setShowIncompletes(final boolean visible) {
    setVisible(Severity.INCOMPLETE, visible);
  }


  public void setShowAdvisories(final boolean visible) {
    setVisible(Severity.ADVISORY, visible);
  }


  public boolean isShowErrors() {
    return isVisible(Severity.ERROR);
  }


  public boolean isShowWarnings() {
    return isVisible(Severity.WARNING);
  }


  public boolean isShowIncompletes() {
    return isVisible(Severity.INCOMPLETE);
  }


  public boolean isShowAdvisories() {
    return isVisible(Severity.ADVISORY);
  }


  public boolean isVisible(final Object construct) {
    final Violation violation = getModel().getViolation(construct);
    // A row without a violation is never hidden by this filter; otherwise the flag for the rule's
    // severity decides.
    return violation == null || isVisible(violation.getRule().getSeverity());
  }


  private final String key;
  private final boolean[] visible;
}
