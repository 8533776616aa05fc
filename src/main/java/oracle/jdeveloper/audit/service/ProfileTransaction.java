package oracle.jdeveloper.audit.service;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;

import oracle.javatools.util.MultiMap;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.ExtensionBean;

/**
 * A transaction for a profile:
 * a sandbox of changed values for the profile prior 
 * to <code>apply()</code>ing to the profile itself.
 * Each change is held as a <code>ValueHandle</code>.
 * <p>
 * Changes are final only after invoking <code>apply()</code>;
 * <code>revert()</code> discards them.
 */
public interface ProfileTransaction
{
    /** Shared collection of value handles used as a default value. */
    public static final Collection<ValueHandle> DEFAULT_VALUE =
        new ArrayList<ValueHandle>();
        

    /**
     * Add a propertyChange listener to this transaction.
     * @param   listener    the listener to be notified when 
     *                      a property changes in any bean in this transaction
     */
    public void addPropertyChangeListener(PropertyChangeListener listener);
    

    /**
     * Remove a propertyChange listener from this transaction.
     * @param   listener    the listener to remove
     */
    public void removePropertyChangeListener(PropertyChangeListener listener);
    

    /**
     * Get the profile represented by this transaction.&nbsp;
     * @return  the profile for this transaction
     */
    public Profile getProfile();
    

    /**
     * Return the list of all bean definitions
     * for beans that may belong in a profile.
     * @return  the list of current bean definitions
     */
    public Collection<BeanDefinition<?>> getDefinitions();
    
    
    /**
     * Return the bean definition from the transaction by its id.
     * @param   beanDefinitionId    the bean definition id
     * @return  the bean definition, or null if there is none
     */
    public BeanDefinition<?> getDefinition(String beanDefinitionId);


    /** Return if this transaction is sealed (finalized) and cannot be changed. */
    public boolean isSealed();
    
    
    /**
     * Set whether this profile transaction is sealed (finalized) and cannot be changed.
     * @param sealed    true to seal this transaction
     */
    public void setSealed(boolean sealed);
    

    /**
     * Test if a profile rule is enabled in this profile transaction.
     * @param ruleId    the ID of the profile rule
     * @return          if this rule is enabled
     */
    public boolean isEnabled(String ruleId);

    
    /**
     * Enable or disable a profile rule in this profile transaction.
     * @param ruleId    the ID of the profile rule
     * @param enabled   the value that determines if the rule is enabled
     */
    public void setEnabled(String ruleId, boolean enabled);

    
    /**
     * Get the table of pending property changes for this transaction.
     * @return  a table of pending changes to the bean properties
     */
    public MultiMap<String, ValueHandle> getPendingChangedValues();
    
    
    /**
     * Return the bean with the given bean definition id in this transaction.
     * @param id    the bean definition id
     * @param ifAbsent if true, create the bean if absent
     * @return      the bean
     */
    public ExtensionBean getBean(String id, boolean ifAbsent);
        
    
    /**
     * Determine if pending changes exist in the transaction
     * <em>not</em> yet <code>apply</code>ed to the profile.
     * @return      if the transaction contains any unapplied changes
     */
    public boolean isModified();
    
    
    /**
     * Determine if a property has been modified but 
     * not yet applied to the profile.
     * @param property  the name of the property
     * @return true if the property has been modified but not applied to the profile.
     */
    public boolean isModified(String property);        

    
    /**
     * Apply all pending changes held in the transaction
     * to the associated profile.
     */
    public void apply();
      
    
    /**
     * Create a new profile with the same contents as this transaction.
     * This transaction is not changed.
     * @param   name    the name of the new profile
     * @return  the new profile with the effective values
     *          from this transaction applied
     */
    public Profile createProfile(String name);

    
    /**
     * Revert this transaction so that it contains the 
     * same rules and state as the contained profile.
     */
    public void revert();
    
    
    /**
     * Set the effective values in this transaction from the 
     * effective values in a profile.
     * @param   profile     the profile to set 
     */
    public void setProperties(Profile profile);

    
    /**
     * Set the properties of one rule in this transaction from the effective values
     * in a profile.
     * @param   profile     the profile to set 
     * @param   rule        the rule to update
     */
    public void setProperties(Profile profile, String rule);


    /**
     * Set the effective values in this transaction from
     * another transaction.
     * @param   transaction     the transaction to set 
     */
    void setProperties(ProfileTransaction transaction);
}
