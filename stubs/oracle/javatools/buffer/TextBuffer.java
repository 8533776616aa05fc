// Stand-in for the host library's oracle.javatools.buffer.TextBuffer: a file's text in memory with locks, change id and undoable edits.
package oracle.javatools.buffer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

/**
 * An editable text held in memory. Changes made between {@link #beginEdit()} and
 * {@link #endEdit()} are collected into one {@link UndoableEdit}; undo and redo take the write lock.
 */
public class TextBuffer implements ReadTextBuffer
{
    private final StringBuilder text;
    private final ReadWriteLock lock = new ReadWriteLock("TextBuffer");
    private final List<TextBufferListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int changeId;
    private volatile boolean modified;
    private LineMap lineMap;
    private CompoundEdit edit;
    private int editDepth;

    /**
     * Creates a buffer holding the given text (empty if null).
     */
    public TextBuffer(CharSequence initial)
    {
        text = new StringBuilder(initial == null ? "" : initial);
    }

    // ---- reading

    public synchronized int getLength()
    {
        return text.length();
    }

    /** Returns the character at offset, '\0' at or past the end. */
    public synchronized char getChar(int offset)
    {
        return offset >= text.length() ? '\0' : text.charAt(offset);
    }

    public synchronized String getString(int offset, int length)
    {
        return text.substring(offset, offset + length);
    }

    public synchronized LineMap getLineMap()
    {
        if (lineMap == null)
        {
            lineMap = new LineMap(text);
        }
        return lineMap;
    }

    /** Returns a number incremented on every change. */
    public int getChangeId()
    {
        return changeId;
    }

    public boolean isModified()
    {
        return modified;
    }

    /** Sets the modified flag, e.g. cleared once the text is saved. */
    public void setModified(boolean modified)
    {
        this.modified = modified;
    }

    // ---- locking

    /** The lock guarding this buffer. */
    public ReadWriteLock getReadWriteLock()
    {
        return lock;
    }

    public void readLock()
    {
        lock.readLock();
    }

    public void readUnlock()
    {
        lock.readUnlock();
    }

    public void writeLock()
    {
        lock.writeLock();
    }

    public void writeLockInterruptibly() throws InterruptedException
    {
        lock.writeLockInterruptibly();
    }

    public void writeUnlock()
    {
        lock.writeUnlock();
    }

    // ---- listeners

    public void addTextBufferListener(TextBufferListener listener)
    {
        listeners.add(listener);
    }

    public void removeTextBufferListener(TextBufferListener listener)
    {
        listeners.remove(listener);
    }

    // ---- editing

    /** Starts collecting changes into one undoable edit (may nest). */
    public void beginEdit()
    {
        synchronized (this)
        {
            if (editDepth++ > 0)
            {
                return;
            }
            edit = new CompoundEdit();
        }
        for (TextBufferListener listener : listeners)
        {
            listener.attributeUpdate(this, 6);
        }
    }

    /** Ends the outermost edit and returns the changes made since beginEdit as one edit. */
    public UndoableEdit endEdit()
    {
        CompoundEdit done;
        synchronized (this)
        {
            if (editDepth == 0)
            {
                throw new IllegalStateException("endEdit without beginEdit");
            }
            if (--editDepth > 0)
            {
                return null;
            }
            done = edit;
            edit = null;
            done.end();
        }
        for (TextBufferListener listener : listeners)
        {
            listener.attributeUpdate(this, 7);
        }
        return done;
    }

    public void insert(int offset, char[] chars)
    {
        doInsert(offset, chars, true);
    }

    public void remove(int offset, int count)
    {
        doRemove(offset, count, true);
    }

    private void doRemove(int offset, int count, boolean record)
    {
        char[] removed = new char[count];
        synchronized (this)
        {
            text.getChars(offset, offset + count, removed, 0);
            text.delete(offset, offset + count);
            changed(record ? new Change(offset, removed, false) : null);
        }
        for (TextBufferListener listener : listeners)
        {
            listener.removeUpdate(this, offset, count, removed);
        }
    }

    private void doInsert(int offset, char[] chars, boolean record)
    {
        synchronized (this)
        {
            text.insert(offset, chars);
            changed(record ? new Change(offset, chars.clone(), true) : null);
        }
        for (TextBufferListener listener : listeners)
        {
            listener.insertUpdate(this, offset, chars.length, chars);
        }
    }

    private void changed(Change change)
    {
        changeId++;
        modified = true;
        lineMap = null;
        if (change != null && edit != null)
        {
            edit.addEdit(change);
        }
    }

    /** One insertion or removal, undone and redone under the write lock. */
    private class Change extends AbstractUndoableEdit
    {
        private final int offset;
        private final char[] chars;
        private final boolean insertion;

        Change(int offset, char[] chars, boolean insertion)
        {
            this.offset = offset;
            this.chars = chars;
            this.insertion = insertion;
        }

        @Override
        public void undo()
        {
            super.undo();
            apply(!insertion);
        }

        @Override
        public void redo()
        {
            super.redo();
            apply(insertion);
        }

        private void apply(boolean insert)
        {
            writeLock();
            try
            {
                if (insert)
                {
                    doInsert(offset, chars, false);
                }
                else
                {
                    doRemove(offset, chars.length, false);
                }
            }
            finally
            {
                writeUnlock();
            }
        }
    }
}
