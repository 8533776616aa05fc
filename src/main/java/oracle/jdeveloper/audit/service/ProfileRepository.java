package oracle.jdeveloper.audit.service;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.ide.ExtensionRegistry;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.performance.PerformanceLogger;
import oracle.ideri.util.Product;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.ExtensionBeanFactory;
import oracle.jdeveloper.audit.extension.ProfileDefinition;
import oracle.jdevimpl.audit.core.DefaultProfile;

/**
 * A repository to hold zero or more audit profiles.&nbsp;
 * The repository loads and maintains a set of audit profiles.&nbsp;
 * Predefined audit profiles ("default profiles") are loaded from
 * the profile definitions registered by extensions.&nbsp;
 * Additional profiles ("custom profiles") are stored as
 * XML files in the repository directory and loaded from there.
 * <p>
 * Default profiles are kept by their
 * <a name="default-profile">profile identifier</a>.
 * A default profile not found in the repository directory
 * is added to the repository as a copy located in that directory.
 */
public class ProfileRepository
{
    /** Profile Id: "oracle.ide.audit.audit-rules". */
    public static final String AUDIT_RULES = 
        "oracle.ide.audit.audit-rules";
    
    /** Profile Id: "oracle.ide.audit.code-assist-rules". */
    public static final String CODE_ASSIST_RULES = 
        "oracle.ide.audit.code-assist-rules";

    /** Profile Id: "oracle.jdeveloper.java.compile-rules". */
    public static final String COMPILE_RULES = 
        "oracle.jdeveloper.java.compile-rules";

    /**
     * Return the shared ("default") repository.&nbsp;
     * Initially, the default repository loads the 
     * system resource profile definitions 
     * and uses the IDE system directory profile location
     * as the repository directory URL.
     * @return  the shared repository instance
     */
    public static ProfileRepository getDefaultRepository()
    {
        // The check and assignment are not synchronized, so two threads calling this at once can
        // each create a repository; only one of them stays as the shared instance.
        if (defaultRepository == null)
            defaultRepository = new ProfileRepository(null, null, null);
        return defaultRepository;
    }
    

    /**
     * Create a profile repository.
     * Any null argument is replaced by its default
     * when the repository is scanned.
     * @param   definitions the available default profiles
     *                      (by identifier)
     * @param   factory     the factory used to load profile property definitions
     * @param   directory   the directory for persisted profiles
     */
    public ProfileRepository(Map<String, ProfileDefinition> definitions, 
                             ExtensionBeanFactory factory,
                             URL directory)
    {
        LOG.trace("creating profile repository at {0}, factory {1}", 
                  directory, factory);
        // Null arguments are stored as given and resolved lazily in scan(), so constructing a
        // repository does no extension or file-system work.
        this.definitions = definitions;
        this.factory = factory;
        this.directory = directory;
    }

  
    /**
     * Return the profiles available in this repository.
     * If not already done, the repository will be scanned.
     * @return  all profiles found in the repository
     */
    public synchronized List<Profile> getProfiles()
    {
        // A copy is returned, so callers can change the list without touching the repository map.
        scan();
        return new ArrayList<Profile>(profilesByName.values());
    }
    
    
    /**
     * Test for the existence of a profile with the given name.
     * If not already done, the repository will be scanned.
     * @param   name    the profile name, trimmed
     * @return  if a profile with this name (ignoring case and whitespace)
     *          already exists
     */
    public synchronized boolean exists(String name)
    {
        scan();
        // The name is normalized before lookup, so "My Rules" and "myrules" test as the same
        // profile; a null name throws from normalizeProfileName.
        return profilesByName.containsKey(normalizeProfileName(name));
    }
    
    
    /**
     * Get the profile with the given name.
     * @param   name    the profile name
     * @return  the corresponding profile from the repository
     *          (if any) or null 
     */
    public synchronized Profile getProfile(String name)
    {
        if (name == null)
            return null;
            
        scan();
        return profilesByName.get(normalizeProfileName(name));
    }
    
    
    /**
     * Get the profile with the given name or profile identifier.&nbsp;
     * Returns any profile with the name that was passed in.&nbsp;
     * Failing that, return the first profile that matches the profile 
     * identifier.
     * @param   name    the profile name
     * @param   id      the profile identifier
     * @return  the corresponding profile from the repository,
     *              or the fallback profile
     */
    public synchronized Profile getProfile(String name, String id)
    {
        scan();
        if (name != null)
        {
            // The name lookup takes precedence over the id, so a custom profile with the requested
            // name wins over a default profile with the requested id.
            Profile profile = profilesByName.get(normalizeProfileName(name));
            if (profile != null)
                return profile;
        }
        if (id != null)
        {
            Collection<Profile> profiles = profilesByName.values();
            // Iteration follows the insertion order of profilesByName, so for duplicate ids the
            // profile found first in the directory listing wins.
            for (Profile profile : profiles)
                if (id.equals(profile.getId()))
                    return profile;
        }
        AuditLogger.error("using fallback profile for profile \"{0}\" (id {1})",
                          name, id);
        // This is never null; if neither name nor id matches, the all-enabled fallback profile is
        // returned and also added to profilesByName.
        return getFallbackProfile();
    }


