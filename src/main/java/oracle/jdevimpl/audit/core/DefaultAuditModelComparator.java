/*
 * Orders audit model rows either by their natural ordering (column 0) or by one selected metric
 * column, ascending or descending. The active strategy sits in a volatile field that is replaced
 * whenever the column changes, so the drawing thread always reads one whole comparator. A column
 * comparator falls back to the natural ordering on ties and when both values are null. The
 * selected column is remembered by its id, so setModel can restore it on a new model. Column and
 * direction changes made through setColumn notify the registered change listeners.
 */
package oracle.jdevimpl.audit.core;

import java.util.Comparator;

import javax.swing.event.ChangeListener;

import oracle.javatools.util.ChangeSupport;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.service.AuditModel;

/**
 * Audit model sorter.
 *
 */
class DefaultAuditModelComparator
    implements Comparator<Object>
{
    /**
     * Internal base class shared by default and column comparators.
     */
    private static class DefaultComparator
        implements Comparator<Object>
    {
        /**
         * 1 means ascending and -1 descending; it is multiplied into each comparison result.
         */
        private volatile int direction = 1;

        public int compare(Object o1, Object o2)
        {
            // Both objects must implement Comparable, or the cast throws ClassCastException.
            return direction * ((Comparable)o1).compareTo(o2);
        }

        public final int getDirection()
        {
            return direction;
        }

        public final void setDirection(int direction)
        {
            this.direction = direction;
        }
    }

    /* column model is tabular sort column */
    private int columnIndex = 0;
    /* column name supports saved configurations */
    private String columnName;
    /* cache model for column comparisons */
    private AuditModel model;

    /* this is concurrently read by drawing thread */
    private DefaultComparator defaultComparator = new DefaultComparator();
    private volatile DefaultComparator comparator = defaultComparator;

    /* state change support */
    private ChangeSupport support = new ChangeSupport(this);

    private static final Log LOG = new Log("sorter");


    public int compare(Object o1, Object o2)
    {
        return comparator.compare(o1, o2);
    }

    /**
     * Must be called before setColumn selects a non-zero column, since setColumn reads that column
     * from this model. Fires no change event.
     */
    public void setModel(AuditModel model)
    {
        LOG.trace("setting model");
        this.model = model;
        if (columnName == null) {
            return;
        }
        // check column names for last column
        for (int i=1; i < model.getColumnCount(); i++) {
            Metric column = model.getColumn(i);
            // if name matches restore column
            if (column.id().equals(columnName)) {
                columnIndex = i;
                ColumnComparator columnComparator =
                    new ColumnComparator(model, i, column.comparator(), defaultComparator);
                // Keeps the direction already in effect, so a descending sort stays descending
                // across a model change.
                columnComparator.setDirection(comparator.getDirection());
                comparator = columnComparator;
                return;
            }
        }
        // column not found, revert to default
        columnIndex = 0;
        defaultComparator.setDirection(1);
        comparator = defaultComparator;
    }

    public int getColumn()
    {
        return columnIndex;
    }

    public void setColumn(int index)
    {
        LOG.trace("setting column to {0}", index);
        // Selecting the active column again flips the direction; for example, setColumn(2) twice
        // sorts column 2 ascending, then descending. Selecting 0 restores natural ascending order.
        // A column with no comparator is ignored, and no event fires.
        if (index != columnIndex) {
            if (index == 0) {
                columnIndex = 0;
                columnName = null;
                defaultComparator.setDirection(1);
                comparator = defaultComparator;
            } else {
                Metric column = model.getColumn(index);
                Comparator<Object> columnComparator = column.comparator();
                // ignore unsortable column selections
                if (columnComparator == null) {
                    return;
                }
                columnIndex = index;
                columnName = column.id();
                // default column sort is ascending
                comparator = new ColumnComparator(model, index, columnComparator, defaultComparator);
            }
        } else {
            // toggle sort direction
            comparator.setDirection(-comparator.getDirection());
        }
        LOG.trace("firing state changed");
        support.fireStateChanged();
    }

    public int getDirection()
    {
        return comparator.getDirection();
    }

    public void addChangeListener(ChangeListener listener)
    {
        support.addChangeListener(listener);
    }
    public void removeChangeListener(ChangeListener listener)
    {
        support.removeChangeListener(listener);
    }


    private static class ColumnComparator
        extends DefaultComparator
    {
        private AuditModel model;
        private int column;
        private Comparator<Object> comparator;
        private Comparator<Object> fallbackComparator;


        public ColumnComparator(AuditModel model,
                                int column,
                                Comparator<Object> comparator,
                                Comparator<Object> fallbackComparator)
        {
            this.model = model;
            this.column = column;
            this.comparator = comparator;
            this.fallbackComparator = fallbackComparator;
        }

        /**
         * When ascending, null values sort before non-null ones, and when descending, after them.
         * If both values are null, or the column comparator ties, the default comparator decides
         * using its own direction. For example, with direction -1, v1 null and v2 equal to 5, the
         * result is 1, so o1 goes after o2.
         */
        public int compare(Object o1, Object o2)
        {
            Object v1 = model.getValue(o1, column);
            Object v2 = model.getValue(o2, column);
            if (v1 == null) {
                return v2 == null ? fallbackComparator.compare(o1, o2) : -getDirection();
            }
            if (v2 == null) {
                return getDirection();
            }
            int comparison = getDirection() * comparator.compare(v1, v2);
            return comparison == 0 ? fallbackComparator.compare(o1, o2) : comparison;
        }
    }



}
