package oracle.jdevimpl.audit.report;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;

/**
 * Writes a model as an XML document, to a file or to standard output. Subclasses write the
 * document in {@link #writeModel} with the line, tag and text helpers here, which indent by
 * element depth and escape attribute and text values.
 */
public abstract class XmlReporter<T>
{
    private T model;
    private String title;
    private URL file;
    private String encoding;
    /**
     * Set only while report runs. Calling the helpers outside writeModel fails with
     * NullPointerException.
     */
    private PrintWriter writer;
    private String lineBreakSequence;
    private int depth;
    /**
     * Spaces per element level, so depth 3 gives 6 spaces.
     */
    private static final int INDENT = 2;

    protected XmlReporter()
    {
    }

    public abstract XmlReportType getType();

    /**
     * Writes everything after the XML declaration.
     */
    protected abstract void writeModel(T model)
        throws InterruptedException;

    public void setModel(T model)
    {
        this.model = model;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Sets the output file; null writes to standard output.
     */
    public void setOutputFile(URL file)
    {
        this.file = file;
    }

    /**
     * Sets the output encoding; null uses the IDE's.
     */
    public void setEncoding(String encoding)
    {
        this.encoding = encoding;
    }

    /**
     * Writes the report. Any failure is wrapped in an InvocationTargetException. A node open on the
     * output file is reverted to show the new content.
     */
    public void report()
        throws InvocationTargetException
    {
        // The name also goes into the XML declaration. An unknown name fails in the
        // OutputStreamWriter and reaches the caller wrapped.
        String encoding = this.encoding != null ? this.encoding : IdeUtil.getIdeIanaEncoding();
        // Reset so that a reporter whose earlier report failed mid-element starts again at the
        // margin.
        depth = 0;
        try
        {
            // Standard output is wrapped so that closing the writer flushes System.out but leaves
            // it open.
            OutputStream output = file != null ? URLFileSystem.openOutputStream(file) : new StandardOutputStream();
            writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(output, encoding)));
            writeLine("<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>");
            writeModel(model);
            writer.flush();
            // PrintWriter swallows IOExceptions, so checkError is the only sign that a write
            // failed.
            if (writer.checkError())
            {
                throw new IOException("cannot write " + (file != null ? file : "standard output"));
            }
        }
        catch (Exception e)
        {
            // InterruptedException from writeModel is wrapped like any other failure.
            throw new InvocationTargetException(e);
        }
        finally
        {
            // Runs on failure too, so the output file is not left open.
            if (writer != null)
            {
                writer.close();
                writer = null;
            }
        }

        // Reached only after a successful write. NodeFactory.find does not create a node, so a
        // file that no node is open on is left alone.
        Node node = file != null ? NodeFactory.find(file) : null;
        if (node != null)
        {
            try
            {
                node.revert();
            }
            catch (IOException e)
            {
                throw new InvocationTargetException(e);
            }
        }
    }

    /**
     * Writes an indented line of markup as is.
     */
    protected void writeLine(String text)
    {
        writeIndent();
        writer.print(text);
        newline();
    }

    protected void writeCommentLine(String text)
    {
        // "--" may not appear inside an XML comment, so "a--b" is written as "a- -b". A null text
        // writes "null".
        writeLine("<!-- " + String.valueOf(text).replace("--", "- -") + " -->");
    }

    protected void writeBeginTag(String name)
    {
        writeBeginTag(name, null, false, true);
    }

    /**
     * Writes a begin tag on an indented line. The attributes are name and value pairs; a pair with
     * a null value is left out. An empty tag is closed at once; otherwise the depth goes up until
     * the matching {@link #writeEndTag}. Wrap ends the line after the tag.
     */
    protected void writeBeginTag(String name, String[] attributes, boolean empty, boolean wrap)
    {
        writeIndent();
        writer.print('<');
        writer.print(name);
        if (attributes != null)
        {
            // A trailing name without a value is ignored: {"id", "1", "x"} writes only id="1".
            for (int i = 0; i + 1 < attributes.length; i += 2)
            {
                if (attributes[i + 1] != null)
                {
                    writer.print(' ');
                    writer.print(attributes[i]);
                    writer.print("=\"");
                    writeEscaped(attributes[i + 1], true);
                    writer.print('"');
                }
            }
        }
        writer.print(empty ? "/>" : ">");
        if (wrap)
        {
            newline();
        }
        // An empty tag has no end tag, so the depth stays the same.
        if (!empty)
        {
            depth++;
        }
    }

    protected void writeEndTag(String name)
    {
        writeEndTag(name, true);
    }

    private void writeEndTag(String name, boolean indent)
    {
        // The depth is lowered before indenting, so the end tag lines up with its begin tag.
        depth--;
        if (indent)
        {
            writeIndent();
        }
        writer.print("</");
        writer.print(name);
        writer.print('>');
        newline();
    }

    protected void writeTextElement(String name, Object value)
    {
        writeTextElement(name, null, value);
    }

    /**
     * Writes an element holding the value's text on one line; a null or empty value gives an empty
     * element.
     */
    protected void writeTextElement(String name, String[] attributes, Object value)
    {
        // String.valueOf is used, so an Integer 5 is written as "5".
        String text = value != null ? String.valueOf(value) : "";
        if (text.isEmpty())
        {
            writeBeginTag(name, attributes, true, true);
        }
        else
        {
            // No line break and no indent before the end tag, so the text has no added whitespace:
            // <a>x</a>.
            writeBeginTag(name, attributes, false, false);
            writeEscaped(text, false);
            writeEndTag(name, false);
        }
    }

    private void writeEscaped(String text, boolean attribute)
    {
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '&':
                    writer.print("&amp;");
                    break;
                case '<':
                    writer.print("&lt;");
                    break;
                case '>':
                    writer.print("&gt;");
                    break;
                case '"':
                    // In text a quote needs no escape; in an attribute it would end the value.
                    writer.print(attribute ? "&quot;" : "\"");
                    break;
                case '\n':
                case '\r':
                case '\t':
                    // XML parsers turn a literal line break or tab in an attribute value into a
                    // space, so it is written as a reference; '\n' becomes "&#10;".
                    writer.print(attribute ? "&#" + (int) c + ";" : String.valueOf(c));
                    break;
                default:
                    writer.print(c);
                    break;
            }
        }
    }

    /**
     * indent and undent must pair, as begin and end tags do. A negative depth writes no indent.
     */
    protected void indent()
    {
        depth++;
    }

    protected void undent()
    {
        depth--;
    }

    protected void newline()
    {
        if (lineBreakSequence == null)
        {
            // Looked up at the first line break and kept for the life of the reporter.
            lineBreakSequence = Ide.getEnvironOptions().getLineBreakSequence();
        }
        writer.print(lineBreakSequence);
    }

    private void writeIndent()
    {
        for (int i = depth * INDENT; i > 0; i--)
        {
            writer.print(' ');
        }
    }

    /**
     * Standard output that is flushed, not closed, when the report ends.
     */
    private static class StandardOutputStream
        extends PrintStream
    {
        StandardOutputStream()
        {
            // No autoflush; output is flushed at close.
            super(System.out, false);
        }

        @Override
        public void close()
        {
            flush();
        }
    }
}
