/*
 * Starts an audit add-in that is its own provider: it registers with the audit manager, runs
 * initializeAlways, then runs initializeUI only when the IDE builds a UI.
 */
package oracle.jdeveloper.audit;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.javatools.util.Log;

/**
 * The partial implementation of an audit {@link Addin}.
 */
public abstract class AbstractAuditAddin extends AuditProvider implements Addin
{
  private static final Log LOG = new Log( "addin" );

  public void initialize()
  {
    LOG.trace( "initializing {0}", this );

    // Needs AuditManager.setAuditManager to have run first; otherwise getAuditManager returns null
    // and this call throws a NullPointerException.
    AuditManager.getAuditManager().register( this );

    initializeAlways();

    if ( Ide.getIdeArgs().getCreateUI() )
    {
      initializeUI();
    }
  }

  protected void initializeAlways()
  {
  }

  protected void initializeUI()
  {
  }

  public boolean canShutdown()
  {
    return true;
  }

  public void shutdown()
  {
  }
}
