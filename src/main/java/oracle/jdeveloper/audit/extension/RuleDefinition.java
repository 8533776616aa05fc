package oracle.jdeveloper.audit.extension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.javatools.util.NullArgumentException;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;

/**
 * Definition of a rule of the audit extension configuration.
 */
public class RuleDefinition extends BeanDefinition<Rule> implements HasCategory, HasTransformBindings {
    /**
     * Creates a rule definition in the given category.
     * 
     * @param uid       the identifier for the definition
     * @param category  the category of {@code this} definition
     * @param bundle    the bundle from which to obtain
     *                  the definition's strings
     * @param context   the context of the instance
     */
    public RuleDefinition(String uid, CategoryDefinition category, ExtensionBundle bundle, DefinitionContext context) {
        super(uid, bundle, context);
        this.category = category;
    }

    /**
     * Returns the default implementation class, {@link Rule}.
     *
     * @return the default implementation class
     */
    public Class<Rule> getDefaultImplementationClass() {
        return Rule.class;
    }

    /**
     * Returns the category definition to which {@code this} definition
     * is assigned.
     *
     * @return the category of {@code this} definition
     */
    public CategoryDefinition getCategory() {
        return category;
    }

    /**
     * Sets the category definition to which {@code this} definition
     * is assigned.
     * 
     * @param category the category to assign to {@code this} definition
     */
    public void setCategory(CategoryDefinition category) {
        this.category = category;
    }

    /**
     * Returns {@code true}; rules have an enabled property.
     *
     * @return {@code true}
     */
    public boolean hasEnabledProperty() {
        return true;
    }

    /**
     * Returns the rule's severity: {@code ERROR} for mandatory error rules,
     * otherwise the "severity" value, defaulting to {@code ADVISORY}.
     *
     * @return the rule's severity
     */
    public Severity getSeverity() {
        if (mandatoryError) {
            // A mandatory error rule always has ERROR, whatever severity value is stored.
            return Severity.ERROR;
        }
        Value text = getValue("severity");
        if (text == null) {
            return Severity.ADVISORY;
        }
        // Severity.valueOf is not shown; the null check below supplies ADVISORY if it returns
        // null, but an exception it throws propagates.
        Severity s = Severity.valueOf(text.getText());
        if (s == null) {
            s =  Severity.ADVISORY;
        }
        return s;
    }

    /**
     * Returns {@code true} if and only if the severity of {@code this} rule
     * is {@code Severity.ASSIST}.
     *
     * @return {@code true} if and only if the severity of {@code this} rule
     *         is {@code Severity.ASSIST}
     */
    public boolean isAssist() {
        return getSeverity() == Severity.ASSIST;
    }

    /**
     * Sets the severity of {@code this} rule.
     * 
     * @param severity the non-{@code null} severity
     */
    public void setSeverity(Severity severity) {
        // The severity is stored as its text form under "severity" and is read back by
        // getSeverity.
        setValue(new Value("severity", severity.toString(), new DefinitionContext(getExtensionId(), this)));
    }

    /**
     * Returns the collection of parameters.
     *
     * @return the collection of parameters
     */
    public Collection<ParameterDefinition> getParameters() {
        return parameters;
    }

    /**
     * Sets the collection of parameters.
     * 
     * @param parameters the non-{@code null} collection of parameters
     * @throws NullArgumentException if {@code parameters} is {@code null}
     * @throws IllegalStateException if called twice
     */
    public void setParameters(Collection<ParameterDefinition> parameters) {
        if (parameters == null) {
            throw new NullArgumentException("parameters null");
        }
        // The shared empty sentinel is checked by identity; any call after the first, even one
        // that set an empty collection, throws.
        if (this.parameters != NO_PARAMETERS) {
            throw new IllegalStateException("parameters already set");
        }
        this.parameters = parameters;
    }

    /**
     * Returns the message variations.
     *
     * @return the message variations
     */
    public Collection<String> getVariations() {
        return variations;
    }
    
    /**
     * Sets the message variations.
     * 
     * @param variations the non-{@code null} collection of variations
     * @throws NullArgumentException if {@code variations} is {@code null}
     * @throws IllegalStateException if called twice
     */
    public void setVariations(Collection<String> variations) {
        if (variations == null) {
            throw new NullArgumentException("variations null");
        }
        // The same set-once rule applies here, checked by identity against the shared empty
        // sentinel.
        if (this.variations != NO_VARIATIONS) {
            throw new IllegalStateException("variations already set");
        }
        this.variations = variations;
    }

    /**
     * Returns the possibly empty collection of transform bindings.
     *
     * @return the possibly empty collection of transform bindings
     */
    public Collection<TransformBinding<? extends BeanDefinition<? extends ExtensionBean>>> getTransformBindings() {
        return transformBindings;
    }

    /**
     * Adds a transform binding to {@code this} rule.
     * 
     * @param transformBinding the transform binding
     *                 to be added to {@code this}
     */
    public void addTransformBinding(TransformBinding<? extends BeanDefinition<? extends ExtensionBean>> transformBinding) {
        if (transformBindings == NO_BINDINGS) {
            // A fresh list is made on first add so that the shared empty sentinel is never
            // modified.
            transformBindings = new ArrayList<>();
        }
        transformBindings.add(transformBinding);
    }

    /**
     * Returns {@code true} if and only if this is a mandatory error rule,
     * whose severity is always {@code ERROR}.
     *
     * @return {@code true} if and only if this is a mandatory error rule
     */
    public boolean isMandatoryError() {
        return mandatoryError;
    }

