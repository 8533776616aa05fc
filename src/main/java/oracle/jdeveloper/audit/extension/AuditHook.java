/*
 * Keeps one process-wide registry of audit definitions and answers queries over it. createHandler
 * returns a SAX handler that buffers each audit-hook element as a tree of elements and, at its end
 * tag, builds definitions from it: beans and profiles are registered by id with their deprecated
 * ids, suppression names and model type names indexed, while analyzers, root factories, converters
 * and triggers are appended to lists. References from one definition to another are queued as
 * runnables and run by queries that call resolve first. Readers and queries share this state under
 * the registry's monitor.
 */
package oracle.jdeveloper.audit.extension;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.javatools.util.Log;
import oracle.javatools.util.MultiMap;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.model.ContentRootFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.service.Converter;
import oracle.jdeveloper.audit.service.ValueHandle;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The registry of audit definitions. The host hands it the
 * <code>audit-hook</code> element of each extension manifest; every rule,
 * metric, category, model type, transform, suppression scheme, profile,
 * analyzer, converter and trigger is read from there.
 * <p>
 * Ids are qualified by the extension id unless they already contain a dot.
 * Texts are looked up in the bundle named by the hook's
 * <code>bundle</code> attribute, with keys <code>name.label</code>,
 * <code>name.description</code> and so on. References between
 * definitions are resolved on the first query after a manifest is read,
 * so they may refer to definitions of manifests read later.
 */
public class AuditHook
{
    private static final Log LOG = new Log("audit-hook");

    /**
     * The single registry, created when the class is initialised; the private constructor admits
     * no other.
     */
    private static final AuditHook INSTANCE = new AuditHook();

    /**
     * Top-level definitions by current id, in manifest order.
     */
    private final Map<String, TopLevelDefinition> definitions = new LinkedHashMap<>();

    /**
     * Maps each deprecated id to the definition listing it; a later definition listing the same
     * deprecated id replaces the earlier one.
     */
    private final Map<String, TopLevelDefinition> deprecatedIds = new HashMap<>();

    /**
     * Keyed by the model type's class name as written in the manifest.
     */
    private final Map<String, ModelDefinition> modelsByType = new HashMap<>();

    /**
     * Maps each suppression name to the rules naming it, in registration order.
     */
    private final Map<String, Set<RuleDefinition>> suppressionRules = new HashMap<>();

    /**
     * The analyzer, factory, converter and trigger lists keep manifest read order.
     */
    private final List<AnalyzerDefinition> analyzers = new ArrayList<>();

    private final List<TypeDefinition<ContentRootFactory>> rootFactories = new ArrayList<>();

    private final List<ConverterDefinition> converters = new ArrayList<>();

    private final List<Trigger> triggers = new ArrayList<>();

    /**
     * References to resolve before the next query.
     */
    private final List<Runnable> unresolved = new ArrayList<>();

    private AuditHook()
    {
        super();
    }

    /**
     * @return the registry
     */
    public static AuditHook getAuditHook()
    {
        return INSTANCE;
    }

    /**
     * Returns a content handler that reads one <code>audit-hook</code>
     * element: it must receive the events from the start of that element
     * to its end.
     * @param extensionId the id of the extension
     * @param locator the locator of the manifest parse
     * @param loader the class loader of the extension
     * @return a content handler
     */
    public DefaultHandler createHandler(String extensionId, Locator locator, ClassLoader loader)
    {
        // Each hook gets its own reader; the reader's writes to the registry take the registry's
        // lock.
        return new Reader(extensionId, locator, loader);
    }

    // Queries

