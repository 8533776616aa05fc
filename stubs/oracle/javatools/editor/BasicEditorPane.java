// Stand-in for the host library's oracle.javatools.editor.BasicEditorPane: a text editor pane; named actions run from its action map.
package oracle.javatools.editor;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JEditorPane;

/**
 * An editor pane.
 */
public class BasicEditorPane extends JEditorPane
{
    /** Runs the action of that name from the action map, if any. */
    public void invokeAction(String name)
    {
        Action action = getActionMap().get(name);
        if (action != null)
        {
            action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, name));
        }
    }
}
