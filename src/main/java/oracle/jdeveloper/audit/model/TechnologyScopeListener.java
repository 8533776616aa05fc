/*
 * Keeps one listener per project and uses it to tell technology scope dependencies when that
 * project's technology scope list changes. addDependency creates the project's listener on demand
 * and binds to it, and removeDependency unbinds and drops the listener once no dependencies
 * remain. While bound, the listener watches the shared technology scope list; if that list does
 * not exist yet, it watches the shared properties root until the list appears. Each change event
 * is reduced to a set of added or removed technology names, and the affected dependencies are
 * fired.
 */
package oracle.jdeveloper.audit.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.javatools.data.ChangeInfo;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.javatools.data.StructureChangeEvent;
import oracle.javatools.data.StructureChangeListener;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.Trigger;

public class TechnologyScopeListener extends StructureChangeListener {
  public static void addDependency(TechnologyScopeDependency dependency) {
    Project project = dependency.getProject();
    TechnologyScopeListener listener;
    // Lookup and creation share the map lock so that concurrent adds for one project end up with
    // the same listener; bind then synchronizes on the listener itself.
    synchronized (listeners) {
      listener = listeners.get(project);
      if (listener == null) {
        listener = new TechnologyScopeListener(project);
        listeners.put(project, listener);
      }
    }
    listener.bind(dependency);
  }

  public static void removeDependency(TechnologyScopeDependency dependency) {
    Project project = dependency.getProject();
    TechnologyScopeListener listener;
    synchronized (listeners) {
      listener = listeners.get(project);
    }
    if (listener != null) {
      boolean removed = listener.unbind(dependency);
      // The map entry is dropped only when this was the last dependency, so the next addDependency
      // builds a fresh listener.
      if (removed) {
        synchronized (listeners) {
          listeners.remove(project);
        }
      }
    }
  }
  
  /**
   * Creates a new instance for <code>project</code>.
   * @param project the project to be monitored
   */
  public TechnologyScopeListener(Project project) {
    this.project = project;
  }
  
  /**
   * Begins listening until unbind has been called the same number of times.
   * @return <code>true</code> if this is the first time to start listening
   */
  private synchronized boolean bind(TechnologyScopeDependency dependency) {
    // Only the first dependency attaches the listener; the list keeps duplicates, so binding one
    // dependency twice needs two unbinds.
    boolean firstDependency = dependencies.isEmpty();
    if (firstDependency) {
      LOG.trace("******** adding structure listener {0}", this);
      structure = project.getSharedPropertiesOnly().getListStructure(TechnologyScopeConfiguration.TECHNOLOGY_SCOPE_KEY);
      // Without a technology scope list, the listener watches the whole shared properties root so
      // that it can see the list being created.
      if (structure == null) {
        rootStructure = project.getSharedPropertiesOnly();
        rootStructure.addStructureChangeListener(this);
      }
      else {
        structure.addStructureChangeListener(this);
      }
    }
    dependencies.add(dependency);
    return firstDependency;
  }
  
  /**
   * Stops listening
   * @return true, if this was the last unbind call corresponding to a bind call to this project
   */
  private synchronized boolean unbind(TechnologyScopeDependency dependency) {
    // Removing an unknown dependency changes nothing, but an already empty list still counts as
    // the last dependency and detaches the listener.
    dependencies.remove(dependency);
    boolean lastDependency = dependencies.isEmpty();
    if (lastDependency) {
      LOG.trace("******** removing structure listener {0}", this);
      // Only one of rootStructure and structure is attached at a time; clearing both lets a later
      // bind attach again.
      if (rootStructure != null) {
        rootStructure.removeStructureChangeListener(this);
        rootStructure = null;
      }
      if (structure != null) {
        structure.removeStructureChangeListener(this);
        structure = null;
      }
    }
    return lastDependency;
  }

  @Override
  public void structureValuesChanged(StructureChangeEvent e) {
    // changes while the project is not open are ignored
    if (!project.isOpen()) {
      LOCK_LOG.trace("structure changed in {0}, closed: \"{1}\"", this, e);
      return;
    }
    Set<String> changedTechnologies = new HashSet<String>();
    boolean technologiesAdded = false;
    // A null structure means the listener is still on the root and waiting for the scope key to
    // appear.
    if (structure == null) {
      // the initial structure has been changed: check for technology scope
      for (ChangeInfo change : e.getChangeDetails()) {
        if (change.getPropertyName().startsWith(TechnologyScopeConfiguration.TECHNOLOGY_SCOPE_KEY)) {
          // Once the list exists, the listener moves from the root to the list and treats every
          // current entry as changed; only the first matching change is handled.
          structure = rootStructure.getListStructure(TechnologyScopeConfiguration.TECHNOLOGY_SCOPE_KEY);
          if (structure != null) {
            rootStructure.removeStructureChangeListener(this);
            rootStructure = null;
            structure.addStructureChangeListener(this);
            changedTechnologies.addAll(structure);
            technologiesAdded = !structure.isEmpty();
          }
          break;
        }
      }
    }
    else {
      for (ChangeInfo change : e.getChangeDetails()) {
        switch (change.getChangeType()) {
        case 1: // value added
          changedTechnologies.add(change.getNewValueAsString());
          technologiesAdded = true;
          break;
        case 3: // value removed
          changedTechnologies.add(change.getOldValueAsString());
          break;
        default:
          break;
        }
      }
    }
    
    // Whenever an addition is recorded, its name is in changedTechnologies.
    assert !technologiesAdded || !changedTechnologies.isEmpty();
    
    if (!changedTechnologies.isEmpty()) {
      boolean triggerMatched = false;
      if (technologiesAdded) {
        // The trimmed names of the whole current list, not just the changed names, are matched
        // against the unloaded triggers.
        Set<String> technologies = new HashSet<String>();
        for (Object object : structure) {
          technologies.add(((String)object).trim());
        }
        for (Trigger trigger : AuditHook.getAuditHook().getUnloadedTriggers()) {
          if (trigger.matches(technologies)) {
            triggerMatched = true;
            break;
          }
        }
      }
      for (TechnologyScopeDependency dependency : dependencies) {
        Collection<String> technologies = dependency.getTechnologies();
        // A null set means the dependency watches every technology: it fires only when an addition
        // matches an unloaded trigger, and removals alone never fire it.
        if (technologies == null) {
          // dependency watches all technologies
          if (triggerMatched) {
            dependency.fireDependencyChanged(true);
          }
        }
        else if (!Collections.disjoint(changedTechnologies, technologies)) {
          dependency.fireDependencyChanged(true);
        }
      }
    }
    LOCK_LOG.trace("structure changed in {0}, open, changed {1}: \"{2}\"", this, changedTechnologies, e);
  }

  @Override
  public String toString() {
    // structure prints as null while the listener is still attached to the root.
    return getClass().getSimpleName() + " " + structure + " (" + project.getShortLabel() + ")";
  }
  
  private final Project project;
  /** the shared property */
  private volatile ListStructure structure;
  /** the shared property root */
  private volatile HashStructure rootStructure;
  /** list of dependencies */
  private final List<TechnologyScopeDependency> dependencies = new ArrayList<TechnologyScopeDependency>();
  
  /** one listener per project */
  private static final Map<Project, TechnologyScopeListener> listeners = new IdentityHashMap<Project, TechnologyScopeListener>();
  /** logger for structure locks */
  private static final Log LOCK_LOG = new Log("status-lock");
  private static final Log LOG = new Log("dependency");
}
