/*
 * Japanese texts for the audit model's labels and summaries, exposed as a ListResourceBundle that
 * ResourceBundle.getBundle picks for a ja locale from the class-name suffix. Keys not found in
 * contents are resolved by the parent bundle along the chain.
 */
package oracle.jdevimpl.audit.model;

import java.util.ListResourceBundle;

public class ModelBundle_ja extends ListResourceBundle
{
  /**
   * Public with no arguments, because getBundle builds the bundle reflectively through this
   * constructor.
   */
  public ModelBundle_ja()
  {
  }

  public Object[][] getContents()
  {
    // Returns the static array as is, and ListResourceBundle reads it lazily into its key map.
    return contents;
  }

  /**
   * Twelve rows, each a String key then its Japanese value.
   */
  static final Object[][] contents = 
  {
    { "directory.label", "ディレクトリ"},
    { "directory.summary", "ディレクトリ(Javaパッケージ・ディレクトリを含む)"},
    { "project.label", "プロジェクト(.jpr)"},
    { "project.summary", "JDeveloperプロジェクト(.jpr)ファイル"},
    { "root.label", "すべてのアプリケーション"},
    { "root.summary", "すべての開いているJDeveloperアプリケーション・ワークスペース・ファイルのルート"},
    { "workspace.label", "アプリケーション(.jws)"},
    { "workspace.summary", "JDeveloperアプリケーション・ファイル(.jws)"},
    { "unauditable.label", "監査不能ファイル"},
    { "unauditable.summary", "監査プリファレンスの最大ファイル・サイズより大きい任意のタイプのファイル"},
    { "pending.label", "保留中ファイル"},
    { "pending.summary", "ファイルを作成中です"},
  };

  /**
   * Each constant must match its key in contents exactly. Being inlined at compile time, a change
   * to one requires recompiling its callers.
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
