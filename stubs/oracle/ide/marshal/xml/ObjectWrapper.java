// Stand-in for the host IDE's oracle.ide.marshal.xml.ObjectWrapper: holds the object being converted.
package oracle.ide.marshal.xml;

/**
 * A holder of the object a converter reads or sets.
 */
public class ObjectWrapper
{
    private Object object;

    public Object getObject()
    {
        return object;
    }

    public void setObject(Object object)
    {
        this.object = object;
    }
}
