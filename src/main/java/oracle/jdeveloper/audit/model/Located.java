package oracle.jdeveloper.audit.model;

/**
 * <code>Location</code>s locate elements in the context of a {@link ModelAdapter}.
 * A <code>Located</code> is anything that has a <code>Location</code>.
 */
public interface Located
 {
  /**
   * A Location returns itself, so code can accept any Located uniformly.
   */
  abstract Location getLocation();
 }
