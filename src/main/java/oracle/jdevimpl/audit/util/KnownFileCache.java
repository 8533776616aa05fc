/*
 * Builds a value from a named known file on demand and keeps it behind a soft reference, so it is
 * rebuilt whenever the garbage collector has dropped it. Before first use, configure chooses the
 * source: a file named by the system property audit.<name>, else the first matching file in the
 * comma-separated ide.patches.dir directories, else the default resource, with both overrides
 * skipped when locking is on. getValue passes the chosen override to the subclass's createValue
 * and, if building from an override fails, logs it, forgets the override and builds from the
 * default. reset returns everything to the unconfigured state.
 */
package oracle.jdevimpl.audit.util;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.net.FileLocator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.exports.file.KnownFile;
import oracle.jdeveloper.audit.service.AuditLogger;

/**
 * Caching for known files.
 */
public abstract class KnownFileCache<T>
{
    /**
     * Read once at class load; when true, every cache ignores overrides.
     */
    private static final boolean LOCK_KNOWN_FILES =
        "true".equalsIgnoreCase(System.getProperty("audit.lock.known.files"));
    
    private final KnownFile     resource;
    private final Class<?>      referenceType;
    private final String        name;
    private final String        extension;
    private boolean             configured;
    private SoftReference<T>    cachedValue;
    private boolean             overrideLocked;
    private boolean             propertyOverride;
    private boolean             patchesOverride;
    private URL                 overrideUrl;
    private boolean             overrideFailed;

    protected Class<?> getReferenceType()
    {
        return referenceType;
    }

    public KnownFileCache(Class<?> referenceType, String name)
    {
        this(new KnownFile((Class<?>) referenceType, name), referenceType, name);
    }

    public KnownFileCache(KnownFile resource)
    {
        this(resource, resource.getReference(), resource.getName());
    }
    
    private KnownFileCache(KnownFile resource, Class<?> referenceType, String name)
    {
        this.resource = resource;
        // Falls back to the concrete cache class when no reference class is given.
        this.referenceType = (referenceType != null) ? referenceType : getClass();
        // Splits at the last dot, keeping the dot in the extension: rules.xml gives rules and
        // .xml, a.b.xml gives a.b and .xml, and a name with no dot gets an empty extension.
        int dot = name.lastIndexOf('.');
        if (dot < 0)
            dot = name.length();
        this.name = name.substring(0, dot);
        this.extension = name.substring(dot);
    }
    
    /**
     * Clears the chosen override and cached value so the next use reruns configure and rebuilds
     * the value.
     */
    public synchronized void reset()
    {
        configured = false;
        cachedValue = null;
        overrideUrl = null;
        overrideFailed = false;
        patchesOverride = false;
        propertyOverride = false;
    }
    
    public String getName()
    {
        return name;
    }
    
    public boolean isOverrideLocked()
    {
        // Locked either globally or per file, where the per-file property uses the name without
        // its extension.
        return LOCK_KNOWN_FILES ||
            "true".equalsIgnoreCase(System.getProperty("audit.lock.known.file."+name));
    }
    
    private void configure()
    {
        // The search runs once until reset; a property naming something that is not an existing
        // file is ignored and the patches directories are tried next.
        if ( configured ) return;
        configured = true;

        if ( isOverrideLocked() )
        {
            overrideLocked = true;
        }
        else
        {
            if ( System.getProperty("audit."+name) != null )
            {
                File file = new File(System.getProperty("audit."+name));
                if ( file.isFile() )
                {
                    overrideUrl = URLFactory.newFileURL(file);
                    propertyOverride = true;
                }
            }
            if ( overrideUrl == null )
            {
                String patchDirPath = System.getProperty("ide.patches.dir"); 
                if ( patchDirPath != null )
                {
                    File home = new File(Ide.getOracleHomeDirectory());
                    for (String patchDirName : patchDirPath.split(","))
                    {
                        File dir = new File(patchDirName);
                        // Relative patch directories are resolved against the Oracle home; the
                        // first directory holding name+extension wins.
                        if ( !dir.isAbsolute() )
                            dir = new File(home, patchDirName);
                        File file = new File(dir, name+extension);
                        if ( file.isFile() )
                        {
                            overrideUrl = URLFactory.newFileURL(file);
                            patchesOverride = true;
                            break;
                        }
                    }
                }
            }
        }
    }
    
    public synchronized boolean isOverridden()
    {
        return overrideUrl != null;
    }
    
    public synchronized boolean isOverrrideFailed()
    {
        return overrideFailed;
    }
    
    public boolean isPatchesOverride()
    {
        return patchesOverride;
    }
    
    public boolean isPropertyOverride()
    {
        return propertyOverride;
    }
    
    public synchronized T getValue() throws Exception
    {
        configure();
        
        if ( cachedValue != null )
        {
            // A cleared soft reference falls through to rebuilding the value.
            T oldValue = cachedValue.get();
            if ( oldValue != null )
                return oldValue;
        }
        
        T newValue = null;
        try
        {
            newValue = createValue(name+extension, overrideUrl);
        }
        catch (Exception e)
        {
            // Without an override the failure is the default file's own and goes to the caller;
            // with one, the override is dropped until reset and the default is tried, and a
            // failure there is thrown.
            if ( overrideUrl == null )
            {
                throw e;
            }
            else
            {
                AuditLogger.error("Override of default {0} file at {1} failed: {2}", e, name, overrideUrl, e);
                overrideUrl = null;
                propertyOverride = false;
                patchesOverride = false;
                overrideFailed = true;
                newValue = createValue(name+extension, null);
            }
        }
        // Only a successful result is cached; an exception leaves cachedValue as it was.
        cachedValue = new SoftReference<T>(newValue);
        return newValue;
    }
    
    public synchronized T getCachedValue()
    {
        return cachedValue != null ? cachedValue.get() : null;
    }
    
    protected abstract T createValue(String name, URL overrideURL) throws Exception;
    
    public long getLastModifiedTime()
    {
        configure();
        return URLFileSystem.lastModified((overrideUrl != null) ? overrideUrl : resource.getUrl());
    }
    
    public String getFileName()
    {
        configure();
        return (overrideUrl != null) ? URLFileSystem.getFileName(overrideUrl) : name + extension;
    }
    
    public String getDescription()
    {
        configure();
        // Says "not initialized" until getValue has cached something, then names the property or
        // patches override, or the resolved default path; a failed override is appended last.
        StringBuilder builder = new StringBuilder("Resource ").append(name);
        
        if ( cachedValue == null )
        {
            builder.append(" not initialized");
        }
        else if ( propertyOverride )
        {
            String property = "audit."+name;
            builder.append(" overridden by system property ").append(property);
            builder.append(" to ").append(URLFileSystem.getPlatformPathName(overrideUrl));
        }
        else if ( patchesOverride )
        {
            builder.append(" overridden from patches directory to ");
            builder.append(URLFileSystem.getPlatformPathName(overrideUrl));
        }
        else
        {
            URL url = resource.getUrl();
            try {
                // If the resource URL cannot be resolved, the unresolved URL is shown instead.
                url = FileLocator.resolve(url);
            } catch (IOException e) {
            }
            builder.append(" defaulted to ").append(URLFileSystem.getPlatformPathName(url));
            if ( overrideLocked )
                builder.append(" (override locked)");
        }
        
        if ( overrideFailed )
        {
            URL url = resource.getUrl();
            try {
                url = FileLocator.resolve(url);
            } catch (IOException e) {
            }
            builder.append(": override failed, defaulted to ").append(URLFileSystem.getPlatformPathName(url));
        }
            
        return builder.toString();
    }
}
