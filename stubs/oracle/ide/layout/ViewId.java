// Stand-in for the host IDE's oracle.ide.layout.ViewId: identifies a view by type and name.
package oracle.ide.layout;

public class ViewId
{
    private final String type;
    private final String name;

    public ViewId(String type, String name)
    {
        this.type = type;
        this.name = name;
    }

    @Override
    public String toString()
    {
        return name == null ? type : type + " - " + name;
    }
}
