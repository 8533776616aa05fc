/*
 * Builds one suppression at a time: an open call creates it, addParameter fills it, and close
 * validates it, returns it and leaves the report empty for the next. The assertions require opens
 * and closes to alternate, and isClosed reports whether none is open.
 */
package oracle.jdevimpl.audit.core;

import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.jdeveloper.audit.analyzer.SuppressionReport;
import oracle.jdeveloper.audit.analyzer.SuppressionScheme;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Violation;

class DefaultSuppressionReport implements SuppressionReport {
  DefaultSuppressionReport() {
  }

  @Override
  public void addParameter(String name,
                           Object value) {
    assert suppression != null;

    // URLs are passed through URLFactory.intern before they are stored as parameter values.
    if (value instanceof URL) {
      value = URLFactory.intern((URL)value);
    }

    suppression.addParameter(name, value);
  }

  boolean isClosed() {
    return suppression == null;
  }

  void openNameSuppression(SuppressionScheme scheme,
                           String name,
                           Location location) {
    assert suppression == null;
    suppression = new DefaultSuppression(scheme, name, location);
  }

  void openReviewSuppression(SuppressionScheme scheme,
                             Violation issue) {
    assert suppression == null;
    suppression = new DefaultSuppression(scheme, issue);
  }

  /**
   * Requires an open suppression; validation runs before the field is cleared.
   */
  DefaultSuppression close() {
    suppression.close();

    final DefaultSuppression suppression = this.suppression;

    clear();

    return suppression;
  }

  void clear() {
    suppression = null;
  }

  private DefaultSuppression suppression;
}
