/*
 * Filters audit model rows with a persisted anomalies-only switch. When the switch is on, only
 * anomaly rows, or rows whose visible issue or out-of-band count is above zero, stay visible. The
 * switch is loaded from Cache under the persistence key and saved back whenever it changes.
 */
package oracle.jdevimpl.audit.log;

import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.AuditModel.Count;
import oracle.jdeveloper.audit.service.AuditModelFilter;
import oracle.jdevimpl.audit.util.Cache;

public class AnomalyFilter
  extends AuditModelFilter
{
  private boolean anomaliesOnly;
  private String key;

  public AnomalyFilter()
  {
    this(false);
  }
  
  public AnomalyFilter(boolean defaultIssuesOnly)
  {
    this(defaultIssuesOnly, null);
  }
  
  public AnomalyFilter(String persistenceKey)
  {
    this(false, persistenceKey);
  }
  
  public AnomalyFilter(boolean defaultAnomaliesOnly, String persistenceKey)
  {
    key = persistenceKey;
    // A value cached under the key takes precedence over the given default.
    anomaliesOnly = Cache.get(key, defaultAnomaliesOnly);
  }
  
  public void setAnomaliesOnly(boolean anomaliesOnly)
  { if (this.anomaliesOnly == anomaliesOnly) return;
    this.anomaliesOnly = anomaliesOnly;
    Cache.put(key, anomaliesOnly);
    fireStateChanged();
  }
  
  public boolean isAnomaliesOnly()
  {
    return anomaliesOnly;
  }
  
  public boolean isVisible(Object row)
  {
    AuditModel model = getModel();
    // With the switch off, every row is shown.
    return !anomaliesOnly||
    model.isViolation(row)||
    model.isOutOfBand(row)||
    model.getCount(row, Count.VISIBLE_ISSUES)>0||
    model.getCount(row, Count.VISIBLE_OUT_OF_BANDS)>0;
  }
}
