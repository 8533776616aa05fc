/*
 * Provides the Italian texts for the audit model's labels and summaries through
 * ListResourceBundle. ResourceBundle.getBundle selects it for an it locale by the class-name
 * suffix. Entries come from contents, and a missing key is passed on to the parent bundle of the
 * lookup chain.
 */
package oracle.jdevimpl.audit.model;

import java.util.ListResourceBundle;

public class ModelBundle_it extends ListResourceBundle
{
  /**
   * getBundle instantiates this class reflectively, so the constructor has to remain public with
   * no parameters.
   */
  public ModelBundle_it()
  {
  }

  public Object[][] getContents()
  {
    // Returns the static array without copying it, and ListResourceBundle converts it into a key
    // map on the first request.
    return contents;
  }

  /**
   * Twelve String keys, each followed by its Italian text, grouped as label/summary pairs.
   */
  static final Object[][] contents = 
  {
    { "directory.label", "Directory"},
    { "directory.summary", "Directory (incluse directory dei package Java)"},
    { "project.label", "Progetti (.jpr)"},
    { "project.summary", "File di progetto JDeveloper (.jpr)"},
    { "root.label", "Tutte le applicazioni"},
    { "root.summary", "Radice di tutti i file dell'area di lavoro dell'applicazione JDeveloper"},
    { "workspace.label", "Applicazioni (.jws)"},
    { "workspace.summary", "File dell'applicazione JDeveloper (.jws)"},
    { "unauditable.label", "File che non possono essere sottoposti a audit"},
    { "unauditable.summary", "File di qualsiasi tipo più grandi rispetto al valore Dimensione massima file in Preferenze di audit"},
    { "pending.label", "File in sospeso"},
    { "pending.summary", "File in fase di creazione"},
  };

  /**
   * These constants must equal the keys in contents. As compile-time constants they are inlined
   * into calling classes, so those classes must be recompiled after any key change.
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
