package oracle.jdevimpl.audit.log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.service.AuditModelFilter;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdevimpl.audit.util.Cache;

/**
 * Rule-based filter for the audit log.
 */
public class RuleFilter extends AuditModelFilter
{

  /**
   * Persistence key.
   */
  private String key;
  /**
   * Set of disabled rules.
   */
  private Set<String> excludes = new HashSet<>();

  public RuleFilter()
  {
    super();
  }

  public RuleFilter(String key)
  {
    super();
    this.key = key;
    // Restores the persisted list of disabled rule ids; the list is empty when nothing has been
    // saved yet.
    List<String> excludes = (List) Cache.get(key, Collections.EMPTY_LIST);
    this.excludes.addAll(excludes);
  }

  @Override
  public boolean isVisible(Object construct)
  {
    Violation violation = getModel().getViolation(construct);
    // Non-violation constructs are always visible; violations are hidden only when their rule id
    // is excluded.
    return violation == null || isEnabled(violation.getRule());
  }

  /**
   * Enable or disable the given rule.
   * @param rule rule to enable or disable
   * @param enable <code>true</code> to enable, <code>false</code> to disable
   */
  public void setEnabled(Rule rule, boolean enable)
  {
    if (enable)
    {
      // Rules are tracked by id, so two Rule objects with the same id share a single state.
      excludes.remove(rule.id());
    }
    else
    {
      excludes.add(rule.id());
    }
    write();
  }

  /**
   * Check if the rule is enabled.
   * @param rule rule to check
   * @return <code>true</code> if enabled, <code>false</code> if disabled
   */
  public boolean isEnabled(Rule rule)
  {
    return !excludes.contains(rule.id());
  }

  /**
   * Enable all rules.
   */
  public void enableAll()
  {
    excludes.clear();
    write();
  }

  /**
   * Get the number of disabled rules.
   * @return disabled rule count
   */
  public int getDisabledCount()
  {
    return excludes.size();
  }

  /**
   * Write the set of disabled rules to the cache,
   * and fire a state change.
   */
  private void write()
  {
    // Stores a fresh list copy of the set, which the constructor reads back as a List.
    Cache.put(key, new ArrayList(excludes));
    fireStateChanged();
  }

}
