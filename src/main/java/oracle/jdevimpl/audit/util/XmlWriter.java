package oracle.jdevimpl.audit.util;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.bali.xml.util.XmlNameUtils;
import oracle.ide.Ide;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;

/**
 * Simple class to generate well-formed XML.
 */
public class XmlWriter {

    /**
     * Number of spaces of indentation per element depth.
     */
    private int                    indent       = 2;

    /**
     * Use a buffered writer as we're going to be outputting line-by-line.
     */
    private java.io.BufferedWriter writer;

    /**
     * Used for tracking what we are currently outputting.
     */
    private static enum State {
        /**
         * INLINE means no new line before the begin tag. The other three states mark how far the
         * element's tag output has gone, and each is added only once.
         */
        INLINE, BEGIN_TAG_BEGUN, BEGIN_TAG_ENDED, END_TAG_ENDED
    };

    private class Element {

        Element(String name, boolean empty) {
            XmlNameUtils.validateName(name);
            this.name = name;
            if (empty) {
                states.add(State.INLINE);
            }
        }

        /**
         * Element name.
         */
        private String                  name;

        private EnumSet<State> states = EnumSet.noneOf(State.class);

        /**
         * List of attributes already added to tag. Null means none.
         */
        private Map<String, Object> attributes;

        /**
         * Line count when begin tag began; used to decide whether the end tag goes on a new line.
         */
        private int                     beginTagLineCount;

        /**
         * Begin tag construction.
         *
         * @throws IOException
         */
        private void beginTagBegin() throws IOException {
            // EnumSet.add returns false if the state is already there, so the begin tag is written
            // only once.
            if ( !states.add(State.BEGIN_TAG_BEGUN)) {
                return;
            }
            if ( !states.contains(State.INLINE)) {
                writeNewLine();
            }
            // The line count at the start of the begin tag. It is used later to decide whether the
            // end tag needs its own line.
            beginTagLineCount = lineCount;
            writer.write('<');
            writer.write(name);
            if (attributes != null) {
                for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                    writer.write(' ');
                    writer.write(entry.getKey());
                    writer.write("=\"");
                    // Attribute values escape '&', '<' and '"'. Values that are null are written
                    // as "null".
                    final String text = String.valueOf(entry.getValue());
                    for (int i = 0; i < text.length(); i++) {
                        final char c = text.charAt(i);
                        switch (c) {

                        case '&':
                            writer.write("&amp;");
                            break;

                        case '<':
                            writer.write("&lt;");
                            break;

                        case '\"':
                            writer.write("&quot;");
                            break;

                        default:
                            writer.write(c);
                            break;
                        }
                    }
                    writer.write('\"');
                }
            }
        }

        /**
         * End of begin tag.
         *
         * @throws IOException
         */
        private void beginTagEnd() throws IOException {
            beginTagBegin();
            if ( !states.add(State.BEGIN_TAG_ENDED)) {
                return;
            }
            writer.write('>');
        }

        /**
         * End of element.
         *
         * @throws IOException
         */
        private void endTag() throws IOException {
            beginTagBegin();
            if ( !states.add(State.END_TAG_ENDED)) {
                return;
            }
            // If nothing ended the begin tag, the element has no content and is closed as "/>".
            if (states.add(State.BEGIN_TAG_ENDED)) {

                // Output empty body

                writer.write("/>");
            }
            else {

                // Element has a body.

                if (lineCount > beginTagLineCount) {
                    writeNewLine();
                }
                writer.write("</");
                writer.write(name);
                writer.write('>');
            }
        }

        /**
         * Adds an attribute to the element. No processing takes place until the begin tag is either closed explicitly or
         * implicitly.
         *
         * @param name
         * @param value
         */
        public void addAttribute(String name, Object value) {
            XmlNameUtils.validateName(name);
            if (attributes == null) {
                // A LinkedHashMap keeps attributes in the order they were added. Adding the same
                // name again replaces its value but keeps its first position.
                attributes = new LinkedHashMap<String, Object>();
            }
            attributes.put(name, value);
        }

