// Stand-in for the host IDE's oracle.ide.model.Element: an item of the IDE's object tree.
package oracle.ide.model;

import java.util.Iterator;

/**
 * An element of the IDE's object tree.
 */
public interface Element extends Displayable
{
    boolean mayHaveChildren();

    Iterator<Element> getChildren();

    Attributes getAttributes();

    Object getData();
}