    /**
     * Get the default profile with the given identifier.&nbsp;
     * The profile identifer should be the value returned by 
     * <code>getId()</code>
     * for one of the system default profiles 
     * (see <a href="#default-profile">default profile</a>).
     * @param   id  the profile identifier
     * @return  the default profile with the given identifier (if any)
     *          or null
     */
    public synchronized Profile getDefaultProfile(String id)
    {
        if (id == null)
            return null;
        
        scan();
        return defaultProfilesById.get(id);
    }
    
    
    /**
     * Save a profile to the file system.
     * Note that the name for a profile cannot be changed.&nbsp;
     * To rename a profile, create a new profile with the given name,
     * then delete the old profile.
     * @param   profile the profile to save
     * @throws  IOException if the profile cannot be saved to 
     *                      the file system
     */
    public synchronized void save(Profile profile)
        throws IOException
    {
        String name = profile.getName();
        URL oldUrl = profile.getURL();
        scan();
        // if the profile is not pointing to a url, 
        // see if the profile name is known.
        if (oldUrl == null) {
            Profile oldProfile = profilesByName.get(normalizeProfileName(name));
            if (oldProfile != null) {
                oldUrl = oldProfile.getURL();
            }
        }
        // An existing file in the repository directory is reused, so saving under the same name
        // overwrites it rather than creating a numbered copy.
        URL url = getURL(directory, name, oldUrl);
        LOG.trace("saving profile {0} to {1}", profile, url);
        // The directory must exist before profile.save writes the file; mkdirs returns true if it
        // already exists.
        if (!URLFileSystem.mkdirs(directory))
        {
            throw new IOException("profile directory " 
                                  + URLFileSystem.getPlatformPathName(directory)
                                  + " could not be created");
        }
        profile.save(url);
        // The entry is replaced only after a successful write, so a failed save leaves the map
        // unchanged.
        profilesByName.put(normalizeProfileName(name), profile);
    }
    
    
    /**
     * Delete a profile from the repository and the file system.
     * @param   profile the profile to delete
     */
    public synchronized void delete(Profile profile)
    {
        LOG.trace("deleting {0}", profile);
        // The file is deleted before the map entry is removed; the map entry is removed even when
        // the profile has no file.
        URLFileSystem.delete(profile.getURL());
        String name = profile.getName();
            profilesByName.remove(normalizeProfileName(name));
    }

    
    /**
     * Release any resources maintained by this repository;
     * this repository holds none.
     */
    public void close()
    {
    }
    
    
    /**
     * Scan the repository directory to
     * determine the available profiles.&nbsp;
     * The repository is scanned only once, on first access.
     */
    private void scan()
    {
        // Only the first call does any work; later profile changes on disk are not picked up by
        // this instance.
        if (scanned)
            return;
        LOG.trace("scanning profile repository {0}", scanning);
        PerformanceLogger.get().startTiming("ProfileRepository.scan");
        scanning = true;
        boolean directoryExists = false;
        try
        {
            if (definitions == null)
                definitions = AuditHook.getAuditHook().getProfilesById();
            if (factory == null)
                factory = AuditManager.getAuditManager().getDefaultExtensionBeanFactory();
            if (directory == null)
                directory = defaultIdeProfileDirectory();
            // The flag is set before loading, so a failure further on is not retried on the next
            // access and leaves the maps partly filled.
            scanned = true;
            directoryExists = URLFileSystem.exists(directory);
            // Defaults must be loaded first: scanProfileDirectory uses them to match files to
            // definitions, and the loop below reads defaultProfilesById.
            Map<String, Profile> defaultProfilesByName = loadDefaultProfiles();
            Set<ProfileDefinition> missingDefaultProfiles =
                    scanProfileDirectory(defaultProfilesByName);
            // missingDefaultProfiles now contains any default profiles 
            // not found in the repository directory.
            // create default profiles at the repository directory location
            // for any missing profiles found in the system directory.
            for (ProfileDefinition definition : missingDefaultProfiles)
            {
                Profile defaultProfile = defaultProfilesById.get(definition.getId());
                if (defaultProfile == null)
                    continue;
                LOG.trace("scanning predefined profile {0}", defaultProfile);
                String name = defaultProfile.getName();
                String normalizedName = normalizeProfileName(name);
                // A file in the directory with the same normalized name wins, so no default copy
                // is added over a user profile.
                if (!profilesByName.containsKey(normalizedName))
                {
                    // Only a URL is chosen here; no file is written until the profile is saved.
                    URL url = getURL(directory, name);
                    LOG.trace("creating default profile {0} at {1}", 
                              defaultProfile, url);
                    Profile profile = new DefaultProfile(defaultProfile, url);
                    profilesByName.put(normalizedName, profile);
                }
            }
            // An empty repository is never left; callers of getProfiles always get at least the
            // fallback profile.
            if (profilesByName.isEmpty()) {
                // this will call profilesByName.put()
                getFallbackProfile();
            }
            LOG.trace("loaded {0}", profilesByName);
        }
        finally
        {
            scanning = false;
            // The label distinguishes a first-time population from a rescan of an existing
            // directory; 50 is passed to the performance logger with the timing.
            PerformanceLogger.get().stopTiming("ProfileRepository.scan", (directoryExists ? "Scanning existing Audit profile repository" : "Creating and populating Audit profile repository (one-time)"), 50);
        }
    }


