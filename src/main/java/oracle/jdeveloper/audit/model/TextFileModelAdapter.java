package oracle.jdeveloper.audit.model;

import java.io.IOException;
import java.net.URL;

import oracle.ide.ceditor.OffsetNavigationPoint;
import oracle.ide.model.Node;
import oracle.ide.model.TextBufferTracker;
import oracle.ide.model.TextNode;
import oracle.ide.navigation.NavigationPoint;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.ReadWriteLock;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.WriteLockRequestListener;
import oracle.javatools.util.Log;
import oracle.javatools.util.UnexpectedExceptionError;
import oracle.jdevimpl.audit.util.Strings;

public abstract class TextFileModelAdapter extends FileModelAdapter {
  /**
   * Creates a new instance for the file <code>node</code>.
   * @param factory the factory that created this model.
   * @param type the type of model to create
   * @param workspace workspace model
   * @param project project model containing the file
   * @param directory directory containing the file
   * @param node the file node to model
   * @param url the file URL to model
   */
  public TextFileModelAdapter(
    ModelFactory factory,
    ModelType type,
    ContainerModelAdapter workspace,
    ContainerModelAdapter project,
    ContainerModelAdapter directory,
    Node node,
    URL url) {
    super(factory, type, workspace, project, directory, node, url);
    assert node instanceof TextNode;
    tracker = TextBufferTracker.getTracker((TextNode) node);
    initialVersion = tracker.getVersion();
  }

  /**
   * Creates a new instance for the file <code>node</code>.
   * @param factory the factory that created this model.
   * @param type the type of model to create
   * @param workspace workspace model
   * @param project project model containing the file
   * @param directory directory containing the file
   * @param node the file node to model
   * @param url the file URL to model
   * @param primaryCollationString primary collation string of model node
   */
  public TextFileModelAdapter(
    ModelFactory factory,
    ModelType type,
    ContainerModelAdapter workspace,
    ContainerModelAdapter project,
    ContainerModelAdapter directory,
    Node node,
    URL url,
    String primaryCollationString) {
    super(factory, type, workspace, project, directory, node, url, primaryCollationString);
    assert node instanceof TextNode;
    tracker = TextBufferTracker.getTracker((TextNode) node);
    initialVersion = tracker.getVersion();
  }

  /**
   * Returns the modeled text file node.
   * @return the modeled text file node
   */
  public TextNode getTextNode() {
    return (TextNode) getNode();
  }

  @Override
  public boolean isModifiable() {
    return !getNode().isReadOnly();
  }

  @Override
  public boolean isModified() {
    return tracker.isModified(initialVersion);
  }

  @Override
  public boolean isModified(Location location) {
      // Integer.MAX_VALUE stands for an open-ended offset or length and is replaced by the buffer
      // length taken at the first read. If no read has happened yet, that length is still
      // Integer.MAX_VALUE.
      int offset = location.offset();
      if (offset == Integer.MAX_VALUE) {
          offset = initialLength;
      }
      int length = location.length();
      if (length == Integer.MAX_VALUE) {
          length = initialLength;
      }
      return tracker.isModified(offset, length, initialVersion);
  }

  @Override
  public int getInitialLength() {
      return initialLength;
  }

  /**
   * Version 0 means the buffer is unchanged since tracking began, so no version is stored. When
   * offset and length both fit in a short, a smaller short-based location is used. For example,
   * offset 40000 exceeds 32767 and needs an int location.
   */
  @Override
  public Location getLocation(int offset, int length) {
      // initial version: use unversioned locations
      int version = tracker.getVersion();
      if (version == 0) {
        if (offset <= Short.MAX_VALUE && length <= Short.MAX_VALUE) {
            return new TextLocationShort0(this,
                                         (short)offset, (short)length);
        }
        else {
            return new TextLocationInt0(this, offset, length);
        }
      }
      if (offset <= Short.MAX_VALUE && length <= Short.MAX_VALUE) {
        return new TextLocationShort(this,
                                     (short)offset, (short)length,
                                     version);
      }
      else {
        return new TextLocationInt(this, offset, length, version);
      }
  }

  /** Temporary used by methods which tracks offset and lengths. */
  private int[] offsetLength = new int[2];