    /**
     * @return the rules, metrics, suppression schemes, categories and models
     * by id
     */
    public synchronized Map<String, BeanDefinition<?>> getBeansById()
    {
        // Runs the queued references first, so the returned definitions already have their
        // categories and bindings.
        resolve();
        Map<String, BeanDefinition<?>> beans = new LinkedHashMap<>();
        for (TopLevelDefinition definition : definitions.values())
        {
            // Transforms are bean definitions too but are left out of these results.
            if (definition instanceof BeanDefinition && !(definition instanceof TransformDefinition))
            {
                beans.put(definition.getId(), (BeanDefinition<?>) definition);
            }
        }
        // A snapshot: definitions registered later do not appear in it.
        return Collections.unmodifiableMap(beans);
    }

    /**
     * @return the same as {@link #getBeansById()}, raw
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Map<String, BeanDefinition> getBeans()
    {
        // The same map under a raw type; nothing is copied.
        return (Map) getBeansById();
    }

    /**
     * @param id an id or a deprecated id
     * @return the rule, metric, suppression scheme, category or model, or
     * <code>null</code>
     */
    public synchronized BeanDefinition<?> getBeanByIdOrDeprecatedId(String id)
    {
        resolve();
        TopLevelDefinition definition = find(id);
        // Deprecated ids are found too; a transform or profile id gives null.
        return definition instanceof BeanDefinition && !(definition instanceof TransformDefinition)?
               (BeanDefinition<?>) definition: null;
    }

    /**
     * @param ids ids or deprecated ids
     * @return the definitions found, in the order of the ids
     */
    public synchronized BeanDefinition<?>[] getBeansByIdOrDeprecatedId(String[] ids)
    {
        List<BeanDefinition<?>> beans = new ArrayList<>();
        for (String id : ids)
        {
            // Each lookup resolves again; ids that match no bean are dropped, so the array may be
            // shorter than the ids.
            BeanDefinition<?> bean = getBeanByIdOrDeprecatedId(id);
            if (bean != null)
            {
                beans.add(bean);
            }
        }
        return beans.toArray(new BeanDefinition<?>[beans.size()]);
    }

    /**
     * Moves the values of deprecated ids to the current ids; values already
     * held under a current id win.
     * @param delta values by bean id
     */
    public synchronized void mapDeprecatedIds(MultiMap<String, ValueHandle> delta)
    {
        resolve();
        // Iterates over a copy of the keys because the loop removes and adds keys in delta.
        for (String id : new ArrayList<String>(delta.keySet()))
        {
            // An id that is current stays put even if some definition lists it as deprecated. With
            // x.old deprecated for x.new, {x.old: h} becomes {x.new: h}; if x.new is already
            // present, the handles of x.old are removed and dropped.
            TopLevelDefinition definition = definitions.containsKey(id)? null: deprecatedIds.get(id);
            if (definition != null)
            {
                Collection<ValueHandle> handles = delta.remove(id);
                if (!delta.containsKey(definition.getId()))
                {
                    delta.put(definition.getId(), handles);
                }
            }
        }
    }

    public synchronized Collection<AnalyzerDefinition> getAnalyzers()
    {
        // Copied under the lock; analyzers queue no references, so no resolve is needed.
        return Collections.unmodifiableList(new ArrayList<>(analyzers));
    }

    public synchronized Collection<SuppressionSchemeDefinition> getSuppressionSchemes()
    {
        return ofType(SuppressionSchemeDefinition.class);
    }

    /**
     * @param rule a rule
     * @return the names by which the rule may be suppressed besides its id,
     * or <code>null</code>
     */
    public Set<String> getSuppressionNames(RuleDefinition rule)
    {
        // Reads only the rule, so no lock is taken; an empty id list gives null rather than an
        // empty set.
        Collection<String> ids = rule.getSuppressionIds();
        return ids.isEmpty()? null: Collections.unmodifiableSet(new LinkedHashSet<>(ids));
    }

    /**
     * @param name a suppression name
     * @return the rules suppressed by the name, or <code>null</code>
     */
    public synchronized Set<RuleDefinition> getSuppressionRules(String name)
    {
        // The suppression index is filled at registration, not deferred, so no resolve is needed;
        // the result is a read-only view that shows rules registered later.
        Set<RuleDefinition> rules = suppressionRules.get(name);
        return rules == null? null: Collections.unmodifiableSet(rules);
    }

