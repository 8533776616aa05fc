// Stand-in for the host IDE's oracle.ide.peek.Peekable: a component that can show a peek (nothing peeks here).
package oracle.ide.peek;

import java.awt.Point;

public interface Peekable
{
    /** The peek at the screen point, or null. */
    public Peek peek(Point point);
}
