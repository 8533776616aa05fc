/*
 * Supplies the Korean-locale text for the audit profile screens as a ListResourceBundle. A static
 * table pairs each string key with its translated label, mnemonic letter, tooltip, dialog title or
 * message pattern, and getContents hands that table to the ResourceBundle machinery. Public String
 * constants below repeat the keys, so callers can look entries up without spelling literals. The
 * table and the constants must stay in step, because a key present in one but not the other fails
 * only when it is looked up.
 */
package oracle.jdevimpl.audit.profile;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class through the "_ko" suffix when the requested locale is
 * Korean, and looks up in the parent chain any key it lacks. A key found nowhere makes getString
 * throw MissingResourceException.
 */
public class ProfileBundle_ko extends ListResourceBundle {
  /**
   * Returns the same static array on every call; ListResourceBundle reads it once, on the first
   * lookup, into its own key-to-value map. Edits made to the array after that first lookup are not
   * seen by the bundle.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is {key, value}. ListResourceBundle rejects a null key or value with a
   * NullPointerException when it loads the table. If a key appears twice, the later row wins.
   * Values come back exactly as written, so "{0}"-style placeholders, "&" letters and "\n" breaks
   * all reach the caller unformatted. The trailing comma after the last row is legal Java.
   */
  static final Object[][] contents = {
      { "run.audit.title", "{0} 감사" },
      { "run.ok.label", "실행" },
      { "run.selector.label", "프로파일:"},
      { "run.selector.mnemonic", "P"},
      { "run.edit.label", "편집..."},
      { "run.edit.mnemonic", "E"},
      { "run.versioncontrolled.label", "버전 제어 파일만 감사"},
      { "run.versioncontrolled.mnemonic", "V" },
      { "run.versioncontrolled.off.tip", "접속된 버전 제어 시스템이 없습니다. 접속하려면 Teams 메뉴를 참조하십시오."},
      { "run.versioncontrolled.on.tip", "{0}에 접속됨"},
      { "filter-category.label.label", "레이블" },
      { "filter-category.description.label", "설명" },
      { "filter-category.message.label", "메시지" },
      { "filter-category.id.label", "ID" },
      { "audit.title", "감사 프로파일" },
      { "selector.label", "프로파일(&P):"},
      { "selector.tip", "아래에서 보고 편집할 프로파일을 선택합니다."},
      { "saveas.label", "다른 이름으로 저장(&S)..."},
      { "saveas.tip", "선택한 프로파일을 새 프로파일로 복사하고 이전에 선택한 프로파일을 미편집 상태로 되돌립니다."},
      { "more.label", "추가 작업(&M)" },
      { "more.tip", "선택한 프로파일에 대한 작업 메뉴를 표시합니다."},
      { "sealed.label", "봉인됨(&L)" },
      { "sealed.tip", "이 프로파일을 저장한 후에 새로 추가된 규칙을 자동으로 사용 안함으로 설정할지 여부를 선택합니다."},
      { "rules.label", "규칙" },
      { "metrics.label", "측정항목" },
      { "assists.label", "코드 지원" },
      { "suppression-schemes.label", "숨김 체계" },
      { "expand-all.label" , "모두 확장(&X)"},
      { "expand-all.tip", "모든 범주를 확장합니다." },
      { "collapse-all.label" , "모두 축소(&C)"},
      { "collapse-all.tip", "모든 범주를 축소합니다." },
      { "select-all.label" , "모두 선택(&A)"},
      { "select-all.tip", "모든 항목을 선택합니다." },
      { "deselect-all.label" , "모두 선택 해제(&D)"},
      { "deselect-all.tip", "모든 항목의 선택을 해제합니다." },
      { "id.navigable.tip", "선택한 항목의 ID입니다. 편집기에 정의를 열려면 두 번 누릅니다." },
      { "id.unnavigable.tip", "선택한 항목의 ID입니다." },
      { "null.bean.label", "선택된 항목이 없습니다." },
      { "description.expand.label", "자세히" },
      { "description.collapse.label", "간단히" },
      { "revert.label", "복원(&R)"},
      { "revert.tip", "선택한 프로파일을 마지막 저장된 상태로 되돌립니다." },
      { "delete.label", "삭제(&D)"},
      { "delete.tip", "선택한 프로파일을 삭제합니다(기본 프로파일에 사용 안함)."},
      { "export.label", "익스포트(&E)..."},
      { "export.tip", "선택한 프로파일을 외부 파일에 저장합니다."},
      { "reset.label", "기본값 복원(&F)"},
      { "reset.tip", "선택한 프로파일을 기본 상태로 복원합니다(사용자 프로파일에 사용 안함)."},
      { "save-report.label", "보고서 저장(&S)..."},
      { "save-report.tip", "선택한 프로파일을 설명하는 보고서를 외부 파일에 저장합니다."},
      { "import.label", "임포트(&I)..."},
      { "import.tip", "외부 프로파일 파일로부터 새 프로파일을 생성합니다."},
      { "hyperlink.exception.title", "찾아보기 오류" },
      { "hyperlink.exception.content", "<html>{0} 찾아보기 실패:<br/>{1}<p/>{2}</html>" },
      { "saveas.dialog.title", "다른 이름으로 프로파일 저장" },
      { "saveas.dialog.name.label", "이름(&N):" },
      { "saveas.dialog.ok.label", "저장" },
      { "importas.dialog.title", "다른 이름으로 프로파일 임포트" },
      { "importas.dialog.name.label", "이름(&N):" },
      { "importas.dialog.ok.label", "임포트" },
      { "saveas.confirm.dialog.title", "프로파일 겹쳐쓰기 확인" },
      { "saveas.confirm.dialog.message", "이름이 \"{0}\"인 프로파일이 존재합니다.\n\n겹쳐쓰겠습니까?\n" },
      { "saveas.case.confirm.dialog.message", "이름이 \"{0}\"인 프로파일이 존재합니다(프로파일 이름에서는 대소문자 및 공백이 무시됩니다).\n\n겹쳐 쓴 후 이름을 \"{1}\"(으)로 바꾸겠습니까?\n" },
      { "saveas.confirm.dialog.ok.label", "예" },
      { "saveas.confirm.dialog.cancel.label", "아니오" },
      { "importas.ioexception.title", "임포트 실패" },
      { "importas.ioexception.message", "프로파일 파일 {0}을(를) 임포트할 수 없음: {1}\n" },
      { "saveas.ioexception.title", "저장 실패" },
      { "saveas.ioexception.message", "\"{0}\" 프로파일을 \"{1}\"에 저장할 수 없음: {2}\n" },
      { "apply.ioexception.title", "적용 실패" },
      { "apply.ioexception.message", "\"{0}\" 프로파일 변경사항을 저장소({1})에 저장할 수 없음: {2}\n" },
      { "export.dialog.title", "프로파일 익스포트" },
      { "export.ioexception.title", "익스포트 실패" },
      { "export.ioexception.message", "\"{0}\" 프로파일을 {1}에 저장할 수 없음: {2}\n" },
      { "import.dialog.title", "프로파일 임포트" },
      { "delete.confirm.dialog.title", "프로파일 삭제 확인" },
      { "delete.confirm.dialog.message", "\"{0}\" 프로파일을 삭제하겠습니까?\n" },
      { "delete.confirm.dialog.ok.label", "예" },
      { "delete.confirm.dialog.cancel.label", "아니오" },
      { "save-report.dialog.title", "프로파일 보고서 저장" },
      { "save-report.default.title", "{0} 프로파일의 설명" },
      { "chooser.filter.xml.label", "XML 파일" },
      { "chooser.filter.all.label", "모든 파일" },
      { "migrator.exception.message",
        "{0}을(를) {1}에 복사하는 중 예외사항 발생: {2}" },
      { "skip-this.label", "다음에 이 메시지 건너뛰기" },
      { "skip-this.tip", "건너뛰기를 취소하려면 [환경설정 | 환경 | 건너뛴 메시지 재설정]을 사용합니다." },
  };

