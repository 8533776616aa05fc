package oracle.jdeveloper.audit.model;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.ModelDefinition;

/**
 * Describes one kind of audit model: the element types it covers, how it creates adapters, and how
 * it presents them. Subclasses supply the abstract hooks.
 */
public abstract class ModelType
{
  /**
   * @return the name of the model type, taken from its definition
   */
  public String
  getName()
  {
    // The name comes from the definition, so it inherits any failure of getDefinition when no
    // definition is registered.
    return getDefinition().getContent();
  }
  //
  // Accessors
  //

  /**
   * Returns the model definition.
   *
   * @return the model definition
   */
  public ModelDefinition
  getDefinition()
  {
    // The definition is looked up by the runtime subclass name on every call, so each concrete
    // subclass must be registered under its own fully qualified class name.
    return AuditHook.getAuditHook().getModel(getClass().getName());
  }

  /**
   * Returns the model's adapter types, or an empty collection if none exist.
   *
   * @return model adapter types
   */
  public Collection<Class<? extends ModelAdapter>>
  getModelAdapterTypes()
  {
    // Subclasses with adapters must override this method; the default is an empty list, never
    // null.
    return Collections.emptyList();
  }

  /**
   * Returns the model's root element types.
   */
  public abstract Collection<Class<? extends Element>>
  getRootElementTypes();

  /**
   * Returns the model's contained element types, null by default.
   */
  public Collection<Class<? extends Element>>
  getContainedElementTypes()
  {
    // Null, not empty, is the default here, and isContainedElementType handles null as no match.
    return null;
  }

  //
  // Operations
  //

  /**
   * Tests the ability to model the specified element. By default true
   * whenever the directory, project and workspace are all non-null.
   *
   * @param  element    the element to be modeled
   * @param  directory  the content directory
   * @param  project    the project
   * @param  workspace  the workspace
   */
  public boolean
  isAuditable(final Element       element,
              ContentDirectory    directory,
              final Project       project,
              final Workspace     workspace)
  {
    // The element itself is not checked, so a null element still passes when the other three
    // arguments are non-null.
    return ((directory != null) && (project != null) &&
                                         (workspace != null));
  }

  /**
   * Creates a new model adapter for the specified element. This method must be
   * overridden by subclasses.
   *
   * @param   modelFact        model factory
   * @param   element          element for which the model is to be created
   * @param   elementURL       the URL for the input element
   * @param   container        a containing model adapter
   * @param   contentDir       a containing model adapter
   * @param   parentAdapter    a containing model adapter
   *
   * @return  the new model adapter
   */
  public abstract ModelAdapter
  createModelAdapter(ModelFactory              modelFact,
                     Element                   element,
                     URL                       elementURL,
                     ContainerModelAdapter     container,
                     ContainerModelAdapter     contentDir,
                     ContainerModelAdapter     parentAdapter);

  /**
   * Creates a new model adapter for the specified contained element. This method
   * is optional and is not implemented by default.
   *
   * @param  owner  that contains
   * @param  path   to a contained element
   */
  public ModelAdapter
  createModelAdapter(final ModelAdapter        owner,
                     final Collection<Location> path)
  {
    // Callers must only use this method on model types that override it; otherwise it always
    // throws.
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the collection of types that this model can present.
   *
   * @return a collection of presentation types
   *
   * @see #summary(java.lang.Class)
   * @see #getDefaultPresentationTypes
   */
  public abstract Collection<Class<?>>
  getPresentationTypes();

  /**
   * Returns the collection of types that this model presents by default;
   * the same as {@link #getPresentationTypes()} unless overridden.
   *
   * @return a collection of default presentation types
   *
   * @see #getPresentationTypes
   */
  public Collection<Class<?>>
  getDefaultPresentationTypes()
  {
    // Subclasses that override this should return a subset of getPresentationTypes.
    return getPresentationTypes();
  }

  /**
   * Returns the label for the specified type.
   *
   * @param    adapterType    type for which the label is to be returned.
   *
   * @return   the label
   */
  public abstract String
  label(Class adapterType);


  /**
   * Returns the short description for the specified type.
   *
   * @param    adapterType  type for which the description is to be
   *                        returned.
   *
   * @return   the summary.
   */
  public abstract String
  summary(Class adapterType);


  /**
   * Returns the icon for the specified adapter type.
   */
  public abstract Icon
  icon(Class adapterType);



  /**
   * Checks whether the element matches any of the root or contained
   * element types of this model type.
   *
   * @param    element   the element against which the class types will
   *                     be tested.
   *
   * @return   <code>true</code> if the element matches any of the root
   *           or contained element types, otherwise <code>false</code>
   *
   * @see #isRootElementType(oracle.ide.model.Element)
   * @see #isContainedElementType(oracle.ide.model.Element)
   */
  public boolean
  isElementType(Element element)
  {
    // Root types are tested first, so contained types are only queried when no root type matches.
    return ((isRootElementType(element)) || (isContainedElementType(element)));
  }

  /**
   * Checks whether the element matches any of the root element types of
   * this model type.
   *
   * @param    element   the element against which the root class types will
   *                     be tested.
   *
   * @return   <code>true</code> if the element matches any of the root
   *           element types, otherwise <code>false</code>
   */
  public boolean
  isRootElementType(Element element)
  {
    // Called afresh on each test, so a subclass that builds a new collection per call pays that
    // cost every time.
    Collection<Class<? extends Element>> types = getRootElementTypes();
    // A null collection means no match rather than an error.
    if (types != null)
    {
      Iterator         itr     = types.iterator();
      Class<? extends Element>  curClass = null;
      while (itr.hasNext())
      {
        curClass = (Class<? extends Element>)itr.next();
        // isInstance also matches subclasses and is false for a null element, so a null element is
        // never a root type.
        if (curClass.isInstance(element))
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Checks whether the element matches any of the contained element types
   * of this model type.
   *
   * @param    element   the element against which the contained class types will
   *                     be tested.
   *
   * @return   <code>true</code> if the element matches any of the contained
   *           element types, otherwise <code>false</code>
   */
  public boolean
  isContainedElementType(Element element)
  {
    // Null is the base-class default and means no contained types.
    Collection<Class<? extends Element>> types = getContainedElementTypes();
    if (types != null)
    {
      Iterator         itr     = types.iterator();
      Class<? extends Element>  curClass = null;
      while (itr.hasNext())
      {
        curClass = (Class<? extends Element>)itr.next();
        // Subclass instances match as well, and a null element never matches.
        if (curClass.isInstance(element))
        {
          return true;
        }
      }
    }
    return false;
  }


}
