/*
 * Combo box model that forwards size, elements and listener registration to a ProfileModel but
 * keeps its own selected profile, initially null. Selecting here leaves the delegate's selection
 * unchanged and notifies no listeners.
 */
package oracle.jdevimpl.audit.profile;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

import oracle.jdeveloper.audit.service.Profile;

public class SelectionOverridingProfileModel implements ComboBoxModel {
    
    private ProfileModel delegate;

    public SelectionOverridingProfileModel(ProfileModel delegate) {
        this.delegate = delegate;
    }

    private Profile selectedItem;

    public int getSize() {
        return delegate.getSize();
    }

    public Profile getElementAt(int index) {
        return delegate.getElementAt(index);
    }

    public Profile getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(Object item) {
        // Casts, so an item that is not a Profile throws ClassCastException.
        selectedItem = (Profile) item;
    }

    public void addListDataListener(ListDataListener l) {
        delegate.addListDataListener(l);
    }

    public void removeListDataListener(ListDataListener l) {
        delegate.removeListDataListener(l);
    }
}
