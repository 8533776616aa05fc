// Stand-in for the host IDE's oracle.ide.editor.Editor: a view that edits a document.
package oracle.ide.editor;

import oracle.ide.view.View;

/**
 * An editor view.
 */
public abstract class Editor extends View
{
}
