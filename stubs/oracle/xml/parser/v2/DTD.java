// Stand-in for the host IDE's XML parser class oracle.xml.parser.v2.DTD: a document type read from an external subset.
package oracle.xml.parser.v2;

import java.net.URL;

/**
 * A document type: the URL of its external subset and its root element name. A new DTD is empty.
 */
public class DTD
{
    URL url;
    String rootName;

    public DTD()
    {
    }

    DTD(URL url, String rootName)
    {
        this.url = url;
        this.rootName = rootName;
    }
}
