package oracle.jdeveloper.audit.analyzer;

/** Describes a suppression analyze event that can be used to report suppressions.
 */
public interface SuppressionReport
{
   /** Adds a parameter to the report.
     * Call this for each interesting parameter (for example, variable name).
     */
  public void addParameter(String id, Object value);

}
