package oracle.jdeveloper.audit;

import java.net.URL;

import oracle.ide.Addin;

/**
 * The descriptor for an audit provider.
 */
public abstract class AuditProvider
{
  /**
   * The constructor for a provider which is itself the add-in.  If this
   * object is an {@link Addin} instance, it becomes the provider's add-in.
   */
  public AuditProvider()
  {
    // A subclass that is itself an Addin, such as AbstractAuditAddin, becomes its own add-in;
    // otherwise the add-in stays null.
    if ( this instanceof Addin )
    {
      _addin = (Addin)this;
    }
  }

  /**
   * The constructor for a provider with the specified add-in.
   *
   * @param addin the {@link Addin} for the provider
   */
  public AuditProvider( Addin addin )
  {
    // The add-in is stored as given, including null.
    _addin = addin;
  }

  /**
   * Returns the extension descriptor ID, if the descriptor identifies an
   * extension; otherwise, {@code null}.
   *
   * @return the extension descriptor ID, if the descriptor identifies an
   *         extension; otherwise, {@code null}
   */
  public String getExtensionId()
  {
    // Returns null by default; subclasses that identify an extension override this.
    return null;
  }

  /**
   * Gets the associated {@link Addin} implementation.
   *
   * @return the {@link Addin} implementation associated with this object.
   */
  public Addin getAddin()
  {
    return _addin;
  }

  // The associated add-in.
  private Addin _addin;

  /**
   * Returns the bean customizers which customize only one class.
   *
   * @return the bean customizers which customize only one class
   */
  public Class[] getBeanCustomizers()
  {
    // Null means the provider contributes no bean customizers.
    return null;
  }

  /**
   * Returns the style sheets for use in the production of an HTML report.
   *
   * @return the style sheets for use in the production of an HTML report
   */
  public URL[] getStyleSheets()
  {
    // Null means the provider contributes no report style sheets.
    return null;
  }

  /**
   * Returns the style sheets for use in the production of a profile.
   *
   * @return the style sheets for use in the production of a profile
   */
  public URL[] getProfileStyleSheets()
  {
    // Null means the provider contributes no profile style sheets.
    return null;
  }
}
