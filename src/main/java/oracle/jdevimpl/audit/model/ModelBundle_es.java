/*
 * Supplies the Spanish texts for the audit model's labels and summaries. ResourceBundle.getBundle
 * loads this ListResourceBundle for an es locale by matching the suffix on the class name. Lookups
 * go through the contents table, and any key absent from it is resolved by the parent bundle in
 * the fallback chain.
 */
package oracle.jdevimpl.audit.model;

import java.util.ListResourceBundle;

public class ModelBundle_es extends ListResourceBundle
{
  /**
   * Kept as a public no-argument constructor because getBundle instantiates bundle classes through
   * it by reflection.
   */
  public ModelBundle_es()
  {
  }

  public Object[][] getContents()
  {
    // The same static array is returned on every call, and ListResourceBundle turns it into a key
    // map when a key is first requested.
    return contents;
  }

  /**
   * Twelve key/text rows, with each key a String; a null key here would make that first lookup
   * throw.
   */
  static final Object[][] contents = 
  {
    { "directory.label", "Directorios"},
    { "directory.summary", "Directorios (incluidos directorios de paquetes Java)"},
    { "project.label", "Proyectos (.jpr)"},
    { "project.summary", "Archivo de proyecto de JDeveloper (.jpr)"},
    { "root.label", "Todas las Aplicaciones"},
    { "root.summary", "Raíz de todos los archivos de espacio de trabajo de la aplicación JDeveloper abiertos"},
    { "workspace.label", "Aplicaciones (.jws)"},
    { "workspace.summary", "Archivos de la aplicación de JDeveloper (.jws)"},
    { "unauditable.label", "Archivos No Auditables"},
    { "unauditable.summary", "Archivos de cualquier tipo con un tamaño superior al tamaño de archivo máximo definido en las preferencias de auditoría"},
    { "pending.label", "Archivo Pendiente"},
    { "pending.summary", "Se está creando un archivo"},
  };

  /**
   * Key names repeated as constants for callers; each must match its row in contents character for
   * character, or lookups through it fall back past this bundle.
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
