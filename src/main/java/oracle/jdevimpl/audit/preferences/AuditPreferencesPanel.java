/*
 * Builds a Swing preferences page for Audit settings, lets the user edit a private
 * AuditPreferences copy, and writes that copy back to the context's stored preferences. onEntry
 * creates the shared ProfileModel and copies the stored settings into copy, then calls
 * createComponents and loadComponents; onExit calls unloadComponents and copies the result back.
 * The widgets are built once and refilled from copy on every entry. synchronize enables or
 * disables the dependent profile, delay and gutter controls from the two audit checkboxes, and
 * runs after each load and each action event. Profile choices are stored by name, with the
 * built-in default profile stored as null.
 */
package oracle.jdevimpl.audit.preferences;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.text.NumberTextField;
import oracle.ide.Version;
import oracle.ide.controls.WholeNumberField;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdevimpl.audit.core.AnalyzerBinding;
import oracle.jdevimpl.audit.core.DefaultProfile;
import oracle.jdevimpl.audit.profile.AuditProfileDialog;
import oracle.jdevimpl.audit.profile.ProfileComboBox;
import oracle.jdevimpl.audit.profile.ProfileModel;
import oracle.jdevimpl.audit.profile.SelectionOverridingProfileModel;
import oracle.jdevimpl.audit.swing.Resources;

/**
 * The panel registers itself on its own button and checkboxes, so each of those events goes
 * through actionPerformed and ends in synchronize.
 */