  /**
   * Its value takes one "{0}" argument, filled in by whoever formats the returned string. Every
   * constant here is a compile-time constant, so Java inlines its value into the callers' class
   * files. Changing a value without recompiling those callers leaves them using the old key.
   */
  public static final String RUN_AUDIT_TITLE =
    "run.audit.title";

  public static final String RUN_OK_LABEL =
    "run.ok.label";

  public static final String RUN_SELECTOR_LABEL =
    "run.selector.label";

  /**
   * The run.* labels have separate single-letter mnemonic entries such as this one, whereas the
   * later labels like "selector.label" carry an "&" before a letter inside the text itself. Both
   * forms come back unchanged from the bundle.
   */
  public static final String RUN_SELECTOR_MNEMONIC =
    "run.selector.mnemonic";

  public static final String RUN_EDIT_LABEL =
    "run.edit.label";

  public static final String RUN_EDIT_MNEMONIC =
    "run.edit.mnemonic";

  public static final String RUN_VERSIONCONTROLLED_LABEL =
    "run.versioncontrolled.label";

  public static final String RUN_VERSIONCONTROLLED_MNEMONIC =
    "run.versioncontrolled.mnemonic";

  /**
   * This tooltip and the next form an off/on pair. Only the "on" text has a "{0}" slot, so a
   * caller picks one of the two keys rather than formatting a single pattern.
   */
  public static final String RUN_VERSIONCONTROLLED_OFF_TIP =
    "run.versioncontrolled.off.tip";

