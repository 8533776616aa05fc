// Stand-in for the host IDE's oracle.ide.ceditor.UndoableEditCommand: a command wrapping text buffer edits already made.
package oracle.ide.ceditor;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.undo.UndoableEdit;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.Workspace;

/**
 * Makes edits of a text node's buffer undoable. The edits were made in the buffer before the
 * command runs, so the first {@link #doit()} only records them; later runs redo them.
 */
public class UndoableEditCommand extends Command
{
    private final List<UndoableEdit> edits = new ArrayList<>();
    private boolean done;
    private URL selectionURL;
    private int selectionOffset;
    private int selectionLength;

    public UndoableEditCommand(String name, TextNode node, Project project, Workspace workspace)
    {
        super(Ide.findOrCreateCmdID("UndoableEditCommand"), NORMAL, name);
        setContext(new Context(null, workspace, project, node));
    }

    public void addEdits(List<UndoableEdit> edits)
    {
        this.edits.addAll(edits);
    }

    /** The range to select once the command is done. */
    public void setSelection(URL url, int offset, int length)
    {
        selectionURL = url;
        selectionOffset = offset;
        selectionLength = length;
    }

    @Override
    public int doit() throws Exception
    {
        if (done)
        {
            for (UndoableEdit edit : edits)
            {
                edit.redo();
            }
        }
        done = true;
        return OK;
    }

    @Override
    public int undo() throws Exception
    {
        for (int i = edits.size(); i-- > 0;)
        {
            edits.get(i).undo();
        }
        return OK;
    }
}