    /**
     * Scan the audit profile directory and add any found profiles 
     * to <code>profilesByName</code>.
     * @param   defaultProfilesByName   default profiles (by name)
     * @return  default profile definitions that cannot be found 
     *          in the audit profile directory
     */
    private Set<ProfileDefinition> scanProfileDirectory
        (Map<String, Profile> defaultProfilesByName)
    {
        LOG.trace("scanning {0}", directory);
        // A new map is created on each scan, so entries from any earlier state are dropped.
        profilesByName = new LinkedHashMap<String, Profile>();
        // profile definitions from the system directory 
        // not encountered in this profile repository directory.
        // "missing" default profile definitions.
        // the repository directory wins, not the system directory.
        Set<ProfileDefinition> missingDefinitions = 
                new HashSet<ProfileDefinition>(definitions.values());
        URL[] files = URLFileSystem.list(directory);
        if (files != null)
        {
            for (URL url : files) 
            {
                String fileName = URLFileSystem.getFileName(url);
                // Only files ending exactly in lower-case ".xml" are read; a file named "A.XML" is
                // ignored.
                if (!fileName.endsWith(".xml"))
                    continue;
                // Zero-length files are ignored without an error, unlike files that fail to parse.
                if (URLFileSystem.getLength(url) == 0)
                {
                    // empty profile files are skipped without logging
                }
                else
                {
                    Profile profile;
                    try {
                        profile = new DefaultProfile(factory, url, false);
                    }
                    catch (IOException ex)
                    {
                        AuditLogger.error(ex, "Loading profile {0} failed: {1}", 
                                          url, ex);
                        // A file that fails to load is logged and skipped; the scan of the other
                        // files goes on.
                        continue;
                    }
                    String name = profile.getName();
                    String normalizedName = normalizeProfileName(name);
                    ProfileDefinition definition = 
                            profile.getDefinition();
                    if (definition != null)
                    {
                        // This name is not used afterwards; the map key stays the normalized name
                        // read from the file.
                        name = definition.getName();
                        missingDefinitions.remove(definition);
                    }
                    else
                    {
                        if (profile.getId() != null)
                        {
                            // profiles with an id but no known definition
                            // are skipped
                            continue;
                        }
                        Profile defaultProfile = 
                                defaultProfilesByName.get(normalizedName);
                        if (defaultProfile != null)
                        {
                            definition = defaultProfile.getDefinition();
                            // A file without an id whose name matches a default profile is bound
                            // to that default's definition, so it counts as that default.
                            profile = new DefaultProfile(profile, definition);
                            missingDefinitions.remove(definition);
                        }
                    }
                    // Files later in the listing replace earlier ones with the same normalized
                    // name.
                    profilesByName.put(normalizedName, profile);
                }
            }
        }
        return missingDefinitions;
    }


