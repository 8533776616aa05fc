// Stand-in for the host IDE's oracle.ide.help.HelpInfo: names a help topic.
package oracle.ide.help;

public class HelpInfo
{
    private final String topic;

    public HelpInfo(String topic)
    {
        this.topic = topic;
    }

    @Override
    public String toString()
    {
        return topic;
    }
}
