// Stand-in for the host IDE's oracle.ide.model.ElementAttributes: the element attribute flags.
package oracle.ide.model;

/**
 * The standard element attributes.
 */
public class ElementAttributes extends Attributes
{
    public static final int ACTIVE = 0;
    public static final int DIRTY = 1;
    public static final int READ_ONLY = 2;

    /** Attributes with no flag set. */
    public static final ElementAttributes EMPTY_ATTRIBUTES = new ElementAttributes()
    {
        @Override
        public void set(int attribute, boolean value)
        {
        }
    };
}
