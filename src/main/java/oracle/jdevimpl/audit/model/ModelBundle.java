/*
 * Supplies the audit model's English labels and summaries as a list resource bundle, with static
 * helpers that look them up by key. The bundle is loaded through ResourceBundle.getBundle on first
 * use and cached in a static field; get throws MissingResourceException for an unknown key, and
 * format runs the looked-up pattern through MessageFormat.
 */
package oracle.jdevimpl.audit.model;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class ModelBundle
  extends ListResourceBundle {
  /**
   * Null until the first getBundle call stores the loaded bundle.
   */
  private static ResourceBundle instance;
  public static final ResourceBundle getBundle() {
    if(instance == null)
      instance = ResourceBundle.getBundle("oracle.jdevimpl.audit.model.ModelBundle");
    return instance;
  }
  public static String get(String key) {
    return getBundle().getString(key);
  }
  public static String res(String key) {
    return get(key);
  }
  /**
   * Placeholders such as {0} in the pattern are filled from arguments in order; none of the
   * entries listed here contain any.
   */
  public static String format(String key, Object... arguments) {
    return MessageFormat.format(get(key), arguments);
  }
  public Object[][] getContents() {
    return contents;
  }
  
  /**
   * Each row is a key followed by its text; the keys must match the String constants below for
   * lookups through get to find them.
   */
  static final Object [][] contents = new Object[][] {
      { "directory.label", "Directories" },
      { "directory.summary", "Directories (including Java package directories)" },
      { "project.label", "Projects (.jpr)" },
      { "project.summary", "JDeveloper project (.jpr) file" },
      { "root.label", "All Applications" },
      { "root.summary", "Root of all open JDeveloper application workspace files" },
      { "workspace.label", "Applications (.jws)" },
      { "workspace.summary", "JDeveloper application files (.jws)" },
      { "unauditable.label", "Unauditable Files" },
      { "unauditable.summary", "Files of any type larger than Maximum File Size in Audit Preferences" },
      { "pending.label", "Pending File" },
      { "pending.summary", "A file being created" } 
    };
  /**
   * Callers pass these constants to get or format.
   */
  public static final String DIRECTORY_LABEL = "directory.label";
  public static final String DIRECTORY_SUMMARY = "directory.summary";
  public static final String PROJECT_LABEL = "project.label";
  public static final String PROJECT_SUMMARY = "project.summary";
  public static final String ROOT_LABEL = "root.label";
  public static final String ROOT_SUMMARY = "root.summary";
  public static final String WORKSPACE_LABEL = "workspace.label";
  public static final String WORKSPACE_SUMMARY = "workspace.summary";
  public static final String UNAUDITABLE_LABEL = "unauditable.label";
  public static final String UNAUDITABLE_SUMMARY = "unauditable.summary";
  public static final String PENDING_LABEL = "pending.label";
  public static final String PENDING_SUMMARY = "pending.summary";
  
  
}
