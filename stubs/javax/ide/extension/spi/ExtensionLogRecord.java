// Stand-in for the javax.ide API's javax.ide.extension.spi.ExtensionLogRecord: a log record with the manifest location it is about.
package javax.ide.extension.spi;

import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.xml.sax.Locator;

/**
 * A log record about a place in an extension manifest.
 */
public class ExtensionLogRecord extends LogRecord
{
    private final Locator locator;

    public ExtensionLogRecord(Locator locator, Level level, String message)
    {
        super(level, message);
        this.locator = locator;
    }

    public int getLineNumber()
    {
        return locator != null ? locator.getLineNumber() : -1;
    }
}
