package oracle.jdeveloper.audit.transform;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.undo.UndoableEdit;

import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.Workspace;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.TextFileModelAdapter;
import oracle.jdeveloper.audit.service.Violation;

/**
 * A {@link TransformContext} for {@link TextFileModelAdapter}s that collects
 * edits and a selection for the model.
 *
 * @see TextTransformAdapter
 */
public class TextTransformContext extends TransformContext {
  
  /**
   * Filled in addEdit order and handed as a whole to the command in
   * TextTransformAdapter.endTransform.
   */
  private List<UndoableEdit> edits = new ArrayList<UndoableEdit>();

  /**
   * Constructs a new {@link TextTransformContext} based on the specified
   * arguments.
   * 
   * @param adapter
   *          the {@link TransformAdapter} associated with this
   *          {@link TextTransformContext}
   * @param shape
   *          the access shape of this {@link TransformContext}
   * @param transform
   *          the parent {@link Transform} for this {@link TextFileModelAdapter}
   * @param violation
   *          the parent {@link Violation}
   * @param location
   *          the target {@link Location}
   * @param pendingLocation
   *          the pending location for this model
   * @param pendingProject
   *          the pending {@link Project}
   * @param pendingWorkspace
   *          the pending {@link Workspace}
   */
  protected TextTransformContext(TransformAdapter adapter,
                                 TransformContext.Shape shape,
                                 Transform transform,
                                 Violation violation,
                                 Location location,
                                 URL pendingLocation,
                                 Project pendingProject,
                                 Workspace pendingWorkspace) {
    super(adapter, shape, transform, violation, location, pendingLocation, pendingProject, pendingWorkspace);
  }

  /**
   * Constructs a new write {@link TextTransformContext} based on the specified
   * arguments.
   * 
   * @param adapter
   *          the {@link TextTransformAdapter} associated with this
   *          {@link TextTransformContext}
   * @param transform
   *          the parent {@link Transform} for this {@link TextFileModelAdapter}
   * @param violation
   *          the parent {@link Violation}
   * @param location
   *          the target {@link Location}
   */
  public TextTransformContext(TextTransformAdapter adapter,
                              Transform transform,
                              Violation violation,
                              Location location) {
    // Always the WRITE shape, with no pending location, project or workspace.
    super(adapter, TransformContext.Shape.WRITE, transform,
          violation, location, null, null, null);
  }

  /**
   * Restricts this context to text file models, which the cast in getModel relies on.
   */
  public Collection<Class<? extends ModelAdapter>> getModelAdapterTypes() {
    return Collections.singletonList(TextFileModelAdapter.class);
  }

  @Override
  public TextTransformAdapter getAdapter() {
    // Safe only when the context was built with a TextTransformAdapter. The public constructor
    // guarantees this.
    return (TextTransformAdapter)super.getAdapter();
  }
  
  @Override
  public TextFileModelAdapter getModel() {
    return (TextFileModelAdapter)super.getModel();
  }
  
  /**
   * Returns the {@link TextNode} for this {@link TextTransformContext} 
   * 
   * @return the {@link TextNode} for this {@link TextTransformContext}
   * @see #getNode()
   */
  public TextNode getTextNode() {
    // The cast goes through Object so it compiles whatever type getNode declares. A node that is
    // not a TextNode throws ClassCastException.
    return (TextNode)(Object)getNode();
  }

  /**
   * Returns the {@link TextBuffer} of the model of this
   * {@link TextTransformContext}.
   *
   * @return the {@link TextBuffer} for the {@link TextTransformContext}
   */
  public TextBuffer getBuffer() {
    // Read from the model on every call, never cached.
    return getModel().getTextBuffer();
  }

  /**
   * Adds an edit to this {@link TextTransformContext}, which will be
   * applied by the {@link TextTransformAdapter} when the transform ends.
   *
   * @param edit the {@link UndoableEdit} to add
   */
  public void addEdit(UndoableEdit edit) {
    this.edits.add(edit);
  }

  /**
   * Sets the selection to an empty region at the specified
   * <code>offset</code>.
   *
   * @see #setSelection(Location)
   */
  public void setSelection(int offset) {
    // For example, offset 12 gives an empty selection at 12.
    setSelection(offset, offset);
  }

  /**
   * Sets the selection to correspond to the specified <code>offset</code> and
   * <code>endOffset</code>
   * 
   * @see #setSelection(Location)
   */
  public void setSelection(int offset, int endOffset) {
    // The length is endOffset minus offset, so offset 10 and endOffset 15 select 5 characters.
    // endOffset must not be less than offset.
    setSelection(getModel().getLocation(offset, endOffset - offset));
  }

  /**
   * Sets the selection to the specified {@link Location}.
   *
   * @param location a {@link Location} to select
   */
  public void setSelection(Location location) {
    // The selection is held by the adapter rather than this context, and
    // TextTransformAdapter.endTransform passes it on to the command.
    getAdapter().setSelection(location, 0, 0);
  }
  
  // to be applied to buffer
  List<UndoableEdit> getEdits() {
    // Package-private and live. The adapter reads this list directly when the transform ends.
    return this.edits;
  }
  
}
