package oracle.jdeveloper.audit.model;

/**
 * Interface for DependencyListeners.
 * This interface allows Dependency users to register for notification when its associated 
 * Dependency object has changed.
 */
public interface DependencyListener
{

/**
 * A Dependency object has changed and needs to be rechecked.
 * A dependency can be any condition that restricts what rules can be applied or whether
 * to perform an audit at all. An object may have multiple dependencies attached to it. A
 * common dependency is to listen for changes to the underlying model.
 * <p>
 * NOTE: This method may be called in a non-UI thread.
 * @param dependency The dependency that has changed.
 * @param invalidatedAudits If true, invalidate audits affected by the dependency.
 */
public void dependencyChanged( Dependency dependency, boolean invalidatedAudits );

}
