/*
 * Supplies Simplified Chinese display strings for the audit preference settings, loaded by
 * ResourceBundle.getBundle when the zh_CN locale is requested. Unlike the escaped Portuguese
 * bundle, the Chinese text is written directly. The file must therefore be compiled with a
 * matching source encoding such as UTF-8, or the strings come out garbled. Keys and their
 * constants match the other two bundles one for one.
 */
package oracle.jdevimpl.audit.preferences;

import java.util.ListResourceBundle;

/**
 * Kept public with the implicit no-argument constructor so ResourceBundle.getBundle can
 * instantiate it reflectively from its name.
 */
public class PreferencesBundle_zh_CN  extends ListResourceBundle {
    /**
     * Returns the static table itself. ListResourceBundle copies its rows into a lookup map on
     * first use, so this is read once per bundle instance.
     */
    public Object[][]  getContents() { return contents; }

    /**
     * Each row pairs a key with its text. A null entry makes loading fail with
     * NullPointerException, and a duplicated key keeps only the later row. The failure text keeps
     * the {0} MessageFormat slot that the other locales also carry.
     */
    static final Object[][]  contents = {
        {
          "edit-profiles.label",
          "管理概要文件(&M)..."
        },
        {
          "maximum-file-size.label",
          "最大文件大小(&S):"
        },
        {
          "maximum-file-size.tip",
          "要审计的最大文件的大小"
        },
        {
          "audit-while-editing.label",
          "智能提示(&A)"
        },
        {
          "audit-while-editing.tip",
          "针对按智能提示概要文件选择的问题和智能提示分析编辑器中的文件"
        },
        {
          "editor-profile.label",
          "智能提示概要文件(&P):"
        },
        {
          "editor-profile.tip",
          "用于编辑器背景分析的概要文件"
        },
        {
          "editor-delay.label",
          "编辑后延迟(&D):"
        },
        {
          "editor-delay.tip",
          "编辑后到开始审计前延迟的毫秒数"
        },
        {
          "show-code-assistance-in-gutter.label",
          "在装订线中显示智能提示图标(&G)"
        },
        {
          "show-code-assistance-in-gutter.tip",
          "在编辑器装订线中显示智能提示按钮 (灯泡)"
        },
        {
          "audit-during-compile.label",
          "编译时进行审计(&C)"
        },
        {
          "audit-during-compile.tip",
          "针对按编译概要文件选择的问题分析构建系统编译或复制的文件"
        },
        {
          "compile-profile.label",
          "编译概要文件(&O):"
        },
        {
          "compile-profile.tip",
          "编译过程中用于审计的概要文件"
        },
        {
          "use-javac.label",
          "使用 javac(&J)"
        },
        {
          "use-javac.tip",
          "禁用此项以回退到旧 JOT 语法分析器"
        },
        {
          "load-extensions.label",
          "加载审计扩展(&L)"
        },
        {
          "load-extensions.tip",
          "(仅限开发模式) 完全加载具有注册规则, 度量, 类别或带审计的分析程序的扩展"
        },
        {
          "load-extensions.progress.label",
          "正在加载审计扩展"
        },
        {
          "load-extensions.done.label",
          "已加载审计扩展"
        },
        {
          "load-extensions.exception.label",
          "加载审计扩展失败: {0}"
        }
    };

    /**
     * Compile-time constants whose values are copied into referencing classes. Editing a key needs
     * those classes recompiled and the matching row above changed.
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
     * Five keys serve the extension-loading setting: its label and tip, plus progress, done and
     * failure messages.
     */
    public static final String LOAD_EXTENSIONS_LABEL            = "load-extensions.label";
    public static final String LOAD_EXTENSIONS_TIP              = "load-extensions.tip";
    public static final String LOAD_EXTENSIONS_PROGRESS_LABEL   = "load-extensions.progress.label";
    public static final String LOAD_EXTENSIONS_DONE_LABEL       = "load-extensions.done.label";
    public static final String LOAD_EXTENSIONS_EXCEPTION_LABEL  = "load-extensions.exception.label";
}
