// Stand-in for the host IDE's oracle.ide.controller.ContextMenuListener: told when a context menu opens and closes.
package oracle.ide.controller;

import oracle.ide.Context;

/**
 * Fills a context menu before it shows.
 */
public interface ContextMenuListener
{
    void menuWillShow(ContextMenu menu);

    void menuWillHide(ContextMenu menu);

    boolean handleDefaultAction(Context context);
}
