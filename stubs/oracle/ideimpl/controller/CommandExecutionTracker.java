// Stand-in for the host IDE's oracle.ideimpl.controller.CommandExecutionTracker: marks the start and end of a command batch (inert).
package oracle.ideimpl.controller;

/**
 * Tracks running command batches; records nothing here.
 */
public class CommandExecutionTracker
{
    private static final CommandExecutionTracker INSTANCE = new CommandExecutionTracker();

    public static CommandExecutionTracker commandExecutionTracker()
    {
        return INSTANCE;
    }

    public void start(String label)
    {
    }

    public void end()
    {
    }
}
