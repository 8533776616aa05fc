// Stand-in for the host IDE's oracle.ide.util.Mutables: mutable boxed values.
package oracle.ide.util;

/**
 * Mutable counterparts of the boxed number types.
 */
public final class Mutables
{
    private Mutables()
    {
    }

    /** A mutable int. */
    public static final class Integer
    {
        private int value;

        public Integer(int value)
        {
            this.value = value;
        }

        public int intValue()
        {
            return value;
        }

        /** Returns the value, then adds one. */
        public int postincrement()
        {
            return value++;
        }

        @Override
        public String toString()
        {
            return String.valueOf(value);
        }
    }
}
