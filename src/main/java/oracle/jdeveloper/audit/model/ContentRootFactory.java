/*
 * Collects content roots for a workspace or for one project inside a workspace; results are not
 * returned but added to the caller's roots collection, so one collection can gather roots from
 * several calls.
 */
package oracle.jdeveloper.audit.model;

import java.util.Collection;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.util.IntersectedFilters;

/**
 * Collects the content roots of workspaces and projects.
 *
 */
public interface ContentRootFactory {
    void getWorkspaceRoots(Workspace workspace, IntersectedFilters workspaceFilters,
                                  IntersectedFilters defaultDirectoryFilters, Collection<ContentRoot> roots);

    void getProjectRoots(Workspace workspace, Project project,
                                IntersectedFilters workspaceFilters,
                                 IntersectedFilters defaultDirectoryFilters,
                                 Collection<ContentRoot> roots);
}
