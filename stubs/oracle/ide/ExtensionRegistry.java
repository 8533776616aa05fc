// Stand-in for the host IDE's oracle.ide.ExtensionRegistry: the known extensions, their class loaders, load state and system folders, migration at a first start.
package oracle.ide;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import javax.ide.extension.Extension;
import javax.ide.extension.spi.ExtensionLogRecord;
import javax.swing.SwingUtilities;
import javax.xml.parsers.SAXParserFactory;

import oracle.ide.config.Preferences;
import oracle.ide.migration.Migrator;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.extension.OnProjectOpenHook;
import oracle.jdeveloper.audit.extension.AuditHook;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.LocatorImpl;

/**
 * The registry of extensions. Extensions are added with {@link #addExtension}; work passed to
 * {@link #invokeAfterExtensionLoading} is queued until {@link #finishLoading} is called.
 */
public class ExtensionRegistry
{
    private static final ExtensionRegistry INSTANCE = new ExtensionRegistry();

    private final Map<String, Extension> extensions = new ConcurrentHashMap<>();
    private final Set<String> fullyLoaded = ConcurrentHashMap.newKeySet();
    private final List<Runnable> afterLoading = new ArrayList<>();
    private final Logger manifestLogger = Logger.getLogger("ide.extension.manifest");
    private final OnProjectOpenHook onProjectOpenHook = new OnProjectOpenHook();
    private boolean loadingFinished;

    protected ExtensionRegistry()
    {
    }

    public static ExtensionRegistry getExtensionRegistry()
    {
        return INSTANCE;
    }

    /** Adds an extension; fullyLoaded tells whether its classes may be used yet. */
    public void addExtension(Extension extension, boolean loaded)
    {
        extensions.put(extension.getID(), extension);
        if (loaded)
        {
            fullyLoaded.add(extension.getID());
        }
    }

    public Extension findExtension(String id)
    {
        return id == null ? null : extensions.get(id);
    }

    /** The class loader of the extension, or this registry's if the extension is unknown. */
    public ClassLoader getClassLoader(String id)
    {
        Extension extension = findExtension(id);
        ClassLoader loader = extension != null ? extension.getClassLoader() : null;
        return loader != null ? loader : ExtensionRegistry.class.getClassLoader();
    }

    /** True unless the extension is known and not fully loaded yet. */
    public boolean isFullyLoaded(String id)
    {
        return !extensions.containsKey(id) || fullyLoaded.contains(id);
    }

    public void fullyLoadExtension(Extension extension)
    {
        if (extension != null)
        {
            fullyLoaded.add(extension.getID());
        }
    }

    /** The logger for messages about extension manifests. */
    public Logger getManifestLogger()
    {
        return manifestLogger;
    }

    /** The extension's folder in the IDE's system folder (a directory URL). */
    public URL getSystemDirectory(String id)
    {
        return URLFactory.newDirURL(new File(Ide.getSystemDirectory(), id));
    }

    /** Returns the hook registered under the element name (only the project-open hook here). */
    public Object getHook(String elementName)
    {
        return OnProjectOpenHook.ELEMENT.equals(elementName) ? onProjectOpenHook : null;
    }

    /** Runs the runnable once extension loading is finished (on the event thread if asked). */
    public void invokeAfterExtensionLoading(Runnable runnable, boolean onEventThread)
    {
        Runnable task = onEventThread ? () -> SwingUtilities.invokeLater(runnable) : runnable;
        synchronized (afterLoading)
        {
            if (!loadingFinished)
            {
                afterLoading.add(task);
                return;
            }
        }
        task.run();
    }

    /** Marks extension loading as finished and runs the queued work. */
    public void finishLoading()
    {
        List<Runnable> tasks;
        synchronized (afterLoading)
        {
            loadingFinished = true;
            tasks = new ArrayList<>(afterLoading);
            afterLoading.clear();
        }
        for (Runnable task : tasks)
        {
            task.run();
        }
    }

