/*
 * Moves the audit settings stored under the key "audit-preferences" from an earlier installation
 * into product preferences for the extension "oracle.ide.audit", loading them with the class
 * loader of AuditPreferences. Each migrated object passes through adjustObject, which strips
 * settings that merely repeat their defaults before the object is handed back under its original
 * key.
 */
package oracle.jdevimpl.audit.preferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.ide.migration.ExtensionMigrator;

/**
 * Migrates the audit preferences from the settings of an earlier installation.
 */
public class AuditPreferencesMigrator extends ExtensionMigrator {
  protected List getSettingKeys() {
    return Collections.singletonList("audit-preferences");
  }

  protected java.lang.String getExtensionID() {
    return "oracle.ide.audit";
  }

  protected ClassLoader getMigratorClassLoader() {
    return AuditPreferences.class.getClassLoader();
  }

  protected File getSourceFile(File sourceDir) {
    return getSourceFileOrJDevExtrasFile(sourceDir);
  }

  protected boolean addToProductPreferences() {
    return true;
  }

  /**
   * The object must be an AuditPreferences, or the cast throws ClassCastException.
   * unsetDefaultValues then removes each entry equal to its default, so an editorDelay of 800 is
   * dropped while 1000 stays.
   */
  protected AdjustedObject[] adjustObject(String key, Object object) {
    AuditPreferences preferences = (AuditPreferences)object;
    preferences.unsetDefaultValues();
    AdjustedObject[] adjustedObjects = {new AdjustedObject(key, object)};
    return adjustedObjects;
  }

  protected Collection<String> getClassNamesToIgnoreErrorsOn() {
    // A new list is built on every call, so a caller may change it without affecting later calls.
    List<String> list = new ArrayList();
    list.add("oracle.jdevimpl.ant.AntOptions");
    list.add("oracle.jdeveloper.deploy.dt.DeploymentOptions");
    list.add("oracle.ide.config.DocumentExtensions");
    list.add("oracle.jdevimpl.profiler.settings.ProfilerSettings");
    list.add("oracle.jdevimpl.java.folding.JavaCodeFoldingOptions");
    list.add("oracle.jdeveloper.javadoc.JavadocSettings");
    list.add("oracle.jdevimpl.java.editing.JavaOptions");
    list.add("oracle.jdevimpl.java.explorer.JavaExplorerOptions");
    list.add("oracle.jdevimpl.java.imports.JavaImportOptions");
    list.add("oracle.jdevimpl.java.insight.JavaInsightOptions");
    list.add("oracle.jdevimpl.java.editing.JavaUnderlinesOptions");
    list.add("oracle.jdeveloper.uieditor.UIEditorOptions");
    return list;
  }
}
