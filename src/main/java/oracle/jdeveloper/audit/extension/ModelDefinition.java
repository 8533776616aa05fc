package oracle.jdeveloper.audit.extension;

import java.util.List;

import oracle.ide.extension.feature.Feature;
import oracle.ide.extension.feature.FeatureCategory;
import oracle.jdeveloper.audit.model.ModelType;

/**
 * Category definition for a model of the audit extension configuration.
 */
public class ModelDefinition extends CategoryDefinition {
    /**
     * Creates a new model definition using the given identifier, category,
     * bundle, and context.
     *
     * @param uid the identifier of the model
     * @param parent parent category
     * @param bundle the resource bundle in which textual aspects are kept
     * @param context the definition context of the model definition
     */
    public ModelDefinition(String uid, CategoryDefinition parent, ExtensionBundle bundle, DefinitionContext context) {
        // Takes its identifier, parent, bundle and context unchanged from the category definition
        // constructor.
        super(uid, parent, bundle, context);
    }

    /**
     * Creates a new model definition using the given identifier,
     * feature path, feature category, feature, category, bundle, and context.
     *
     * @param uid the identifier of the model
     * @param featurePath the feature path
     * @param featureCategory feature category
     * @param feature feature definition
     * @param parent parent category
     * @param bundle the resource bundle in which textual aspects are kept
     * @param context the definition context of the model definition
     */
    public ModelDefinition(String uid, List<String> featurePath, FeatureCategory featureCategory, Feature feature, CategoryDefinition parent, ExtensionBundle bundle, DefinitionContext context) {
        // The feature path, category and feature are passed on to the category definition.
        super(uid, featurePath, featureCategory, feature, parent, bundle, context);
    }

    /**
     * Sets the model's raw content.
     * 
     * @param content the raw content
     */
    public void setContent(String content) {
        // The content is held as raw text, with no parsing or validation here.
        this.content = content;
    }

    /**
     * Returns the model's raw content.
     *
     * @return the model's raw content
     */
    public String getContent() {
        return content;
    }

    /**
     * Sets the model's type definition.
     * 
     * @param modelType the model type definition
     */
    public void setModelType(TypeDefinition<ModelType> modelType) {
        // The type definition is stored as given; null is accepted.
        this.modelType = modelType;
    }

    /**
     * Returns the model's type definition.
     *
     * @return the model's type definition
     */
    public TypeDefinition<ModelType> getModelType() {
        return modelType;
    }

    /**
     * Internal model content.
     */
    private String content;
    /**
     * Internal model type definition.
     */
    private TypeDefinition<ModelType> modelType;
}
