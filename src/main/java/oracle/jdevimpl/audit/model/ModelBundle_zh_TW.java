/*
 * Traditional Chinese texts for the audit model's labels and summaries as a ListResourceBundle.
 * For a zh_TW locale, ResourceBundle.getBundle tries this class before a zh bundle and the base
 * name. Any key that is not in contents is resolved further along that chain.
 */
package oracle.jdevimpl.audit.model;

import java.util.ListResourceBundle;

public class ModelBundle_zh_TW extends ListResourceBundle
{
  /**
   * Kept public and argument-free so that getBundle can create the class by reflection.
   */
  public ModelBundle_zh_TW()
  {
  }

  public Object[][] getContents()
  {
    // Returns the shared static table, which ListResourceBundle turns into a key map on the first
    // lookup.
    return contents;
  }

  /**
   * Twelve rows of String key and Chinese value, in label/summary pairs.
   */
  static final Object[][] contents = 
  {
    { "directory.label", "目錄"},
    { "directory.summary", "目錄 (包括 Java 套裝程式目錄)"},
    { "project.label", "專案 (.jpr)"},
    { "project.summary", "JDeveloper 專案 (.jpr) 檔案"},
    { "root.label", "所有應用程式"},
    { "root.summary", "所有開啟之 JDeveloper 應用程式工作區檔案的根目錄"},
    { "workspace.label", "應用程式 (.jws)"},
    { "workspace.summary", "JDeveloper 應用程式檔案 (.jws)"},
    { "unauditable.label", "無法稽核的檔案"},
    { "unauditable.summary", "大小超過「稽核偏好設定」中「檔案大小上限」的所有類型檔案"},
    { "pending.label", "擱置中檔案"},
    { "pending.summary", "檔案正在建立中"},
  };

  /**
   * Each constant must match a key in contents exactly. Because the values are inlined at compile
   * time, callers need recompiling whenever a key changes.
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
