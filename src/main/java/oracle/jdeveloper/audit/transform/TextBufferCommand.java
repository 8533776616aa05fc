package oracle.jdeveloper.audit.transform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.undo.UndoableEdit;

import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.javatools.buffer.TextBuffer;

/**
 * A {@link Command} that manages edits to a {@link TextBuffer}.  Edits are
 * sorted by location in <code>insert</code> order of the {@link TextBuffer},
 * allowing applications to insert edits in any order, and either from the
 * front to back of the buffer, or back to front.  Edits are applied in
 * decreasing order to preserve offsets from the original state of the buffer.
 */
public class TextBufferCommand extends Command {
  private TextBuffer buffer;
  /**
   * Kept sorted by compareTo. Set to null after the first doit.
   */
  private List edits = new ArrayList();
  /**
   * Null until the first doit. Afterwards, doit redoes it and undo undoes it.
   */
  private UndoableEdit undoableEdit;

  /**
   * Constructs a new {@link TextBufferCommand} with the given name and text
   * buffer.
   *
   * @param name a name to identify both the command itself, and the kind of
   * edits performed by it
   * @param buffer the {@link TextBuffer} to edit
   */
  public TextBufferCommand(String name, TextBuffer buffer) {
    super(Ide.findOrCreateCmdID(name),  0, name);
    this.buffer = buffer;
  }

  /**
   * Adds an edit that inserts characters into the buffer at the specified
   * position.
   *
   * @param offset where to insert the characters
   * @param text the characters to insert
   */
  public void insert(int offset, char[] text) {
    this.add(new Edit(offset, text));
  }

  /**
   * Adds an insertion edit that inserts characters into the buffer at
   * the specified position.
   *
   * @param offset where to insert the characters
   * @param text the characters to insert
   */
  public void insert(int offset, String text) {
    // A null text throws NullPointerException before anything is added.
    this.add(new Edit(offset, text.toCharArray()));
  }

  /**
   * Adds an edit removing characters from the buffer.
   *
   * @param offset the start of the region to remove
   * @param length the number of characters to remove
   */
  public void remove(int offset, int length) {
    this.add(new Edit(offset, length));
  }

  private void add(Edit edit) {
    // insert at the right spot to preserve buffer insert order
    int index = Collections.binarySearch(edits, edit);
    if (index >= 0)
      throw new IllegalArgumentException("edit " + edit + " conflicts with edit " + edits.get(index));
    // Converts the negative search result into its insertion point. For example, -3 means index 2.
    edits.add(-index - 1, edit);
  }

  public int doit()
    throws Exception {
    if (this.undoableEdit == null) {
      // The buffer edits from this first run are captured in one undoable edit, which later doit
      // and undo calls replay.
      this.buffer.beginEdit();
      // Applies edits from the highest offset down, so each edit still meets the offsets of the
      // original buffer. For example, with remove 3 at 10 and insert "ab" at 2, the removal still
      // hits 10.
      for (int i = edits.size(); i-- > 0;)
        ((Edit)edits.get(i)).apply(this.buffer);
      this.undoableEdit = buffer.endEdit();
      // let the edits get garbage-collected
      edits = null;
    }
    else
      this.undoableEdit.redo();
    return 0;
  }
  
  public int undo()
    throws Exception {
    // Undo is only possible after the first doit.
    if (this.undoableEdit == null)
      throw new IllegalStateException("no undoable edit created");
    this.undoableEdit.undo();
    return 0;
  }

  /**
   * A length of 0 marks an insertion. Any other length marks a removal.
   */
  private static class Edit
    implements Comparable {
    private final int offset, length;
    private final char[] text;
    
    public Edit(int offset, char[] text) {
      this.offset = offset;
      this.text = text;
      this.length = 0;
    }

    public Edit(int offset, int length) {
      this.offset = offset;
      this.length = length;
      this.text = null;
    }

    public void apply(TextBuffer buffer) {
      if (length == 0)
        buffer.insert(offset, text);
      else
        buffer.remove(offset, length);
    }
    
    public int compareTo(Object object) {
      Edit that = (Edit)object;
      // Orders by offset first. For example, an edit at 4 sorts before one at 9.
      int comparison = this.offset - that.offset;
      if (comparison == 0 & (this.length == 0) != (that.length == 0))
        // at the same offset, insertions sort before removals
        comparison = this.length - that.length;
      return comparison;
    }
    public boolean equals(Object object) {
      Edit that = (Edit)object;
      // Ignores text, matching compareTo's treatment of inserts at the same offset.
      return this.offset == that.offset & this.length == that.length;
    }
    public int hashCode() {
      return offset * 31 + length;
    }
  }

}