public class AuditPreferencesPanel implements
    ActionListener, ListSelectionListener, Traversable {

  /**
   * Returned unchanged by getHelpID.
   */
  private static final String HELP_TOPIC = "f1_aud_dlg_pref_audit_html";

  // shared
  private ProfileModel profiles;

  // our GUI
  private JComponent component;

  // temporary copy used for editing
  private AuditPreferences copy;

  // components in the GUI:
  private JButton editProfilesButton;
  /**
   * Created lazily on the first Manage Profiles click and then reused, so the dialog is built at
   * most once per panel.
   */
  private AuditProfileDialog editProfilesDialog;
  /**
   * Holds a float size in Mb, written back through floatValue in unloadComponents.
   */
  private NumberTextField maximumFileSize;
  private JCheckBox auditWhileEditing;
  private JCheckBox showCodeAssistanceInGutter;
  private JLabel editorDelayLabel;
  /**
   * Holds the delay in milliseconds as a whole number, written back through intValue in
   * unloadComponents.
   */
  private NumberTextField editorDelay;
  private JLabel editorDelayUnits;
  private JLabel editorProfileLabel;
  /**
   * Shows a profile from the shared model; the selected Profile is mapped back to a stored name in
   * unloadComponents.
   */
  private JComboBox editorProfile;
  private JCheckBox auditDuringCompile;
  private JLabel compileProfileLabel;
  private JComboBox compileProfile;

  // inset helper
  private static int checkBoxInset;

  /*
   * Create our GUI.
   * @return Our GUI, as a component.
   */
  public Component getComponent() {
    // Builds the widgets on the first call only; createComponents reads copy, so onEntry must have
    // set it before the first build.
    createComponents();
    return component;
  }

  /**
   * Builds every widget from the values in copy and lays them out on a GridBagLayout panel.
   * column0 holds labels, column1 holds fields, and column01 spans both for buttons and
   * checkboxes. All three gridy counters are advanced together after each row so they stay on the
   * same row.
   */
  private void createComponents() {
    // components are created only once
    if (component != null) {
      // Later entries refresh the existing widgets through loadComponents instead of rebuilding
      // them.
      return;
    }

    // create components
    editProfilesButton =
        Resources.button(PreferencesBundle.res("edit-profiles.label"));
    // Four columns wide, set up below for unsigned decimal Float input with one decimal place.
    maximumFileSize = new NumberTextField(copy.getMaximumFileSize(), 4);
    maximumFileSize.setHorizontalAlignment(SwingConstants.TRAILING);
    maximumFileSize.setDataType(Float.class);
    maximumFileSize.setSigned(false);
    maximumFileSize.setDecimal(true, 1);
    maximumFileSize.setAlignmentX(1f);

    JLabel maximumFileSizeLabel =
        Resources.labelFor(maximumFileSize,
            PreferencesBundle.res("maximum-file-size.label"),
            PreferencesBundle.res("maximum-file-size.tip"));
    // A fixed unit label that is not taken from the bundle.
    JLabel maximumFileSizeUnits = new JLabel("Mb");

    auditWhileEditing =
        Resources.checkBox(
            PreferencesBundle.res("audit-while-editing.label"),
            copy.isAuditWhileEditing(),
            PreferencesBundle.res("audit-while-editing.tip"));
    // Each combo gets its own SelectionOverridingProfileModel over the shared profiles, so the
    // editor and compile combos do not share one model instance.
    editorProfile = new ProfileComboBox(new SelectionOverridingProfileModel(profiles));
    
    // select the stored code assist profile, falling back to the default one
    Profile profile = profiles.getProfile(copy.getAssistProfile(), "oracle.ide.audit.code-assist-rules");
    // Unlike the compile combo below, no index-0 fallback is applied here when the lookup returns
    // null.
    editorProfile.setSelectedItem(profile);
    
    editorProfileLabel = Resources.labelFor(editorProfile,
            PreferencesBundle.res("editor-profile.label"),
            PreferencesBundle.res("editor-profile.tip"));

    showCodeAssistanceInGutter =
        Resources.checkBox(
            PreferencesBundle.res("show-code-assistance-in-gutter.label"),
            copy.isShowCodeAssistanceInGutter(),
            PreferencesBundle.res("show-code-assistance-in-gutter.tip"));

    // Six columns wide; the delay is whole milliseconds.
    editorDelay = new WholeNumberField(copy.getEditorDelay(),6);
    editorDelay.setHorizontalAlignment(SwingConstants.TRAILING);
    editorDelayLabel = Resources.labelFor(editorDelay,
        PreferencesBundle.res("editor-delay.label"),
        PreferencesBundle.res("editor-delay.tip"));
    editorDelayUnits = new JLabel("ms");

    Box editorDelayAndUnits = Box.createHorizontalBox();
    editorDelayAndUnits.add(editorDelay);
    editorDelayAndUnits.add(Box.createHorizontalStrut(2));
    editorDelayAndUnits.add(editorDelayUnits);

    auditDuringCompile =
        Resources.checkBox(
            PreferencesBundle.res("audit-during-compile.label"),
            copy.isAuditDuringCompile(),
            PreferencesBundle.res("audit-during-compile.tip"));

    // A separate wrapper instance over the same shared profiles, as for the editor combo.
    compileProfile = new ProfileComboBox(new SelectionOverridingProfileModel(profiles));
    
    // select the stored compile profile, falling back to the default one
    profile = profiles.getProfile(copy.getCompileProfile(), "oracle.jdeveloper.java.compile-rules");
    // When the lookup finds nothing, the first entry is selected, so the combo starts with a
    // selection.
    if (profile != null)
        compileProfile.setSelectedItem(profile);
    else // Compile profile prefs don't exist, select first
    {
        compileProfile.setSelectedIndex(0);
    }
    
    compileProfileLabel =
        Resources.labelFor(compileProfile,
            PreferencesBundle.res("compile-profile.label"),
            PreferencesBundle.res("compile-profile.tip"));

    // connect listeners
    editProfilesButton.addActionListener(this);
    auditDuringCompile.addActionListener(this);
    auditWhileEditing.addActionListener(this);
    showCodeAssistanceInGutter.addActionListener(this);

    // arrange components
    if (checkBoxInset == 0) {
      JCheckBox checkBox = new JCheckBox("");
      checkBoxInset =
          checkBox.getPreferredSize().width + checkBox.getIconTextGap() -
          checkBox.getInsets().right;
    }

    component = new JPanel(new GridBagLayout());
    component.setBorder(BorderFactory.createEmptyBorder(3, 0, 0, 0));

    GridBagConstraints column0 = new GridBagConstraints();
    column0.gridy = 0;
    column0.gridx = 0;
    column0.anchor = GridBagConstraints.WEST;

    GridBagConstraints column1 = new GridBagConstraints();
    column1.gridy = 0;
    column1.gridx = 1;
    column1.anchor = GridBagConstraints.WEST;
    // Only column1 takes extra horizontal space, so the fields stretch and the labels keep their
    // preferred width.
    column1.weightx = 1.0d;
    column1.insets.left = 8;

    GridBagConstraints column01 = new GridBagConstraints();
    column01.gridy = 0;
    column01.gridx = 0;
    column01.gridwidth = 2;
    column01.anchor = GridBagConstraints.WEST;

    // edit profiles ...
    component.add(editProfilesButton, column01);
    column0.gridy++;
    column1.gridy++;
    column01.gridy++;
    // A top inset of 16 separates the next group from this button; the chained assignment sets
    // both column0 and column01.
    column01.insets.top = column0.insets.top = 16;
    column1.insets.top = 16;

    // maximum file size ...
    component.add(maximumFileSizeLabel, column0);
    Box maximumFileSizeAndUnits = Box.createHorizontalBox();
    maximumFileSizeAndUnits.add(maximumFileSize);
    maximumFileSizeAndUnits.add(Box.createHorizontalStrut(2));
    maximumFileSizeAndUnits.add(maximumFileSizeUnits);
    maximumFileSizeUnits.add(Box.createHorizontalGlue());
    component.add(maximumFileSizeAndUnits, column1);
    column0.gridy++;
    column1.gridy++;
    column01.gridy++;
    // Only column01 gets the group gap here; column0 and column1 still carry 16 until the next
    // reset.
    column01.insets.top = 16;

    // audit while editing ...
    component.add(auditWhileEditing, column01);
    column0.gridy++;
    column1.gridy++;
    column01.gridy++;
    // Rows that depend on Code Assist use a smaller gap of 6 and are indented under the checkbox
    // text by checkBoxInset.
    column01.insets.top = column0.insets.top = column1.insets.top = 6;
    column01.insets.left = column0.insets.left = checkBoxInset;

    component.add(editorProfileLabel, column0);
    component.add(editorProfile, column1);
    column0.gridy++;
    column1.gridy++;
    column01.gridy++;

    component.add(editorDelayLabel, column0);
    component.add(editorDelayAndUnits, column1);
    column0.gridy++;
    column1.gridy++;
    column01.gridy++;
    
    // show code assist icons in gutter ...
    component.add(showCodeAssistanceInGutter, column01);
    column0.gridy++;
    column1.gridy++;
    column01.gridy++;

    // audit during compile ...
    column01.insets.top = 16;
    // Audit During Compile starts a new top-level group, so its checkbox goes back to the left
    // edge with a 16 gap.
    column01.insets.left = 0;
    component.add(auditDuringCompile, column01);
    column0.gridy++;
    column1.gridy++;
    column01.gridy++;

    // Indents the compile profile label under the Audit During Compile checkbox text.
    column0.insets.left = checkBoxInset;
    component.add(compileProfileLabel, column0);
    component.add(compileProfile, column1);
    column0.gridy++;
    column1.gridy++;
    column01.gridy++;

    // load all analysers which have ever been registered with Audit
    if (Version.DEBUG_BUILD != 0) {
      final JButton forceInitializationButton = Resources.button(PreferencesBundle.res("load-extensions.label"),PreferencesBundle.res("load-extensions.tip"));

      // The handler runs the binding on the event thread, so the progress text and the disabled
      // state are painted first.
      forceInitializationButton.addActionListener(e -> {
          try {
              // first, feedback
              forceInitializationButton.setText(PreferencesBundle.res("load-extensions.progress.label"));
              forceInitializationButton.setEnabled(false);
              // paintImmediately repaints right away; an ordinary repaint would be queued behind
              // this handler and would show only after the binding finishes.
              forceInitializationButton.paintImmediately(0, 0, forceInitializationButton.getWidth(), forceInitializationButton.getHeight());

              // then, make sure all analyzer bundles are loaded by
              // binding dummy parameters, which will ensure all
              // registered analyzers and analyzer factories are instantiated
              AnalyzerBinding binding = new AnalyzerBinding(new DefaultProfile("internal",DefaultProfile.NONE_ENABLED));
              // Binds a profile with no rules enabled and empty inputs. Per the existing comment,
              // this makes every registered analyzer and analyzer factory get created.
              binding.bind(null, false, Collections.emptySet(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null, true);
          }
          catch (Throwable t) {
              // Any Throwable, errors included, is logged with its text put into the bundle
              // message instead of being passed up to the event thread.
              AuditLogger.error(t,PreferencesBundle.format("load-extensions.exception.label",t));
          }
          finally {
              // The done text is set even after a failure, and the button stays disabled, so it
              // can only be used once per panel.
              forceInitializationButton.setText(PreferencesBundle.res("load-extensions.done.label"));
          }
      });

      component.add(forceInitializationButton,column01);
        column0.gridy++;
        column1.gridy++;
        column01.gridy++;
    }
    // Clears the insets so the filler row adds no spacing of its own.
    column01.insets.top = 0;
    column01.insets.left = 0;

    // just to take up any extra vertical space ...
    column01.weighty = 1.0d;
    // Glue with weighty 1 in the last row takes up all extra height, which keeps the real rows
    // packed at the top.
    component.add(Box.createGlue(), column01);
  }

  /**
   * Refreshes the already built widgets from copy on every entry, then calls synchronize so the
   * enabled states match the checkboxes.
   */
  private void loadComponents() {
    auditDuringCompile.setSelected(copy.isAuditDuringCompile());
    // Same lookup and index-0 fallback as in createComponents, repeated because the widgets are
    // built only once.
    Profile profile = profiles.getProfile(copy.getCompileProfile(), "oracle.jdeveloper.java.compile-rules");
    if (profile != null)
      compileProfile.setSelectedItem(profile);
    else // Compile profile prefs don't exist, select first
      compileProfile.setSelectedIndex(0);

    auditWhileEditing.setSelected(copy.isAuditWhileEditing());
    editorDelay.setNumber(copy.getEditorDelay());
    maximumFileSize.setNumber(copy.getMaximumFileSize());
    profile = profiles.getProfile(copy.getAssistProfile(), "oracle.ide.audit.code-assist-rules");
    editorProfile.setSelectedItem(profile);
    showCodeAssistanceInGutter.setSelected(copy.isShowCodeAssistanceInGutter());
    synchronize();
  }

  /**
   * Derives enabled state from the two checkboxes. If an enabled profile combo has no selection,
   * its first entry is chosen, so an enabled audit mode is never saved with a null profile.
   */
  private void synchronize() {
    boolean compiling = auditDuringCompile.isSelected();
    compileProfileLabel.setEnabled(compiling);
    // We shouldn't be able to save with this being unselected
    if (compiling && compileProfile.getSelectedItem() == null)
        compileProfile.setSelectedIndex(0);
    compileProfile.setEnabled(compiling);
    boolean editing = auditWhileEditing.isSelected();
    editorDelayLabel.setEnabled(editing);
    editorDelay.setEnabled(editing);
    editorDelayUnits.setEnabled(editing);
    editorProfileLabel.setEnabled(editing);
    // We shouldn't be able to save with this being unselected
    if (editing && editorProfile.getSelectedItem() == null)
        editorProfile.setSelectedIndex(0);
    editorProfile.setEnabled(editing);
    // The gutter checkbox depends on Code Assist as well, and is disabled while Code Assist is
    // off.
    showCodeAssistanceInGutter.setEnabled(editing);
  }

  /**
   * Copies widget values into copy, mapping each selected profile to a stored name. A null
   * selection stores null; the profile whose id equals the built-in id, for example
   * "oracle.jdeveloper.java.compile-rules" for compile, also stores null; any other profile stores
   * its name.
   */
  private void unloadComponents() {
    copy.setAuditDuringCompile(auditDuringCompile.isSelected());
    // The default profile is stored as null
    Profile profile = (Profile)compileProfile.getSelectedItem();
    String profileName = profile == null ? null : 
                                  ("oracle.jdeveloper.java.compile-rules".equals(profile.getId()) ? 
                                  null : profile.getName());
    copy.setCompileProfile(profileName);
    copy.setAuditWhileEditing(auditWhileEditing.isSelected());
    // getNumber is converted to int for the delay and, on the next line, to float for the file
    // size, to match the setters on copy.
    copy.setEditorDelay( editorDelay.getNumber().intValue() );
    copy.setMaximumFileSize(maximumFileSize.getNumber().floatValue());
    profile = (Profile)editorProfile.getSelectedItem();
    profileName = profile == null ? null :
                                   ("oracle.ide.audit.code-assist-rules".equals(profile.getId()) ? 
                                   null :  profile.getName());
    copy.setAssistProfile(profileName);
    copy.setShowCodeAssistanceInGutter(showCodeAssistanceInGutter.isSelected());
  }

  /*
   * Our GUI elements call into us for action events.
   * @param e The event of interest.
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    // edit profiles ...
    if (e.getSource() == editProfilesButton) {
      // The dialog edits the same profiles model that the combos wrap.
      if (editProfilesDialog == null) {
        editProfilesDialog = new AuditProfileDialog(profiles);
      }
      editProfilesDialog.show(component);
    }
    // Runs for every action, so toggling either audit checkbox updates its dependent controls
    // immediately.
    synchronize();
  }

  /*
   * Our GUI elements call into us for list selection events.
   * @param event The event of interest.
   */
  @Override
  public void valueChanged(ListSelectionEvent event) {
    // Skips intermediate events while a selection is still being changed, and reacts only to the
    // final one.
    if (!event.getValueIsAdjusting()) {
      synchronize();
    }
  }

  /*
   * Called each time upon entry.
   * @param context The traversable context.
   */
  public void onEntry(TraversableContext context) {
    // The profile model is created once, on the first entry, from the default repository, and is
    // kept for later entries.
    if (profiles == null) {
      profiles = new ProfileModel(AuditManager.getAuditManager().getDefaultProfileRepository());
    }

    // wrap the stored settings
    AuditPreferences preferences =
        AuditPreferences.getAuditPreferences(context.getPropertyStorage());

    // make a copy, to restore in the event of a cancel
    copy = new AuditPreferences();
    // All edits go to copy; the stored preferences change only when onExit copies the result back.
    preferences.copyTo(copy);

    // load as copy
    createComponents();
    // Must follow createComponents, because loadComponents assumes the widgets exist.
    loadComponents();
  }

  /*
   * Called each time upon exit.
   * @param context The traversable context.
   */
  public void onExit(TraversableContext context) throws TraversalException {
    // copy is cleared after each write-back, so an exit with no matching entry does nothing.
    if (copy == null) {
      return;
    }

    // Pulls the current widget values into copy before it is copied to storage.
    unloadComponents();

    // wrap the stored settings
    AuditPreferences preferences =
        AuditPreferences.getAuditPreferences(context.getPropertyStorage());

    // copy back result
    copy.copyTo(preferences);
    // Clearing copy makes a repeated onExit a no-op until the next onEntry.
    copy = null;
  }

  /*
   * The choice made in the panel.
   * @return A possible exit transition.
   */
  public Object getExitTransition() {
    // Always null; this page offers no exit transition.
    return null;
  }

  public String getHelpID() {

      return HELP_TOPIC;
  }
}
