/*
 * Shows a modal dialog where the user picks an audit profile from the default repository, and
 * remembers the chosen profile's name in Cache between runs. show builds the panel once through
 * getComponent and createComponent, wraps it in a DialogFactory window with Cancel and OK, and
 * returns the chosen profile or null. The Edit button reaches actionPerformed, which opens one
 * reused AuditProfileDialog over the same ProfileModel and copies its result back into the combo
 * box. Both show and actionPerformed rely on the component, selector and model fields that
 * createComponent fills, so the component must exist before either runs.
 */
package oracle.jdevimpl.audit.profile;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdevimpl.audit.swing.DialogFactory;
import oracle.jdevimpl.audit.util.Cache;

/**
 * The dialog we use to select and edit profiles for the audit action.
 *
 */
public class AuditDialog implements ActionListener {

  /**
   * The description is inserted into the window title through ProfileBundle.format.
   */
  public AuditDialog(final String description) {
    this.description = description;
  }

  /**
   * This shows the dialog window and returns the selected profile.
   *
   * @return The selected profile; null on cancel.
   */
  public Profile show() {
    // Because getComponent creates the panel only once, a second call to show reuses the same
    // selector and its current selection.
    final JComponent component = (JComponent)getComponent();

    final DialogFactory dialog = new DialogFactory();
    dialog.setTitle(ProfileBundle.format("run.audit.title", description));
    dialog.setContent(component);
    dialog.setHelpTopic(DIALOG_HELP_TOPIC);
    dialog.setResizable(false);

    dialog.addCancelButton(null);
    final JButton ok =
      dialog.addOkButton(new JButton(ProfileBundle.get("run.ok.label")));
    dialog.setDefaultButton(ok);

    // Whenever OK is resized, its size is copied to the Edit button so both buttons match.
    // revalidate makes the GridBag layout pick up the new preferred size.
    ok.addComponentListener(new ComponentAdapter() {
        public void componentResized(ComponentEvent ce) {
          final Dimension size = ok.getSize();
          editButton.setPreferredSize(size);
          editButton.setMaximumSize(size);
          editButton.setMinimumSize(size);
          component.revalidate();
        }
      });

    // show returns the button that closed the dialog; any result other than OK, including Cancel,
    // yields null.
    final JButton command = dialog.show();
    if (ok == command) {
      final Profile profile = (Profile)selector.getSelectedItem();
      // Stores only the name; createComponent reads it back to preselect the same profile the next
      // time the panel is built.
      Cache.put(SELECTION_KEY, profile.getName());
      return profile;
    } else {
      return null;
    }
  }

  /**
   * Creates the dialog component, not including the buttons.
   */
  protected Component createComponent() {
    // The model is kept in a field because actionPerformed passes this same instance to the edit
    // dialog.
    final AuditManager manager = AuditManager.getAuditManager();
    model = new ProfileModel(manager.getDefaultProfileRepository());

    final JLabel label = new JLabel(ProfileBundle.get("run.selector.label"));
    label.setDisplayedMnemonic(ProfileBundle.get("run.selector.mnemonic").charAt(0));
    selector = new ProfileComboBox(new SelectionOverridingProfileModel(model));
    label.setLabelFor(selector);

    editButton = new JButton(ProfileBundle.get("run.edit.label"));
    editButton.setMnemonic(ProfileBundle.get("run.edit.mnemonic").charAt(0));

    final JPanel component = new JPanel(new GridBagLayout());
    final GridBagConstraints constraints = new GridBagConstraints();

    // One constraints object is reused for all three cells, so top and bottom insets of 5 carry
    // over. The selector column alone gets weightx 1 and fills horizontally, so it takes any extra
    // width.
    constraints.anchor = GridBagConstraints.WEST;
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.insets.top = 5;
    constraints.insets.bottom = 5;
    component.add(label, constraints);

    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.gridx = 1;
    constraints.weightx = 1;
    constraints.insets.left = 12;
    component.add(selector, constraints);

    constraints.fill = GridBagConstraints.NONE;
    constraints.gridx = 2;
    constraints.weightx = 0;
    constraints.insets.left = 12;
    component.add(editButton, constraints);

    editButton.addActionListener(this);

    // On first use the cache may hold no name. The assert expects getProfile to return a profile
    // for whatever name it is given, and it is checked only when assertions are enabled.
    final String selectionName = (String)Cache.get(SELECTION_KEY);
    final Profile selection =
      model.getProfile(selectionName, "oracle.ide.audit.audit-rules");
    assert selection != null;
    selector.setSelectedItem(selection);
    return component;
  }

  /**
   * Builds the panel on first call and returns the same instance afterwards.
   */
  public Component getComponent() {
    if (component == null) {
      component = (JComponent)createComponent();
    }
    return component;
  }

  // @implement ActionListener
  public void actionPerformed(final ActionEvent ae) {
    // The window ancestor becomes the parent of the edit dialog.
    final Window window = SwingUtilities.getWindowAncestor(component);
    // Copies the combo box choice into the shared model so the edit dialog opens on the profile
    // currently shown.
    model.setSelectedItem(selector.getSelectedItem());
    // The edit dialog is created on the first Edit click and reused afterwards.
    if (editDialog == null) {
      editDialog = new AuditProfileDialog(model);
    }
    final Profile profile = editDialog.show(window);
    // When show returns null, the current selection is left unchanged.
    if (profile != null) {
      selector.setSelectedItem(profile);
    }
  }

  private static final String DIALOG_HELP_TOPIC = "f1_aud_dlg_html";

  /**
   * Cache key under which show stores the chosen profile name and createComponent reads it back.
   */
  private static final String SELECTION_KEY =
    "audit.profile.dialog.selection";

  private final String description;
  private JComponent component;
  private JComboBox selector;
  private JButton editButton;
  private ProfileModel model;
  private AuditProfileDialog editDialog;
};
