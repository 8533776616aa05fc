/*
 * Builds and runs a modal dialog for choosing and editing audit profiles. It has a top row with a
 * profile selector, a save-as button, a drop-down holding revert, reset, delete, export and
 * import, and a sealed check box. Below the row are four tabs, and each tab's editing pane is
 * created only when that tab is first shown. The dialog object listens to its own controls, to tab
 * switches and to the profile model, and after each event it recomputes fonts and enabled states
 * from the model's current selection. Edits stay pending in the model until OK flushes the visible
 * pane and applies them, while cancel hands them back to the model to discard.
 */
package oracle.jdevimpl.audit.profile;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.ide.dialogs.DialogUtil;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.javatools.dialogs.MessageDialogPersistence;
import oracle.javatools.util.Log;
import oracle.javatools.util.UnexpectedExceptionError;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.ProfileRepository;
import oracle.jdevimpl.audit.core.DefaultProfile;
import oracle.jdevimpl.audit.swing.DelegatingLayout;
import oracle.jdevimpl.audit.swing.DialogFactory;
import oracle.jdevimpl.audit.swing.MenuDropDownButton;
import oracle.jdevimpl.audit.swing.MessageDialog;
import oracle.jdevimpl.audit.swing.Resources;
import oracle.jdevimpl.audit.util.Cache;

/**
 * A single instance is the ActionListener for every control in the top row, the ChangeListener for
 * the tabbed pane and the ListDataListener for the profile model, and each of those paths ends in
 * resetComponents.
 */
public class AuditProfileDialog implements ActionListener, ChangeListener, ListDataListener {
	
	private static final String PROFILE_HELP_ID = "f1_aud_profile_dlg_html";
    private static final String SAVEAS_DIALOG_HELP_TOPIC = "f1_aud_save_profile_html";
    /**
     * The import-as name prompt reuses the save-as help topic.
     */
    private static final String IMPORTAS_DIALOG_HELP_TOPIC = SAVEAS_DIALOG_HELP_TOPIC;
	
	/**
	 * Holds the profile list, the selection and all pending edits; the panes, the selector
	 * renderer and every action here read and write through it.
	 */
	private final ProfileModel model;
    
    /**
     * Built by the first show call and kept, so later calls reuse the same controls, panes and
     * listeners.
     */
    private JComponent component;
    /**
     * These two fonts mark in the selector whether the selected profile has unsaved changes; the
     * modified one is an italic copy of the selector's own font.
     */
    private Font selectorUnmodifiedFont;
    private Font selectorModifiedFont;
    private JComboBox<?> selector;
    private JButton saveButton;
    private JMenuItem revertButton;
    private JMenuItem resetButton;
    private JMenuItem deleteButton;
    private JMenuItem exportButton;
    private JMenuItem importButton;
    private JCheckBox sealedCheckBox;
    private Font sealedUnmodifiedFont;
    private Font sealedModifiedFont;
    private JTabbedPane tabbedPane;
    private DialogFactory dialog;
    private JButton dialogOkButton;
    /**
     * One slot per tab, indexed like the tabs and PARTITIONS; a slot stays null until
     * createSelectedPane first fills it for that tab.
     */
    private AuditProfilePane[] panes = new AuditProfilePane[4];
    
    /**
     * Cache key for the parent directory of the last imported or exported file, so the next
     * chooser opens there.
     */
    private static final String IMPORT_EXPORT_DIRECTORY_KEY = "audit.profile.importexport.directory";
    private static final Log LOG = new Log("profile-pane");
    
    /**
     * The order must match the order in which createComponent adds the tabs, because the selected
     * tab index picks both the pane slot and its bean kind: index 2 is the metrics tab and gets a
     * METRIC pane.
     */
    private static ProfileTreeModel.BeanKind[] PARTITIONS = new ProfileTreeModel.BeanKind[] {
        ProfileTreeModel.BeanKind.RULE
      , ProfileTreeModel.BeanKind.ASSIST
      , ProfileTreeModel.BeanKind.METRIC
      , ProfileTreeModel.BeanKind.SUPPRESSION_SCHEME
    };
    
    
    /**
     * Creates an <code>AuditProfileDialog</code> with the specified
     * <code>ProfileModel</code>.
     * 
     * @param model the specified <code>ProfileModel</code>
     */
    public AuditProfileDialog(ProfileModel model) {
        this.model = model;
    }
    
