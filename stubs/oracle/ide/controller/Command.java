// Stand-in for the host IDE's oracle.ide.controller.Command: an undoable operation run by the CommandProcessor.
package oracle.ide.controller;

import oracle.ide.Context;

/**
 * An operation with a type and a name; {@link #doit()} performs it and {@link #undo()} reverses
 * it. The id and the context are not kept here.
 */
public abstract class Command
{
    /** Type of a command that can be undone. */
    public static final int NORMAL = 0;
    /** Type of a command that changes nothing. */
    public static final int NO_CHANGE = 1;
    /** Result of a command that succeeded. */
    public static final int OK = 0;

    private final int type;
    private final String name;

    protected Command(int id, int type, String name)
    {
        this.type = type;
        this.name = name;
    }

    public abstract int doit() throws Exception;

    public int undo() throws Exception
    {
        return OK;
    }

    public int getType()
    {
        return type;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Ignores the context; the IDE's Command keeps it for getContext.
     */
    public void setContext(Context context)
    {
    }

    @Override
    public String toString()
    {
        return name != null ? name : getClass().getName();
    }
}
