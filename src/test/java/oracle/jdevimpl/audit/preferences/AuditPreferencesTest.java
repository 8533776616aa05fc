/*
 * Tests AuditPreferences two ways: over a fresh preferences file in a temporary folder, and over
 * the host's global preferences, including the migration started by ExtensionRegistry.migrate. The
 * first test checks the defaults, that a setter fires one property change, and that a new
 * Preferences read from the system directory sees the changed value. The second builds an earlier
 * system folder holding preferences and a profile file, then points the ide.system.dir and
 * ide.migrate.from properties at a new folder and at that old one before migrating. Each test puts
 * back the global values it changes in its finally block.
 */
package oracle.jdevimpl.audit.preferences;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.service.ProfileRepository;
import oracle.jdevimpl.audit.TestHost;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The audit preferences over the host's preferences, and the migration of preferences and profiles
 * from an earlier installation.
 */
public class AuditPreferencesTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startHost()
    {
        TestHost.start();
    }

    @Test
    public void givesDefaultsFiresChangesAndPersistsAcrossARestart()
    {
        // A new file in the temporary folder holds no audit values, so every getter must return
        // its default.
        AuditPreferences defaults =
            AuditPreferences.getAuditPreferences(new Preferences(new File(folder.getRoot(), "preferences.xml")));
        assertEquals(5.0f, defaults.getMaximumFileSize(), 0f);
        assertEquals(800, defaults.getEditorDelay());
        assertTrue(defaults.isAuditWhileEditing());
        assertTrue(defaults.isShowCodeAssistanceInGutter());
        assertFalse(defaults.isAuditDuringCompile());
        assertNull(defaults.getAssistProfile());

        AuditPreferences preferences = AuditPreferences.getAuditPreferences();
        // The static accessor and the manager must give the same object, so a change made through
        // either one is seen by both.
        assertSame(preferences, AuditManager.getAuditManager().getPreferences());
        float size = preferences.getMaximumFileSize();
        List<PropertyChangeEvent> events = new ArrayList<>();
        PropertyChangeListener listener = events::add;
        preferences.addPropertyChangeListener("maximumFileSize", listener);
        try
        {
            // For example, a size of 5.0 becomes 6.5, and exactly one event must follow for that
            // property.
            preferences.setMaximumFileSize(size + 1.5f);
            assertEquals(1, events.size());
            // The new value is compared as an object, so it must be a Float equal to size + 1.5f.
            assertEquals(size + 1.5f, events.get(0).getNewValue());
            // No save is called here, so the setter itself must have written the value for a
            // Preferences newly read from the system directory to see it.
            Preferences restarted = new Preferences(new File(Ide.getSystemDirectory(), Preferences.FILE_NAME));
            assertEquals(size + 1.5f, AuditPreferences.getAuditPreferences(restarted).getMaximumFileSize(), 0f);
        }
        finally
        {
            // The listener is removed before the size is reset, so the reset is not recorded.
            preferences.removePropertyChangeListener("maximumFileSize", listener);
            preferences.setMaximumFileSize(size);
        }
    }

    @Test
    public void migratesPreferencesAndProfilesOfAnEarlierInstallation() throws Exception
    {
        File oldSystem = folder.newFolder("old-system");
        File oldPreferences = new File(oldSystem, Preferences.FILE_NAME);
        // These old preferences hold an editor delay of 1234, which the current installation must
        // take over.
        AuditPreferences old = AuditPreferences.getAuditPreferences(new Preferences(oldPreferences));
        old.setEditorDelay(1234);
        File oldProfiles = new File(oldSystem, "o.jdeveloper/audit/profiles");
        oldProfiles.mkdirs();
        // The profile has an empty id, and it is looked up later by its name, Old Rules.
        Files.writeString(new File(oldProfiles, "old-rules.xml").toPath(),
                          "<audit-profile version=\"12.1.2\"><id/><name>Old Rules</name><sealed>false</sealed>"
                          + "</audit-profile>");

        AuditPreferences preferences = AuditPreferences.getAuditPreferences();
        int delay = preferences.getEditorDelay();
        String system = System.getProperty("ide.system.dir");
        // a current installation without preferences yet, started over the earlier one: the host
        // runs the migrators the manifests declare
        System.setProperty("ide.system.dir", folder.newFolder("system").getPath());
        System.setProperty("ide.migrate.from", oldSystem.getPath());
        try
        {
            ExtensionRegistry.getExtensionRegistry().migrate();
            // The delay must show through the AuditPreferences object fetched before migrate, so
            // migration updates that same object.
            assertEquals(1234, preferences.getEditorDelay());
            // The repository is built after migrate, so it must find the copied profile by name.
            assertNotNull(new ProfileRepository(null, null, ProfileRepository.defaultIdeProfileDirectory())
                              .getProfile("Old Rules"));
        }
        finally
        {
            // Both properties are put back first, then the global editor delay is reset to its
            // earlier value.
            System.setProperty("ide.system.dir", system);
            System.clearProperty("ide.migrate.from");
            preferences.setEditorDelay(delay);
        }
    }
}
