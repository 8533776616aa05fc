package oracle.jdeveloper.audit.service;

import oracle.jdeveloper.audit.analyzer.SuppressionScheme;
import oracle.jdeveloper.audit.model.Location;

/**
 * A suppression for a violation.
 * Suppressions are either name or review suppressions.
 * A name suppression has a scheme and a scope.
 * A violation suppressed by review does not have a 
 * suppression scheme or scope.
 */
public interface Suppression 
{
    /**
     * A NAME suppression has a scheme and scope; a REVIEW suppression has neither.
     */
    public static enum Type
    {
        /** The violation is suppressed by name. */
        NAME,
        
        /** The violation is suppressed by inspection. */
        REVIEW
    }
    

    /** The violation is suppressed by name. */
    public static final Type NAME = Type.NAME;
    
    /** The violation is suppressed by inspection. */
    public static final Type REVIEW = Type.REVIEW;
    
    
    /**
     * Return the type of this suppression.
     * @return  the suppression type
     */
    public Type getType();
    
    
    /**
     * Get the suppression scheme included in this suppression.
     * @return  this violation's suppression scheme
     */
    public SuppressionScheme getScheme();
    
    
    /**
     * Get the name included in this suppression.
     * @return  this violation's suppression name
     */
    public String getName();
    
    
    /**
     * Get the suppression scope included in this suppression.
     * @return  this violation's suppression scope, or null if no scope exists
     */
    public Location getScope();

    
    /**
     * Return the number of parameters for this violation suppression.
     * @return  the number of parameters for this violation suppression
     */
    public int getParameterCount();
    
    
    /**
     * Return the name of a given parameter.
     * @param   ix  the 0-based parameter index
     * @return  the name of that given parameter
     */
    public String getParameterName(int ix);
    
    
    /**
     * Return the value of a given parameter.
     * @param   ix  the 0-based parameter index
     * @return  the value of that given parameter
     */
    public Object getParameterValue(int ix);
}
