/*
 * Gives German text for the same keys as the base PreferencesBundle as a separate
 * ListResourceBundle. ResourceBundle.getBundle picks it when the default locale is German, and any
 * key left out here falls back to the base bundle through the parent chain that getBundle sets up.
 */
package oracle.jdevimpl.audit.preferences;

import java.util.ListResourceBundle;

/**
 * German translations of the PreferencesBundle texts.
 */
public class PreferencesBundle_de extends ListResourceBundle {

  /**
   * Returns the German pairs; ResourceBundle uses them for lookup.
   */
  @Override public Object[][] getContents() {
    return contents;
  }

  /**
   * Uses the same keys as the base bundle, and keeps the {0} placeholder in the exception label so
   * PreferencesBundle.format still fills in the error text.
   */
  final static Object[][] contents = {
    { "edit-profiles.label", "Profile &verwalten..." },
    { "maximum-file-size.label", "Max. Datei&gr\u00f6\u00dfe:" },
    { "maximum-file-size.tip", "Gr\u00f6\u00dfe der gr\u00f6\u00dften zu pr\u00fcfenden Datei" },
    { "audit-while-editing.label", "Code &Assist" },
    { "audit-while-editing.tip",
      "Analysieren Sie Dateien im Editor auf Probleme und Code Assists, die von Code Assist-Profil ausgew\u00e4hlt wurden" },
    { "editor-profile.label", "Code Assist-&Profil:" },
    { "editor-profile.tip", "Profil, das zur Editorhintergrundanalyse verwendet werden muss" },
    { "editor-delay.label", "&Verz\u00f6gerung nach Bearbeiten:" },
    { "editor-delay.tip", "Anzahl von Millisekunden, die das Auditing nach einer Bearbeitung verz\u00f6gert wird" },
    { "show-code-assistance-in-gutter.label", "Code Assist-Symbole in &Randspalte anzeigen" },
    { "show-code-assistance-in-gutter.tip",
      "Zeigt Code Assist-Schaltfl\u00e4chen (Gl\u00fchlampen) in Editorrandspalte an" },
    { "audit-during-compile.label", "Audit beim &Kompilieren" },
    { "audit-during-compile.tip",
      "Analysieren Sie Dateien, die vom Build-System kompiliert oder kopiert wurden, auf Probleme, wie vom Kompilierungsprofil ausgew\u00e4hlt" },
    { "compile-profile.label", "Profil k&ompilieren:" },
    { "compile-profile.tip", "Profil. das bei der Kompilierung f\u00fcr das Auditing verwendet werden muss" },
    { "use-javac.label", "&Javac verwenden" },
    { "use-javac.tip", "Deaktivieren, um Fallback zu Legacy-JOT-Parser zu erm\u00f6glichen" },
    { "load-extensions.label", "Auditerweiterungen &laden" },
    { "load-extensions.tip",
      "(Nur Entwicklungsmodus) Erweiterungen, die registrierte Regeln, Metriken, Kategorien oder Analyzer mit Audit enthalten, vollst\u00e4ndig laden"
    },
    { "load-extensions.progress.label", "Auditerweiterungen, die ausgef\u00fchrt werden, laden" },
    { "load-extensions.done.label", "Auditerweiterungen geladen" },
    { "load-extensions.exception.label", "Laden von Auditerweiterungen nicht erfolgreich: {0}" },
};


      /**
       * These repeat the base bundle's key constants with identical values, so they must stay
       * equal to those keys.
       */
      public static final String EDIT_PROFILES_LABEL="edit-profiles.label";
      public static final String MAXIMUM_FILE_SIZE_LABEL="maximum-file-size.label";
      public static final String MAXIMUM_FILE_SIZE_TIP="maximum-file-size.tip";
      public static final String AUDIT_WHILE_EDITING_LABEL="audit-while-editing.label";
      public static final String AUDIT_WHILE_EDITING_TIP="audit-while-editing.tip";
      public static final String EDITOR_PROFILE_LABEL="editor-profile.label";
      public static final String EDITOR_PROFILE_TIP="editor-profile.tip";
      public static final String EDITOR_DELAY_LABEL="editor-delay.label";
      public static final String EDITOR_DELAY_TIP="editor-delay.tip";
      public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_LABEL="show-code-assistance-in-gutter.label";
      public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_TIP="show-code-assistance-in-gutter.tip";
      public static final String AUDIT_DURING_COMPILE_LABEL="audit-during-compile.label";
      public static final String AUDIT_DURING_COMPILE_TIP="audit-during-compile.tip";
      public static final String COMPILE_PROFILE_LABEL="compile-profile.label";
      public static final String COMPILE_PROFILE_TIP="compile-profile.tip";
      public static final String USE_JAVAC_LABEL="use-javac.label";
      public static final String USE_JAVAC_TIP="use-javac.tip";
      public static final String LOAD_EXTENSIONS_LABEL="load-extensions.label";
      public static final String LOAD_EXTENSIONS_TIP="load-extensions.tip";
      public static final String LOAD_EXTENSIONS_PROGRESS_LABEL="load-extensions.progress.label";
      public static final String LOAD_EXTENSIONS_DONE_LABEL="load-extensions.done.label";
      public static final String LOAD_EXTENSIONS_EXCEPTION_LABEL="load-extensions.exception.label";
}
