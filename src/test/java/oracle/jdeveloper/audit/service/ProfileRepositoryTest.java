/*
 * Tests profiles as stored on disk: the built-in defaults, a profile saved after changes through a
 * transaction, and ProfileModel's save as, revert, delete, restore defaults, export and import.
 * Except for the defaults check, each test works in its own temporary folder through a
 * ProfileRepository over that folder. Results are read back through a second, fresh repository, so
 * only what reached disk counts. The hook from deprecated-hook.xml is registered once for the
 * class under "test.profiles", and the older-format import checks its ids.
 */
package oracle.jdeveloper.audit.service;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdevimpl.audit.TestHost;
import oracle.jdevimpl.audit.core.DefaultProfile;
import oracle.jdevimpl.audit.profile.ProfileModel;
import oracle.xml.parser.v2.SAXParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The profile repository on disk: default profiles, changes through transactions, save, save as,
 * revert, delete, restore defaults, export and import (also of the older format).
 */
public class ProfileRepositoryTest
{
    /**
     * Bean ids used as keys for the enabled switches and for bean lookup in every test.
     */
    private static final String ANALYZER_EXCEPTION = "oracle.ide.audit.analyzer-exception";
    private static final String DISABLED_RULES = "oracle.ide.audit.disabled-rules";
    private static final String DISABLED_METRICS = "oracle.ide.audit.disabled-metrics";
    private static final String MODEL_ERROR = "oracle.ide.audit.model-error";

    /**
     * JUnit gives each test a new empty folder and deletes it afterwards, so saved files never
     * leak between tests.
     */
    @org.junit.Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs once before all tests; the hook stays registered for the whole class.
     */
    @BeforeClass
    public static void startHost() throws Exception
    {
        TestHost.start();
        SAXParser parser = new SAXParser();
        parser.setContentHandler(AuditHook.getAuditHook().createHandler(
            "test.profiles", null, ProfileRepositoryTest.class.getClassLoader()));
        parser.parse(ProfileRepositoryTest.class.getResourceAsStream("/profiles/deprecated-hook.xml"));
    }

    @Test
    public void offersTheDefaultProfiles()
    {
        // Uses the IDE's default repository, not a temporary folder.
        ProfileRepository repository = ProfileRepository.getDefaultRepository();
        assertEquals("Audit Rules", repository.getDefaultProfile(ProfileRepository.AUDIT_RULES).getName());
        assertEquals("Code Assist Rules",
                     repository.getDefaultProfile(ProfileRepository.CODE_ASSIST_RULES).getName());
        List<String> names = new ArrayList<>();
        for (Profile profile : repository.getProfiles())
        {
            names.add(profile.getName());
        }
        assertTrue(names.toString(), names.containsAll(List.of("Audit Rules", "Code Assist Rules")));
        URL directory = ProfileRepository.defaultIdeProfileDirectory();
        // The code assist default, looked up by kind with a null name, lives as
        // code-assist-rules.xml in the default IDE profile directory.
        assertEquals(URLFactory.newURL(directory, "code-assist-rules.xml"),
                     repository.getProfile(null, ProfileRepository.CODE_ASSIST_RULES).getURL());
    }

    @Test
    public void savesAChangedProfileAndReadsItBack() throws Exception
    {
        URL directory = URLFactory.newDirURL(folder.getRoot());
        Profile profile = AuditManager.getAuditManager().createProfile("My Rules");
        ProfileTransaction transaction = profile.createTransaction();
        transaction.setEnabled(DISABLED_RULES, false);
        ((Rule) transaction.getBean(MODEL_ERROR, true)).setSeverity(Severity.WARNING);
        // Applied before the save, so the saved file carries both changes.
        transaction.apply();
        new ProfileRepository(null, null, directory).save(profile);

        // Looked up as "MY RULES" though saved as "My Rules", so name lookup must ignore case; the
        // file name follows the pattern "My Rules" → my-rules.xml.
        Profile read = new ProfileRepository(null, null, directory).getProfile("MY RULES");
        assertEquals(URLFactory.newURL(directory, "my-rules.xml"), read.getURL());
        assertFalse(read.isEnabled(DISABLED_RULES));
        // A switch the transaction did not touch stays enabled.
        assertTrue(read.isEnabled(DISABLED_METRICS));
        assertEquals(Severity.WARNING, ((Rule) read.createBeans(true).get(MODEL_ERROR)).getSeverity());
    }

