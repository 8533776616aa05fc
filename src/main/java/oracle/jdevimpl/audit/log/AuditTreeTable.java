/*
 * Shows audit results as a tree table: the first column is a JTree of audit model nodes, and the
 * other columns hold metric values read from the AuditModel behind an AuditTreeTableModel. The
 * constructor links the model to the table adapter and the tree, installs a TreeRenderer for
 * labels and icons, and registers the table as mouse listener on both the body and the header, so
 * one mouseClicked handles row double-clicks and header sort clicks. createDefaultColumnsFromModel
 * builds the columns array once and records disabled metrics in hiddenColumnIds. The header popup
 * menu and each column's Action then change that set and the column model together. Tooltips and
 * code peeks read the same model, and the peeking flag silences tooltips while a peek palette is
 * showing.
 */
package oracle.jdevimpl.audit.log;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import oracle.bali.ewt.text.MultiLineToolTip;
import oracle.bali.ewt.util.MenuUtils;
import oracle.ide.IdeConstants;
import oracle.ide.net.URLFileSystem;
import oracle.ide.peek.CodePeek;
import oracle.ide.peek.Peek;
import oracle.ide.peek.PeekHelper;
import oracle.ide.peek.Peekable;
import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.PolygonIcon;
import oracle.javatools.ui.treetable.JFastTreeTable;
import oracle.javatools.ui.treetable.TreeTableModel;
import oracle.javatools.ui.treetable.TreeTableModelAdapter;
import oracle.javatools.util.FormatBundle;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAccessError;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.swing.RowTableTransferHandler;

