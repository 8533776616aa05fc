// Stand-in for the host IDE's oracle.ide.model.Dependable: a project dependency.
package oracle.ide.model;

/**
 * A dependency of a project on another element.
 */
public interface Dependable
{
    Element getSource();
}
