// Stand-in for the host IDE's oracle.ide.resource.ModelArb: the model's numbered strings (placeholders).
package oracle.ide.resource;

/**
 * The model's resource strings by number. Known numbers: 42 "Applications".
 */
public final class ModelArb
{
    private ModelArb()
    {
    }

    public static String getString(int id)
    {
        return id == 42 ? "Applications" : "Model string " + id;
    }
}