  public static final String RUN_VERSIONCONTROLLED_ON_TIP =
    "run.versioncontrolled.on.tip";

  /**
   * These four keys name columns or fields that filtering can match on. Their values are plain
   * words with no placeholders.
   */
  public static final String FILTER_CATEGORY_LABEL_LABEL =
    "filter-category.label.label";

  public static final String FILTER_CATEGORY_DESCRIPTION_LABEL =
    "filter-category.description.label";

  public static final String FILTER_CATEGORY_MESSAGE_LABEL =
    "filter-category.message.label";

  public static final String FILTER_CATEGORY_ID_LABEL =
    "filter-category.id.label";

  public static final String AUDIT_TITLE =
    "audit.title";

  /**
   * Unlike RUN_SELECTOR_LABEL, this value embeds its mnemonic as "(&P)". The two keys are
   * therefore not interchangeable even though both label a profile selector.
   */
  public static final String SELECTOR_LABEL =
    "selector.label";

  public static final String SELECTOR_TIP =
    "selector.tip";

  public static final String SAVEAS_LABEL =
    "saveas.label";

  public static final String SAVEAS_TIP =
    "saveas.tip";

  public static final String MORE_LABEL =
    "more.label";

  public static final String MORE_TIP =
    "more.tip";

  public static final String SEALED_LABEL =
    "sealed.label";

  public static final String SEALED_TIP =
    "sealed.tip";

  public static final String RULES_LABEL =
    "rules.label";

  public static final String METRICS_LABEL =
    "metrics.label";

  public static final String ASSISTS_LABEL =
    "assists.label";

  public static final String SUPPRESSION_SCHEMES_LABEL =
    "suppression-schemes.label";

  public static final String EXPAND_ALL_LABEL =
    "expand-all.label";

  public static final String EXPAND_ALL_TIP =
    "expand-all.tip";

  public static final String COLLAPSE_ALL_LABEL =
    "collapse-all.label";

  public static final String COLLAPSE_ALL_TIP =
    "collapse-all.tip";

  public static final String SELECT_ALL_LABEL =
    "select-all.label";

  public static final String SELECT_ALL_TIP =
    "select-all.tip";

  public static final String DESELECT_ALL_LABEL =
    "deselect-all.label";

  public static final String DESELECT_ALL_TIP =
    "deselect-all.tip";

  /**
   * The navigable and unnavigable variants differ only in the extra sentence about opening the
   * definition in the editor by double-clicking. A caller chooses between the two keys.
   */
  public static final String ID_NAVIGABLE_TIP =
    "id.navigable.tip";

  public static final String ID_UNNAVIGABLE_TIP =
    "id.unnavigable.tip";

  public static final String NULL_BEAN_LABEL = 
    "null.bean.label";

  public static final String DESCRIPTION_EXPAND_LABEL = 
    "description.expand.label";

  public static final String DESCRIPTION_COLLAPSE_LABEL = 
    "description.collapse.label";

  public static final String REVERT_LABEL =
    "revert.label";

  public static final String REVERT_TIP =
    "revert.tip";

  public static final String DELETE_LABEL =
    "delete.label";

  public static final String DELETE_TIP =
    "delete.tip";

  public static final String EXPORT_LABEL =
    "export.label";

  public static final String EXPORT_TIP =
    "export.tip";

  public static final String RESET_LABEL =
    "reset.label";

  public static final String RESET_TIP =
    "reset.tip";

  public static final String SAVE_REPORT_LABEL =
    "save-report.label";

  public static final String SAVE_REPORT_TIP =
    "save-report.tip";

  public static final String IMPORT_LABEL =
    "import.label";

  public static final String IMPORT_TIP =
    "import.tip";

  public static final String HYPERLINK_EXCEPTION_TITLE =
    "hyperlink.exception.title";

  /**
   * The value is an HTML fragment with three slots, {0}, {1} and {2}. If a caller passes it
   * through MessageFormat, any literal single quote added later would have to be doubled, or the
   * text after it would lose its placeholders.
   */
  public static final String HYPERLINK_EXCEPTION_CONTENT =
    "hyperlink.exception.content";

  public static final String SAVEAS_DIALOG_TITLE =
    "saveas.dialog.title";

