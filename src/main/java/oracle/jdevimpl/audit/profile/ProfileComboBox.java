package oracle.jdevimpl.audit.profile;

import java.awt.Component;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

import oracle.jdeveloper.audit.service.Profile;

/**
 * A combo box choosing a profile from the model it is given, a
 * {@link ProfileModel} or a {@link SelectionOverridingProfileModel}. The
 * combo box's list uses that model, so a renderer may cast it back. Each
 * profile is shown by its name.
 */
public class ProfileComboBox extends JComboBox {

    public ProfileComboBox(ComboBoxModel model) {
        super(model);
        // The list and the closed combo box both draw through this renderer.
        setRenderer(new NameRenderer());
    }

    private static class NameRenderer extends DefaultListCellRenderer {
        public Component getListCellRendererComponent(JList list, Object value,
                                                      int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus) {
            // Only a Profile is replaced by its name. Any other value, including null for no
            // selection, is drawn as the default renderer draws it.
            if (value instanceof Profile) {
                value = ((Profile)value).getName();
            }
            return super.getListCellRendererComponent(list, value, index,
                                                      isSelected, cellHasFocus);
        }
    }
}
