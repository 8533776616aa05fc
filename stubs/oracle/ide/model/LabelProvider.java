// Stand-in for the host IDE's oracle.ide.model.LabelProvider: gives labels of an object by role.
package oracle.ide.model;

/**
 * Provides the label of an object for a role such as "description".
 */
public interface LabelProvider<T>
{
    String labelFor(T object, String role);
}