        /**
         * Marks a state as reached.
         *
         * @param state
         */
        public void setState(State state) {
            states.add(state);
        }
    }

    /**
     * Stack of elements for tracking {@link #writeElementBegin(String)} and {@link #writeElementEnd(String)} calls.
     */
    private Deque<Element> stack = new ArrayDeque<Element>();

    /**
     * Line-break sequence, read from the IDE options on first use.
     */
    public String     lineBreakSequence;

    /**
     * Number of lines output.
     */
    public int         lineCount;

    /**
     * Construct.
     *
     * @param url
     * @param encoding
     * @param standalone
     * @throws IOException
     */
    public XmlWriter(URL url, String encoding, boolean standalone) throws IOException {
        // The stream is opened and the XML declaration is written at once. Nothing before the
        // declaration writes a new line.
        writer = new BufferedWriter(new OutputStreamWriter(URLFileSystem.openOutputStream(url), encoding));
        writer.write("<?xml version=\"1.0\" encoding=\"");
        writer.write(encoding);
        writer.write("\" standalone=\"");
        writer.write( standalone ? "yes" : "no" );
        writer.write("\"?>");
    }

    /**
     * Construct with default values.
     *
     * @param url
     * @throws IOException
     */
    public XmlWriter(URL url) throws IOException {
        this(url, IdeUtil.getIdeIanaEncoding(), true);
    }

    /**
     * Close associated output stream
     * @throws IOException
     */
    public void close() throws IOException {
        writeNewLine();
        writer.close();
    }

    /**
     * Write a text element with no attributes
     *
     * @param name
     * @param content
     * @throws IOException
     */
    public void writeTextElement(String name, Object...content) throws IOException {
        writeElementBegin(name);
        writeText(content);
        writeElementEnd(name);
    }

    /**
     * Write an empty element.
     *
     * @param name
     * @throws IOException
     */
    public void writeEmptyElement(String name) throws IOException {
        writeElementBegin(name, true);
        writeElementEnd(name);
    }

    /**
     * Begins an element on a new, indented line.
     *
     * @param name
     * @throws IOException
     */
    public void writeElementBegin(String name) throws IOException {
        writeElementBegin(name, false);
    }

    /**
     * Begins an element, optionally inline (no new line before begin tag).
     *
     * @param name
     * @throws IOException
     */
    private void writeElementBegin(String name, boolean empty) throws IOException {
        if ( !stack.isEmpty()) {
            // Starting a child closes the parent's begin tag. After that, writeAttribute no longer
            // affects the parent.
            stack.peek().beginTagEnd();
        }
        // The element is validated and pushed here, but nothing is written until its begin tag is
        // ended or its text or end tag arrives.
        stack.push(new Element(name, empty));
    }

    /**
     * Writes an attribute as part of the write element opening tag, lazy action.
     *
     * @param name
     * @param value
     */
    public void writeAttribute(String name, Object value) {
        if (stack.isEmpty()) {
            throw new IllegalArgumentException("not writing element");
        }
        // Applies only to the innermost open element, and only until its begin tag is written.
        stack.peek().addAttribute(name, value);
    }

    /**
     * Writes text as element content. Automatically escapes the text.
     *
     * @param content
     * @throws IOException
     */
    public void writeText(Object...content) throws IOException {
        if (stack.isEmpty()) {
            throw new IllegalArgumentException("not writing element");
        }
        if (content == null) {
            return;
        }
        for (Object object : content) {
            // Null items are skipped. If every item is null, the begin tag stays open and the
            // element can still end as "/>".
            if (object == null) {
                continue;
            }
            stack.peek().beginTagEnd();
            final String text = String.valueOf(object);
            for (int i = 0; i < text.length(); i++) {
                final char c = text.charAt(i);
                switch (c) {

                case '&':
                    writer.write("&amp;");
                    break;

                case '<':
                    writer.write("&lt;");
                    break;

                default:
                    writer.write(c);
                    break;
                }
            }
        }
    }

    /**
     * Guarded end element, where the name of match-checking is done.
     *
     * @param name
     * @throws IOException
     */
    public void writeElementEnd(String name) throws IOException {
        if (stack.isEmpty()) {
            throw new IllegalArgumentException("not writing element");
        }
        final Element element = stack.peek();
        if ( !name.equals(element.name)) {
            throw new IllegalArgumentException("name \"" + name + "\" conflicts with matching begin element name \""
                    + element.name + "\"");
        }
        element.endTag();
        // The element is popped only after its end tag is written, so any new line during endTag
        // is indented at the element's own depth.
        stack.pop();
    }

    /**
     * Write a new-line and indentation (depending upon the indent amount and element depth).
     *
     * @throws IOException
     */
    public void writeNewLine() throws IOException {
        if (lineBreakSequence == null) {
            lineBreakSequence = Ide.getEnvironOptions().getLineBreakSequence();
        }
        writer.write(lineBreakSequence);
        lineCount++;
        // Indents by (depth - 1) * indent spaces. The element being opened is already on the stack
        // when its begin tag is written, so top-level elements get no indent.
        for (int i = 0; i < (stack.size() - 1) * indent; i++) {
            writer.write(' ');
        }
    }
}
