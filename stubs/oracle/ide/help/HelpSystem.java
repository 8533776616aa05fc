// Stand-in for the host IDE's oracle.ide.help.HelpSystem: shows help topics (inert: there is no help here).
package oracle.ide.help;

public class HelpSystem
{
    private static final HelpSystem HELP_SYSTEM = new HelpSystem();

    public static HelpSystem getHelpSystem()
    {
        return HELP_SYSTEM;
    }

    /** Would show the topic; does nothing here. */
    public void showHelp(HelpInfo info)
    {
    }
}
