/*
 * Carries one plain and one HTML rendering of the copied rows and hands out whichever a receiver
 * asks for, as a String or a Reader, from a fixed list of five flavours.
 */
package oracle.jdevimpl.audit.swing;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.StringReader;

/**
 * Table rows being copied, offered as HTML and as plain text.
 */
public class TableTransferable implements Transferable {
  private final String plainText;
  private final String htmlText;

  private static final DataFlavor[] FLAVORS = flavors();

  public TableTransferable(String plainText, String htmlText) {
    this.plainText = plainText;
    this.htmlText = htmlText;
  }

  public DataFlavor[] getTransferDataFlavors() {
    // A copy is returned so that callers cannot change the shared array.
    return FLAVORS.clone();
  }

  public boolean isDataFlavorSupported(DataFlavor flavor) {
    for (DataFlavor supported : FLAVORS) {
      // DataFlavor equality compares the MIME type and the representation class, so text/html with
      // another class is refused.
      if (supported.equals(flavor)) {
        return true;
      }
    }
    return false;
  }

  /**
   * HTML flavours give the HTML text, the others the plain text, as a String
   * or a Reader as the flavour's class asks.
   */
  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
    if (!isDataFlavorSupported(flavor)) {
      throw new UnsupportedFlavorException(flavor);
    }
    // The subtype of stringFlavor is not html, so it gets the plain text; every listed flavour has
    // a String or Reader class, so the other case is always a Reader.
    String text = "html".equals(flavor.getSubType()) ? htmlText : plainText;
    return String.class.equals(flavor.getRepresentationClass()) ? text : new StringReader(text);
  }

  private static DataFlavor[] flavors() {
    try {
      return new DataFlavor[] {
        new DataFlavor("text/html;class=java.lang.String"),
        new DataFlavor("text/html;class=java.io.Reader"),
        DataFlavor.stringFlavor,
        new DataFlavor("text/plain;class=java.lang.String"),
        new DataFlavor("text/plain;class=java.io.Reader")
      };
    } catch (ClassNotFoundException e) {
      // Thrown during class initialisation if a named class cannot be loaded.
      throw new IllegalStateException(e);
    }
  }
}