    /**
     * Displays this <code>AuditProfileDialog</code> without a parent
     * component. The control blocks until the user hides the 
     * dialog. If the user hides the dialog by pressing the Ok button 
     * then this method returns the currently selected profile from the
     * profile model.  Otherwise, this method returns <code>null</code>.
     * 
     * @return the selected profile, or <code>null</code>
     */
    public Profile show() {
    	return show(null);
    }
    
    /**
     * Displays this <code>AuditProfileDialog</code> with the specified
     * <code>parent</code> component as its parent.  The control blocks
     * until the user hides the dialog. If the user hides the dialog by
     * pressing the Ok button then this method returns the currently
     * selected profile from the profile model.  Otherwise, this method
     * returns <code>null</code>.
     * 
     * @param parent the specified parent component
     * @return the selected profile, or <code>null</code>
     */
    public Profile show(Component parent) {
        // The component has to exist before the pane lookups below, since createSelectedPane reads
        // tabbedPane and its selected panel.
        if (component == null) { component = (JComponent)createComponent(); }
        
        Profile selection = model.getSelectedItem();
        
        // With nothing selected, the profile found by this fixed id is used, so the first pane has
        // a profile to show.
        if (selection == null) {
            selection = model.getProfile(null, "oracle.ide.audit.code-assist-rules");
        }
        model.setSelectedItem(selection);
        
        // The dialog and its OK handler are built only once; later calls reuse them, along with
        // the sizes and the help topic.
        if (dialog == null) {
            dialog = new DialogFactory();
            dialog.setMinimumInitialSize(new Dimension(750, 500));
            dialog.setMinimumSize(new Dimension(600, 400));
            dialog.setTitle(ProfileBundle.get("audit.title"));
            dialog.setContent(component);
            dialog.setHelpTopic(PROFILE_HELP_ID);
            // Creating the pane for the selected tab here both fills that tab and supplies the
            // component that first gets focus.
            dialog.setInitialFocus(createSelectedPane(selection).getFocusComponent());
            // OK closes the dialog only when the visible pane's flush returns true; otherwise the
            // dialog stays open so the entry can be corrected.
            dialogOkButton = dialog.addOkAction(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    if (getSelectedPane().flush()) {
                        dialog.hide();	
                    }
                }
            });
            dialog.addCancelButton(null);
            dialog.setDefaultButton(dialogOkButton);
        }
        
        // Blocks until the dialog is hidden and reopens it at its last bounds; any closing other
        // than the OK button, including the cancel button, takes the cancel path.
        JButton command = dialog.show(parent, dialog.getLastBounds());
        Profile profile;
        
        if (dialogOkButton == command) {
            // apply writes the model's pending edits and reports failures itself, so the selected
            // profile is returned even when writing failed.
            apply();
            profile = model.getSelectedItem();
        } else {
            cancel();
            profile = null;
        }
        return profile;
    }
    
    /**
     * Only valid after createComponent; the result is null for a tab whose pane has not been
     * created yet.
     */
    private AuditProfilePane getSelectedPane() {
        return panes[tabbedPane.getSelectedIndex()];
    }
    
    /**
     * On the first visit to a tab, builds the pane for that tab's bean kind and adds it to the
     * tab's panel; an existing pane only has its profile replaced. A null profile leaves an
     * existing pane as it was.
     */
    private AuditProfilePane createSelectedPane(Profile profile) {
        int index = tabbedPane.getSelectedIndex();
        AuditProfilePane pane = panes[index];
        
        if (pane == null) {
            panes[index] = pane = new AuditProfilePane(model, PARTITIONS[index]);
            if (profile != null) {
                pane.setProfile(profile);
            }
            JPanel panel = (JPanel)tabbedPane.getSelectedComponent();
            panel.add(pane.getComponent());
        } else if (profile != null) {
            pane.setProfile(profile);
        }
        return pane;
    }
    
    private void apply() {
        LOG.trace("applying changes");
        // Flushing first makes the visible pane's last edit reach the model before model.apply
        // writes the changes.
        getSelectedPane().flush();
        
        // A write failure shows an error naming the selected profile and its file path and is not
        // rethrown.
        try {
            model.apply();
        } catch (IOException e) {
            MessageDialog dialog = new MessageDialog(MessageDialog.ERROR);
            dialog.setTitle(ProfileBundle.get("apply.ioexception.title"));
            Profile profile = model.getSelectedItem();
            dialog.setContent(
                ProfileBundle.format("apply.ioexception.message",
                                     profile.getName(),
                                     URLFileSystem.getPlatformPathName(profile.getURL()),
                                     e));
            dialog.setException(e);
            dialog.show();
        }
    }
    
    private void cancel() {
        LOG.trace("cancelling changes");
        // Leaves discarding of every pending edit to the model.
        model.cancel();
    }
    
    /**
     * Creates the user-interface components for this component. The
     * overall component configuration is as follows.
     * <pre>
     * |----------------------------------------------------|
     * |           profile control panel                    |
     * |----------------------------------------------------|
     * |                                                    |
     * |                   tabbed divider                   |
     * |                                                    |
     * |----------------------------------------------------|
     * </pre>
     * The <code>tabbed divider</code> is a <code>JTabbedPane</code> whose
     * tabs are filled lazily by {@link #panes profile panes}.
     * 
     * @return the newly created component
     * @see #panes
     */
    protected Component createComponent() {
        // Create selector and buttons ahead of time
        selector = new ProfileComboBox(model);
        selector.setToolTipText(ProfileBundle.get("selector.tip"));
        
        // renderer needs to know about the changed font
        selectorUnmodifiedFont = selector.getFont();
        // The renderer gets both fonts to mark modified profiles in the drop-down list, while
        // resetComponents switches the selector's own font for the shown selection.
        selectorModifiedFont = selectorUnmodifiedFont.deriveFont(Font.ITALIC);
        ProfileRenderer renderer = new ProfileRenderer(
            selectorUnmodifiedFont, selectorModifiedFont);
        selector.setRenderer(renderer);
        
        JLabel selectorLabel = Resources.labelFor(
            selector, ProfileBundle.get("selector.label"));
        
        saveButton = Resources.button(ProfileBundle.get("saveas.label"),
            ProfileBundle.get("saveas.tip"));
            
        revertButton = Resources.menuItem(ProfileBundle.get("revert.label"),
            ProfileBundle.get("revert.tip"));
            
        resetButton = Resources.menuItem(ProfileBundle.get("reset.label"),
            ProfileBundle.get("reset.tip"));
            
        deleteButton = Resources.menuItem(ProfileBundle.get("delete.label"),
            ProfileBundle.get("delete.tip"));
            
        exportButton = Resources.menuItem(ProfileBundle.get("export.label"),
            ProfileBundle.get("export.tip"));
            
        importButton = Resources.menuItem(ProfileBundle.get("import.label"),
            ProfileBundle.get("import.tip"));
            
        // Revert, reset, delete, export and import sit as menu items under one drop-down button
        // instead of as separate buttons.
        MenuDropDownButton moreButton = new MenuDropDownButton("", null,
            revertButton, resetButton, deleteButton, exportButton, importButton);
        Resources.button(moreButton, ProfileBundle.get("more.label"),
            ProfileBundle.get("more.tip"));
        // Pinning the minimum, preferred and maximum sizes to the initial preferred size keeps the
        // layout from stretching or squeezing the drop-down button.
        Dimension moreButtonSize = moreButton.getPreferredSize();
        moreButton.setMinimumSize(moreButtonSize);
        moreButton.setPreferredSize(moreButtonSize);
        moreButton.setMaximumSize(moreButtonSize);
        
        String sealedText = ProfileBundle.get("sealed.label");
        sealedCheckBox = Resources.checkBox(sealedText,
            ProfileBundle.get("sealed.tip"));
        sealedUnmodifiedFont = sealedCheckBox.getFont();
        sealedModifiedFont = sealedUnmodifiedFont.deriveFont(Font.ITALIC);
        
        // Layout profile control panel
        JPanel selectorButtonPanel = new JPanel(new GridBagLayout());
        // weightx is 0 for the controls, so each keeps its natural width, and a later glue cell
        // takes the spare width.
        GridBagConstraints constraints = new GridBagConstraints(0, 0,
            1, 1, 0.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0);
            
        selectorButtonPanel.add(selectorLabel, constraints);
        constraints.gridx++;
        // The selector, the save button and the drop-down button each get an 8-pixel left gap, the
        // check box gets 24, and the glue gets none.
        constraints.insets.left = 8;
        selectorButtonPanel.add(selector, constraints);
        constraints.gridx++;
        constraints.insets.left = 8;
        selectorButtonPanel.add(saveButton, constraints);
        constraints.gridx++;
        selectorButtonPanel.add(moreButton, constraints);
        constraints.gridx++;
        constraints.insets.left = 24;
        selectorButtonPanel.add(sealedCheckBox, constraints);
        constraints.gridx++;
        constraints.insets.left = 0;
        // Only the glue takes extra width, which keeps the controls packed at the left edge.
        constraints.weightx = 1.0;
        selectorButtonPanel.add(Box.createHorizontalGlue(), constraints);
        constraints.gridx++;
        
        // Create tabbed divider
        tabbedPane = new JTabbedPane();
        // Tab order here must match PARTITIONS, since tab index 0 through 3 maps to rule, assist,
        // metric and suppression-scheme panes.
        tabbedPane.addTab(ProfileBundle.get("rules.label"), createTabPanel());
        tabbedPane.addTab(ProfileBundle.get("assists.label"), createTabPanel());
        tabbedPane.addTab(ProfileBundle.get("metrics.label"), createTabPanel());
        tabbedPane.addTab(ProfileBundle.get("suppression-schemes.label"), createTabPanel());
        // Registered after the tabs are added, so building the tabs triggers no stateChanged call
        // while the rest of the UI is still missing.
        tabbedPane.addChangeListener(this);
        
        // Layout profile pane
        component = new JPanel(new GridBagLayout());
        // The control row keeps its natural size at the top left (fill NONE); the tabbed pane
        // below fills both ways and takes the vertical space through weighty 1.0.
        constraints = new GridBagConstraints(0, 0,
            1, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0);
        
        component.add(selectorButtonPanel, constraints);
        constraints.gridy++;
        constraints.insets.top = 16;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        component.add(tabbedPane, constraints);
        constraints.gridy++;

        // Sets the initial fonts and enabled states from the current selection before any listener
        // is attached.
        resetComponents();
        saveButton.addActionListener(this);
        revertButton.addActionListener(this);
        resetButton.addActionListener(this);
        deleteButton.addActionListener(this);
        exportButton.addActionListener(this);
        importButton.addActionListener(this);
        sealedCheckBox.addActionListener(this);
        // Model events for added or removed profiles and selection changes keep the top row and
        // the panes in step.
        model.addListDataListener(this);
        
        return component;
    }
    
    private JPanel createTabPanel() {
        JPanel panel = new JPanel(new DelegatingLayout());
        // Empty insets of 10 top, 8 left, 8 bottom and 0 right around each tab's pane.
        panel.setBorder(BorderFactory.createEmptyBorder(10, 8, 8, 0));
        return panel;
    }
    
    /**
     * Derives every control state from the selected profile. Revert needs unsaved changes, reset
     * needs a profile with an id, and delete needs a profile without an id while more than one
     * profile exists. Export and the check box need any selection. For example, with two profiles
     * and a selected one whose id is null, delete is enabled; with only one profile left, it is
     * disabled.
     */
    private void resetComponents() {
        Profile profile = model.getSelectedItem();
        boolean profileModified = model.isModified(profile);
        selector.setFont(profileModified ? selectorModifiedFont
                                         :  selectorUnmodifiedFont);
            
        boolean isDefault = profile != null && profile.getId() != null;
        LOG.trace("resetting buttons on profile {1}, default {0}",
                  isDefault, profile);
        revertButton.setEnabled(profileModified);
        if (resetButton != null) { resetButton.setEnabled(isDefault); }
        deleteButton.setEnabled(profile != null && !isDefault &&
                                model.getSize() > 1);
        exportButton.setEnabled(profile != null);
        
        sealedCheckBox.setEnabled(profile != null);
        // The box shows the model's pending sealed state and turns italic when that differs from
        // the profile's own stored state.
        sealedCheckBox.setSelected(profile != null && model.isSealed());
        
        boolean sealedModified = profile != null &&
            profile.isSealed() != model.isSealed();
        sealedCheckBox.setFont(sealedModified ? sealedModifiedFont
                                              : sealedUnmodifiedFont);
    }
    
    public void intervalAdded(ListDataEvent event) {
        resetComponents();
    }
    
    public void intervalRemoved(ListDataEvent event) {
        resetComponents();
    }
    
    public void contentsChanged(ListDataEvent event) {
        // An index of -1 at either end is taken as a selection change, so the visible tab's pane
        // is pointed at the newly selected profile.
        if (event.getIndex0() == -1 || event.getIndex1() == -1) {
            Profile profile = model.getSelectedItem();
            LOG.trace("selected profile changed to {0}", profile);
            createSelectedPane(profile);
            resetComponents();
        }
        resetComponents();
    }
    
    public void stateChanged(ChangeEvent event) {
        // A tab switch builds that tab's pane on its first visit and loads the current selection
        // into it.
        if (event.getSource() instanceof JTabbedPane) {
            LOG.trace("tab changed {0}", event);
            createSelectedPane(model.getSelectedItem());
        }
        resetComponents();
    }
    
    public void actionPerformed(ActionEvent event) {
        // Dispatches by identity of the source; every branch, including an unknown source, ends by
        // refreshing the control states.
        Object source = event.getSource();
        
        if (source == saveButton) {
            saveAs();
        } else if (source == revertButton) {
            revert();
        } else if (source == resetButton) {
            restoreDefault();
        } else if (source == deleteButton) {
            delete();
        } else if (source == importButton) {
            importAs();
        } else if (source == exportButton) {
            export();
        } else if (source == sealedCheckBox) {
            // Only records the sealed flag in the model, where it stays pending until apply.
            model.setSealed(sealedCheckBox.isSelected());
        }  else {
            Log.error("unexpected action source in event {0}", event);
        }
        resetComponents();
    }
    
    private void saveAs() {
        // The prompt starts from the selected profile's name; a null result means the prompt was
        // cancelled and nothing changes.
        Profile profile = model.getSelectedItem();
        String name = promptForNewName(profile.getName(),
                                       "saveas.dialog.title",
                                       "saveas.dialog.name.label",
                                       "saveas.dialog.ok.label",
                                       SAVEAS_DIALOG_HELP_TOPIC);
        
        if (name == null) { return; }
        
        // Asks before overwriting only when an existing profile that is not new is found and the
        // typed name is not exactly the selected profile's name. Saving "Mine" as "Mine" is
        // silent, while saving it under the name of another profile asks first.
        Profile overwrittenProfile = model.getProfile(name);    
        if (overwrittenProfile != null && !model.isNew(overwrittenProfile)) {
            if (!name.equals(profile.getName())) {
                if (!confirmOverwrite(name, overwrittenProfile.getName())) {
                    return;
                }
            }
        }
        
        try {
            // The found profile is passed along as it is, and it is null when no profile matched
            // the name.
            model.saveAs(name, overwrittenProfile);
        } catch (IOException e) {
            MessageDialog dialog = new MessageDialog(MessageDialog.ERROR);
            dialog.setTitle(ProfileBundle.get("saveas.ioexception.title"));
            // The error names the typed name but shows the path of the profile that was being
            // saved from.
            dialog.setContent(
                ProfileBundle.format("saveas.ioexception.message",
                                     name,
                                     URLFileSystem.getPlatformPathName(profile.getURL()),
                                     e));
            dialog.setException(e);
            dialog.show();
        }
    }
    
    /**
     * Returns true only when the OK-labelled command is chosen; any other choice aborts the
     * caller. When the found name differs from the typed one, the message shows both names.
     */
    private boolean confirmOverwrite(String name, String overwrittenName) {
        MessageDialog confirmDialog = new MessageDialog(MessageDialog.WARNING);
        confirmDialog.setTitle(
            ProfileBundle.get("saveas.confirm.dialog.title"));
        
        String message;
        if (name.equals(overwrittenName)) {
            message = ProfileBundle.format("saveas.confirm.dialog.message", name);
        } else {
            message = ProfileBundle.format("saveas.case.confirm.dialog.message",
                                           overwrittenName, name);
        }
        confirmDialog.setContent(message);
        
        String okLabel = ProfileBundle.get("saveas.confirm.dialog.ok.label");
        String cancelLabel = ProfileBundle.get("saveas.confirm.dialog.cancel.label");
        confirmDialog.setCommands(okLabel, cancelLabel);
        
        return confirmDialog.show(null) == okLabel;
    }
    
    /**
     * Once a delete has been confirmed with the skip box ticked, the flag stored under the class
     * name plus "#confirmDelete" makes later calls return true at once. A cancelled dialog never
     * stores the flag, so the prompt returns next time.
     */
    private boolean confirmDelete(String name) {
        oracle.javatools.dialogs.MessageDialogPersistence cache =
                oracle.javatools.dialogs.MessageDialog.getPersistence();
        String key = this.getClass().getName() + "#confirmDelete";
        if (!Boolean.TRUE.equals(cache.getConfirmed(key))) {
            MessageDialog confirmDialog = new MessageDialog(MessageDialog.WARNING);
            confirmDialog.setTitle(
                ProfileBundle.get("delete.confirm.dialog.title"));
            
            String message = ProfileBundle.format("delete.confirm.dialog.message", name);
            
            JCheckBox skipCheckBox =
                    new JCheckBox(ProfileBundle.get("skip-this.label"));
            
            // A 250 by 10 spacer sits between the message and the check box.
            Component spacer = Box.createRigidArea(new Dimension(250, 10));
            skipCheckBox.setToolTipText(ProfileBundle.get("skip-this.tip"));
            confirmDialog.setContent(message, spacer, skipCheckBox);

            
            String okLabel = ProfileBundle.get("delete.confirm.dialog.ok.label");
            String cancelLabel = ProfileBundle.get("delete.confirm.dialog.cancel.label");
            confirmDialog.setCommands(okLabel, cancelLabel);
            boolean ok = confirmDialog.show(null) == okLabel;
            if (ok && skipCheckBox.isSelected())
                cache.setConfirmed(key, true);
            return ok;
        }
        return true;
    }
    
    /**
     * Shows a modal name prompt parented to the main component and returns the trimmed text on OK,
     * or null otherwise. Because OK is disabled while the trimmed text is empty, an OK result is
     * never empty.
     */
    private String promptForNewName(String oldName, String titleKey,
                                    String nameLabelKey, String okLabelKey,
                                    String helpTopic) {
        JTextField nameField = new JTextField(oldName, 32);
        // Selecting the old name lets typing replace it at once.
        nameField.selectAll();
        
        JLabel label = Resources.labelFor(nameField,
                                          ProfileBundle.get(nameLabelKey));
        
        JPanel content = new JPanel(new GridBagLayout());
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.insets.right = 10;
        constraints.anchor = GridBagConstraints.WEST;
        content.add(label, constraints);
        constraints.gridx = 1;
        constraints.insets.right = 0;
        content.add(nameField, constraints);
        
        DialogFactory dialog = new DialogFactory();
        dialog.setTitle(ProfileBundle.get(titleKey));
        dialog.setContent(content);
        dialog.setResizable(false);
        
        JButton okButton = dialog.addOkButton(
                Resources.button(ProfileBundle.get(okLabelKey)));
        dialog.setDefaultButton(okButton);
        dialog.addCancelButton(null);
        
        // Disable OK button if name is empty
        new SaveAsListener(nameField.getDocument(), okButton);
        
        dialog.setHelpTopic(helpTopic);
        JButton button = dialog.show(component);
        
        final String name;
        if (button == okButton) {
            name = nameField.getText().trim();
        } else {
            name = null;
        }
        return name;
    }
    
    /**
     * The pane's pending edit goes into the profile before it is reverted, and the pane then shows
     * the reverted values, so OK writes those.
     */
    private void revert() {
        getSelectedPane().flush();
        model.revert();
        createSelectedPane(model.getSelectedItem());
    }
    
    private void restoreDefault() {
        getSelectedPane().flush();
        model.restoreDefaults();
        createSelectedPane(model.getSelectedItem());
    }
    
    private void delete() {
        // model.remove takes no argument, so it acts on the model's current selection, which is
        // the profile named in the prompt.
        Profile profile = model.getSelectedItem();
        
        // Do not remove profile if user cancels
        if (confirmDelete(profile.getName())) {
            model.remove();
        }
    }
    
    /**
     * Steps are: pick a file, remember its directory, read the profile name stored in it, prompt
     * for a name, confirm any overwrite, then import. Cancelling or failing at any step returns
     * without changing the model.
     */
    private void importAs() {
        LOG.trace("importing profile");
        URL directory = getDefaultImportExportDirectory();
        
        URLChooser chooser = DialogUtil.newURLChooser(directory);
        URLFilter filter =
            new DefaultURLFilter(ProfileBundle.get("chooser.filter.xml.label"),
                                 ".xml");
        chooser.clearChooseableURLFilters();
        chooser.addChooseableURLFilter(filter);
        chooser.addChooseableURLFilter(
            new DefaultURLFilter(ProfileBundle.get("chooser.filter.all.label")));
        
        chooser.setURLFilter(filter);
        chooser.setSelectionMode(0);
        chooser.setSelectionScope(0);
        
        int response = chooser.showOpenDialog(component,
                                              ProfileBundle.get("import.dialog.title"));
        // Any chooser response other than 0 ends the import with no change.
        if (response != 0) { return; }
        
        URL url = chooser.getSelectedURL();
        // The directory is remembered as soon as a file is chosen, even if reading or importing it
        // later fails.
        Cache.put(IMPORT_EXPORT_DIRECTORY_KEY, URLFileSystem.getParent(url));
        
        final String oldName;
        try {
            // A file whose name cannot be read is reported and the import stops before any prompt.
            oldName = DefaultProfile.readName(url);
        } catch (IOException e) {
            MessageDialog dialog = new MessageDialog(MessageDialog.ERROR);
            dialog.setTitle(ProfileBundle.get("importas.ioexception.title"));
            dialog.setContent(
                ProfileBundle.format("importas.ioexception.message",
                                     URLFileSystem.getPlatformPathName(url),
                                     e));
            dialog.setException(e);
            dialog.show();
            return;
        }
        
        String name = promptForNewName(oldName,
                                       "importas.dialog.title",
                                       "importas.dialog.name.label",
                                       "importas.dialog.ok.label",
                                       IMPORTAS_DIALOG_HELP_TOPIC);
        if (name == null) { return; }
        
        // Unlike saveAs, the check here has no same-name exception, so any existing profile that
        // is not new needs confirmation.
        Profile overwrittenProfile = model.getProfile(name);
        if (overwrittenProfile != null) {
            if (!model.isNew(overwrittenProfile)) {
                if (!confirmOverwrite(name, overwrittenProfile.getName())) {
                    return;
                }
            }
        }
        
        try {
            model.importAs(url, name, overwrittenProfile);
        } catch (IOException e) {
            MessageDialog dialog = new MessageDialog(MessageDialog.ERROR);
            dialog.setTitle(ProfileBundle.get("importas.ioexception.title"));
            dialog.setContent(
                ProfileBundle.format("importas.ioexception.message",
                                     URLFileSystem.getPlatformPathName(url),
                                     e));
            dialog.setException(e);
            dialog.show();
        }
    }
    
    private void export() {
        Profile profile = model.getSelectedItem();
        LOG.trace("exporting profile {0}", profile);
        // With nothing selected, the export does nothing.
        if (profile == null) { return; }
        
        URL directory = getDefaultImportExportDirectory();
        // The suggested file is the sanitized profile name placed in the last used directory.
        String name = ProfileRepository.sanitizeFileName(profile.getName());
        URL url = URLFactory.newURL(directory, name);
        
        URLChooser chooser = DialogUtil.newURLChooser(url);
        URLFilter filter =
            new DefaultURLFilter(ProfileBundle.get("chooser.filter.xml.label"),
                                 ".xml");
        chooser.clearChooseableURLFilters();
        chooser.addChooseableURLFilter(filter);
        chooser.addChooseableURLFilter(
            new DefaultURLFilter(ProfileBundle.get("chooser.filter.all.label")));
        
        chooser.setURLFilter(filter);
        chooser.setSelectionMode(0);
        chooser.setSelectionScope(0);
        
        int response = chooser.showSaveDialog(component,
                                              ProfileBundle.get("export.dialog.title"));
        if (response != 0) { return; }
        
        url = chooser.getSelectedURL();
        // A name typed without a suffix gets ".xml" appended, so "report" becomes "report.xml"; a
        // name with any suffix is kept as typed.
        if ("".equals(URLFileSystem.getSuffix(url))) {
            url = URLFileSystem.convertSuffix(url, "", ".xml");
        }
        Cache.put(IMPORT_EXPORT_DIRECTORY_KEY, URLFileSystem.getParent(url));
        
        try {
            // An export failure is reported with the sanitized name and the chosen path; the model
            // stays unchanged.
            model.exportAs(url, profile.getName());
        } catch (IOException e) {
            MessageDialog dialog = new MessageDialog(MessageDialog.ERROR);
            dialog.setTitle(ProfileBundle.get("export.ioexception.title"));
            dialog.setContent(
                ProfileBundle.format("export.ioexception.message",
                                     name,
                                     URLFileSystem.getPlatformPathName(url),
                                     e));
            dialog.setException(e);
            dialog.show();
        }
    }
    
    /**
     * Returns the cached directory while it still exists and otherwise falls back to the user's
     * home directory, for example after the last directory was deleted.
     */
    private URL getDefaultImportExportDirectory() {
        URL directory = (URL)Cache.get(IMPORT_EXPORT_DIRECTORY_KEY);
        if (directory == null || !URLFileSystem.exists(directory)) {
            directory = URLFactory.newDirURL(System.getProperty("user.home"));
        }
        return directory;
    }
    
    /**
     * Shows each profile in the list by its name, in italic while the model reports unsaved
     * changes for it.
     */
    private static class ProfileRenderer extends DefaultListCellRenderer {
        private final Font unmodifiedFont;
        private final Font modifiedFont;
        
        public ProfileRenderer(Font unmodifiedFont, Font modifiedFont) {
            this.unmodifiedFont = unmodifiedFont;
            this.modifiedFont = modifiedFont;
        }
        
        public Component getListCellRendererComponent(JList list, Object value,
                                                      int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus) {
            // Casts the list's model to ProfileModel, so this renderer only works in a list backed
            // by a ProfileModel such as the selector.
            ProfileModel model = (ProfileModel)list.getModel();
            boolean modified = false;
            
            // Values that are not profiles are rendered as given, in the normal font.
            if (value instanceof Profile) {
                Profile profile = (Profile)value;
                value = profile.getName();
                modified = model.isModified(profile);
            }
            Component component =
                    super.getListCellRendererComponent(list, value,
                                                       index, isSelected,
                                                       cellHasFocus);
            // The font is set after the superclass call, which would otherwise replace it with the
            // list's font.
            component.setFont(modified ? modifiedFont : unmodifiedFont);
            return component;
        }
    }
    
    /**
     * Keeps a button enabled only while the document's trimmed text is non-empty. It registers
     * itself and evaluates once in the constructor, so a prompt opened on a blank or
     * whitespace-only name starts with OK disabled.
     */
    private static class SaveAsListener implements DocumentListener {
        private final Document document;
        private final JButton button;
        
        public SaveAsListener(Document document, JButton ok) {
            this.document = document;
            this.button = ok;
            document.addDocumentListener(this);
            update();
        }
        
        public void changedUpdate(DocumentEvent event) {
            update();
        }
        
        public void insertUpdate(DocumentEvent event) {
            update();
        }
        
        public void removeUpdate(DocumentEvent event) {
            update();
        }
        
        private void update() {
            final String text;
            try {
                // Reading the whole document from offset 0 to its length stays in range, so a
                // BadLocationException is treated as an unexpected error.
                text = document.getText(0, document.getLength()).trim();
            } catch (BadLocationException e) {
                throw new UnexpectedExceptionError(e);
            }
            button.setEnabled(!text.isEmpty());
        }
    }
}