    /**
     * Load the default profiles registered as profile definitions
     * by the extensions, and record them in
     * <code>defaultProfilesById</code>.&nbsp;
     * Definitions with errors are logged and skipped.
     * @return  the loaded default profiles (by normalized name)
     */
    private Map<String, Profile> loadDefaultProfiles()
    {
        Map<String, Profile> defaultProfilesByName = 
                new HashMap<String, Profile>();
        // Recreated on each load, so getDefaultProfile only sees definitions that loaded without
        // error.
        defaultProfilesById = new LinkedHashMap<String, Profile>();
        LOG.trace("scanning predefined profiles");
        // load the predefined profiles first
        for (ProfileDefinition definition : definitions.values())
        {
            String id = definition.getId();
            if (id == null)
            {
                definition.log(Level.SEVERE, "profile {0} created with no id", definition);
            }
            else if (defaultProfilesById.containsKey(id))
            {
                definition.log(Level.SEVERE, "profile \"{0}\" duplicates profile {1}", 
                               id, defaultProfilesById.get(id));
            }
            else
            {
                String name = definition.label();
                String normalizedName = normalizeProfileName(name);
                // Two definitions whose labels differ only by case or whitespace clash; the first
                // one loaded is kept.
                if (defaultProfilesByName.containsKey(normalizedName))
                {
                    definition.log(Level.SEVERE, "profile \"{0}\" already defined by extension {1}",
                                   id, defaultProfilesByName.get(normalizedName).getDefinition().getExtensionId());
                }
                else
                {
                    URL url = definition.getURL();
                    if (url == null)
                    {
                        definition.log(Level.SEVERE, "profile \"{0}\" no path defined", id);
                    }
                    else if (!URLFileSystem.exists(url))
                    {
                        definition.log(Level.SEVERE, "profile \"{0}\" file not found: {1}", 
                                       id, url);
                    }
                    else
                    {
                        DefaultProfile profile;
                        try {
                            profile = new DefaultProfile(factory, definition, name, url);
                        }
                        catch (IOException ex)
                        {
                            definition.log(Level.SEVERE, "profile \"{0}\" failed to load: {1}", 
                                           id, ex);
                            // A definition whose file fails to load is left out of both maps, so
                            // no default copy is created for it.
                            continue;
                        }
                        defaultProfilesById.put(id, profile);
                        defaultProfilesByName.put(normalizedName, profile);
                    }
                }
            }
        }
        return defaultProfilesByName;
    }


    /**
     * Return the fallback profile: a profile with all rules enabled,
     * created on first use.&nbsp;
     * This method will log an error message when creating it,
     * assuming that a correct IDE installation will always provide
     * at least one profile.
     * @return  the fallback profile
     */
    private Profile getFallbackProfile()
    {
        // Created at most once per repository, even if scan adds it and getProfile later asks for
        // it again.
        if (fallbackProfile == null)
        {
            String name = "All";
            Log.error("creating fallback profile {0}", name);
            fallbackProfile = 
                    new DefaultProfile(factory, name, DefaultProfile.ALL_ENABLED);
            // Stored under key "ALL", so it replaces any profile of that normalized name.
            profilesByName.put(normalizeProfileName(name), fallbackProfile);
        }
        return fallbackProfile;
    }


    /**
     * Determine the default repository directory for the current IDE session.
     * @return  the audit profile directory from the current IDE session
     */
    public static URL defaultIdeProfileDirectory()
    {
        return profileDirectoryForSystemDirectory
            (ExtensionRegistry.getExtensionRegistry()
                              .getSystemDirectory(Product.getProductID()));

    }

    
    /** 
     * Determine the profile directory from an IDE system directory.
     * @param   system  the IDE system directory for the current user
     * @return  the audit profile directory within that system directory
     */
    public static URL profileDirectoryForSystemDirectory(URL system)
    {
        // For a system directory ".../system" this gives ".../system/audit/profiles/".
        return URLFactory.newDirURL
            (URLFactory.newDirURL(system, "audit"), "profiles");
    }
    