    /**
     * Starts the extensions, once: reads every META-INF/extension.xml on the class path (extension
     * id, audit hook, addins, migrators), migrates, then creates and initializes the addins and runs
     * the queued work. A manifest reads as {@code <extension id="..."><hooks><audit-hook>...
     * </audit-hook></hooks><addins><addin>class name</addin></addins><migrators><migrator>class
     * name</migrator></migrators></extension>}.
     */
    public void loadExtensions()
    {
        synchronized (afterLoading)
        {
            if (loadingStarted)
            {
                return;
            }
            loadingStarted = true;
        }
        ClassLoader loader = ExtensionRegistry.class.getClassLoader();
        List<String[]> addins = new ArrayList<>();
        try
        {
            for (URL url : Collections.list(loader.getResources("META-INF/extension.xml")))
            {
                ManifestReader reader = new ManifestReader(loader, addins);
                try (InputStream stream = url.openStream())
                {
                    InputSource source = new InputSource(stream);
                    source.setSystemId(url.toString());
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    factory.newSAXParser().parse(source, reader);
                }
                catch (Exception e)
                {
                    manifestLogger.log(Level.SEVERE, "Manifest " + url + " not read: " + e, e);
                }
            }
        }
        catch (Exception e)
        {
            manifestLogger.log(Level.SEVERE, "Manifests not found: " + e, e);
        }
        migrate();
        for (String[] addin : addins)
        {
            try
            {
                ((Addin) getClassLoader(addin[0]).loadClass(addin[1]).getConstructor().newInstance()).initialize();
            }
            catch (Throwable t)
            {
                manifestLogger.log(Level.SEVERE, "Addin " + addin[1] + " of " + addin[0] + " failed: " + t, t);
            }
        }
        finishLoading();
    }

    private boolean loadingStarted;

    /** The extension id and class name of each migrator the manifests declare. */
    private final List<String[]> migrators = new ArrayList<>();

    /**
     * The host's first start over an earlier installation: if the system property
     * {@code ide.migrate.from} names the earlier installation's system folder and the current
     * system folder has no preferences yet, each declared migrator migrates every category it can
     * from the earlier folder into the current one (given their preferences files). Errors are
     * logged.
     */
    public void migrate()
    {
        String earlier = System.getProperty("ide.migrate.from");
        File target = new File(Ide.getSystemDirectory(), Preferences.FILE_NAME);
        if (earlier == null || target.exists())
        {
            return;
        }
        File source = new File(earlier, Preferences.FILE_NAME);
        Logger logger = Logger.getLogger("ide.migration");
        for (String[] declared : migrators)
        {
            try
            {
                Migrator migrator =
                    (Migrator) getClassLoader(declared[0]).loadClass(declared[1]).getConstructor().newInstance();
                for (int category : migrator.getMigrationCategories())
                {
                    migrator.setSelected(category, migrator.canMigrate(category, source));
                }
                for (String error : migrator.migrate(source, target))
                {
                    logger.warning(declared[1] + ": " + error);
                }
            }
            catch (Exception e)
            {
                logger.log(Level.SEVERE, "Migrator " + declared[1] + " of " + declared[0] + " failed: " + e, e);
            }
        }
    }

    /**
     * Reads one manifest; hands the events of each audit-hook element to the audit hook.
     */
    private class ManifestReader extends DefaultHandler
    {
        private final ClassLoader loader;
        private final List<String[]> addins;
        private Locator locator;
        private String id;
        private DefaultHandler hook;
        private int depth;
        private StringBuilder text;
        private Locator addinLocator;

        ManifestReader(ClassLoader loader, List<String[]> addins)
        {
            this.loader = loader;
            this.addins = addins;
        }

        @Override
        public void setDocumentLocator(Locator locator)
        {
            this.locator = locator;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException
        {
            if (hook == null && "audit-hook".equals(localName))
            {
                hook = AuditHook.getAuditHook().createHandler(id, locator, loader);
            }
            if (hook != null)
            {
                depth++;
                hook.startElement(uri, localName, qName, attributes);
            }
            else if ("extension".equals(localName))
            {
                id = attributes.getValue("id");
                if (id == null)
                {
                    manifestLogger.log(new ExtensionLogRecord(new LocatorImpl(locator), Level.SEVERE,
                                                              "<extension> has no \"id\""));
                    id = "";
                }
                addExtension(new Extension(id, loader), false);
            }
            else if ("addin".equals(localName) || "migrator".equals(localName))
            {
                text = new StringBuilder();
                addinLocator = new LocatorImpl(locator);
            }
        }

        @Override
        public void characters(char[] characters, int start, int length)
            throws SAXException
        {
            if (hook != null)
            {
                hook.characters(characters, start, length);
            }
            else if (text != null)
            {
                text.append(characters, start, length);
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
            throws SAXException
        {
            if (hook != null)
            {
                hook.endElement(uri, localName, qName);
                if (--depth == 0)
                {
                    hook = null;
                }
            }
            else if ("addin".equals(localName) || "migrator".equals(localName))
            {
                String name = text.toString().trim();
                if (loader.getResource(name.replace('.', '/') + ".class") == null)
                {
                    ExtensionLogRecord record =
                        new ExtensionLogRecord(addinLocator, Level.SEVERE, "Class \"{0}\" of <{1}> not found");
                    record.setParameters(new Object[] { name, localName });
                    manifestLogger.log(record);
                }
                else
                {
                    ("addin".equals(localName) ? addins : migrators).add(new String[] { id, name });
                }
                text = null;
            }
            else if ("extension".equals(localName))
            {
                fullyLoaded.add(id);
            }
        }
    }
}
