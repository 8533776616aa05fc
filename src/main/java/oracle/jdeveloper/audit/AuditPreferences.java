package oracle.jdeveloper.audit;

import java.beans.PropertyChangeListener;

/**
 * The extension preferences for JDeveloper auditing.
 */
public interface AuditPreferences
{
  /**
   * The preference key.
   */
  public static final String KEY = "audit-preferences";

  /**
   * Determines whether JDeveloper audits the current file while edits are made.
   *
   * @return true if JDeveloper audits the current file while edits are made
   */
  public boolean isAuditWhileEditing();

  /**
   * Specifies whether JDeveloper should  audit the current file while edits
   * are made.
   *
   * @param enabled if true JDeveloper should  audit the current file while
   *                edits are made; otherwise, no
   */
  public void setAuditWhileEditing( boolean enabled );

  /**
   * Determines whether JDeveloper should display gutter icons indicating the
   * location of rule and metric violations.
   *
   * @return true if JDeveloper should display gutter icons indicating the
   *         location of rule and metric violations
   */
  public boolean isShowCodeAssistanceInGutter();

  /**
   * Specifies whether JDeveloper should display gutter icons indicating the
   * location of rule and metric violations.
   *
   * @param enabled if true JDeveloper should display gutter icons indicating
   *                the location of rule and metric violations; otherwise, no
   */
  public void setShowCodeAssistanceInGutter( boolean enabled );

  /**
   * Returns the ID of the profile used during background auditing when the
   * user has requested the production of code assistance.
   *
   * @return the ID of the profile used during background auditing when the
   *         user has requested the production of code assistance
   */
  public String getAssistProfile();

  /**
   * Specifies the ID of the profile to use during background auditing when the
   * user has requested the production of code assistance.
   *
   * @param value the ID of the profile to use during background auditing when
   *              the user has requested the production of code assistance
   */
  public void setAssistProfile( String value );

  /**
   * @return the interval time before JDeveloper audits a document while edits
   *         are made
   */
  public int getEditorDelay();

  /**
   * Sets the interval time before JDeveloper audits a document while edits are
   * made.
   *
   * @param newValue the interval time before JDeveloper audits a document
   *        while edits are made
   */
  public void setEditorDelay( int newValue );

  /**
   * Determines whether JDeveloper should audit a project during compiles.
   *
   * @return true if JDeveloper should audit a project during compiles
   */
  public boolean isAuditDuringCompile();

  /**
   * Specifies whether JDeveloper should audit a project during compiles.
   *
   * @param enabled if true JDeveloper should audit a project during compiles;
   *                otherwise, no
   */
  public void setAuditDuringCompile( boolean enabled );

  /**
   * Returns the profile used during compilation when auditing is enabled.
   *
   * @return the profile used during compilation when auditing is enabled
   */
  public String getCompileProfile();

  /**
   * Specifies the profile used during compilation when auditing is enabled.
   *
   * @param value the profile used during compilation when auditing is enabled
   */
  public void setCompileProfile( String value );

  /**
   * The maximum size in megabytes (2^20) of code models that JDeveloper can
   * reconcile efficiently and have the code models remain available for
   * inclusion into results.
   *
   * @return the largest loadable file in megabytes
   */
  public float getMaximumFileSize();

  /**
   * Sets the the maximum size in megabytes (2^20) of code models that
   * JDeveloper can reconcile efficiently and have the code models remain
   * available for inclusion into results.
   *
   * @param newValue the largest loadable file in megabytes
   */
  public void setMaximumFileSize( float newValue );

  /**
   * Determines whether JOT is used in auditing.
   *
   * @return true if JOT is used in auditing
   */
  public boolean isAuditUsesJot();

  /**
   * Determines whether AuditJavac is used in auditing.
   *
   * @return true if AuditJavac is used in auditing
   */
  public boolean isAuditUsesAuditJavac();

  /**
   * Adds the specified property change listener for this object.
   *
   * @param l the property change listener
   */
  public void addPropertyChangeListener( PropertyChangeListener l );

  /**
   * Adds the specified property change listener for the specified property to
   * this object.
   *
   * @param property the property name
   * @param l the property change listener
   */
  public void addPropertyChangeListener(
    String               property,
    PropertyChangeListener l );

  /**
   * Removes the specified property change listener from this object.
   *
   * @param l the property change listener
   */
  public void removePropertyChangeListener( PropertyChangeListener l );

  /**
   * Removes the specified property change listener for the specified property
   * from this object.
   *
   * @param property the property name
   * @param l the property change listener
   */
  public void removePropertyChangeListener(
    String               property,
    PropertyChangeListener l );
}
