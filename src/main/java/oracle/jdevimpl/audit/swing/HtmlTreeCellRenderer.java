package oracle.jdevimpl.audit.swing;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * <code>HtmlTreeCellRenderer</code> renders the text of a node as HTML, so
 * markup in the text is shown. The text is the tree's for the value, which
 * a {@link CheckBoxTreeCellRenderer} hands on from its model.
 */
public class HtmlTreeCellRenderer extends DefaultTreeCellRenderer
{
  public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                boolean selected,
                                                boolean expanded,
                                                boolean leaf, int row,
                                                boolean hasFocus)
  {
    // A text that already starts with <html>, in any case, is passed on unchanged.
    String text =
      tree.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
    // JLabel takes text as HTML only when it starts with <html>.
    if(text != null && !text.regionMatches(true, 0, "<html>", 0, 6))
      text = "<html>" + text + "</html>";
    // The text is read as HTML, so a plain "<" in a node's text is taken as markup.
    return super.getTreeCellRendererComponent(tree, text, selected, expanded,
                                              leaf, row, hasFocus);
  }
}