  /**
   * Returns the change of length for the given (initial) offset and length.
   * @param offset the initial offset
   * @param length the initial length
   * @param version the initial version
   * @return the updated length minus the initial length
   */
  synchronized protected int getDeltaLength(int offset, int length, int version) {
    tracker.adjustOffsetLength(offset, length, version, offsetLength);
    return offsetLength[1] - length;
  }

  /**
   * Returns the change of offset for the given (initial) offset.
   * @param offset the initial offset
   * @param version the initial version
   * @return the updated offset minus the initial offset
   */
  synchronized protected int getDeltaOffset(int offset, int version) {
    tracker.adjustOffsetLength(offset, 0, version, offsetLength);
    return offsetLength[0] - offset;
  }

  @Override
  protected void acquireReadLock(WriteLockRequestListener listener)
                           throws InterruptedException {
      ReadWriteLock lock = getLock();
      // The read lock is taken before the listener is registered. If a write request is already
      // pending, the lock is released again and the read is abandoned, so a waiting writer is
      // never blocked by a new reader.
      lock.readLockInterruptibly();
      if (listener != null) {
          boolean writePending = lock.addWriteLockRequestListener(listener);
          if (writePending) {
              lock.removeWriteLockRequestListener(listener);
              lock.readUnlock();
              // finish own cancellation process
              throw new InterruptedException("self-cancellation: write lock request pending");
          }
      }
  }

  @Override
  public void verifyReadTransaction() {
      assert isReadLockHeld() : "no read lock held for " + this;
      assert buffer != null : "no read transaction active for " + this;
  }

  @Override
  protected void releaseReadLock(WriteLockRequestListener listener) {
    ReadWriteLock lock = getLock();
    if (listener != null) {
      lock.removeWriteLockRequestListener(listener);
    }
    lock.readUnlock();
  }

  @Override
  protected void beginReadHook() throws InterruptedException {
      // The buffer is acquired on every nested read, but only the outermost read stores it. Reads
      // are counted so the buffer reference is cleared only when the last one ends.
      try {
          TextBuffer buffer = getTextNode().acquireTextBufferInterruptibly();
          synchronized (this) {
              if (activeCount++ == 0) {
                  assert this.buffer == null;
                  this.buffer = buffer;
                  // The length is recorded once, at the first read transaction ever, and is never
                  // updated afterwards.
                  if (initialLength == Integer.MAX_VALUE) {
                      initialLength = buffer.getLength();
                  }
              }
          }
      }
      catch (IOException e) {
          throw new UnexpectedExceptionError(e);
      }
  }

  @Override
  protected void endReadHook() {
      synchronized (this) {
          if (--activeCount == 0) {
              buffer = null;
          }
      }
      getTextNode().releaseTextBuffer();
  }

  @Override
  public char getCharacter(int offset) {
      verifyReadTransaction();
      return buffer.getChar(offset);
  }

  @Override
  public int getColumnOffset(int offset) {
      verifyReadTransaction();
      LineMap map = buffer.getLineMap();
      assert buffer != null : "no read transaction active on " + this;
      return offset - map.getLineStartOffset(map.getLineFromOffset(offset));
  }

  @Override
  public Location getFocusLocation(Location location) {
      verifyReadTransaction();
      assert buffer != null : "no read transaction active on " + this;
      int offset = location.getOffset();
      int endOffset = location.getEndOffset();
      int line = buffer.getLineMap().getLineFromOffset(offset);
      int lineEndOffset = buffer.getLineMap().getLineEndOffset(line);
      // skip line terminator
      if (lineEndOffset > offset && buffer.getChar(lineEndOffset - 1) == '\n') {
          --lineEndOffset;
      }
      // A location that runs past its first line is cut to end on that line.
      if (lineEndOffset < endOffset) {
          location =
                  getLocation(offset, lineEndOffset - offset);
      }
      return location;
  }

  @Override
  public String getLine(int offset) {
      verifyReadTransaction();
      assert buffer != null : "no read transaction active on " + this;
      LineMap map = buffer.getLineMap();
      int line = map.getLineFromOffset(offset);
      int start = map.getLineStartOffset(line);
      int end = map.getLineEndOffset(line);
      return buffer.getString(start, end - start);
  }

  @Override
  public int getLineOffset(int offset) {
      verifyReadTransaction();
      assert buffer != null : "no read transaction active on " + this;
      return buffer.getLineMap().getLineFromOffset(offset);
  }

  @Override
  public Object getRootHook() {
      return getRootImplementation();
  }

