/*
 * Resolves English lookups to ModelBundle's entries, overriding none of them.
 */
package oracle.jdevimpl.audit.model;

public class ModelBundle_en extends ModelBundle
{
  public ModelBundle_en()
  {
  }
}
