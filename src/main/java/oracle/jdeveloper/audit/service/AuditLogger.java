package oracle.jdeveloper.audit.service;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdevimpl.audit.util.Strings;

/**
 * A logger for audit messages and exceptions, named "oracle.ide.audit".
 */
public class AuditLogger {
  /**
   * The logger's name.
   */
  public static final String NAME = new String("oracle.ide.audit");

  /**
   * Get the logger.
   * @return the logger
   */
  public static Logger getLogger() {
    return LOGGER;
  }

  /**
   * Log a severe error with a parameterized message.
   * @param message the message
   * @param arguments the parameters or null; if last is a throwable, then the
   * log record is changed to track the throwable
   */
  public static void error(String message, Object... arguments) {
    LogRecord record = new LogRecord(Level.SEVERE, message);
    if (arguments != null) {
      int length = arguments.length;
      if (length > 0) {
        record.setParameters(arguments);
        // Only the last argument is checked; a throwable elsewhere stays a plain parameter and is
        // not attached as the thrown cause.
        Object lastArgument = arguments[length - 1];
        if (lastArgument instanceof Throwable) {
          record.setThrown((Throwable) lastArgument);
        }
      }
    }
    LOGGER.log(record);
  }

  /**
   * Log a severe error with a throwable and a parameterized message.
   * @param thrown the throwable
   * @param message the message
   * @param arguments the parameters or null
   */
  public static void error(Throwable thrown, String message,
                           Object... arguments) {
    log(Level.SEVERE, thrown, message, arguments);
  }

  /**
   * Log a warning with a parameterized message.
   * @param message the message
   * @param arguments the parameters or null
   */
  public static void warning(String message, Object... arguments) {
    LOGGER.log(Level.WARNING, message, arguments);
  }

  /**
   * Log an informational parameterized message.
   * @param message the message
   * @param arguments the parameters or null
   */
  public static void informational(String message, Object... arguments) {
    LOGGER.log(Level.INFO, message, arguments);
  }

  /**
   * Log a parameterized message.
   * @param level the level
   * @param message the message
   * @param arguments the parameters
   */
  public static void log(Level level, String message, Object... arguments) {
    LOGGER.log(level, message, arguments);
  }

  /**
   * Log a parameterized message with an optional throwable.
   * @param level the level
   * @param thrown the throwable or null
   * @param message the message
   * @param arguments the parameters or null
   */
  public static void log(Level level, Throwable thrown, String message,
                         Object... arguments) {
    LogRecord record = new LogRecord(level, message);

    if (thrown != null) {
      record.setThrown(thrown);
    }

    // An empty argument array is not set, so the record keeps null parameters.
    if (arguments != null && arguments.length > 0) {
      record.setParameters(arguments);
    }

    LOGGER.log(record);
  }

  /**
   * Log an exception context that includes the workspace, project, file and
   * source of the model or location.
   *
   * @param thrown the throwable
   * @param what the kind of context
   * @param who the object whose class threw, or null
   * @param context the context name
   * @param model the model or null
   * @param location the location or null
   * @param detail additional detail lines
   */
  public static void log(Throwable thrown, String what, Object who,
    String context, ModelAdapter model, Location location, Object... detail)
  {
    String workspace = "<workspace unavailable>";
    String project = "<project unavailable>";
    String file = "< file unavailable>";
    String source = "<source unavailable>";

    // A location without a model still gives workspace, project and file through the location's
    // own model.
    if (model == null && location != null) {
      model = location.getModel();
    }

    if (model != null) {
      workspace = (model.getWorkspace() != null) ?
        model.getWorkspace().getLongLabel() : "<workspace null>";
      project = (model.getProject() != null) ?
        model.getProject().getLongLabel() : "<project null>";

      URL url = model.getUrl();
      file = (url != null) ?
        URLFileSystem.getPlatformPathName(url) : "< file null>";

      // No line or source lookup for virtual machine errors
      if (url != null && location != null &&
          !(thrown instanceof VirtualMachineError)) {
        // The line offset is zero-based, so one is added; offset mapping to line 0 prints ":1".
        file += ":" + (model.getLineOffset(location.getOffset()) + 1);

        // Limit the length of the logged source.
        final int maximumLength = 4000;
        // Caps the source at 4000 characters; a 10000-character location logs only its first 4000.
        int length = Math.min(location.getLength(), maximumLength);
        int offset = location.getOffset();

        // Trim trailing white space from the source.
        while (length > 0) {
          if (!Character.isWhitespace(
                 model.getCharacter(offset + length - 1))) {
            break;
          }
          --length;
        }

        // A null text keeps the "<source unavailable>" placeholder.
        String text = model.getText(offset, length);

        if (text != null) {
          source = text;
        }
      }
    }

    // Five fixed slots come first, then each detail; two details give seven arguments, placed at
    // indexes 5 and 6.
    Object[] arguments =
              new Object[5 + ((detail != null) ? detail.length : 0)];
    final String separator = "----------------";
    arguments[0] = workspace;
    arguments[1] = project;
    arguments[2] = file;
    arguments[3] = separator;
    arguments[4] = source;

    for (int i = 5; i < arguments.length; i++) {
      arguments[i] = detail[i - 5];
    }

    // Passes the five context slots plus details as the detail list of the four-slot overload, so
    // they become indexes 4 onward there.
    log(thrown, what, who, context, arguments);
  }

  /**
   * Log an exception context as a severe error.
   *
   * @param thrown the throwable
   * @param what the kind of context
   * @param who the object whose class threw, or null
   * @param context the context name
   * @param detail additional detail lines
   */
  public static void log(Throwable thrown, String what, Object who,
    String context, Object... detail)
  {
    StringBuilder message = new StringBuilder();
    Object[] arguments =
              new Object[4 + ((detail != null) ? detail.length : 0)];

    message.append("{0}");
    arguments[0] = Strings.capitalize(what);

    if (who != null) {
      // Index 1 stays null when who is null; the message then never refers to {1}.
      message.append(" {1} threw");
      arguments[1] = who.getClass().getName();
    }
    else {
      message.append(" handled");
    }

    message.append(" {2}:");
    arguments[2] = thrown.getClass().getName();
    message.append("\n#### {3} EXCEPTION CONTEXT BEGIN ").
      append("(stack trace follows)");
    // Upper-casing means context must not be null here, or this throws NullPointerException.
    arguments[3] = context.toUpperCase();

    for (int i = 4; i < arguments.length; i++) {
      // Each detail gets its own line placeholder; the first detail is {4}.
      message.append("\n{").append(i).append('}');
      arguments[i] = detail[i - 4];
    }

    message.append("\n#### {3} EXCEPTION CONTEXT END ").
      append("(stack trace follows)");
    // Always logged as SEVERE with the throwable attached.
    error(thrown, message.toString(), arguments);
  }

  private static final Logger LOGGER = Logger.getLogger(NAME);
}
