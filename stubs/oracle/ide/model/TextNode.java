// Stand-in for the host IDE's oracle.ide.model.TextNode: a node whose content is the file's text in a TextBuffer.
package oracle.ide.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.ReadWriteLock;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;

/**
 * A text file node. The buffer is loaded (UTF-8) the first time it or the node's lock is needed;
 * the node's lock is the buffer's lock.
 */
public class TextNode extends Node
{
    private final TextBufferTracker tracker = new TextBufferTracker();
    private TextBuffer buffer;

    public TextNode(URL url)
    {
        super(url);
    }

    /** Returns the buffer, loading it from the file the first time. */
    private synchronized TextBuffer buffer()
    {
        if (buffer == null)
        {
            String text = "";
            try
            {
                text = readFile();
            }
            catch (IOException e)
            {
                // a missing or unreadable file gives an empty buffer
            }
            buffer = new TextBuffer(text);
            buffer.addTextBufferListener(tracker);
        }
        return buffer;
    }

    private String readFile() throws IOException
    {
        URL url = getURL();
        if (url == null || !URLFileSystem.isRegularFile(url))
        {
            return "";
        }
        try (InputStream in = URLFileSystem.openInputStream(url))
        {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    TextBufferTracker tracker()
    {
        return tracker;
    }

    @Override
    ReadWriteLock nodeLock()
    {
        return buffer().getReadWriteLock();
    }

    @Override
    protected void openImpl() throws IOException
    {
        buffer();
    }

    /** Opens the node if needed and returns its buffer. */
    public TextBuffer acquireTextBuffer()
    {
        try
        {
            open();
        }
        catch (IOException e)
        {
            // the buffer stays empty
        }
        return buffer();
    }

    /** Ends a use begun by an acquire; the buffer stays loaded as long as the node. */
    public void releaseTextBuffer()
    {
    }

    public TextBuffer acquireTextBufferOrThrow() throws IOException
    {
        open();
        return buffer();
    }

    public TextBuffer acquireTextBufferInterruptibly() throws IOException, InterruptedException
    {
        if (Thread.interrupted())
        {
            throw new InterruptedException();
        }
        return acquireTextBufferOrThrow();
    }

    public void addTextBufferListener(TextBufferListener listener)
    {
        buffer().addTextBufferListener(listener);
    }

    public void removeTextBufferListener(TextBufferListener listener)
    {
        TextBuffer b;
        synchronized (this)
        {
            b = buffer;
        }
        if (b != null)
        {
            b.removeTextBufferListener(listener);
        }
    }

    /** A description of the buffer's edit state, for diagnostics. */
    public synchronized String getUndoStateString()
    {
        return buffer == null ? "not loaded"
                              : "change " + buffer.getChangeId() + (buffer.isModified() ? ", modified" : "");
    }

    @Override
    public synchronized boolean isDirty()
    {
        return buffer != null && buffer.isModified();
    }

    /** Writes the buffer to the file if it changed or the file does not exist yet. */
    @Override
    protected void saveImpl() throws IOException
    {
        TextBuffer b = buffer();
        if (!b.isModified() && URLFileSystem.exists(getURL()))
        {
            return;
        }
        String text;
        b.readLock();
        try
        {
            text = b.getString(0, b.getLength());
        }
        finally
        {
            b.readUnlock();
        }
        try (OutputStream out = URLFileSystem.openOutputStream(getURL()))
        {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        b.setModified(false);
    }

    /** Replaces the buffer's text by the file's. */
    @Override
    protected void revertImpl() throws IOException
    {
        String text = readFile();
        TextBuffer b = buffer();
        b.writeLock();
        try
        {
            if (!text.equals(b.getString(0, b.getLength())))
            {
                b.remove(0, b.getLength());
                b.insert(0, text.toCharArray());
            }
            b.setModified(false);
        }
        finally
        {
            b.writeUnlock();
        }
    }
}
