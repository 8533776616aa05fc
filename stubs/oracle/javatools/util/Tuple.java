// Stand-in for the host library's oracle.javatools.util.Tuple: an immutable pair with value equality.
package oracle.javatools.util;

import java.util.Objects;

/**
 * A pair of objects, equal to another pair holding equal objects.
 */
public class Tuple<A, B>
{
    private final A object1;
    private final B object2;

    public Tuple(A object1, B object2)
    {
        this.object1 = object1;
        this.object2 = object2;
    }

    public A object1()
    {
        return object1;
    }

    public B object2()
    {
        return object2;
    }

    @Override
    public boolean equals(Object object)
    {
        if (!(object instanceof Tuple))
        {
            return false;
        }
        Tuple<?, ?> that = (Tuple<?, ?>) object;
        return Objects.equals(object1, that.object1) && Objects.equals(object2, that.object2);
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(object1) * 31 + Objects.hashCode(object2);
    }

    @Override
    public String toString()
    {
        return "(" + object1 + ", " + object2 + ")";
    }
}
