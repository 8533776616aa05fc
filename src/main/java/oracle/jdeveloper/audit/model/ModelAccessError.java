/*
 * Unchecked error raised when a model cannot be accessed. Each constructor builds its message
 * through message(), which probes the file system and the model's node before it falls back to the
 * cause, context or reason the caller supplied. The detail values are stored as given and play no
 * part in the message.
 */
package oracle.jdeveloper.audit.model;

import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.audit.analyzer.AuditContext;

/**
 * Error thrown if a model cannot be accessed.
 */
public class ModelAccessError extends RuntimeException
 {
  private final ModelAdapter model;
  /**
   * Extra values from the thrower, kept for callers of getDetail.
   */
  private final Object[] detail;

  ModelAccessError(ModelAdapter model, String message, Object... detail)
   {
    // The reason text is used only when none of the file-system checks in message() matches first.
    super(message(model, null, null, message));
    this.model = model;
    this.detail = detail;
   }

  ModelAccessError(ModelAdapter model, Throwable cause, Object... detail)
   {
    // The cause feeds into the message and is also chained as the exception's cause.
    super(message(model, cause, null, null), cause);
    this.model = model;
    this.detail = detail;
   }

  ModelAccessError(ModelAdapter model, AuditContext context, Object... detail)
   {
    // The context only selects the location message; nothing from it appears in the text.
    super(message(model, null, context, null));
    this.model = model;
    this.detail = detail;
   }

  public ModelAdapter getModel()
   {
    return model;
   }

  public Object[] getDetail()
   {
    return detail;
   }

  /**
   * The checks run in a fixed order, and the first one that matches decides the message.
   */
  private static String message(ModelAdapter model, Throwable exception, AuditContext context, String reason)
   {
    URL modelUrl = model.getUrl();
    String modelName = URLFileSystem.getFileName(modelUrl);

    // An interrupt is reported before any file-system probing.
    if (exception instanceof InterruptedException)
     return ModelBundle.format("interrupted.message", modelName);

    Node node = model.getNode();
    if (node != null)
     { // the node may have been renamed
      URL nodeUrl = node.getURL();
      // If the node's URL differs from the model's, the node was renamed, and the message names
      // both files.
      if (!URLFileSystem.equals(modelUrl, nodeUrl))
        return ModelBundle.format("renamed.message", modelName, URLFileSystem.getFileName(nodeUrl));
     }

    // neither a file nor a directory
    if (!URLFileSystem.isRegularFile(modelUrl) && !URLFileSystem.isDirectory(modelUrl))
     {
      // still listed in the parent directory?
      URL parent = URLFileSystem.getParent(modelUrl);
      // The parent listing may be null, and the loop is guarded for that case.
      URL[] children = URLFileSystem.list(parent);
      if (children != null)
        for (URL child : children)
          if (URLFileSystem.equals(modelUrl, child))
            return ModelBundle.format("broken.message", modelName);
      // A URL that is neither a file nor a directory and is not listed in its parent is treated as
      // deleted; if it is still listed, it counts as broken.
      return ModelBundle.format("deleted.message", modelName);
     }
    if (!URLFileSystem.canRead(modelUrl))
      return ModelBundle.format("noread.message", modelName);

    // didn't find anything specific:
    if (exception != null)
      return ModelBundle.format("exception.message", modelName, exception);

    if (context != null)
      return ModelBundle.format("location.message", modelName);

    // A reason string is reported under the same message key as a cause.
    if (reason != null)
      return ModelBundle.format("exception.message", modelName, reason);

    return ModelBundle.format("unknown.message", modelName);
   }

 }
