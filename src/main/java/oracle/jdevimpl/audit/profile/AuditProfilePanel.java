package oracle.jdevimpl.audit.profile;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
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
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.OverlayLayout;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.ApplyListener;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.resource.IdeArb;
import oracle.javatools.util.FormatBundle;
import oracle.javatools.util.Log;
import oracle.javatools.util.UnexpectedExceptionError;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.ProfileRepository;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.core.DefaultProfile;
import oracle.jdevimpl.audit.log.ProfileExportDialog;
import oracle.jdevimpl.audit.swing.ComboBoxLabel;
import oracle.jdevimpl.audit.swing.DelegatingLayout;
import oracle.jdevimpl.audit.swing.DialogFactory;
import oracle.jdevimpl.audit.swing.MessageDialog;
import oracle.jdevimpl.audit.util.Cache;

/**
 * Panel for selecting and managing audit profiles.
 */
public class AuditProfilePanel
  implements ActionListener,
             ApplyListener,
             ChangeListener,
             ListDataListener,
             Traversable {
  // UI control.
  private boolean allowsManagement = true;
  private JComponent component;
  private JButton saveButton;
  private JButton deleteButton;
  private JButton exportButton;
  private JButton importButton;
  private JButton resetButton;
  private JButton prettyPrintProfileButton;
  private JCheckBox sealCheckBox;
  private JTabbedPane tabbedPane;
  /**
   * One slot per tab, in tab order; each slot stays null until that tab is first shown, so
   * subpanels are built lazily.
   */
  private AuditProfileSubpanel[] subpanels =
    new AuditProfileSubpanel[4];
  /**
   * Collects every mnemonic used by this panel, so subpanels can avoid them; it must be complete
   * before the first subpanel is built.
   */
  private StringBuffer reservedMnemonics = new StringBuffer();
  private int subpanelWidth;

  // Models.
  private ProfileModel model;

  // Persistent state.
  private static final String IMPORT_EXPORT_DIRECTORY_KEY =
    "audit.profile.importexport.directory";

  /**
   * These are static, so the last profile, tab and tab selection state carry over to every panel
   * instance in this JVM.
   */
  private static String lastSelectedProfile;
  private static int lastSelectedSubpanel;
  private static Object lastSelectedSubpanelState;
  private static final Log LOG = new Log("profilepanel");
  private static final FormatBundle BUNDLE = new FormatBundle(AuditBundle.class);
  /**
   * Index i here is the partition for tab i; the tab order in createComponent must match this
   * array.
   */
  private static ProfileTreeModel.BeanSelector[] PARTITIONS = new ProfileTreeModel.BeanSelector[] {
        ProfileTreeModel.BeanSelector.RULE,
        ProfileTreeModel.BeanSelector.ASSIST,
        ProfileTreeModel.BeanSelector.METRIC,
        ProfileTreeModel.BeanSelector.SUPPRESSION_SCHEME
      };

  /**
   * Creates a new AuditProfilePanel.
   */
  public AuditProfilePanel() {
    super();
  }

  /**
   * Creates a new AuditProfilePanel with the specified model.
   * @param model the profile model.
   */
  public AuditProfilePanel(ProfileModel model) {
    this.model = model;
  }

  /**
   * Reports whether profile management - including import, export,
   * save, delete and selection - is included in the panel. This property
   * controls whether the panel is used essentially in "manage" mode to
   * manipulate multiple profiles or in "show" mode to select one profile
   * from a known collection.
   */
  public boolean isAllowsManagement() {
    return allowsManagement;
  }

  /**
   * Sets whether profile management - including import/export, save,
   * delete and selection - is included in the panel. This property
   * controls whether the panel is used essentially in "manage" mode to
   * manipulate multiple profiles or in "show" mode to select one profile
   * from a known collection. This property must be set prior to the
   * component being realized.
   * @param allowsManagement new management policy.
   */
  public void setAllowsManagement(boolean allowsManagement) {
    // The management flag decides which controls createComponent builds, so it can't change once
    // the component exists.
    if (component != null) {
      throw new IllegalStateException("component != null");
    }

    this.allowsManagement = allowsManagement;
  }

  /**
   * Displays a selection dialog.
   * @param parent the parent of the dialog.
   * @return the selected profile or <code>null</code> if cancelled.
   */
  public Profile show(Component parent) {
    // This must run before getComponent, because setAllowsManagement throws once the component has
    // been built.
    setAllowsManagement(false);

    final JComponent component = (JComponent)getComponent();
    final DialogFactory dialog = new DialogFactory();
    dialog.setTitle(BUNDLE.get("profile.audit.title"));
    dialog.setContent(component);
    dialog.setHelpTopic(BUNDLE.get("profile.audit.help"));
    dialog.setInitialFocus(getSelectedSubpanel(null).getFocusComponent());

    final JButton okButton =
      dialog.addOkAction(
        new ActionListener() {
          public void actionPerformed(final ActionEvent event) {
            // The dialog closes only when the subpanel accepts its pending edits; otherwise it
            // stays open so they can be corrected.
            if (getSelectedSubpanel(null).flush()) {
              dialog.hide();
            }
          }
        });
    dialog.addCancelButton(null);
    dialog.setDefaultButton(okButton);

    final JButton command = dialog.show(parent);
    Profile profile = null;

    // Comparing by identity works because dialog.show returns the button that closed the dialog.
    if (okButton == command) {
      apply();
      profile = model.getSelectedItem();
    }
    else {
      cancel();
    }

    return profile;
  }

  /**
   * Displays a selection dialog.
   * @return the selected profile or <code>null</code> if cancelled.
   */
  public Profile show() {
    return show(null);
  }

  /**
   * Returns the currently selected subpanel. This method may cause a collection
   * for the currently selected profile to be loaded.
   * @param profile the profile to load during initialization.
   * @return the selected subpanel. never null.
   */
  private AuditProfileSubpanel getSelectedSubpanel(final Profile profile) {
    // This needs tabbedPane, so createComponent must have run first. The index is also used for
    // subpanels and PARTITIONS, so it must be in 0..3.
    final int index = tabbedPane.getSelectedIndex();
    AuditProfileSubpanel subpanel = subpanels[index];

    if (subpanel == null) {
      subpanel =
        new AuditProfileSubpanel(
          model, PARTITIONS[index], reservedMnemonics.toString(), subpanelWidth);
      subpanels[index] = subpanel;

      // A profile is set only when the caller passes one; a null argument leaves the current
      // profile in place.
      if (profile != null) {
        subpanel.setProfile(profile);
      }

      final JPanel panel = (JPanel)tabbedPane.getSelectedComponent();
      // The subpanel's component goes into the tab's placeholder panel, which was created empty in
      // createComponent.
      panel.add(subpanel.getComponent());
    }
    else if (profile != null) {
      subpanel.setProfile(profile);
    }

    return subpanel;
  }

  /**
   * Handles an entry event. Finds or creates the profile model.
   * @param context the context.
   */
  public void onEntry(TraversableContext context) {
    // A model passed to the constructor is kept. Otherwise the model is shared through the
    // context, so every page in the same traversal works on one model.
    if (model == null) {
      model = (ProfileModel)context.find(ProfileModel.class.getName());

      if (model == null) {
        model = new ProfileModel(ProfileRepository.getRepository());
        context.put(ProfileModel.class.getName(), model);
      }
    }

    LOG.trace("handling traversable context entry, last profile {0}", lastSelectedProfile);
  }

  /**
   * Handles an exit event.
   * @param context context the context.
   * @throws TraversalException if the event should be consumed.
   */
  public void onExit(TraversableContext context) throws TraversalException {
    LOG.trace("handling traversable context exit");

    // Throwing here keeps the user on the page while the subpanel holds edits it can't accept.
    if (!getSelectedSubpanel(null).flush()) {
      throw new TraversalException(null);
    }
  }

  /**
   * Handles an apply event. Saves the last selected profile.
   * @param event the apply event.
   */
  public void apply(ApplyEvent event) {
    // The selection is saved first, while the listener and selection are still in place, before
    // apply() writes the model.
    saveSelection();
    LOG.trace("handling apply event");
    apply();
  }

  /**
   * Handles a cancel event.
   * @param event the cancel event.
   */
  public void cancel(ApplyEvent event) {
    LOG.trace("handling cancel event");
    cancel();
  }

  /**
   * Returns the transition to make on page exit. Uses the default behavior.
   * @return null
   */
  public Object getExitTransition() {
    LOG.trace("handling exit transition");
    return null;
  }

  /**
   * Applies changes: flushes the selected subpanel and applies the model.
   */
  private void apply() {
    LOG.trace("applying changes");
    // The flush result is ignored here, unlike in show and onExit, so apply goes ahead even if the
    // subpanel rejects its edits.
    getSelectedSubpanel(null).flush();
    // The listener is removed first so that applying or cancelling the model doesn't call back
    // into this panel; after this the panel no longer follows model changes.
    model.removeListDataListener(this);

    try {
      model.apply();
    }
    catch (IOException e) {
      MessageDialog dialog = new MessageDialog(MessageDialog.ERROR);
      dialog.setTitle(BUNDLE.get("profile.apply.ioexception.title"));

      Profile profile = model.getSelectedItem();

      dialog.setContent(
        BUNDLE.get(
          "profile.apply.ioexception.message",
          new Object[] {
          profile.getName(), URLFileSystem.getPlatformPathName(profile.getURL()),
          e
        }));

      dialog.setException(e);
      dialog.show();
    }
  }

  /**
   * Cancels any changes.
   */
  private void cancel() {
    LOG.trace("cancelling changes");
    model.removeListDataListener(this);
    model.cancel();
  }

  /**
   * Creates the content component.
   * @return the content component.
   */
  protected Component createComponent() {
    int idx;
    // Profile selector.
    JPanel buttons = new JPanel(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();

    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.fill = GridBagConstraints.VERTICAL;

    JLabel label = new JLabel(BUNDLE.get("profile.selector.label"));
    // Each mnemonic is the first character of its bundle entry, so an empty entry throws
    // StringIndexOutOfBoundsException.
    char selectorMnemonic = BUNDLE.get("profile.selector.mnemonic").charAt(0);
    // Mnemonics are reserved even for controls that aren't built in view mode, so subpanels never
    // take them.
    reservedMnemonics.append(selectorMnemonic);

    buttons.add(label, constraints);

    JComponent selector;

    if (isAllowsManagement()) {
      // Combo box for editing.
      JComboBox comboBox = new JComboBox(model);
      comboBox.setRenderer(new ProfileRenderer());
      // The prototype value sets the selector width to about 32 digits, and it is measured without
      // asking the renderer about every profile.
      comboBox.setPrototypeDisplayValue("01234567890123456789012345678901");
      selector = comboBox;

      label.setDisplayedMnemonic(selectorMnemonic);
    }
    else {
      // Combo box for viewing.
      ComboBoxLabel comboBoxLabel = new ComboBoxLabel(model);
      comboBoxLabel.setFocusable(true);
      comboBoxLabel.setRenderer(new ProfileRenderer());
      comboBoxLabel.setPrototypeDisplayValue("01234567890123456789012345678901");
      selector = comboBoxLabel;
    }

    label.setLabelFor(selector);

    constraints.gridx = 1;
    constraints.gridwidth = 2;
    constraints.insets.left = 12;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.weightx = 1.0;

    buttons.add(selector, constraints);

    constraints.fill = GridBagConstraints.VERTICAL;
    constraints.weightx = 0.0;
    constraints.gridwidth = 1;

    saveButton = new JButton(BUNDLE.get("profile.saveas.label"));
    char saveMnemonic = BUNDLE.get("profile.saveas.mnemonic").charAt(0);
    reservedMnemonics.append(saveMnemonic);
    saveButton.setMnemonic(saveMnemonic);

    constraints.gridx = 3;
    constraints.anchor = GridBagConstraints.EAST;
    buttons.add(saveButton, constraints);

    // Reserved in both modes; only the management branch below creates the buttons that use them.
    char deleteMnemonic = BUNDLE.get("profile.delete.mnemonic").charAt(0);
    reservedMnemonics.append(deleteMnemonic);

    char resetMnemonic = BUNDLE.get("profile.reset.mnemonic").charAt(0);
    reservedMnemonics.append(resetMnemonic);

    char importMnemonic = BUNDLE.get("profile.import.mnemonic").charAt(0);
    reservedMnemonics.append(importMnemonic);

    char exportMnemonic = BUNDLE.get("profile.export.mnemonic").charAt(0);
    reservedMnemonics.append(exportMnemonic);

    char prettyPrintMnemonic = BUNDLE.get("profile.pretty.print.mnemonic").charAt(0);
    reservedMnemonics.append(prettyPrintMnemonic);

    if (isAllowsManagement()) {
      deleteButton = new JButton(BUNDLE.get("profile.delete.label"));
      deleteButton.setMnemonic(deleteMnemonic);

      constraints.gridx = 4;
      constraints.insets.left = 10;

      buttons.add(deleteButton, constraints);

      resetButton = new JButton(BUNDLE.get("profile.reset.label"));
      resetButton.setMnemonic(resetMnemonic);

      constraints.gridy = 1;
      constraints.gridx = 2;
      constraints.insets.left = 12;
      constraints.insets.top = 10;
      constraints.weightx = 1.0;

      buttons.add(
        resetButton,
        constraints);

      constraints.weightx = 0.0;

      // The copy lets the pretty print button use other gridx and gridwidth values without
      // changing the constraints the following buttons depend on.
      GridBagConstraints copyCon = (GridBagConstraints)constraints.clone();

      prettyPrintProfileButton = new JButton(BUNDLE.get("profile.pretty.print.label"));
      prettyPrintProfileButton.setMnemonic(prettyPrintMnemonic);

      copyCon.gridx = 0;
      copyCon.gridwidth = 2;

      buttons.add(prettyPrintProfileButton, copyCon);
      constraints.anchor = GridBagConstraints.CENTER;

      importButton = new JButton(BUNDLE.get("profile.import.label"));
      importButton.setMnemonic(importMnemonic);

      constraints.gridx = 3;
      constraints.insets.left = 10;

      buttons.add(
        importButton,
        constraints);

      exportButton = new JButton(BUNDLE.get("profile.export.label"));
      exportButton.setMnemonic(exportMnemonic);

      constraints.gridx = 4;

      buttons.add(
        exportButton,
        constraints);

      // All management buttons share one size, the largest preferred size of them. Height also
      // covers the label, selector and reset button, so row 0 lines up.
      Dimension buttonSize = saveButton.getPreferredSize();

      // Normalize buttons to consistent size. 
      buttonSize.height = Math.max(buttonSize.height, label.getPreferredSize().height);
      buttonSize.height = Math.max(buttonSize.height, selector.getPreferredSize().height);
      buttonSize.height = Math.max(buttonSize.height, resetButton.getPreferredSize().height);
      maximize(buttonSize, deleteButton.getPreferredSize());
      maximize(buttonSize, importButton.getPreferredSize());
      maximize(buttonSize, exportButton.getPreferredSize());
      maximize(buttonSize, prettyPrintProfileButton.getPreferredSize());
      saveButton.setPreferredSize(buttonSize);
      deleteButton.setPreferredSize(buttonSize);
      importButton.setPreferredSize(buttonSize);
      exportButton.setPreferredSize(buttonSize);
      prettyPrintProfileButton.setPreferredSize(buttonSize);
      saveButton.setMinimumSize(buttonSize);
      deleteButton.setMinimumSize(buttonSize);
      importButton.setMinimumSize(buttonSize);
      exportButton.setMinimumSize(buttonSize);
      prettyPrintProfileButton.setMinimumSize(buttonSize);
      saveButton.setMaximumSize(buttonSize);
      deleteButton.setMaximumSize(buttonSize);
      importButton.setMaximumSize(buttonSize);
      exportButton.setMaximumSize(buttonSize);
      prettyPrintProfileButton.setMaximumSize(buttonSize);
    }

    // Spacer.
    constraints.gridy++;
    constraints.gridx = 0;
    constraints.insets.top = 0;

    Component spacer = Box.createVerticalStrut(15);
    buttons.add(spacer, constraints);

    // Tabs.
    subpanelWidth = 3 * selector.getPreferredSize().width;
    tabbedPane = new JTabbedPane();

    tabbedPane.addTab(
      BUNDLE.get("profile.rules.label"),
      new JPanel(new DelegatingLayout()));

    char rulesMnemonic = BUNDLE.get("profile.rules.mnemonic").charAt(0);
    reservedMnemonics.append(rulesMnemonic);
    // Tab indices 0..3 must match PARTITIONS and the length of subpanels.
    tabbedPane.setMnemonicAt(0, rulesMnemonic);

    tabbedPane.addTab(
      BUNDLE.get("profile.assists.label"),
      new JPanel(new DelegatingLayout()));

    char assistsMnemonic = BUNDLE.get("profile.assists.mnemonic").charAt(0);
    reservedMnemonics.append(assistsMnemonic);
    tabbedPane.setMnemonicAt(1, assistsMnemonic);

    tabbedPane.addTab(
      BUNDLE.get("profile.metrics.label"),
      new JPanel(new DelegatingLayout()));

    char metricsMnemonic = BUNDLE.get("profile.metrics.mnemonic").charAt(0);
    reservedMnemonics.append(metricsMnemonic);
    tabbedPane.setMnemonicAt(2, metricsMnemonic);

    tabbedPane.addTab(
      BUNDLE.get("profile.suppression-scheme.label"),
      new JPanel(new DelegatingLayout()));

    char suppressionSchemeMnemonic = BUNDLE.get("profile.suppression-scheme.mnemonic").charAt(0);
    reservedMnemonics.append(suppressionSchemeMnemonic);
    tabbedPane.setMnemonicAt(3, suppressionSchemeMnemonic);

    tabbedPane.addChangeListener(this);

    // Reserve the mnemonic of IDE resource 421, if it has one.
    idx = StringUtils.getMnemonicIndex(IdeArb.getString(421));
    if(idx != -1){
      reservedMnemonics.append(IdeArb.getString(421).charAt(idx+1));
      }


    // Seal checkbox.
    JComponent tabbedPaneComponent;

    if (isAllowsManagement()) {
      sealCheckBox = new JCheckBox(BUNDLE.get("profile.seal.label"));

      char sealMnemonic = BUNDLE.get("profile.seal.mnemonic").charAt(0);
      sealCheckBox.setMnemonic(sealMnemonic);
      reservedMnemonics.append(sealMnemonic);
      sealCheckBox.setToolTipText(BUNDLE.get("profile.seal.tip"));
      sealCheckBox.setMargin(new Insets(0, 0, 1, 2));

      // OverlayLayout puts the seal checkbox over the tab strip's top right corner; the alignments
      // of 0 and 1 pin both to that corner.
      tabbedPaneComponent = new JPanel();
      tabbedPaneComponent.setLayout(new OverlayLayout(tabbedPaneComponent));
      sealCheckBox.setAlignmentY(0.0F);
      sealCheckBox.setAlignmentX(1.0F);
      tabbedPane.setAlignmentY(0.0F);
      tabbedPane.setAlignmentX(1.0F);
      tabbedPaneComponent.add(sealCheckBox);
      tabbedPaneComponent.add(tabbedPane);
    }
    else
      tabbedPaneComponent = tabbedPane;

    // Create component.
    JPanel component = new JPanel(new BorderLayout());
    component.add(buttons, BorderLayout.NORTH);
    component.add(tabbedPaneComponent, BorderLayout.CENTER);
    // resetComponents uses the buttons built above and the model, so it must run after both exist.
    resetComponents();
    // Register listeners.
    saveButton.addActionListener(this);

    if (isAllowsManagement()) {
      deleteButton.addActionListener(this);
      resetButton.addActionListener(this);
      importButton.addActionListener(this);
      exportButton.addActionListener(this);
      prettyPrintProfileButton.addActionListener(this);
      sealCheckBox.addActionListener(this);
    }

    // The listener is added before restoreSelection, so the selection changes it makes reach
    // contentsChanged and load the right subpanel.
    model.addListDataListener(this);
    restoreSelection();

    return component;
  }

  /**
   * Grows size to cover otherSize in both dimensions.
   * @param size the size to grow.
   * @param otherSize the size to cover.
   */
  private void maximize(final Dimension size, final Dimension otherSize) {
    size.height = Math.max(size.height, otherSize.height);
    size.width = Math.max(size.width, otherSize.width);
  }

  /**
   * Synchronizes the state of buttons. Default profiles can't be deleted. Last
   * profile can't be deleted.
   */
  private void resetComponents() {
    Profile profile = model.getSelectedItem();

    if (isAllowsManagement()) {
      // A profile with an id is treated as a default profile: it can be reset but not deleted.
      boolean isDefault = ((profile != null) && (profile.getId() != null));
      LOG.trace("resetting buttons on profile {1}, default {0}", isDefault, profile);

      // Delete is off for default profiles and when only one profile is left, so the model never
      // becomes empty.
      deleteButton.setEnabled(
        (profile != null) && !isDefault && (model.getSize() > 1));

      exportButton.setEnabled(profile != null);

      resetButton.setEnabled(isDefault);

      prettyPrintProfileButton.setEnabled(profile != null);

      sealCheckBox.setEnabled(profile != null);
      sealCheckBox.setSelected((profile != null) && model.isSealed());
    }
  }

  /**
   * Returns the content component.
   * @return the content component.
   */
  public Component getComponent() {
    if (component == null) {
      component = (JComponent)createComponent();
    }

    return component;
  }

  public String getHelpID() {
    return BUNDLE.get("preferences.audit.profiles.help");
  }

  /**
   * Handles an list data add event.
   * @param event the event.
   */
  public void intervalAdded(ListDataEvent event) {
    resetComponents();
  }

  /**
   * Handles a list data remove event.
   * @param event the event.
   */
  public void intervalRemoved(ListDataEvent event) {
    resetComponents();
  }

  /**
   * Handles a list data update event.
   * @param event the event.
   */
  public void contentsChanged(ListDataEvent event) {
    Profile profile = model.getSelectedItem();

    // An index of -1 marks a selection change (the usual JComboBox model convention), not an
    // element change, so the profile is loaded into the visible subpanel.
    if ((event.getIndex0() == -1) || (event.getIndex1() == -1)) {
      LOG.trace("selected profile changed to {0}", profile);

      if (profile != null) {
        getSelectedSubpanel(profile);
      }
      resetComponents();
    }
    resetComponents();
  }

  /**
   * Handles a tab selection change.
   * @param event the event.
   */
  public void stateChanged(ChangeEvent event) {
    Profile profile = model.getSelectedItem();

    if (event.getSource() instanceof JTabbedPane) {
      LOG.trace("tab changed {0}", event);

      // The newly shown tab may be built here for the first time and is given the current profile.
      getSelectedSubpanel(profile);
    }
    resetComponents();
  }

  /**
   * Handles an action.
   * @param event the event.
   */
  public void actionPerformed(ActionEvent event) {
    Object source = event.getSource();

    if (source == saveButton) {
      saveAs();
    }
    else if (source == deleteButton) {
      delete();
    }
    else if (source == resetButton) {
      restoreDefault();
    }
    else if (source == importButton) {
      importAs();
    }
    else if (source == exportButton) {
      export();
    }
    else if (source == prettyPrintProfileButton) {
      prettyPrintProfile();
    }
    else if (source == sealCheckBox) {
      model.setSealed(sealCheckBox.isSelected());
    }
    else {
      Log.error("unexpected action source in event {0}", event);
    }
  }

  /**
   * Runs the save as dialog.
   */
  private void saveAs() {
    Profile profile = model.getSelectedItem();
    String name = promptForNewName(profile.getName(), "profile.saveas");

    if (name == null) {
      return; // cancel
    }

    Profile overwrittenProfile = model.getProfile(name);

    // No confirmation is asked when the name matches the current profile exactly, or when the
    // profile with that name is still new.
    if ((overwrittenProfile != null) && !model.isNew(overwrittenProfile) &&
           !name.equals(profile.getName())) {
      if (!confirmOverwrite(name, overwrittenProfile.getName())) {
        return;
      }
    }

    try {
      model.saveAs(name, overwrittenProfile);
    }
    catch (IOException e) {
      MessageDialog dialog = new MessageDialog(MessageDialog.ERROR);
      dialog.setTitle(BUNDLE.get("profile.saveas.ioexception.title"));

      dialog.setContent(
        BUNDLE.get(
          "profile.saveas.ioexception.message",
          new Object[] {
        name, URLFileSystem.getPlatformPathName(profile.getURL()), e
      }));

      dialog.setException(e);
      dialog.show();
    }
  }

  private boolean confirmOverwrite(
    final String name,
    final String overwrittenName) {
    MessageDialog confirmDialog = new MessageDialog(MessageDialog.WARNING);
    confirmDialog.setTitle(BUNDLE.get("profile.saveas.confirm.dialog.title"));

    String message;

    // Different names from the same lookup mean they differ only in case, which gets a separate
    // message.
    if (name.equals(overwrittenName)) {
      message =
        BUNDLE.get(
          "profile.saveas.confirm.dialog.message",
          new Object[] { name });
    }
    else {
      message =
        BUNDLE.get(
          "profile.saveas.case.confirm.dialog.message", new Object[] {
        overwrittenName, name
      });
    }

    confirmDialog.setContent(message);

    String okLabel = BUNDLE.get("profile.saveas.confirm.dialog.ok.label");
    String cancelLabel =
      BUNDLE.get("profile.saveas.confirm.dialog.cancel.label");
    confirmDialog.setCommands(okLabel, cancelLabel);

    // Identity comparison works because show returns the label object that was passed to
    // setCommands.
    return (confirmDialog.show(null) == okLabel);
  }

  /**
   * Prompts for a profile name. Strips leading and trailing whitespace.
   * @param oldName the pre-loaded name.
   * @param prefix the bundle prefix.
   * @return the new name or <code>null</code> if cancelled.
   */
  private String promptForNewName(
    final String oldName,
    final String prefix) {
    JTextField nameField = new JTextField(oldName, 32);
    nameField.selectAll();

    JLabel label = new JLabel(BUNDLE.get(prefix + ".dialog.name.label"));
    label.setDisplayedMnemonic(
      BUNDLE.get(prefix + ".dialog.name.mnemonic").charAt(0));
    label.setLabelFor(nameField);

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
    dialog.setTitle(BUNDLE.get(prefix + ".dialog.title"));
    dialog.setContent(content);
    dialog.setResizable(false);

    JButton okButton =
      dialog.addOkButton(new JButton(BUNDLE.get(prefix + ".dialog.ok.label")));

    dialog.setDefaultButton(okButton);
    dialog.addCancelButton(null);

    // The listener registers itself on the document, so it needs no reference; OK stays off while
    // the trimmed name is empty.
    new SaveAsListener(nameField.getDocument(), okButton);

    dialog.setHelpTopic(BUNDLE.get(prefix + ".dialog.help"));

    JButton button = dialog.show(component);
    String name;

    if (button == okButton) {
      // Trimming keeps leading and trailing spaces out of names; a name of only spaces can't get
      // here because OK is then off.
      name = nameField.getText().trim();
    }
    else {
      name = null; // cancel
    }

    return name;
  }

  /**
   * Deletes the selected profile.
   */
  private void delete() {
    model.remove();
  }

  /**
   * Restores default settings to the selected profile.
   */
  private void restoreDefault() {
    model.restoreDefaults();
  }

  /**
   * Imports a profile. Prompts for a file, overwritting at the user's option.
   */
  private void importAs() {
    LOG.trace("importing profile");

    URL directory = getDefaultImportExportDirectory();
    URLChooser chooser = DialogUtil.newURLChooser(directory);
    URLFilter filter =
      new DefaultURLFilter(
        BUNDLE.get("results.export.chooser.filter.xml.label"), ".xml");

    chooser.clearChooseableURLFilters();
    chooser.addChooseableURLFilter(filter);
    chooser.addChooseableURLFilter(
      new DefaultURLFilter(
        BUNDLE.get("results.export.chooser.filter.all.label")));
    chooser.setURLFilter(filter);
    chooser.setSelectionMode(0);
    chooser.setSelectionScope(0);

    int response =
      chooser.showOpenDialog(
        getComponent(), BUNDLE.get("profile.import.dialog.title"));

    // 0 is the approve response.
    if (response != 0) {
      return;
    }

    URL url = chooser.getSelectedURL();
    // The folder is remembered before the file is read, so it is kept even when reading fails.
    Cache.put(IMPORT_EXPORT_DIRECTORY_KEY, URLFileSystem.getParent(url));

    String oldName;

    try {
      // The file is read once here only to get its name for the prompt; failing to read it ends
      // the import.
      oldName = new DefaultProfile(url).getName();
    }
    catch (IOException e) {
      MessageDialog dialog = new MessageDialog(MessageDialog.ERROR);
      dialog.setTitle(BUNDLE.get("profile.importas.ioexception.title"));

      dialog.setContent(
        BUNDLE.get(
          "profile.importas.ioexception.message",
          new Object[] { URLFileSystem.getPlatformPathName(url), e }));

      dialog.setException(e);
      dialog.show();

      return;
    }

    String name = promptForNewName(oldName, "profile.importas");

    if (name == null) {
      return; // cancel
    }

    Profile overwrittenProfile = model.getProfile(name);

    if ((overwrittenProfile != null) && !model.isNew(overwrittenProfile)) {
      if (!confirmOverwrite(name, overwrittenProfile.getName())) {
        return;
      }
    }

    try {
      model.importAs(url, name, overwrittenProfile);
    }
    catch (IOException e) {
      MessageDialog dialog = new MessageDialog(MessageDialog.ERROR);
      dialog.setTitle(BUNDLE.get("profile.importas.ioexception.title"));

      dialog.setContent(
        BUNDLE.get(
          "profile.importas.ioexception.message",
          new Object[] { URLFileSystem.getPlatformPathName(url), e }));

      dialog.setException(e);
      dialog.show();
    }
  }

  /**
   * Exports the selected profile. Prompts for file.
   */
  private void export() {
    Profile profile = model.getSelectedItem();
    LOG.trace("exporting profile {0}", profile);

    if (profile == null) {
      return;
    }

    URL directory = getDefaultImportExportDirectory();

    // Preselect best guess for name.
    String name = ProfileRepository.sanitizeFileName(profile.getName());
    URL url = URLFactory.newURL(directory, name);

    URLChooser chooser = DialogUtil.newURLChooser(url);
    URLFilter filter =
      new DefaultURLFilter(
        BUNDLE.get("results.export.chooser.filter.xml.label"), ".xml");

    chooser.clearChooseableURLFilters();
    chooser.addChooseableURLFilter(filter);
    chooser.addChooseableURLFilter(
      new DefaultURLFilter(
        BUNDLE.get("results.export.chooser.filter.all.label")));
    chooser.setURLFilter(filter);
    chooser.setSelectionMode(0);
    chooser.setSelectionScope(0);

    int response =
      chooser.showSaveDialog(
        getComponent(), BUNDLE.get("profile.export.dialog.title"));

    // 0 is the approve response.
    if (response == 0) {
      url = chooser.getSelectedURL();

      // A file chosen without a suffix gets ".xml", to match the default filter.
      if ("".equals(URLFileSystem.getSuffix(url))) {
        url = URLFileSystem.convertSuffix(url, "", ".xml");
      }

      Cache.put(IMPORT_EXPORT_DIRECTORY_KEY, URLFileSystem.getParent(url));

      try {
        model.exportAs(url, profile.getName());
      }
      catch (IOException e) {
        MessageDialog dialog = new MessageDialog(MessageDialog.ERROR);
        dialog.setTitle(BUNDLE.get("profile.export.ioexception.title"));

        dialog.setContent(
          BUNDLE.get(
            "profile.export.ioexception.message",
            new Object[] { name, URLFileSystem.getPlatformPathName(url), e }));

        dialog.setException(e);
        dialog.show();
      }
    }
  }

  /**
   * Shows a pretty print of the selected profile.
   */
  private void prettyPrintProfile() {
    Profile profile = model.getSelectedItem();
    LOG.trace("saving pretty print profile {0}", profile);

    if (profile != null) {
      (new ProfileExportDialog(profile, profile.getName())).show();
    }
  }

  /**
   * Returns the cached import/export directory, falling back to the user's
   * home directory if none is cached or it no longer exists.
   * @return the default directory.
   */
  private URL getDefaultImportExportDirectory() {
    URL directory = (URL)Cache.get(IMPORT_EXPORT_DIRECTORY_KEY);

    if ((directory == null) || !URLFileSystem.exists(directory)) {
      // This falls back to the user's home directory when no folder is stored or the stored one is
      // gone.
      directory = URLFactory.newDirURL(System.getProperty("user.home"));
    }

    return directory;
  }

  /**
   * Saves the selected profile, selected subpanel and subpanel selection state in
   * static attributes. Used to restore the selected profile to the dialog.
   */
  private void saveSelection() {
    // This throws NullPointerException if no profile is selected.
    lastSelectedProfile = model.getSelectedItem().getName();
    lastSelectedSubpanel = tabbedPane.getSelectedIndex();
    lastSelectedSubpanelState = getSelectedSubpanel(null).getSelectionState();
  }

  /**
   * Restores the selected profile and subpanel.
   */
  private void restoreSelection() {
    Profile selection = model.getSelectedItem();

    // With no current selection, the profile is found by the last name, with the given id as
    // fallback, which the model resolves.
    if (selection == null) {
      selection =
          model.getProfile(
            lastSelectedProfile, "oracle.ide.audit.code-assist-rules");
    }
    else {
      // Clearing first makes the next call a real change, so listeners fire and the subpanel gets
      // loaded even when the same profile is selected again.
      model.setSelectedItem(null);
    }

    model.setSelectedItem(selection);

    // The static index starts at 0, so the first tab is shown when nothing has been saved yet.
    tabbedPane.setSelectedIndex(lastSelectedSubpanel);
    getSelectedSubpanel(null).setSelectionState(lastSelectedSubpanelState);
  }

  /**
   * Provides consistent rendering for profiles. Marks modified profiles.
   */
  private static class ProfileRenderer extends DefaultListCellRenderer {
    /**
     * Returns a rendered component.
     * @param list the source list.
     * @param value value to display.
     * @param index cell index.
     * @param isSelected true if the specified cell was selected.
     * @param cellHasFocus true if the specified cell has the focus.
     * @return the renderer.
     */
    public Component getListCellRendererComponent(
      JList list, 
      Object value,
      int index, 
      boolean isSelected, 
      boolean cellHasFocus) {
      // This renderer assumes its list uses a ProfileModel; any other model throws
      // ClassCastException.
      ProfileModel model = (ProfileModel)list.getModel();

      if (value instanceof Profile) {
        Profile profile = (Profile)value;
        String key = "profile.selector.renderer.unmodified.label";

        if (model.isModified(profile)) {
          key = "profile.selector.renderer.modified.label";
        }

        value = BUNDLE.get(key, new Object[] { profile.getName() });
      }

      return super.getListCellRendererComponent(
        list, value, index, isSelected, cellHasFocus);
    }
  }

  /**
   * Enables and disables button based on content of text field.
   */
  private static class SaveAsListener implements DocumentListener {
    private Document document;
    private JButton button;

    /**
     * Creates a new SaveAsListener on the specified document with the specified button.
     * @param document the document.
     * @param ok the button.
     */
    public SaveAsListener(final Document document, final JButton ok) {
      this.document = document;
      this.button = ok;
      document.addDocumentListener(this);
      // Called once at construction so the button state matches the text field's starting text.
      update();
    }

    /**
     * Handles an attribute change.
     * @param event the event.
     */
    public void changedUpdate(final DocumentEvent event) {
      update();
    }

    /**
     * Handles a text insert.
     * @param event the event.
     */
    public void insertUpdate(final DocumentEvent event) {
      update();
    }

    /**
     * Handles a text removal.
     * @param event the event.
     */
    public void removeUpdate(final DocumentEvent event) {
      update();
    }

    /**
     * Updates button state.
     */
    private void update() {
      String text;

      try {
        text = document.getText(0, document.getLength()).trim();
      }
      catch (BadLocationException e) {
        // Reading from 0 to getLength() is always in range, so this exception isn't expected.
        throw new UnexpectedExceptionError(e);
      }

      button.setEnabled(text.length() != 0);
    }
  }
}