  /**
   * Returns the object representing the root of the AST of this text file.
   * @return the object representing the root of the AST of this text file
   */
  public Object getRootImplementation() {
      throw new AbstractMethodError("Override TextFileModelAdapter.getRootHook()");
  }

  @Override
  public String getText(int offset, int length) {
      verifyReadTransaction();
      assert buffer != null : "no read transaction active on " + this;
      return buffer.getString(offset, length);
  }

  /**
   * Returns the modeled text buffer.
   * This method must be called in a read transaction.
   * @return the modeled text buffer.
   */
  public TextBuffer getTextBuffer() {
      verifyReadTransaction();
      return buffer;
  }

  @Override
  public boolean isNavigable(Location location) {
      if (location.getModel() != this) {
          throw new IllegalArgumentException("location.getModel() != this");//NON-NLS-1
      }
      return true;
  }

  @Override
  public NavigationPoint getNavigationPoint(Location location) {
      if (location.getModel() != this) {
          throw new IllegalArgumentException("location.getModel() != this");//NON-NLS-1
      }
      try {
          // If interrupted, the interrupt flag is restored and null is returned instead of a
          // navigation point.
          beginRead();
      }
      catch (InterruptedException exc) {
          Thread.currentThread().interrupt();
          return null;
      }
      try {
          int offset = Math.max(location.getOffset(), 0);
          int length = Math.max(location.getLength(), 0);
          // limit the length to the end of the first line
          LineMap map = buffer.getLineMap();
          int lengthToEOL =
                  map.getLineEndOffset(map.getLineFromOffset(offset)) - offset;
          // The length is cut at the end of the first line only when that leaves more than one
          // character. Negative offsets and lengths are clamped to 0 first.
          if (lengthToEOL > 1 && lengthToEOL < length) {
              length = lengthToEOL;
          }
          return new OffsetNavigationPoint(getIdeContext(), offset, length);
      }
      finally {
          endRead();
      }
  }

  @Override
  public synchronized void release() {
      LOG.trace("releasing {0}", this);
      if (buffer != null) {
          LOG.trace("read transaction still active on {0}", this);
      }
      super.release();
  }

