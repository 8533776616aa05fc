/*
 * Supplies the default English text for the Audit preferences page as a ListResourceBundle, and
 * gives static helpers that look up and format its strings. getBundle loads the bundle by this
 * class's own name through ResourceBundle.getBundle, which picks a locale variant such as the
 * German one when one matches the default locale. It caches the result in a static field for later
 * calls. get and res return a key's string, and format fills {0}-style placeholders with
 * MessageFormat.
 */
package oracle.jdevimpl.audit.preferences;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class PreferencesBundle extends ListResourceBundle {

  /**
   * Cached on first use by getBundle; all later lookups reuse this instance.
   */
  private static ResourceBundle instance;

  /**
   * Loads lazily on the first call. The bundle's locale is fixed by the default locale at that
   * moment, because the cached instance is returned from then on.
   */
  public static final ResourceBundle getBundle() {
    if (instance == null) {
      instance = ResourceBundle.getBundle("oracle.jdevimpl.audit.preferences.PreferencesBundle");
    }
    return instance;
  }

  public static String get(String key) {
    // ResourceBundle.getString throws MissingResourceException for a key that neither this bundle
    // nor its parents define.
    return getBundle().getString(key);
  }

  public static String res(String key) {
    // The same lookup as get; the panel calls this name.
    return get(key);
  }

  public static String format(String key, Object... arguments) {
    // For example, format("load-extensions.exception.label", t) puts t's string form in place of
    // {0}, giving "Load Audit Extensions failed: " followed by that text.
    return MessageFormat.format(get(key), arguments);
  }

  @Override public Object[][] getContents() {
    return contents;
  }

  /**
   * Key and value pairs returned by getContents. Each key must match the constants below and the
   * keys used by callers, or lookups fail.
   */
  final static Object[][] contents = {
    { "edit-profiles.label", "&Manage Profiles..." },
    { "maximum-file-size.label", "Maximum File &Size:" },
    { "maximum-file-size.tip", "Size of largest file to audit" },
    { "audit-while-editing.label", "Code &Assist" },
    { "audit-while-editing.tip",
      "Analyze files in editor for issues and code assists selected by Code Assist Profile" },
    { "editor-profile.label", "Code Assist &Profile:" },
    { "editor-profile.tip", "Profile to use for editor background analysis" },
    { "editor-delay.label", "&Delay After Edit:" },
    { "editor-delay.tip", "Number of milliseconds to delay before auditing after an edit" },
    { "show-code-assistance-in-gutter.label", "Show Code Assist Icons in &Gutter" },
    { "show-code-assistance-in-gutter.tip",
      "Show code assistance buttons (lightbulbs) in editor gutter" },
    { "audit-during-compile.label", "Audit During &Compile" },
    { "audit-during-compile.tip",
      "Analyze files compiled or copied by build system for issues selected by Compile Profile" },
    { "compile-profile.label", "C&ompile Profile:" },
    { "compile-profile.tip", "Profile to use for Audit During Compile" },
    { "use-javac.label", "Use &javac" },
    { "use-javac.tip", "Disable to fall back to the legacy JOT parser" },
    { "load-extensions.label", "&Load Audit Extensions" },
    { "load-extensions.tip",
      "(Development mode only) Fully load extensions which have registered rules, metrics, categories, or analyzers with Audit"
    },
    { "load-extensions.progress.label", "Load Audit Extensions In Progress" },
    { "load-extensions.done.label", "Audit Extensions Loaded" },
    { "load-extensions.exception.label", "Load Audit Extensions failed: {0}" },
};

      /**
       * Key names for callers; each value must equal a key in contents.
       */
      public static final String EDIT_PROFILES_LABEL="edit-profiles.label";
      public static final String MAXIMUM_FILE_SIZE_LABEL="maximum-file-size.label";
      public static final String MAXIMUM_FILE_SIZE_TIP="maximum-file-size.tip";
      public static final String AUDIT_WHILE_EDITING_LABEL="audit-while-editing.label";
      public static final String AUDIT_WHILE_EDITING_TIP="audit-while-editing.tip";
      public static final String EDITOR_PROFILE_LABEL="editor-profile.label";
      public static final String EDITOR_PROFILE_TIP="editor-profile.tip";
      public static final String EDITOR_DELAY_LABEL="editor-delay.label";
      public static final String EDITOR_DELAY_TIP="editor-delay.tip";
      public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_LABEL="show-code-assistance-in-gutter.label";
      public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_TIP="show-code-assistance-in-gutter.tip";
      public static final String AUDIT_DURING_COMPILE_LABEL="audit-during-compile.label";
      public static final String AUDIT_DURING_COMPILE_TIP="audit-during-compile.tip";
      public static final String COMPILE_PROFILE_LABEL="compile-profile.label";
      public static final String COMPILE_PROFILE_TIP="compile-profile.tip";
      public static final String USE_JAVAC_LABEL="use-javac.label";
      public static final String USE_JAVAC_TIP="use-javac.tip";
      public static final String LOAD_EXTENSIONS_LABEL="load-extensions.label";
      public static final String LOAD_EXTENSIONS_TIP="load-extensions.tip";
      public static final String LOAD_EXTENSIONS_PROGRESS_LABEL="load-extensions.progress.label";
      public static final String LOAD_EXTENSIONS_DONE_LABEL="load-extensions.done.label";
      public static final String LOAD_EXTENSIONS_EXCEPTION_LABEL="load-extensions.exception.label";
}
