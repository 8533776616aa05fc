/*
 * Turns an audit marker into an editor location to jump to. It first builds an IDE context for the
 * marker's file. If the marker adapts to a Violation whose location's model supplies a navigation
 * point, that point is used; otherwise a text marker falls back to a line navigation point at its
 * offset. Null is returned when the context cannot be built or neither route yields a point.
 */
package oracle.jdevimpl.audit.markers;

import java.util.logging.Level;

import oracle.ide.Context;
import oracle.ide.adapters.AdapterFactory;
import oracle.ide.adapters.AdapterManager;
import oracle.ide.ceditor.LineNavigationPoint;
import oracle.ide.markers.MarkerException;
import oracle.ide.markers.TextMarker;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.navigation.NavigationPoint;
import oracle.javatools.status.Issue;
import oracle.jdeveloper.audit.markers.AuditMarker;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.Violation;

public class AuditMarkerToNavigationPointAdapterFactory
    implements AdapterFactory<AuditMarker, NavigationPoint> {
  public NavigationPoint adapt(final AuditMarker marker) {
    final Context context = getContext(marker);
    if (context != null) {
      final Issue issue =
        (Issue)AdapterManager.Factory.getAdapterManager().adapt(marker, Issue.class);
      if (issue instanceof Violation) {
        final Violation violation = (Violation)issue;
        final Location location = violation.getLocation();
        if (location != null) {
          final ModelAdapter model = location.getModel();
          if (model != null) {
            final NavigationPoint point = model.getNavigationPoint(location);
            if (point != null) {
              return point;
            }
          }
        }
      }

      if (marker instanceof TextMarker) {
        // One before the marker's offset, clamped at zero: offset 5 gives 4, and offset 0 gives 0.
        final int offset = Math.max(0, ((TextMarker)marker).offset() - 1);
        return new LineNavigationPoint(context, offset, false);
      }
    }
    return null;
  }


  private Context getContext(final AuditMarker marker) {
    try {
      // Copies the marker's context and points it at the node for the marker's URL, finding or
      // creating that node.
      final Context context = new Context(marker.context());
      final Node node = NodeFactory.findOrCreate(marker.markable().getUrl());
      context.setNode(node);
      return context;
    } catch (MarkerException e) {
      // Each of the three failures is logged as severe, and the method then falls through to
      // return null.
      logContextException(e);
    } catch (InstantiationException e) {
      logContextException(e);
    } catch (IllegalAccessException e) {
      logContextException(e);
    }
    return null;
  }


  private static void logContextException(final Exception e) {
    AuditLogger.log(Level.SEVERE, e, "Unable to get context for marker");
  }
}
