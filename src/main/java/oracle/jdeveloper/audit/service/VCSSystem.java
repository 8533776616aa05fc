package oracle.jdeveloper.audit.service;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.ide.util.MetaClass;

import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;

/**
 * A simple facade onto the VCS system, reached through reflection so that
 * the VCS extension need not be loaded.
 */
public class VCSSystem {
    private static final ExtensionRegistry extensions;
    private static final ClassLoader classLoader;
    /**
     * Set only after a complete pass of load(). An empty provider list or any reflection failure
     * leaves it false, so isVersioned and getConnectedIds keep throwing IllegalStateException.
     */
    private static boolean loaded;
    private static Object vcsManager;
    private static Method isVersioned;
    /**
     * Keyed by the provider id in lower case, so connect() can look ids up without regard to case.
     * The state is static and shared by every VCSSystem instance.
     */
    private static final Map<String,Connector> allConnectors;
    /**
     * Ordered by Connector.compareTo, a case-sensitive comparison of ids. getConnectedIds relies
     * on this order for first(), last() and subSet.
     */
    private static final SortedSet<Connector> activeConnectors;
    static {
        extensions = ExtensionRegistry.getExtensionRegistry();
        classLoader = extensions.getClassLoader("oracle.jdeveloper.vcs");
        allConnectors = new HashMap<String,Connector>();
        activeConnectors = new TreeSet<Connector>();
    }

    /**
     * Loads only if the VCS extension is already fully loaded, so constructing this never forces
     * that extension to load. Otherwise loaded stays false until connect() loads it.
     */
    public VCSSystem() {
        if (!extensions.isFullyLoaded("oracle.jdeveloper.vcs"))
            return;
        load();
    }

    /**
     * May be called repeatedly. The VCSManager lookup and the connector table are each built once.
     * Later calls only move newly connected connectors into activeConnectors, which never shrinks.
     */
    public void load() {
        try {
            if (isVersioned == null) {
                Class vcsManagerType = classLoader.loadClass("oracle.ide.vcs.VCSManager");
                Method getVCSManager = vcsManagerType.getMethod("getVCSManager");
                vcsManager = getVCSManager.invoke(null);
                isVersioned = vcsManager.getClass().getMethod("isVersioned", URL.class);
            }
            if (allConnectors.isEmpty()) {
                Class registrationsType = classLoader.loadClass("oracle.ideimpl.vcscore.VersioningRegistrations");
                Method registrationsGetInstance = registrationsType.getMethod("getInstance");
                Object registrations = registrationsGetInstance.invoke(null);
                Method getRegistrations = registrationsType.getMethod("getRegistrations");
                List providerList = (List)getRegistrations.invoke(registrations);
                // Returns before loaded is set, so with no registered providers the facade counts
                // as not loaded.
                if (providerList.isEmpty())
                    return;
                // The accessor methods are taken from the first provider's class and invoked on
                // every provider. All entries must therefore share that class or declare the same
                // public methods.
                Class providerType = providerList.get(0).getClass();
                Method getId = providerType.getMethod("getVcsType");
                Method getExtensionId = providerType.getMethod("getExtensionID");
                Method getProviderClass = providerType.getMethod("getConnectionProviderClass");
                for (Object provider: providerList) {
                    String id = (String)getId.invoke(provider);
                    String extensionId = (String)getExtensionId.invoke(provider);
                    MetaClass<?> providerClass = (MetaClass<?>)getProviderClass.invoke(provider);
                    Connector connector = new Connector(id, extensionId, providerClass);
                    // A later provider with the same id, ignoring case, replaces the earlier one
                    // in this map.
                    allConnectors.put(id.toLowerCase(), connector);
                    if (connector.isConnected())
                        activeConnectors.add(connector);
                }
            } else {
                // Pick up any newly connected systems
                for (Connector connector: allConnectors.values())
                    if (connector.isConnected())
                        activeConnectors.add(connector);
            }
            loaded = true;
        } catch (ClassNotFoundException ex) {
        } catch (IllegalAccessException ex) {
        } catch (InvocationTargetException ex) {
        } catch (NoSuchMethodException ex) {
        }
    }

    /**
     * Say whether the URL is under a supported version control system.
     * @return true if so
     * @throws IllegalStateException if #load() was not/could not be called
     *  earlier
     */
    public boolean isVersioned(URL url) {
        if (!loaded)
            throw new IllegalStateException("VCS system not loaded");
        try {
            return ((Boolean)isVersioned.invoke(vcsManager, new Object[] { url })).booleanValue();
        } catch (IllegalAccessException ex) {
            // This should not happen
        } catch (InvocationTargetException ex) {
            // Nor this
        }
        // Reached only when the reflective call throws; the URL is then reported as not versioned.
        return false;
    }

