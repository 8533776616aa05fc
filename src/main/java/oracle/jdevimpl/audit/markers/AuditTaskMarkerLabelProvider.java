/*
 * Labels audit task markers. For the description role it builds "priority marks - tag
 * description"; for every other role it returns the standard marker label. The class is also its
 * own adapter factory and returns itself for any task marker.
 */
package oracle.jdevimpl.audit.markers;

import java.text.MessageFormat;

import oracle.ide.adapters.AdapterFactory;
import oracle.ide.markers.Marker;
import oracle.ide.markers.MarkerLabelProvider;
import oracle.ide.model.LabelProvider;
import oracle.jdeveloper.audit.markers.AuditTaskMarker;

public class AuditTaskMarkerLabelProvider
    implements LabelProvider<AuditTaskMarker>,
               AdapterFactory<AuditTaskMarker, LabelProvider> {
  public LabelProvider adapt(final AuditTaskMarker object) {
    return this;
  }


  public String labelFor(AuditTaskMarker marker, String role) {
    String label = BASE.labelFor(marker, role);

    if ("description".equalsIgnoreCase(role)) {
      label =
          MessageFormat.format(TASK_MSG_FORMAT, PRIORITY_STRINGS[marker.priority()],
                               marker.tag(), marker.description());
    }

    return label;
  }

  // Base LabelProvider
  private static final LabelProvider<Marker> BASE =
    (LabelProvider)new MarkerLabelProvider();

  // Strings for the task marker label for each priority
  private static final String[] PRIORITY_STRINGS = { "!!!", " !!", "  !" };
  private static final String TASK_MSG_FORMAT = "{0} - {1} {2}";
}
