package oracle.jdeveloper.audit.service;

/**
 * An object that has a suppression name.
 */
public interface HasSuppressionName {
  /**
   * Set the suppression name.
   * @param value the name
   */
  public void setSuppressionName(String value);

  /**
   * Get the suppression name.
   * @return the name
   */
  public String getSuppressionName();
}