    /**
     * Say whether, at the time of the last {@link #load}, any
     * VCS system was connected.
     * @return true if so
     */
    public boolean isConnected() {
        return !activeConnectors.isEmpty();
    }

    /**
     * Get the id of all active VCS providers, multiple being seperated by
     * ", " and an "and " for the last one.  In English, a phrase
     * like &quot;Team System, Git, and Refresh&quot;.
     * @return the list, possibly empty
     * @throws IllegalStateException if #load() was not/could not be called
     *  earlier
     */
    public String getConnectedIds() {
        if (!loaded)
            throw new IllegalStateException("VCS system not loaded");
        // Builds an English list, for example {A, B} gives "A and B" and {A, B, C} gives "A, B,
        // and C".
        switch (activeConnectors.size()) {
        case 0:
            return "";
        case 1:
            return activeConnectors.first().id;
        case 2:
            return activeConnectors.first().id + " and " +
                activeConnectors.last().id;
        default:
            StringBuilder builder = new StringBuilder();
            // subSet excludes its upper bound, so this loop covers every id but the last. The last
            // id is appended after ", and ".
            for (Connector connector: activeConnectors.subSet(activeConnectors.first(), activeConnectors.last())) {
                if (builder.length() > 0)
                    builder.append(", ");
                builder.append(connector.id);
            }
            builder.append(", and ").append(activeConnectors.last().id);
            return builder.toString();
        }
    }

    /**
     * Cause the version control system with the given id to connect.
     * @param id the id of the version control system, case insensitive
     * @return true if connected
     * @throws IllegalArgumentException if no system has that id
     */
    public boolean connect(String id, Context context) {
        // Unlike the constructor, this fully loads the VCS extension when needed. If that load
        // still fails, allConnectors stays empty and any id is rejected below.
        if (!loaded) {
            extensions.fullyLoadExtension(extensions.findExtension("oracle.jdeveloper.vcs"));
            load();
        }
        // Accept obsolete names for VSTS
        if (id.equalsIgnoreCase("team system") ||
            id.equalsIgnoreCase("teamsystem"))
            id = "VSTS";
        Connector connector =
            allConnectors.get(id.toLowerCase());
        if (connector == null)
            throw new IllegalArgumentException("Version control system id " +
                                               id + " not found");
        // The result reflects this call alone; activeConnectors is updated only on the next
        // load().
        return connector.runConnect(context);
    }

    /**
     * Wraps one registered provider. The provider is created lazily from its MetaClass, and it is
     * never created before its extension is fully loaded.
     */
    static class Connector implements Comparable<Connector> {
        private final String id;
        private final String extensionId;
        private final MetaClass<?> providerClass;
        private Object provider;
        private boolean connected;

        public Connector(String id, String extensionId, MetaClass<?> providerClass) {
            this.id = id;
            this.extensionId = extensionId;
            this.providerClass = providerClass;
        }

        public String getId() {
            return this.id;
        }

        public String getExtensionId() {
            return this.extensionId;
        }

        public boolean isConnected() {
            // Once true, the flag stays true; a later disconnect in the provider is not observed.
            if (connected)
                return true;
            if (!extensions.isFullyLoaded(extensionId)) {
                // Lest this trigger a load, report no connection
                return false;
            }
            try {
                if (provider == null)
                    provider = providerClass.newInstance();
                return connected =
                    ((Boolean)provider.getClass().getMethod("isConnected").invoke(provider)).booleanValue();
            } catch (ClassNotFoundException ex) {
            } catch (IllegalAccessException ex) {
            } catch (InstantiationException ex) {
            } catch (InvocationTargetException ex) {
            } catch (NoSuchMethodException ex) {
            }
            return false;
        }

        public boolean runConnect(Context context) {
            try {
                if (provider == null)
                    provider = providerClass.newInstance();
                return connected =
                    ((Boolean)provider.getClass().getMethod("runConnect", Context.class).invoke(provider, context)).booleanValue();
            } catch (ClassNotFoundException ex) {
            } catch (IllegalAccessException ex) {
            } catch (InstantiationException ex) {
            } catch (InvocationTargetException ex) {
            } catch (NoSuchMethodException ex) {
            }
            // The call failed, but it may still be connected
            return isConnected();
        }

        /**
         * Compares ids only, and with case, so two connectors with equal ids count as the same
         * element in the sorted set.
         */
        @Override
        public int compareTo(VCSSystem.Connector that) {
            return this.id.compareTo(that.id);
        }
    }
}
