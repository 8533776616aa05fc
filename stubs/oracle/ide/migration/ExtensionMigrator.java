// Stand-in for the host IDE's oracle.ide.migration.ExtensionMigrator: base class migrating an extension's settings into the preferences.
package oracle.ide.migration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.ide.config.Preferences;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * Migrates the settings of an extension: each setting key of the earlier installation's
 * preferences file becomes an object of the class saved with it (loaded by the migrator's class
 * loader), is adjusted and stored in the current preferences.
 */
public abstract class ExtensionMigrator implements Migrator
{
    private boolean selected = true;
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
        return new File(sourceDir, Preferences.FILE_NAME);
    }

    /** The settings file, or the extras file if there is no settings file. */
    protected File getSourceFileOrJDevExtrasFile(File sourceDir)
    {
        File file = new File(sourceDir, Preferences.FILE_NAME);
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

    public int[] getMigrationCategories()
    {
        return new int[] {0};
    }

    public String getDescription(int migrationCategory)
    {
        return getExtensionID();
    }

    public boolean isSelected(int migrationCategory)
    {
        return selected;
    }

    public void setSelected(int migrationCategory, boolean selected)
    {
        this.selected = selected;
    }

    /** The source system file is a file in the earlier installation's system folder. */
    public boolean canMigrate(int migrationCategory, File sourceSystemFile)
    {
        return getSourceFile(sourceSystemFile.getParentFile()).isFile();
    }

    /**
     * Copies the settings of the keys from the earlier installation's preferences (the folder of
     * the source system file) into the current preferences; returns the errors.
     */
    public String[] migrate(File sourceSystemFile, File targetSystemFile)
    {
        List<String> errors = new ArrayList<>();
        if (!selected || !canMigrate(0, sourceSystemFile))
        {
            return new String[0];
        }
        HashStructure source = new Preferences(getSourceFile(sourceSystemFile.getParentFile())).getProperties();
        HashStructure target = Preferences.getPreferences().getProperties();
        for (Object key : getSettingKeys())
        {
            HashStructure structure = source.getHashStructure((String) key);
            if (structure == null)
            {
                continue;
            }
            try
            {
                HashStructureAdapter object = (HashStructureAdapter) Class.forName(
                    structure.getAdapterClassName(), true, getMigratorClassLoader()).getConstructor().newInstance();
                structure.copyTo(object.getHashStructure());
                for (AdjustedObject adjusted : adjustObject((String) key, object))
                {
                    ((HashStructureAdapter) adjusted.getObject()).getHashStructure()
                        .copyTo(target.getOrCreateHashStructure(adjusted.getKey()));
                }
            }
            catch (Exception e)
            {
                if (!getClassNamesToIgnoreErrorsOn().contains(structure.getAdapterClassName()))
                {
                    errors.add(key + ": " + e);
                }
            }
        }
        return errors.toArray(new String[errors.size()]);
    }
}
