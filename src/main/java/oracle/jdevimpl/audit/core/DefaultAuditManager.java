/*
 * Serves as the concrete audit manager: it keeps the registered audit providers and builds audit
 * services from them and from the audit hook. Model type factories, profiles, auditors, models and
 * transformers are created anew on each call. The default model type factory, the content root
 * factories, the aggregated style sheets and the bean customizer map are built on first request
 * and then reused. Because the style sheet and customizer aggregates are cached, providers must be
 * registered before either is first requested. Auditor creation turns a missing class into an
 * error whose message reports on the install layout.
 */
package oracle.jdevimpl.audit.core;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.javatools.util.Log;
import oracle.javatools.util.UnexpectedExceptionError;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.AuditPreferences;
import oracle.jdeveloper.audit.AuditProvider;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.bean.BeanCustomizer;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.ExtensionBeanFactory;
import oracle.jdeveloper.audit.extension.TypeDefinition;
import oracle.jdeveloper.audit.model.ContentRootFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.ModelTypeFactory;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.ProfileRepository;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdevimpl.audit.log.AuditLogPage;
import oracle.jdevimpl.audit.model.DefaultModelTypeFactory;
import oracle.jdevimpl.audit.model.DirectoryModelType;
import oracle.jdevimpl.audit.model.ProjectModelType;
import oracle.jdevimpl.audit.model.RootModelType;
import oracle.jdevimpl.audit.model.UnauditableFileModelType;
import oracle.jdevimpl.audit.model.WorkspaceModelType;

/**
 * DefaultAuditManager provides factory methods for audit
 * Services classes. Services may be requested through the audit
 * {@link oracle.jdeveloper.audit.AuditManager#getAuditManager()} method.
 */