  public static final String SAVEAS_DIALOG_NAME_LABEL =
    "saveas.dialog.name.label";

  public static final String SAVEAS_DIALOG_OK_LABEL =
    "saveas.dialog.ok.label";

  public static final String IMPORTAS_DIALOG_TITLE =
    "importas.dialog.title";

  public static final String IMPORTAS_DIALOG_NAME_LABEL =
    "importas.dialog.name.label";

  public static final String IMPORTAS_DIALOG_OK_LABEL =
    "importas.dialog.ok.label";

  public static final String SAVEAS_CONFIRM_DIALOG_TITLE =
    "saveas.confirm.dialog.title";

  /**
   * The value contains escaped double quotes around "{0}" and ends with "\n". Its only argument is
   * the existing profile name.
   */
  public static final String SAVEAS_CONFIRM_DIALOG_MESSAGE =
    "saveas.confirm.dialog.message";

  /**
   * Takes two arguments: {0} is the profile name that already exists, and {1} is the name it is
   * renamed to after overwriting. For example, the arguments "Default" and "default " would fill
   * the two quoted slots in that order.
   */
  public static final String SAVEAS_CASE_CONFIRM_DIALOG_MESSAGE =
    "saveas.case.confirm.dialog.message";

  public static final String SAVEAS_CONFIRM_DIALOG_OK_LABEL =
    "saveas.confirm.dialog.ok.label";

  public static final String SAVEAS_CONFIRM_DIALOG_CANCEL_LABEL =
    "saveas.confirm.dialog.cancel.label";

  public static final String IMPORTAS_IOEXCEPTION_TITLE =
    "importas.ioexception.title";

  /**
   * The placeholder {0} is the file being imported and {1} is the failure detail. Unlike the save
   * and export messages below, this one does not quote {0}.
   */
  public static final String IMPORTAS_IOEXCEPTION_MESSAGE =
    "importas.ioexception.message";

  public static final String SAVEAS_IOEXCEPTION_TITLE =
    "saveas.ioexception.title";

  /**
   * Three slots: {0} is the quoted profile name, {1} is the quoted target and {2} is the error
   * text. Reordering the slots in a translation is allowed, as long as the indices still match the
   * caller's arguments.
   */
  public static final String SAVEAS_IOEXCEPTION_MESSAGE =
    "saveas.ioexception.message";

  public static final String APPLY_IOEXCEPTION_TITLE =
    "apply.ioexception.title";

  /**
   * {1} appears inside parentheses as the storage location, between the quoted profile name {0}
   * and the error text {2}.
   */
  public static final String APPLY_IOEXCEPTION_MESSAGE =
    "apply.ioexception.message";

  public static final String EXPORT_DIALOG_TITLE =
    "export.dialog.title";

  public static final String EXPORT_IOEXCEPTION_TITLE =
    "export.ioexception.title";

  public static final String EXPORT_IOEXCEPTION_MESSAGE =
    "export.ioexception.message";

  public static final String IMPORT_DIALOG_TITLE =
    "import.dialog.title";

  public static final String DELETE_CONFIRM_DIALOG_TITLE =
    "delete.confirm.dialog.title";

  public static final String DELETE_CONFIRM_DIALOG_MESSAGE =
    "delete.confirm.dialog.message";

  public static final String DELETE_CONFIRM_DIALOG_OK_LABEL =
    "delete.confirm.dialog.ok.label";

  public static final String DELETE_CONFIRM_DIALOG_CANCEL_LABEL =
    "delete.confirm.dialog.cancel.label";

  public static final String SAVE_REPORT_DIALOG_TITLE =
    "save-report.dialog.title";

  /**
   * This default report title takes the profile name as {0}. The dialog title
   * SAVE_REPORT_DIALOG_TITLE, just above it, has no arguments.
   */
  public static final String SAVE_REPORT_DEFAULT_TITLE =
    "save-report.default.title";

  public static final String CHOOSER_FILTER_XML_LABEL =
    "chooser.filter.xml.label";

  public static final String CHOOSER_FILTER_ALL_LABEL =
    "chooser.filter.all.label";

  /**
   * The one entry whose value is split over two source lines in the table. It still takes three
   * arguments: source {0}, destination {1} and exception {2}.
   */
  public static final String MIGRATOR_EXCEPTION_MESSAGE =
    "migrator.exception.message"; 

  /**
   * Together with SKIP_THIS_TIP, this is the last key, and like the rest it must match its table
   * row character for character.
   */
  public static final String SKIP_THIS_LABEL = 
    "skip-this.label";
 
  public static final String SKIP_THIS_TIP = 
    "skip-this.tip";
}
