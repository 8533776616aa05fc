package oracle.jdevimpl.audit.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Strings.java
 *
 * Utility functions for manipulating strings.
 *
 */
public class Strings {

    /**
     * A private constructor means the class only offers static helpers and is never created.
     */
    private Strings() {
    }

    /**
     * System-dependent line separator.
     */
    public static final String LINE_SEPARATOR =
                                       System.getProperty("line.separator");

    /**
     * Returns a new string capitalizing {@code string}.
     * <p>
     * This is the same as converting the first character to upper case and
     * the remaining characters to lower case.
     *
     * @param   string                          string to be capitalized
     * @return  captialized string
     */
    public static String capitalize(final String string) {
        // Throws on an empty string, because charAt(0) needs at least one character.
        return Character.toUpperCase(string.charAt(0)) +
                                                  string.substring(1).toLowerCase();
    }

    /** Returns a new string changing all white space delimited words in {@code string}
     * so that each word's first character is a capital letter. The rest of the characters
     * are left as they are.
     * @param string the string to turn to title case
     * @return the string in title case
     */
    public static String capitalizeAll(final String string) {
        final int      count  = string.length();
        final StringBuffer buffer = new StringBuffer(count);
        // Starting as true makes the first character count as the start of a word.
        boolean wasWhiteSpace = true;
        for (int index=0; index<count; index++) {
            char c = string.charAt(index);
            if (wasWhiteSpace) {
                c = Character.toUpperCase(c);
            }
            buffer.append(c);
            // Only whitespace starts a new word. For "a-b c", the result is "A-b C".
            wasWhiteSpace = Character.isWhitespace(c);
        }
        return buffer.toString();
    }

    /**
     * Separates sequences of initial upper case letters, so that a string "XMLMetaData"
     * becomes "XMLMeta Data" (notice there is no space between "XML" and "Meta").
     * Each white space delimited word's first character is a capital letter; the
     * rest of the characters are left as they are.
     * <p>
     * This method uses {@link Character#isUpperCase} to determine whether to
     * include spaces.
     *
     * @param string
     * @return a separated string
     */
    public static String capitalizeAndSeparateAll(final String string) {
        final int      count  = string.length();
        // The capacity is twice the input length. That allows for one added space per character.
        final StringBuffer buffer = new StringBuffer(count << 1);
        boolean wasWhiteSpace = true;
        // Starting as true prevents a space in front of a leading capital.
        boolean wasUpperCase = true;
        for (int index=0; index<count; index++) {
            char c = string.charAt(index);
            if (Character.isUpperCase(c)) {
                // Add a separator only if the preceding character was not
                // upper case, so runs of capitals stay together.
                if ( ! wasUpperCase ) {
                    buffer.append(' ');
                }
                wasUpperCase = true;
            }
            else {
                if (wasWhiteSpace) {
                    // Upper case this character if the preceding character
                    // was white space.
                    c = Character.toUpperCase(c);
                }
                wasUpperCase = false;
            }
            wasWhiteSpace = Character.isWhitespace(c);
            buffer.append(c);
        }
        return buffer.toString();
    }

    /**
     * Adds a separator character into a string between (for example)
     * "ifUseExternal" becomes "if_use_external".
     *
     * @param string
     * @param separator
     * @return a separated string
     */
    public static String separateCamelCase(String string, char separator) {
        StringBuilder buffer = new StringBuilder();
        // True only after a character that is neither upper case nor the separator. A capital
        // after a capital or a separator is lowercased but does not get a separator, so "URLName"
        // becomes "urlname".
        boolean upperCaseOrSeparator = false;
        for (int i=0; i<string.length(); i++) {
            char c = string.charAt(i);
            if (c == separator) {
                buffer.append(c);
                upperCaseOrSeparator = false;
            }
            else if (Character.isUpperCase(c)) {
                if (upperCaseOrSeparator) {
                    buffer.append(separator);
                }
                buffer.append(Character.toLowerCase(c));
                upperCaseOrSeparator = false;
            }
            else {
                buffer.append(c);
                upperCaseOrSeparator = true;
            }
        }
        return buffer.toString();
    }

    /**
     * Converts all HTML special characters (including quote, apostrophe and backslash) to HTML entities.
     * @param text - a character sequence possibly containing HTML special characters
     * @return the equiivalent string but with special characters converted to HTML entities.
     */
    public static String htmlEscaped(String text) {
        // The capacity covers the longest entity the escape uses (six characters) for every input
        // character.
        final StringBuilder buffer = new StringBuilder(text.length()*10);
        appendHtmlEscaped(buffer, text);
        return buffer.toString();
    }

