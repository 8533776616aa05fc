// Stand-in for the host IDE's oracle.ide.migration.Migrator: moves user data of an earlier installation.
package oracle.ide.migration;

import java.io.File;

/**
 * Migrates categories of user data from an earlier installation's system folder. The host's
 * migration step passes the preferences file of the earlier and of the current installation's
 * system folder.
 */
public interface Migrator
{
    int[] getMigrationCategories();

    String getDescription(int migrationCategory);

    boolean isSelected(int migrationCategory);

    void setSelected(int migrationCategory, boolean selected);

    boolean canMigrate(int migrationCategory, File sourceSystemFile);

    String[] migrate(File sourceSystemFile, File targetSystemFile);
}
