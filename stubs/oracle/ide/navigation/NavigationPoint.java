// Stand-in for the host IDE's oracle.ide.navigation.NavigationPoint: a place the IDE can go to.
package oracle.ide.navigation;

/**
 * A place to navigate to.
 */
public interface NavigationPoint
{
    /** Goes to the place; 0 on success. */
    int navigate() throws Exception;
}
