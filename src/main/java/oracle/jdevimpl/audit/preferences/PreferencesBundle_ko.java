/*
 * Supplies Korean display strings for the audit preference settings through the standard
 * ResourceBundle lookup. ResourceBundle.getBundle picks this class by its _ko suffix when the
 * Korean locale is requested, then ListResourceBundle calls getContents to build its key-to-string
 * map. Callers look strings up with the key constants at the bottom, so each constant and its row
 * in contents must hold the identical key. A key missing here falls back to the parent bundle in
 * the chain.
 */
package oracle.jdevimpl.audit.preferences;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class reflectively by name, so it must stay public with
 * the implicit public no-argument constructor.
 */
public class PreferencesBundle_ko  extends ListResourceBundle {
    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle reads it on the first
     * lookup and caches the pairs in a map, so later edits to the array do not change strings
     * already served.
     */
    public Object[][]  getContents() { return contents; }

    /**
     * Each row is a key followed by its text. A null key or value makes ListResourceBundle throw
     * NullPointerException when it loads the rows. A repeated key keeps only the later row. The
     * Korean text is written directly rather than escaped, so the source encoding used at compile
     * time must match the file.
     */
    static final Object[][]  contents = {
        {
          "edit-profiles.label",
          "프로파일 관리(&M)..."
        },
        {
          "maximum-file-size.label",
          "최대 파일 크기(&S):"
        },
        {
          "maximum-file-size.tip",
          "감사할 최대 파일 크기입니다."
        },
        {
          "audit-while-editing.label",
          "코드 지원(&A)"
        },
        {
          "audit-while-editing.tip",
          "코드 지원 프로파일을 통해 편집기의 파일을 분석하여 선택된 문제 및 코드 지원이 있는지 확인합니다."
        },
        {
          "editor-profile.label",
          "코드 지원 프로파일(&P):"
        },
        {
          "editor-profile.tip",
          "편집기 백그라운드 분석에 사용할 프로파일입니다."
        },
        {
          "editor-delay.label",
          "편집 후 지연(&D):"
        },
        {
          "editor-delay.tip",
          "편집 후 감사 전까지 지연할 시간(밀리초)입니다."
        },
        {
          "show-code-assistance-in-gutter.label",
          "여백에 코드 지원 아이콘 표시(&G)"
        },
        {
          "show-code-assistance-in-gutter.tip",
          "편집기 여백에 코드 지원 단추(전구)를 표시합니다."
        },
        {
          "audit-during-compile.label",
          "컴파일 중 감사(&C)"
        },
        {
          "audit-during-compile.tip",
          "컴파일 프로파일을 통해 빌드 시스템에서 컴파일하거나 복사한 파일을 분석하여 선택된 문제가 있는지 확인합니다."
        },
        {
          "compile-profile.label",
          "컴파일 프로파일(&O):"
        },
        {
          "compile-profile.tip",
          "컴파일 중 감사에 사용할 프로파일입니다."
        },
        {
          "use-javac.label",
          "javac 사용(&J)"
        },
        {
          "use-javac.tip",
          "레거시 JOT 구문분석기로 폴백하지 않도록 합니다."
        },
        {
          "load-extensions.label",
          "감사 확장 로드(&L)"
        },
        {
          "load-extensions.tip",
          "(개발 모드만 해당) 규칙, 측정항목, 범주, 분석기가 감사 대상으로 등록된 확장을 완전히 로드합니다."
        },
        {
          "load-extensions.progress.label",
          "감사 확장 로드 진행 중"
        },
        {
          "load-extensions.done.label",
          "감사 확장이 로드됨"
        },
        {
          "load-extensions.exception.label",
          "감사 확장 로드 실패: {0}"
        }        
    };

    /**
     * These are compile-time constants, so classes that use them get the key inlined when they are
     * compiled. Renaming a key means recompiling those callers and changing the matching row in
     * contents.
     */
    public static final String EDIT_PROFILES_LABEL          = "edit-profiles.label";

    public static final String MAXIMUM_FILE_SIZE_LABEL      = "maximum-file-size.label";
    public static final String MAXIMUM_FILE_SIZE_TIP        = "maximum-file-size.tip";

    public static final String AUDIT_WHILE_EDITING_LABEL    = "audit-while-editing.label";
    public static final String AUDIT_WHILE_EDITING_TIP      = "audit-while-editing.tip";

    public static final String EDITOR_PROFILE_LABEL         = "editor-profile.label";
    public static final String EDITOR_PROFILE_TIP           = "editor-profile.tip";

    public static final String EDITOR_DELAY_LABEL           = "editor-delay.label";
    public static final String EDITOR_DELAY_TIP             = "editor-delay.tip";

    public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_LABEL = 
        "show-code-assistance-in-gutter.label";
    public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_TIP = 
        "show-code-assistance-in-gutter.tip";
    
    public static final String AUDIT_DURING_COMPILE_LABEL   = "audit-during-compile.label";
    public static final String AUDIT_DURING_COMPILE_TIP     = "audit-during-compile.tip";
    
    public static final String COMPILE_PROFILE_LABEL        = "compile-profile.label";
    public static final String COMPILE_PROFILE_TIP          = "compile-profile.tip";
    
    public static final String USE_JAVAC_LABEL              = "use-javac.label";
    public static final String USE_JAVAC_TIP                = "use-javac.tip";

    /**
     * The load-extensions keys cover a setting's label and tip plus progress, done and failure
     * messages. Only the failure text carries a {0} MessageFormat argument slot, and a translation
     * must keep it.
     */
    public static final String LOAD_EXTENSIONS_LABEL            = "load-extensions.label";
    public static final String LOAD_EXTENSIONS_TIP              = "load-extensions.tip";
    public static final String LOAD_EXTENSIONS_PROGRESS_LABEL   = "load-extensions.progress.label";
    public static final String LOAD_EXTENSIONS_DONE_LABEL       = "load-extensions.done.label";
    public static final String LOAD_EXTENSIONS_EXCEPTION_LABEL  = "load-extensions.exception.label";
}
