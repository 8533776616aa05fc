// Stand-in for the host IDE's oracle.ide.migration.ExtensionMigrator: base class migrating an extension's settings (not run here).
package oracle.ide.migration;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Migrates the settings of an extension; subclasses name the keys and adjust the objects. No
 * migration runs here.
 */
public abstract class ExtensionMigrator
{
    /** A settings object to store under a key. */
    public static class AdjustedObject
    {
        private final String key;
        private final Object object;

        public AdjustedObject(String key, Object object)
        {
            this.key = key;
            this.object = object;
        }

        public String getKey()
        {
            return key;
        }

        public Object getObject()
        {
            return object;
        }
    }

    protected abstract List getSettingKeys();

    protected abstract String getExtensionID();

    protected ClassLoader getMigratorClassLoader()
    {
        return getClass().getClassLoader();
    }

    /** The settings file in the earlier system folder. */
    protected File getSourceFile(File sourceDir)
    {
        return new File(sourceDir, "preferences.xml");
    }

    /** The settings file, or the extras file if there is no settings file. */
    protected File getSourceFileOrJDevExtrasFile(File sourceDir)
    {
        File file = new File(sourceDir, "preferences.xml");
        return file.exists() ? file : new File(sourceDir, "extras.xml");
    }

    protected boolean addToProductPreferences()
    {
        return false;
    }

    protected AdjustedObject[] adjustObject(String key, Object object)
    {
        return new AdjustedObject[] {new AdjustedObject(key, object)};
    }

    protected Collection<String> getClassNamesToIgnoreErrorsOn()
    {
        return Collections.emptyList();
    }
}
