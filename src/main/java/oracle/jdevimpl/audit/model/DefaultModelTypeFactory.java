/*
 * Keeps the list of model types and content-root factories, turning deferred definitions into
 * instances when first needed and indexing the loaded types for lookup. A definition whose
 * instance comes back null stays pending and is tried again on later calls, so the set of known
 * types can grow over time. Lookups by model type class, adapter class or element class first call
 * indexModelTypes, which calls loadModelTypes and then adds to four maps any type whose class is
 * not yet a key. getModelTypes hands out a read-only view over the shared list, with the size
 * fixed when the view is made.
 */
package oracle.jdevimpl.audit.model;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

import oracle.ide.model.Element;
import oracle.javatools.util.Log;
import oracle.javatools.util.TypeMap;
import oracle.jdeveloper.audit.extension.ModelDefinition;
import oracle.jdeveloper.audit.extension.TypeDefinition;
import oracle.jdeveloper.audit.model.ContentRootFactory;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.ModelTypeFactory;

public class DefaultModelTypeFactory
  extends ModelTypeFactory {
  /**
   * Loaded instances in load order: the list passed in, or a new one; loadModelTypes appends to
   * it, and read-only views wrap this same list.
   */
  private List<ModelType> modelTypes;
  /**
   * Definitions not yet turned into instances; after each load pass this is replaced by those that
   * still returned null, or by an empty list.
   */
  private Collection<ModelDefinition> unloadedModelTypes;
  /**
   * Null until the first indexModelTypes call, which creates all four index maps together; the
   * other three are read only after that call.
   */
  private HashMap<Class<? extends ModelType>,ModelType> modelTypeByModelTypeClass;
  private HashMap<Class<? extends ModelAdapter>,ModelType> modelTypeByModelAdapterClass;
  /**
   * Keyed by root element class; getModelTypes(Element) looks here before the contained-element
   * map.
   */
  private TypeMap<Element,ModelType> modelTypeByRootElementType;
  private TypeMap<Element,ModelType> modelTypeByContainedElementType;
  /**
   * Filled only by loadContentRootFactories and returned as is by getContentRootFactories.
   */
  private Collection<ContentRootFactory> contentRootFactories;
  private Collection<TypeDefinition<ContentRootFactory>> unloadedContentRootFactories;

  private static final Log LOG = new Log("model");

  /**
   * A null list of types becomes an empty mutable list, since loading appends to it; a null list
   * of definitions or of factory definitions becomes empty.
   */
  public DefaultModelTypeFactory(List<ModelType> modelTypes,
                                 Collection<ModelDefinition> unloadedTypes,
                                 Collection<TypeDefinition<ContentRootFactory>> unloadedContentRootFactories) {
    super();
    if(unloadedTypes == null)
      unloadedTypes = Collections.emptyList();
    if(modelTypes == null)
      modelTypes = new ArrayList<ModelType>();
    this.modelTypes = modelTypes;
    this.unloadedModelTypes = unloadedTypes;

    this.contentRootFactories = new ArrayList<ContentRootFactory>();
    if(unloadedContentRootFactories == null)
      unloadedContentRootFactories = Collections.emptyList();
    this.unloadedContentRootFactories = unloadedContentRootFactories;
  }

  /**
   * True only for the exact runtime classes of loaded instances, since the map keys come from
   * getClass().
   */
  public boolean isModelType(Class<?> type) {
    indexModelTypes();
    return modelTypeByModelTypeClass.containsKey(type);
  }

  /**
   * Loads pending types first; the view's size is taken now, so types loaded afterwards are not
   * visible through this view.
   */
  public List<ModelType> getModelTypes() {
    return new UnmodifiableFixedCollection(loadModelTypes());
  }

  public Collection<ContentRootFactory> getContentRootFactories() {
    loadContentRootFactories();
    return contentRootFactories;
  }

  /**
   * Keys are each instance's runtime class, so a superclass or interface argument finds nothing
   * and returns null, since casting null yields null.
   */
  public <T extends ModelType> T getModelType(Class<T> type) {
    indexModelTypes();
    return type.cast(modelTypeByModelTypeClass.get(type));
  }

  public ModelType getModelTypeForAdapterType(Class<? extends ModelAdapter> type) {
    indexModelTypes();
    return modelTypeByModelAdapterClass.get(type);
  }

  /**
   * The root-element mapping wins: an element class mapped both as root and as contained resolves
   * to the root entry, and the result holds at most one type.
   */
  public synchronized Collection<ModelType> getModelTypes(Element element) {
    LOG.trace("getting document type for document {0} element {1}", element);
    if(element == null)
      return Collections.emptyList();

    indexModelTypes();
    Class<? extends Element> elementType = element.getClass();
    ModelType type = modelTypeByRootElementType.get(elementType);
    if(type == null)
      type = modelTypeByContainedElementType.get(elementType);

    LOG.trace("got type {0}", type);
    if(type == null)
      return Collections.emptyList();
    return Collections.singletonList(type);
  }

  public ModelFactory createModelFactory(Map attributes) {
    return new DefaultModelFactory(this, attributes);
  }

  /**
   * Meant to run on every lookup: already-indexed model type classes are skipped, so each call
   * adds only the types loaded since the previous call.
   */
  private synchronized void indexModelTypes() {
    LOG.trace("indexing model types");
    if(modelTypeByModelTypeClass == null) {
      LOG.trace("creating model type indexes");
      modelTypeByModelTypeClass = new HashMap<Class<? extends ModelType>,ModelType>();
      modelTypeByModelAdapterClass = new HashMap<Class<? extends ModelAdapter>,ModelType>();
      modelTypeByRootElementType = new TypeMap<Element,ModelType>();
      modelTypeByContainedElementType = new TypeMap<Element,ModelType>();
    }
    
    // loadModelTypes may add newly available types; rescanning the whole list and skipping known
    // classes indexes just those.
    for(ModelType modelTypeInstance : loadModelTypes()) {
      Class<? extends ModelType> modelTypeType = modelTypeInstance.getClass();
      // Skip model types that are already indexed
      if(modelTypeByModelTypeClass.containsKey(modelTypeType))
        continue;
      // If two instances share a class, the first in list order is kept and the later one is
      // skipped.
      modelTypeByModelTypeClass.put(modelTypeType, modelTypeInstance);

      Collection<Class<? extends ModelAdapter>> modelAdapterTypes = modelTypeInstance.getModelAdapterTypes();
      // A later type that lists the same adapter class replaces the earlier map entry, so the last
      // one indexed wins.
      if(modelAdapterTypes != null)
        for(Class<? extends  ModelAdapter> modelAdapterType : modelAdapterTypes)
          modelTypeByModelAdapterClass.put(modelAdapterType, modelTypeInstance);

      Collection<Class<? extends Element>> rootElementTypes = modelTypeInstance.getRootElementTypes();
      if(rootElementTypes != null) {
        for(Class<? extends Element> type : rootElementTypes) {
          LOG.trace("... mapping root element type {0} \t-> {1}", type, modelTypeInstance);
          // Null entries in the returned collection are skipped.
          if(type != null)
            modelTypeByRootElementType.put(type, modelTypeInstance);
        }
      }
      Collection<Class<? extends Element>> containedElementTypes =
        modelTypeInstance.getContainedElementTypes();
      if(containedElementTypes != null) {
        for(Class<? extends Element> type : containedElementTypes) {
          LOG.trace("... mapping contained element type {0} \t-> {1}", type, modelTypeInstance);
          if(type != null)
            modelTypeByContainedElementType.put(type, modelTypeInstance);
        }
      }
    }
  }

  /**
   * Tries each pending definition once per call; with three definitions where only the second
   * returns null, modelTypes gains two entries and unloadedModelTypes holds just the second, to be
   * tried again next call.
   */
  private synchronized List<ModelType> loadModelTypes()  {
    if(!unloadedModelTypes.isEmpty()) {
      List<ModelDefinition> temporary = null;
      for(ModelDefinition definition : unloadedModelTypes) {
        ModelType modelType = definition.getModelType().getInstance();
        if(modelType != null)
          modelTypes.add(modelType);
        else {
          // Created only when some definition fails, sized to the pending count as an upper bound.
          if(temporary == null)
            temporary = new ArrayList<ModelDefinition>(unloadedModelTypes.size());
          temporary.add(definition);
        }
      }

      // Replacing the field rather than removing entries avoids changing the collection while
      // iterating it and leaves the caller's collection untouched.
      if(temporary != null)
        unloadedModelTypes = temporary;
      else
        unloadedModelTypes = Collections.emptyList();
    }

    return modelTypes;
  }

  /**
   * Same pending-and-retry scheme as loadModelTypes, applied to content-root factories.
   */
  private synchronized void loadContentRootFactories() {
    if(!unloadedContentRootFactories.isEmpty()) {
      List<TypeDefinition<ContentRootFactory>> temporary = null;
      for(TypeDefinition<ContentRootFactory> deferredFactory : unloadedContentRootFactories) {
        ContentRootFactory factory = deferredFactory.getInstance();
        if(factory != null)
          contentRootFactories.add(factory);
        else {
          if(temporary == null)
            temporary = new ArrayList<TypeDefinition<ContentRootFactory>>();
          temporary.add(deferredFactory);
        }
      }

      if(temporary != null)
        unloadedContentRootFactories = temporary;
      else
        unloadedContentRootFactories = Collections.emptyList();
    }
  }

  /**
   * Read-only List view over the delegate positions offset to offset + size - 1; size is fixed
   * when the view is made, reads go straight to the delegate, and mutators throw
   * UnsupportedOperationException.
   */
  private static class UnmodifiableFixedCollection<E>
    implements List<E>  {

    private final List<E> delegate;
    private final int offset;
    private final int size;

    public UnmodifiableFixedCollection(List<E> delegate) {
      super();
      this.delegate = delegate;
      this.offset = 0;
      this.size = delegate.size();
    }

    /**
     * Example: a delegate of 5 with fromIndex 1 and toIndex 4 gives offset 1 and size 3, covering
     * delegate indexes 1 to 3.
     */
    public UnmodifiableFixedCollection(List<E> delegate,
                                  int fromIndex, int toIndex) {
      super();
      // Check for valid range.
      if(fromIndex < 0 || fromIndex > delegate.size())
        throw new IndexOutOfBoundsException();
      if(toIndex < 0 || toIndex > delegate.size())
        throw new IndexOutOfBoundsException();
      
      this.delegate = delegate;
      this.offset = fromIndex;
      this.size = toIndex - fromIndex;
    }
    
    public int size() {
      return size;
    }

    public boolean isEmpty() {
      return size == 0;
    }

    public boolean contains(Object object) {
      // Scans delegate indexes offset to limit - 1; null is matched by ==, anything else by
      // equals.
      final int limit = (offset + size);
      if (object == null) {
        for (int i=offset; i < limit; i++)
          if (delegate.get(i) == null)
              return true;
      }
      else {
        for (int i=offset; i < limit; i++)
          if (object.equals(delegate.get(i)))
            return true;
      }
      return false;
    }

    public Iterator<E> iterator() {
      return new Iterator<E>() {
        // index is an absolute delegate position, not a position within the view.
        private int index = offset, limit = (offset + size);
        public boolean hasNext() {
          return index < limit;
        }
        public E next() {
          if(index >= limit)
            throw new NoSuchElementException();
          return delegate.get(index++);
        }
        public void remove() {
          throw new UnsupportedOperationException();
        }
      };
    }

    public Object[] toArray() {
      Object[] array = new Object[size];
      final int limit = (offset + size);
      for(int i=offset; i < limit; i++)
        array[i - offset] = delegate.get(i);
      return array;
    }

    @SuppressWarnings("unchecked")
    public <T> T[] toArray(T[] array) {
      // An array of exactly size length is filled in place; any other length, larger or smaller,
      // is replaced by a new array of the same component type.
      if(array.length != size)
        array = (T[])Array.newInstance(array.getClass().getComponentType(), size);

      final int limit = (offset + size);
      for(int i=offset; i < limit; i++)
        array[i - offset] = (T)delegate.get(i);

      return array;
    }

    public boolean containsAll(Collection<?> collection) {
      for (Object element : collection)
        if (!contains(element))
          return false;
      return true;
    }

    public boolean add(E t) {
      throw new UnsupportedOperationException();
    }

    public boolean remove(Object o) {
      throw new UnsupportedOperationException();
    }

    public boolean addAll(Collection<? extends E> c) {
      throw new UnsupportedOperationException();
    }

    public boolean removeAll(Collection<?> c) {
      throw new UnsupportedOperationException();
    }

    public boolean retainAll(Collection<?> c) {
      throw new UnsupportedOperationException();
    }

    public void clear() {
      throw new UnsupportedOperationException();
    }

    public E get(int index) {
      // The index is relative to the view; with offset 2 and size 3, get(1) reads delegate index
      // 3.
      if (index >= size)
        throw new IndexOutOfBoundsException(index + " > " + size);
      return delegate.get(offset+index);
    }

    /**
     * Returns the position within the view, that is the delegate index minus offset, or -1.
     */
    public int indexOf(Object object) {
      final int limit = (offset + size);
      if (object == null) {
        for (int i=offset; i < limit; i++)
          if (delegate.get(i) == null)
            return i - offset;
      }
      else {
        for (int i=offset; i < limit; i++) {
          if (object.equals(delegate.get(i)))
            return i - offset;
        }
      }
      return -1;
    }

    public int lastIndexOf(Object object) {
      if(object == null) {
        // Walks backward from the view's last delegate index down to offset.
        for (int i=offset+size-1; i >= offset; i--)
          if (delegate.get(i) == null)
            return i - offset;
      }
      else {
        for (int i=offset+size-1; i >= offset; i--)
          if (object.equals(delegate.get(i)))
            return i - offset;
      }
      return -1;
    }

    public ListIterator<E> listIterator() {
      return new ListIterator<E>() {

        // index is absolute; nextIndex and previousIndex turn it back into a view position by
        // subtracting offset.
        private int index = offset, limit = (offset + size);

        public boolean hasNext() {
          return index < limit;
        }
        public E next() {
          if(index >= limit)
            throw new NoSuchElementException();
          return delegate.get(index++);
        }
        public boolean hasPrevious() {
          return index > offset;
        }
        public E previous() {
          if(index <= offset)
            throw new NoSuchElementException();
          return delegate.get(--index);
        }
        public int nextIndex() {
          return index - offset;
        }
        public int previousIndex() {
          return index - offset - 1;
        }
        public void remove() {
          throw new UnsupportedOperationException();
        }
        public void add(E e) {
          throw new UnsupportedOperationException();
        }
        public void set(E e) {
          throw new UnsupportedOperationException();
        }
      };
    }

    public ListIterator<E> listIterator(int index) {
      return null;
    }

    public List<E> subList(int fromIndex, int toIndex) {
      return new UnmodifiableFixedCollection(delegate, fromIndex, toIndex);
    }

    public void add(int index, E element) {
      throw new UnsupportedOperationException();
    }

    public boolean addAll(int index, Collection<? extends E> c) {
      throw new UnsupportedOperationException();
    }

    public E set(int index, E element) {
      throw new UnsupportedOperationException();
    }

    public E remove(int index) {
      throw new UnsupportedOperationException();
    }
  }

}
