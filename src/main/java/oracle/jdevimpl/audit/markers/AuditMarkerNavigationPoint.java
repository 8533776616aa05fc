package oracle.jdevimpl.audit.markers;

import oracle.ide.Context;
import oracle.ide.navigation.DefaultNavigationPoint;
import oracle.jdeveloper.audit.model.Location;

/**
 * Navigation point for audit markers.
 *
 */
public class AuditMarkerNavigationPoint extends DefaultNavigationPoint {
	/**
	 * Never null once the two-argument constructor has run; equals, hashCode and navigateImpl
	 * dereference it, so a point built by the no-argument constructor must receive a location
	 * through copyToImpl before use.
	 */
	private Location location;

	/**
	 * No argument constructor, used by {@link #copyTo(java.lang.Object)}.
	 */
	public AuditMarkerNavigationPoint() {
		 super();
	}

	/**
	 * Construct an audit marker navigation point with the supplied navigable
	 * context (file).
	 * 
	 * @param context The associated navigable context.
	 */
	public AuditMarkerNavigationPoint(Context context, Location location) {
		// The location is stored before setContext, so it is already in place when the context is
		// applied.
		this.location = location;
		setContext(context);
	}
	
	public int navigateImpl() throws Exception {
		// 0 when the location could be opened in an editor, 1 otherwise
		return location.getModel().edit(location) ? 0 : 1;
	}
	
	protected int renavigate() throws Exception {
		return navigateImpl();
	}

	/**
	 * Copies the state of this navigation point to the target instance, or
	 * to a new instance if the target is null.
	 * 
	 * @param target The target instance.
	 * @return the instance the state was copied to
	 */
	public Object copyTo(Object target) {
		// A non-null target that is not an AuditMarkerNavigationPoint fails with
		// ClassCastException.
		AuditMarkerNavigationPoint point = (target != null) ? (AuditMarkerNavigationPoint) target : new AuditMarkerNavigationPoint();
		copyToImpl(point);
		return point;
	}


	/**
	 * Copy all context, tag and location specific state information from this navigation
	 * point to the target navigation point
	 *
	 * @param target The target navigation point.
	 */
	protected final void copyToImpl(AuditMarkerNavigationPoint target) {
		super.copyToImpl(target);
		// The location reference is shared with the copy, so both points compare equal and hash
		// alike.
		target.location = this.location;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof AuditMarkerNavigationPoint)) {
			return false;
		}
		AuditMarkerNavigationPoint rhs = (AuditMarkerNavigationPoint) obj;
		// Equality rests only on the location; two points with the same location but different
		// contexts are equal, which keeps this consistent with hashCode.
		return rhs.location.equals(this.location);
	}

	/**
	 * Returns the hash code of the location.
	 *
	 * @return the location's hash code
	 */
	@Override
	public int hashCode() {
		return this.location.hashCode();
	}
}
