/*
 * Holds the French texts for the audit model's labels and summaries as a ListResourceBundle.
 * ResourceBundle.getBundle picks it for an fr locale from the class-name suffix and reads entries
 * from contents. A key that is not listed here is resolved in the parent bundle further along the
 * chain.
 */
package oracle.jdevimpl.audit.model;

import java.util.ListResourceBundle;

public class ModelBundle_fr extends ListResourceBundle
{
  /**
   * Public and argument-free so that getBundle can construct the bundle reflectively.
   */
  public ModelBundle_fr()
  {
  }

  public Object[][] getContents()
  {
    // Returns the shared static table directly, and ListResourceBundle reads it once, lazily, to
    // build its lookup map.
    return contents;
  }

  /**
   * Twelve rows of String key and French value, in label/summary pairs for six kinds of entry.
   */
  static final Object[][] contents = 
  {
    { "directory.label", "Répertoires"},
    { "directory.summary", "Répertoires (y compris les répertoires de package Java)"},
    { "project.label", "Projets (.jpr)"},
    { "project.summary", "Fichier de projet JDeveloper (.jpr)"},
    { "root.label", "Toutes les applications"},
    { "root.summary", "Racine de tous les fichiers d'espace de travail d'application JDeveloper ouverts"},
    { "workspace.label", "Applications (.jws)"},
    { "workspace.summary", "Fichiers d'application JDeveloper (.jws)"},
    { "unauditable.label", "Fichiers impossibles à auditer"},
    { "unauditable.summary", "Fichiers de tout type supérieurs à la taille de fichier maximale dans les préférences d'audit"},
    { "pending.label", "Fichier en suspens"},
    { "pending.summary", "Fichier en cours de création"},
  };

  /**
   * Each constant duplicates one key from contents and must stay identical to it. Callers compile
   * the literal value in, so changing a key means recompiling them.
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
