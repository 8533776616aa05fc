// Stand-in for the host IDE's oracle.ide.navigation.DefaultNavigationPoint: base class of navigation points holding a context.
package oracle.ide.navigation;

import oracle.ide.Context;

/**
 * A navigation point with a context; subclasses do the navigation in {@link #navigateImpl()}.
 */
public class DefaultNavigationPoint implements NavigationPoint
{
    private Context context;

    public DefaultNavigationPoint()
    {
    }

    public DefaultNavigationPoint(Context context)
    {
        this.context = context;
    }

    public Context getContext()
    {
        return context;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    @Override
    public int navigate() throws Exception
    {
        return navigateImpl();
    }

    /** Does the navigation; 0 on success. Does nothing here. */
    protected int navigateImpl() throws Exception
    {
        return 0;
    }

    protected int renavigate() throws Exception
    {
        return navigateImpl();
    }

    /** Copies this point into target (a new point if null). */
    public Object copyTo(Object target)
    {
        DefaultNavigationPoint point = target != null ? (DefaultNavigationPoint) target : new DefaultNavigationPoint();
        copyToImpl(point);
        return point;
    }

    protected void copyToImpl(DefaultNavigationPoint target)
    {
        target.context = context;
    }
}
