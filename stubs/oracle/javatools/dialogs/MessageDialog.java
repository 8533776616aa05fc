// Stand-in for the host library's oracle.javatools.dialogs.MessageDialog: only the shared persistence of confirmations.
package oracle.javatools.dialogs;

/**
 * Message dialogs; here only the shared {@link MessageDialogPersistence}.
 */
public final class MessageDialog
{
    private static final MessageDialogPersistence PERSISTENCE = new MessageDialogPersistence();

    private MessageDialog()
    {
    }

    public static MessageDialogPersistence getPersistence()
    {
        return PERSISTENCE;
    }
}
