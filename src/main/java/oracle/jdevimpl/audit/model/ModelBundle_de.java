/*
 * Serves the German label and summary texts for the audit model as a ListResourceBundle.
 * ResourceBundle.getBundle chooses it for a de locale because of the class-name suffix. Each
 * lookup reads the contents table, and a key that is not in the table is looked up in the parent
 * bundle of the chain.
 */
package oracle.jdevimpl.audit.model;

import java.util.ListResourceBundle;

public class ModelBundle_de extends ListResourceBundle
{
  /**
   * Must stay public and take no arguments, because getBundle creates the bundle reflectively
   * through this constructor.
   */
  public ModelBundle_de()
  {
  }

  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy, and ListResourceBundle builds its key map from
    // it on the first lookup.
    return contents;
  }

  /**
   * Twelve rows, each a String key followed by its German text, with the keys paired as label and
   * summary.
   */
  static final Object[][] contents = 
  {
    { "directory.label", "Verzeichnisse"},
    { "directory.summary", "Verzeichnisse (einschließlich Java-Paketverzeichnisse)"},
    { "project.label", "Projekte (.jpr)"},
    { "project.summary", "JDeveloper-Projektdatei (.jpr)"},
    { "root.label", "Alle Anwendungen"},
    { "root.summary", "Root für alle geöffneten Workspace-Dateien für JDeveloper-Anwendungen"},
    { "workspace.label", "Anwendungen (.jws)"},
    { "workspace.summary", "JDeveloper-Anwendungsdateien (.jws)"},
    { "unauditable.label", "Nicht mit Audit prüfbare Dateien"},
    { "unauditable.summary", "Dateien jedes Dateityps, die größer sind als die in den Audit-Voreinstellungen festgelegte maximale Dateigröße"},
    { "pending.label", "Ausstehende Datei"},
    { "pending.summary", "Datei wird erstellt"},
  };

  /**
   * These values must equal the keys in contents exactly. Being compile-time constants, they are
   * inlined into callers, so a key change also needs those callers recompiled.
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
