package oracle.jdeveloper.audit.service;

import java.net.URL;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.WorkingSet;
import oracle.ide.model.Workspace;
import oracle.ide.util.IntersectedFilters;
import oracle.jdeveloper.audit.model.CompositeDependency;
import oracle.jdeveloper.audit.model.LockPolicy;
import oracle.jdeveloper.audit.model.ModelFactory;

/**
 * An auditor may be used synchronously or asynchronously.
 */
public abstract class Auditor {
  /**
   * Add a listener.
   * @param listener the listener
   */
  public abstract void addAuditListener(AuditListener listener);

  /**
   * Remove a listener.
   * @param listener the listener
   */
  public abstract void removeAuditListener(AuditListener listener);

  /**
   * Test whether an element is auditable.
   *
   * @param target the element
   * @param node the node or null
   * @param project the project or null
   * @param workspace the workspace or null
   * @return true if the element is auditable
   */
  public abstract boolean isAuditable(Element target, Node node,
    Project project, Workspace workspace);

  /**
   * Adds an element to the audit.
   *
   * @param target the element
   * @param node the node or null
   * @param project the project or null
   * @param workspace the workspace or null
   * @return true if the element was added
   */
  public abstract boolean addElement(final Element target, Node node,
    Project project, Workspace workspace);

  /**
   * Adds a node to the audit.
   *
   * @param target the node
   * @param project the project or null
   * @param workspace the workspace or null
   * @return true if the node was added
   */
  public abstract boolean addNode(final Node target, Project project,
    Workspace workspace);

  /**
   * Adds a construct to the audit.
   *
   * @param construct the construct
   * @param model the URL or null
   * @param project the project or null
   * @param workspace the workspace or null
   * @return true if the construct was added
   */
  public abstract boolean addConstruct(Object construct,
                                       URL model,
                                       Project project,
                                       Workspace workspace);

  /**
   * Adds a URL to the audit.
   *
   * @param target the URL
   * @param project the project or null
   * @param workspace the workspace or null
   * @return true if the URL was added
   */
  public abstract boolean addUrl(final URL target, Project project,
    Workspace workspace);

  /**
   * Test whether a URL has an auditable type.
   *
   * @param url the URL to test
   * @return true for an auditable type
   */
  public abstract boolean isAuditableType(URL url);

  /**
   * Get the model factory.
   * @return the factory
   */
  public abstract ModelFactory getFactory();

  /**
   * Get the profile.
   * @return the profile
   */
  public abstract Profile getProfile();

  /**
   * Set the profile.
   * @param profile the profile
   */
  public abstract void setProfile(Profile profile);

  /**
   * Set an attribute.
   * @param key the key
   * @param value the value
   */
  public abstract void setAttribute(Object key, Object value);

  /**
   * Test for the auditing state.
   * @return true while the auditor's running
   */
  public abstract boolean isAuditing();

  /**
   * Test whether the audit was cancelled.
   * @return true if cancelled
   */
  public abstract boolean isCancelled();

  /**
   * Set a lock policy.
   * @param policy the policy
   */
  public abstract void setLockPolicy(LockPolicy policy);

  /**
   * Set the maximum file size.
   * @param size the size
   */
  public abstract void setMaximumFileSize(long size);

  /**
   * Get the maximum file size.
   * @return the maximum size
   */
  public abstract long getMaximumFileSize();

  /**
   * Set the working set.
   * @param workingSet the working set
   */
  public abstract void setWorkingSet(WorkingSet workingSet);

  /**
   * Get the working set.
   * @return the working set
   */
  public abstract WorkingSet getWorkingSet();

  /**
   * Set acceptable file types.
   * @param fileFilters the intersected filters
   */
  public abstract void setFileFilters(IntersectedFilters fileFilters);

  /**
   * Get the acceptable file types.
   * @return the intersected filters
   */
  public abstract IntersectedFilters getFileFilters();

  /**
   * Set whether assists are ignored.
   * @param ignore the flag's value
   */
  public abstract void setIgnoreAssists(boolean ignore);

  /**
   * Get whether assists are ignored.
   * @return true for ignore
   */
  public abstract boolean isIgnoreAssists();

  /**
   * Set the dependency collector.
   *
   * @param dependencyCollector the collector
   */
  public abstract void setDependencyCollector(
    CompositeDependency dependencyCollector);


  /**
   * Set whether descendants are visited.
   * @param visitDescendants true to visit descendants
   */
  public abstract void setVisitDescendants(boolean visitDescendants);

  /**
   * Get whether descendants are visited.
   * @return true if descendants are visited
   */
  public abstract boolean isVisitDescendants();

  /**
   * Set whether ancestors are visited.
   *
   * @param visitAncestors true to visit ancestors
   */
  public abstract void setVisitAncestors(boolean visitAncestors);

  /**
   * Get whether ancestors are visited.
   * @return true if ancestors are visited
   */
  public abstract boolean isVisitAncestors();

  /**
   * Set whether only version controlled URLs are audited.
   * @param versionControlledOnly true/false
   */
  public abstract void setVersionControlledOnly(boolean versionControlledOnly);

  /**
   * Get whether only version controlled URLs are audited.
   * @return true/false
   */
  public abstract boolean isVersionControlledOnly();

  /**
   * Audit.
   * @see #runAsynchronously
   */
  public abstract void audit();

  /**
   * Apply default transforms.
   * @param configPath the configuration path
   * @return the reported exception or null
   */
  public abstract Throwable applyDefaultTransforms(String configPath);

  /**
   * Audit asynchronously in a background thread.
   * @see #cancel
   * @see #run
   */
  public abstract void runAsynchronously();

  /**
   * Audit asynchronously in a background thread, with a handler for any
   * uncaught exception in the thread.
   * @param handler the uncaught exception handler
   * @see #runAsynchronously()
   * @see #cancel
   * @see #run
   */
  public abstract void runAsynchronously(Thread.UncaughtExceptionHandler handler);


  /**
   * Run synchronously (or as part of a thread).
   */
  public abstract void run();

  /**
   * Cancel the current audit.
   * @return true when cancelled
   */
  public abstract boolean cancel();

  /**
   * Throw an exception when cancelled.
   */
  public abstract void throwIfCancelled();

  /**
   * Clear an audit.
   */
  public abstract void clear();
}
