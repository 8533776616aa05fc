// Stand-in for the host library's oracle.javatools.util.Log: named trace logs (off unless enabled) and error output.
package oracle.javatools.util;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * A trace log with one or more names. Tracing prints to stderr only when one of the names is
 * listed in the system property <code>javatools.log</code> (comma separated, or <code>all</code>).
 * The trace methods always return true so they can be used inside <code>assert</code>.
 * Arguments are formatted with {@link MessageFormat}, through the {@link Formatter}s registered
 * for their types.
 */
public class Log
{
    /** The time this class was loaded, in milliseconds. */
    public static final long TIME_ZERO_MILLI = System.currentTimeMillis();

    /** Appends an object's text to a buffer. */
    public interface Formatter
    {
        void append(StringBuffer buffer, Object object);
    }

    private static final Formatter TO_STRING = new Formatter()
    {
        public void append(StringBuffer buffer, Object object)
        {
            buffer.append(object);
        }
    };

    private static final TypeMap<Object, Formatter> FORMATTERS = new TypeMap<>();

    private static final Set<String> ENABLED = new HashSet<>(Arrays.asList(
        System.getProperty("javatools.log", "").split("\\s*,\\s*")));

    private final String[] names;
    private final boolean enabled;

    public Log(String... names)
    {
        this.names = names;
        boolean on = ENABLED.contains("all");
        for (String name : names)
        {
            on |= ENABLED.contains(name);
        }
        enabled = on;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Prints the formatted message if this log is enabled.
     * @return true, always
     */
    public boolean trace(String message, Object... arguments)
    {
        if (enabled)
        {
            long time = System.currentTimeMillis() - TIME_ZERO_MILLI;
            System.err.println("[" + names[0] + " " + time + "ms " + Thread.currentThread().getName()
                               + "] " + format(message, arguments));
        }
        return true;
    }

    /**
     * Prints the formatted message to stderr, with the stack trace of a Throwable argument.
     */
    public static void error(String message, Object... arguments)
    {
        System.err.println("ERROR: " + format(message, arguments));
        for (Object argument : arguments)
        {
            if (argument instanceof Throwable)
            {
                ((Throwable) argument).printStackTrace();
            }
        }
    }

    /**
     * Registers how objects of a type (and its subtypes) are shown; null means toString().
     */
    public static void addFormatter(Class<?> type, Formatter formatter)
    {
        FORMATTERS.put(type, formatter == null ? TO_STRING : formatter);
    }

    /** Formats the message with the arguments shown through their formatters. */
    public static String format(String message, Object... arguments)
    {
        if (arguments == null || arguments.length == 0)
        {
            return message;
        }
        Object[] texts = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++)
        {
            StringBuffer buffer = new StringBuffer();
            append(buffer, arguments[i]);
            texts[i] = buffer.toString();
        }
        try
        {
            return MessageFormat.format(message, texts);
        }
        catch (IllegalArgumentException e)
        {
            return message + " " + Arrays.toString(texts);
        }
    }

    /** Appends an object (collections and arrays element by element) through its formatter. */
    public static void append(StringBuffer buffer, Object object)
    {
        if (object instanceof Collection || object instanceof Object[])
        {
            Iterable<?> items = object instanceof Collection ? (Collection<?>) object
                                                               : Arrays.asList((Object[]) object);
            buffer.append('[');
            boolean first = true;
            for (Object item : items)
            {
                if (!first)
                {
                    buffer.append(", ");
                }
                first = false;
                append(buffer, item);
            }
            buffer.append(']');
            return;
        }
        Formatter formatter = object == null ? null : FORMATTERS.get(object.getClass());
        if (formatter == null)
        {
            buffer.append(object);
        }
        else
        {
            formatter.append(buffer, object);
        }
    }
}
