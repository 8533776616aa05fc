package oracle.jdevimpl.audit;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives Swing screens as a user would, without a robot: modal dialogs are opened on the event
 * thread while the test thread finds their components, clicks and types.
 */
public final class Gui
{
    private Gui()
    {
    }

    /** Runs the call on the event thread and returns its result. */
    public static <T> T edt(Callable<T> call) throws Exception
    {
        // Waits at most 30 seconds. An exception from the call arrives wrapped in an
        // ExecutionException.
        return closed(open(call));
    }

    public static void run(Runnable action) throws Exception
    {
        edt(() ->
        {
            action.run();
            return null;
        });
    }

    /** Starts a call that opens a modal dialog; the future completes when the dialog closes. */
    public static <T> CompletableFuture<T> open(Callable<T> call)
    {
        CompletableFuture<T> result = new CompletableFuture<>();
        SwingUtilities.invokeLater(() ->
        {
            try
            {
                // If the call shows a modal dialog, it returns only once the dialog closes.
                // Meanwhile the event thread keeps serving other calls.
                result.complete(call.call());
            }
            catch (Throwable e)
            {
                // Any throwable completes the future, so the caller fails at once instead of
                // waiting out the 30-second timeout.
                result.completeExceptionally(e);
            }
        });
        return result;
    }

    public static <T> T closed(CompletableFuture<T> future) throws Exception
    {
        // On timeout this throws TimeoutException while the call may still be running.
        return future.get(30, TimeUnit.SECONDS);
    }

    /** Waits for a showing dialog whose title starts with the text. */
    public static JDialog dialog(String title) throws Exception
    {
        // 300 polls 100 ms apart give about 30 seconds.
        for (int i = 0; i < 300; i++)
        {
            JDialog dialog = edt(() ->
            {
                for (Window window : Window.getWindows())
                {
                    // Window.getWindows also returns hidden and disposed windows, so only showing
                    // dialogs count. A null title is compared as "null".
                    if (window instanceof JDialog && window.isShowing()
                        && String.valueOf(((JDialog) window).getTitle()).startsWith(title))
                    {
                        return (JDialog) window;
                    }
                }
                return null;
            });
            if (dialog != null)
            {
                return dialog;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog " + title);
    }

    /** The components of the type under the root that pass the test, in tree order. */
    public static <T extends Component> List<T> all(Container root, Class<T> type, Predicate<T> test)
    {
        List<T> found = new ArrayList<>();
        for (Component child : root.getComponents())
        {
            // A matching container is still searched. Results come parent first, in component
            // order.
            if (type.isInstance(child) && test.test(type.cast(child)))
            {
                found.add(type.cast(child));
            }
            if (child instanceof Container)
            {
                found.addAll(all((Container) child, type, test));
            }
        }
        return found;
    }

    public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test)
    {
        List<T> found = all(root, type, test);
        if (found.isEmpty())
        {
            throw new AssertionError("no " + type.getSimpleName() + " in " + root);
        }
        return found.get(0);
    }

    public static <T extends Component> T find(Container root, Class<T> type)
    {
        return find(root, type, c -> c.isShowing());
    }

    /** The showing button (or menu item) whose text starts with the label. */
    public static AbstractButton button(Container root, String label)
    {
        // The label is matched as a prefix, so "Run" also matches "Run Again"; the first match in
        // component order wins.
        return find(root, AbstractButton.class, b -> b.getText() != null && b.getText().startsWith(label));
    }

    /** Opens the drop-down button's menu and clicks its item whose text starts with the label. */
    public static void menu(AbstractButton dropDown, String label) throws Exception
    {
        click(dropDown);
        // The item may open a modal dialog, so it is clicked from the event queue rather than
        // waited on.
        clickLater(menuItem(label));
    }

    /** Waits for a showing menu item whose text starts with the text, in any window. */
    public static JMenuItem menuItem(String text) throws Exception
    {
        // 50 polls 100 ms apart give about 5 seconds.
        for (int i = 0; i < 50; i++)
        {
            List<JMenuItem> items = edt(() ->
            {
                List<JMenuItem> found = new ArrayList<>();
                for (Window window : Window.getWindows())
                {
                    found.addAll(all(window, JMenuItem.class,
                                     m -> m.isShowing() && m.getText() != null && m.getText().startsWith(text)));
                }
                return found;
            });
            if (!items.isEmpty())
            {
                return items.get(0);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no menu item " + text);
    }

    public static void click(AbstractButton button) throws Exception
    {
        run(button::doClick);
    }

    /** Clicks the button in a dialog that is about to open, from the event queue's next turn. */
    public static void clickLater(AbstractButton button)
    {
        // The click is queued and not waited for, so a modal dialog it opens cannot block the test
        // thread. Use dialog to find what it opened.
        SwingUtilities.invokeLater(button::doClick);
    }

    public static void type(JTextComponent field, String text) throws Exception
    {
        run(() -> field.setText(text));
    }

    /** Presses a key on the component, with the modifiers (InputEvent masks). */
    public static void key(Component component, int keyCode, int modifiers) throws Exception
    {
        // Only KEY_PRESSED is sent, with no typed or released event and no key character.
        run(() -> component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_PRESSED,
            System.currentTimeMillis(), modifiers, keyCode, KeyEvent.CHAR_UNDEFINED)));
    }

    /** Clicks the check box at the front of a tree row, with the modifiers (e.g. Ctrl). */
    public static void clickCheckBox(JTree tree, int row, int modifiers) throws Exception
    {
        run(() ->
        {
            // This is null for a row outside the tree's visible rows, and then the next line
            // throws NullPointerException.
            java.awt.Rectangle bounds = tree.getRowBounds(row);
            // 4 pixels in from the row's left edge, where the check box is, at half the row's
            // height.
            int x = bounds.x + 4;
            int y = bounds.y + bounds.height / 2;
            long when = System.currentTimeMillis();
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED,
                                      MouseEvent.MOUSE_CLICKED })
            {
                // All three events carry the button-down mask and a click count of 1.
                tree.dispatchEvent(new MouseEvent(tree, id, when, modifiers | InputEvent.BUTTON1_DOWN_MASK,
                                                  x, y, 1, false, MouseEvent.BUTTON1));
            }
        });
    }
}
