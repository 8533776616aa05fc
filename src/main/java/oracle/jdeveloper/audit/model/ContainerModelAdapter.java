package oracle.jdeveloper.audit.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.util.IntersectedFilters;
import oracle.javatools.util.Log;

/**
 * An adapter for a model with contained models.
 *
 */
public abstract class ContainerModelAdapter 
    extends ModelAdapter {
    /**
     * Guards creation of the contained lists and the ordering step.
     */
    private final Object CONTAINED_LOCK = new Object();
    private volatile List<ModelAdapter> containedModels;
    private volatile Collection<Element> containedUnauditableElements;
    /**
     * Once true, ordinals are assigned and containedModels is a copy-on-write list.
     */
    private boolean modelOrdered;
    /**
     * The thread collecting the contained elements, or null; guarded by CONTAINED_LOCK.
     */
    private Thread collectingThread;
    
    private static final Log LOG = new Log("node");

    /**
     * Creates a new adapter for applications.
     *
     * @param factory the factory that creates this model
     * @param type the type of model
     * @param rootElement the element for which a model is requested
     * @param rootUrl the URL identifying the rootElement
     */
    protected ContainerModelAdapter(ModelFactory factory, 
                                    ModelType type, 
                                    Workspaces rootElement,
                                    URL rootUrl) {
        super(factory, type, rootElement, rootUrl);
    }

    /**
     * Creates a new adapter for workspaces.
     *
     * @param factory the factory that creates this model
     * @param type the type of model
     * @param rootElement the element for which a model is requested
     * @param rootUrl the URL identifying the rootElement
     */
    protected ContainerModelAdapter(ModelFactory factory, 
                                    ModelType type, 
                                    Workspace rootElement,
                                    URL rootUrl) {
        super(factory, type, rootElement, rootUrl);
    }

    /**
     * Creates a new adapter that has a containing workspace.
     *
     * @param factory the factory that creates this model
     * @param type the type of model
     * @param rootAdapter the adapter of the workspace that contains rootElement
     * @param rootElement the element for which a model is requested
     * @param rootUrl the URL identifying the rootElement
     */
    protected ContainerModelAdapter(ModelFactory factory, 
                                   ModelType type, 
                                   ContainerModelAdapter rootAdapter, 
                                   Project rootElement, 
                                   URL rootUrl) {
        super(factory, type, rootAdapter, rootElement, rootUrl);
    }

    /**
     * Creates a new adapter that has a workspace, containing project,
     * and element part, such as a directory or file.
     *
     * @param factory the factory that creates this model
     * @param type the type of model
     * @param workspace the adapter of the containing workspace
     * @param project the adapter of the containing project
     * @param directory the adapter of the containing directory
     * @param element the element for which a model is requested
     * @param elementUrl the URL identifying the element
     */
    protected ContainerModelAdapter(ModelFactory factory, 
                                    ModelType type, 
                                    ContainerModelAdapter workspace, 
                                    ContainerModelAdapter project,
                                    ContainerModelAdapter directory, 
                                    ContentDirectory element, 
                                    URL elementUrl) {
        super(factory, type, workspace, project, directory, element, elementUrl);
    }
    
    /**
     * Returns the locations of the given element
     * in this model, or null.
     * <p>
     * This implementation returns this model's location if  
     * the given element is this model's element, or null.
     *
     * @param element a model element, not null
     *
     * @return the element's location, or null
     */
    public Location[] getElementLocations(Element element) {
        return (element == getElement())? new Location[] {getLocation()}:
                                         null;
    }

/**
 * Returns the root construct of this model, collecting the contained
 * models first if needed.
 *
 * @return the root construct of this model
 */
    public Object getRootHook() {
    // Forces the contained models to be collected and numbered before the root is used.
    initializeContainedModelsAndUnauditableElements();
    return getElement();
  }

  /**
 * Returns the URL of the given construct in this model, or null.
 * <p>
 * This implementation searches this adapter's contained adapters first
 * (via {@link #getConstruct(Location)}). If the construct
 * isn't found or doesn't implement Locatable, this delegates to
 * {@link ModelAdapter#getUrl(Location)}.
 *
 * @param location a location contained by this model, not null
 *
 * @return the URL of construct, null if construct is not contained by this model
 */
    public URL getUrl(Location location) {
        Object construct = getConstruct(location);
        if (construct instanceof ModelAdapter) {
            return ((ModelAdapter)construct).getUrl();
        } else if (construct instanceof Locatable) {
            return ((Locatable)construct).getURL();
        } else {
            return super.getUrl(location);
        }
  }

    public boolean isFile() {
        return false;
    }

    /**
   * Adds a sibling model to this model.
   * <p>
   * This is for unknown "file" elements contained by this element that have a model.
   * This is not part of the constructor because
   * the contained adapters needn't be created at the same time as this adapter.
   *
   * @param model a model for an element contained by this model, not null
   *
   * @return true if the contained model was added, false if it's
   * already contained
   */
    public boolean addContainedModel(ModelAdapter model) {
        // Under the lock this creates both lists if needed, but it does not mark the model
        // ordered, so a later initialize still numbers the models without collecting again.
        assert this != model;
        synchronized(this.CONTAINED_LOCK) {
            if (this.containedModels == null) {
                this.containedModels = new ArrayList<>();
                this.containedUnauditableElements = new ArrayList<>();
            }
            return addSibling(model);
        }
    }

    /**
   * Returns the contained models. This collects them if they haven't already
   * been collected.
   *
   * @return the contained models
   * @throws IllegalArgumentException if construct is not this model's element
   *
   * @see #addContainedModel(ModelAdapter)
   */
    public Iterator getContainedConstructs(Object construct) {  // collect contained models
        if (construct != getElement()) {
        throw new IllegalArgumentException("construct " + construct + 
                                         " not root element " + getElement());
        }
        initializeContainedModelsAndUnauditableElements();
        // containedModels is non-null here because of the initialize call just made.
        return containedModels.iterator();
    }

    /**
   * Returns the location for the requested construct.
   *
   * @param construct a model construct not null
   *
   * @return the location of construct, or null if construct is not contained
   * by this model
   */
    public Location getLocation(Object construct) {
        if (construct == getElement()) {
            return getLocation(); // the root of this model is the element for which it was created
        }
        if (construct instanceof ModelAdapter) {
            ModelAdapter model = (ModelAdapter)construct;
            if (model.getContainingAdapter() == this) {
                // Ordinal 0 means not yet numbered; numbered models start at 16.
                assert model.ordinal > 0;
                // A contained model's location is its ordinal as offset with length 1.
                return getLocation(model.ordinal, 1);
            }
        }
        return null;
    }

    /**
   * Returns the construct contained by this model and having the given location
   * (actually, an equivalent location), or null. The returned construct must
   * be equivalent (equals()) to the one originally provided to
   * {@link #getLocation(Object)}. The location's model is
   * guaranteed to be this model; nearby locations are not.
   *
   * @param location a location contained by this model, not null
   *
   * @return a model construct having location equivalent to location, or null
   * if no construct has location equivalent to location
   */
    public Object getConstruct(Location location) {
        LOG.trace("getting construct for {0}", location);
        assert this == location.getModel();
        // Root locations and locations longer than 1 denote this model's root; length 0 or 1 is
        // treated as a contained-model lookup.
        if (!location.isRoot() &&
            location.getLength() <= 1) {
            int ordinal = location.getOffset();
            // Top-level model k has ordinal 16*k and sits at index k-1 or later (embedded models
            // only push it further), so the scan starts there. Example: ordinal 48 starts at index
            // 2; ordinal 33, embedded under 32, also starts at index 1.
            for (int i = ordinal / 16 - 1; i < containedModels.size(); i++) {
                ModelAdapter model = containedModels.get(i);
                if (model.ordinal == ordinal) {
                    return model;
                } else if (model.ordinal > ordinal) {
                    return null;
                }
            }
            return null;
        }
        return getRoot();       // root            
  }

    /**
   * Returns the elements that were found to be contained by this element but
   * have no model.
   *
   * @return the unknown children of this model's element
   */
    public Iterator<Element> getContainedUnauditableElements() {
        initializeContainedModelsAndUnauditableElements();
        return containedUnauditableElements.iterator();
    }

    /**
     * Collection runs outside the lock so factories may call back in; only the thread that created
     * the lists collects, and others wait until that collection finishes before numbering.
     */
    private void initializeContainedModelsAndUnauditableElements() {
        boolean created = false;
        synchronized (CONTAINED_LOCK) {
            if (this.containedModels == null) {
                this.containedModels = new ArrayList<>();
                this.containedUnauditableElements = new ArrayList<>();
                created = true;
                this.collectingThread = Thread.currentThread();
            }
        }
        if (created) {
            try {
                collectContainedElements();
            } finally {
                synchronized (CONTAINED_LOCK) {
                    this.collectingThread = null;
                    CONTAINED_LOCK.notifyAll();
                }
            }
        }
        synchronized (CONTAINED_LOCK) {
            if (this.collectingThread == Thread.currentThread()) {
                // Called back during this thread's own collection; numbering happens afterwards.
                return;
            }
            boolean interrupted = false;
            while (this.collectingThread != null) {
                try {
                    CONTAINED_LOCK.wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            if (!this.modelOrdered) {
                this.modelOrdered = true;
                int ordinal = 0;
                for (ModelAdapter model : containedModels) {
                    // Top-level models get 16, 32, 48 and so on, leaving 15 ordinals free after
                    // each one for embedded models.
                    ordinal += 16;
                    model.ordinal = ordinal;
                }
                // After this the list is copy-on-write, so iterators handed out never see later
                // embedded insertions.
                containedModels = new CopyOnWriteArrayList<>(containedModels);
                LOG.trace("children of {0} are {1}", this, containedModels);
            }
        }
    }

    protected abstract void collectContainedElements();

    /**
     * Elements excluded by the factory's file filters are dropped; a trailing slash is removed so
     * directory paths match the filter.
     */
    protected void addContainedElement(Element containedElement, URL containedUrl) {
        IntersectedFilters filters = getFactory().getFileFilters();
        if (filters != null) {
            String path = containedUrl.getPath();
            if (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            if (!filters.isIncluded(path)) {
                return;
            }
        }
        Collection<ModelAdapter> models = getFactory().getContainedModelAdapters(containedElement, containedUrl, this);
        if (!models.isEmpty()) {
            for (ModelAdapter model : models) {
                assert this != model;
                addSibling(model);
            }
        } else {
            // Elements with no model are kept separately so callers can still list them.
            containedUnauditableElements.add(containedElement);
        }
    }

    /**
   * Adds a model for a element that is contained in the file represented by
   * baseModel. The embedded model is placed after baseModel and any
   * models already embedded in it.
   *
   * @param embeddedModel a model for an element contained by this model, not null
   * @param baseModel the model representing the containing file, not null
   *
   * @throws IllegalStateException if the contained models have not yet been collected
   * @throws IllegalArgumentException if baseModel is not contained or already
   * has 15 embedded models
   */
    public void addEmbeddedModel(ModelAdapter embeddedModel, ModelAdapter baseModel) {
        assert this != embeddedModel;
        assert baseModel.getContainingAdapter() == embeddedModel.getContainingAdapter();
        assert baseModel.getSecondaryCollationKey().equals(embeddedModel.getSecondaryCollationKey());
        assert baseModel.ordinal > 0;
        assert embeddedModel.ordinal == 0;
        synchronized(this.CONTAINED_LOCK) {
            if (this.containedModels == null) {
                throw new IllegalStateException("contained models not determined");
            } 
            if (!this.modelOrdered) {
                throw new IllegalStateException("model not already ordered");
            }
            // Searching by SIBLING_COMPARATOR assumes embedded models compare next to their base,
            // since the asserts require a shared container and collation key.
            int siblingIndex = Collections.binarySearch(this.containedModels, baseModel, SIBLING_COMPARATOR);
            if (siblingIndex < 0) {
                throw new IllegalArgumentException("base model not contained");
            }
            int nextModel = baseModel.ordinal + 16;
            int i = siblingIndex;
            // Skips the base model and the models already embedded after it, which all have
            // ordinals below the next top-level slot.
            while (++i < containedModels.size() &&
                   containedModels.get(i).ordinal < nextModel) {
            }
            // At most 15 embedded models fit in one slot of 16. Example: base 32 with embedded 33
            // to 47 gives a gap of 16 and is rejected.
            if (i - siblingIndex >= 16) {
                throw new IllegalArgumentException("more than 15 embedded models added for " +
                                                   embeddedModel);
            }
            // The new ordinal is one more than the last model in the slot. Example: base 32 with
            // 33 already present gives 34.
            embeddedModel.ordinal = containedModels.get(i - 1).ordinal + 1;
            containedModels.add(i, embeddedModel);
        }
    }


    /**
     * Keeps containedModels sorted by SIBLING_COMPARATOR; an equal-comparing model is treated as
     * already present and returns false.
     */
    private boolean addSibling(ModelAdapter model) {
        if (containedModels.isEmpty()) {
            return containedModels.add(model);
        } else {
            int foundAt = Collections.binarySearch(containedModels, model, SIBLING_COMPARATOR);
            // A negative binarySearch result encodes the insertion point as -(point)-1; a match
            // gives foundAt of 0 or more, so insertAt is negative.
            int insertAt = -foundAt - 1;
            if (insertAt < 0) {
                return false;
            } else {
                containedModels.add(insertAt, model);
                return true;
            }
        }
    }

    private static final Comparator<ModelAdapter> SIBLING_COMPARATOR = new Comparator<ModelAdapter>() {
        public int compare(ModelAdapter model1, ModelAdapter model2) {
            return ModelAdapter.compareSiblings(model1, model2);
        }
    };
}
