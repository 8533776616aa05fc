/*
 * Supplies the English texts of the example's audit definitions as a list resource bundle, keyed
 * by definition name plus a suffix such as label or description; the static lookup serves the text
 * model type's label and summary.
 */
package example.audit;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The texts of the example's definitions, keyed <code>name.label</code>,
 * <code>name.description</code>, <code>name.message</code>...
 */
public class ExampleBundle
    extends ListResourceBundle
{
    /**
     * Looks the bundle up by this class's name in the default locale on every call; an absent key
     * makes getString throw MissingResourceException.
     */
    static String get(String key)
    {
        return ResourceBundle.getBundle(ExampleBundle.class.getName()).getString(key);
    }

    @Override
    protected Object[][] getContents()
    {
        // The placeholders {length} and {maximum} in long-line.message match the parameter names
        // the line-length analyzer adds to its issue report.
        return new Object[][]
        {
            { "text.label", "Text Files" },
            { "text.description", "Rules and metrics of plain text files." },
            { "text-model.label", "Text File" },
            { "text-model.description", "Plain text files (*.txt) and their lines." },
            { "long-line.label", "Line Too Long" },
            { "long-line.description", "Reports each line longer than the maximum length." },
            { "long-line.message", "Line is {length} characters long, more than {maximum}" },
            { "long-line.maximumLength.label", "Maximum Length" },
            { "lines.label", "Lines" },
            { "lines.description", "The number of lines of a file." },
            { "wrap-line.label", "Wrap Line" },
            { "wrap-line.description", "Breaks the line at its last space within the maximum length." },
        };
    }
}
