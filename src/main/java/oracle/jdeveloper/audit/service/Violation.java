package oracle.jdeveloper.audit.service;

import oracle.javatools.status.Issue;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * A violation of a Rule.
 */
public interface Violation extends Issue {

    /**
     * Get the rule that issued this violation.
     * @return the non-null rule
     */
    public Rule getRule();

    /**
     * If the rule has variations, as reported by Rule.variations(), the
     * particular one.
     * @return null if none, else one of those strings
     */
    public String getVariation();

    /**
     * Get the location of the problem.
     * @return the non-null location
     */
    public Location getLocation();

    /**
     * Get the location to focus on, which may differ from
     * {@link #getLocation}.
     * @return the focus location, possibly null
     */
    public Location getFocusLocation();

    /**
     * Get the number of named parameters of this violation.
     * @return a non-negative value
     */
    public int getParameterCount();

    /**
     * Get the name of a parameter.
     * @param parameterIndex the index in [0,parameterCount)
     * @return the name of the parameter
     */
    public String getParameterName(int parameterIndex);

    /**
     * Get the value of a parameter.
     * @param parameterIndex the index in [0,parameterCount)
     * @return the parameter value
     */
    public Object getParameterValue(int parameterIndex);

    /**
     * Get the value of the named parameter 
     * @param name the possibly missing name
     * @return the value that was associated with the name, or null
     */
    public Object getParameterValue(String name);

    /**
     * Get the number of transforms that may fix the violation.
     * @return a non-negative value
     */
    public int getTransformCount();
    /**
     * Get a transform that may fix the violation.
     * @param transformIndex in [0,getTransformCount)
     * @return the transform
     */
    public Transform getTransform(int transformIndex);

    /**
     * Get the optional default transform.
     * @return null if there is no default, else one of the
     *  transforms
     */
    public Transform getDefaultTransform();

    /**
     * Get the number of suppressions of this violation.
     * @return a non-negative value
     */
    public int getSuppressionCount();
    /**
     * Get a suppression of this violation.
     * @param reasonIndex in [0,getSuppressionCount())
     * @return the suppression
     */
    public Suppression getSuppression(int reasonIndex);

    /**
     * Get the serial number of this violation.
     * @return the serial number
     */
    public int getSerialNumber();

    /**
     * An optional representation of the construct this violation
     * reports on.
     * @return null if there is none assigned
     */
    public Object getConstruct();
}