public class AuditTreeTable
  extends    JFastTreeTable
  implements Peekable, MouseListener, TreeExpansionListener, TreeWillExpandListener
{
  /**
   * The tree table model given to the constructor; its getModel() supplies the AuditModel used for
   * labels, values, sorting, icons and source locations.
   */
  private AuditTreeTableModel     model; 
  /**
   * Every column built from the model, indexed by model column and including hidden ones; null
   * until createDefaultColumnsFromModel runs, and its being non-null stops that method from
   * building columns a second time.
   */
  private AuditTreeTableColumn[]  columns;
  /**
   * Identifiers of the columns that are not in the column model; an id is added when a column is
   * removed and dropped when it is added back, so the set and the column model stay in step.
   */
  private Set<Object>             hiddenColumnIds;
  /**
   * The single listener told about row double-clicks; addRowActionListener refuses a second one
   * until this is cleared.
   */
  private RowActionListener       rowActionListener;
  /**
   * True while a code peek palette is on screen, which makes both getToolTipText overloads return
   * null; the ancestor listener set up in peek resets it when the palette is removed.
   */
  private boolean                 peeking = false;

  /**
   * One handler is shared by every table; it keeps no per-table state because it reads the model
   * from the table it is given.
   */
  private static final ViewTransferHandler TRANSFER_HANDLER = new ViewTransferHandler();

  private static final Log         LOG    = new Log("treetable"); 
  private static final FormatBundle BUNDLE = new FormatBundle(AuditBundle.class);
  
  public AuditTreeTable(AuditTreeTableModel model)
  {
    super(model);
    this.model = model;

    setTransferHandler(TRANSFER_HANDLER);
    // double-clicks on a row perform the row action
    addMouseListener(this);
    // getModel() returns the adapter the superclass built around the tree table model; coalescing
    // is enabled on it before the model is handed the adapter, this table and the tree.
    TreeTableModelAdapter modelAdapter = 
      (TreeTableModelAdapter)getModel();
    modelAdapter.setCoalescingEnabled(true);
    model.setTableModel(modelAdapter);
    JTree tree = getTree();
    model.setComponents(this, tree );

    // The root row stays visible without a handle, and treeWillCollapse vetoes collapsing it, so
    // row 0 is always the root summary row that the renderers paint in header colors.
    tree.setRootVisible(true);
    tree.setLargeModel(true);
    tree.setShowsRootHandles(false);
    // Track expansion and veto collapsing the root.
    tree.addTreeExpansionListener(this);
    tree.addTreeWillExpandListener(this);
    tree.setScrollsOnExpand(true);
    
    JTableHeader header = getTableHeader();
    // The tree renderer takes the header's colors so that it can paint the summary row like the
    // header.
    TreeCellRenderer treeRenderer = 
      new TreeRenderer(header.getForeground(), header.getBackground());
    tree.setCellRenderer(treeRenderer);
    header.setBorder(null);
    // single click to sort on a column
    header.addMouseListener(this);
    setBorder(null);
  }

  public AuditTreeTableModel getTreeTableModel()
  {
    return model;
  }
  
  /**
   * Header whose tooltip gives the bundle tip for the construct column and the metric's full label
   * for other columns, and which clears its drag state when the dragged column is removed.
   */
  @Override
  public JTableHeader createDefaultTableHeader()
  {
    return new JTableHeader(getColumnModel())
    {
      @Override
      public String getToolTipText(MouseEvent event)
      {
        // columnAtPoint gives a view index; the model index picks the text, so the tip follows a
        // column after the user reorders columns.
        int viewColumn = columnAtPoint(event.getPoint());
        if (viewColumn < 0)
        {
          return null;
        }
        int modelColumn = getColumnModel().getColumn(viewColumn).getModelIndex();
        if ( modelColumn < 0 )
        {
          return null;
        }
        else if (modelColumn == 0)
        {
          return BUNDLE.get("column.construct.tip");
        }
        else
        {
          // Header cells show the metric's short label, so the tooltip carries the full label.
          return getTreeTableModel().getModel().getColumn(modelColumn).label();
        }
      }
      
      @Override
      public void columnRemoved(TableColumnModelEvent e )
      {
        LOG.trace("removing column {0}", e.getFromIndex());
        super.columnRemoved(e);
        // When the column being dragged is no longer in the column model, the drag column and
        // distance are cleared so the header stops referring to a column it no longer shows.
        TableColumn column = getDraggedColumn();
        if ( column != null && viewIndexForColumn(draggedColumn) < 0 )
        {
          setDraggedColumn(null);
          setDraggedDistance(0);
        }
      }
      
      // Linear search by identity; returns -1 when the column is not in the column model.
      private int viewIndexForColumn( TableColumn column )
      {
        TableColumnModel model = getColumnModel();
        for (int i = 0; i < model.getColumnCount(); i++) 
        {
          if (model.getColumn(i) == column)
          {
            return i;
          }
        }
        return -1;
      }
    };
  }

  @Override
  public void createDefaultColumnsFromModel() 
  {
    LOG.trace("creating new columns from model");
    // Create new columns from the data model info
    TreeTableModel treeTableModel = getTreeModel();
    // only if we don't have any
    if (treeTableModel == null || columns != null)
    {
      return;
    }

    // Alignment codes are signed pad widths: negative means left, zero center, positive right,
    // with a size of half the font size. With a 12-point font LEFT is -6, so the renderers pad 6
    // pixels on the left and 2 on the right; RIGHT is 6, giving 2 and 6; CENTER gives 2 on each
    // side.
    final int LEFT    = -getFont().getSize()/2;
    final int CENTER  = 0;
    final int RIGHT   = -LEFT;
    
    AuditModel       model       = ((AuditTreeTableModel)treeTableModel).getModel();
    TableColumnModel columnModel = getColumnModel();
    // Slot 0 holds the construct column and slots 1 and up hold metrics, so array index equals
    // model column index.
    columns = new AuditTreeTableColumn[model.getColumnCount()];
    hiddenColumnIds = new HashSet<Object>();

    JTableHeader      header    = getTableHeader();
    TableCellRenderer defaultHeaderRenderer = header.getDefaultRenderer();
    Color             headerForeground      = header.getForeground();
    Color             headerBackground      = header.getBackground();
    
    // handle the construct column separately
    AuditTreeTableColumn column = new AuditTreeTableColumn();
    column.setModelIndex(0);
    column.setIdentifier(null);
    String label = BUNDLE.get("column.construct.label");
    column.setHeaderValue(label);
    column.setHeaderRenderer(new TableHeaderRenderer(model, defaultHeaderRenderer, LEFT));
    column.setActionLabel(label);
    column.setMinWidth(60);
    column.setWidth(120);
    // A preferred width equal to the screen width makes this column ask for all the room
    // available, while the metric columns ask for 120.
    column.setPreferredWidth( getToolkit().getScreenSize().width);
    // The tree itself renders the construct cells, cast to a TableCellRenderer and wrapped so that
    // row 0 gets the summary colors and the cell gets alignment padding.
    column.setCellRenderer(new TableRenderer((TableCellRenderer)getTree(), headerForeground, headerBackground, LEFT));
    columns[0] = column;
    columnModel.addColumn(column);
    for (int i = 1; i < model.getColumnCount(); i++) 
    {
      Metric   metric = model.getColumn(i);
      Object   id     = metric.id();
      label = metric.label();
      String   shortLabel = metric.shortLabel();
      Class<?> type   = metric.getType();
      
      int alignment;
      // Numbers align right, booleans center and anything else left; the same code goes to both
      // the header renderer and the cell renderer, so a header lines up with its values.
      if      (Number.class.isAssignableFrom(type))  { alignment = RIGHT;  }
      else if (Boolean.class.isAssignableFrom(type)) { alignment = CENTER; }
      else                                           { alignment = LEFT;   }

      column = new AuditTreeTableColumn();
      column.setModelIndex(i);
      column.setIdentifier(id);
      column.setHeaderValue(shortLabel);
      column.setHeaderRenderer(new TableHeaderRenderer(model, defaultHeaderRenderer, alignment));
      column.setActionLabel(label);
      column.setMinWidth(50);
      column.setWidth(120);
      column.setPreferredWidth(120);
      // Values are drawn by the table's default renderer for the metric's value type, wrapped for
      // highlighting and padding.
      column.setCellRenderer(new TableRenderer(getDefaultRenderer(type), headerForeground, headerBackground, alignment));
      columns[i] = column;
      // Disabled metrics still get a column object and an array slot so the visibility menu can
      // list them, but they start hidden.
      if ( metric.isEnabled() )
      {
        columnModel.addColumn(column);
      }
      else
      {
        hiddenColumnIds.add(id);
      }
    }
  }

  /**
   * Shared empty result, so callers never get null when nothing is selected.
   */
  private static final Object[] NO_SELECTION = new Object[0];
  /**
   * Returns the selected tree nodes, the last component of each selected path in the order the
   * tree reports them, or an empty array when nothing is selected.
   */
  public Object[] getSelectedObjects()
  {
    TreePath[] paths = getTree().getSelectionPaths();
    if (paths == null)
    {
      return NO_SELECTION;
    }
    Object[] selection = new Object[paths.length];
    for (int i = 0; i < paths.length; i++ )
    {
      selection[i] = paths[i].getLastPathComponent();
    }
    return selection;
  }
  
  /**
   * Selection is watched on the tree's selection model, which holds the selected nodes rather than
   * the table rows.
   */
  public void addRowSelectionListener( TreeSelectionListener listener )
  {
    getTree().addTreeSelectionListener(listener);
  }
  
  public void removeRowSelectionListener( TreeSelectionListener listener )
  {
    getTree().removeTreeSelectionListener(listener);
  }

  /**
   * Only one row action listener is kept; a second add throws IllegalStateException until
   * removeRowActionListener has cleared the first.
   */
  public void addRowActionListener( RowActionListener listener  )
  {
    if ( rowActionListener != null )
    {
      throw new IllegalStateException("row action listener already added");
    }
    rowActionListener = listener;
  }
  
  /**
   * Clears the stored listener whichever listener is passed.
   */
  public void removeRowActionListener( RowActionListener listener )
  {
    rowActionListener = null;
  }
  
  /**
   * Expands a collapsed row and collapses any other; on row 0 treeWillCollapse vetoes the
   * collapse, so the root stays open.
   */
  public void toggleRow( int row )
  {
    // toggle the expansion state
    JTree tree = getTree();
    if ( tree.isCollapsed(row) )
    {
      tree.expandRow(row);
    }
    else
    {
      tree.collapseRow(row);
    }
  }
  
  /**
   * getRowCount is read again on each pass, so rows revealed by an expansion are visited and
   * expanded too; the loop ends when no further rows appear.
   */
  public void expandAll()
  {
    JTree tree = getTree();
    for ( int i = 0; i < tree.getRowCount(); i++ )
    {
      tree.expandRow( i );
    }
  }
  
  public void collapseAll()
  {
    // A structure change fired at the root makes the tree drop the expansion state it holds for
    // the nodes below the root, which collapses them without walking the rows.
    model.fireTreeStructureChanged(model, new TreePath(model.getRoot()));
  }
  
  @Override
  public void paint( Graphics g )
  {
    // Use the default unoptimized drawing.
    paintUnoptimized(g);
  }

  @Override
  public void processMouseEvent( MouseEvent event )
  {
    // On a popup trigger over a row that is not selected, that row becomes the only selection
    // first, so a context menu acts on the row under the pointer; a trigger inside the current
    // selection keeps the whole selection.
    if ( event.isPopupTrigger() )
    {
      int row = rowAtPoint( event.getPoint() );
      if ( row >= 0 && ! isRowSelected( row ) )
      {
        setRowSelectionInterval( row, row );
      }
    }
    super.processMouseEvent( event );
  }
  
  public void treeCollapsed(TreeExpansionEvent event)
  {
    Object object = event.getPath().getLastPathComponent();
    LOG.trace("tree collapsed at {0}", object);
  }

  public void treeExpanded(TreeExpansionEvent event)
  {
    Object object = event.getPath().getLastPathComponent();
    LOG.trace("tree expanded at {0}", object);
  }

  /**
   * Expansion is never vetoed; only collapsing is checked.
   */
  public void treeWillExpand(TreeExpansionEvent event)
    throws ExpandVetoException
  {
  }

  public void treeWillCollapse(TreeExpansionEvent event)
    throws ExpandVetoException
  {
    TreePath object = event.getPath();
    LOG.trace("tree will collapse at {0}", object);
    // A path with a single component is the root; vetoing it keeps the summary row open.
    if ( object.getPathCount() <= 1)
    {
      // don't collapse the top-level
      throw new ExpandVetoException(event);
    }
  }

  @Override
  public String getToolTipText()
  {
    // No tooltip while a peek is visible, the same rule as the MouseEvent overload.
    if ( peeking )
    {
      return null;
    }
    else
    {
      return super.getToolTipText();
    }
  }
  
  @Override
  public String getToolTipText(MouseEvent event)
  {
    if ( peeking )
    {
      // Don't annoy the user when popup already showing.
      return null;
    }
    Point point     = event.getPoint();
    int  viewColumn = columnAtPoint(point);
    int  row        = rowAtPoint(point);
    // Either lookup returns -1 when the pointer lies outside the cells.
    if ( viewColumn == -1 || row == -1 )
    {
      return null;
    }
    int modelColumn  = convertColumnIndexToModel(viewColumn);
    // The node is read from the view position of model column 0, so the row's object is found
    // wherever the user has moved the construct column.
    Object object    = getValueAt(row, convertColumnIndexToView(0));
    AuditModel auditModel = model.getModel();
    // Metric columns show the raw value as text; the construct column shows the node's summary, or
    // the counts summary for the root.
    if ( modelColumn > 0 )
    {
      return String.valueOf(auditModel.getValue(object, modelColumn));
    }
    else
    {
      // Reading the model can fail: a ModelAccessError's message becomes the tooltip, while a
      // cancelled read or an expired text buffer gives no tooltip.
      try
      {
        return object == auditModel.getRoot() 
                         ? rootSummary(auditModel, object)
                         : auditModel.getSummary(object);
      }
      catch (ModelAccessError e)
      {
        return e.getMessage();
      }
      catch (CancellationException e)
      {
        return null;
      }
      catch (ExpiredTextBufferException e)
      {
        return null;
      }
    }
  }
  
  public void mouseClicked(MouseEvent e)
  {
    // Only the left button counts; a click on the table body may be a double-click row action, and
    // a click from any other source, the header, is a sort request.
    if ( e.getButton() == MouseEvent.BUTTON1 )
    {
      if ( e.getSource() == this )
      {
        // double-click on a row performs the row action
        if ( e.getClickCount() == 2 )
        {
          int row = rowAtPoint( e.getPoint() );
          if ( row >= 0 && rowActionListener != null )
          {
            // In the construct column the double-click counts only inside the tree's bounds for
            // that row, the node's icon and label, and not the indent or empty space; in a metric
            // column it counts anywhere in the row.
            int column = convertColumnIndexToModel(columnAtPoint( e.getPoint()));
            if ( column > 0 
                || ( column == 0 && tree.getRowBounds( row ).contains( e.getPoint() ) 
                )
               )
            {
              rowActionListener.rowActionPerformed(this, row);
            }
          }
        }
      }
      else if ( e.getClickCount() == 1 )
      {
        // single click on header label sets the sort column
        int columnNumber = convertColumnIndexToModel(columnAtPoint(e.getPoint()));
        // columnAtPoint gives -1 beyond the last column and the model conversion passes -1
        // through, so such clicks are ignored.
        if ( columnNumber >= 0 )
        {
          // The sort column is stored in the AuditModel; TableHeaderRenderer reads it back to
          // decide which header shows an arrow.
          model.getModel().setSortColumn(columnNumber);
          // force header redraw to show sort icon
          ((JTableHeader)e.getSource()).repaint();
        }
      }
    }
  }
  
  public void mousePressed(MouseEvent e)
  {
    // The trigger is checked on press and on release because platforms differ in which event
    // carries it; the menu is placed relative to the header whichever component received the
    // event.
    if ( e.isPopupTrigger() )
    {
      JPopupMenu menu = columnVisibilityPopupMenu();
      MenuUtils.showPopupMenu(menu, getTableHeader(), e.getX(), e.getY() );
    }
  }

  public void mouseReleased(MouseEvent e )
  {
    // Same as mousePressed, for platforms that report the popup trigger on release.
    if ( e.isPopupTrigger() )
    {
      JPopupMenu menu = columnVisibilityPopupMenu();
      MenuUtils.showPopupMenu(menu, getTableHeader(), e.getX(), e.getY() );
    }
  }

  public void mouseEntered( MouseEvent e )
  {
  }

  public void mouseExited( MouseEvent e )
  {
  }
  
  /**
   * Converts p from screen to table coordinates in place, which changes the caller's point. A peek
   * is made only when the point falls inside a cell; the cell renderer's tooltip is then cleared
   * and peeking stays true until the palette is removed.
   */
  public Peek peek( Point p )
  {
    SwingUtilities.convertPointFromScreen(p, this);
    int row = rowAtPoint(p);
    int col = columnAtPoint(p);
    // rowAtPoint or columnAtPoint may be -1; this check makes sure the point really falls within
    // the cell it maps to.
    if ( getCellRect(row, col, false).contains(p) )
    {
      final Peek peek = createPeek(row, col);
      if ( peek != null )
      {
        peek.showPeek();
        if ( getCellRenderer(row, col) instanceof JComponent )
        {
          ((JComponent)getCellRenderer(row, col)).setToolTipText(null);
        }
        // tooltip covers the peek stuff, so don't show tip manager stuff anymore
        this.peeking  = true;
        // The listener removes itself when the palette leaves its parent, so each shown peek
        // resets peeking once and no listener builds up on the palette.
        peek.getGhostPointingPalette().addAncestorListener(new AncestorListener() {
          public void ancestorAdded(AncestorEvent event)    {}
          public void ancestorMoved(AncestorEvent event)    {}
          public void ancestorRemoved(AncestorEvent event)
          {
            // when palette is removed, peek is hidden
            peek.getGhostPointingPalette().removeAncestorListener(this);
            peeking = false;
          }
        });
        return peek;
      }
    }
    return null;
  }
  
  /**
   * Builds a code peek for the row's node. It prefers the focus location, falls back to the node's
   * location, finds the line under a read lock and asks PeekHelper for text around it. Returns
   * null when there is no location, the wait for the lock is interrupted, the line is not
   * positive, or no text or peek results.
   */
  public Peek createPeek( int row, int col )
  {
    Object object    = getValueAt(row, convertColumnIndexToView(0));
    AuditModel auditModel = model.getModel();
    Location location  = auditModel.getFocusLocation(object);
    if ( location == null )
    {
      location = auditModel.getLocation(object);
    }
    if ( location != null )
    {
      int line = -1;
      try
      {
        // An interrupted wait restores the thread's interrupt flag and makes no peek; endRead is
        // reached only after beginRead has succeeded.
        location.getModel().beginRead();
      }
      catch (InterruptedException e)
      {
        Thread.currentThread().interrupt();
        return null;
      }
      try
      {
        line = location.getModel().getLineOffset(location.getOffset());
      }
      finally
      {
        location.getModel().endRead();
      }
      // A line of zero or less gives no peek.
      if ( line > 0 )
      {
        int     pad     = 4;
        String  text    = PeekHelper.getPeekText(location.getModel().getUrl(), line, pad);
        if ( text != null )
        {
          // hang it off of the row, extending over the rest of the table line
          Rectangle rect = getCellRect(row, 0, true );
          // A column index one past the last places that rectangle at the table's right edge, so
          // the union spans the full row width.
          rect.add(getCellRect( row, getColumnCount(), true));
          // clip to the visible area
          rect = rect.intersection(getVisibleRect());
          CodePeek peek = PeekHelper.createCodePeek(this, location.getModel().getUrl().getFile(), text, URLFileSystem.getFileName(location.getModel().getUrl()), rect);
          if ( peek != null )
          {
            // highlight the line in the context of the peek display pad
            int hiLine = line < pad ? line : pad;
            PeekHelper.addHighlight(peek, hiLine, "caret-line-highlight");
            return peek;
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Receives the table and the view row index on a qualifying double-click.
   */
  public static interface RowActionListener
  {
    public void rowActionPerformed( AuditTreeTable table, int row );
  }
  
  /**
   * Wraps another cell renderer: it turns metric values into their representation, paints row 0 in
   * summary colors unless selected, marks out-of-band values red and italic, and pads the aligned
   * side through a TripleBorder.
   */
  private static class TableRenderer
    implements TableCellRenderer
  {
    private TableCellRenderer  renderer;
    private Color              summaryForeground;
    private Color              summaryBackground;
    /**
     * Looked up from the table on the first call, since the renderer is built before it knows its
     * table.
     */
    private AuditTreeTableModel model;
    private int                alignment;
    /**
     * One border per renderer, reused on every call; only its dynamic part changes.
     */
    private TripleBorder       border;
    
    public TableRenderer( TableCellRenderer renderer, Color foreground,
                          Color background, int alignment )
    {
      this.renderer = renderer;
      summaryBackground = background;
      summaryForeground = foreground;

      // find the symbol for left, center, or right justification
      if ( alignment < 0 )
      {
        this.alignment   = SwingConstants.LEFT;  
      }
      else if ( alignment > 0)
      {
        this.alignment   = SwingConstants.RIGHT;  
      }
      else
      {
        this.alignment = SwingConstants.CENTER;  
      }
      // make sure the numbers always pad on both sides
      int leftPad = Math.max(2, -alignment);
      int rightPad = Math.max(2, alignment);
      
      // With no outside part, the border is the component's own border followed by this padding
      // inside it.
      border = new TripleBorder(null, 
                                BorderFactory.createEmptyBorder(0, leftPad, 0, rightPad)
                               );
    }
    
    public Component getTableCellRendererComponent(JTable table, 
                                                   Object value, 
                                                   boolean selected,
                                                   boolean hasFocus,
                                                   int row, 
                                                   int column)
    {
      // the model is needed to render out-of-band values red
      if ( model == null )
      {
        // The cast requires that this renderer is only used in an AuditTreeTable whose tree model
        // is an AuditTreeTableModel.
        model = (AuditTreeTableModel)((AuditTreeTable)table).getTree().getModel();
      }
      int index = table.convertColumnIndexToModel(column);
      boolean highlight = false;
      // Only non-null values in metric columns (model index above 0) are checked and converted;
      // construct cells go to the tree renderer unchanged.
      if ( value != null && index > 0 )
      {
        AuditModel auditModel = model.getModel();
        if ( auditModel != null )
        {
          Metric metric = auditModel.getColumn(index);
          if ( metric != null )
          {
            // isOutOfBand is asked about the raw value before it is swapped for its display
            // representation.
            highlight = metric.isOutOfBand(value);
            value     = metric.representation(value);
          }
        }
      }
      
      Component component = renderer.getTableCellRendererComponent( table, value,
                                                                    selected, 
                                                                    hasFocus, 
                                                                    row, 
                                                                    column);
      // Row 0 is the root summary row: unselected, it takes the header colors and still shows
      // out-of-band values in red.
      if ( row == 0 && !selected )
      {
        component.setForeground(highlight    ? Color.red 
                                             : summaryForeground);
        component.setBackground(summaryBackground);
      }
      else
      {
        if ( selected )
        {
          // use selection colors from table
          component.setForeground(table.getSelectionForeground());
          component.setBackground(table.getSelectionBackground());
        }
        else
        {
          component.setForeground(highlight    ? Color.red 
                                               : table.getForeground());
          component.setBackground( table.getBackground() );
        }
      }
      if ( highlight )
      {
        // italicize out of band values  
        component.setFont(component.getFont().deriveFont(Font.ITALIC));
      }
      if (component instanceof JComponent)
      {
        JComponent jComponent = (JComponent)component;
        // Keep the component's own border as the dynamic part of the triple border.
        border.setDynamicBorder(jComponent.getBorder());
        jComponent.setBorder(border);
      }
      return component;
    }
    
  }

  /**
   * Decorates the default header renderer: it sets the alignment, shows a sort arrow on the header
   * whose model index equals the model's sort column, and picks a border by view position.
   */
  private static class TableHeaderRenderer
    implements TableCellRenderer
  {
    private TableCellRenderer renderer;
    private AuditModel          model;
    private int               alignment;
    private Border            leftBorder;
    private Border            middleBorder;
    private Border            rightBorder;

    /**
     * The arrow icons are built on first use and shared by all header renderers.
     */
    private static PolygonIcon arrowUp;
    private static PolygonIcon arrowDown;
    
    public TableHeaderRenderer(AuditModel model, TableCellRenderer renderer, int alignment)
    {
      this.model    = model;
      this.renderer = renderer;
      if ( alignment < 0 )
      {
        this.alignment   = SwingConstants.LEFT;  
      }
      else if ( alignment > 0)
      {
        this.alignment   = SwingConstants.RIGHT;  
      }
      else
      {
        this.alignment = SwingConstants.CENTER;  
      }
      // make sure the numbers always pad on both sides
      int leftPad = Math.max(2, -alignment);
      int rightPad = Math.max(2, alignment);
      
      // line-bordered header sections
      leftBorder   = new CompoundBorder(BorderFactory.createMatteBorder( 1, 0, 1, 0, 
                                                                        IdeConstants.COLOR_IDE_LINES), 
                                        BorderFactory.createEmptyBorder(1, leftPad, 1, rightPad)
                                      );
      middleBorder = new CompoundBorder(BorderFactory.createMatteBorder( 1, 1, 1, 0, 
                                                                         IdeConstants.COLOR_IDE_LINES), 
                                        BorderFactory.createEmptyBorder(1, leftPad, 1, rightPad)
                                        );
      rightBorder  = new CompoundBorder(BorderFactory.createMatteBorder( 1, 1, 1, 0, 
                                                                         IdeConstants.COLOR_IDE_LINES), 
                                        BorderFactory.createEmptyBorder(1, leftPad, 1, rightPad)
                                        );
    }
    
    public Component getTableCellRendererComponent(JTable table, Object object, boolean isSelected, boolean hasFocus, int row, int column)
    {
      // The arrow is matched by model index so it follows a moved column, while the border is
      // chosen by view index.
      int index = table.convertColumnIndexToModel(column);
      Component component = renderer.getTableCellRendererComponent(table, object, isSelected, hasFocus, row, column);
      if ( component instanceof JLabel )
      {
        Icon icon = null;
        LOG.trace("rendering column {0}, table column {1}, sorter column {2}",
                  index, column, model.getSortColumn());
        if ( index == model.getSortColumn())
        {
          icon = icon(model.getSortDirection());
        }
        JLabel label = (JLabel)component;
        label.setHorizontalAlignment(alignment);
        label.setIcon(icon);
        // Column 0 here is the leftmost view column, whichever model column it shows.
        if ( column == 0 )
        {
          label.setBorder(leftBorder);
        }
        else if (column < table.getColumnCount() - 1 )
        {
          label.setBorder(middleBorder);
        }
        else
        {
          label.setBorder(rightBorder);
        }
      }
      return component;
    }

    /**
     * A positive direction gives the ascending icon; zero or negative gives the descending one.
     */
    protected Icon icon( int direction )
    {
      return direction > 0 ? getSortAscendingIcon()
                           : getSortDescendingIcon();
    }
    
    protected Icon getSortDescendingIcon()
    {
      // A triangle 6 wide and 3 high with its apex at the top (3,0).
      if ( arrowUp == null )
      {
        arrowUp = new PolygonIcon();
        arrowUp.addPoint(0,3 );
        arrowUp.addPoint(3,0 );
        arrowUp.addPoint(6,3 );
      }
      return arrowUp;
    }

    
    protected Icon getSortAscendingIcon()
    {
      // A triangle 6 wide and 3 high with its apex at the bottom (3,3).
      if ( arrowDown == null )
      {
        arrowDown = new PolygonIcon();
        arrowDown.addPoint(0,0 );
        arrowDown.addPoint(3,3 );
        arrowDown.addPoint(6,0 );
      }
      return arrowDown;
    }
  }
  
  /**
   * Renders tree nodes with labels and icons from the AuditModel and gives row 0 the summary
   * colors; the model is read from the tree on every call.
   */
  private static class TreeRenderer 
    extends DefaultTreeCellRenderer
  {
    private Color summaryForeground;
    private Color summaryBackground;
    /**
     * The default colors are captured on the first render and restored on later rows, since this
     * renderer changes its own non-selection color for the summary row.
     */
    private Color defaultBackground;
    private Color defaultSelectedBackground;
    
    public TreeRenderer( Color foreground, Color background )
    {
      super();
      summaryBackground = background;
      summaryForeground = foreground;
    }
    
    @Override
    public Component getTreeCellRendererComponent( JTree tree, 
                                                   Object object, 
                                                   boolean selected,
                                                   boolean expanded, 
                                                   boolean leaf,
                                                   int row, 
                                                   boolean hasFocus)
    {
      AuditTreeTableModel treeTableModel = (AuditTreeTableModel)tree.getModel();
      AuditModel model = treeTableModel.getModel();
      // label turns model read errors into text, so a node that can't be read still renders.
      String     text  = label(model, object);
      
      this.selected = selected;
      LOG.trace("rendering {1} at {0} as \"{2}\"", row, object, text);
  
      Component component = super.getTreeCellRendererComponent(tree, 
                                                               text, 
                                                               selected, 
                                                               expanded, 
                                                               leaf, row, 
                                                               hasFocus);
      // Captured after the first super call, before this method has changed any of these colors.
      if ( defaultBackground == null )
      {
        defaultBackground         = this.getBackgroundNonSelectionColor();
        defaultSelectedBackground = this.getBackgroundSelectionColor();
      }
      if ( component instanceof JLabel )
      {
        Icon icon;
        // Any exception from getIcon falls back to a fixed icon, so one bad node doesn't break
        // painting.
        try
        {
          icon = model.getIcon(object);
        }
        catch (Exception e)
        {
          icon = OracleIcons.getIcon("unknownstatus.png");
        }
        ((JLabel)component).setIcon(icon);
      }
      // DefaultTreeCellRenderer paints its background from its own selection and non-selection
      // colors, so those are set along with the component colors; because they are shared renderer
      // state, every other row must set them back.
      if ( row == 0 && !selected )
      {
        component.setForeground(summaryForeground);
        component.setBackground(summaryBackground);
        setBackgroundNonSelectionColor(summaryBackground);
      }
      else
      {
        if ( selected)
        {
          component.setForeground(getTextSelectionColor());
          component.setBackground(defaultSelectedBackground);
          // set for all selections
          setBackgroundSelectionColor(defaultSelectedBackground);
        }
        else
        {
          component.setForeground(getTextNonSelectionColor());
          component.setBackground(defaultBackground);
          setBackgroundNonSelectionColor(defaultBackground);
        }
      }
      return component;
    }

    @Override
    public JToolTip createToolTip()
    {
      // Tooltips from this renderer may span several lines.
      return new MultiLineToolTip();
    }

    @Override
    public Dimension getPreferredSize()
    {
      Dimension dim = super.getPreferredSize();
      
      // Don't wrap the label!
      dim.width = 0x7FFF; 
      
      return dim;
    }
  }
  
  /**
   * Border made of an outside, a dynamic and an inside border,
   * painted from the outside in.
   */
  public static class TripleBorder
    extends AbstractBorder
  {
    /**
     * TableRenderer replaces this part on every render; when null it adds no insets and paints
     * nothing.
     */
    protected Border dynamicBorder;
    protected Border outsideBorder;
    protected Border insideBorder;
    
    public TripleBorder(Border outsideBorder, Border insideBorder )
    {
      this.outsideBorder = outsideBorder;
      this.insideBorder  = insideBorder;
    }
  
    /**
     * A TripleBorder passed in is unwrapped and only its dynamic border is kept, recursing through
     * nested ones, so repeated calls never stack triple borders.
     */
    public void setDynamicBorder( Border border )
    {
      if ( border instanceof TripleBorder )
      {
        setDynamicBorder(((TripleBorder)border).getDynamicBorder());
      }
      else
      {
        this.dynamicBorder = border;
      }
    }
    public Border getDynamicBorder()
    {
      return dynamicBorder;
    }
    
    @Override
    public boolean isBorderOpaque()
    {
      // Opaque only when every part that is present is opaque; absent parts don't count.
      return (outsideBorder == null || outsideBorder.isBorderOpaque())
          && (dynamicBorder == null || dynamicBorder.isBorderOpaque())
          && (insideBorder  == null || insideBorder.isBorderOpaque());
    }
    
    @Override             
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
      // Each layer paints inside the area left by the previous layer's insets: a 100x20 area with
      // an outside inset of 1 on every side hands the dynamic border 98x18 at (x+1, y+1).
      Insets      nextInsets;
      int px = x;
      int py = y;
      int pw = width;
      int ph = height; 
      if ( outsideBorder != null )
      {
        outsideBorder.paintBorder(c, g, px, py, pw, ph);
        nextInsets = outsideBorder.getBorderInsets(c);
        px += nextInsets.left;
        py += nextInsets.top;
        pw = pw - nextInsets.right - nextInsets.left;
        ph  = ph - nextInsets.bottom - nextInsets.top;
      }
      if ( dynamicBorder != null )
      {
        dynamicBorder.paintBorder(c, g, px, py, pw, ph);
        nextInsets = dynamicBorder.getBorderInsets(c);
        px += nextInsets.left;
        py += nextInsets.top;
        pw = pw - nextInsets.right - nextInsets.left;
        ph  = ph - nextInsets.bottom - nextInsets.top;
      }
      // The inside border's insets aren't needed, since nothing is painted inside it.
      if ( insideBorder  != null )
      {
        insideBorder.paintBorder(c, g, px, py, pw, ph);
      }
    }
  
    @Override
    public Insets getBorderInsets(Component c, Insets insets)
    {
      // Fills the given Insets in place with the sum of every present layer; a dynamic 1-pixel
      // line plus padding of 6 left and 2 right gives top 1, left 7, right 3, bottom 1.
      insets.bottom = insets.right = insets.left = insets.top = 0;
      Insets nextInsets;
      if ( outsideBorder != null )
      {
        nextInsets     = outsideBorder.getBorderInsets(c);
        insets.top    += nextInsets.top;
        insets.left   += nextInsets.left;
        insets.right  += nextInsets.right;
        insets.bottom += nextInsets.bottom;
      }
      if ( dynamicBorder != null )
      {
        nextInsets     = dynamicBorder.getBorderInsets(c);
        insets.top    += nextInsets.top;
        insets.left   += nextInsets.left;
        insets.right  += nextInsets.right;
        insets.bottom += nextInsets.bottom;
      }
      if ( insideBorder  != null )
      {
        nextInsets     = insideBorder.getBorderInsets(c);
        insets.top    += nextInsets.top;
        insets.left   += nextInsets.left;
        insets.right  += nextInsets.right;
        insets.bottom += nextInsets.bottom;
      }
      return insets;
    }
    
    @Override
    public Insets getBorderInsets(Component c)
    {
      // A new Insets each call, so callers may change the result.
      return getBorderInsets(c, new Insets(0, 0, 0, 0));
    }
  }
  
  /**
   * Exports rows as their labels rather than as the node objects.
   */
  private static class ViewTransferHandler
    extends RowTableTransferHandler
  {
    @Override
    protected Object getRowValue(JTable table, int row)
    {
      Object value = super.getRowValue( table, row );
      AuditModel model = ((AuditTreeTable)table).getTreeTableModel().getModel(); 
      
      return label(model, value);
    }
  }

  /**
   * The root gets the counts summary and other nodes their model label; a read error becomes its
   * message and a cancelled read or expired buffer becomes "...", so renderers and export always
   * get text.
   */
  private static String label( AuditModel model, Object value )
  {
    String label;
    try
    {
      label = value == model.getRoot() ? rootSummary(model, value)
                                       : model.getLabel(value);
    }
    catch (ModelAccessError e)
    {
      label = e.getMessage();
    }
    catch (CancellationException e)
    {
      label = "...";
    }
    catch (ExpiredTextBufferException e)
    {
      label = "...";
    }
    return label;
  }
  
  /**
   * Fills the summary pattern with the root's label and two count phrases built by text, one for
   * documents and one for issues.
   */
  private static String rootSummary( AuditModel model, Object row )
  {
    return BUNDLE.get( "results.summary.label", 
                       new Object[] {   model.getLabel(row), 
                                        text( model, "documents",
                                              AuditModel.Count.FILES, AuditModel.Count.VISIBLE_FILES),
                                        text( model, "issues",
                                              AuditModel.Count.ISSUES, AuditModel.Count.VISIBLE_ISSUES)
                       }
                     );
  }
  
  /**
   * Builds a bundle key from the prefix and the plural form of the counts so each case can have
   * its own wording: total 5 with 5 visible gives documents-n, total 5 with 1 visible gives
   * documents-n-1, and total 0 gives documents-0. The visible part is added only when some items
   * are hidden; both counts are passed as arguments.
   */
  private static String text( AuditModel model, String prefix,
                              AuditModel.Count totalName, 
                              AuditModel.Count visibleName)
  {
    Object root = model.getRoot();
    int total   = model.getCount(root, totalName);
    int visible = model.getCount(root, visibleName);
    StringBuffer key = new StringBuffer(prefix);
    key.append('-');
    key.append(total == 0 ? '0' : total == 1 ? '1' : 'n');
    if ( total > visible )
    {
      key.append('-');
      key.append(visible == 0 ? '0' : visible == 1 ? '1' : 'n');
    }
    return BUNDLE.get(key.toString(), new Object[] { total, visible });
  }
  
  /**
   * Lists every column, hidden or not, checked when shown; each item uses the column as its
   * Action, so choosing it runs actionPerformed, and the construct column's item is disabled. The
   * columns must already be built.
   */
  public JPopupMenu columnVisibilityPopupMenu()
  {
    JPopupMenu popup = new JPopupMenu();
    for ( AuditTreeTableColumn column : columns )
    {
      JCheckBoxMenuItem item = new JCheckBoxMenuItem(column);
      item.setSelected(!hiddenColumnIds.contains(column.getIdentifier()));
      popup.add(item);
    }
    return popup;
  }
  
  /**
   * A table column that is also its own menu Action: the menu text is actionLabel, and performing
   * the action moves the column between shown and hidden.
   */
  private class AuditTreeTableColumn 
    extends TableColumn
    implements Action
  {
    private String actionLabel;

    public AuditTreeTableColumn()
    {
    }

    public void setActionLabel( String label )
    {
      actionLabel = label;
    }
    
    /**
     * Showing appends the column, then moves it to the number of shown columns with a lower model
     * index. With shown model columns 0, 1 and 4, showing 3 counts 0 and 1, so the target is 2 and
     * it lands between 1 and 4.
     */
    public void actionPerformed(ActionEvent e)
    {
      TableColumnModel columnModel = getTableHeader().getColumnModel();
      if ( hiddenColumnIds.contains(getIdentifier()) )
      {
        hiddenColumnIds.remove(getIdentifier());
        columnModel.addColumn(this);
        // put the column in the right place
        int target = 0;
        for ( int i = 0; i < columnModel.getColumnCount() - 1; i++ )
        {
          if ( columnModel.getColumn(i).getModelIndex() < modelIndex )
          {
            target++;
          }
        }
        columnModel.moveColumn(columnModel.getColumnCount()- 1, target);
      }
      else
      {
        columnModel.removeColumn(this);
        hiddenColumnIds.add(getIdentifier());
        // If the column just hidden was the sort column, sorting falls back to the construct
        // column, model index 0.
        if ( model.getModel().getSortColumn() == modelIndex )
        {
          model.getModel().setSortColumn(0);
        }
      }
    }

    public Object getValue( String key )
    {
      // Only NAME is answered, compared by identity with the Action.NAME constant that Swing
      // passes.
      return key == Action.NAME ? actionLabel: null;
    }
    
    /**
     * Puts and enabled changes are ignored, so the menu text and enabled state stay as built.
     */
    public void putValue( String key, Object value )
    {
    }
    
    public void setEnabled(boolean b)
    {
    }
    public boolean isEnabled()
    {
      // The construct column, model index 0, reports disabled, so its menu item can't hide it.
      return modelIndex != 0;
    }
    
    @Override
    public String toString()
    {
      return "column " + getIdentifier() + " " + getModelIndex();
    }
  }
}
