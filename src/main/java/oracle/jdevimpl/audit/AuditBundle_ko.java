/*
 * Supplies the Korean display text for the audit feature as a fixed key-to-value table served
 * through the standard ResourceBundle lookup. Each public constant is a lookup key, and the
 * contents array pairs each key with its Korean string, written as Unicode escapes. getContents
 * hands that array to ListResourceBundle, which answers getString and getObject calls from it.
 * Values with {0}-style placeholders expect the caller to format them with arguments. Mnemonic
 * entries are single ASCII letters, and two help entries are ASCII identifiers rather than prose.
 */
package oracle.jdevimpl.audit;

import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle when the requested locale resolves to Korean, following the
 * standard _ko suffix naming rule. A key absent from this table is looked up in a parent bundle
 * when the bundle chain has one; otherwise getString throws MissingResourceException.
 */
public class AuditBundle_ko extends ListResourceBundle {
    /* keys */
    public static final String AUDIT_ADDIN_LABEL =
        "audit.addin.label";
    /**
     * Callers pass these strings to getString, and the contents table refers to the same
     * constants. Changing a string here therefore moves the key on both sides at once, but code
     * that spells the key as a literal instead of using the constant would no longer find it.
     */
    public static final String AUDIT_ADDIN_DESCRIPTION =
        "audit.addin.description";
    public static final String AUDIT_ADDIN_SUMMARY =
        "audit.addin.summary";
    public static final String AUDIT_LABEL =
        "audit.label";
    /**
     * Its value holds one {0} placeholder ahead of the Korean word and a trailing ASCII ellipsis.
     * Formatting it with the argument "Foo.java" puts Foo.java first, then the translated text,
     * then the three dots.
     */
    public static final String AUDIT_SELECTION_LABEL =
        "audit.selection.label";
    public static final String AUDIT_MULTIPLE_SELECTION_LABEL =
        "audit.multiple.selection.label";
    /**
     * Mnemonic entries hold one ASCII letter, not Korean text. A caller that takes the first
     * character gets 'T' here, and that letter does not occur in the Korean label it accompanies.
     */
    public static final String AUDIT_MNEMONIC =
        "audit.mnemonic";
    public static final String AUDIT_NOT_AUDITABLE_TITLE =
        "audit.not-auditable.title";
    /**
     * The doubled apostrophes around {0} are java.text.MessageFormat's escape for one literal
     * apostrophe. Formatting with the argument P gives 'P' in single quotes. A lone apostrophe
     * would instead open a quoted section and leave {0} unreplaced.
     */
    public static final String AUDIT_NOT_AUDITABLE_FILE_MESSAGE =
        "audit.not-auditable.file.message";
    /**
     * Its value is the same text as the single-file message, with the same single placeholder and
     * the same apostrophe escaping, so formatting either key with one argument gives identical
     * output.
     */
    public static final String AUDIT_NOT_AUDITABLE_FILES_MESSAGE =
        "audit.not-auditable.files.message";
    public static final String AUDIT_EXCEPTION_TITLE =
        "audit.exception.title";
    /**
     * Takes one argument, placed after a colon at the end. An argument "NPE" makes the message end
     * in ": NPE".
     */
    public static final String AUDIT_EXCEPTION_MESSAGE =
        "audit.exception.message";
    public static final String AUDIT_TAB_LABEL =
        "audit.tab.label";
    public static final String AUDIT_TAB_SUMMARY =
        "audit.tab.summary";
    /**
     * Its value is an ASCII identifier rather than translated prose. Changing it changes the
     * string callers receive under this key, not a visible label.
     */
    public static final String AUDIT_TAB_HELP =
        "audit.tab.help";
    public static final String COLUMN_CONSTRUCT_LABEL =
        "column.construct.label";
    public static final String COLUMN_CONSTRUCT_TIP =
        "column.construct.tip";
    public static final String RESULTS_EXPORT_LABEL =
        "results.export.label";
    public static final String RESULTS_EXPORT_MNEMONIC =
        "results.export.mnemonic";
    public static final String RESULTS_EXPAND_ALL_LABEL =
        "results.expand-all.label";
    public static final String RESULTS_EXPAND_ALL_MNEMONIC =
        "results.expand-all.mnemonic";
    public static final String RESULTS_COLLAPSE_ALL_LABEL =
        "results.collapse-all.label";
    public static final String RESULTS_COLLAPSE_ALL_MNEMONIC =
        "results.collapse-all.mnemonic";
    public static final String RESULTS_SHOW_ANOMALIES_LABEL =
        "results.show-anomalies.label";
    public static final String RESULTS_SHOW_ANOMALIES_MNEMONIC =
        "results.show-anomalies.mnemonic";
    public static final String RESULTS_SHOW_SUPPRESSIONS_LABEL =
        "results.show-suppressions.label";
    public static final String RESULTS_SHOW_SUPPRESSIONS_MNEMONIC =
        "results.show-suppressions.mnemonic";
    public static final String RESULTS_GOTO_SOURCE_LABEL =
        "results.goto-source.label";
    public static final String RESULTS_GOTO_SOURCE_MNEMONIC =
        "results.goto-source.mnemonic";
    public static final String RESULTS_GOTO_SOURCE_NO_FILE_MESSAGE =
        "results.goto-source.no-file.message";
    public static final String RESULTS_GOTO_SOURCE_UNEDITABLE_FILE_MESSAGE =
        "results.goto-source.uneditable-file.message";
    public static final String RESULTS_ABOUT_LABEL =
        "results.about.label";
    /**
     * The escaped double quotes are not special to MessageFormat, so they appear literally around
     * the argument. The argument R yields "R" in double quotes, followed by the Korean text.
     */
    public static final String RESULTS_ABOUT_SELECTION_LABEL =
        "results.about.selection.label";
    public static final String RESULTS_ABOUT_MNEMONIC =
        "results.about.mnemonic";
    public static final String RESULTS_ABOUT_TITLE =
        "results.about.title";
    public static final String RESULTS_FIX_LABEL =
        "results.fix.label";
    public static final String RESULTS_FIX_MNEMONIC =
        "results.fix.mnemonic";
    public static final String RESULTS_DEFAULT_FIX_LABEL =
        "results.default-fix.label";
    public static final String RESULTS_DEFAULT_FIX_MNEMONIC =
        "results.default-fix.mnemonic";
    /**
     * The value is only {0}, so formatting returns the argument's text unchanged. The argument
     * Rename yields exactly Rename.
     */
    public static final String RESULTS_FIX_CONTEXT_LABEL =
        "results.fix.context.label";
    /**
     * Appends a parenthesised Korean marker directly after the argument, with no space between the
     * argument and the opening parenthesis.
     */
    public static final String RESULTS_FIX_CONTEXT_DEFAULT_LABEL =
        "results.fix.context.default.label";
    public static final String RESULTS_FIX_CONTEXT_MNEMONIC =
        "results.fix.context.mnemonic";
    public static final String RESULTS_FIX_EXCEPTION_TITLE =
        "results.fix.exception.title";
    /**
     * Takes two arguments in order: {0} comes before the Korean text and {1} after the closing
     * colon. The arguments ("Rename", "IOException") put Rename near the start and IOException at
     * the end.
     */
    public static final String RESULTS_FIX_EXCEPTION_MESSAGE =
        "results.fix.exception.message";
    public static final String RESULTS_FIX_SAVE_EXCEPTION_TITLE =
        "results.fix.save.exception.title";
    /**
     * Same two-argument shape as the fix-failure message: {0} first and {1} after the colon.
     */
    public static final String RESULTS_FIX_SAVE_EXCEPTION_MESSAGE =
        "results.fix.save.exception.message";
    /**
     * Quotes its single argument with literal double quotes, which MessageFormat passes through
     * unchanged.
     */
    public static final String RESULTS_HIDE_ISSUES_LABEL =
        "results.hide-issues.label";
    public static final String RESULTS_HIDE_ISSUES_MNEMONIC =
        "results.hide-issues.mnemonic";
    public static final String RESULTS_UNHIDE_ALL_ISSUES_LABEL =
        "results.unhide-all-issues.label";
    public static final String RESULTS_UNHIDE_ALL_ISSUES_MNEMONIC =
        "results.unhide-all-issues.mnemonic";
    /**
     * Of the three fixed-count keys, only the N form contains a placeholder, so arguments given to
     * the 0 and 1 forms are ignored. A caller picks the key by count. A Number argument such as
     * 1234 is formatted by MessageFormat with the locale's NumberFormat, giving 1,234 in front of
     * the Korean counter word.
     */
    public static final String RESULTS_FIXED_0_MESSAGE =
        "results.fixed.0.message";
    public static final String RESULTS_FIXED_1_MESSAGE =
        "results.fixed.1.message";
    public static final String RESULTS_FIXED_N_MESSAGE =
        "results.fixed.n.message";
    public static final String RESULTS_TREE_PACKAGE_LABEL =
        "results.tree.package.label";
    /**
     * Carries no placeholder; the value is a fixed parenthesised Korean word.
     */
    public static final String RESULTS_TREE_PACKAGE_DEFAULT_LABEL =
        "results.tree.package.default.label";
    public static final String APPLY_DEFAULT_FIXES_LABEL =
        "apply-default-fixes.label";
    /**
     * In the single-count document keys, the _0 and _1 forms contain no placeholder, while _N
     * takes the count as {0}. The count 5 formats _N with 5 inside the Korean text.
     */
    public static final String DOCUMENTS_0 =
        "documents-0";
    public static final String DOCUMENTS_1 =
        "documents-1";
    public static final String DOCUMENTS_N =
        "documents-n";
    /**
     * The two-suffix document keys carry two counts. The _1_0 form has no placeholder, _N_0 and
     * _N_1 fill only {0}, and _N_N fills {0} and {1}. The arguments (12, 4) on _N_N put 12 in the
     * outer text and 4 inside the parentheses.
     */
    public static final String DOCUMENTS_1_0 =
        "documents-1-0";
    public static final String DOCUMENTS_N_0 =
        "documents-n-0";
    public static final String DOCUMENTS_N_1 =
        "documents-n-1";
    public static final String DOCUMENTS_N_N =
        "documents-n-n";
    /**
     * The issue keys mirror the document keys suffix for suffix: _0 and _1 have no placeholder,
     * and _N fills {0} with the count.
     */
    public static final String ISSUES_0 =
        "issues-0";
    public static final String ISSUES_1 =
        "issues-1";
    public static final String ISSUES_N =
        "issues-n";
    /**
     * The issue keys with two suffixes follow the same placeholder pattern as their document
     * counterparts. The arguments (7, 2) on _N_N give 7 outside the parentheses and 2 inside them.
     */
    public static final String ISSUES_1_0 =
        "issues-1-0";
    public static final String ISSUES_N_0 =
        "issues-n-0";
    public static final String ISSUES_N_1 =
        "issues-n-1";
    public static final String ISSUES_N_N =
        "issues-n-n";
    public static final String SECONDS_0 =
        "seconds-0";
    public static final String SECONDS_1 =
        "seconds-1";
    /**
     * Takes the count as {0} in front of a Korean unit word. The argument 3 yields 3 followed
     * directly by the unit, with no space.
     */
    public static final String SECONDS_N =
        "seconds-n";
    /**
     * Three arguments joined as "{0}: {1}, {2}". The arguments A, B and C give "A: B, C". If the
     * argument array is shorter than three, MessageFormat leaves the unmatched placeholder text,
     * such as {2}, in the output.
     */
    public static final String RESULTS_SUMMARY_LABEL =
        "results.summary.label";
    public static final String RESULTS_FILTER_BY_AUDIT_TITLE =
        "results.filter-by.audit.title";
    /**
     * Its value is an ASCII identifier of the same form as the log viewer help entry, not
     * translated text.
     */
    public static final String RESULTS_FILTER_BY_AUDIT_HELP =
        "results.filter-by.audit.help";
    /**
     * Takes one argument, inserted before the Korean text with no space.
     */
    public static final String AUDIT_STATUS_STARTED =
        "audit.status.started";
    public static final String AUDIT_STATUS_AUDITING =
        "audit.status.auditing";
    public static final String AUDIT_STATUS_COMPLETED =
        "audit.status.completed";
    public static final String AUDIT_STATUS_CANCELLED =
        "audit.status.cancelled";
    /**
     * Four arguments joined as "{0}: {1}, {2}, {3}". Extra arguments are ignored, and a short
     * array leaves the literal {3} in the result.
     */
    public static final String STATUS_COMPLETED_DETAIL =
        "status.completed.detail";
    public static final String FIX_CONFIRM_DIALOG_TITLE =
        "fix.confirm.dialog.title";
    /**
     * Among the confirm-dialog apply keys, 1_1_0 and 1_1_1 contain no placeholder, the N_1 forms
     * fill only {0}, and the 1_N and N_N forms use {1}. Callers must therefore keep the argument
     * positions fixed across the keys.
     */
    public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_0_MESSAGE =
        "fix.confirm.dialog.apply-1-1-0.message";
    public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_1_MESSAGE =
        "fix.confirm.dialog.apply-1-1-1.message";
    public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_0_MESSAGE =
        "fix.confirm.dialog.apply-n-1-0.message";
    public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_1_MESSAGE =
        "fix.confirm.dialog.apply-n-1-1.message";
    /**
     * Only {1} appears, so the caller must still place the relevant count at index 1 of the
     * argument array, with index 0 present but unused. The array {1, 4} shows 4, while a
     * one-element array leaves the literal {1} in the text.
     */
    public static final String FIX_CONFIRM_DIALOG_APPLY_1_N_MESSAGE =
        "fix.confirm.dialog.apply-1-n.message";
    /**
     * Uses both placeholders, with {1} appearing before {0} in the text. The arguments (6, 3)
     * place 3 first and 6 second.
     */
    public static final String FIX_CONFIRM_DIALOG_APPLY_N_N_MESSAGE =
        "fix.confirm.dialog.apply-n-n.message";
    /**
     * Both dialog field labels end in an ASCII colon that is part of the value, so callers should
     * not add another.
     */
    public static final String FIX_CONFIRM_DIALOG_FIXES_LABEL =
        "fix.confirm.dialog.fixes.label";
    public static final String FIX_CONFIRM_DIALOG_FILES_LABEL =
        "fix.confirm.dialog.files.label";
    public static final String FIX_CONFIRM_DIALOG_OK_LABEL =
        "fix.confirm.dialog.ok.label";
    public static final String FIX_CONFIRM_DIALOG_CANCEL_LABEL =
        "fix.confirm.dialog.cancel.label";
    public static final String INSPECTOR_APPLY_EXCEPTION_TITLE =
        "inspector.apply.exception.title";
    /**
     * Two arguments: {0} comes early, before the first Korean sentence ends, and {1} comes after
     * the final colon.
     */
    public static final String INSPECTOR_APPLY_EXCEPTION_MESSAGE =
        "inspector.apply.exception.message";
    /**
     * The two leading spaces are part of the value and survive formatting, so the output with the
     * argument X starts with two spaces before X.
     */
    public static final String BUILD_LOG_AUDITING =
        "build.log.auditing";
    /**
     * Carries no placeholder, so the value is used as is.
     */
    public static final String TRANSFORM_DISABLED_TIP =
        "transform.disabled.tip";
    /**
     * {1} sits inside parentheses ahead of the double-quoted {0}, so the text order is the reverse
     * of the argument order. The arguments ("x", "y") show y in the parentheses first and then x
     * in quotes.
     */
    public static final String TRANSFORM_SUPPRESS_ID_LABEL =
        "transform.suppress.id.label";
    /**
     * Same layout as the id-based suppress label: {1} in parentheses before the quoted {0}, with
     * the ASCII word javac in front.
     */
    public static final String TRANSFORM_SUPPRESS_ALIAS_LABEL =
        "transform.suppress.alias.label";

