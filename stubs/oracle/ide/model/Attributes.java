// Stand-in for the host IDE's oracle.ide.model.Attributes: a set of element attribute flags.
package oracle.ide.model;

import java.util.BitSet;

/**
 * A set of flags, each identified by an {@link ElementAttributes} constant.
 */
public class Attributes
{
    private final BitSet bits = new BitSet();

    public synchronized boolean isSet(int attribute)
    {
        return bits.get(attribute);
    }

    public synchronized void set(int attribute, boolean value)
    {
        bits.set(attribute, value);
    }
}