    public synchronized ProfileDefinition getProfileByIdOrDeprecatedId(String id)
    {
        resolve();
        TopLevelDefinition definition = find(id);
        return definition instanceof ProfileDefinition? (ProfileDefinition) definition: null;
    }

    public synchronized Map<String, ProfileDefinition> getProfilesById()
    {
        // Keeps manifest order, the order of the definitions map.
        Map<String, ProfileDefinition> profiles = new LinkedHashMap<>();
        for (ProfileDefinition profile : ofType(ProfileDefinition.class))
        {
            profiles.put(profile.getId(), profile);
        }
        return Collections.unmodifiableMap(profiles);
    }

    public synchronized Collection<ModelDefinition> getModels()
    {
        return ofType(ModelDefinition.class);
    }

    /**
     * @param className the class name of a model type
     * @return its model definition, or <code>null</code>
     */
    public synchronized ModelDefinition getModel(String className)
    {
        resolve();
        // The key is the class name from the model-type attribute, e.g.
        // "example.audit.TextModelType".
        return modelsByType.get(className);
    }

    public synchronized Collection<TypeDefinition<ContentRootFactory>> getRootFactories()
    {
        return Collections.unmodifiableList(new ArrayList<>(rootFactories));
    }

    /**
     * @return the triggers whose extension is not fully loaded yet
     */
    public synchronized Collection<Trigger> getUnloadedTriggers()
    {
        // A new, modifiable list each call, holding only triggers whose extension reports not
        // loaded.
        List<Trigger> list = new ArrayList<>();
        for (Trigger trigger : triggers)
        {
            if (!trigger.isExtensionLoaded())
            {
                list.add(trigger);
            }
        }
        return list;
    }

    public synchronized Collection<ConverterDefinition> getConverters()
    {
        return Collections.unmodifiableList(new ArrayList<>(converters));
    }

