// Stand-in for the host IDE's oracle.ide.ProductInformation: the product's name and icon.
package oracle.ide;

import javax.ide.util.IconDescription;

/**
 * Information about the product.
 */
public class ProductInformation
{
    private static final ProductInformation INSTANCE = new ProductInformation();

    public static ProductInformation getProductInformation()
    {
        return INSTANCE;
    }

    public String getShortName()
    {
        return System.getProperty("ide.product.name", "IDE");
    }

    /** The product icon; there is none, so its URL throws MissingIconException. */
    public IconDescription getIcon()
    {
        return new IconDescription(null);
    }
}
