package oracle.jdeveloper.audit;

import java.net.URL;
import java.util.Collection;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.Version;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.bean.BeanCustomizer;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.ExtensionBeanFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.ModelTypeFactory;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.ProfileRepository;
import oracle.jdeveloper.audit.service.Transformer;

/**
 * The singleton that manages audit.
 */
public abstract class AuditManager
{
  /**
   * Returns the singleton audit manager.
   *
   * @return the singleton audit manager
   */
  public static AuditManager getAuditManager()
  {
    // Returns null until setAuditManager has been called.
    return _instance;
  }

  /**
   * Registers an audit provider.
   *
   * @param provider an audit provider
   */
  public abstract void register( AuditProvider provider );

  // The singleton instance.
  private static AuditManager _instance;

  /**
   * Returns true if audit is operating in development mode.
   *
   * @return true if audit is operating in development mode.
   */
  public static boolean isDevelopment()
  {
    return _development;
  }

  // True if audit is operating in development mode.
  private static boolean _development;

  /**
   * An explicit audit.development property wins over the build type; any value other than "true"
   * (ignoring case) turns development mode off.
   */
  static
  {
    String devProperty = System.getProperty( "audit.development" );

    if ( devProperty != null )
    {
      _development = Boolean.valueOf( devProperty );
    }
    else
    {
      // Without the property, development mode follows whether this is a debug build.
      _development = Version.DEBUG_BUILD != 0;
    }
  }

  /**
   * Sets the singleton audit manager.  This method may be called only once.
   *
   * @param manager the singleton audit manager
   */
  public static void setAuditManager( AuditManager manager )
  {
    // The first manager set stays for the life of the class; a second call always throws, even
    // with the same manager or with null.
    if ( _instance != null )
    {
      // Passing null first leaves the field null, so a later call can still set the manager.
      throw new IllegalStateException( "audit manager already set" );
    }

    _instance = manager;
  }

  /**
   * Returns the preferences for IDE auditing.
   *
   * @return the preferences for IDE auditing
   */
  public abstract AuditPreferences getPreferences();

  /**
   * Returns the default factory used to create extension beans for audit
   * components.
   *
   * @return the default factory used to create extension beans for audit
   *         components
   * @see oracle.jdeveloper.audit.extension.ExtensionBeanFactory
   */
  public abstract ExtensionBeanFactory getDefaultExtensionBeanFactory();

  /**
   * Returns the repository of auditor profiles.
   *
   * @return the repository of auditor profiles
   */
  public abstract ProfileRepository getDefaultProfileRepository();

  /**
   * Creates a {@link ModelTypeFactory} instance which generates
   * {@link oracle.jdeveloper.audit.model.ModelAdapter}s consistent with the
   * specified model types.  The order of the model types as passed as
   * arguments determines the priority of object resolution when multiple model
   * types contain objects with those qualified names.
   *
   * @param modelTypes the model types
   * @return an instance which generates model adapters consistent with the
   *         specified model types
   *
   * @see oracle.jdeveloper.audit.model.ModelAdapter
   * @see oracle.jdeveloper.audit.model.ModelTypeFactory
   */
  public abstract ModelTypeFactory createModelTypeFactory(
    ModelType... modelTypes );

  /**
   * Returns the default {@link ModelTypeFactory} which generates
   * {@link oracle.jdeveloper.audit.model.ModelAdapter}s consistent with all
   * supported model types.
   *
   * @return the default {@link ModelTypeFactory} which generates
   *         {@link oracle.jdeveloper.audit.model.ModelAdapter}s consistent
   *         with all supported model types
   *
   * @see oracle.jdeveloper.audit.model.ModelAdapter
   */
  public abstract ModelTypeFactory getDefaultModelTypeFactory();

  /**
   * Creates a profile with the given name.
   */
  public abstract Profile createProfile( String name );

  /**
   * Creates a named profile from the given extension bean definitions.
   */
  public abstract Profile createProfile(
    String           name,
    BeanDefinition<?>... classes );

  /**
   * Creates a profile.
   *
   * @param name the profile name
   * @param providerIds the provider IDs
   * @return a profile
   */
  public abstract Profile createProfile(
    String    name,
    String... providerIds );

  /**
   * Creates an auditor with access to only those model types specified.
   *
   * @param modelTypeFactory the model type factory
   * @param classes the analyzer classes for producing the auditor
   * @return an auditor
   *
   * @see oracle.jdeveloper.audit.model.ModelAdapter
   * @see oracle.jdeveloper.audit.model.ModelTypeFactory
   */
  public abstract Auditor createAuditor(
    ModelTypeFactory                 modelTypeFactory,
    Class<? extends Analyzer>... classes );

  /**
   * Creates an auditor with access to all supported model types.
   *
   * @param classes the analyzer classes for producing the auditor
   * @return an auditor
   *
   * @see oracle.jdeveloper.audit.model.ModelAdapter
   */
  public abstract Auditor createAuditor( Class<? extends Analyzer>... classes );

  /**
   * Creates an {@link oracle.jdeveloper.audit.service.AuditModel} instance
   * with document information.
   *
   * @return an {@link oracle.jdeveloper.audit.service.AuditModel} instance
   *         with document information
   */
  public abstract AuditModel createModel();

  /**
   * Runs the auditor and appends the results to the log page.  If the
   * log page is not showing, display it.
   *
   * @param context the IDE context
   * @param auditor an auditor
   * @param document a document URL
   * @param handler an exception handler
   * @return instance of audit model, or null
   */
  public abstract AuditModel runShowLogPage(
    Context         context,
    Auditor         auditor,
    String          document,
    Thread.UncaughtExceptionHandler handler);

  /**
   * Runs the auditor against the document associated with the model and
   * appends the results to the log page.  If the log page is not showing,
   * display it.
   *
   * @param context the IDE context
   * @param auditor an auditor
   * @param model model adapter
   * @param document a document URL
   */
  public abstract void showLogPage(
    Context      context,
    Auditor      auditor,
    AuditModel   model,
    String       document );

  /**
   * Creates a {@code Transformer} for producing HTML reports.
   *
   * @return a {@code Transformer} for producing HTML reports
   */
  public abstract Transformer createTransformer();

  /**
   * Returns the style sheets for producing HTML reports.
   *
   * @return the style sheets for producing HTML reports
   */
  public abstract Collection<URL> getStyleSheets();

  /**
   * Returns the registered bean customizers.
   *
   * @return the registered bean customizers
   */
  public abstract Map<Class<?>, BeanCustomizer> getBeanCustomizers();
}