    private <T> Collection<T> ofType(Class<T> type)
    {
        // Filters the definitions in manifest order after running the queued references.
        resolve();
        List<T> list = new ArrayList<>();
        for (TopLevelDefinition definition : definitions.values())
        {
            if (type.isInstance(definition))
            {
                list.add(type.cast(definition));
            }
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * A current id wins over the same deprecated id.
     */
    private TopLevelDefinition find(String id)
    {
        TopLevelDefinition definition = definitions.get(id);
        // A current id wins over the same string used as a deprecated id.
        return definition != null? definition: deprecatedIds.get(id);
    }

    private void resolve()
    {
        if (!unresolved.isEmpty())
        {
            // The queue is copied and cleared before anything runs, so each queued reference runs
            // at most once, and a runnable that queues more work adds to the fresh list rather
            // than the one being iterated.
            List<Runnable> list = new ArrayList<>(unresolved);
            unresolved.clear();
            for (Runnable runnable : list)
            {
                runnable.run();
            }
        }
    }

    /**
     * Resolves a reference to a definition of a type, logging a failure
     * against the referring definition.
     */
    private <T> T resolve(Definition from, String id, Class<T> type, String what)
    {
        TopLevelDefinition definition = find(id);
        // isInstance is false for null, so an unknown id and an id of the wrong kind both log
        // "Unknown"; a category attribute naming a rule, for instance, logs an unknown category
        // and yields null.
        if (type.isInstance(definition))
        {
            return type.cast(definition);
        }
        from.log(Level.SEVERE, "Unknown {0} \"{1}\"", what, id);
        return null;
    }

    private synchronized boolean register(TopLevelDefinition definition)
    {
        // The first definition with an id wins; a duplicate is logged with the first one's
        // location and not registered. Deprecated ids are not checked for clashes.
        TopLevelDefinition existing = definitions.get(definition.getId());
        if (existing != null)
        {
            definition.log(Level.SEVERE, "Duplicate id \"{0}\", already defined at {1}:{2}",
                           definition.getId(), existing.getSystemId(), existing.getLineNumber());
            return false;
        }
        definitions.put(definition.getId(), definition);
        for (String id : definition.getDeprecatedIds())
        {
            deprecatedIds.put(id, definition);
        }
        if (definition instanceof RuleDefinition)
        {
            for (String name : ((RuleDefinition) definition).getSuppressionIds())
            {
                Set<RuleDefinition> rules = suppressionRules.get(name);
                if (rules == null)
                {
                    // An insertion-ordered set per name, so a rule appears once and in
                    // registration order.
                    suppressionRules.put(name, rules = new LinkedHashSet<>());
                }
                rules.add((RuleDefinition) definition);
            }
        }
        else if (definition instanceof ModelDefinition)
        {
            TypeDefinition<ModelType> modelType = ((ModelDefinition) definition).getModelType();
            if (modelType != null)
            {
                // Indexed by the type's name string, so getModel needs no class loading.
                modelsByType.put(modelType.getTypeName(), (ModelDefinition) definition);
            }
        }
        return true;
    }

    /**
     * Logs a manifest problem at a location.
     */
    private static void log(DefinitionContext context, Level level, String message, Object... parameters)
    {
        // An empty anonymous Definition is made only to reuse its location-aware logging.
        new Definition(context)
        {
        }.log(level, message, parameters);
    }

    /**
     * An element read from the manifest, with its location.
     */
    private static class Element
    {
        final String name;

        final Map<String, String> attributes = new HashMap<>();

        final DefinitionContext context;

        /**
         * SAX may deliver text in several chunks, so it is appended across characters calls.
         */
        final StringBuilder text = new StringBuilder();

        /**
         * Children in document order; the reading methods scan them by name.
         */
        final List<Element> children = new ArrayList<>();

        Element(String name, Attributes attributes, DefinitionContext context)
        {
            this.name = name;
            this.context = context;
            for (int i = 0; i < attributes.getLength(); i++)
            {
                String attribute = attributes.getLocalName(i);
                // Attributes are keyed by local name, falling back to the qualified name when a
                // parser that is not namespace-aware leaves the local name empty.
                this.attributes.put(attribute == null || attribute.isEmpty()? attributes.getQName(i): attribute,
                                    attributes.getValue(i));
            }
        }

        String get(String attribute)
        {
            return attributes.get(attribute);
        }

        String text()
        {
            // Trimmed, so text of only whitespace counts as empty.
            return text.toString().trim();
        }
    }

    /**
     * Reads one audit hook: collects its elements, then builds the
     * definitions at its end.
     */
    private class Reader
      extends DefaultHandler
    {
        private final String extensionId;

        private Locator locator;

        private final ClassLoader loader;

        /**
         * The open elements, innermost last; the first is the audit-hook element itself.
         */
        private final List<Element> stack = new ArrayList<>();

        /**
         * Set when the hook's end is reached and shared by every definition read from that hook.
         */
        private ExtensionBundle bundle;

        Reader(String extensionId, Locator locator, ClassLoader loader)
        {
            this.extensionId = extensionId;
            this.locator = locator;
            this.loader = loader;
        }

        @Override
        public void setDocumentLocator(Locator locator)
        {
            // The parser may supply its own locator, which replaces the one given at creation.
            this.locator = locator;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes)
        {
            String name = localName == null || localName.isEmpty()? qName: localName;
            // Each element's context is made from the locator as of its start tag, so later logs
            // point at that element.
            Element element = new Element(name, attributes, new DefinitionContext(extensionId, locator));
            if (!stack.isEmpty())
            {
                // A nested element is attached to its parent before being pushed.
                stack.get(stack.size() - 1).children.add(element);
            }
            stack.add(element);
        }

        @Override
        public void characters(char[] characters, int start, int length)
        {
            // Text outside every element is ignored.
            if (!stack.isEmpty())
            {
                stack.get(stack.size() - 1).text.append(characters, start, length);
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
        {
            Element element = stack.remove(stack.size() - 1);
            // The stack empties only when the hook's own end tag arrives, so definitions are built
            // once the whole hook has been read.
            if (stack.isEmpty())
            {
                read(element);
            }
        }

        private void read(Element hook)
        {
            LOG.trace("reading audit hook of {0} at {1}", extensionId, hook.context);
            String bundleName = hook.get("bundle");
            // Without a bundle attribute the bundle is made from the hook's context alone.
            bundle = bundleName != null? new ExtensionBundle(hook.context, loader, bundleName, true):
                     new ExtensionBundle(hook.context, true);
            for (Element element : hook.children)
            {
                readTopLevel(element);
            }
        }

        private void readTopLevel(Element element)
        {
            switch (element.name)
            {
            case "category-definition":
            case "model-definition":
            case "rule-definition":
            case "metric-definition":
            case "suppressionscheme-definition":
            case "transform-definition":
            case "profile-definition":
                readDefinition(element);
                break;
            case "analyzer":
                TypeDefinition<Analyzer> analyzer = type(element, "class", true);
                if (analyzer != null)
                {
                    // Each append takes the registry lock, since queries may run during parsing.
                    synchronized (AuditHook.this)
                    {
                        analyzers.add(new AnalyzerDefinition(analyzer));
                    }
                }
                break;
            case "content-root-factory":
                TypeDefinition<ContentRootFactory> factory = type(element, "class", true);
                if (factory != null)
                {
                    synchronized (AuditHook.this)
                    {
                        rootFactories.add(factory);
                    }
                }
                break;
            case "converter":
                TypeDefinition<Converter> converter = type(element, "class", true);
                TypeDefinition<?> valueType = type(element, "value-type", true);
                if (converter != null && valueType != null)
                {
                    synchronized (AuditHook.this)
                    {
                        converters.add(new ConverterDefinition(converter, valueType, element.context));
                    }
                }
                break;
            case "trigger":
                readTrigger(element);
                break;
            case "transform-binding":
                // A null target means the binding's own target attribute names the rule or scheme.
                readBinding(element, null);
                break;
            default:
                // Unknown elements are logged as warnings and skipped; reading goes on.
                log(element.context, Level.WARNING, "Unknown element <{0}>", element.name);
            }
        }

        private void readDefinition(Element element)
        {
            String name = element.get("id");
            // Without an id nothing is registered, and the element's children are not read.
            if (name == null || name.isEmpty())
            {
                log(element.context, Level.SEVERE, "<{0}> has no \"id\"", element.name);
                return;
            }
            // With extension id "example.audit", "long-line" becomes "example.audit.long-line";
            // "a.b" already has a dot and stays as is.
            String id = qualify(name);
            TopLevelDefinition definition;
            switch (element.name)
            {
            case "category-definition":
                definition = new CategoryDefinition(id, null, bundle, element.context);
                break;
            case "model-definition":
                ModelDefinition model = new ModelDefinition(id, null, bundle, element.context);
                // A model without a model-type attribute is dropped without being registered.
                model.setModelType(this.<ModelType>type(element, "model-type", true));
                if (model.getModelType() == null)
                {
                    return;
                }
                String content = element.get("content");
                // Content defaults to the model's name.
                model.setContent(content != null? content: model.getName());
                definition = model;
                break;
            case "rule-definition":
                definition = readRule(element, new RuleDefinition(id, null, bundle, element.context));
                break;
            case "metric-definition":
                MetricDefinition metric = new MetricDefinition(id, null, bundle, element.context);
                // A missing value-type is logged, but the metric is still registered.
                metric.setValueType(type(element, "value-type", true));
                definition = metric;
                break;
            case "suppressionscheme-definition":
                SuppressionSchemeDefinition scheme =
                    new SuppressionSchemeDefinition(id, null, bundle, element.context);
                scheme.setParameters(readParameters(element));
                readBindings(element, scheme);
                definition = scheme;
                break;
            case "transform-definition":
                definition = readTransform(element, new TransformDefinition(id, bundle, element.context));
                break;
            default:
                // Only profile-definition reaches here, given the cases readTopLevel passes on.
                String path = element.get("path");
                URL url = path != null? loader.getResource(path): null;
                // The path is looked up through the extension's class loader; a missing path or
                // resource is logged, but the profile is still registered with a null URL.
                if (path == null)
                {
                    log(element.context, Level.SEVERE, "<{0}> has no \"path\"", element.name);
                }
                else if (url == null)
                {
                    log(element.context, Level.SEVERE, "Profile file \"{0}\" not found", path);
                }
                definition = new ProfileDefinition(id, url, bundle, element.context);
            }
            if (definition instanceof BeanDefinition)
            {
                BeanDefinition<?> bean = (BeanDefinition<?>) definition;
                // The class attribute is optional here, so its absence is not logged.
                bean.setImplementationClass(type(element, "class", false));
                for (Value value : readValues(element))
                {
                    bean.setValue(value);
                }
            }
            if (definition instanceof HasCategory)
            {
                String category = element.get("category");
                if (category != null)
                {
                    HasCategory hasCategory = (HasCategory) definition;
                    Definition from = definition;
                    // Resolved later, so the category may come from a manifest read after this
                    // one; an unknown category is logged and the category set to null.
                    later(() -> hasCategory.setCategory(resolve(from, qualify(category),
                                                                CategoryDefinition.class, "category")));
                }
            }
            Map<String, String> strings = new HashMap<>();
            for (Element child : element.children)
            {
                if (child.name.equals("deprecated-id"))
                {
                    // Deprecated ids are qualified like ids.
                    definition.addDeprecatedId(qualify(child.text()));
                }
                else if (child.name.equals("string"))
                {
                    // A missing name or key is stored as null; a repeated name keeps the last key.
                    strings.put(child.get("name"), child.get("key"));
                }
            }
            definition.setStrings(strings);
            // A duplicate id has already been logged by register, so its false result is not
            // needed.
            register(definition);
        }

        private RuleDefinition readRule(Element element, RuleDefinition rule)
        {
            String severity = element.get("severity");
            if (severity != null)
            {
                // A null result from valueOf is logged and the rule keeps whatever severity it
                // already had.
                Severity value = Severity.valueOf(severity);
                if (value != null)
                {
                    rule.setSeverity(value);
                }
                else
                {
                    log(element.context, Level.SEVERE, "Unknown severity \"{0}\"", severity);
                }
            }
            // parseBoolean gives false when the attribute is absent or is anything but "true" in
            // any case.
            rule.setMandatoryError(Boolean.parseBoolean(element.get("mandatory-error")));
            rule.setParameters(readParameters(element));
            List<String> variations = new ArrayList<>();
            List<String> suppressionIds = new ArrayList<>();
            for (Element child : element.children)
            {
                if (child.name.equals("variation"))
                {
                    variations.add(child.text());
                }
                else if (child.name.equals("suppression-id"))
                {
                    // Suppression ids are kept as written, not qualified.
                    suppressionIds.add(child.text());
                }
            }
            rule.setVariations(variations);
            rule.setSuppressionIds(suppressionIds);
            readBindings(element, rule);
            return rule;
        }

        private TransformDefinition readTransform(Element element, TransformDefinition transform)
        {
            List<String> ids = new ArrayList<>();
            for (Element child : element.children)
            {
                if (child.name.equals("transform"))
                {
                    // Component transform ids are qualified like other ids.
                    ids.add(qualify(child.text()));
                }
            }
            if (ids.isEmpty())
            {
                if (element.get("class") == null)
                {
                    // A transform with neither a class nor components is logged but still
                    // registered, with an empty component list.
                    log(element.context, Level.SEVERE, "Transform \"{0}\" has neither a class nor transforms",
                        transform.getId());
                }
                transform.setTransforms(new ArrayList<TransformDefinition>());
            }
            else
            {
                // Components are resolved later; unknown ones are logged and left out, so the list
                // may be shorter than the ids.
                later(() ->
                    {
                        List<TransformDefinition> transforms = new ArrayList<>();
                        for (String id : ids)
                        {
                            TransformDefinition component = resolve(transform, id, TransformDefinition.class,
                                                                    "transform");
                            if (component != null)
                            {
                                transforms.add(component);
                            }
                        }
                        transform.setTransforms(transforms);
                    });
            }
            return transform;
        }

        private List<ParameterDefinition> readParameters(Element element)
        {
            List<ParameterDefinition> parameters = new ArrayList<>();
            for (Element child : element.children)
            {
                if (child.name.equals("parameter"))
                {
                    String name = child.get("name");
                    // The type is read even when the name is missing, so a missing type attribute
                    // is logged as well; a parameter lacking either is skipped.
                    TypeDefinition<?> type = type(child, "type", true);
                    if (name == null)
                    {
                        log(child.context, Level.SEVERE, "<parameter> has no \"name\"");
                    }
                    else if (type != null)
                    {
                        parameters.add(new ParameterDefinition(name, type, Boolean.parseBoolean(child.get("required")),
                                                               child.context));
                    }
                }
            }
            return parameters;
        }

        private void readBindings(Element element, BeanDefinition<?> target)
        {
            for (Element child : element.children)
            {
                // Only direct children are read as bindings.
                if (child.name.equals("transform-binding"))
                {
                    readBinding(child, target);
                }
            }
        }

        /**
         * Reads a binding nested in its rule or suppression scheme, or at the
         * top level with a "target" attribute.
         */
        @SuppressWarnings({ "rawtypes", "unchecked" })
        private void readBinding(Element element, BeanDefinition<?> target)
        {
            String transformId = element.get("transform");
            String targetId = element.get("target");
            // A transform attribute is always required; a target attribute is required only for a
            // top-level binding.
            if (transformId == null || (target == null && targetId == null))
            {
                log(element.context, Level.SEVERE, "<transform-binding> has no \"{0}\"",
                    transformId == null? "transform": "target");
                return;
            }
            TransformBinding binding =
                new TransformBinding(Boolean.parseBoolean(element.get("default")), element.context);
            List<Value> values = readValues(element);
            // Kept sorted by name, as the bean factory merges them with the transform's values.
            Collections.sort(values);
            // A binding with no values stores null, not an empty list.
            binding.setValues(values.isEmpty()? null: values);
            for (Element child : element.children)
            {
                if (child.name.equals("condition"))
                {
                    // If several conditions are given, the last one is kept.
                    binding.setCondition(new Condition(child.text(), child.context));
                }
            }
            later(() ->
                {
                    // An unknown transform is logged and leaves the binding's transform null; the
                    // binding is still attached to its target.
                    binding.setTransform(resolve(binding, qualify(transformId), TransformDefinition.class,
                                                 "transform"));
                    BeanDefinition<?> bean = target;
                    if (bean == null)
                    {
                        // The message says "rule" although a suppression scheme is also accepted
                        // below.
                        bean = resolve(binding, qualify(targetId), BeanDefinition.class, "rule");
                    }
                    // Transforms are excluded as targets even when they accept bindings.
                    if (bean instanceof HasTransformBindings && !(bean instanceof TransformDefinition))
                    {
                        binding.setTarget(bean);
                        ((HasTransformBindings) bean).addTransformBinding(binding);
                    }
                    else if (bean != null)
                    {
                        binding.log(Level.SEVERE, "\"{0}\" is not a rule or suppression scheme", targetId);
                    }
                });
        }

        private List<Value> readValues(Element element)
        {
            List<Value> values = new ArrayList<>();
            for (Element child : element.children)
            {
                if (child.name.equals("value"))
                {
                    // Values that fail to read are logged inside readValue and left out here.
                    Value value = readValue(child);
                    if (value != null)
                    {
                        values.add(value);
                    }
                }
            }
            return values;
        }

        /**
         * Reads text, or named values into an object, or unnamed values into
         * an array.
         */
        private Value readValue(Element element)
        {
            String name = element.get("name");
            // Nested value elements make this value an object or an array; without them it is
            // plain text.
            List<Value> members = readValues(element);
            if (members.isEmpty())
            {
                String text = element.text();
                if (text.isEmpty())
                {
                    // An empty leaf such as a value element with only a name is logged and
                    // dropped.
                    log(element.context, Level.SEVERE, "Value \"{0}\" is empty", name);
                    return null;
                }
                return new Value(name, text, element.context);
            }
            // The first member decides the kind: for members a="1" and an unnamed "2", the value
            // becomes an object holding a, and the unnamed "2" is logged and skipped.
            boolean named = members.get(0).getName() != null;
            Value value = new Value(name, named? Value.Kind.OBJECT: Value.Kind.ARRAY, element.context);
            for (Value member : members)
            {
                if ((member.getName() != null) != named)
                {
                    member.log(Level.SEVERE, "Values of \"{0}\" must be all named or all unnamed", name);
                }
                else if (named && !value.addNamedValue(member))
                {
                    member.log(Level.SEVERE, "Duplicate value \"{0}\"", member.getName());
                }
                else if (!named)
                {
                    value.addUnnamedValue(member);
                }
            }
            return value;
        }

        private void readTrigger(Element element)
        {
            Trigger trigger = new Trigger(element.context);
            Set<String> technologies = new LinkedHashSet<>();
            for (Element child : element.children)
            {
                if (child.name.equals("technology"))
                {
                    technologies.add(child.text());
                }
                else
                {
                    // Any other child is read as a top-level element and registered globally; the
                    // trigger keeps no link to it.
                    readTopLevel(child);
                }
            }
            trigger.setTechnologies(technologies);
            String match = element.get("match");
            try
            {
                // Match names are case-insensitive through English upper-casing; an absent
                // attribute gives null.
                trigger.setMatch(match != null? Trigger.Match.valueOf(match.toUpperCase(Locale.ENGLISH)): null);
            }
            catch (IllegalArgumentException e)
            {
                // An unknown match name is logged and leaves the match unset.
                log(element.context, Level.SEVERE, "Unknown match \"{0}\"", match);
            }
            synchronized (AuditHook.this)
            {
                triggers.add(trigger);
            }
        }

        /**
         * Makes a type definition from a class name attribute, logging a
         * missing attribute or class.
         */
        private <T> TypeDefinition<T> type(Element element, String attribute, boolean required)
        {
            String name = element.get(attribute);
            if (name == null)
            {
                if (required)
                {
                    log(element.context, Level.SEVERE, "<{0}> has no \"{1}\"", element.name, attribute);
                }
                return null;
            }
            TypeDefinition<T> type = new TypeDefinition<>(loader, element.context);
            type.setTypeName(name);
            // A trailing "[]" is stripped for the lookup, so "java.lang.String[]" is checked as
            // "java.lang.String".
            String className = name.endsWith("[]")? name.substring(0, name.length() - 2).trim(): name;
            // Checks only that the class file exists as a resource, without loading it; a missing
            // class is logged, but the type definition is still returned.
            if (loader.getResource(className.replace('.', '/') + ".class") == null)
            {
                log(element.context, Level.SEVERE, "Class \"{0}\" not found", name);
            }
            return type;
        }

        private String qualify(String id)
        {
            return id.indexOf('.') < 0? extensionId + "." + id: id;
        }

        private void later(Runnable runnable)
        {
            // The queue is shared with resolve, so it is guarded by the registry's lock.
            synchronized (AuditHook.this)
            {
                unresolved.add(runnable);
            }
        }
    }
}
