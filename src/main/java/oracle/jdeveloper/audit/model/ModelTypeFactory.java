package oracle.jdeveloper.audit.model;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Element;

/**
 * Factory responsible for the model types used by audit, and for creating
 * {@link ModelFactory} instances.
 */
public abstract class ModelTypeFactory
{

  /**
   * Returns a List of the model types of this factory.
   *
   * @return  the "ModelType" objects.
   *
   * @see ModelType
   */
  public abstract List<ModelType>
  getModelTypes();

  /**
   * Returns whether or not the input type is one of the model types
   * of this factory.
   *
   * @return <code>true</code> if the input Class is a model type,
   *         <code>false</code> otherwise.
   *
   * @see ModelType
   */
  public abstract boolean
  isModelType(Class<?> modelType);

  /**
   * Returns the content root factories.
   *
   * @return the content root factories.
   */
  public abstract Collection<ContentRootFactory>
  getContentRootFactories();

  /**
   * Returns the model type object for the input Class.
   *
   * @param   modelType  of the "ModelType" sought.
   *
   * @return the "ModelType" object for the input type.
   *
   * @see ModelType
   */
  public abstract <T extends ModelType>
  T getModelType(Class<T>  modelType);

  /**
   * Returns the model type for the input Class of a "ModelAdapter".
   *
   * @param adapterType is the Class sought.
   * @return            the "ModelType" object for the adapter type.
   *
   * @see ModelType
   */
  public abstract ModelType
  getModelTypeForAdapterType(Class<? extends ModelAdapter> adapterType);

  /**
   * Returns the model types for the input element.
   *
   * @param   element  whose "ModelType"s are sought.
   *
   * @return the "ModelType" objects of the input element.
   *
   * @see ModelType
   */
  public abstract Collection<ModelType>
  getModelTypes(Element  element);

  /**
   * Instantiates a new model factory.
   *
   * @param   attributes  Map of attributes used to initialize the model factory
   *
   * @return  the new model factory
   * @see ModelFactory
   */
  public abstract ModelFactory
  createModelFactory(Map  attributes);

}
