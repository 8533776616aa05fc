package oracle.jdevimpl.audit.log;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.model.ContentDirectory;
import oracle.jdeveloper.audit.model.FileModelAdapter;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.AuditModelFilter;
import oracle.jdevimpl.audit.util.Cache;

/**
 * Filters model objects by either package name or file name. This class
 * creates a set of filters from an expression of comma separated lists of filters. 
 * Each filter can contain "?" for exactly one character, and "*" for zero or more to
 * represent a wildcard; periods (.) in package filters are treated as path separators.
 * 
 * @see #setPackageText
 */
public class NameFilter
    extends AuditModelFilter {

   /**
     * Filters used for directory names. The "package patterns" represent the
     * relative path name of a directory (e.g. like "my.package.*").
     */
    private List packagePatterns =
        new ArrayList();

    /**
     * Equivalent to the package patterns, but represented as regular expression 
     * <code>Matcher</code>s for use with the <code>matches()</code> method, to speed
     * things up.
     */
    private List packageMatchers =
        new ArrayList();

    /**
     * Whether the corresponding pattern in packagePatterns is an include (wild card) or 
     * an exclude (!wild card).
     */
    private List packageIncludes =
        new ArrayList();

    /**
     * Persistence key for the package filter.
     */
    private String packageKey;

    /**
     * Filters used for base file names (e.g. like "*.java" to show only Java source files).
     */
    private List filePatterns =
        new ArrayList();

    /**
     * Compiled matchers for the file patterns.
     */
    private List fileMatchers =
        new ArrayList();

    /**
     * Whether the corresponding pattern in filePatterns is included (+) or excluded (!).
     */
    private List fileIncludes =
        new ArrayList();

    /**
     * Persistence key for the file filter.
     */
    private String fileKey;

    /**
     * Shared log instance for filtering.
     */
    private static final Log LOG =
        new Log("filter");

    /**
     * Creates an empty name filter.
     */
    public NameFilter() {
        super();
    }

    /**
     * Initializes the state of the filter from the persistent cache. The
     * package and file filter texts are set to those values persisted in the cache.
     * @param persistenceKey The key to persist to.
     */
    public NameFilter(String persistenceKey) {
        super();
        packageKey = persistenceKey + ".package"; 
        String text = (String)Cache.get(packageKey);
        // Empty or missing saved text leaves the filter empty.
        if (text != null && !text.equals(""))
            setPackageText(text);
        fileKey = persistenceKey + ".file";
        text = (String)Cache.get(fileKey);
        if (text != null && !text.equals(""))
            setFileText(text);
    }

    /**
     * Sets a filter for both package and for file names, and saves 
     * both to the persistence cache, if any.
     * @param packageText the new package filter string
     * @param fileText the new file filter string
     */
    public void setText(String packageText,
                        String fileText) {
        LOG.trace("setting package and file filter text to \"{0}\" and \"{1}\"",
                  packageText, fileText);
        // No state change is fired when both texts are unchanged.
        if (getPackageText().equals(packageText) &&
            getFileText().equals(fileText))
            return; 
        // Each helper call also writes its text to the cache when a key is set.
        setText(packageText, packagePatterns, packageMatchers, packageIncludes,
                packageKey);
        setText(fileText, filePatterns, fileMatchers, fileIncludes,
                fileKey);
        fireStateChanged();
    }

    /**
     * See <code>setText</code>.
     * @param text The new text.
     * @see #setText
     */
    public void setPackageText(String text) {
        LOG.trace("setting package filter text to {0}", text);
        if (getPackageText().equals(text))       
            return;
        setText(text, packagePatterns, packageMatchers, packageIncludes,
                packageKey);
        fireStateChanged();
    }

    /**
     * Returns the string object used to construct the filter. This is the
     * simple un-parsed string that the user enters in a "filter" field.
     * Normalized as needed for construction of the filter objects.
     * @return the package filter string
     */
    public String getPackageText() {
        return getText(packagePatterns, packageIncludes);
    }

    /**
     * See <code>setText</code>.
     * @param text The new text.
     * @see #setText
     */
    public void setFileText(String text) {
        LOG.trace("setting name filter text to {0}", text);
        if (getFileText().equals(text))       
            return;
        setText(text, filePatterns, fileMatchers, fileIncludes, fileKey);
        fireStateChanged();
    }

    /**
     * Returns the string object used to construct the filter. This is the
     * simple un-parsed string that the user enters in a "filter" field.
     * Normalized as needed for construction of the filter objects.
     * @return the file name filter string
     */
    public String getFileText() {
        return getText(filePatterns, fileIncludes);
    }    

    /**
     * Returns the text form of a list of patterns and inclusion flags.
     * @param patterns The patterns.
     * @param includes The inclusion flags.
     * @return The text form of a list of patterns and inclusion flags.
     */
    private String getText(List patterns,
                           List includes) {
        StringBuffer buffer =
            new StringBuffer();
        for(int i = 0; i < patterns.size(); i++) {
            if (i > 0)
                buffer.append(",");
            // Excludes are written back with a leading "!", so parsing the result reproduces the
            // same lists.
            if (includes.get(i) == Boolean.FALSE)
                buffer.append("!");
            buffer.append(patterns.get(i));
        }
        return buffer.toString();
    }

    /**
     * Sets a filter for all names, such as package names or file names. The filter is
     * normalized and made available as a string returned by <code>getPackageText()</code>
     * or <code>getFileText()</code>.
     * @param text the new filter string
     */
    private void setText(String text,
                         List patterns,
                         List matchers,
                         List includes,
                         String key) {
        
        // The three lists are parallel; they must always be cleared and filled together.
        patterns.clear();
        matchers.clear();
        includes.clear();
        // Parse the text.
        text =
            text.trim();
        // Add each filter to the lists.
        if (text.length() > 0) {
            StringTokenizer tokenizer = 
                new StringTokenizer(text, ",;: ");
            // Add each filter.
            while (tokenizer.hasMoreTokens())
                add(tokenizer.nextToken(), includes, patterns, matchers);        
        }
        // Save the string to the cache.
        if (key != null) {
           // The trimmed text is cached, even when empty, so a cleared filter persists.
           Cache.put(key, text);
        }
    }

    /**
     * Adds a filter pattern.
     * @param pattern The pattern.
     * @param includes The inclusion flags.
     * @param patterns The pattern list.
     * @param matchers The list of matchers.
     */
    private void add(String pattern,
                     List includes,
                     List patterns,
                     List matchers) {
        pattern =
            pattern.trim();
        // A lone "!" is kept as an exclude with an empty pattern, which matches only an empty
        // name.
        if (pattern.length() == 0)           
            return;
        boolean not =
            pattern.charAt(0) == '!';
        if (not)
            pattern = pattern.substring(1);
        includes.add(Boolean.valueOf(!not));
        patterns.add(pattern);
        // The matcher is compiled lazily on first use in isVisible.
        matchers.add(null);
    }

    /**
     * Returns true if the given object's package name and file name match this filter.
     * @return True if the given object's package name and file name match this filter.
     */    
    public boolean isVisible(Object object) {
        Location location = getModel().getLocation(object);
        // Objects without a location always pass.
        if (location == null)
            return true;
        // If the model belongs to a package, and the package 
        // does not match the filter, don't return the model.
        ModelAdapter model = location.getModel();
        ContentDirectory directory = model.getDirectory();
        LOG.trace("filtering {0}, package {1}", model, directory);
        if (directory != null) {
            String name = directory.getRelativePath();
            boolean visible = isVisiblePackage(name);
            LOG.trace("package name {1} visible {0}", visible, name);
            if (!visible)
                return false;
        }
        // Only file models are also tested by file name.
        if (model instanceof FileModelAdapter) {
            String name = URLFileSystem.getName(model.getUrl());
            boolean visible = isVisibleFile(name);
            LOG.trace("name {1} visible {0}", visible, name);
            return visible;
        }
        return true;
    }

    /**
     * Returns true if the given package name passes all the include/exclude filters.
     * @param name The package name.
     * @return True if the given package name passes all the include/exclude filters.
     */
    public boolean isVisiblePackage(String name) {
        return isVisible(name, packagePatterns, packageIncludes, packageMatchers);
    }

    /**
     * Returns true if the given file name passes all the include/exclude filters.
     * @param name The file name.
     * @return True if the given file name passes all the include/exclude filters.
     */
    public boolean isVisibleFile(String name) {
        return isVisible(name, filePatterns, fileIncludes, fileMatchers);
    }

    /**
     * Tests the given name against the include/exclude filter patterns.
     * @param name The name to test.
     * @param patterns The pattern list.
     * @param includes The inclusion flags.
     * @param matchers The list of compiled matchers.
     * @return True if the given name matches.
     */
    public boolean isVisible(String name,
                             List patterns,
                             List includes,
                             List matchers) {
        int count =
            patterns.size();
        if (count == 0)
            return true;
        // Starts included when the first pattern is an exclude, so "!*.xml" alone shows everything
        // but xml files.
        boolean included =
            includes.get(0) != Boolean.TRUE;
        for(int i = 0; i < count; i++) {
            Matcher matcher =
                (Matcher)matchers.get(i);
            // Compile the regex where needed, and reuse
            // those regexes for subsequent matches.
            if (matcher != null)
                matcher.reset(name);
            else {
                // Compile the regex and reset the matcher.
                StringBuffer buffer =
                    new StringBuffer();
                String pattern =
                    (String)patterns.get(i);
                // Characters other than *, ? and . are matched literally; "?" is one
                // character and "." becomes "/" in package patterns, so "my.pkg.*" matches "my/pkg/x".
                for(int j = 0; j < pattern.length(); j++) {
                    char c =
                        pattern.charAt(j);
                    switch(c) {
                    case '*':
                        buffer.append(".*");
                        break;
                    case '?':
                        buffer.append('.');
                        break;
                    case '.':
                        buffer.append(patterns == filePatterns ? "\\." : "/");
                        break;
                    default:
                        buffer.append(Pattern.quote(String.valueOf(c)));
                    }
                }
                matcher =
                    Pattern.compile(buffer.toString()).matcher(name);
                matchers.set(i, matcher);
            }
            // Evaluate whether an include/exclude wildcard
            // list is matched by the given name.
            if (includes.get(i) == Boolean.TRUE) {
                if (!included)
                    included = matcher.matches();
            } else {
                if (included)             
                included = !matcher.matches();
            }
        }
        return included;
    }

    public String toString() {
        return getPackageText() + " + " + getFileText();
    }
}