    /* contents */
    static final Object[][] contents = {
        { AUDIT_ADDIN_LABEL,
        "\uac10\uc0ac" },
        { AUDIT_ADDIN_DESCRIPTION,
        "\uD504\uB85C\uC81D\uD2B8 \uD30C\uC77C\uC774 \uC0AC\uC6A9\uC790\uC815\uC758 \uAC00\uB2A5 " +
        "\uADDC\uCE59 \uC9D1\uD569\uC744 \uC900\uC218\uD558\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624." },
        { AUDIT_ADDIN_SUMMARY,
        "\uD504\uB85C\uC81D\uD2B8 \uD30C\uC77C\uC758 \uADDC\uCE59 \uC900\uC218\uB97C \uD655\uC778\uD569\uB2C8\uB2E4." },
        { AUDIT_LABEL,
        "\uAC10\uC0AC..." },
        { AUDIT_SELECTION_LABEL,
        "{0} \uAC10\uC0AC..." },
        { AUDIT_MULTIPLE_SELECTION_LABEL,
        "\uC120\uD0DD\uB428" },
        { AUDIT_MNEMONIC,
        "T" },
        { AUDIT_NOT_AUDITABLE_TITLE,
        "\uD504\uB85C\uC81D\uD2B8 \uC678\uBD80 \uD30C\uC77C" },
        { AUDIT_NOT_AUDITABLE_FILE_MESSAGE,
        "\uD30C\uC77C\uC774 ''{0}''\uC758 \uD504\uB85C\uC81D\uD2B8 \uCF58\uD150\uCE20\uC5D0 \uC5C6\uC2B5\uB2C8\uB2E4." },
        { AUDIT_NOT_AUDITABLE_FILES_MESSAGE,
        "\uD30C\uC77C\uC774 ''{0}''\uC758 \uD504\uB85C\uC81D\uD2B8 \uCF58\uD150\uCE20\uC5D0 \uC5C6\uC2B5\uB2C8\uB2E4." },
        { AUDIT_EXCEPTION_TITLE,
        "\uC608\uC0C1\uCE58 \uC54A\uC740 \uAC10\uC0AC \uC608\uC678\uC0AC\uD56D" },
        { AUDIT_EXCEPTION_MESSAGE,
        "\uAC10\uC0AC\uD558\uB294 \uC911 \uC608\uC0C1\uCE58 \uC54A\uC740 \uC608\uC678\uC0AC\uD56D \uBC1C\uC0DD: {0}" },
        { AUDIT_TAB_LABEL,
        "\uAC10\uC0AC" },
        { AUDIT_TAB_SUMMARY,
        "{0} \uAC10\uC0AC" },
        { AUDIT_TAB_HELP,
        "f1_aud_logviewer_dlg_html" },
        { COLUMN_CONSTRUCT_LABEL,
        "\uC0DD\uC131" },
        { COLUMN_CONSTRUCT_TIP,
        "\uC0DD\uC131 \uB610\uB294 \uC2E4\uD589" },
        { RESULTS_EXPORT_LABEL,
        "\uC775\uC2A4\uD3EC\uD2B8..." },
        { RESULTS_EXPORT_MNEMONIC,
        "E" },
        { RESULTS_EXPAND_ALL_LABEL,
        "\uBAA8\uB450 \uD655\uC7A5" },
        { RESULTS_EXPAND_ALL_MNEMONIC,
        "X" },
        { RESULTS_COLLAPSE_ALL_LABEL,
        "\uBAA8\uB450 \uCD95\uC18C" },
        { RESULTS_COLLAPSE_ALL_MNEMONIC,
        "L" },
        { RESULTS_SHOW_ANOMALIES_LABEL,
        "\uBCC0\uD615\uB9CC \uD45C\uC2DC" },
        { RESULTS_SHOW_ANOMALIES_MNEMONIC,
        "A" },
        { RESULTS_SHOW_SUPPRESSIONS_LABEL,
        "\uC228\uACA8\uC9C4 \uBB38\uC81C \uD45C\uC2DC" },
        { RESULTS_SHOW_SUPPRESSIONS_MNEMONIC,
        "X" },
        { RESULTS_GOTO_SOURCE_LABEL,
        "\uC18C\uC2A4\uB85C \uC774\uB3D9" },
        { RESULTS_GOTO_SOURCE_MNEMONIC,
        "G" },
        { RESULTS_GOTO_SOURCE_NO_FILE_MESSAGE,
        "\uD3B8\uC9D1\uD560 \uD30C\uC77C\uC774 \uC5C6\uC2B5\uB2C8\uB2E4." },
        { RESULTS_GOTO_SOURCE_UNEDITABLE_FILE_MESSAGE,
        "{0} \uD30C\uC77C\uC744 \uD3B8\uC9D1\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },
        { RESULTS_ABOUT_LABEL,
        "\uC815\uBCF4" },
        { RESULTS_ABOUT_SELECTION_LABEL,
        "\"{0}\" \uADDC\uCE59 \uC815\uBCF4" },
        { RESULTS_ABOUT_MNEMONIC,
        "O" },
        { RESULTS_ABOUT_TITLE,
        "\uADDC\uCE59 \uC815\uBCF4" },
        { RESULTS_FIX_LABEL,
        "\uC218\uC815" },
        { RESULTS_FIX_MNEMONIC,
        "F" },
        { RESULTS_DEFAULT_FIX_LABEL,
        "\uAE30\uBCF8 \uC218\uC815 \uC801\uC6A9" },
        { RESULTS_DEFAULT_FIX_MNEMONIC,
        "A" },
        { RESULTS_FIX_CONTEXT_LABEL,
        "{0}" },
        { RESULTS_FIX_CONTEXT_DEFAULT_LABEL,
        "{0}(\uAE30\uBCF8\uAC12)" },
        { RESULTS_FIX_CONTEXT_MNEMONIC,
        "A" },
        { RESULTS_FIX_EXCEPTION_TITLE,
        "\uC218\uC815 \uC801\uC6A9 \uC2E4\uD328" },
        { RESULTS_FIX_EXCEPTION_MESSAGE,
        "\uC608\uC678\uC0AC\uD56D\uC73C\uB85C \uC778\uD574 {0} \uC218\uC815 \uC2E4\uD328: {1}" },
        { RESULTS_FIX_SAVE_EXCEPTION_TITLE,
        "\uC800\uC7A5 \uC2E4\uD328" },
        { RESULTS_FIX_SAVE_EXCEPTION_MESSAGE,
        "\uC608\uC678\uC0AC\uD56D\uC73C\uB85C \uC778\uD574 {0} \uC800\uC7A5 \uC2E4\uD328: {1}" },
        { RESULTS_HIDE_ISSUES_LABEL,
        "\"{0}\" \uBB38\uC81C \uC228\uAE30\uAE30" },
        { RESULTS_HIDE_ISSUES_MNEMONIC,
        "H" },
        { RESULTS_UNHIDE_ALL_ISSUES_LABEL,
        "\uC228\uACA8\uC9C4 \uBB38\uC81C \uD45C\uC2DC" },
        { RESULTS_UNHIDE_ALL_ISSUES_MNEMONIC,
        "S" },
        { RESULTS_FIXED_0_MESSAGE,
        "\uC218\uC815\uB41C \uBB38\uC81C\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4." },
        { RESULTS_FIXED_1_MESSAGE,
        "\uD55C \uAC1C\uC758 \uBB38\uC81C\uAC00 \uC218\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4." },
        { RESULTS_FIXED_N_MESSAGE,
        "{0}\uAC1C\uC758 \uBB38\uC81C\uAC00 \uC218\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4." },
        { RESULTS_TREE_PACKAGE_LABEL,
        "{0} \uD328\uD0A4\uC9C0" },
        { RESULTS_TREE_PACKAGE_DEFAULT_LABEL,
        "(\uAE30\uBCF8\uAC12)" },
        { APPLY_DEFAULT_FIXES_LABEL,
        "\uAE30\uBCF8 \uC218\uC815 \uC801\uC6A9" },
        { DOCUMENTS_0,
        "\uBB38\uC11C \uC5C6\uC74C" },
        { DOCUMENTS_1,
        "\uBB38\uC11C \uD55C \uAC1C" },
        { DOCUMENTS_N,
        "\uBB38\uC11C {0}\uAC1C" },
        { DOCUMENTS_1_0,
        "\uBB38\uC11C \uD55C \uAC1C(\uD45C\uC2DC\uB418\uC9C0 \uC54A\uC74C)" },
        { DOCUMENTS_N_0,
        "\uBB38\uC11C {0}\uAC1C(\uD45C\uC2DC\uB418\uC9C0 \uC54A\uC74C)" },
        { DOCUMENTS_N_1,
        "\uBB38\uC11C {0}\uAC1C(\uD55C \uAC1C\uAC00 \uD45C\uC2DC\uB428)" },
        { DOCUMENTS_N_N,
        "\uBB38\uC11C {0}\uAC1C({1}\uAC1C\uAC00 \uD45C\uC2DC\uB428)" },
        { ISSUES_0,
        "\uBB38\uC81C \uC5C6\uC74C" },
        { ISSUES_1,
        "\uBB38\uC81C \uD55C \uAC1C" },
        { ISSUES_N,
        "\uBB38\uC81C {0}\uAC1C" },
        { ISSUES_1_0,
        "\uBB38\uC81C \uD55C \uAC1C(\uD45C\uC2DC\uB418\uC9C0 \uC54A\uC74C)" },
        { ISSUES_N_0,
        "\uBB38\uC81C {0}\uAC1C(\uD45C\uC2DC\uB418\uC9C0 \uC54A\uC74C)" },
        { ISSUES_N_1,
        "\uBB38\uC81C {0}\uAC1C(\uD55C \uAC1C\uAC00 \uD45C\uC2DC\uB428)" },
        { ISSUES_N_N,
        "\uBB38\uC81C {0}\uAC1C({1}\uAC1C\uAC00 \uD45C\uC2DC\uB428)" },
        { SECONDS_0,
        "1\uCD08" },
        { SECONDS_1,
        "1\uCD08" },
        { SECONDS_N,
        "{0}\uCD08" },
        { RESULTS_SUMMARY_LABEL,
        "{0}: {1}, {2}" },
        { RESULTS_FILTER_BY_AUDIT_TITLE,
        "\uD544\uD130\uB9C1 \uAE30\uC900" },
        { RESULTS_FILTER_BY_AUDIT_HELP,
        "f1_aud_filterby_dlg_html" },
        /* audit status */
        { AUDIT_STATUS_STARTED,
        "{0}\uC5D0\uC11C \uAC10\uC0AC \uC2DC\uC791" },
        { AUDIT_STATUS_AUDITING,
        "{0} \uAC10\uC0AC \uC911" },
        { AUDIT_STATUS_COMPLETED,
        "\uAC10\uC0AC \uC644\uB8CC" },
        { AUDIT_STATUS_CANCELLED,
        "\uAC10\uC0AC\uAC00 \uCDE8\uC18C\uB428" },
        { STATUS_COMPLETED_DETAIL,
        "{0}: {1}, {2}, {3}" },
        /* fix */
        { FIX_CONFIRM_DIALOG_TITLE,
        "\uAE30\uBCF8 \uC218\uC815 \uC801\uC6A9 \uD655\uC778" },
        { FIX_CONFIRM_DIALOG_APPLY_1_1_0_MESSAGE,
        "\uAC10\uC0AC\uB97C \uD1B5\uD574 1\uAC1C\uC758 \uD30C\uC77C\uC5D0 1\uAC1C\uC758 \uC218\uC815\uC774 \uC801\uC6A9\uB429\uB2C8\uB2E4." },
        { FIX_CONFIRM_DIALOG_APPLY_1_1_1_MESSAGE,
        "\uAC10\uC0AC\uB97C \uD1B5\uD574 1\uAC1C\uC758 \uD30C\uC77C\uC5D0 1\uAC1C\uC758 \uC218\uC815\uC774 \uC801\uC6A9\uB418\uACE0 \uD30C\uC77C\uC774 \uC800\uC7A5\uB429\uB2C8\uB2E4." },
        { FIX_CONFIRM_DIALOG_APPLY_N_1_0_MESSAGE,
        "\uAC10\uC0AC\uB97C \uD1B5\uD574 1\uAC1C\uC758 \uD30C\uC77C\uC5D0 {0}\uAC1C\uC758 \uC218\uC815\uC774 \uC801\uC6A9\uB429\uB2C8\uB2E4." },
        { FIX_CONFIRM_DIALOG_APPLY_N_1_1_MESSAGE,
        "\uAC10\uC0AC\uB97C \uD1B5\uD574 1\uAC1C\uC758 \uD30C\uC77C\uC5D0 {0}\uAC1C\uC758 \uC218\uC815\uC774 \uC801\uC6A9\uB418\uACE0 \uD30C\uC77C\uC774 \uC800\uC7A5\uB429\uB2C8\uB2E4." },
        { FIX_CONFIRM_DIALOG_APPLY_1_N_MESSAGE,
        "\uAC10\uC0AC\uB97C \uD1B5\uD574 {1}\uAC1C\uC758 \uD30C\uC77C\uC5D0 1\uAC1C\uC758 \uC218\uC815\uC774 \uC801\uC6A9\uB418\uACE0 \uCC98\uC74C\uC5D0\uB294 \uB354\uD2F0 \uC0C1\uD0DC\uAC00 \uC544\uB2C8\uC5C8\uB358 \uBAA8\uB4E0 \uD30C\uC77C\uC774 \uC800\uC7A5\uB429\uB2C8\uB2E4." },
        { FIX_CONFIRM_DIALOG_APPLY_N_N_MESSAGE,
        "\uAC10\uC0AC\uB97C \uD1B5\uD574 {1}\uAC1C\uC758 \uD30C\uC77C\uC5D0 {0}\uAC1C\uC758 \uC218\uC815\uC774 \uC801\uC6A9\uB418\uACE0 \uCC98\uC74C\uC5D0\uB294 \uB354\uD2F0 \uC0C1\uD0DC\uAC00 \uC544\uB2C8\uC5C8\uB358 \uBAA8\uB4E0 \uD30C\uC77C\uC774 \uC800\uC7A5\uB429\uB2C8\uB2E4." },
        { FIX_CONFIRM_DIALOG_FIXES_LABEL,
        "\uC218\uC815:" },
        { FIX_CONFIRM_DIALOG_FILES_LABEL,
        "\uD30C\uC77C:" },
        { FIX_CONFIRM_DIALOG_OK_LABEL,
        "\uC801\uC6A9" },
        { FIX_CONFIRM_DIALOG_CANCEL_LABEL,
        "\uCDE8\uC18C" },
        { INSPECTOR_APPLY_EXCEPTION_TITLE,
        "\uC218\uC815\uB41C \uAC12\uC774 \uBD80\uC801\uD569\uD568" },
        { INSPECTOR_APPLY_EXCEPTION_MESSAGE,
        "{0}\uC5D0 \uB300\uD574 \uC218\uC815\uB41C \uAC12\uC774 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4. \uC218\uC815\uD558\uC9C0 \uC54A\uC744 \uACBD\uC6B0 \uC6D0\uB798 \uAC12\uC774 \uACC4\uC18D \uC0AC\uC6A9\uB429\uB2C8\uB2E4. \uC624\uB958: {1}" },
        { BUILD_LOG_AUDITING,
        "  {0} \uAC10\uC0AC \uC911" },
        /* transform tree */
        { TRANSFORM_DISABLED_TIP,
        "\uB300\uC0C1 \uD30C\uC77C\uC744 \uC218\uC815\uD560 \uC218 \uC5C6\uC5B4 \uC0AC\uC6A9 \uC548\uD568\uC73C\uB85C \uC124\uC815\uD588\uC2B5\uB2C8\uB2E4." },
        { TRANSFORM_SUPPRESS_ID_LABEL,
        "JDeveloper \uC774\uB984({1})\uC73C\uB85C \"{0}\" \uC228\uAE40" },
        { TRANSFORM_SUPPRESS_ALIAS_LABEL,
        "javac \uC774\uB984({1})\uC73C\uB85C \"{0}\" \uC228\uAE40" }
    };

    /*-----------------------------------------------------------------------------
    // ListResourceBundle Implementation
    //---------------------------------------------------------------------------*/

    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy. ListResourceBundle builds its lookup
        // from these pairs, so every key must be a non-null String and every value non-null.
        return contents;
    }
}
