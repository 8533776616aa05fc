/*
 * Copies a JTable's selected cells as tab-separated plain text and as an HTML table. Rows and
 * columns each come from the selection when that kind of selection is enabled; when it is not, all
 * of them are taken. With neither enabled, nothing is exported. Each cell's value comes from
 * getValue, which receives both the view and the model column so subclasses can read either, and
 * the two strings are packed into a TableTransferable.
 */
package oracle.jdevimpl.audit.swing;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

public class TableTransferHandler
  extends TransferHandler {

  public TableTransferHandler() {
  }

  @Override
  protected Transferable createTransferable(JComponent component) {
    if(component instanceof JTable) {
      JTable table = (JTable)component;
      if(table.getRowSelectionAllowed() || table.getColumnSelectionAllowed()) {
        int[] rows;
        if(!table.getRowSelectionAllowed()) {
          rows = new int[table.getRowCount()];
          for(int i = 0; i < rows.length; i++) {
            rows[i] = i;
          }
        }
        else {
          rows = table.getSelectedRows();
        }    

        if(rows != null && rows.length != 0) {
          int[] columns;
          if(!table.getColumnSelectionAllowed()) {
            columns = new int[table.getColumnCount()];
            for(int i = 0; i < columns.length; i++) {
              columns[i] = i;
            }
          }
          else {
            columns = table.getSelectedColumns();
          }   

          if(columns != null && columns.length != 0) {
            // Each column is converted to its model index once, not once per cell; the default
            // getValue does not use the result.
            int[] modelColumns = new int[columns.length];
            for(int i = 0; i < columns.length; i++) {
              modelColumns[i] = table.convertColumnIndexToModel(columns[i]);
            }

            StringBuilder plainBuffer = new StringBuilder();
            StringBuilder htmlBuffer = new StringBuilder();
        
            htmlBuffer.append("<html>\n<body>\n<table>\n");
          
            // Iterate through the rows and add each selected cell's value.
            // The values are separated by tabs and the rows are separated
            // by the newline character, \n.
            for(int row : rows) {
              htmlBuffer.append("<tr>\n");
              for(int i = 0; i < columns.length; i++) {
                Object value = getValue(table, row, columns[i], modelColumns[i]);
                String text = (value != null) ? value.toString() : "";         

                // Each value is followed by a tab, and the row's trailing tab is replaced by a
                // newline below.
                plainBuffer.append(text).append("\t");
                htmlBuffer.append("  <td>").append(text).append("</td>\n");
              }
              
              // columns is non-empty here, so the last character is always that trailing tab.
              plainBuffer.deleteCharAt(plainBuffer.length() - 1).append("\n");
              htmlBuffer.append("</tr>\n");
            }

            // rows is non-empty, so this drops the final newline. A 2 by 2 selection with cells a,
            // b, c, d gives a, tab, b, newline, c, tab, d.
            plainBuffer.deleteCharAt(plainBuffer.length() - 1);
            htmlBuffer.append("</table>\n</body>\n</html>");

            return new TableTransferable(plainBuffer.toString(), htmlBuffer.toString());
          }
        }
      }
    }   
    return null;
  }

  protected Object getValue(JTable table, int row, int column, int modelColumn) {
    // Uses view coordinates, so the cell text follows the table's current column order and
    // sorting.
    return table.getValueAt(row, column);
  }

  // Data is only offered as a copy.

  @Override
  public int getSourceActions(JComponent c) {
    return TransferHandler.COPY;
  }
}