    /** Appends to an existing buffer the passed text, converting all HTML special characters
     * (including quote, apostrophe and backslash) to HTML entities.
     * @see #htmlEscaped(String)
     * @param out the buffer to append to
     * @param text the text to escape
     */
    public static void appendHtmlEscaped(final StringBuilder out, final String text) {
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            switch (c) {
                case '<' : out.append("&lt;"); break;
                case '>' : out.append("&gt;"); break;
                case '&' : out.append("&amp;"); break;
                case '\"' : out.append("&quot;"); break;
                    case '\'' : out.append("&#039;"); break;
                case '\\' : out.append("&#092;"); break;
                default : out.append(c);
            }
        }
    }

    /**
     * Returns a string a filled with a given character.
     * @param c                     the fill character
     * @param length                the length of the string
     * @return                      a string filled with the given character
     */
    public static String fill(char c, int length) {
        StringBuffer b = new StringBuffer(length);
        for (int i = 0; i < length; i++) {
            b.append(c);
        }
        return b.toString();
    }

    /**
     * Returns the first line of a string, without the line separator.
     *
     * @param string                    string from which to extract the line
     * @return                          the first line of <code>string</code>
     */
    public static String firstLine(String string) {
        // Only '\n' splits lines. With "\r\n", the '\r' stays at the end of the result.
        int i = string.indexOf('\n');
        if (i >= 0) {
            return string.substring(0, i);
        }
        // string consists of only one line, is not null so just return it
        return string;
    }

    /**
     * Removes a first occurence of a given substring from a string.
     *
     * @param string                    from which to remove the substring
     * @param substring                 to remove
     * @return                          string with the first occurence of
     *                                  <code>substring</code> removed
     */
    public static String remove(String string, String substring) {
        if (string == null) {
            return null;
        }
        int i = string.indexOf(substring);
        if (i < 0) {
            return string;
        }
        // When the substring is at the front, there is no leading part to keep.
        if (i == 0) {
            return string.substring(substring.length());
        }
        int n = substring.length();
        return string.substring(0, i) + string.substring(i + n);
    }

    /**
     * Removes all occurrences of a given substring from a string.
     *
     * @param string                    from which to remove the substring
     * @param substring                 to remove
     * @return                          string with all occurrences of
     *                                  <code>substring</code> removed
     */
    public static String removeAll(String string, String substring) {
        // Each recursion continues after the removed match, so the output is never searched again.
        // For example, removeAll("aabb", "ab") gives "ab". An empty substring always matches at
        // index 0 and recurses without end.
        if (string == null) {
            return null;
        }
        int i = string.indexOf(substring);
        if (i < 0) {
            return string;
        }
        if (i == 0) {
            return removeAll(string.substring(substring.length()),
                             substring);
        }
        int n = substring.length();
        return string.substring(0, i)  +
                removeAll(string.substring(i + n), substring);
    }

    /**
     * Replaces a first occurrence of a given substring with another string.
     *
     * @param string                    in which to replace the substring
     * @param substring                 to replace
     * @param replacement               to supply in place of <code>substring</code>.
     * @return                          string with the first occurence of
     *                                  <code>substring</code> replaced
     *                                  <code>replacement</code>
     */
    public static String replace(String string,
                                 String substring, String replacement) {
        if (string == null) {
            return null;
        }
        int i = string.indexOf(substring);
        if (i < 0) {
            return string;
        }
        if (i == 0) {
            return replacement + string.substring(substring.length());
        }
        int n = substring.length();
        return string.substring(0, i) + replacement +
                string.substring(i + n);
    }

    /**
     * Replaces all occurrence of a given substring with another string.
     *
     * @param string                    in which to replace all substrings
     * @param substring                 to replace
     * @param replacement               to supply in place of <code>substring</code>.
     * @return                          string with all occurrences of
     *                                  <code>substring</code> replaced with
     *                                  <code>replacement</code>
     */
    public static String replaceAll(String string,
                                    String substring, String replacement) {
        if (string == null) {
            return null;
        }
        // An empty substring matches at index 0 every time, and the string never gets shorter, so
        // the recursion does not end.
        int i = string.indexOf(substring);
        if (i < 0) {
            return string;
        }
        if (i == 0) {
            return replacement + replaceAll(string.substring(
                    substring.length()), substring, replacement);
        }
        int n = substring.length();
        return string.substring(0, i) + replacement +
                replaceAll(string.substring(i + n), substring,
                           replacement);
    }


    /**
     * Returns the string with the prefix removed only if the string starts
     * with the prefix.
     *
     * @param string                    from which to remove the prefix
     * @param prefix                    to remove
     * @return                          string with the first occurence of
     *                                  <code>prefix</code> removed
     */
    public static String removePrefix(String string, String prefix) {
        return (string.startsWith(prefix)?string.substring(prefix.length()):string);
    }

    /**
     * Returns the string with the suffix removed only if the string ends
     * with the suffix.
     *
     * @param string                    from which to remove the suffix
     * @param suffix                    to remove
     * @return                          string with the first occurence of
     *                                  <code>suffix</code> removed
     */
    public static String removeSuffix(String string, String suffix) {
        return (string.endsWith(suffix)?string.substring(0, string.length()-suffix.length()):string);
    }

    /**
     * Returns a string with all leading and trailing occurrences of a
     * given character trimmed from the original string.
     *
     * @param string                    to be trimmed
     * @param c                         the character to trim
     * @return                          a new string resulting from the trim operation
     */
    public static String trim(String string, char c) {
        int length = string.length();
        int start = 0;
        int end = length;
        while (start < end && string.charAt(start) == c) {
            start++;
        }
        while (start < end && string.charAt(end - 1) == c) {
            end -= 1;
        }
        // The original instance is returned when nothing was trimmed.
        if (start <= 0 && end >= length) {
            return string;
        }
        return string.substring(start, end);
    }

    /**
     * Returns a string with all leading and trailing occurrences of
     * characters contained in a given string trimmed from an original string.
     *
     * @param string                    to be trimmed
     * @param chars                     to trim
     * @return                          a new string resulting from the trim operation
     */
    public String trim(String string, String chars) {
        int length = string.length();
        int start = 0;
        int end = length;
        while (start < end &&
                chars.indexOf(string.charAt(start)) >= 0) {
            start++;
        }
        while (start < end &&
                chars.indexOf(string.charAt(end - 1)) >= 0) {
            end -= 1;
        }
        if (start <= 0 && end >= length) {
            return string;
        }
        return string.substring(start, end);
    }

    /**
     * Returns list of tokens delimited by a given character.
     *
     * @param string                    to be tokenised
     * @param delimiter
     * @return                          list of <String>tokens from <code>string</code>
     */
    public static List<String> tokens(String string, char delimiter) {
        List<String> tokens = new ArrayList<String>();
        int start = 0;
        while (true) {
            // An empty token is kept between two delimiters next to each other and at either end.
            // For example, "a,,b," gives [a, , b, ].
            int i = string.indexOf(delimiter, start);
            if (i < 0) {
                tokens.add(string.substring(start));
                return tokens;
            }
            tokens.add(string.substring(start, i));
            start = i + 1;
        }
    }

    /**
     * Returns the first token in a string delimited by a given character.
     *
     * @param string                 from which to extract the first token
     * @param delimiter              of the first token
     * @return                       the first token from <code>string</code>
     */
    public static String firstToken(String string, char delimiter) {
        int i = string.indexOf(delimiter);
        if (i < 0) {
            return string;
        }
        return string.substring(0, i);
    }

    /**
     * Returns the first token in a string delimited by any of the characters of a given string.
     *
     * @param string                 from which to extract the first token
     * @param delimiter              characters delimiting the first token
     * @return                       the first token from <code>string</code>
     */
    public static String firstToken(String string, String delimiter) {
        // The delimiter set must not be empty, because charAt(0) is read without a check.
        int length = delimiter.length();
        int min = string.indexOf(delimiter.charAt(0));
        int i = 1;
        // Finds the first delimiter character that occurs at all. Only then does the min
        // comparison below make sense.
        while (i < length && min < 0) {
            min = string.indexOf(delimiter.charAt(i++));
        }
        while (i < length) {
            int pos = string.indexOf(delimiter.charAt(i++));
            if (pos >= 0) {
                min = Math.min(pos, min);
            }
        }
        if (min < 0) {
            return string;
        }
        return string.substring(0, min);
    }

    /**
     * Returns the last token in a string delimited by a given character.
     *
     * @param string                 from which to extract the last token
     * @param delimiter              of the last token
     * @return last token from <code>string</code>
     */
    public static String lastToken(String string, char delimiter) {
        // If the delimiter is absent, lastIndexOf returns -1, so the whole string is returned.
        return string.substring(string.lastIndexOf(delimiter) + 1);
    }

    /**
     * Returns the last token in a string delimited by any of the characters of a given string.
     *
     * @param string                 from which to extract the last token
     * @param delimiter              characters delimiting the last token
     * @return                       the last token from <code>string</code>
     */
    public static String lastToken(String string, String delimiter) {
        int length = delimiter.length();
        // This is the largest index of any delimiter character, or -1 if none occurs. In that case
        // the whole string is returned.
        int max = string.lastIndexOf(delimiter.charAt(0));
        for (int i = 1; i < length; i++) {
            max = Math.max(string.lastIndexOf(delimiter.charAt(i)), max);
        }
        return string.substring(max + 1);
    }

    /**
     * Maintains tokens and iterates over them.
     */
    public static class TokenIterator implements Iterator {

        private String   string;

        private char     delimiter;

        private int      length;

        private int      start;

        private int      end;

        private final boolean trim;

        /**
         * Creates an instance of TokenIterator for a given string
         * and delimited by the given character.
         *
         * @param string                      the string to be traversed
         * @param delimiter                   the string's delimiter
         */
        public TokenIterator(String string, char delimiter) {
            trim = false;
            initialize(string, delimiter);
        }


        /**
         * Creates an instance of TokenIterator for a given string
         * and delimited by the given character.
         *
         * @param string                      the string to be traversed
         * @param delimiter                   the string's delimiter
         * @param trim                        Specifies whether white-space characters should be trimmed
         *                                    from tokens returned by {@link #next} and {@link #nextToken()}
         *                                    or not.
         */
        public TokenIterator(String string, char delimiter, boolean trim) {
            this.trim = trim;
            initialize(string, delimiter);
        }

        /**
         * (Re)initialise this iterator to iterate over the given string delimited by the given character.
         *
         * @param string                      the string to be traversed
         * @param delimiter                   the string's delimiter
         */
        public void initialize(String string, char delimiter) {
            this.string = string;
            this.delimiter = delimiter;
            length = string.length();
            start = 0;
            // Setting end to -1 makes the first advance() start at index 0.
            end = -1;
            advance();
        }

        private void advance() {
            // Once the last token is used, end equals length, so start becomes length + 1. That
            // value is what hasNext treats as the end of the tokens.
            start = end + 1;
            end   = string.indexOf(delimiter, start);
            if (end < 0) {
                end = length;
            }
        }

        public boolean hasNext() {
            // Using <= rather than < yields a final empty token after a trailing delimiter, and
            // one empty token for an empty string.
            return start <= length;
        }

        /**
         * Same as {@link #nextToken()}.
         * @return the next token
         * @throws NoSuchElementException per contract of {@link Iterator#next()}
         */
        public Object next() {
            return nextToken();
        }

        /**
         * Returns the next token.
         * @return the next token
         * @throws NoSuchElementException if there are no more tokens
         */
        public String nextToken() {
            if (start > length) {
                throw new NoSuchElementException();
            }
            String result = string.substring(start, end);
            if (trim) {
                result = result.trim();
            }
            advance();
            return result;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }

    }

    /**
     * Returns true if the passed string matches the passed wildcard expression. Two characters in the
     * expression are special:
     * <dl>
     * <dd>*<dt>matches zero or more characters
     * <dd>?<dt>matches a single character
     * </dl>
     * The matching is case sensitive. The meta-characters "*" and "?" can be escaped using a backwards slash.
     * @param string the string to test.
     * @param expression the wildcard expression.
     * @return <code>false</code> if there is no match, else <code>true</code>.
     */
    public static boolean wildcardMatch(String string, String expression) {
        int endExp = expression.length();
        int endStr = string.length();

        int           indexExp = 0;
        int           indexStr = 0;

        while (indexExp < endExp) {
            switch (expression.charAt(indexExp)) {

                // A star matches the string up to the next literal character in the expression.
                // Each '?' right after the star first forces one character to be skipped. For
                // "*??x" against "abxx", two characters are skipped, then the scan moves on to the
                // first 'x'.
                case '*': {
                    // Gobble further stars and count the question marks that follow.
                    int gobble = 0;
                    // Holds the character value of the first literal after the star, or -1 if the
                    // expression ends in stars and question marks.
                    int charIndexExp = -1;

                    loop:
                    while (++indexExp < endExp) {
                        final char c = expression.charAt(indexExp);
                        switch (c) {

                            case '*':
                                continue;

                            case '?':
                                gobble++;
                                continue;

                            default:
                                // The literal is not consumed here. The index stays on it, so the
                                // default branch below compares it again once the scan has found
                                // it in the string.
                                charIndexExp = c;
                                break loop;
                        }
                    }

                    // Skips one character for each '?' gathered after the star.
                    indexStr += gobble;

                    if (indexStr > endStr) {
                        return false;
                    }

                    // The expression ends with a star, so whatever remains of the string matches.
                    if (charIndexExp < 0) {
                        // Scanner at end of expression.
                        return true;
                    }

                    if (indexStr >= endStr) {
                        return false;
                    }

                    // Check all characters (until end if necessary)
                    while (string.charAt(indexStr) != charIndexExp) {
                        if (++indexStr >= endStr) {
                            return false;
                        }
                    }
                    // The literal is not consumed yet. The shared increments below step past the
                    // '*' group's last character, so the next pass compares the literal.
                    break;
                }

                case '?':
                    if (indexStr >= endStr) {
                        return false;
                    }
                    break;

                // An escape only accepts '*', '?' or '\\'. Any other escaped character, or a
                // backslash at the end of the expression, throws IllegalArgumentException.
                case '\\':
                    // Escape of meta character
                    indexExp++;

                    if (indexExp == endExp) {
                        throw new IllegalArgumentException("incomplete escape at end of pattern");
                    }

                    switch (expression.charAt(indexExp)) {
                        case '*':
                        case '?':
                        case '\\':
                            break;

                        default:
                            throw new IllegalArgumentException("invalid escape \"\\"+expression.charAt(indexExp)+"\" at "+
                                "index "+indexExp+" in pattern");
                    }
                    // Deliberate fall through, i.e. we just scan indexExp as if there was no '\\'.

                default:
                    if (indexStr >= endStr) {
                        return false;
                    }
                    if (expression.charAt(indexExp) != string.charAt(indexStr)) {
                        return false;
                    }
                    break;
            }
            indexExp++;
            indexStr++;
        }

        // The expression must use up the whole string. For example, "ab" does not match "abc".
        return indexStr == endStr;
     }


    /** Converts an object to a string. For arrays, this will be a comma separated list.
     * @param object the object to convert
     * @return the string
     */
    public static String toString(Object object) {
        return append(new StringBuffer(), object).toString();
    }

    /** Converts a message with single digit placeholder arguments ({0}..{9}) to a single string, appending
     * the values of the arguments maintaining their comma separated list format (if they are arrays)
     * @return the string
     */
    public static String toString(String message, Object... arguments) {
        // A null varargs array returns the message as it is, with the placeholders left in place.
        // Passing no arguments gives an empty array instead, so every placeholder becomes "?".
        if (arguments == null) {
            return message;
        }
        final StringBuffer buffer = new StringBuffer();
        append(buffer, message, arguments);
        return buffer.toString();
    }

    /**
     * Appends to existing string buffer the results of substituting each argument object {0} .. {9}
     * into placeholders in the passed message string. Placeholders without a matching argument
     * are replaced by "?".
     * @see {@link #toString(Object)} for details of the conversion etc.
     * @param buffer where to append the message to
     * @param message the message format
     * @param arguments the arguments to substitute
     */
    public static void append(StringBuffer buffer, String message, Object... arguments) {
        int       length = message.length();
        // The array is one longer than the message so a zero char can sit at the end as a stop
        // marker. Every scan below ends on that marker, not on an index check.
        final char chars[] = new char[length + 1];
        message.getChars(0, length, chars, 0);
        // A zero char inside the message also ends the scan early. Any text after it is never
        // appended.
        chars[length] = 0;

        for (int pos=0;;) {
            final int segmentStart = pos;
            for (;;) {
                // The character is read and the index moves past it in one step, so pos -
                // segmentStart - 1 is the length of the segment without this character.
                final int ch = chars[pos++];
                if (ch == 0) {
                    buffer.append(chars, segmentStart, pos - segmentStart - 1);
                    return;
                }

                if (ch != '{') {
                    continue;
                }

                // This reads the character after '{'. If '{' is the last real character, that is
                // the stop marker, which is not a digit. The brace is then kept as plain text.
                final int index = Character.digit(chars[pos], 10);
                if (index < 0) {
                    continue;
                }
                // Writes the text before the '{'. Only the first digit picks the argument, so
                // "{12}" uses argument 1 and skips the rest up to '}'.
                buffer.append(chars, segmentStart, pos - segmentStart - 1);
                Object argument;
                if (index < arguments.length) {
                    argument = arguments[index];
                }
                else {
                    // A placeholder with no matching argument, such as "{5}" with two arguments,
                    // becomes "?". An array is never unpacked here; it goes through
                    // append(StringBuffer, Object) as one value.
                    argument = "?";
                }
                append(buffer, argument);
                // Skips the digit. The loop below then drops every character up to and including
                // the closing '}'.
                pos++;
                for (;;) {
                    final int c = chars[pos++];
                    if (c == 0) {
                        // If the placeholder is never closed, for example "{0 abc", the argument
                        // is already written, so a "?" marks the missing '}'. The text after the
                        // digit is dropped.
                        buffer.append('?');
                        return;
                    }
                    if (c == '}') {
                        break;
                    }
                }
                // Leaves the inner loop so the outer loop starts a new segment just after the '}'.
                break;
            }
        }
    }

    /** Appends to an existing string buffer the passed object using an algorithm
     * similar to {@link #toString(Object)}.
     * @param buffer the buffer
     * @param object the object to append to the buffer
     * @return the buffer
     */
    public static StringBuffer append(final StringBuffer buffer, final Object object) {
        // Records whether "[]{" is already written, so the catch block can close the brace and
        // keep the output balanced.
        boolean nested = false;
        try {
            if (object == null) {
                buffer.append("null");
            }
            else if (object.getClass().isArray()) {
                // Output starts with the component type name, for example "int[]{1, 2}" or
                // "java.lang.String[]{a, b}".
                buffer.append(object.getClass().getComponentType().getName());
                buffer.append("[]{");
                nested = true;

                if (object instanceof Object[]) {
                    final Object array[] = (Object[])object;
                    if (array.length > 0) {
                        // Object arrays recurse, so nested arrays and null elements use the same
                        // format.
                        append(buffer, array[0]);
                    }
                    for (int index=1; index<array.length; index++) {
                        buffer.append(", ");
                        append(buffer, array[index]);
                    }
                }
                else if (object instanceof int[]) {
                    final int array[] = (int[])object;
                    if (array.length > 0) {
                        buffer.append(array[0]);
                    }
                    for (int index=1; index<array.length; index++) {
                        buffer.append(", ");
                        buffer.append(array[index]);
                    }
                }
                else if (object instanceof char[]) {
                    final char array[] = (char[])object;
                    if (array.length > 0) {
                        buffer.append(array[0]);
                    }
                    for (int index=1; index<array.length; index++) {
                        buffer.append(", ");
                        buffer.append(array[index]);
                    }
                }
                else if (object instanceof boolean[]) {
                    final boolean array[] = (boolean[])object;
                    if (array.length > 0) {
                        buffer.append(array[0]);
                    }
                    for (int index=1; index<array.length; index++) {
                        buffer.append(", ");
                        buffer.append(array[index]);
                    }
                }
                else if (object instanceof short[]) {
                    final short array[] = (short[])object;
                    if (array.length > 0) {
                        buffer.append(array[0]);
                    }
                    for (int index=1; index<array.length; index++) {
                        buffer.append(", ");
                        buffer.append(array[index]);
                    }
                }
                else if (object instanceof long[]) {
                    final long array[] = (long[])object;
                    if (array.length > 0) {
                        buffer.append(array[0]);
                    }
                    for (int index=1; index<array.length; index++) {
                        buffer.append(", ");
                        buffer.append(array[index]);
                    }
                }
                else if (object instanceof float[]) {
                    final float array[] = (float[])object;
                    if (array.length > 0) {
                        buffer.append(array[0]);
                    }
                    for (int index=1; index<array.length; index++) {
                        buffer.append(", ");
                        buffer.append(array[index]);
                    }
                }
                else if (object instanceof double[]) {
                    final double array[] = (double[])object;
                    if (array.length > 0) {
                        buffer.append(array[0]);
                    }
                    for (int index=1; index<array.length; index++) {
                        buffer.append(", ");
                        buffer.append(array[index]);
                    }
                }
                buffer.append('}');
            }
            else {
                buffer.append(object);
            }
        }
        catch (Throwable t) {
            buffer.append('<').append(t.getMessage()).append('>');
            if (nested) {
                buffer.append('}');
            }
        }
        return buffer;
    }
}
