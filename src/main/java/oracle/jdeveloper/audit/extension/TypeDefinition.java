package oracle.jdeveloper.audit.extension;

import java.lang.reflect.Array;
import java.util.logging.Level;

import javax.ide.util.MetaClass;

/**
 * Audit type definition.
 * @param <T> loaded type
 */
public class TypeDefinition<T> extends Definition
  {
  /**
   * Creates a definition whose type is loaded by name on demand.
   * @param loader extension bundle class loader
   * @param context definition context
   */
  public TypeDefinition( ClassLoader loader, DefinitionContext context )
    {
    super( context );

    this.loader = loader;
    }

  /**
   * Creates a definition for an already loaded type.
   * @param type type
   * @param context definition context
   */
  public TypeDefinition( Class<? extends T> type, DefinitionContext context )
    {
    super( context );

    this.loader = type.getClassLoader();
    this.typeName = type.getName();
    this.loaded = true;
    this.type = type;
    }

  /**
   * Returns the type name.
   * @return type name
   */
  public String getTypeName()
    {
    return typeName;
    }

  /**
   * Sets the type name.
   * @param name type name
   */
  public void setTypeName( String name )
    {
    this.typeName = name;
    }

  /**
   * Returns the loader used to load extension classes.
   * @return loader
   */
  public ClassLoader getLoader()
    {
    return loader;
    }

  /**
   * Determines if the type was loaded earlier, which is equivalent to whether
   *  an attempt to load the type was already made.
   * @return true if an attempt to load the type was made
   */
  public boolean isLoaded()
    {
    return loaded;
    }

  /**
   * Obtains the type, if not already obtained, provided the extension is
   *  loaded.  A failure to load the type is logged and yields null.
   * @return type or null
   */
  public Class<? extends T> getType()
    {
    return getType( false );
    }

  /**
   * Obtains the type, if not already obtained.  A failure to load the type is
   *  logged and yields null.
   * @param force true to load the type even when the extension is not loaded
   * @return type or null
   */
  public Class<? extends T> getType( boolean force )
    {
    return getType( force, true );
    }

  /**
   * Obtains the type, if not already obtained.  A failure to load the type is
   *  logged and yields null.
   * @param force true to load the type even when the extension is not loaded
   * @param shortCircuit true to first try the loader of the audit package
   *  when the extension is not loaded
   * @return type or null
   */
  Class<? extends T> getType( boolean force, boolean shortCircuit )
    {
    if ( loaded ) return type;
    if ( typeName == null ) return null;
    boolean extensionLoaded = isExtensionLoaded();
    // Without force, nothing is loaded and loaded stays false while the extension is not loaded,
    // so a later call can still load the type.
    if ( !force && !extensionLoaded ) return null;
    // Set before loading is tried, so a failed load is not retried and later calls return null.
    loaded = true;

    // when the extension is not loaded, first try the loader of the audit
    //  package, then the extension loader
    try
      {
      if ( shortCircuit && !extensionLoaded )
        {
        try
          {
          ClassLoader auditLoader = TypeDefinition.class.getClassLoader();
          // A name ending in "[]" loads its component type and then takes the class of a
          // one-element array, e.g. "Foo[]" gives Foo's array class.
          if ( typeName.endsWith( "[]" ) )
            {
            Class<?> componentType = new MetaClass( auditLoader,
              typeName.substring( 0, typeName.length() - 2 ).trim() ).toClass();
            type = (Class<? extends T>)Array.newInstance( componentType, 1 ).
              getClass();
            }
          else
            type = (Class<? extends T>)
              new MetaClass( auditLoader, typeName ).toClass();
          return type;
          }
        catch ( ClassNotFoundException e )
          {
          // fall back to the extension loader
          }
        }
      if ( typeName.endsWith( "[]" ) )
        {
        Class<?> componentType = new MetaClass(loader,
          typeName.substring( 0, typeName.length() - 2 ).trim()).toClass();
        type = (Class<? extends T>)Array.newInstance( componentType, 1 ).
          getClass();
        }
      else
        type = (Class<? extends T>)
          new MetaClass( loader, typeName ).toClass();
      }
    catch ( ClassNotFoundException e )
      {
      log( Level.SEVERE, e, "Class \"{0}\" not found: {1}", typeName, e );
      }
    return type;
    }

  /**
   * Returns a new instance of the type, if obtainable, provided the extension
   *  is loaded.  A failure to create the instance is logged and yields null.
   * @return instance or null
   */
  public T getInstance()
    {
    return getInstance( false );
    }

  /**
   * Returns a new instance of the type, if obtainable.  A failure to create
   *  the instance is logged and yields null.
   * @param force true to load the type even when the extension is not loaded
   * @return instance or null
   */
  public T getInstance( boolean force )
    {
    return getInstance( force, true );
    }

  /**
   * Returns a new instance of the type, if obtainable.  A failure to create
   *  the instance is logged and yields null.
   * @param force true to load the type even when the extension is not loaded
   * @param shortCircuit true to first try the loader of the audit package
   *  when the extension is not loaded
   * @return instance or null
   */
  T getInstance( boolean force, boolean shortCircuit )
    {
    Class<? extends T> type = getType( force, shortCircuit );
    if ( type != null )
      {
      try
        {
        // Requires a public no-argument constructor; any failure is logged and yields null.
        return type.getConstructor().newInstance();
        }
      catch ( Throwable t )
        {
        log( Level.SEVERE, t, "Instance \"{0}\" not created: {1}", typeName, t );
        return null;
        }
      }
    return null;
    }

  /**
   * Definitions are equivalent if they have the same type name.
   * @param that value to test
   * @return true if value is equal
   */
  @Override
  public boolean equals( Object that )
    {
    // A null argument throws here instead of returning false, and a null typeName also throws.
    return getClass() == that.getClass() &&
      typeName.equals( ( (TypeDefinition)that ).typeName );
    }

  /**
   * Returns the type name's hash code.
   * @return hash code
   */
  @Override
  public int hashCode()
    {
    return typeName.hashCode();
    }

  /**
   * Returns the type name.
   * @return type name
   */
  @Override
  public String toString()
    {
    return typeName;
    }

  /**
   * Type name.
   */
  private String typeName;

  /**
   * Loader used to load extension classes.
   */
  private final ClassLoader loader;

  /**
   * True if the type was loaded earlier, which is equivalent to whether an
   *  attempt was made to load the type.
   */
  private boolean loaded;

  /**
   * Loaded type.
   */
  private Class<? extends T> type;
  }