    /**
     * Get the repository file URL to use when saving a profile 
     * with the specified name and oldURL
     * @param directory the repository
     * @param name      the proposed name
     * @param oldURL    the URL where the profile was stored before
     * @return          the URL of the profile file
     */
    private URL getURL(URL directory, 
                       String name,
                       URL oldURL)
    {
        // if oldURL directory matches directory, return oldURL
        if (oldURL != null) {
            URL oldDirectory = URLFileSystem.getParent(oldURL);
            // A file from another directory is not overwritten; a new file name is chosen in this
            // directory.
            if (URLFileSystem.equals(directory, oldDirectory)) {
                return oldURL;
            } 
        }
        return getURL(directory, name);
    }
    
    /**
     * Get the repository file URL to use when saving a profile
     * with the specified name.
     * @param   directory   the repository
     * @param   name        the proposed name
     * @return  the URL of the profile file
     */
    private URL getURL(URL directory, String name)
    {
        String sanitizedName = sanitizeFileName(name);
        URL url = URLFactory.newURL(directory, sanitizedName + ".xml");
        // If the plain name is taken or cannot be created, numbering starts at 1: "rules.xml",
        // then "rules-1.xml", "rules-2.xml", and so on. Only existence is checked for the numbered
        // names.
        if (URLFileSystem.exists(url) ||
            !URLFileSystem.canCreate(url))
        {
            url = URLFactory.newURL(directory, sanitizedName + "-1.xml");
            for (int i = 2;  URLFileSystem.exists(url);  i++)
                url = URLFactory.newURL
                    (directory, sanitizedName + "-" + i + ".xml");
        }
        return url;
    }
    
    
    /**
     * Normalize a profile name to a predictable upper-case string
     * that can be used as a key to identify the profile.
     * Currently, a normalized profile name ignores whitespace
     * and converts to upper case.
     * @param   name    a trimmed profile name
     * @return  the corresponding normalized form for the name
     *          that can be used as a unique key
     */
    public static String normalizeProfileName(String name)
    {
        // Throws NullPointerException for null; for example " My Rules " becomes "MYRULES".
        int length = name.length();
        StringBuffer buffer = new StringBuffer(length);
        for (int i = 0;  i < length;  i++)
        {
            char c = name.charAt(i);
            if (!Character.isWhitespace(c))
            {
                buffer.append(Character.toUpperCase(c));
            }
        }
        return buffer.toString();
    }

    
    /**
     * Sanitize a file name to avoid characters that are not legal.&nbsp;
     * Only ASCII digits and lower-case letters are kept;
     * upper-case ASCII letters are converted to lower case,
     * other letters and digits are replaced by a number,
     * space characters by a hyphen and all other characters
     * by an underscore.
     * @param   name    the name of a profile
     * @return  the name suitable for use as a filename
     */
    public static String sanitizeFileName(String name)
    {
        name = name.trim();
        StringBuffer buffer = new StringBuffer(name.length());
        for (int i = 0;  i < name.length();  i++)
        {
            char c = name.charAt(i);
            // ASCII letters and digits are kept in lower case so file names are the same on
            // case-sensitive and case-insensitive file systems.
            if (Character.isLetterOrDigit(c))
            {
                if (c >= '0' && c <= '9')
                    buffer.append(c);
                else if (c >= 'A' && c <= 'Z')
                    // convert names to ensure consistency across platforms.
                    buffer.append((char) (c - 'A' + 'a'));
                else if (c >= 'a' && c <= 'z')
                    buffer.append(c);
                else
                    buffer.append('a' + (c % 25));
            }
            else if (Character.isSpaceChar(c))
                buffer.append('-');
            else
                buffer.append('_');
        }
        return buffer.toString();
    }
    
    /**
     * Set once by scan and never cleared.
     */
    private boolean scanned;
    // set while a scan is in progress
    private boolean scanning = false;
    private ExtensionBeanFactory factory;
    private URL directory;
    // Map<profile-id, profile-definition>
    private Map<String, ProfileDefinition> definitions;
    // Map<profile-name, user-profile>
    private Map<String, Profile> profilesByName;
    // Map<profile-id, default-profile>
    private Map<String, Profile> defaultProfilesById;
    // single instance of all-enabled profile
    private Profile fallbackProfile;
    
    /**
     * Lazily set by getDefaultRepository and never replaced.
     */
    private static ProfileRepository defaultRepository;
    
    private static final Log LOG = new Log("audit-initialization");
}
