package oracle.jdeveloper.audit.model;

import java.net.URL;
import java.util.Collection;
import java.util.Map;

import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.WorkingSet;
import oracle.ide.model.Workspace;
import oracle.ide.util.IntersectedFilters;

/**
 * A model built over a working set. The set* initialization methods configure it before queries,
 * and close() ends its use, so no method should be called afterwards.
 */
public
interface ModelFactory
{
  
  /**
   * 
   * @return the "ModelTypeFactory".
   */
  ModelTypeFactory
  getModelTypeFactory();
  
  
  //
  // InitializationParameters
  //
  
  /**
   * Sets the maximum file size (for a content root) to be supported
   * by the model.
   * 
   * @param   maximumFileSize  the maximum file size.
   */
  void
  setMaximumFileSize(long  maximumFileSize);
  
  /**
   * The working set of elements to be modeled.
   * 
   * @param   workingSet  the working set.
   */
  void
  setWorkingSet(WorkingSet  workingSet);
  
  /**
   * The filters used to determine if a file (i.e. a content) may be a
   * model fragment written in a (supported) content type.
   * 
   * @param   fileFilters  the content type file filters.
   */
  void
  setFileFilters(IntersectedFilters  fileFilters);
  
  
  //
  // QueryParameters
  //
  
  /**
   * 
   * @return the maximum file size (for a content root)
   *           to be supported by the model.
   */
  long
  getMaximumFileSize();
  
  /**
   * 
   * @return the working set of elements to be modeled.
   */
  WorkingSet
  getWorkingSet();
  
  /**
   * 
   * @return the filters used to determine if a file (i.e. a content)
   *           may be a model fragment written in a (supported) content
   *           type.
   */
  IntersectedFilters
  getFileFilters();
  
  
  /**
   * The location representing the roots of the model.
   * 
   * @return the model root.
   */
  Location
  getModelRoot();
  
  /**
   * Returns the content set cache for a project in a workspace.
   * 
   * @param   project    the "Project" for the cache.
   * @param   workspace  the "Workspace" for the cache.
   * 
   * @return the content set cache.
   */
  ContentCache
  getContentSetCache(Project    project, Workspace  workspace);
  
  
  //
  // ModelFragments
  //
  
  /**
   * Creates and/or returns every "ModelAdapter" for the
   * (input) Element.
   * 
   * @param   element        to be used to create or find the "ModelAdapter"s.
   * @param   workingSetURL  the URL for the working set being processed.
   * @param   project        in which the Element resides.
   * @param   workspace      in which the Element resides.
   * 
   * @return the "ModelAdapter"s found or created.
   */
  Collection<ModelAdapter>
  getModelAdapters(Element    element,
                   URL        workingSetURL,
                   Project    project,
                   Workspace  workspace);

  /**
   * <p>Similar to "getModelAdapters(Element, URL, Project, Workspace)",
   * but creates or finds only the "ModelAdapter" of the
   * input <var>adapterType</var>.</p>
   * 
   * @param   <T>           the (covariant) return type.
   * @param   adapterType   is the Class of the ModelAdapter.
   * @param   workingSetURL is the URL for the working set being processed
   * @param   project       the project in question.
   * @param   workspace     the workspace in question.
   * 
   * @return the ModelAdapter of the input <var>adapterType</var>.
   */
  <T extends ModelAdapter>
  T
  getModelAdapter(Class<T>    adapterType,
                  URL         workingSetURL,
                  Project     project,
                  Workspace   workspace);

  /**
   * Creates the contained "ModelAdapter"s of the input
   * <var>element</var>.
   * 
   * @param   element       that is the root Element of the ModelAdapter hierarchy
   * @param   workingSetURL is the URL for the working set being processed
   * @param   container     ModelAdapter of the <var>element</var> itself.
   * 
   * @return the contained "ModelAdapter"s of the <var>element</var>.
   */
  Collection<ModelAdapter>
  getContainedModelAdapters(Element               element,
                            URL                   workingSetURL,
                            ContainerModelAdapter container);

  
  //
  // Cleanup
  // 
  
  /**
   * Closes/cleans up the model.  The model should not be used
   * after being so closed.
   */
  void
  close();
  
  
  //
  // Customizable InitializationParameters
  //
  
  /**
   * @param   key  an attribute key.
   * 
   * @return the value of the <var>key</var>ed attribute.
   */
  Object
  getAttribute(Object  key);
  
  /**
   * @return the attributes Map.
   */
  Map
  getAttributes();
  
} // ModelFactory
