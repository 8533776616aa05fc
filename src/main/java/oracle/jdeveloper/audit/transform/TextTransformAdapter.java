/*
 * Applies a context's text edits to its buffer as one undoable IDE command, holding the buffer's
 * write lock for the whole transaction. beginTransform must come before endTransform or
 * cancelTransform. It takes the write lock, checks that the buffer did not change while waiting,
 * and creates the command. endTransform passes the collected edits and selection to the command
 * processor. Both ways out call clearTransaction, which releases the lock. The command and buffer
 * fields hold a single transaction at a time.
 */
package oracle.jdeveloper.audit.transform;

import java.net.URL;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.swing.undo.UndoableEdit;

import oracle.ide.ceditor.UndoableEditCommand;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.TextFileModelAdapter;
import oracle.jdeveloper.audit.service.Violation;

/**
 * A {@link TransformAdapter} for {@link TextTransformContext}s that applies
 * the {@link UndoableEdit}s collected for {@link TextFileModelAdapter}s
 * through an {@link UndoableEditCommand}.
 */
public class TextTransformAdapter extends TransformAdapter {

  /**
   * Non-null only between a successful beginTransform and the matching end or cancel. getBuffer
   * and endTransform use it to tell whether a transaction is open.
   */
  private UndoableEditCommand command;
  /**
   * Set before the write lock is taken and cleared once the lock is released or could not be
   * taken.
   */
  private TextBuffer buffer;

  @Override
  protected TransformContext createContext(TransformContext.Shape shape,
                                           Transform transform,
                                           Violation violation,
                                           Location location,
                                           URL pending,
                                           Project pendingProject,
                                           Workspace pendingWorkspace) {
    return new TextTransformContext(this, shape, transform, violation, location, pending, pendingProject, pendingWorkspace);
  }

  // start the transaction for context.getModel().getUrl()
  public void beginTransform(TransformContext context) {
    TextFileModelAdapter model = (TextFileModelAdapter)context.getModel();
    this.buffer = model.getTextBuffer();
    // The id is read while the read lock is still held. Once the write lock is obtained, any
    // change made in between by another writer shows up as a different id.
    int cid = buffer.getChangeId(); // capture for comparison after locking
    // The read lock is released while waiting for the write lock and taken again afterwards, so
    // the caller still holds read access when this method returns or throws.
    model.endRead();
    boolean interrupted = false;
    boolean locked = false;
    try {
      buffer.writeLockInterruptibly();
      locked = true;
    }
    catch (InterruptedException e) {
      interrupted = true;
    }
    finally {
      // Re-taking the read lock is retried until it succeeds, even after interruptions. Any
      // interrupt seen is then re-asserted on the thread so that it is not lost.
      while (true) {
        try {
          model.beginRead();
          break;
        }
        catch (InterruptedException e) {
          interrupted = true;
        }
      }
      if (interrupted) Thread.currentThread().interrupt();
    }
    // The lock was never obtained, so there is nothing to unlock. Only the buffer field is
    // cleared, without calling clearTransaction.
    if (!locked) {
      this.buffer = null;
      throw new CancellationException("interrupted while waiting for the write lock");
    }
    boolean succeeded = false;
    try {
      // For example, if id 5 was captured and another edit moved the buffer to 6 before the lock
      // arrived, the transform is rejected as expired.
      if (cid != buffer.getChangeId()) // check expiration
        throw new ExpiredTextBufferException(getClass(), model.getUrl());
      this.command = createUndoableEditCommand((TextTransformContext)context);
      succeeded = true;
    }
    finally {
      // If the buffer expired or creating the command failed, the write lock is released and the
      // fields are cleared.
      if (!succeeded) clearTransaction();
    }
  }

  /**
   * Creates a new {@link UndoableEditCommand} for the
   * {@link TextTransformContext}.
   * 
   * @param context
   *          the {@link TextTransformContext}
   */
  protected UndoableEditCommand createUndoableEditCommand(TextTransformContext context) {
    // Labels the command with the transform's label bound to this context's variation. It targets
    // the context's text node, project and workspace.
    return new UndoableEditCommand(context.getTransform().boundLabel(context), context.getTextNode(),
                                   context.getProject(), context.getWorkspace());
  }

  /**
   * Returns the {@link TextBuffer} for this {@link TextTransformAdapter}.
   * 
   * @return the {@link TextBuffer} for this {@link TextTransformAdapter}
   * @throws IllegalStateException
   *           if no transaction is in progress
   */
  protected TextBuffer getBuffer() {
    // Tests command rather than buffer, because buffer is assigned before the write lock is
    // obtained.
    if (this.command == null) throw new IllegalStateException("no transaction in progress");
    return this.buffer;
  }

  // apply the collected edits through the command
  public void endTransform(TransformContext context)
    throws Exception {
    if (this.command == null) throw new IllegalStateException("no transaction in progress");
    List<UndoableEdit> edits = ((TextTransformContext)context).getEdits();
    // With no edits, no command is invoked, but the transaction is still cleared and the lock
    // released.
    if (!edits.isEmpty()) {
      this.command.addEdits(edits);
      // This is the selection recorded through the adapter, which
      // TextTransformContext.setSelection feeds. It is handed to the command as a URL, offset and
      // length.
      Location selection = getSelection();
      if (selection != null)
        this.command.setSelection(selection.getModel().getUrl(), selection.getOffset(), selection.getLength());
      CommandProcessor.getInstance().invoke(this.command);
    }
    clearTransaction();
  }

  public void cancelTransform(TransformContext context)
    throws Exception {
    clearTransaction();
  }

  private void clearTransaction() {
    this.command = null;
    this.buffer.writeUnlock();
    this.buffer = null;
  }

}
