// Stand-in for the host IDE's oracle.ideri.util.Product: the product id.
package oracle.ideri.util;

/**
 * Identifies the product.
 */
public final class Product
{
    private Product()
    {
    }

    /** The product id (system property ide.product.id); by default the one whose system folder ProfileMigrator reads. */
    public static String getProductID()
    {
        return System.getProperty("ide.product.id", "o.jdeveloper");
    }
}