    @Test
    public void savesAsRevertsDeletesAndRestoresDefaults() throws Exception
    {
        URL directory = URLFactory.newDirURL(folder.getRoot());
        // files taken by something else: the copy gets the next free number
        folder.newFile("copy-of-rules.xml");
        folder.newFile("copy-of-rules-1.xml");
        ProfileModel model = new ProfileModel(new ProfileRepository(null, null, directory));
        model.setSelectedItem(model.getProfile(null, ProfileRepository.AUDIT_RULES));
        model.setEnabled(DISABLED_METRICS, false);
        model.saveAs("Copy of Rules", null);
        Profile copy = model.getSelectedItem();
        // "Copy of Rules" maps to copy-of-rules.xml; that and copy-of-rules-1.xml exist, so the
        // copy becomes copy-of-rules-2.xml.
        assertEquals("copy-of-rules-2.xml", URLFileSystem.getFileName(copy.getURL()));
        assertFalse(copy.isEnabled(DISABLED_METRICS));
        // The unsaved edit went to the copy only; the Audit Rules profile it came from keeps the
        // switch on.
        assertTrue(model.getProfile("Audit Rules").isEnabled(DISABLED_METRICS));

        model.setEnabled(DISABLED_METRICS, true);
        // Revert drops the unsaved re-enable and returns to the saved, disabled state.
        model.revert();
        assertFalse(model.isEnabled(DISABLED_METRICS));

        model.remove();
        // The removal reaches disk only on apply; afterwards neither the file nor a fresh
        // repository knows the copy.
        model.apply();
        assertFalse(URLFileSystem.exists(copy.getURL()));
        assertFalse(new ProfileRepository(null, null, directory).exists("Copy of Rules"));

        model.setSelectedItem(model.getProfile(null, ProfileRepository.AUDIT_RULES));
        model.setEnabled(ANALYZER_EXCEPTION, false);
        // Changing a default profile writes it into the test folder, where a fresh repository
        // reads the change back.
        model.apply();
        assertFalse(new ProfileRepository(null, null, directory)
                        .getProfile(null, ProfileRepository.AUDIT_RULES).isEnabled(ANALYZER_EXCEPTION));
        // Only the model's state is checked after restoring defaults, not the file.
        model.restoreDefaults();
        assertTrue(model.isEnabled(ANALYZER_EXCEPTION));
    }

    @Test
    public void exportsAndImportsProfilesAlsoInTheOlderFormat() throws Exception
    {
        // The repository has its own subfolder, so the exported file at the folder root lies
        // outside it.
        URL directory = URLFactory.newDirURL(folder.newFolder("profiles"));
        ProfileModel model = new ProfileModel(new ProfileRepository(null, null, directory));
        model.setSelectedItem(model.getProfile(null, ProfileRepository.AUDIT_RULES));
        model.setEnabled(DISABLED_RULES, false);
        URL exported = URLFactory.newFileURL(new File(folder.getRoot(), "exported.xml"));
        model.exportAs(exported, "Exported Rules");
        // readName reads the profile name stored in the file, here the name given at export.
        assertEquals("Exported Rules", DefaultProfile.readName(exported));

        model.importAs(exported, "Imported Rules", null);
        // An older-format file from the test resources, stored under the name "Old Rules" and
        // imported under a new name.
        URL older = getClass().getResource("/profiles/older-format.xml");
        assertEquals("Old Rules", DefaultProfile.readName(older));
        model.importAs(older, "Imported Old Rules", null);

        ProfileRepository repository = new ProfileRepository(null, null, directory);
        assertFalse(repository.getProfile("Imported Rules").isEnabled(DISABLED_RULES));
        Profile imported = repository.getProfile("Imported Old Rules");
        assertFalse(imported.isEnabled(DISABLED_METRICS));
        // After the older-format import, the renamed bean holds a changed enabled value of false,
        // and the old id holds no changed values.
        assertFalse(imported.getChangedValue("test.profiles.renamed", "enabled").isTrue());
        assertNull(imported.getChangedValues("test.profiles.old-name"));
    }
}