public class DefaultAuditManager
    extends AuditManager
{
    /* internal list of registered API providers */
    private final List<AuditProvider> providers = new ArrayList<AuditProvider>();

    /* aggregated style sheets */
    private List<URL> styleSheets;
    private List<URL> profileStyleSheets;

    /* aggregated bean customizers */
    private Map<Class<?>, BeanCustomizer> beanCustomizers;

    /* aggregated default model type factory
       (guarded by synchronizing <code>this</code>) */
    private volatile DefaultModelTypeFactory defaultModelTypeFactory;

    /* aggregated content root factories
       (guarded by synchronizing <code>this</code>) */
    private volatile Collection<TypeDefinition<ContentRootFactory>> contentRootFactories;

    private static final Log LOG = new Log("audit-initialization");


    /**
     * Appends to the list that getStyleSheets and getBeanCustomizers read. A provider added after
     * either has cached its result is not reflected there. Duplicates are not checked, so
     * registering one provider twice makes its style sheets appear twice.
     */
    public void register(AuditProvider provider)
    {
        LOG.trace("registering {0}", provider);
        providers.add(provider);
    }

    /**
     * @return handle to suppression preferences
     */
    public AuditPreferences getPreferences()
    {
        return oracle.jdevimpl.audit.preferences.AuditPreferences.getAuditPreferences();
    }

    public ExtensionBeanFactory getDefaultExtensionBeanFactory()
    {
        return new DefaultExtensionBeanFactory();
    }

    public ProfileRepository getDefaultProfileRepository()
    {
        return ProfileRepository.getDefaultRepository();
    }

    @SuppressWarnings("unchecked")
    public ModelTypeFactory createModelTypeFactory(ModelType... types)
    {
        // The built-in root, workspace, project, directory and unauditable file types come first,
        // then the caller's types in the order given; with no arguments the factory holds just the
        // five built-ins. The null second argument leaves out the hook's models, which only
        // getDefaultModelTypeFactory passes in.
        List<ModelType> list = new ArrayList<ModelType>();
        // hardwired model factory types for system-defined hierarchies
        list.add(new RootModelType());
        list.add(new WorkspaceModelType());
        list.add(new ProjectModelType());
        list.add(new DirectoryModelType());
        list.add(new UnauditableFileModelType());
        list.addAll(Arrays.asList(types));
        return new DefaultModelTypeFactory(list, null, getContentRootFactories());
    }

    public ModelTypeFactory getDefaultModelTypeFactory()
    {
        // The hook and the content root factories are fetched before taking the lock. The
        // check-and-create inside the lock yields one shared factory even when several threads ask
        // at once, and the volatile field lets later callers see it.
        AuditHook hook = AuditHook.getAuditHook();
        Collection<TypeDefinition<ContentRootFactory>> contentRootFactories = getContentRootFactories();
        synchronized (this) {
            if (defaultModelTypeFactory == null) {
                defaultModelTypeFactory = new DefaultModelTypeFactory(null, hook.getModels(), contentRootFactories);
            }
        }
        return defaultModelTypeFactory;
    }

    private Collection<TypeDefinition<ContentRootFactory>> getContentRootFactories()
    {
        // Both factory builders share this one collection, fetched from the hook on first use.
        AuditHook hook = AuditHook.getAuditHook();
        synchronized (this) {
            if (contentRootFactories == null) {
                contentRootFactories = hook.getRootFactories();
            }
        }
        return contentRootFactories;
    }

    public Profile createProfile(String name)
    {
        // ALL_ENABLED turns on every bean, whereas the ids overload enables only the listed ids.
        return new DefaultProfile(name, DefaultProfile.ALL_ENABLED);
    }

    public Profile createProfile(String name, BeanDefinition ... beans)
    {
        // The profile is backed by a factory holding only the given bean definitions, all of them
        // enabled.
        return new DefaultProfile(new DefaultExtensionBeanFactory(beans), name, DefaultProfile.ALL_ENABLED);
    }

    public Profile createProfile(String name, String ... ids)
    {
        return new DefaultProfile(name, ids);
    }

    @SuppressWarnings("unchecked")
    public Auditor createAuditor(Class<? extends Analyzer>...types)
    {
        // Uses the shared default factory, so auditors built this way include the hook's models.
        return createAuditor(getDefaultModelTypeFactory(), types);
    }

    @SuppressWarnings("unchecked")
    public Auditor createAuditor(ModelTypeFactory factory, Class<? extends Analyzer>...types)
    {
        // A NoClassDefFoundError raised while the auditor or a class it needs loads is rethrown as
        // UnexpectedExceptionError. Its message holds the original error, a request for install
        // details, and a scan of the install directories.
        try {
            return new DefaultAuditor(factory, types);
        } catch (NoClassDefFoundError x) {
            String EOL = System.getProperty("line.separator");
            String[] PLEA = {"Please describe this installation if possible (e.g., make pullsan or make release in JDEVADF view",
                             "(note role if any), unzip of Java edition, install of Studio Edition, etc). Build command history",
                             "(e.g., module clean or rebuild commands) may also be relevant."
                            };
            // the missing class may be a dependency rather than the auditor itself
            File product = new File(Ide.getOracleHomeDirectory());
            // The install directory is the parent of the IDE home. For example, with home /x/ide
            // this lists /x/modules with its contents and /x/ide/modules without them, then checks
            // that /x/built and /x/built/dist-wls exist.
            File installDir = product.getParentFile();
            File built = new File(installDir, "built");
            StringBuilder builder = new StringBuilder();
            builder.append(x).append(EOL).append(EOL);
            for (String line : PLEA) {
                builder.append("  ").append(line).append(EOL);
            }
            builder.append(EOL);
            appendJsp(builder, new File(installDir, "modules"), true, EOL);
            appendJsp(builder, new File(product, "modules"), false, EOL);
            appendDir(builder, built, EOL);
            appendDir(builder, new File(built, "dist-wls"), EOL);
            throw new UnexpectedExceptionError(builder.toString(), x);
        }
    }

    /**
     * When the directory can be listed, this appends two lines: one saying it was found, and one
     * naming the first entry starting with javax.jsp or saying none was found. If none was found
     * and contents is true, each entry not skipped by the startsWith filter follows on its own
     * indented line. When list() returns null, as for a missing path or a plain file, a single
     * line says "empty" if the path exists and "not found" otherwise.
     */
    private static StringBuilder appendJsp(StringBuilder builder, File modules, boolean contents, String EOL) {
        File jsp = null;
        String[] names = modules.list();
        builder.append("  ");
        if (names != null) {
            for (String name : names) {
                if (name.startsWith("javax.jsp")) {
                    jsp = new File(modules, name);
                    // Only the first match, in the order list() returns, is reported.
                    break;
                }
            }
            builder.append(modules).append(" found").append(EOL).append("  ");
            if (jsp != null) {
                builder.append(jsp).append(" found");
            } else {
                builder.append(modules).append(File.separator).append("javax.jsp* not found");
                if (contents) {
                    builder.append(", but found:");
                    for (String name : names) {
                        if (!name.startsWith("com.bea")) {
                            builder.append(EOL).append("    ").append(modules).append(File.separator).append(name);
                        }
                    }
                }
            }
        } else {
            builder.append(modules);
            if (modules.exists()) {
                builder.append(" empty");
            } else {
                builder.append(" not found");
            }
        }
        builder.append(EOL);
        return builder;
    }

    private static StringBuilder appendDir(StringBuilder builder, File dir, String EOL) {
        // Appends one indented line that reports only whether the path exists.
        builder.append("  ").append(dir);
        if (dir.exists()) {
            builder.append(" found");
        } else {
            builder.append(" not found");
        }
        builder.append(EOL);
        return builder;
    }

    public AuditModel createModel()
    {
        return new DefaultAuditModel();
    }

    public AuditModel runShowLogPage(final Context context,
                                     final Auditor auditor,
                                     final String label,
                                     final Thread.UncaughtExceptionHandler handler)
    {
        return AuditLogPage.runShow(context, auditor, label, handler);
    }

    public void showLogPage(final Context context,
                            final Auditor auditor,
                            final AuditModel model,
                            final String label)
    {
        // Swing components must be built and shown on the event dispatch thread. Off that thread
        // the work is queued with invokeLater, so this method returns before the page appears.
        if (SwingUtilities.isEventDispatchThread()) {
            AuditLogPage.auditLogPage(context, auditor, model, label).show();
        } else {
            SwingUtilities.invokeLater(new Runnable() { public void run() {
                AuditLogPage.auditLogPage(context, auditor, model, label).show();
            }});
        }
    }

    public Transformer createTransformer()
    {
        return new DefaultTransformer();
    }

    /**
     * Aggregates style sheets across all registered audit providers.
     *
     * @return list of style sheet URLs (never <code>null</code>)
     */
    public Collection<URL> getStyleSheets()
    {
        // The list is built on the first call and cached, and later calls return the same mutable
        // list. Providers registered afterwards are never added.
        if (styleSheets != null) {
            return styleSheets;
        }
        styleSheets = new ArrayList<URL>();
        for (AuditProvider provider : providers) {
            URL[] providerStyleSheets = provider.getStyleSheets();
            // Null arrays and null entries from a provider are skipped, so the result is never
            // null but may be empty.
            if (providerStyleSheets != null) {
                for (URL url : providerStyleSheets) {
                    if (url != null) {
                        styleSheets.add(url);
                    }
                }
            }
        }
        return styleSheets;
    }

    public Map<Class<?>, BeanCustomizer> getBeanCustomizers()
    {
        // Built once: each provider's customizer classes are instantiated and keyed by the type
        // each customizer reports.
        if (beanCustomizers == null) {
            beanCustomizers = new HashMap<Class<?>, BeanCustomizer>();
            for (AuditProvider provider : providers) {
                @SuppressWarnings(value="unchecked")
                Class<? extends BeanCustomizer>[] providerCustomizers = provider.getBeanCustomizers();
                if (providerCustomizers != null) {
                    for (@SuppressWarnings(value="unchecked") Class<? extends BeanCustomizer> clas : providerCustomizers) {
                        try {
                            // Each customizer class needs an accessible no-argument constructor.
                            // Any Throwable while creating it or reading its type is logged, and
                            // that class is skipped.
                            BeanCustomizer object = clas.newInstance();
                            Class<?> type = object.getType();
                            // The first customizer for a type, in provider registration order, is
                            // kept. Later ones for the same type are logged as duplicates and
                            // dropped.
                            if (!beanCustomizers.containsKey(type)) {
                                beanCustomizers.put(type, object);
                            } else {
                                Log.error("duplicate customizer {0} for type {1}", object, type);
                            }
                        } catch (Throwable throwable) {
                            Log.error("exception instantiating customizer {0}: {1}", clas, throwable);
                        }
                    }
                }
            }
            // Wrapping makes the cached map unmodifiable for callers. The null check above then
            // always finds a map, so it is never rebuilt.
            beanCustomizers = Collections.unmodifiableMap(beanCustomizers);
        }
        return beanCustomizers;
    }
}
