// Stand-in for the host library's oracle.javatools.util.CharArrayCharSequence: a CharSequence over part of a char array.
package oracle.javatools.util;

/**
 * A CharSequence view of a range of a char array.
 */
public class CharArrayCharSequence implements CharSequence
{
    private final char[] chars;
    private final int offset;
    private final int length;

    public CharArrayCharSequence(char[] chars, int offset, int length)
    {
        this.chars = chars;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public int length()
    {
        return length;
    }

    @Override
    public char charAt(int index)
    {
        if (index < 0 || index >= length)
        {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return chars[offset + index];
    }

    @Override
    public CharSequence subSequence(int start, int end)
    {
        return new CharArrayCharSequence(chars, offset + start, end - start);
    }

    @Override
    public String toString()
    {
        return new String(chars, offset, length);
    }
}
