// Stand-in for the host library's oracle.bali.xml.util.XmlNameUtils: checks XML names.
package oracle.bali.xml.util;

/**
 * XML name helpers.
 */
public final class XmlNameUtils
{
    private XmlNameUtils()
    {
    }

    /**
     * Checks that the text is an XML name.
     * @throws IllegalArgumentException if it is not
     */
    public static void validateName(String name)
    {
        boolean valid = name != null && !name.isEmpty();
        for (int i = 0; valid && i < name.length(); i++)
        {
            char c = name.charAt(i);
            boolean start = Character.isLetter(c) || c == '_' || c == ':';
            valid = start || (i > 0 && (Character.isDigit(c) || c == '-' || c == '.'
                                        || Character.getType(c) == Character.NON_SPACING_MARK));
        }
        if (!valid)
        {
            throw new IllegalArgumentException("invalid XML name: \"" + name + "\"");
        }
    }
}
