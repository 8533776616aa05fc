// Stand-in for the host IDE's oracle.ide.file.ContentSetScope: the file scope of a project's content in a workspace.
package oracle.ide.file;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

/**
 * The files of a project's content; one scope per workspace and project.
 */
public class ContentSetScope extends FileScope
{
    private static final Map<Object, ContentSetScope> SCOPES = new ConcurrentHashMap<>();

    public static ContentSetScope getInstance(Workspace workspace, Project project)
    {
        return SCOPES.computeIfAbsent(java.util.Arrays.asList(workspace, project), k -> new ContentSetScope());
    }
}
