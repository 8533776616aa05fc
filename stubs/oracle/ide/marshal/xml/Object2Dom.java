// Stand-in for the host IDE's oracle.ide.marshal.xml.Object2Dom: the object/DOM marshaller's converter registry (registration only).
package oracle.ide.marshal.xml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Marshals objects to DOM; here only converters are registered.
 */
public class Object2Dom
{
    private static final List<ToDomConverter> CONVERTERS = new CopyOnWriteArrayList<>();

    public static void registerConverter(ToDomConverter converter)
    {
        CONVERTERS.add(converter);
    }
}
