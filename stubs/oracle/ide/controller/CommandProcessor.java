// Stand-in for the host IDE's oracle.ide.controller.CommandProcessor: runs commands, grouping them in transactions.
package oracle.ide.controller;

import java.util.ArrayList;
import java.util.List;

import javax.ide.util.MetaClass;

import oracle.ide.Context;

/**
 * Runs commands. Between {@link #beginTrans} and {@link #endTrans} the commands run are
 * grouped; {@link #abortTrans} undoes the group's commands in reverse order.
 */
public class CommandProcessor
{
    private static final CommandProcessor INSTANCE = new CommandProcessor();

    private List<Command> transaction;
    private String transactionName;
    private int depth;

    public static CommandProcessor getInstance()
    {
        return INSTANCE;
    }

    /** Makes a command of the meta class with the given context. */
    public static Command createCommandFromMeta(MetaClass<?> meta, Context context) throws Exception
    {
        Command command = (Command) meta.newInstance();
        command.setContext(context);
        return command;
    }

    /** Runs the command's doit; a failure is rethrown unchecked. */
    public int invoke(Command command)
    {
        int result;
        try
        {
            result = command.doit();
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new IllegalStateException("command " + command + " failed: " + e, e);
        }
        synchronized (this)
        {
            if (transaction != null && command.getType() != Command.NO_CHANGE)
            {
                transaction.add(command);
            }
        }
        return result;
    }

    public synchronized void beginTrans(String name)
    {
        if (depth++ == 0)
        {
            transaction = new ArrayList<>();
            transactionName = name;
        }
    }

    public synchronized void endTrans()
    {
        if (depth > 0 && --depth == 0)
        {
            transaction = null;
            transactionName = null;
        }
    }

    /** Ends the transaction, undoing its commands (latest first). */
    public void abortTrans()
    {
        List<Command> done;
        synchronized (this)
        {
            if (depth == 0)
            {
                return;
            }
            depth = 0;
            done = transaction;
            transaction = null;
            transactionName = null;
        }
        for (int i = done.size(); i-- > 0;)
        {
            try
            {
                done.get(i).undo();
            }
            catch (Exception e)
            {
                // keep undoing the others
            }
        }
    }

    public synchronized boolean isTransactionActive()
    {
        return depth > 0;
    }

    @Override
    public synchronized String toString()
    {
        return "CommandProcessor[" + transactionName + "]";
    }
}
