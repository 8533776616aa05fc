// Stand-in for the host IDE's XML parser class oracle.xml.parser.schema.XMLSchema: a compiled XML Schema.
package oracle.xml.parser.schema;

import javax.xml.validation.Schema;

/**
 * Holds the JDK's compiled schema.
 */
public class XMLSchema
{
    private final Schema schema;

    XMLSchema(Schema schema)
    {
        this.schema = schema;
    }

    public Schema getSchema()
    {
        return schema;
    }
}
