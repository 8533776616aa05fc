// Stand-in for the host IDE's oracle.ide.ceditor.CodeEditor: the source editor; none is ever visible here.
package oracle.ide.ceditor;

import java.util.Collection;
import java.util.Collections;

import oracle.ide.Context;
import oracle.javatools.editor.BasicEditorPane;

/**
 * A code editor. There are no editors here, so no instance is visible.
 */
public abstract class CodeEditor
{
    public static Collection<CodeEditor> getVisibleInstances()
    {
        return Collections.emptyList();
    }

    public abstract Context getContext();

    public abstract BasicEditorPane getFocusedEditorPane();
}