    /**
     * Sets whether this is a mandatory error rule. Once set, the flag cannot
     * be cleared.
     * 
     * @param mandatoryError {@code true} if and only if this is a mandatory
     *                 error rule
     * @throws IllegalStateException if an attempt is made to clear the flag
     * @see #isMandatoryError
     */
    public void setMandatoryError(boolean mandatoryError) {
        // The flag can only move from false to true; setting false on an already false flag is
        // allowed.
        if (this.mandatoryError && !mandatoryError) {
            throw new IllegalStateException("mandatoryError cannot be cleared once set"); // NONLS
        }
        this.mandatoryError = mandatoryError;
    }
    
    /**
     * Returns the possibly empty collection of suppression IDs.
     *
     * @return the possibly empty collection of suppression IDs
     * @see #setSuppressionIds(Collection)
     */
    public Collection<String> getSuppressionIds() {
        return suppressionIds;
    }

    /**
     * Sets the collection of suppression IDs.
     *
     * @param suppressionIds the non-{@code null} collection of suppression IDs
     * @throws NullArgumentException if {@code suppressionIds} is {@code null}
     * @throws IllegalStateException if called twice
     * @see #getSuppressionIds()
     */
    public void setSuppressionIds(Collection<String> suppressionIds) {
        if (suppressionIds == null) {
            throw new NullArgumentException("suppression ids null");
        }
        if (this.suppressionIds != NO_IDS) {
            // As with parameters, identity with the sentinel enforces a single assignment.
            throw new IllegalStateException("suppression ids already set");
        }
        this.suppressionIds = suppressionIds;
    }

    /**
     * Returns the message for the given variation, or the default message if
     * there is no message for the variation.
     *
     * @param variation   the message variation, {@code null} for none
     * @return the message, or {@code null} if there is none
     */
    public String message(String variation) {
        // A variation-specific message falls back to the default message.
        String string = string(variationKey(MESSAGE_KEY, variation));
        if (string == null) {
            string = string(MESSAGE_KEY);
        }
        return string;
    }

    /**
     * Returns the html message for the given variation, falling back to the
     * plain message for the variation, then the default html message and then
     * the default plain message. A missing message is reported.
     *
     * @param variation   the message variation, {@code null} for none
     * @return the message, or {@code null} if there is none
     */
    public String htmlMessage(String variation) {
        // Lookup order for variation "v": "v.html-message", "v.message", "html-message", then
        // "message".
        String message = string(variationKey(HTML_MESSAGE_KEY, variation));
        if (message == null) {
            message = string(variationKey(MESSAGE_KEY, variation));
        }
        if (message == null) {
            message = string(HTML_MESSAGE_KEY);
        }
        if (message == null) {
            message = string(MESSAGE_KEY);
        }
        if (message == null) {
            reportMissingString(MESSAGE_KEY);
        }
        return message;
    }

    /**
     * Returns all plain and html messages present for the default and all
     * variations. If there are none, a missing message is reported.
     *
     * @return a non-{@code null}, possibly empty, array of all messages
     */
    public String[] messages() {
        List<String> list = new ArrayList<>();
        String message = string(MESSAGE_KEY);
        if (message != null) {
            list.add(message);
        }
        // Plain messages are listed first, default before variations, followed by the html
        // messages in the same order.
        for (String variation : variations) {
            message = string(variationKey(MESSAGE_KEY, variation));
            if (message != null) {
                list.add(message);
            }
        }
        message = string(HTML_MESSAGE_KEY);
        if (message != null) {
            list.add(message);
        }
        for (String variation : variations) {
            message = string(variationKey(HTML_MESSAGE_KEY, variation));
            if (message != null) {
                list.add(message);
            }
        }
        if (list.isEmpty()) {
            reportMissingString(MESSAGE_KEY);
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Returns the string key for the given variation: {@code suffix} if
     * {@code variation} is {@code null}, otherwise {@code variation}, '.',
     * and {@code suffix}.
     * 
     * @param suffix     the base key
     * @param variation  the message variation, {@code null} for none
     * @return the key
     */
    private String variationKey(String suffix, String variation) {
        // For example, variation "long" and suffix "message" give "long.message".
        return variation != null ? variation + '.' + suffix : suffix;
    }

    /**
     * Rule category.
     */
    private CategoryDefinition category;
    /**
     * Internal collection of parameters.
     */
    private Collection<ParameterDefinition> parameters = NO_PARAMETERS;
    /**
     * Internal collection of message variations.
     */
    private Collection<String> variations = NO_VARIATIONS;
    /**
     * Internal collection of transform bindings.
     */
    private Collection<TransformBinding<? extends BeanDefinition<? extends ExtensionBean>>> transformBindings = NO_BINDINGS;
    /**
     * Internal collection of suppression IDs.
     */
    private Collection<String> suppressionIds = NO_IDS;
    /**
     * Internal mandatory error flag.
     */
    private boolean mandatoryError;
    /**
     * Message string key.
     */
    public static final String MESSAGE_KEY = "message"; // NONLS
    /**
     * Html message string key.
     */
    public static final String HTML_MESSAGE_KEY = "html-message"; // NONLS
    /**
     * Shared empty list of parameters.
     */
    private static final List<ParameterDefinition> NO_PARAMETERS = new ArrayList<>();
    /**
     * Shared empty list of variations.
     */
    private static final List<String> NO_VARIATIONS = new ArrayList<>();
    /**
     * Shared empty list of transform bindings.
     */
    private static final List<TransformBinding<? extends BeanDefinition<? extends ExtensionBean>>> NO_BINDINGS = new ArrayList<>();
    /**
     * Shared empty list of suppression IDs.
     */
    private static final List<String> NO_IDS = new ArrayList<>();
}
