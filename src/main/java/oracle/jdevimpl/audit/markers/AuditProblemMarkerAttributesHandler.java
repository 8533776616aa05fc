package oracle.jdevimpl.audit.markers;

import java.util.Collections;
import java.util.Map;

import oracle.ide.markers.MarkerAttributesHandler;
import oracle.ide.markers.MarkerException;
import oracle.jdeveloper.audit.markers.AuditProblemMarker;

/**
 * Handler for markers that carry no attributes apart from the "notification" value; every typed
 * getter returns its default and every map is empty.
 */
public class AuditProblemMarkerAttributesHandler
    implements MarkerAttributesHandler<AuditProblemMarker> {

  /**
   * Returns the value of an attribute in <tt>marker</tt> whose name is
   * <tt>name</tt>. The AuditProblemMarkerAttributesHandler returns
   * "NOTHING" for "notification", and <tt>null</tt> for any other name.
   *
   * @param marker the AuditProblemMarker
   * @param name the attribute name
   * @return the attribute value, or <tt>null</tt>
   */  
  public Object getAttribute(final AuditProblemMarker marker, final String name) {
    if ("notification".equals(name)) {
      return "NOTHING";
    }
    return null;
  }


  /**
   * No numeric or boolean attributes exist, so the caller's default is always returned.
   */
  public int getAttribute(final AuditProblemMarker marker,
                          final String name,
                          final int defaultVal) {
    return defaultVal;
  }


  public long getAttribute(final AuditProblemMarker marker,
                           final String name,
                           final long defaultVal) {
    return defaultVal;
  }


  public float getAttribute(final AuditProblemMarker marker,
                            final String name,
                            final float defaultVal) {
    return defaultVal;
  }


  public double getAttribute(final AuditProblemMarker marker,
                             final String name,
                             final double defaultVal) {
    return defaultVal;
  }


  public boolean getAttribute(final AuditProblemMarker marker,
                              final String name,
                              final boolean defaultVal) {
    return defaultVal;
  }


  /**
   * Always empty, even with requested names or defaults.
   */
  public Map<String, Object> getAttributes(final AuditProblemMarker marker) {
    return Collections.emptyMap();
  }


  public Map<String, Object> getAttributes(final AuditProblemMarker marker,
                                           final String[] names) {
    return Collections.emptyMap();
  }


  public Map<String, Object> getAttributes(final AuditProblemMarker marker,
                                           final Map<String, Object> defaults) {
    return Collections.emptyMap();
  }


  /**
   * No-op for AuditProblemMarkers; their attributes may not be updated.
   *
   * @param marker the AuditProblemMarker
   * @param attributes the attributes
   * @param replace ignored
   */  
  public void update(final AuditProblemMarker marker,
                     final Map<String, Object> attributes,
                     final boolean replace) throws MarkerException {
  }


  /**
   * Intended to return the attributes that have been removed from an Audit
   * Problem Marker.  AuditProblemMarker attributes cannot be removed or added,
   * so an empty Map is always returned.
   *
   * @param marker ignored; a dummy value can be input
   * @return an empty Map
   */
  public Map<String, Object> removedAttributes(final AuditProblemMarker marker) {
    return Collections.emptyMap();
  }


  /**
   * Intended to return the attributes that have been added to an Audit
   * Problem Marker.  AuditProblemMarker attributes cannot be removed or added, so an
   * empty Map is always returned.
   *
   * @param marker ignored; a dummy value can be input
   * @return an empty Map
   */  
  public Map<String, Object> addedAttributes(final AuditProblemMarker marker) {
    return Collections.emptyMap();
  }


  /**
   * Intended to return the attributes whose values have been modified in an
   * Audit Problem Marker. AuditProblemMarker takes no attributes, so an empty Map
   * is always returned.
   *
   * @param marker ignored; a dummy value can be input
   * @return an empty Map
   */
  public Map<String, Object> modifiedAttributes(final AuditProblemMarker marker) {
    return Collections.emptyMap();
  }
}
