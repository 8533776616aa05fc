/*
 * Holds the audit log page's texts as key and value pairs and gives static access to them.
 * getBundle looks the bundle up once, get reads one text by its key, and format fills the numbered
 * placeholders of a text.
 */
package oracle.jdevimpl.audit.log;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Text resources for the audit log page; the contents are the default, English, texts, and locale
 * variants supply the same keys.
 */
public class LogBundle extends ListResourceBundle {

  /**
   * Set on the first getBundle call and reused afterwards, so a later change of the default locale
   * does not select another bundle.
   */
  private static ResourceBundle instance;

  /**
   * The bundle is looked up lazily and then cached for the default locale at first use.
   */
  public static final ResourceBundle getBundle() {
    if (instance == null) {
      // The base name is this class's own, so the lookup returns this bundle or a locale variant
      // of it for the default locale.
      instance = ResourceBundle.getBundle("oracle.jdevimpl.audit.log.LogBundle");
    }
    return instance;
  }

  public static String get(String key) {
    // An unknown key makes getString throw MissingResourceException rather than return null.
    return getBundle().getString(key);
  }

  public static String format(String key, Object... arguments) {
    // Placeholders are filled by position: format("export.default-title", "Demo") gives "Audit
    // Results for Demo".
    return MessageFormat.format(get(key), arguments);
  }

  @Override public Object[][] getContents() {
    // Returns the shared array itself, not a copy.
    return contents;
  }

  /**
   * An ampersand marks the mnemonic letter in the label that follows it.
   */
  final static Object[][] contents = {
    { "export.dialog.title", "Export Audit Results" },
    { "export.default-title", "Audit Results for {0}" },
    { "configure-hierarchy.tree.label", "Show Sources by &Type:" },
    { "configure-hierarchy.close.tip", "Close (Apply Changes)" },
    { "configure-hierarchy.containers.label", "Audit Core Types" },
    { "configure-hierarchy.containers.tip",
      "Applications (workspaces) and projects, directories and files that cannot be audited." },
    { "configure-hierarchy.empty-hierarchy.label", "Show Sources W&ithout Issues" },
    { "refresh.label", "Refresh" },
    { "cancel.label", "Cancel" },
    { "filter.tip", "Filter issues by severity or suppression status" },
    { "search.tip", "Filter issues by file name or path, Java package, or message content." },
    { "show-errors.label", "Show &Errors" },
    { "show-warnings.label", "Show &Warnings" },
    { "show-incompletes.label", "Show &Incompletes" },
    { "show-advisories.label", "Show &Advisories" },
    { "show-hierarchy.label", "Show Source &Hierarchy" },
    { "configure-hierarchy.label", "&Configure Source Hierarchy" },
    { "show-suppressions.label", "Show &Suppressed Issues" },
    { "refresh.locations-changed.title", "Refresh Locations Changed" },
    { "refresh.locations-changed.message",
      "The type of the files changed or they were removed from the project. Run the original Audit command again." },
    { "refresh.exception.title", "Refresh Unexpected Exception" },
    { "refresh.exception.message", "Unexpected exception during refresh: {0}" },
    { "search.name.label", "File Name" },
    { "search.path.label", "File Path" },
    { "search.package.label", "Package" },
    { "search.message.label", "Message" },
  };
}
