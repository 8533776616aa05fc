/*
 * Copies a JTable's selected rows to the clipboard or a drag as one value per row, in both plain
 * text and HTML table form. createTransferable picks the rows, asks getRowValue for each row's
 * value and packs both strings into a TableTransferable. Subclasses change what a row contributes
 * by overriding getRowValue.
 */
package oracle.jdevimpl.audit.swing;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

public class RowTableTransferHandler
  extends TransferHandler {

  public RowTableTransferHandler() {
  }

  @Override
  protected Transferable createTransferable(JComponent component) {
    if(component instanceof JTable) {
      JTable table = (JTable) component;
      if(table.getRowSelectionAllowed() || table.getColumnSelectionAllowed()) {
        int[] rows;
        // With only column selection enabled, every row is exported.
        if(!table.getRowSelectionAllowed()) {
          rows = new int[table.getRowCount()];
          for(int i = 0; i < rows.length; i++) {
            rows[i] = i;
          }
        }
        else {
          rows = table.getSelectedRows();
        }

        // With no rows the method falls through to null, so nothing is transferred.
        if((rows != null) && (rows.length != 0)) {
          StringBuilder plainBuffer = new StringBuilder();
          StringBuilder htmlBuffer = new StringBuilder();

          htmlBuffer.append("<html>\n<body>\n<table>\n");

          // One line per row, holding the row's value; lines are separated
          // by the newline character, \n.
          for(int i = 0; i < rows.length; i++) {
            int row = rows[i];
            Object value = getRowValue(table, row);
            String text = (value != null) ? value.toString() : "";

            htmlBuffer.append("<tr><td>");
            htmlBuffer.append(text);
            htmlBuffer.append("</td></tr>\n");

            plainBuffer.append(text);
            // No newline follows the last row, so values "a" and "b" give a, newline, b.
            if(i < rows.length - 1) {
              plainBuffer.append("\n");
            }
          }

          htmlBuffer.append("</table>\n</body>\n</html>");

          return new TableTransferable(plainBuffer.toString(), htmlBuffer.toString());
        }
      }
    }
    return null;
  }

  protected Object getRowValue(JTable table, int row) {
    // Reads model column 0 using the row index as passed, which comes from the table's view
    // selection.
    return table.getModel().getValueAt(row, 0);
  }

  // Data is only offered as a copy.

  @Override
  public int getSourceActions(JComponent c) {
    return TransferHandler.COPY;
  }
}
