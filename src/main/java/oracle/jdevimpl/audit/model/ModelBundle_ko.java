/*
 * Korean texts for the audit model's labels and summaries in ListResourceBundle form.
 * ResourceBundle.getBundle chooses it for a ko locale by the class-name suffix. Any key missing
 * from contents falls back to the parent bundle of the chain.
 */
package oracle.jdevimpl.audit.model;

import java.util.ListResourceBundle;

public class ModelBundle_ko extends ListResourceBundle
{
  /**
   * Needs to stay a public no-argument constructor so that getBundle can instantiate the class
   * reflectively.
   */
  public ModelBundle_ko()
  {
  }

  public Object[][] getContents()
  {
    // The same static array is returned each time, and ListResourceBundle builds its lookup map
    // from it on first use.
    return contents;
  }

  /**
   * Twelve String keys with their Korean values, arranged as label/summary pairs.
   */
  static final Object[][] contents = 
  {
    { "directory.label", "디렉토리"},
    { "directory.summary", "디렉토리(Java 패키지 디렉토리 포함)"},
    { "project.label", "프로젝트(.jpr)"},
    { "project.summary", "JDeveloper 프로젝트(.jpr) 파일"},
    { "root.label", "모든 애플리케이션"},
    { "root.summary", "열려 있는 모든 JDeveloper 애플리케이션 작업 영역 파일의 루트"},
    { "workspace.label", "애플리케이션(.jws)"},
    { "workspace.summary", "JDeveloper 애플리케이션 파일(.jws)"},
    { "unauditable.label", "감사할 수 없는 파일"},
    { "unauditable.summary", "감사 환경설정에서 최대 파일 크기보다 큰 파일 유형"},
    { "pending.label", "보류 중인 파일"},
    { "pending.summary", "파일이 생성되고 있습니다."},
  };

  /**
   * These constants must match the keys in contents. Callers inline the values when compiled, so a
   * renamed key needs those callers rebuilt.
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
