// Stand-in for the host IDE's oracle.ide.adapters.AdapterFactory: adapts objects of type S to type T.
package oracle.ide.adapters;

/**
 * Adapts an object of type S to type T; the types are read from the implementing class's
 * type arguments.
 */
public interface AdapterFactory<S, T>
{
    /** The adapter, or null if this factory cannot adapt the object. */
    T adapt(S object);
}
