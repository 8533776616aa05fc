package oracle.jdevimpl.audit.preferences;

import java.util.ListResourceBundle;

/**
 * Must remain public, keeping the implicit no-argument constructor, because
 * ResourceBundle.getBundle instantiates it reflectively.
 */
public class PreferencesBundle_pt_BR  extends ListResourceBundle {
    /**
     * Hands back the static array rather than a copy. ListResourceBundle calls this only when its
     * lookup map is first needed, and the order of rows has no effect on lookups.
     */
    public Object[][]  getContents() { return contents; }

    static final Object[][]  contents = {
        {
          "edit-profiles.label",
          "&Gerenciar Perfis..."
        },
        {
          "maximum-file-size.label",
          "&Tamanho M\u00E1ximo do Arquivo:"
        },
        {
          "maximum-file-size.tip",
          "Tamanho do arquivo maior a ser auditado"
        },
        {
          "audit-while-editing.label",
          "&Aux\u00EDlio de C\u00F3digo"
        },
        {
          "audit-while-editing.tip",
          "Analise os arquivos no editor em busca de problemas e " +
          "aux\u00EDlios de c\u00F3digo selecionados pelo Perfil de Aux\u00EDlio de C\u00F3digo"
        },
        {
          "editor-profile.label",
          "&Perfil de Aux\u00EDlio de C\u00F3digo:"
        },
        {
          "editor-profile.tip",
          "Perfil a ser usado para an\u00E1lise em segundo plano do editor"
        },
        {
          "editor-delay.label",
          "&Atraso ap\u00F3s Edi\u00E7\u00E3o:"
        },
        {
          "editor-delay.tip",
          "N\u00FAmero de milissegundos de atraso antes da auditoria " +
          "ap\u00F3s uma edi\u00E7\u00E3o"
        },
        {
          "show-code-assistance-in-gutter.label",
          "Mostrar \u00CDcones de Aux\u00EDlio de C\u00F3digo na &Medianiz"
        },
        {
          "show-code-assistance-in-gutter.tip",
          "Mostrar bot\u00F5es de assist\u00EAncia de c\u00F3digo (l\u00E2mpadas) na medianiz " +
          "do editor"
        },
        {
          "audit-during-compile.label",
          "Auditar Durante &Compila\u00E7\u00E3o"
        },
        {
          "audit-during-compile.tip",
          "Analise os arquivos compilados ou copiados pelo sistema de build em busca de " +
          "problemas selecionados pelo Perfil de Compila\u00E7\u00E3o"
        },
        {
          "compile-profile.label",
          "Perfil de C&ompila\u00E7\u00E3o:"
        },
        {
          "compile-profile.tip",
          "Perfil a ser usado para Auditoria Durante Compila\u00E7\u00E3o"
        },
        {
          "use-javac.label",
          "Usar &javac"
        },
        {
          "use-javac.tip",
          "Desativar para fallback ao parser JOT legado"
        },
        {
          "load-extensions.label",
          "&Carregar Extens\u00F5es de Auditoria"
        },
        {
          "load-extensions.tip",
          "(Somente modo de desenvolvimento) Carregue completamente as extens\u00F5es que t\u00EAm regras, " +
             "m\u00E9tricas, categorias ou analisadores registrados na Auditoria"
        },
        {
          "load-extensions.progress.label",
          "Carregamento de Extens\u00F5es de Auditoria em Andamento"
        },
        {
          "load-extensions.done.label",
          "Extens\u00F5es de Auditoria Carregadas"
        },
        {
          "load-extensions.exception.label",
          "Falha ao Carregar Extens\u00F5es de Auditoria: {0}"
        }        
    };

    /**
     * Constant values are inlined into any class that references them at compile time. A changed
     * key therefore needs those callers rebuilt, along with the matching row in contents.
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

    /**
     * Each wrapped declaration still holds the plain key string, identical to the row in contents
     * that it names.
     */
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
     * The exception label's text ends in a {0} MessageFormat argument slot. Its translation has to
     * keep that slot or the argument supplied for it is dropped.
     */
    public static final String LOAD_EXTENSIONS_LABEL            = "load-extensions.label";
    public static final String LOAD_EXTENSIONS_TIP              = "load-extensions.tip";
    public static final String LOAD_EXTENSIONS_PROGRESS_LABEL   = "load-extensions.progress.label";
    public static final String LOAD_EXTENSIONS_DONE_LABEL       = "load-extensions.done.label";
    public static final String LOAD_EXTENSIONS_EXCEPTION_LABEL  = "load-extensions.exception.label";
}
