/*
 * Simplified Chinese texts for the audit model's labels and summaries as a ListResourceBundle. For
 * a zh_CN locale, ResourceBundle.getBundle tries this class first, then a zh bundle, then the base
 * name. Keys missing from contents are resolved further along that parent chain.
 */
package oracle.jdevimpl.audit.model;

import java.util.ListResourceBundle;

public class ModelBundle_zh_CN extends ListResourceBundle
{
  /**
   * Must remain public with no arguments, because getBundle constructs the class reflectively.
   */
  public ModelBundle_zh_CN()
  {
  }

  public Object[][] getContents()
  {
    // Returns the static array uncopied, and ListResourceBundle reads it lazily into its key map.
    return contents;
  }

  /**
   * Twelve String keys, each followed by its Chinese text.
   */
  static final Object[][] contents = 
  {
    { "directory.label", "目录"},
    { "directory.summary", "目录 (包括 Java 程序包目录)"},
    { "project.label", "项目 (.jpr)"},
    { "project.summary", "JDeveloper 项目 (.jpr) 文件"},
    { "root.label", "所有应用程序"},
    { "root.summary", "所有打开的 JDeveloper 应用程序工作区文件的根"},
    { "workspace.label", "应用程序 (.jws)"},
    { "workspace.summary", "JDeveloper 应用程序文件 (.jws)"},
    { "unauditable.label", "不可审计的文件"},
    { "unauditable.summary", "大于在“审计首选项”中指定的“最大文件大小”的任意类型文件"},
    { "pending.label", "暂挂文件"},
    { "pending.summary", "正在创建文件"},
  };

  /**
   * These constants must equal the keys in contents. Their values are compiled into callers, so
   * any change requires recompiling those callers.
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
