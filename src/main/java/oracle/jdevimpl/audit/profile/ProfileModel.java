package oracle.jdevimpl.audit.profile;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.ProfileRepository;
import oracle.jdeveloper.audit.service.ProfileTransaction;
import oracle.jdevimpl.audit.core.DefaultProfile;

/**
 * A Profile model for the profile combobox in in Audit Rules dialog.
 * Listens to property changes in transactions to add or remove * when
 * the modified state changes.
 * Fires contents changed when profiles change.
 * Takes all the actions on profiles from the combobox.
 *
 * TODO: refacor into a selection and a table model
 */
public class ProfileModel 
  extends AbstractListModel<Profile> 
  implements ComboBoxModel<Profile>, PropertyChangeListener {
  
  /**
   * Ordered set of known profiles for combobox.
   * Sorted so that an operation selected index works.
   * The list is expected to be small.
   * The comparator sorts the profiles by name, ignoring case.
   */
  private List<Profile> profiles;
  /**
   * List of changes to profiles.
   */
  private Map<Profile,ProfileTransaction> transactions;
  
  private ProfileRepository repository;
  
  private Profile selectedProfile;
  
  /**
   * Hide the property change listener methods.
   */
  private PropertyChangeSupport support = new PropertyChangeSupport(this);
  
  private Comparator<Profile> PROFILE_COMPARATOR = 
    new Comparator<Profile>() {
             public int compare(Profile p1, Profile p2) {
                return p1.getName().compareToIgnoreCase(p2.getName());
            }
        };
        
  /**
   * Takes either a Profile or a String on each side, so profileIndex can search the Profile list
   * with a bare name; any other type fails the String cast.
   */
  private Comparator<Object> PROFILE_NAME_COMPARATOR = 
    new Comparator<Object>() {
             public int compare(Object o1, Object o2) {
                 String s1;
                 if (o1 instanceof Profile)
                     s1 = ((Profile)o1).getName();
                 else
                     s1 = (String)o1;
                 String s2;
                 if (o2 instanceof Profile)
                     s2 = ((Profile)o2).getName();
                 else
                     s2 = (String)o2;
                 // Names are compared after normalisation, while the list is sorted by
                 // case-insensitive name; lookups are only correct while both orders agree.
                 s1 = ProfileRepository.normalizeProfileName(s1);
                 s2 = ProfileRepository.normalizeProfileName(s2);
                
                return s1.compareTo(s2);
            }
        };
        
    private static final Log LOG = new Log("profile");
  
  public ProfileModel(ProfileRepository repository) {
    this.repository = repository;
    profiles = new ArrayList<>(repository.getProfiles());
    Collections.sort(profiles, PROFILE_COMPARATOR);
    transactions = new HashMap<>();
  }
  
  /**
   * Add a change listener for property changes.
   * Allows dialog to track selection changes for setting the name field.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
      support.addPropertyChangeListener(listener);
  }
  
  /**
   * Remove a change listener.
   * For completeness.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
      support.removePropertyChangeListener(listener);
  }
  
  @Override
  public int getSize() {
    return profiles.size();
  }

  @Override
  public Profile getElementAt(int index) {
    return profiles.get(index);
  }
  
  /**
   * Can return null.
   */
  public Profile getProfile(String name) {
    if (name == null)
      return null;
    int index = profileIndex(name);
    return index >= 0 ? getElementAt(index) : null;
  }
  
  /**
   * Find the profile by name, then by key, else the first profile.
   */
  public Profile getProfile(String name, String key) {
    Profile profile = getProfile(name);
    if (profile != null)
      return profile;
    if (key != null) {
      for (int i=0; i<profiles.size(); i++) {
        profile = getElementAt(i);
        if (key.equals(profile.getId()))
          return profile;
      }
    }
    // Falls back to the first profile and throws IndexOutOfBoundsException when the model is
    // empty.
    return getElementAt(0);
  }
  
  /**
   * Removes the current selected item from the model.
   */
  public void remove() {
    Profile profile = getSelectedItem();
    LOG.trace("removing profile {0}", profile);
    if (profile == null)
      return;
    // Only a profile with no id may be removed; a profile with an id has a repository default and
    // is reset with restoreDefaults instead.
    assert profile.getId() == null;
    // The search relies on profiles staying sorted by PROFILE_COMPARATOR; an unsorted list gives a
    // wrong or negative index.
    int index = Collections.binarySearch(profiles, profile, PROFILE_COMPARATOR);
    if (index < 0)
      return;
    transactions.remove(profile);
    profiles.remove(index);
    if (selectedProfile.equals(profile)) {
      Object newItem = null;
      // Selection moves to the profile that slid into the removed slot, or to the new last one
      // when the last was removed; an empty list leaves the selection null.
      int newIndex = Math.min(index, profiles.size() - 1);
      if (newIndex >= 0)
        newItem = profiles.get(newIndex);
      setSelectedItem(newItem);
    }
    // The removal is fired after the selection has been moved, so views never show a selected item
    // that is no longer in the list.
    fireIntervalRemoved(this, index, index);
  }
  
  /**
   * Set the selected profile, which may be an existing profile or a new
   * profile created by the New action.
   * <strong>Does not revert the transaction of the previously
   * selected item</strong>. Listeners have to take that action if required.
   */
  public void setSelectedItem(Object item) {
    LOG.trace("setting selection in combobox to {0}", item);
    // Selecting the same object again fires nothing.
    if (item == selectedProfile)
      return;
    Profile profile = (Profile)item;
    if (profile != null) {
      int index = Collections.binarySearch(profiles, profile, PROFILE_COMPARATOR);
      // the profile may be new
      if (index < 0) {
        // binarySearch returns -(insertion point) - 1 when the name is absent, so a result of -3
        // means insert at index 2, keeping the list sorted.
        index = -index - 1;
        profiles.add(index, profile);
        fireIntervalAdded(this, index, index);
      } else {
        // if the profile being selected is a different object from the one
        // in the list with the same name, replace the one in the list.
        if (profile != profiles.get(index)) {
          // A profile with the same name but a different object replaces the one in the list, so
          // later indexOf and transaction lookups find the selected object.
          profiles.set(index, profile);
          fireContentsChanged(index);
        }
      }
    }
    // Null is accepted and clears the selection; getTransaction and the methods built on it then
    // throw IllegalStateException.
    selectedProfile = profile;
    fireSelectionChanged();
  }
  
  @Override
  public Profile getSelectedItem() {
    return selectedProfile;
  }
  
  /**
   * True if the profile with the name exists in the model.
   */
  public boolean contains(String name) {
    return profileIndex(name) >= 0;
  }
  
  /**
   * Return the bean definitions in the workspace.
   * Used by the panel for building the tabs.
   */
  public Collection<BeanDefinition<?>> getDefinitions() {
    return AuditHook.getAuditHook().getBeansById().values();
  }
  
  /**
   * This returns the sealed property of the current running transaction.
   */
  public boolean isSealed() {
    return getTransaction().isSealed();
  }
  
  /**
   * Set the state of the sealed property of the current running transaction.
   */
  public void setSealed(boolean sealed) {
    getTransaction().setSealed(sealed);
  }
  
  /**
   * Return the state of the enabled property of a rule.
   * True if the rule should be run at build time.
   */
  public boolean isEnabled(String id) {
    return getTransaction().isEnabled(id);
  }
  
  /**
   * Set the state of the enabled property of a rule in the current
   * transaction.
   * True if the rule should be run at build time.
   */
  public void setEnabled(String id, boolean enabled) {
    getTransaction().setEnabled(id, enabled);
  }
  
  /**
   * Get the bean which holds the rules for a component type.
   * @return a non null extension bean.
   */
  public ExtensionBean getBean(String id) {
    return getTransaction().getBean(id, true);
  }
  
  /**
   * True if the rule described by the id has been edited.
   * Used by the panel building table models.
   */
  public boolean isModified(String id) {
    return getTransaction().isModified(id);
  }
  
  /**
   * Uses a comparator on the normalised profile names.
   * @return the index in the profile array or negative if not found.
   */
  private int profileIndex(String name) {
    return Collections.binarySearch(profiles, name, PROFILE_NAME_COMPARATOR);
  }
  
  /**
   * True if the normalised names are equal.
   */
  public boolean nameMatches(String name1, String name2) {
    name1 = ProfileRepository.normalizeProfileName(name1);
    name2 = ProfileRepository.normalizeProfileName(name2);
    return name1.equals(name2);
  }
  
  /**
   * Call getTransaction(Profile) with the selected profile.
   */
  private ProfileTransaction getTransaction() {
    if (selectedProfile == null)
      throw new IllegalStateException("selected profile null");
    return getTransaction(selectedProfile);
  }
  
  /**
   * Get a transaction for the profile or create a new one.
   */
  private ProfileTransaction getTransaction(Profile profile) {
    // may be called with a profile that is not in this model
    ProfileTransaction transaction = transactions.get(profile);
    if (transaction == null) {
      // Each transaction is created once per profile and kept until the profile is removed, so
      // edits survive switching the selection back and forth.
      transaction = profile.createTransaction();
      // The model listens to every transaction it creates so that changes to the modified state
      // refresh the * marker on that profile.
      transaction.addPropertyChangeListener(this);
      transactions.put(profile, transaction);
    }
    return transaction;
  }

  /**
   * <p>Save the current profile as the named profile.
   * May change the current selection.
   * @param name a non noramlised name for the new profile.
   * @param overwrittenProfile an existing profile to overwrite. May be null.
   */
  public void saveAs(String name, Profile overwrittenProfile) throws IOException {
    LOG.trace("saving {0} as {1}, key {2}, over {3}", selectedProfile, name, selectedProfile.getId(), overwrittenProfile);
    // Changes are collected first and fired after the transactions are applied or reverted, so
    // listeners see the final modified state.
    List<Profile> changedProfiles = new ArrayList<>(2); // have to fire changes together
    Profile savedProfile;
    ProfileTransaction transaction = getTransaction();
    if (transaction.isModified()) {
      changedProfiles.add(selectedProfile);
    }
    if (overwrittenProfile == null) {
      savedProfile = transaction.createProfile(name);
      // revert to keep the model in order.
      transaction.revert();
    } else if (nameMatches(selectedProfile.getName(),
    overwrittenProfile.getName())) {
      savedProfile = selectedProfile;
      transaction.apply();
    } else {
      savedProfile = overwrittenProfile;
      if (isModified(overwrittenProfile)) {
        changedProfiles.add(overwrittenProfile);
      }
      // reuse the overwritten transaction.
      ProfileTransaction overwrittenTransaction = getTransaction(overwrittenProfile);
      // copy changes
      overwrittenTransaction.setProperties(transaction);
      transaction.revert();
      overwrittenTransaction.apply();
    }
    for (Profile profile: changedProfiles) {
      fireContentsChanged(profile);
    }
    repository.save(savedProfile);
    // Selection moves to the saved profile only after it is in the repository, so the assertion
    // below can see it as neither new nor modified.
    setSelectedItem(savedProfile);
    assert !isModified(savedProfile) && !isNew(savedProfile);
    LOG.trace("completed saving {0} as {1}, key {2}, over {3}", selectedProfile, name, selectedProfile.getId(), overwrittenProfile);
  }
  
  /**
   * Create a new profile in the model, merge with existing profile when overwriting.
   */
  public void importAs(URL url, String name, Profile overwrittenProfile) throws IOException {
    LOG.trace("importing {0} as {1} over {2}", url, name, overwrittenProfile);
    List<Profile> changedProfiles = new ArrayList<>(2); // have to fire changes together
    Profile savedProfile;
    if (overwrittenProfile == null) {
      // The imported profile is not added to the list here; setSelectedItem below inserts it at
      // its sorted position.
      savedProfile = new DefaultProfile(name, url);
    } else {
      // reuse the overwritten transaction.
      // apply the properties in the profile.
      savedProfile = overwrittenProfile;
      ProfileTransaction transaction = getTransaction(overwrittenProfile);
      if (transaction.isModified()) {
        changedProfiles.add(overwrittenProfile);
      }
      // copy changes
      transaction.setProperties(new DefaultProfile(name, url));
      transaction.apply();
    }
    for (Profile profile: changedProfiles) {
      fireContentsChanged(profile);
    }
    repository.save(savedProfile);
    setSelectedItem(savedProfile);
    assert !isModified(savedProfile) && !isNew(savedProfile);
    LOG.trace("completed importing {0} as {1} over {2}", url, name, overwrittenProfile);
  }
  
  /**
   * Export the current profile, using the changes in the current transaction.
   */
  public void exportAs(URL url, String name) throws IOException {
    LOG.trace("exporting {0} to {1} as {2}", this, url, name);
    // The export is built from the transaction, so it includes unsaved edits and leaves the
    // current profile and repository unchanged.
    Profile profile = getTransaction().createProfile(name);
    profile.save(url);
  }
  
  /**
   * <p>Reverts to the saved state of the model.
   * Reverts the transaction of the selected item.
   * Called when the selected profile is modified.
   */
  public void revert() {
    if (selectedProfile == null)
      throw new IllegalStateException("no selected profile");
    // Revert is only allowed when there is something to revert; callers must check isModified
    // first.
    if (!isModified(selectedProfile))
      throw new IllegalStateException("no modified profile");
    ProfileTransaction transaction = getTransaction(selectedProfile);
    transaction.revert();
    fireContentsChanged(selectedProfile);
  }
  /**
   * Replace the current selected profile whith
   * the repository default profile.
   */
  public void restoreDefaults() {
    if (selectedProfile == null)
      throw new IllegalStateException("no selected profile");
    String key = selectedProfile.getId();
    // Only profiles with an id have a repository default to restore.
    if (key == null)
      throw new IllegalStateException("no default profile");
    Profile defaultProfile = repository.getDefaultProfile(key);
    LOG.trace("resetting {0} to {1}", selectedProfile, defaultProfile);
    assert defaultProfile != null;
    ProfileTransaction transaction = getTransaction();
    boolean wasModified = transaction.isModified();
    // the distinction here is wether a change has been made
    // if not, then dont fire content changed
    // if was modified and not now,
    // fire content changed for no *
    // if not modified and now,
    // fire content changed for *
    transaction.setProperties(defaultProfile);
    // Fires only when the modified flag flips, which is what adds or removes the * shown for the
    // profile.
    if (wasModified != transaction.isModified()) {
      fireContentsChanged(selectedProfile);
    }
  }

  /**
   * True if the profile has been modified and not yet saved.
   */
  public boolean isModified(Profile profile) {
    ProfileTransaction transaction = transactions.get(profile);
    return transaction != null && transaction.isModified();
  }
    
  /**
   * True if the profile has not yet been saved.
   */
  public boolean isNew(Profile profile) {
    // Newness is judged by name in the repository, not by object identity.
    return !repository.exists(profile.getName());
  }
  
  /**
   * Apply changes to profiles to the repository on ok.
   * Modified profiles in the model are saved to the repository and
   * profiles in the repository that are no longer in the model are deleted.
   */
  public void apply()
    throws IOException {
    Set<Profile> existingProfiles = new HashSet<>(repository.getProfiles());
    LOG.trace("applying changes from {0} to {1}", existingProfiles, profiles);
    // Iterates from the end, so an index passed to fireContentsChanged stays valid while the loop
    // runs.
    int i = profiles.size();
    while (i-- > 0) {
      Profile profile = profiles.get(i);
      // Whatever is left in the set afterwards was removed from the model during the dialog.
      existingProfiles.remove(profile);
      ProfileTransaction transaction = transactions.get(profile);
      if (transaction != null && transaction.isModified()) {
        transaction.apply();
        repository.save(profile);
        fireContentsChanged(i);
      }
    }
    // what is left are the profiles in the repository to delete.
    for (Profile profile: existingProfiles) {
      repository.delete(profile);
    }
    // After applying, the model and the repository must hold the same profiles in the same sorted
    // order.
    assert profiles.equals(sort(repository.getProfiles()));
    LOG.trace("completed applying changes to {0}", profiles);
  }
  
  /**
   * Revert the changes to all the profiles.
   * Add deleted profiles back into the model.
   * The model must be sorted correctly, so that the array
   * is correctly inserted on removals and additions.
   */
  public void cancel() {
    Set<Profile> existingProfiles = new HashSet<>(repository.getProfiles());
    LOG.trace("canceling changes from {0} to {1}", existingProfiles, profiles);
    int i = profiles.size();
    while (i-- > 0) {
      Profile profile = profiles.get(i);
      existingProfiles.remove(profile);
      ProfileTransaction transaction = transactions.get(profile);
      if (transaction != null && transaction.isModified()) {
        transaction.revert();
        fireContentsChanged(i);
      }
    }
    // the removed profiles are left in the existing profiles
    for (Iterator<Profile> i1 = existingProfiles.iterator(); i1.hasNext();) {
      Profile profile = i1.next();
      // Profiles removed in the dialog are put back at their sorted position; the assertion
      // expects them to be absent from the list.
      int index = Collections.binarySearch(profiles, profile, PROFILE_COMPARATOR);
      assert index < 0;
      index = -index - 1;
      profiles.add(index, profile);
      fireIntervalAdded(this, index, index);
    }
    assert profiles.equals(sort(repository.getProfiles()));
    LOG.trace("completed canceling changes to {0}", profiles);
  }
  
  /**
   * Sorts the given list in place and returns it, so callers should pass a copy when the original
   * order matters.
   */
  private List<Profile> sort(List<Profile> list) {
    Collections.sort(list, PROFILE_COMPARATOR);
    return list;
  }
  
  @Override
  public void propertyChange(PropertyChangeEvent event) {
    assert LOG.trace("handling property '{0}:{1}' in {2} changed", event.getSource(), event.getPropertyName(), this);
    // Watches the modified state and sets * on profiles.
    if (event.getSource() instanceof ProfileTransaction && event.getPropertyName().equals("modified")) {
      ProfileTransaction transaction = (ProfileTransaction)event.getSource();
      Profile profile = transaction.getProfile();
      LOG.trace("handling modified property changed from {0}", transaction);
      fireContentsChanged(profile);
    }
    // The event is passed on unchanged, so listeners see the transaction as its source, not this
    // model.
    support.firePropertyChange(event);
  }
  
  /**
   * Fire the selection had changed.
   */
  public void fireSelectionChanged() {
    LOG.trace("firing selection changed");
    // An index range of -1 to -1 is the Swing combobox convention for a selection change rather
    // than a row change.
    fireContentsChanged(this, -1, -1);
  }

  /**
   * Fire the contents of the profile at the index, to make
   * a new * onscreen.
   * Assert ensures index is actually a profile.
   */
  public void fireContentsChanged(Profile profile) {
    // indexOf uses equals, not the sorted search, so it also finds a profile that was replaced by
    // a different object of the same name.
    int index = profiles.indexOf(profile);
    // should be in list
    assert index >= 0;
    LOG.trace("firing contents changed for {1} at {0}", index, profile);
    fireContentsChanged(this, index, index);
  }
  
  public void fireContentsChanged(int index) {
    // should be in list
    assert index >= 0;
    LOG.trace("firing contents changed for {1} at {0}", index, profiles.get(index));
    fireContentsChanged(this, index, index);
  }
  
  public String toString() {
    return "ProfileModel " + selectedProfile + (selectedProfile != null && isModified(selectedProfile) ? "*" : "");
  }
}
