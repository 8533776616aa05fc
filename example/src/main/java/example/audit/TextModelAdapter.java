/*
 * Presents one text file to the audit as a two-level tree: a Document root whose children are Line
 * constructs cut from the file's text buffer by its line map. getRootImplementation rebuilds the
 * tree on each call, getContainedConstructs walks from the document to its lines, and the
 * location, label and summary methods map constructs back to buffer ranges and display text. Each
 * line keeps its absolute start offset, so locations and edits can address the buffer directly.
 */
package example.audit;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.TextFileModelAdapter;

/**
 * The model of one text file: its root construct is a {@link Document}, which contains one
 * {@link Line} per line. Constructs are built afresh from the buffer in each read transaction.
 */
public class TextModelAdapter
    extends TextFileModelAdapter
{
    /** The root construct: the whole file. */
    public static class Document
    {
        /**
         * Holds the list it is given as is, in line order.
         */
        private final List<Line> lines;

        Document(List<Line> lines)
        {
            this.lines = lines;
        }

        public List<Line> getLines()
        {
            return lines;
        }
    }

    /** A line, without its terminator. */
    public static class Line
    {
        /**
         * Counted from 1, so it can differ from the line map index by one.
         */
        private final int number;
        /**
         * The start offset of the line in the whole buffer, not in its document.
         */
        private final int offset;
        private final String text;

        Line(int number, int offset, String text)
        {
            this.number = number;
            this.offset = offset;
            this.text = text;
        }

        /** @return the line number, from 1 */
        public int getNumber()
        {
            return number;
        }

        public int getOffset()
        {
            return offset;
        }

        public String getText()
        {
            return text;
        }
    }

    public TextModelAdapter(ModelFactory factory, ModelType type, ContainerModelAdapter workspace,
                            ContainerModelAdapter project, ContainerModelAdapter directory, Node node, URL url)
    {
        super(factory, type, workspace, project, directory, node, url);
    }

    @Override
    public Object getRootImplementation()
    {
        TextBuffer buffer = getTextBuffer();
        LineMap map = buffer.getLineMap();
        List<Line> lines = new ArrayList<>();
        // The line count is read again on each pass; the buffer is only read here.
        for (int i = 0; i < map.getLineCount(); i++)
        {
            int start = map.getLineStartOffset(i);
            // The range from the line's start to its end offset may include the terminator.
            String text = buffer.getString(start, map.getLineEndOffset(i) - start);
            // Strips one trailing "\n" or "\r\n"; a lone "\r" terminator would stay in the text.
            text = text.replaceAll("\r?\n$", "");
            if (i < map.getLineCount() - 1 || !text.isEmpty())
            {
                lines.add(new Line(i + 1, start, text));
            }
        }
        return new Document(lines);
    }

    @Override
    public Iterator getContainedConstructs(Object parent)
    {
        // Only a document has children; lines and any other object are leaves.
        return parent instanceof Document ? ((Document) parent).getLines().iterator()
                                          : Collections.emptyIterator();
    }

    @Override
    public Location[] getElementLocations(Element element)
    {
        // Only the file's own node maps to a location, the whole file; any other element gives
        // null.
        return element == getNode() ? new Location[] { getLocation() } : null;
    }

    @Override
    public Location getLocation(Object construct)
    {
        if (construct instanceof Line)
        {
            Line line = (Line) construct;
            // The range covers the line's text without its terminator.
            return getLocation(line.getOffset(), line.getText().length());
        }
        return construct instanceof Document ? getLocation() : null;
    }

    @Override
    public Object getLabel(Object construct)
    {
        // A line is labelled with its own text; the document and any other construct with the
        // file's short label.
        return construct instanceof Line ? ((Line) construct).getText() : getShortLabel();
    }

    @Override
    public Object getSummary(Object construct)
    {
        return getLabel(construct);
    }

    @Override
    public Icon getIcon(Object construct)
    {
        return null;
    }
}