  @Override
  public String contextDescription(Location location) {
      StringBuilder builder = new StringBuilder(location.toString());
      try {
          beginRead();
      }
      catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          return createModelAccessError(e).getMessage();
      }
      catch (ModelAccessError e) {
          return e.getMessage();
      }
      try {
          LineMap map = buffer.getLineMap();
          // Offsets are clamped to the buffer length. A negative or reversed range gets no
          // "[line,col:line,col)" suffix and is clamped to a valid empty range instead.
          int offset = Math.min(buffer.getLength(), location.getOffset());
          int endOffset = Math.min(buffer.getLength(), location.getEndOffset());
          int lastLine = map.getLineCount() - 1;
          int startLine;
          int endLine;
          if (offset < 0 || endOffset < offset) {
              offset = Math.max(0, offset);
              endOffset = Math.max(offset, endOffset);
              startLine = map.getLineFromOffset(offset);
              endLine = map.getLineFromOffset(endOffset);
          }
          else {
              startLine = map.getLineFromOffset(offset);
              endLine = map.getLineFromOffset(endOffset);
              int startColumn = offset - map.getLineStartOffset(startLine);
              int endColumn = endOffset - map.getLineStartOffset(endLine);
              builder.append(" [");//NON-NLS-1
              builder.append(startLine + 1);
              builder.append(",");//NON-NLS-1
              builder.append(startColumn);
              builder.append(":");//NON-NLS-1
              builder.append(endLine + 1);
              builder.append(",");//NON-NLS-1
              builder.append(endColumn);
              builder.append(")");//NON-NLS-1
          }
          // The excerpt shows one line before the range and up to two lines after it, limited to
          // the file. Example: a range on lines 5 to 6 (0-based) shows lines 4 to 8.
          int contextStartLine = Math.max(0, startLine - 1);
          int contextEndLine = Math.min(lastLine, endLine + 2);
          int contextLength = contextEndLine - contextStartLine + 1;
          int width = String.valueOf(contextEndLine + 1).length();
          for (int line = contextStartLine; line <= contextEndLine; ++line) {
              builder.append(Strings.LINE_SEPARATOR);
              // For an excerpt longer than 9 lines, the line after the first four is replaced with
              // "..." and output resumes two lines before the range ends. The loop increment then
              // advances the line past that point.
              if (line == (startLine + 3) && contextLength > 9) {
                  for (int i = 0; i < width; ++i) {
                      builder.append(' ');
                  }
                  builder.append("  ...");//NON-NLS-1
                  line = endLine - 2;
              }
              else {
                  String number = String.valueOf(line + 1);
                  for (int i = number.length(); i < width; ++i) {
                      builder.append(' ');
                  }
                  builder.append(number);
                  builder.append(": ");//NON-NLS-1
                  int start = map.getLineStartOffset(line);
                  int end = map.getLineEndOffset(line);
                  builder.append(buffer.getString(start, end - start));
                  // A trailing "\n", "\r\n" or lone "\r" is removed so each excerpt line sits on
                  // its own line-separator line. The last line of the file gets "[EOF]" appended.
                  int last = builder.length() - 1;
                  if (builder.charAt(last) == '\n') {
                      builder.setLength(last);
                      --last;
                  }
                  if (builder.charAt(last) == '\r') {
                      builder.setLength(last);
                  }
                  if (line == lastLine) {
                      builder.append("[EOF]");//NON-NLS-1
                  }
              }
          }
      }
      finally {
          endRead();
      }
      return builder.toString();
  }

  /** Location with respect to "versioned" text file. */
  private static class TextLocationInt extends LocationInt {
    /**
     * The stored offset and length refer to the buffer at the given version. The getters shift
     * them through the tracker to match the current text.
     */
    TextLocationInt(TextFileModelAdapter model, int offset, int length,
                    int version) {
        super(model, offset, length);
        this.version = version;
    }
    public int getOffset() {
        int offset = super.getOffset();
        return offset + ((TextFileModelAdapter) getModel()).getDeltaOffset(offset,
                                                                           version);
    }
    public int getLength() {
        int offset = super.getOffset();
        int length = super.getLength();
        return length + ((TextFileModelAdapter) getModel()).getDeltaLength(offset,
                                                                           length,
                                                                           version);
    }
    private int version;
  }

  /** Location with respect to "versioned" text file. */
  private static class TextLocationShort extends LocationShort {
    TextLocationShort(TextFileModelAdapter model,
                      short offset, short length, int version) {
        super(model, offset, length);
        this.version = version;
    }
    public int getOffset() {
        int offset = super.getOffset();
        return offset + ((TextFileModelAdapter) getModel()).getDeltaOffset(offset,
                                                                           version);
    }
    public int getLength() {
        int offset = super.getOffset();
        int length = super.getLength();
        return length + ((TextFileModelAdapter) getModel()).getDeltaLength(offset,
                                                                           length,
                                                                           version);
    }
    private int version;
  }

  /** Location with respect to unmodified text file. */
  private static class TextLocationInt0 extends LocationInt {
    TextLocationInt0(TextFileModelAdapter model, int offset, int length) {
        super(model, offset, length);
    }
    public int getOffset() {
        int offset = super.getOffset();
        return offset + ((TextFileModelAdapter) getModel()).getDeltaOffset(offset, 0);
    }
    public int getLength() {
        int offset = super.getOffset();
        int length = super.getLength();
        return length +
            ((TextFileModelAdapter) getModel()).getDeltaLength(offset, length, 0);
    }
  }

  /** Location with respect to unmodified text file. */
  private static class TextLocationShort0 extends LocationShort {
    TextLocationShort0(TextFileModelAdapter model, short offset, short length) {
        super(model, offset, length);
    }
    public int getOffset() {
        int offset = super.getOffset();
        return offset + ((TextFileModelAdapter) getModel()).getDeltaOffset(offset, 0);
    }
    public int getLength() {
        int offset = super.getOffset();
        int length = super.getLength();
        return length +
            ((TextFileModelAdapter) getModel()).getDeltaLength(offset, length, 0);
    }
  }


  /** Modification tracker of the text node. */
  private TextBufferTracker tracker;

  /** The text buffer version when this model was created. */
  private int initialVersion;

  /** Buffer length at the first read transaction. */
  private int initialLength = Integer.MAX_VALUE;

  /** Non-null while a read transaction is active. */
  private volatile TextBuffer buffer;
  private int activeCount;

  private static final Log LOG = new Log("buffer");//NON-NLS-1
}
