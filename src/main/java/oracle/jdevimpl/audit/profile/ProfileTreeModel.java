/*
 * Builds a checkbox tree from the bean definitions of a ProfileModel, keeping only beans of one
 * BeanKind and nesting each under its chain of categories. Each category id gets one branch node,
 * and each branch keeps its children sorted with branches before leaves, then by collated label.
 * Leaf check states are read from and written to the model by bean id. The tree listens to the
 * model: a bean property change refreshes the path down to that bean, and a whole-list content
 * change refreshes the full tree. A text filter, matched at word starts against the strings of the
 * chosen filter categories, decides which nodes isVisible reports.
 */
package oracle.jdevimpl.audit.profile;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.tree.TreePath;

import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.CategoryDefinition;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.extension.HasCategory;
import oracle.jdeveloper.audit.extension.MetricDefinition;
import oracle.jdeveloper.audit.extension.RuleDefinition;
import oracle.jdeveloper.audit.extension.SuppressionSchemeDefinition;
import oracle.jdevimpl.audit.swing.AbstractCheckBoxTreeModel;

/**
 * The tree model for beans (checks and metrics).
 */
public class ProfileTreeModel
    extends AbstractCheckBoxTreeModel
    implements ListDataListener, PropertyChangeListener {

    /** The bean kind. */
    enum BeanKind {
        /**
         * Accepts rules that are not assists; ASSIST below accepts the rules that are. Each kind's
         * category() casts without checking, so call it only on a bean that the same kind's
         * accept() returned true for.
         */
        RULE {

            boolean accept(BeanDefinition<?> input) {
                return input instanceof RuleDefinition &&
                    !((RuleDefinition) input).isAssist();
            }

            CategoryDefinition category(BeanDefinition<?> input) {
                return ((RuleDefinition) input).getCategory();
            }

        },
        ASSIST {

            boolean accept(BeanDefinition<?> input) {
                return input instanceof RuleDefinition &&
                    ((RuleDefinition) input).isAssist();
            }

            CategoryDefinition category(BeanDefinition<?> input) {
                return ((RuleDefinition) input).getCategory();
            }

        },
        METRIC {

            boolean accept(BeanDefinition<?> input) {
                return input instanceof MetricDefinition;
            }

            CategoryDefinition category(BeanDefinition<?> input) {
                return ((MetricDefinition) input).getCategory();
            }

        },
        SUPPRESSION_SCHEME {

            boolean accept(BeanDefinition<?> input) {
                return input instanceof SuppressionSchemeDefinition;
            }

            CategoryDefinition category(BeanDefinition<?> input) {
                return ((SuppressionSchemeDefinition) input).getCategory();
            }
        };

        abstract boolean accept(BeanDefinition<?> input);

        abstract CategoryDefinition category(BeanDefinition<?> input);

    }

    // A filter categories.
    public enum FilterCategory {
        /**
         * Besides the label, metrics are also matched on their short label.
         */
        LABEL {

            String label() {
                return ProfileBundle.get("filter-category.label.label");
            }

            String[] strings(BeanDefinition<?> bean) {
                if (bean instanceof MetricDefinition) {
                    return new String[] { bean.label(), ((MetricDefinition) bean).shortLabel() };
                }
                return new String[] { bean.label() };
            }

        },
        DESCRIPTION {

            String label() {
                return ProfileBundle.get("filter-category.description.label");
            }

            String[] strings(BeanDefinition<?> bean) {
                return new String[] { bean.description() };
            }

        },
        MESSAGE {

            String label() {
                return ProfileBundle.get("filter-category.message.label");
            }

            // Beans that are not rules give an empty array, so MESSAGE never matches them.
            String[] strings(BeanDefinition<?> bean) {
                return bean instanceof RuleDefinition ?
                    ((RuleDefinition) bean).messages() : new String[] { };
            }

        },
        /**
         * ID is not in the default filterCategories set, so ids are searched only after
         * setFilterCategory adds it.
         */
        ID {

            String label() {
                return ProfileBundle.get("filter-category.id.label");
            }

            String[] strings(BeanDefinition<?> bean) {
                return new String[] { bean.getId() };
            }

        };

        abstract String label();

        abstract String[] strings(BeanDefinition<?> bean);

    }

    /** The model. */
    private final ProfileModel model;

    /** The bean kind. */
    private final BeanKind kind;

    /** The collator. */
    private final Collator collator = Collator.getInstance();

    /** The root node. */
    private final BranchNode root;

    /**
     * Compiled matcher for filterText, reused through reset for each string; setFilterText asserts
     * that it is null exactly when filterText is null.
     */
    private Matcher filter;

    private String filterText;

    /**
     * Mutable, and getFilterCategories returns this same set rather than a copy.
     */
    private EnumSet<FilterCategory> filterCategories =
        EnumSet.of(FilterCategory.LABEL, FilterCategory.DESCRIPTION, FilterCategory.MESSAGE);

    private static final Log LOG =
        new Log(new String[] { "profile", "profile-detail" });

    private static final Log LOG_DETAIL =
        new Log("profile-detail");

    /** Whether to ignore a property change. */
    private boolean ignorePropertyChange;

    /**
     * Creates a new model.
     * @param model  the model
     * @param kind  the bean kind
     */
    public ProfileTreeModel(ProfileModel model, BeanKind kind) {
        this.model = model;
        this.kind = kind;
        // Created before the loop because getParentNode falls back to root for beans and
        // categories that have no category.
        root = new RootNode();
        // collect nodes (bean nodes and category nodes)
        Map<String, BranchNode> categories = new HashMap<String, BranchNode>();
        Collection<BeanDefinition<?>> beans = model.getDefinitions();
        for (BeanDefinition<?> bean : beans) {
            // Beans of other kinds are skipped, and their categories get no node unless a bean of
            // this kind uses them.
            if (kind.accept(bean)) {
                BranchNode parentNode = getParentNode(kind.category(bean), categories);
                parentNode.add(new LeafNode(bean));
            }
        }
        // Registered only after the tree is built, so no events arrive while nodes are still being
        // added.
        model.addListDataListener(this);
        model.addPropertyChangeListener(this);
    }

    /**
     * Returns the branch for a category, creating missing ancestors first. Example: bean in
     * category B, whose parent A is top-level; B is not in the map, so the call recurses to A,
     * then to null, which gives root; A is added to root and stored, then B is added to A and
     * stored. A later bean in B finds B directly. Nodes are keyed by id, so definitions sharing an
     * id share one node.
     */
    private BranchNode getParentNode(CategoryDefinition category, Map<String, BranchNode> categories) {
        if (category == null) {
            // root category
            return root;
        }
        String id = category.getId();
        BranchNode node = categories.get(id);
        if (node == null) {
            // category not yet created, get super category
            BranchNode parentNode = getParentNode(category.getCategory(), categories);
            node = new BranchNode(category);
            parentNode.add(node);
            categories.put(id, node);
        }
        return node;
    }

    /**
     * Returns the bean kind.
     * @return the kind
     */
    public BeanKind getKind() {
        return kind;
    }

    public String getFilterText() {
        return filterText;
    }

    public EnumSet<FilterCategory> getFilterCategories() {
        return filterCategories;
    }

    public boolean getFilterCategory(FilterCategory category) {
        return filterCategories.contains(category);
    }

    /**
     * Blank or whitespace-only text counts as null. The result is true only when a new non-null
     * filter is installed; clearing refreshes the tree but returns false, and setting the same
     * text again neither refreshes nor returns true.
     */
    public boolean setFilterText(String text) {
        assert (filter == null) == (filterText == null) ;
        if (text != null && text.trim().isEmpty()) {
            text = null;
        }
        if (text == null && filterText != null) {
            filterText = null;
            filter = null;
            treeChanged();
            return false;
        }
        if (text != null && !text.equals(filterText)) {
            filterText = text;
            // famous combo on word border and quoting :-)
            filter = Pattern.compile("\\b" + Pattern.quote(text), Pattern.CASE_INSENSITIVE).matcher("");
            treeChanged();
            return true;
        }
        return false;
    }

    /**
     * The category set is updated even with no filter active. The result tells whether a filter is
     * active, which is when a refresh happens, not whether the set changed.
     */
    public boolean setFilterCategory(FilterCategory category, boolean state) {
        boolean changed = state ? filterCategories.add(category) : filterCategories.remove(category);
        if (filter == null) {
            return false;
        }
        treeChanged();
        return true;
    }

    // ------------------------------------------------------------------------
    // implementations / overrides of AbstractCheckBoxTreeModel and listeners
    // ------------------------------------------------------------------------

    public BeanNode getRoot() {
        return root;
    }

    /**
     * Casts the node to BeanNode and looks the bean up in the model by the node's id.
     */
    public ExtensionBean getBean(Object node) {
        return ((BeanNode) node).getBean();
    }

    public String getDescription(Object node) {
        return ((BeanNode) node).getDescription();
    }

    public void propertyChange(PropertyChangeEvent event) {
        assert LOG.trace("handling property '{0}:{1}' in {2} changed", event.getSource(), event.getPropertyName(), this);
        // ignore changes if it's a checkbox model event.
        if (ignorePropertyChange) {
            return;
        }
        Object source = event.getSource();
        // Collects the changed bean followed by its categories up to the top level, e.g. [bean, B,
        // A].
        if (source instanceof BeanDefinition && kind.accept((BeanDefinition<?>) source)) {
            List<BeanDefinition<?>> categories = new ArrayList<BeanDefinition<?>>();
            HasCategory c = (HasCategory) source;
            while (c != null) {
                categories.add((BeanDefinition<?>) c);
                c = c.getCategory();
            }
            BeanNode node = root;
            TreePath path = new TreePath(node);
            // Walks the chain in reverse, top category first, matching child ids from root down;
            // for [bean, B, A] the path becomes root, A, B, bean.
            for (int i = categories.size(); --i >= 0; ) {
                BeanDefinition<?> category = categories.get(i);
                node = node.getChild(category.getId());
                if (node == null) {
                    // should never happen
                    categories.get(0).log(Level.SEVERE, new IllegalStateException(), "{0} not child of {1} in {2} (property {3}: {4} -> {5})",
                                          category, path, categories, event.getPropertyName(), event.getOldValue(), event.getNewValue());
                    // On a missing child the walk stops, and the partial path found so far is
                    // still refreshed below.
                    break;
                }
                path = path.pathByAddingChild(node);
            }
            nodeChanged(path);
        }
    }

    public void contentsChanged(ListDataEvent e) {
        // if we get a content change event (beyond selection) we assume that
        // a new profile has been loaded and perform a full tree change.
        if (e.getIndex0() < 0 && e.getIndex1() < 0 && model.getSelectedItem() != null) {
            treeChanged();
        }
    }

    public void intervalAdded(ListDataEvent e) {
        // nothing
    }

    public void intervalRemoved(ListDataEvent e) {
        // nothing
    }

    /**
     * Wraps one definition, which is null only for the root; getLabel and getDescription give "?"
     * when the definition is null.
     */
    private abstract class BeanNode extends CheckBoxNode<BeanNode> implements Comparable<BeanNode> {

        private BeanDefinition<?> definition;

        /** The collation key. */
        private CollationKey key;

        BeanNode(BeanDefinition<?> definition) {
            this.definition = definition;
        }

        /**
         * Checks whether the node is visible (matches filter).
         *
         * @return true to show the node, false otherwise
         */
        protected boolean isVisible() {
            // With no filter every node shows, and the root (null definition) always shows.
            if (filter == null) {
                return true;
            }
            BeanDefinition<?> bean = getDefinition();
            if (bean == null) {
                return true;
            }
            for (FilterCategory category : filterCategories) {
                for (String string : category.strings(bean)) {
                    // Null strings are skipped; one match in any selected category is enough to
                    // show the node.
                    if (string != null && filter.reset(string).find()) {
                        return true;
                    }
                }
            }
            return false;
        }

        String getId() {
            if (definition == null) {
                return null;
            }
            return definition.getId();
        }

        BeanDefinition<?> getDefinition() {
            return definition;
        }

        /**
         * Returns the collation key (cached).
         *
         * @return the collation key
         */
        CollationKey getCollationKey() {
            // Computed once from the label and cached, so a later label change does not alter the
            // sort order.
            if (key == null) {
                key = collator.getCollationKey(getLabel());
                assert key != null;
            }
            return key;
        }

        /**
         * Checks whether the node is modified.
         *
         * @return true if it is modified, false otherwise
         */
        protected boolean isModified() {
            // Asks the model by id; for the root the id passed is null.
            return model.isModified(getId());
        }

        // ----------------------------------------------------------------------
        // package-protected methods
        // ----------------------------------------------------------------------

        /**
         * Returns the underlying extension bean.
         *
         * @return the extension bean
         */
        ExtensionBean getBean() {
            return model.getBean(getId());
        }

        /**
         * Returns a specified child from the child node list.
         *
         * @param id  the bean id of the child
         * @return the child node or {@code null} if not found
         */
        BeanNode getChild(String id) {
            for (BeanNode child : getChildren()) {
                // Compares with the given id as receiver, so the id passed in must not be null,
                // while a child's id may be.
                if (id.equals(child.getId())) {
                    return child;
                }
            }
            return null;
        }

        // ----------------------------------------------------------------------
        // labels
        // ----------------------------------------------------------------------

        /**
         * Returns the node label.
         *
         * @return the label
         */
        protected String getLabel() {
            if (definition == null) {
                return "?";
            }
            String text = definition.label();
            if (text == null) {
                text = "?";
            }
            return text;
        }

        /**
         * Returns the description.
         *
         * @return the description
         */
        protected String getDescription() {
            if (definition == null) {
                return "?";
            }
            return definition.description();
        }

        // ----------------------------------------------------------------------
        // implementation of Comparable
        // ----------------------------------------------------------------------

        public int compareTo(BeanNode that) {
            // Branches sort before leaves, and nodes of the same type sort by collation key; so a
            // category labelled "Zeta" comes before a leaf labelled "Alpha".
            boolean thisLeaf = isLeaf();
            boolean thatLeaf = that.isLeaf();
            if (thisLeaf == thatLeaf) {
                return getCollationKey().compareTo(that.getCollationKey());
            }
            // A leaf on the other side means this node is a branch, so this node comes first.
            if (thatLeaf) {
                return -1;
            }
            return +1;
        }

        public String toString() {
            // Gives the bean id, which appears in the log messages of LeafNode and propertyChange;
            // RootNode overrides it because its id is null.
            return getId();
        }

    }

    /**
     * Branch with no definition, so its id is null and propertyChange starts every path from it.
     */
    private class RootNode extends BranchNode {

        protected RootNode() {
            super(null);
        }

        public String toString() {
            return "<root>";
        }

    }

    private class BranchNode extends BeanNode {

        private final List<BeanNode> list = new ArrayList<BeanNode>();

        BranchNode(BeanDefinition<?> definition) {
            super(definition);
        }

        // ----------------------------------------------------------------------
        // package-protected methods
        // ----------------------------------------------------------------------

        void add(BeanNode child) {
            // Keeps the list sorted for compareTo. A miss returns minus the insertion point minus
            // one, so -3 inserts at 2; a hit inserts right after the equal element found.
            int index = Collections.binarySearch(list, child);
            list.add(index < 0 ? -index-1 : index+1, child);
        }

        // ----------------------------------------------------------------------
        // overrides of CheckBoxNode
        // ----------------------------------------------------------------------

        protected List<BeanNode> getChildren() {
            return list;
        }

    }

    private class LeafNode extends BeanNode {

        public LeafNode(BeanDefinition<?> definition) {
            super(definition);
        }

        /**
         * Makes compareTo place leaves after branches.
         */
        protected boolean isLeaf() {
            return true;
        }

        protected Boolean getState() {
            BeanDefinition<?> definition = getDefinition();
            // Read from the model on each call rather than stored in the node, so it reflects the
            // current profile.
            Boolean state = model.isEnabled(definition.getId());
            LOG_DETAIL.trace("getting state of node {0} as {1}", this, state);
            return state;
        }

        protected void setState(boolean state) {
            LOG.trace("setting state of node {1} to {0}", state, this);
            BeanDefinition<?> definition = getDefinition();
            String id = definition.getId();
            // The model is written only when the state actually differs, with the flag set just
            // for the duration of the call.
            if (state != model.isEnabled(id)) {
                // prevent property change if it's about the checkbox model
                ignorePropertyChange = true;
                model.setEnabled(id, state);
                ignorePropertyChange = false;
            }
        }

    }

}
