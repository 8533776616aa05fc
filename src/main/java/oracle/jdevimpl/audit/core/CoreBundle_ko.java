/*
 * Supplies Korean texts for the audit core's keys through ListResourceBundle, loaded by
 * ResourceBundle.getBundle for a Korean locale and base name
 * oracle.jdevimpl.audit.core.CoreBundle. The contents table holds the key-to-text pairs that
 * getContents returns, and the constants below give callers the same key strings.
 */
package oracle.jdevimpl.audit.core;

import java.util.ListResourceBundle;

public class CoreBundle_ko extends ListResourceBundle
{
  /**
   * Returns the static array without copying it; ListResourceBundle builds this bundle's lookup
   * from its rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Quotation marks here are Java-escaped double quotes, which MessageFormat passes through
   * unchanged, unlike doubled apostrophes that it folds to one; for x, a and b,
   * resolution-failed-root-2 yields "x"이(가) 해결되지 않았지만 "a.x" 또는 "b.x"이(가) 해결할 것입니다.
   */
  static final Object[][] contents = 
  {
    {"metric.severity.label", "중요도"},
    {"metric.severity.description", "이 위반에 지정된 중요도입니다."},
    
    {"metric.issues.label", "문제"},
    {"metric.issues.description", "문제 수입니다."},
    
    {"metric.visible-issues.label", "표시되는 문제"},
    {"metric.visible-issues.description", "표시되는 문제 수입니다."},
    
    {"metric.threshold.label", "임계값(&T)"},
    
    {"rule.default-transform-name.label", "기본 수정(&U)"},
    {"rule.severity.label", "중요도(&V)"},
    {"rule.style.label", "스타일(&Y)"},
    {"rule.messages.label", "메시지(&M)"},
    
    {"default.transform.none.label", "없음"},
    
    {"phase.background.label", "추가 백그라운드 분석 실행 중"},
    
    {"resolution-failed-root-0", "\"{0}\"이(가) 해결되지 않았습니다."},
    {"resolution-failed-root-1", "\"{0}\"이(가) 해결되지 않았지만 \"{1}.{0}\"이(가) 해결할 것입니다."},
    {"resolution-failed-root-2", "\"{0}\"이(가) 해결되지 않았지만 \"{1}.{0}\" 또는 \"{2}.{0}\"이(가) 해결할 것입니다."},
    {"resolution-failed-root-3", "\"{0}\"이(가) 해결되지 않았지만 \"{1}.{0}\", \"{2}.{0}\" 또는 \"{3}.{0}\"이(가) 해결할 것입니다."},
    {"resolution-failed-issue", "\"issue.{0}\"이(가) 해결되지 않음: {1} 규칙으로 정의된 변형 또는 매개변수 \"{0}\"이(가) 없습니다."},
    
    {"bad.install.title", "부적합한 설치"},
    {"bad.install.message",
      "{0}의 이 설치에 중요 파일이 누락되었습니다.\n\n" +
      "재설치하십시오.\n\n"},
    {"bad.install.button.label", "{0} 종료"} 
  };

  /**
   * Each constant must match its contents key exactly, since getString looks the text up by that
   * string.
   */
  public static final String METRIC_SEVERITY_LABEL = "metric.severity.label";
  public static final String METRIC_SEVERITY_DESCRIPTION = "metric.severity.description";
  public static final String METRIC_ISSUES_LABEL = "metric.issues.label";
  public static final String METRIC_ISSUES_DESCRIPTION = "metric.issues.description";
  public static final String METRIC_VISIBLE_ISSUES_LABEL = "metric.visible-issues.label";
  public static final String METRIC_VISIBLE_ISSUES_DESCRIPTION = "metric.visible-issues.description";
  public static final String METRIC_THRESHOLD_LABEL = "metric.threshold.label";
  
  public static final String RULE_DEFAULT_TRANSFORM_NAME_LABEL = "rule.default-transform-name.label";
  public static final String RULE_SEVERITY_LABEL = "rule.severity.label";
  public static final String RULE_STYLE_LABEL = "rule.style.label";
  public static final String RULE_MESSAGES_LABEL = "rule.messages.label";
  
  public static final String DEFAULT_TRANSFORM_NONE_LABEL = "default.transform.none.label";
  
  public static final String PHASE_BACKGROUND_LABEL = "phase.background.label";
  
  /**
   * RESOLUTION_FAILED_ROOT_0 through _3 differ only in how many alternative prefixes, from {1} up
   * to {3}, the text offers after {0}.
   */
  public static final String RESOLUTION_FAILED_ROOT_0 = "resolution-failed-root-0";
  public static final String RESOLUTION_FAILED_ROOT_1 = "resolution-failed-root-1";
  public static final String RESOLUTION_FAILED_ROOT_2 = "resolution-failed-root-2";
  public static final String RESOLUTION_FAILED_ROOT_3 = "resolution-failed-root-3";
  public static final String RESOLUTION_FAILED_ISSUE = "resolution-failed-issue";
  
  /**
   * bad.install.message is one text joined from two literals, each ending in a blank line, and
   * takes {0} like the button label.
   */
  public static final String BAD_INSTALL_TITLE = "bad.install.title";
  public static final String BAD_INSTALL_MESSAGE = "bad.install.message";
  public static final String BAD_INSTALL_BUTTON_LABEL = "bad.install.button.label";
}
