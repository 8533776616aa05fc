/*
 * Copies audit profile XML files from the directory "o.jdeveloper/audit/profiles" next to an
 * earlier system directory into the IDE's default profile directory, as one migration category.
 * The selection set through setSelected gates migrate, and canMigrate only checks that the source
 * directory exists. The migrator is also its own URL filter, so accept decides which files migrate
 * copies. Copy failures are turned into localized messages and returned instead of being thrown.
 */
package oracle.jdevimpl.audit.profile;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.migration.Migrator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.jdeveloper.audit.service.ProfileRepository;

/**
 * Migrates audit profiles.
 */
public class ProfileMigrator implements Migrator, URLFilter {
    private static final int AUDIT_PROFILE = 0;

    /**
     * Single selection flag; only the AUDIT_PROFILE category can change or report it, and migrate
     * returns nothing while it is false.
     */
    private boolean selected;

    public int[] getMigrationCategories() {
        return new int[] {
            AUDIT_PROFILE,
        };
    }

    public String getDescription(int migrationCategory) {
        return "Audit Profiles";
    }

    public boolean isSelected(int migrationCategory) {
        return (migrationCategory == AUDIT_PROFILE) && selected;
    }

    public void setSelected(int migrationCategory, boolean selected) {
        if (migrationCategory == AUDIT_PROFILE) {
            this.selected = selected;
        }
    }

    public boolean canMigrate(int migrationCategory, File sourceSystemFile) {
        return migrationCategory == AUDIT_PROFILE && URLFileSystem.exists(sourceProfilesDirectory(sourceSystemFile));
    }

    /**
     * Resolves against the parent of the given file, so for /x/sys the result is
     * /x/o.jdeveloper/audit/profiles/.
     */
    private URL sourceProfilesDirectory(File sourceDirectory) {
        URL system = URLFactory.newDirURL(sourceDirectory.getParentFile());
        return URLFactory.newDirURL(system, "o.jdeveloper/audit/profiles");
    }

    public String[] migrate(File sourceSystemFile, File targetSystemFile) {
        if (!selected) {
            return new String[0];
        }
        URL sourceDirectory = sourceProfilesDirectory(sourceSystemFile);
        URL[] sourceProfiles = URLFileSystem.list(sourceDirectory, this);
        if ((sourceProfiles == null) || (sourceProfiles.length == 0)) {
            return new String[0];
        }
        URL targetDirectory = ProfileRepository.defaultIdeProfileDirectory();
        // An existing target directory stops the copy, and so does a failed mkdirs. Both cases
        // return an empty array, so neither is reported as an error.
        if (URLFileSystem.exists(targetDirectory) || !URLFileSystem.mkdirs(targetDirectory)) {
            // Migrate the system's audit profiles only if the system does not
            // already have profiles.
            return new String[0];
        }
        List<String> errors = new ArrayList<>();
        // A failed copy does not stop the loop; each failure adds one formatted message naming the
        // source path, the target path and the exception text.
        for (URL sourceProfile : sourceProfiles) {
            URL targetProfile =
                URLFactory.newURL(targetDirectory, URLFileSystem.getFileName(sourceProfile));
            try {
                URLFileSystem.copy(sourceProfile, targetProfile);
            } catch (IOException e) {
                String message =
                    ProfileBundle.format(
                                         ProfileBundle.MIGRATOR_EXCEPTION_MESSAGE,
                                         URLFileSystem.getPlatformPathName(sourceProfile),
                                         URLFileSystem.getPlatformPathName(targetProfile),
                                         e.getMessage());
                errors.add(message);
            }
        }
        return errors.toArray(new String[errors.size()]);
    }

    public boolean accept(URL url) {
        // Passes a URL only when its suffix string equals ".xml", and the match is case-sensitive.
        return ".xml".equals(URLFileSystem.getSuffix(url));
    }
}
