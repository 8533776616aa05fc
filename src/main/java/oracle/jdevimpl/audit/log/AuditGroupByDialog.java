package oracle.jdevimpl.audit.log;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ide.nulls.NullIcon;
import oracle.ide.util.MnemonicSolver;
import oracle.javatools.util.FormatBundle;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.model.RootModelType;
import oracle.jdevimpl.audit.swing.DialogFactory;

/**
 * Dialog for choosing which presentation types the audit results are grouped by.
 */
public class AuditGroupByDialog
    implements ChangeListener {

    /**
     * Contains the state for the type visibility filter.
     */
    private TypeFilter filter;

    /**
     * The panels containing the checkboxes for all the model types.
     */
    private List<ModelPanel> subpanels;

    /**
     * The Ok button.
     */
    private JButton okButton;

    /**
     * Helps set the mnemonics appropriately.
     */
    private MnemonicSolver solver =
        new MnemonicSolver();

    /**
     * Resource bundle.
     */
    private static final FormatBundle bundle =
        new FormatBundle(AuditBundle.class);

    /**
     * Creates a group by dialog for the given filter.
     * @param filter The type filter.
     */
    public AuditGroupByDialog(TypeFilter filter) {
        super();
        this.filter = filter;
    }

    /**
     * Shows the dialog.
     */
    public void show() {
        JPanel panel =
            new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.createEtchedBorder());
        GridBagConstraints constraints =
            new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.weightx = 1;
        Collection<ModelType> modelTypes =
            filter.getModelTypes();
        subpanels =
                new ArrayList<ModelPanel>(modelTypes.size());
        for(ModelType type : modelTypes) {
            // Root model types get no panel, so their presentation types are never passed to
            // setVisible and become not visible when Ok is pressed.
            if (type instanceof RootModelType)
                continue;
            ModelPanel subpanel =
                new ModelPanel(type, filter, this);
            subpanels.add(subpanel);
            panel.add(subpanel, constraints);        
            constraints.gridy++;
        }
        JScrollPane scrollPane = new JScrollPane(panel, 
                                                 ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, 
                                                 ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        DialogFactory dialog =
            new DialogFactory();
        dialog.setTitle(bundle.get("results.group-by.audit.title"));
        dialog.setContent(scrollPane);
        okButton = dialog.addOkButton(null);
        // Ok starts disabled and is enabled only once some checkbox differs from its state when
        // shown.
        okButton.setEnabled(false);
        dialog.setDefaultButton(okButton);
        dialog.addCancelButton(null);
        dialog.setHelpTopic(bundle.get("results.group-by.audit.help"));
        solver.addMenuLabel(dialog.getHelpButton(), true);
        // Mnemonics are solved after every label checkbox and the help button have been
        // registered, so labels are assigned together without clashes.
        solver.solve();
        JButton result = dialog.show();
        if (result == okButton) {
            // Only on Ok is the full visible list applied, in one call, so listeners are notified
            // at most once.
            List<Class<?>> visible =
                new ArrayList<Class<?>>();
            for(ModelPanel subpanel : subpanels)
                subpanel.addVisibleTypes(visible);
            filter.setVisible(visible);
        }
    }

    /**
     * Called when the user changes a checkbox.
     */
    public void stateChanged(ChangeEvent event) {
        boolean modified = false;
        // Stops at the first modified subpanel, so Ok is enabled if any checkbox differs from its
        // initial state.
        for(ModelPanel subpanel : subpanels) {
            modified = subpanel.isModified();
            if (modified)
                break;            
            
        }
        okButton.setEnabled(modified);
    }

    /**
     * Contains the group-by checkboxes for a single model type.
     */
    private class ModelPanel
        extends JPanel 
        implements ChangeListener {

        /**
         * The listener for any checkbox changes, used to enable/disable the Ok
         * button.
         */
        private ChangeListener listener;

        public ModelPanel(ModelType modelType, TypeFilter filter,
                          ChangeListener listener) {
            // One column, one row per presentation type.
            super(new GridLayout(0, 1, 0, 0));
            for(Class type : modelType.getPresentationTypes()) {
                // Null presentation types get no checkbox.
                if (type == null)
                    continue;
                TypeCheckBox checkbox =
                    new TypeCheckBox(type, filter, this);
                add(checkbox);
            }
            this.listener = listener;
        }

        /**
         * Returns true if this subpanel was modified.
         * @return True if this subpanel was modified.
         */
        public boolean isModified() {
            // Every child is a TypeCheckBox, so the cast holds.
            Component[] checkboxes = getComponents();
            for(int i = 0; i < checkboxes.length; i++) {
                TypeCheckBox checkbox =
                    (TypeCheckBox)checkboxes[i];         
                if (checkbox.isModified())
                    return true;
            }
            return false;
        }

        /**
         * Adds the visible types to the given collection.
         * @param types The collection of visible types.
         */
        public void addVisibleTypes(Collection<Class<?>> types) {
            Component[] checkboxes = getComponents();
            for(int i = 0; i < checkboxes.length; i++) {
                TypeCheckBox checkbox =
                    (TypeCheckBox)checkboxes[i];         
                if (checkbox.isSelected())
                    types.add(checkbox.getType());
            }
        }

        @Override
        public void stateChanged(ChangeEvent e) {
            // Forwards with this panel as source; the dialog rechecks all panels regardless of
            // source.
            listener.stateChanged(new ChangeEvent(this));
        }
    }

    /**
     * A checkbox that can group-by a single type.
     */
    private class TypeCheckBox
        extends JPanel
        implements ItemListener {

        /**
         * The checkbox with only the icon.
         */
        private JCheckBox iconCheckBox;

        /**
         * The type that this checkbox controls visibility of.
         */
        private Class type;

        /**
         * The listener, used to enable/disable the Ok button.
         */
        private ChangeListener listener;

        /**
         * The state when the dialog was showing.
         */
        private boolean initialState;

        /**
         * Creates a checkbox for the given type.
         * @param type The type.
         */
        public TypeCheckBox(Class type, TypeFilter filter,
                            ChangeListener listener) {
            super(new FlowLayout(FlowLayout.LEFT));
            this.type = type;
            this.listener = listener;
            // Recorded once so isModified can compare against the state at show time.
            initialState = filter.isVisible(type);
            String label = filter.getLabel(type);
            Object icon = filter.getIcon(type);
            // A placeholder icon keeps the label checkboxes aligned when the type has none.
            if (icon == null)
                icon = new NullIcon();
            String tip = filter.getSummary(type);
            // The first checkbox is an "icon-only" checkbox.
            iconCheckBox = new JCheckBox("", initialState);        
            iconCheckBox.setFocusable(false);
            iconCheckBox.setToolTipText(tip);
            iconCheckBox.addItemListener(this);
            add(iconCheckBox);
            // The second checkbox duplicates the icon, and has the label.
            JCheckBox labelCheckBox = new JCheckBox(label, (Icon)icon, initialState);
            // Sharing one model makes the two checkboxes toggle together and fires this listener
            // once per change.
            labelCheckBox.setModel(iconCheckBox.getModel());
            labelCheckBox.setToolTipText(filter.getSummary(type));
            add(labelCheckBox);
            solver.addMenuLabel(labelCheckBox);
        }

        /**
         * Returns the type that this checkbox controls visibility of.
         * @return The type that this checkbox controls visibility of.
         */
        public Class getType() {
            return type;
        }

        /**
         * Changes the selected state.
         * @param selected The new state.
         */
        public void setSelected(boolean selected) {
            iconCheckBox.setSelected(selected);
        }

        /**
         * Returns true if this checkbox is currently selected.
         * @return True if this checkbox is currently selected.
         */
        public boolean isSelected() {
            return iconCheckBox.isSelected();
        }

        /**
         * Returns true if this checkbox was modified. Returns false if the checkbox 
         * hasn't changed state since the dialog was shown.
         * @return True if this checkbox was modified.
         */
        public boolean isModified() {
            return initialState != isSelected();
        }

        @Override
        public float getAlignmentX() {
            // Left-aligns within the panel's layout.
            return 0;
        }

        @Override
        public void itemStateChanged(ItemEvent e) {
            listener.stateChanged(new ChangeEvent(this));
        }
    }


}
