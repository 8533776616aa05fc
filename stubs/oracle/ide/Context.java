// Stand-in for the host IDE's oracle.ide.Context: what an action applies to (workspace, project, node, selection, view).
package oracle.ide;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.view.View;

/**
 * The context of an action: the view, workspace, project, node and selection.
 */
public class Context
{
    private View view;
    private Workspace workspace;
    private Project project;
    private Node node;
    private Element[] selection = new Element[0];

    public Context()
    {
    }

    public Context(Workspace workspace, Project project)
    {
        this(null, workspace, project, null);
    }

    public Context(View view, Workspace workspace, Project project, Node node)
    {
        this.view = view;
        this.workspace = workspace;
        this.project = project;
        this.node = node;
    }

    /** A copy of the given context (an empty one for null). */
    public Context(Context other)
    {
        if (other != null)
        {
            view = other.view;
            workspace = other.workspace;
            project = other.project;
            node = other.node;
            selection = other.selection;
        }
    }

    public View getView()
    {
        return view;
    }

    public void setView(View view)
    {
        this.view = view;
    }

    public Workspace getWorkspace()
    {
        return workspace;
    }

    public Project getProject()
    {
        return project;
    }

    public Node getNode()
    {
        return node;
    }

    public void setNode(Node node)
    {
        this.node = node;
    }

    public Element[] getSelection()
    {
        return selection;
    }

    public void setSelection(Element[] selection)
    {
        this.selection = selection != null ? selection : new Element[0];
    }

    /** Named values are not kept here. */
    public void setBoolean(String name, boolean value)
    {
    }

    @Override
    public String toString()
    {
        return "Context[" + workspace + ", " + project + ", " + node + "]";
    }
}
