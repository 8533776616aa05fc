/*
 * Keeps audit results as a sorted tree of rows: a root, construct rows for files and containers,
 * and violation rows as leaves, with each construct row caching counts of issues, files and
 * out-of-band values for its subtree. Auditor callbacks arrive through the AuditListener methods
 * and go to a Synchronizer, which batches row insertions and metric values into fixed-size
 * segments. It processes them in place, or queues them for a Swing timer when the audit runs off
 * the event thread with a UI. Every structural, value or filter change is recorded in Changes
 * objects, which reconcile each row's visibility against the filters and push count deltas up to
 * the parents. A notify pass then turns those records into insert, remove, show, hide and count
 * events measured in visible indexes. The comparator and every filter share one change listener,
 * which triggers a resort or a refilter.
 */
package oracle.jdevimpl.audit.core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ide.Ide;
import oracle.ide.controls.OverlayIcon;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.status.Severity;
import oracle.javatools.util.Log;
import oracle.javatools.util.NullArgumentException;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.model.Located;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAccessError;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.AuditListener;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.AuditModelFilter;
import oracle.jdeveloper.audit.service.AuditModelListener;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Iteration;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.Suppression;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.service.ViolationHelper;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * Serves both as the audit listener that receives results from the auditor and as the model that
 * views query; the two sides meet only through the synchronizer and the row tree.
 */
public class DefaultAuditModel extends AbstractAuditModel
implements AuditListener {
  /**
   * Field initializers, including filterListener, run before this body even though they are
   * declared at the end of the class, so the listener is already set when it is attached to the
   * comparator.
   */
  public DefaultAuditModel() {
    LOG.trace("audit model created");
    this.comparator = new DefaultAuditModelComparator();
    this.comparator.addChangeListener(filterListener);
  }

  public Profile getProfile() {
    return profile;
  }

  /**
   * Holds the locations passed to auditStarted; it is null before the first audit and after clear.
   */
  public List<Location> getLocations() {
    return selection;
  }
  
  
  // Audit Model API

  public int getColumnCount() {
    COLUMNS.trace("getColumnCount from {0}", columns);
    // Column 0 is the label column and has no metric, so every metric column is shifted by one;
    // for example, two metrics give three columns.
    return columns.size() + 1;
  }
  
  private static final Log COLUMNS = new Log("columns");

  public Metric getColumn(int index) {
    COLUMNS.trace("getColumn {0} from {1}", index, columns);
    // Index 0 and a model with no metrics both give null; otherwise the view index is shifted down
    // by one, so index 2 reads columns.get(1).
    return (index == 0 || columns.size() == 0) ? null : columns.get(index - 1);
  }

  public int getColumnIndex(Metric column) {
    COLUMNS.trace("getColumnIndex {0} from {1}", column, columns);
    // A null column maps to the label column 0; a metric that is not in the list also gives 0,
    // because indexOf returns -1.
    return (column == null) ? 0 : columns.indexOf(column) + 1;
  }

  /**
   * Sort state lives in the comparator; when it fires a change event, FilterSorterListener resorts
   * the tree.
   */
  public void setSortColumn(int column) {
    comparator.setColumn(column);
  }

  public int getSortColumn() {
    return comparator.getColumn();
  }

  public int getSortDirection() {
    return comparator.getDirection();
  }

  public void clear() {
    // Goes through the synchronizer so that, during an asynchronous audit, the tree is emptied on
    // the event thread.
    synchronizer.clear();
  }


  // Model Navigation API

  public Object getRoot() {
    // Starts as a RootRow placeholder and is replaced, in auditStarted, by the construct row built
    // for the audited root location.
    return root;
  }

  public Object getParent(Object row) {
    // Every navigation method casts its argument to Row, so callers must pass rows obtained from
    // this model.
    return ((Row)row).getParent();
  }

  public int getIndexOf(Object row) {
    return ((Row)row).getIndexOf();
  }

  public boolean isLeaf(Object row) {
    return ((Row)row).isLeaf();
  }

  public boolean hasChildren(Object row) {
    return ((Row)row).getChildCount() > 0;
  }

  public int getChildCount(Object row) {
    return ((Row)row).getChildCount();
  }

  public List<?> getChildren(Object row) {
    return ((Row)row).getChildren();
  }

  public Comparator<Object> getChildComparator() {
    // The same comparator orders every construct row's children; getIndexOf and all insert and
    // move steps binary-search with it.
    return comparator;
  }

  public boolean isVisible(Object row) {    
    return ((Row)row).isVisible();
  }

  public void addFilter(AuditModelFilter filter) {
    // The filter is bound to this model and to the shared listener before it joins the list, and
    // the refilter that follows applies it to every existing row at once.
    LOG.trace("**** adding filter {0}", filter);
    filter.setModel(this);
    filter.addChangeListener(filterListener);
    filters.add(filter);
    refilter();
  }

  public void removeFilter(AuditModelFilter filter) {
    // Steps run in reverse of addFilter; the final refilter can show rows that only this filter
    // was hiding.
    LOG.trace("**** removing filter {0}", filter);
    filter.removeChangeListener(filterListener);
    filter.setModel(null);
    filters.remove(filter);
    refilter();
  }
  
  public <T extends AuditModelFilter> T findFilter(Class<T> type) {
    // Returns the first filter whose class is the given type or a subclass of it, or null when
    // none matches.
    for (AuditModelFilter filter : this.filters) {
      if (type.isInstance(filter)) {
        return type.cast(filter);
      }
    }
    return null;
  }

  public Object getVisibleParent(Object row) {
    // Skips hidden ancestors; the visible tree seen by views can therefore place a row several
    // levels above its real parent.
    return ((Row)row).getVisibleParent();
  }

  public int getVisibleIndexOf(Object row) {
    return ((Row)row).getVisibleIndexOf();
  }

  public boolean hasVisibleChildren(Object row) {
    return ((Row)row).hasVisibleChildren();
  }

  public int getVisibleChildCount(Object row) {
    return ((Row)row).getVisibleChildCount();
  }

  public List<?> getVisibleChildren(Object row) {
    return ((Row)row).getVisibleChildren();
  }

  /**
   * Walks the visible tree depth-first: a hidden child is not passed to the iteration, but its
   * descendants are searched in its place, while the children of a visible child are not visited.
   * Returns the row at which the iteration returned false, or null when it ran to the end.
   */
  public Object iterateChildren(Object row, Iteration iteration) {
    List<?> children = ((Row)row).getChildren();
    for (Object child : children) {
      if (isVisible(child)) {
        if (!iteration.iteration(child)) {
          return child;
        }
      }
      else {
        Object last = iterateChildren(child, iteration);
        if (last != null) {
          return last;
        }
      }
    }
    return null;
  }

  /**
   * Recurses through every construct row, visible or not, and passes only visible violation rows
   * to the iteration; returns the first violation on which the iteration returned false, or null.
   */
  public Violation iterateViolations(Object row, Iteration iteration) {
    if (isViolation(row)) {
      if (isVisible(row)) {
        Violation violation = getViolation(row);
        if (!iteration.iteration(violation)) {
          return violation;
        }
      }
    }
    else {
      List<?> children = ((Row)row).getChildren();
      for (Object child : children) {
        Violation last = iterateViolations(child, iteration);
        if (last != null) {
          return last;
        }
      }
    }
    return null;
  }
  
  
  // Audit View/Model API

  public Location getLocation(Object row) {
    return ((Row)row).getLocation();
  }

  public Location getFocusLocation(Object row) {
    return ((Row)row).getFocusLocation();
  }

  public boolean isViolation(Object row) {
    // Only ViolationRow instances count as violations; construct rows and the root never do.
    return row instanceof ViolationRow;
  }

  public Violation getViolation(Object row) {
    return ((Row)row).getViolation();
  }

  public Class getType(Object row) {
    return ((Row)row).getType();
  }

  public String getLabel(Object row) {
    return ((Row)row).getShortLabel();
  }

  public String getSummary(Object row) {
    return ((Row)row).getSummary();
  }

  public Icon getIcon(Object row) {
    return ((Row)row).getIcon();
  }

  public Object getValue(Object row, int columnIndex) {
    // Shifts the view column down by one to get the metric index, matching getColumn.
    return ((Row)row).getValue(columnIndex - 1);
  }

  public void setValue(Object row, int columnIndex, Object value) {
    ((Row)row).setValue(columnIndex - 1, value);
  }

  public int getCount(Object row, Count count) {
    // Counts come from each row's cached fields, so this is constant time even for the root.
    switch (count) {
      case FILES:
        return ((Row)row).getFileCount();
      case ISSUES:
        return ((Row)row).getIssueCount();
      case OUT_OF_BANDS:
        return ((Row)row).getOutOfBandCount();
      case VISIBLE_FILES:
        return ((Row)row).getVisibleFileCount();
      case VISIBLE_ISSUES:
        return ((Row)row).getVisibleIssueCount();
      case VISIBLE_ERRORS:
        return ((Row)row).getVisibleErrorCount();
      case VISIBLE_WARNINGS:
        return ((Row)row).getVisibleWarningCount();
      case VISIBLE_INCOMPLETES:
        return ((Row)row).getVisibleIncompleteCount();
      case VISIBLE_ADVISORIES:
        return ((Row)row).getVisibleAdvisoryCount();
      case VISIBLE_OUT_OF_BANDS:
        return ((Row)row).getVisibleOutOfBandCount();
      default:
        // Reached only for a Count constant with no case above.
        throw new IllegalArgumentException("unexpected Count enumeral " + count);
    }
  }

  public Severity getSeverity(Object row) {
    return ((Row)row).getSeverity();
  }

  public boolean isOutOfBand(Object row, int columnIndex) {
    int metricIndex = columnIndex - 1;
    // The column's metric judges the value this row stores for it, so the same value can be out of
    // band under one metric and not under another.
    return (columns.get(metricIndex)).isOutOfBand(((Row)row).getValue(metricIndex));
  }

  public boolean isOutOfBand(Object row) {
    // Counts only this row's own out-of-band values; descendants are reflected in
    // getOutOfBandCount instead.
    return ((Row)row).getSelfOutOfBandCount() > 0;
  }
  
  public List<Transform> getTransformsApplied(Violation violation) {
    List<Transform> list = violationsTransformed.get(violation);
    // A violation with no transforms applied gets the shared immutable empty list; otherwise the
    // stored list itself is returned.
    if (list == null) {
      list = Collections.emptyList();
    }
    return list;
  }
  
  public void setTransformDone(Transform transform, Violation violation) {
    // Transforms are appended in the order applied, and the map entry is created on first use;
    // listeners receive the updated list.
    List<Transform> list = violationsTransformed.get(violation);
    if (list == null) {
      violationsTransformed.put(violation, list = new ArrayList<Transform>());
    }
    list.add(transform);
    fireAppliedTransformsChanged(violation, list);
  }
  
  public void setTransformUndone(Transform transform, Violation violation) {
    // Undo must run in reverse order of application: only the last applied transform can be
    // undone, and a missing entry or a different last transform raises IllegalStateException.
    List<Transform> list = violationsTransformed.get(violation);
    if (list == null) {
      throw new IllegalStateException("transform not last applied");
    }
    int lastIndex = list.size() - 1;
    Transform lastTransform = list.remove(lastIndex);
    if (!transform.equals(lastTransform)) {
      throw new IllegalStateException("transform not last applied");
    }
    // When the last transform is undone the entry is dropped, so isFixed turns false; for example,
    // with [A, B] undoing B leaves [A], and undoing A then removes the entry.
    if (lastIndex == 0) {
      violationsTransformed.remove(violation);
    }
    fireAppliedTransformsChanged(violation, list);
  }


  // Model Filter/Comparator API

  private class FilterSorterListener implements ChangeListener {
    public void stateChanged(ChangeEvent event) {
      Object source = event.getSource();
      LOG.trace("**** handling state changed from {0}", source);
      if (source == comparator) {
        resort();
      }
      else {
        refilter();
      }
      LOG.trace("**** completed handling state changed from {0}", source);
    }
  }

  /**
   * Walks the parent chain from the descendant and counts a row as its own ancestor; only the
   * assertions in Changes call it.
   */
  private static boolean isAncestorOf(Row ancestor, Row descendant) {
    do {
      if (descendant == ancestor) {
        return true;
      }
      descendant = descendant.parent;
    }
    while (descendant != null);
    return false;
  }


  // Audit Listener API

  public void auditStarted(Auditor auditor,
                           List<Metric> columns,
                           List<Location> locations,
                           Location root,
                           Class<?> type) {
    // Both counters are per audit: locationEntered uses locationsEntered to find the first entry,
    // and violation serial numbers restart at 1.
    locationsEntered = 0;
    lastSerialNumber = 0;
    // The root's construct row is built here, on the auditor's thread, and the synchronizer
    // installs it as the model root.
    synchronizer.auditStarted(auditor, columns, locations, createConstructRow(root, type));
  }

  public void modelEntered(Auditor auditor, ModelAdapter model) {
    synchronizer.modelEntered(model);
  }

  public void modelExited(Auditor auditor, ModelAdapter model) {
    synchronizer.modelExited(model);
  }

  public void locationEntered(Auditor auditor, Location location, Class<?> type) {
    assert location != null;
    // The first location entered after auditStarted gets no row, since the counter was reset
    // there; every later location becomes a construct row queued for insertion.
    if (locationsEntered++ == 0) {
      return;
    }
    ConstructRow row = createConstructRow(location, type);
    synchronizer.rowInserted(row);
  }

  public void locationExited(Auditor auditor, Location location) {
  }
  
  public void issueReported(Auditor auditor, Violation issue, int transformMask) {
    // The violation is packed into a row at once, on the auditor's thread; later, processing only
    // places the row into the tree.
    ViolationRow row = createViolationRow(issue, transformMask);
    synchronizer.rowInserted(row);
  }

  public void valueReported(Auditor auditor, Location location, Metric metric, Object newValue) {
    // Values travel with their location; the row that receives them is found only when the segment
    // is processed.
    synchronizer.valueReported(location, metric, newValue);
  }

  public void phaseStarted(Auditor auditor, String phaseName) {
  }

  public void auditStopped(Auditor auditor, boolean cancelled) {
    synchronizer.auditStopped(cancelled);
  }

  public void auditorCleared(Auditor auditor) {
    // Dropping the auditor's results empties the whole model through the same path as clear.
    clear();
  }


  // Row Insertion API

  private class Synchronizer {
    /**
     * Metric list of the running audit; it maps a reported metric to its index and is null between
     * audits, which toString uses to tell the two states apart.
     */
    private List<Metric> columns;
    
    /**
     * The segment being filled; it is flushed the moment it becomes full, so it is never full when
     * the next entry arrives.
     */
    private Segment segment;
    private static final int SEGMENT_SIZE = 128;

    /**
     * Chosen anew for each audit in auditStarted.
     */
    private boolean asynchronous;
    private BlockingQueue<Segment> queue;
    private Timer timer;
    /**
     * The timer normally fires every 100 ms; when a tick spends more than 5 ms and work is still
     * queued, the next tick comes after 20 ms instead.
     */
    private static final int EVENT_PERIOD = 100;
    private static final int EVENT_TIME_BUDGET = 5;
    private static final int EVENT_PERIOD_FAST = 20;

    /**
     * After each file model, the auditor sleeps in 20 ms steps while more than 4 segments wait in
     * the queue, which bounds the memory held by queued segments.
     */
    private static final int AUDITOR_QUEUE_LIMIT = 4;
    private static final int AUDITOR_SLEEP_INTERVAL = 20;
    private TimerAction timerAction;
    
    /**
     * Processed segments are recycled through this pool; offer drops a segment when the pool
     * already holds 256.
     */
    private final BlockingQueue<Segment> free = new ArrayBlockingQueue<Segment>(256);
    
    /**
     * Runs on the event thread and applies queued segments to the tree within a small time budget
     * per tick.
     */
    private class TimerAction implements ActionListener {
      private final BlockingQueue<Segment> queue;
      public TimerAction(BlockingQueue<Segment> queue) {
        this.queue = queue;
      }
      /**
       * The budget is checked only after a whole segment, so a tick can overrun by one segment.
       * For example, with three queued segments where the first two take 6 ms together, the third
       * waits and the next tick comes after 20 ms.
       */
      public void actionPerformed(ActionEvent e) {
        int count = 0;
        long start = System.currentTimeMillis();
        long interval = 0;
        for (Segment segment = queue.poll(); segment != null; segment = queue.poll()) {
          ++count;
          segment.processAll();
          free.offer(segment);
          interval = System.currentTimeMillis() - start;
          if (interval > EVENT_TIME_BUDGET && !queue.isEmpty()) {
            timer.setDelay(EVENT_PERIOD_FAST);
            LOG_EVENT.trace("timer deferred, processed {0} segments in {1}ms", count, interval);
            return;
          }
        }
        timer.setDelay(EVENT_PERIOD);
        LOG_EVENT.trace("timer completed, processed {0} segments in {1}ms", count, interval);
      }
    }

    /**
     * These counters feed only toString and trace output; the model counters are folded into the
     * totals whenever a model is entered and when the audit stops.
     */
    private int modelRows;
    private int modelValues;
    private int totalRows;
    private int totalValues;
    private int totalAllocations;
    private int totalBlocked;
    
    /**
     * Each audit gets a fresh queue and segment. Model state is installed through synchronize, and
     * that task is posted before the timer starts, so it is already queued on the event thread
     * ahead of the first timer tick.
     */
    void auditStarted(final Auditor auditor,
                      final List<Metric> columns,
                      final List<Location> locations,
                      final ConstructRow root) {
      LOG_EVENT.trace("handling audit started on {0}, columns {1}", root, columns);
      // Asynchronous mode is used only when the call comes off the event dispatch thread and the
      // IDE is running with a UI; otherwise everything runs inline.
      this.asynchronous = !SwingUtilities.isEventDispatchThread() && Ide.getIdeArgs().getCreateUI();
      this.columns = columns;
      this.segment = new Segment();
      this.queue = new LinkedBlockingQueue<Segment>();
      this.modelValues = 0;
      this.modelRows = 0;
      this.totalBlocked = 0;
      this.totalAllocations = 0;
      this.totalValues = 0;
      this.totalRows = 0;
      synchronize(new Runnable() {
        public void run() {
          profile = auditor.getProfile();
          selection = locations;
          setColumns(columns);
          // Marking the new root visible gives getVisibleIndexOf and notify a visible ancestor
          // where their upward walks stop.
          root.visible = true;
          DefaultAuditModel.this.root = root;
          comparator.setModel(DefaultAuditModel.this);
          fireAuditStarted(columns, locations, root, root.getType());
          LOG_EVENT.trace("fired audit started");
        }
      });
      if (asynchronous) {
        // The timer is created once and reused across audits; each audit adds a TimerAction bound
        // to its own queue, and auditStopped removes it again.
        if (this.timer == null) {
          this.timer = new Timer(EVENT_PERIOD, null);
        }
        this.timerAction = new TimerAction(this.queue);
        this.timer.addActionListener(this.timerAction);
        this.timer.start();
      }
      LOG_EVENT.trace("completed handling audit started");
    }
    
    void modelEntered(ModelAdapter model) {
      // Folds the finished model's counters into the totals before counting the next model.
      this.totalRows += this.modelRows;
      this.totalValues += this.modelValues;
      this.modelValues = 0;
      this.modelRows = 0;
      if (model.isFile()) {
        LOG_EVENT.trace("model {0} entered, {1}", model, this);
      }
    }
    
    void rowInserted(Row row) {
      // Assertions check the rule that the segment has room; flushing right after it fills keeps
      // that rule.
      ++modelRows;
      assert row != null;
      assert !segment.isFull();
      segment.addRow(row);
      if (segment.isFull()) {
        flush();
      }
    }
    
    void valueReported(Location location, Metric metric, Object value) {
      ++modelValues;
      assert !segment.isFull();
      // The metric's position in the audit's columns is stored as the entry index, while row
      // insertions use -1, which is how process tells the two kinds of entry apart.
      segment.addValue(columns.indexOf(metric), location, value);
      if (segment.isFull()) {
        flush();
      }
    }

    void modelExited(ModelAdapter model) {
      // Throttling happens only at file boundaries, so the auditor never sleeps in the middle of a
      // file.
      if (model.isFile()) {
        maybeBlock(AUDITOR_QUEUE_LIMIT);
        LOG_EVENT.trace("model {0} exited,  {1}", model, this);
      }
    }
    
    /**
     * In asynchronous mode the full segment is queued and replaced by a recycled or new one; in
     * synchronous mode it is applied at once and reused, because processAll resets its size.
     */
    private void flush() {
      if (this.asynchronous) {
        LOG_EVENT.trace("flushing {0}", this);
        this.queue.add(segment);
        this.segment = this.free.poll();
        if (this.segment == null) {
          this.segment = new Segment();
        }
      }
      else {
        LOG_EVENT.trace("flushing and processing", this);
        segment.processAll();
      }
    }
    
    private void maybeBlock(int blockUntilThreshold) {
      // Returns at once in synchronous mode, where there is no queue, or when the queue is at or
      // below the threshold.
      if (!this.asynchronous || this.queue.size() <= blockUntilThreshold) {
        return;
      }
      long start = System.currentTimeMillis();
      do {
        LOG_EVENT.trace("blocking, {0}", this);
        try {
          Thread.sleep(AUDITOR_SLEEP_INTERVAL);
        }
        catch (InterruptedException e) {
          // An interrupt during the throttle sleep surfaces as a CancellationException that keeps
          // the InterruptedException as its cause.
          CancellationException exception = new CancellationException("interrupted while throttling");
          exception.initCause(e);
          throw exception;
        }
      }
      while (this.queue.size() > blockUntilThreshold);
      int blocked = (int)(System.currentTimeMillis() - start);
      this.totalBlocked += blocked;
      LOG_EVENT.trace("end blocking after {0}ms", blocked);
    }

    void auditStopped(final boolean cancelled) {
      LOG_EVENT.trace("handling audit stopped, cancelled {0}, {1}", cancelled, this);
      // On normal completion the partly filled segment is flushed and the auditor waits until the
      // queue is empty, so the queued segments have been taken before the stopped event; on
      // cancellation the queued segments are discarded.
      if (!cancelled) {
        flush();
        maybeBlock(0);
      }
      else if (this.asynchronous) {
        this.queue.clear();
      }
      // A null columns field marks the synchronizer as idle, which switches toString to printing
      // totals.
      this.columns = null;
      this.totalRows += this.modelRows;
      this.totalValues += this.modelValues;
      // The timer is stopped and this audit's action is removed, leaving the timer ready for the
      // next audit.
      if (asynchronous) {
        this.queue = null;
        this.timer.stop();
        this.timer.removeActionListener(this.timerAction);
      }
      synchronize(new Runnable() {
        public void run() {
          fireAuditStopped(cancelled);
          LOG_EVENT.trace("fired audit stopped");
        }
      });
      LOG_EVENT.trace("completed handling audit stopped, {0}", this);
    }
    
    private void synchronize(Runnable task) {
      // Async mode defers the task to the event thread; otherwise it runs on the caller's thread.
      if (asynchronous) {
        SwingUtilities.invokeLater(task);
      }
      else 
      {
        task.run();
      }
    }
    
    void clear() {
      // Only the synchronizer's reference is cleared at once; profile, selection, the tree and the
      // model's columns are cleared inside the task.
      this.columns = null;
      synchronize(new Runnable() {
        public void run() {
          profile = null;
          selection = null;
          root.clear();
          setColumns(null);
        }
      });
    }
    
    public String toString() {
      // While an audit runs, the text shows buffer sizes and the current model's counters; between
      // audits, it shows the totals.
      StringBuilder builder = new StringBuilder();
      if (this.columns != null) {
        if (asynchronous) {
          builder.append("segment ").append(pad(this.segment.size, 3));
          builder.append(", queue ").append(pad(this.queue.size(), 3));
          builder.append(", free ").append(pad(this.free.size(), 3));          
        }
        else {
          builder.append("segment ").append(pad(this.segment.size, 3));
        }
      }
      int rows;
      int values;
      if (this.columns != null) {
        builder.append(", ");
        rows = this.modelRows;
        values = this.modelValues;
      }
      else {
        builder.append("totals: ");
        rows = this.totalRows;
        values = this.totalValues;
      }
      if (asynchronous) {
        builder.append("allocated ").append(totalAllocations);
        builder.append(", blocked ").append(totalBlocked).append("ms");
        builder.append(", ");
      }
      builder.append("rows ").append(rows);
      builder.append(", values ").append(values);
      return builder.toString();
    }
    
    /**
     * Left-pads with spaces to the width and leaves longer numbers unchanged. For example, 7 at
     * width 3: the builder starts with one space, the loop adds one more and stops as i reaches 0,
     * giving "  7".
     */
    private String pad(int n, int width) {
      String text = String.valueOf(n);
      if (text.length() < width) {
        StringBuilder builder = new StringBuilder(" ");
        for (int i = width - text.length(); --i > 0;) {
          builder.append(' ');
        }
        builder.append(text);
        return builder.toString();
      }
      else {
        return text;
      }
    }
    
    /**
     * Three parallel arrays of 128 entries; entry i is either a row insertion or a metric value
     * for a location, and the constructor counts allocations for the statistics.
     */
    private class Segment {
      private Segment() {
        ++totalAllocations;
      }
      
      private int size;
      private int[] indexes = new int[SEGMENT_SIZE];
      private Located[] rowsOrLocations = new Located[SEGMENT_SIZE];
      private Object[] values = new Object[SEGMENT_SIZE];
      
      public boolean isEmpty() {
        return this.size == 0;
      }
      
      public boolean isFull() {
        return this.size == SEGMENT_SIZE;
      }
      
      public void clear() {
        this.size = 0;
      }
      
      public void addRow(Row row) {
        // an index of -1 marks a row insertion rather than a reported value
        this.indexes[size] = -1;
        // A Row is a Located, so rows and value locations share one array.
        this.rowsOrLocations[size] = row;
        // Clearing the value slot drops the reference left by a previous use of this recycled
        // segment.
        this.values[size] = null;
        ++size;
      }
      
      public void addValue(int column, Location location, Object value) {
        this.indexes[size] = column;
        this.rowsOrLocations[size] = location;
        this.values[size] = value;
        ++size;
      }
      
      /**
       * Entries are applied in the order reported, each on its own: an exception is logged and the
       * remaining entries still run. The size is reset afterwards so the segment can be reused;
       * old references stay in the arrays until overwritten.
       */
      private void processAll() {
        for (int i = 0; i < this.size; ++i) {
          try {
            process(i);
          }
          catch (Throwable e) {
            AuditLogger.error("exception while processing {0}: {1}", this.rowsOrLocations[i], e);
            LOG_EVENT.trace("exception while processing {0}: {1}", this.rowsOrLocations[i], e);
          }
        }
        this.size = 0;
      }
      
      /**
       * Insertion entries put the row under the deepest construct row whose location contains the
       * row's location; value entries set the value on the deepest construct row found for the
       * reported location.
       */
      private void process(int i) {
        int index = this.indexes[i];
        if (index < 0) {
          Row child = (Row)this.rowsOrLocations[i];
          Location childLocation = child.getLocation();
          ConstructRow parent = getRow(childLocation);
          // The child is not yet in the tree, so the search for its parent cannot return the child
          // itself.
          assert parent != child;
          LOG.trace("processing {0} insertion into {1}", child, parent);
          parent.insertChild(child);
        }
        else {
          ConstructRow row = getRow(this.rowsOrLocations[i].getLocation());
          Object value = this.values[i];
          LOG.trace("processing {1} set value {0} to {2}", index, row, value);
          row.setValue(index, value);
        }
      }
      
      /**
       * Descends from the root, taking at each level the first construct child whose location
       * contains the target, and restarts the scan at that child; violation rows are never
       * entered. The deepest match is returned, or the root when no child matches; for example, a
       * file row containing a class row that contains the target yields the class row.
       */
      private ConstructRow getRow(Location location) {
        ConstructRow row = root;
        SearchAgain:
        for (;;) {
          List<Row> children = row.getChildren();
          for (Row child : children) {
            if (child instanceof ConstructRow &&
                child.getLocation().contains(location)) {
              row = (ConstructRow)child;
              continue SearchAgain;
            }
          }
          break;
        }
        LOG.trace("got {0} for {1}", row, location);
        return row;
      }
      
      public String toString() {
        return "Segment[" + this.size + "]";
      }
    }
  }
  
  ConstructRow createConstructRow(Location location, Class type) {
    // A file model gets a FileRow, which counts as one file itself; any other model gets a
    // ContainerRow, which sums the files beneath it.
    return location.getModel().isFile() ?
      new FileRow(this, location, type) :
        new ContainerRow(this, location, type);
  }
  
  ViolationRow createViolationRow(Violation violation, int transformMask) {
    return new ViolationRow(this, violation, transformMask);

  }


  // Internal Operations

  public Row createDummyRow(AuditModel model, Object row) {
    // The row is built from another model's row location and typed ConstructRow.class; it is not
    // inserted into this tree.
    return createConstructRow(model.getLocation(row), ConstructRow.class);
  }

  private void setColumns(List<Metric> newColumns) {
    LOG.trace("setting columns to {0}", newColumns);
    // Metrics that are also AuditModelListeners receive model events only while they are columns,
    // so the old ones are unsubscribed before the list changes.
    for (Metric column : this.columns) {
      if (column instanceof AuditModelListener) {
        removeAuditModelListener((AuditModelListener)column);
      }
    }
    COLUMNS.trace("clearing columns {0}", columns);
    // The list object is kept and changed in place; a null argument leaves it empty with no
    // listeners added.
    this.columns.clear();
    if (newColumns == null) {
      return;
    }
    COLUMNS.trace("setting columns {0}", newColumns);
    this.columns.addAll(newColumns);
    for (Metric column : this.columns) {
      if (column instanceof AuditModelListener) {
        addAuditModelListener((AuditModelListener)column);
      }
    }
  }

  private void resort() {
    // The whole tree is sorted without per-row events, and a single resorted event is fired
    // afterwards.
    this.root.resort();
    fireModelResorted();
  }

  private void refilter() {
    // A null parent change makes the root's endChange reconcile the whole tree and notify
    // listeners in one pass.
    this.root.refilter(null);
  }
  
  
  // "Violation" API 
  
  private ViolationHelper helper = new ViolationHelper();
  
  /**
   * Leaf row that is itself the Violation: the rule and location are kept directly, and the
   * variation, parameters, focus, transforms and suppressions are packed into bits and an object
   * array by ViolationHelper.
   */
  private static final class ViolationRow 
  extends Row
  implements Violation {
    private final Rule rule;
    private final Location location;
    private long bits;
    private final Object[] objects;
    private int serialNumber;
    
    ViolationRow(DefaultAuditModel model, Violation violation, int transformMask) {
      super(model);
      this.rule = violation.getRule();
      if (this.rule == null) {
        throw new NullArgumentException("null rule in " + violation.getClass());
      }
      this.location = violation.getLocation();
      // The helper is shared by all rows of this model, so the pack call and the two reads that
      // follow must stay together.
      model.helper.pack(violation, transformMask);
      this.bits = model.helper.getBits();
      this.objects = model.helper.getObjects();
      // Serial numbers start at 1 for each audit, while construct rows use 0, so a violation never
      // equals or ties with a construct row at the same location.
      this.serialNumber = ++model.lastSerialNumber;
    }
    
    // Issue
    
    public String getMessage() {
      return rule.message(this);
    }
    
    public String getHtmlMessage() {
      return rule.htmlMessage(this);
    }
    
    public Severity getSeverity() {
      return rule.getSeverity().getIssueSeverity();
    }
    
    public Object getConstruct() {
      // A ModelAccessError while resolving the construct yields null instead of propagating.
      try {
        Location location = getLocation();
        return location.getModel().getConstruct(location);
      }
      catch (ModelAccessError e) {
        return null;
      }
    }
    
    public int getOffset() {
      // Offset and length come from the focus location, which is unpacked from the bits and may
      // differ from the row's location.
      return getFocusLocation().getOffset();
    }
    
    public int getLength() {
      return getFocusLocation().getLength();
    }
    
    public boolean hasTransforms() {
      return getTransformCount() > 0;
    }
    
    public List<? extends Action> getTransforms() {
      // New actions are built on every call, for this single violation under the model's current
      // profile; the unchecked cast goes through a raw List.
      Transformer transformer = AuditManager.getAuditManager().createTransformer();
      return (List<? extends Action>)(List)transformer.createTransformActions(
        Collections.singletonList(this), getModel().getProfile(),
        null, null);
    }
        
    // Violation
    
    public Rule getRule() {
      return rule;
    }
    
    public Location getLocation() {
      return location;
    }
    
    public int getSerialNumber() {
      return serialNumber;
    }
    
    public Location getFocusLocation() {
      // The focus location is derived from the packed bits and objects together with the row's own
      // location.
      return ViolationHelper.unpackFocusLocation(bits, objects, location);
    }

    boolean isViolation() {
      return true;
    }
    
    Violation getViolation() {
      return this;
    }
    
    public String getVariation() {
      return ViolationHelper.unpackVariation(bits, rule);
    }
    
    public int getParameterCount() {
      return ViolationHelper.unpackParameterCount(bits);
    }
    
    public String getParameterName(int index) {
      return ViolationHelper.unpackParameterName(bits, objects, index);
    }

    public Object getParameterValue(int index) {
      return ViolationHelper.unpackParameterValue(bits, objects, index);
    }

    public Object getParameterValue(String name) {
      return ViolationHelper.unpackParameterValue(bits, objects, name);
    }
    
    public int getTransformCount() {
      return ViolationHelper.unpackTransformCount(bits);
    }
    
    public Transform getTransform(int index) {
      return ViolationHelper.unpackTransform(bits, rule, index);
    }
    
    public Transform getDefaultTransform() {
      return ViolationHelper.unpackDefaultTransform(bits, rule);
    }
    
    public int getSuppressionCount() {
      return ViolationHelper.unpackSuppressionCount(bits, objects);
    }
    
    public Suppression getSuppression(int index) {
      return ViolationHelper.unpackSuppression(bits, objects, index);
    }
    
    // Row
    
    Class getType() {
      return Violation.class;
    }

    boolean isLeaf() {
      return true;
    }

    int getVisibleRowCount() {
      // A violation contributes one visible row when it is shown and none when it is hidden.
      return isVisible() ? 1 : 0;
    }
        
    int getFileCount() {
      // Counts one file only when the violation's own location belongs to a file model.
      return getLocation().getModel().isFile() ? 1 : 0;
    }

    int getIssueCount() {
      return 1;
    }
    
    int getVisibleFileCount() {
      return isVisible() ? getFileCount() : 0;
    }
    
    int getVisibleErrorCount() {
      // Each visible violation counts under at most one of the four severity methods, chosen by
      // its rule's severity, so getVisibleIssueCount for a violation is 0 or 1.
      return isVisible() && this.rule.getSeverity() == oracle.jdeveloper.audit.analyzer.Severity.ERROR ? 1 : 0;
    }
    
    int getVisibleWarningCount() {
      return isVisible() && this.rule.getSeverity() == oracle.jdeveloper.audit.analyzer.Severity.WARNING ? 1 : 0;
    }
    
    int getVisibleIncompleteCount() {
      return isVisible() && this.rule.getSeverity() == oracle.jdeveloper.audit.analyzer.Severity.INCOMPLETE ? 1 : 0;
    }
    
    int getVisibleAdvisoryCount() {
      return isVisible() && this.rule.getSeverity() == oracle.jdeveloper.audit.analyzer.Severity.ADVISORY ? 1 : 0;
    }
    
    int getChildOutOfBandCount() {
      // Leaves have no children, so both child out-of-band counts are zero.
      return 0;
    }
    
    int getVisibleChildOutOfBandCount() {
      return 0;
    }

    /**
     * When the violation is shown or hidden, the parent's visible child count, visible file count
     * and the counter for the rule's severity each move by one in the same direction.
     */
    void propagateVisibilityChangeToParentChanges(Changes changes,
                                                  boolean show,
                                                  boolean hide,
                                                  Changes parentChanges) {
      super.propagateVisibilityChangeToParentChanges(changes, show, hide, parentChanges);
      if (show) {
        ++parentChanges.deltaVisibleChildren;
        ++parentChanges.deltaVisibleFiles;
        if (rule.getSeverity() == oracle.jdeveloper.audit.analyzer.Severity.ERROR) {
          ++parentChanges.deltaVisibleErrors;
        } else if (rule.getSeverity() == oracle.jdeveloper.audit.analyzer.Severity.WARNING) {
          ++parentChanges.deltaVisibleWarnings;
        } else if (rule.getSeverity() == oracle.jdeveloper.audit.analyzer.Severity.INCOMPLETE) {
          ++parentChanges.deltaVisibleIncompletes;
        } else if (rule.getSeverity() == oracle.jdeveloper.audit.analyzer.Severity.ADVISORY) {
          ++parentChanges.deltaVisibleAdvisories;
        }
      }
      else if (hide) {
        --parentChanges.deltaVisibleChildren;
        --parentChanges.deltaVisibleFiles;
        if (rule.getSeverity() == oracle.jdeveloper.audit.analyzer.Severity.ERROR) {
          --parentChanges.deltaVisibleErrors;
        } else if (rule.getSeverity() == oracle.jdeveloper.audit.analyzer.Severity.WARNING) {
          --parentChanges.deltaVisibleWarnings;
        } else if (rule.getSeverity() == oracle.jdeveloper.audit.analyzer.Severity.INCOMPLETE) {
          --parentChanges.deltaVisibleIncompletes;
        } else if (rule.getSeverity() == oracle.jdeveloper.audit.analyzer.Severity.ADVISORY) {
          --parentChanges.deltaVisibleAdvisories;
        }
      }
    }

    boolean propagateChangesToParentChanges(Changes changes,
                                            boolean show,
                                            boolean hide,
                                            Changes parentChanges) {
      // Only out-of-band deltas pass up from a violation; the return value tells endChange whether
      // the parent was affected and must be reconciled too.
      boolean propagated = false;
      if (changes.deltaSelfOutOfBands != 0) {
        parentChanges.deltaChildOutOfBands += changes.deltaSelfOutOfBands;
        propagated = true;
      }
      if (changes.deltaVisibleSelfOutOfBands != 0) {
        parentChanges.deltaVisibleChildOutOfBands += changes.deltaVisibleSelfOutOfBands;
        propagated = true;
      }
      return propagated;
    }

    void fireCountChanges(Changes changes) {
      // Old values are derived as current minus delta; for example, a current count of 1 with a
      // delta of +1 fires a change from 0 to 1.
      if (changes.deltaSelfOutOfBands != 0) {
        int outOfBands = getOutOfBandCount();
        parent.getModel().fireCountChanged(this, Count.OUT_OF_BANDS,
                                           outOfBands - changes.deltaSelfOutOfBands, outOfBands);
      }
      if (changes.deltaVisibleSelfOutOfBands != 0) {
        int visibleOutOfBands = getVisibleOutOfBandCount();
        parent.getModel().fireCountChanged(this, Count.VISIBLE_OUT_OF_BANDS,
                                           visibleOutOfBands - changes.deltaVisibleSelfOutOfBands, visibleOutOfBands);
      }
    }

    void refilter(Changes parentChanges) {
      LOG.trace("refiltering {0}", this);
      // With no children, the begin and end pair only re-evaluates this row's visibility against
      // the filters inside reconcile.
      Changes selfChanges = beginChange(parentChanges);
      endChange(selfChanges, parentChanges);
      LOG.trace("completed refiltering {0}", this);
    }

    void resort() {
    }
    
    public String getShortLabel() {
      String message = this.rule.message(this);
      // When the audit.present.all system property is set, the short label carries offsets and
      // type through diagnosticLabel.
      return PRESENT_ALL ? diagnosticLabel(message) : message;
    }
    
    public String getLongLabel() {
      return this.rule.message(this);
    }
    
    public String getMessageText() {
      return this.rule.message(this);
    }
    
    public String getSummary() {
      // A violation with at least one applied transform is marked resolved in its summary and gets
      // a check overlay on its icon.
      if (isFixed()) {
        return this.rule.message(this) + " (resolved)";
      }
      else {
        return this.rule.message(this);
      }
    }
    
    public Icon getIcon() {
      Icon icon = this.rule.getSeverity().getIcon();
      if (isFixed()) {
        return new OverlayIcon(icon, OracleIcons.getIcon("check.png"));
      }
      else {
        return icon;
      }
    }
    
    private boolean isFixed() {
      // The map lookup relies on Row.equals and hashCode, which compare location and serial
      // number.
      return getModel().violationsTransformed.containsKey(this);
    }
    
    public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append("issue '");
      buffer.append(" ");
      buffer.append(this.rule.id());
      buffer.append("' ['");
      int count = getParameterCount();
      for (int i = 0; i < count; i++) {
        if (i > 0) {
          buffer.append(',');
        }
        buffer.append(getParameterName(i));
        buffer.append('=');
        buffer.append(getParameterValue(i));
      }
      buffer.append(']');
      return buffer.toString();
    }
  }


  // Row API

  private abstract static class Row
    implements Comparable<Row>,
               Located {
    private DefaultAuditModel model;
    /**
     * Holds a single object when the model has at most one column, and an Object[] sized to the
     * column count when it has more.
     */
    private Object values;
    /**
     * Null for the root and for rows not yet inserted or already removed.
     */
    ConstructRow parent;
    /**
     * Whether this row itself is shown; a hidden construct row still exposes its visible
     * descendants at its parent's level.
     */
    boolean visible;
    /**
     * Number of this row's metric values that their metrics judge out of band.
     */
    private int selfOutOfBands;

    Row(DefaultAuditModel model) {
      this.model = model;
    }

    final DefaultAuditModel getModel() {
      return model;
    }

    ConstructRow getParent() {
      return this.parent;
    }

    int getIndexOf() {
      // Uses binary search, so it holds only while the parent's children stay sorted by the
      // comparator; the root reports 0.
      return this.parent == null ? 0 : binarySearch(this.parent.children, this, model.comparator);
    }

    boolean hasChildren() {
      return false;
    }

    int getChildCount() {
      return 0;
    }

    List<Row> getChildren() {
      return NO_CHILDREN;
    }

    boolean isLeaf() {
      return false;
    }

    boolean isVisible() {
      return visible;
    }

    ConstructRow getVisibleParent() {
      ConstructRow parent;
      // Climbs while the parent is hidden; returns null for the root, or when no ancestor is
      // visible.
      for (parent = this.parent;
           parent != null && !parent.visible;
           parent = parent.parent) ;
      return parent;
    }

    /**
     * Walks up to the nearest visible ancestor and sums visible-row counts of the earlier siblings
     * at every level on the way, including the hidden levels in between.
     */
    int getVisibleIndexOf() {
      if (this.parent == null) {
        return 0;
      }
      // Example: a hidden parent whose children are a visible row, a hidden row with two visible
      // children, then this row gives 1 + 2 = 3 at that level; the walk then adds the parent's
      // earlier siblings under the grandparent, and so on until a visible parent is reached.
      Row child = this;
      int index = 0;
      do {
        ConstructRow parent = child.parent;
        for (Row sibling : child.parent.children) {
          if (sibling == child) {
            break;
          }
          index += sibling.getVisibleRowCount();
        }
        if (parent.visible) {
          return index;
        }
        child = parent;
      }
      while (true);
    }

    /**
     * Number of rows this row adds to its visible parent's child list: 1 when it is shown,
     * otherwise whatever it exposes from beneath.
     */
    abstract int getVisibleRowCount();

    boolean hasVisibleChildren() {
      return false;
    }

    int getVisibleChildCount() {
      return 0;
    }

    List<Row> getVisibleChildren() {
      return NO_CHILDREN;
    }

    /**
     * Leaves expose nothing when hidden.
     */
    void collectVisibleChildren(List<Row> accumulator) {
    }

    /**
     * The caller supplies the sorted insertion point. The row arrives hidden and childless; its
     * file, issue and out-of-band counts go into the parent's deltas, and endChange then decides
     * through reconcile whether the filters show it.
     */
    void insertIntoParent(ConstructRow parent,
                          int index,
                          Changes parentChanges) {
      assert parent != this;
      assert parent != null;
      assert !hasChildren();
      assert !this.visible;
      assert index <= parent.children.size();
      assert index == parent.children.size() || parent.children.get(index) != this;
      // beginChange runs before the row is linked, so its record captures the hidden state from
      // before insertion.
      Changes selfChanges = beginChange(parentChanges);
      this.parent = parent;
      parent.children.add(index, this);
      assert binarySearch(parent.children, this, model.comparator) == index;
      // The insert event is recorded before endChange because reconcile may add a show at the same
      // index, and Changes needs its events in index order.
      parentChanges.insert(this, index);
      parentChanges.deltaFiles += getFileCount();
      parentChanges.deltaIssues += getIssueCount();
      parentChanges.deltaChildOutOfBands += getOutOfBandCount();
      endChange(selfChanges, parentChanges);
    }

    void removeFromParent(ConstructRow parent,
                          int index,
                          Changes parentChanges) {
      assert parent != this;
      assert parent != null;
      assert this.parent == parent;
      assert parent.children.get(index) == this;
      // Visible contributions are subtracted while the row's visibility still reflects what
      // listeners have seen; a visible row then gets a hide event before its remove event at the
      // same index.
      parentChanges.deltaVisibleChildren -= getVisibleRowCount();
      parentChanges.deltaVisibleFiles -= getVisibleFileCount();
      parentChanges.deltaVisibleErrors -= getVisibleErrorCount();
      parentChanges.deltaVisibleWarnings -= getVisibleWarningCount();
      parentChanges.deltaVisibleIncompletes -= getVisibleIncompleteCount();
      parentChanges.deltaVisibleAdvisories -= getVisibleAdvisoryCount();
      parentChanges.deltaVisibleChildOutOfBands -= getVisibleOutOfBandCount();
      if (this.visible) {
        this.visible = false;
        parentChanges.hide(Collections.singletonList(this), index);
      }
      parentChanges.deltaFiles -= getFileCount();
      parentChanges.deltaIssues -= getIssueCount();
      parentChanges.deltaChildOutOfBands -= getOutOfBandCount();
      parentChanges.remove(this, index);
      parent.children.remove(index);
      this.parent = null;
      LOG.trace("removed {0} from {1}", this, parent);
    }

    /**
     * Runs as its own change on the parent and notifies at once. newIndex is counted before
     * removal and is reduced by one after it when moving forward; for example, moving a from 0 to
     * 3 in [a, b, c, d] gives [b, c, a, d].
     */
    void moveInParent(ConstructRow parent, int oldIndex, int newIndex) {
      assert parent != this;
      assert parent != null;
      assert this.parent == parent;
      assert parent.children.get(oldIndex) == this;
      assert newIndex <= parent.children.size();
      assert newIndex == parent.children.size() || parent.children.get(newIndex) != this;
      LOG.trace("moving {0} in {1}", this, parent);
      Changes parentChanges = parent.beginChange(null);
      parent.children.remove(oldIndex);
      int adjustedNewIndex = oldIndex < newIndex ? newIndex - 1 : newIndex;
      parent.children.add(adjustedNewIndex, this);
      assert binarySearch(parent.children, this, model.comparator) == adjustedNewIndex;
      // The unadjusted indexes are recorded, because Changes.move adjusts them itself.
      parentChanges.move(this, oldIndex, newIndex);
      parent.endChange(parentChanges, null);
    }

    abstract int getFileCount();

    abstract int getIssueCount();

    abstract int getVisibleFileCount();

    int getVisibleIssueCount() {
      // The sum of the four per-severity visible counts.
      return
        getVisibleErrorCount() + getVisibleWarningCount() +
          getVisibleIncompleteCount() + getVisibleAdvisoryCount();
    }

    abstract int getVisibleErrorCount();

    abstract int getVisibleWarningCount();

    abstract int getVisibleIncompleteCount();

    abstract int getVisibleAdvisoryCount();

    int getOutOfBandCount() {
      // Own out-of-band values plus those of all descendants.
      return getSelfOutOfBandCount() + getChildOutOfBandCount();
    }

    int getSelfOutOfBandCount() {
      return this.selfOutOfBands;
    }

    abstract int getChildOutOfBandCount();

    int getVisibleOutOfBandCount() {
      return getVisibleSelfOutOfBandCount() + getVisibleChildOutOfBandCount();
    }

    int getVisibleSelfOutOfBandCount() {
      // Own out-of-band values count as visible only while the row itself is shown.
      return this.visible ? getSelfOutOfBandCount() : 0;
    }

    abstract int getVisibleChildOutOfBandCount();

    abstract Severity getSeverity();

    boolean shouldBeVisible() {
      // A parentless row is always visible; otherwise every filter must accept the row, the scan
      // stops at the first refusal, and with no filters the row is visible.
      if (this.parent == null) {
        return true;
      }
      for (AuditModelFilter filter : model.filters) {
        boolean visible = filter.isVisible(this);
        if (!visible) {
          return false;
        }
      }
      return true;
    }

    abstract void refilter(Changes changes);

    abstract void resort();

    Object getValue(int index) {
      // With more than one column the array is indexed; with zero or one column the single stored
      // object is returned for any index.
      return model.columns.size() > 1 && this.values != null ? ((Object[])this.values)[index] : this.values;
    }

    void setValue(int columnIndex, Object value) {
      setValue(columnIndex, getValue(columnIndex), value);
    }

    /**
     * Returns false and fires nothing when the value is unchanged, with null compared safely.
     * Otherwise it stores the value and fires valueChanged with the view column, repositions the
     * row if the comparator now ranks it differently from a neighbour, and adjusts the out-of-band
     * count if the metric's verdict flipped.
     */
    boolean setValue(int columnIndex, Object oldValue, Object newValue) {
      COLUMNS.trace("setValue {0} from {1}", columnIndex, getModel().columns);
      if (newValue == null ? oldValue == null : newValue.equals(oldValue)) {
        return false;
      }
      if (this.parent != null) {
        ConstructRow parent = this.parent;
        DefaultAuditModelComparator comparator = model.comparator;
        // The old position is found before the value is stored, while the list is still sorted
        // under the old value.
        int oldIndex = binarySearch(parent.children, this, comparator);
        assert oldIndex >= 0;
        if (model.columns.size() > 1) {
          if (this.values == null) {
            this.values = new Object[model.columns.size()];
          }
          ((Object[])this.values)[columnIndex] = newValue;
        }
        else {
          this.values = newValue;
        }
        model.fireValueChanged(this, columnIndex + 1, oldValue, newValue);
        int newIndex;
        // When the row now ranks before its left neighbour, only the prefix before it is searched;
        // the row is absent there, so binarySearch gives -(insertion point) - 1. For example, -3
        // gives a new index of 2.
        if (oldIndex > 0 && comparator.compare(parent.children.get(oldIndex - 1), this) > 0) {
          int fromIndex = 0,
            toIndex = oldIndex,
              newIndex_ = fromIndex + (-binarySearch(parent.children.subList(fromIndex, toIndex), this, comparator) - 1);
          newIndex = newIndex_;
          moveInParent(parent, oldIndex, newIndex);
        }
        else if (oldIndex < parent.children.size() - 1 && comparator.compare(this, parent.children.get(oldIndex + 1)) > 0) {
          // When the row now ranks after its right neighbour, the search starts past that
          // neighbour, and the pre-removal index is passed on. For example, with six children, old
          // index 1 and a sublist result of -2, the new index is 3 + 1 = 4, which moveInParent
          // turns into 3.
          int fromIndex = oldIndex + 2,
            toIndex = parent.children.size(),
              newIndex_ = fromIndex + (-binarySearch(parent.children.subList(fromIndex, toIndex), this, comparator) - 1);
          newIndex = newIndex_;
          moveInParent(parent, oldIndex, newIndex);
        }
        assertSorted(parent.children, comparator);
      }
      else {
        if (model.columns.size() > 1) {
          if (this.values == null) {
            this.values = new Object[model.columns.size()];
          }
          ((Object[])this.values)[columnIndex] = newValue;
        }
        else {
          this.values = newValue;
        }
        model.fireValueChanged(this, columnIndex + 1, oldValue, newValue);
      }
      Metric metric = getModel().columns.get(columnIndex);
      boolean wasOutOfBand = metric.isOutOfBand(oldValue);
      boolean isOutOfBand = metric.isOutOfBand(newValue);
      // The out-of-band change runs as a separate top-level change, so it climbs to the ancestors
      // and fires count events by itself.
      if (wasOutOfBand != isOutOfBand) {
        Changes selfChanges = beginChange(null);
        selfChanges.deltaSelfOutOfBands += isOutOfBand ? 1 : -1;
        endChange(selfChanges, null);
      }
      return true;
    }

    public abstract Location getLocation();

    abstract Location getFocusLocation();

    abstract boolean isViolation();

    abstract Violation getViolation();

    abstract Class getType();

    abstract int getSerialNumber();

    abstract String getShortLabel();

    abstract String getSummary();

    abstract Icon getIcon();
    
    /**
     * Construct rows all share serial number 0, so two construct rows at equal locations are
     * equal; hashCode uses the same two parts.
     */
    public boolean equals(Object object) {
      if (!(object instanceof Row)) {
        return false;
      }
      Row that = (Row)object;
      return
        getLocation().equals(that.getLocation()) &&
        getSerialNumber() == that.getSerialNumber();
    }
    
    public int hashCode() {
      return getLocation().hashCode() * 37 + getSerialNumber(); 
    }

    public int compareTo(Row that) {
      // Orders by location and then by serial number; violations at one location therefore follow
      // report order, after a construct row at that location.
      int comparison = this.getLocation().compareTo(that.getLocation());
      if (comparison == 0) {
        comparison = this.getSerialNumber() - that.getSerialNumber();
      }
      assert this != that || comparison == 0;
      return comparison;
    }

    Changes beginChange(Changes parentChanges) {
      // A row visible before the change is recorded in the parent's wasChildren; if the parent
      // then becomes visible, those rows are hidden in its favour.
      if (parentChanges != null && this.visible) {
        parentChanges.wasChildren.add(this);
      }
      return new Changes(this);
    }

    void endChange(Changes selfChanges, Changes parentChanges) {
      assert selfChanges != null ? selfChanges.row == this : this instanceof ViolationRow;
      // A top-level change climbs from this row, reconciling each parent while something changed,
      // and then notifies once from the highest row reached. A nested change only reconciles into
      // the parent's record, which its own endChange handles later.
      if (parentChanges == null) {
        Changes rowChanges = selfChanges;
        Row row = rowChanges.row;
        boolean changed;
        for (;;) {
          ConstructRow parent = row.parent;
          // Above the top row the parent is null, and its Changes record acts as a sink that is
          // never notified.
          parentChanges = new Changes(parent);
          changed = row.reconcile(rowChanges, parentChanges);
          if (!changed || parent == null) {
            break;
          }
          row = parent;
          rowChanges = parentChanges;
        }
        // Notification starts at the highest changed row, with its visible parent and visible
        // index, and delivers show and hide events.
        row.notify(rowChanges, row.getVisibleParent(), row.getVisibleIndexOf(), false, true);
      }
      else {
        reconcile(selfChanges, parentChanges);
      }
    }

    /**
     * Applies this row's count deltas, re-evaluates its visibility against the filters, and passes
     * visibility and count changes into the parent's record; it returns whether the parent is
     * affected.
     */
    boolean reconcile(Changes selfChanges, Changes parentChanges) {
      boolean hadVisibleChildren = hasVisibleChildren();
      if (selfChanges != null) {
        assert selfChanges.row == this;
        if (!selfChanges.wasVisible) {
          // If this row was hidden, the rows it exposed stood at the parent's level, so they are
          // lifted into the parent's list of previously visible rows.
          parentChanges.wasChildren.addAll(selfChanges.wasChildren);
        }
        applyVisibilityIndependentChangesToSelf(selfChanges);
      }
      boolean show, hide, changed;
      if (this.visible != shouldBeVisible()) {
        this.visible = !this.visible;
        show = this.visible;
        hide = !this.visible;
        changed = true;
      }
      else {
        show = false;
        hide = false;
        changed = false;
      }
      // The visible self out-of-band delta depends on visibility. On a show, the whole post-change
      // count becomes visible. On a hide, the pre-change count disappears. While the row stays
      // visible, only the delta counts. Example: 2 before and +1 now, shown, gives a visible delta
      // of +3.
      if (selfChanges != null) {
        if (show) {
          int oldSelfOutOfBands = this.selfOutOfBands - selfChanges.deltaSelfOutOfBands;
          selfChanges.deltaVisibleSelfOutOfBands += oldSelfOutOfBands + selfChanges.deltaSelfOutOfBands;
        }
        else if (hide) {
          int oldSelfOutOfBands = this.selfOutOfBands - selfChanges.deltaSelfOutOfBands;
          selfChanges.deltaVisibleSelfOutOfBands -= oldSelfOutOfBands;
        }
        else if (this.visible) {
          selfChanges.deltaVisibleSelfOutOfBands += selfChanges.deltaSelfOutOfBands;
        }
      }
      propagateVisibilityChangeToParentChanges(selfChanges, show, hide, parentChanges);
      // Flipping a row that has visible children moves those children to another level of the
      // visible tree, so listeners get a restructure bracket.
      if (changed && hadVisibleChildren) {
        parentChanges.restructure = true;
      }
      if (selfChanges != null) {
        if (propagateChangesToParentChanges(selfChanges, show, hide, parentChanges)) {
          changed = true;
        }
        if (selfChanges.hasChanged()) {
          // Only a record holding events, child changes or deltas is passed to the parent for
          // notify.
          parentChanges.changeChild(selfChanges);
        }
      }
      return changed;
    }

    void applyVisibilityIndependentChangesToSelf(Changes changes) {
      // Subclasses add their own aggregate fields on top of this one.
      this.selfOutOfBands += changes.deltaSelfOutOfBands;
      assert this.selfOutOfBands >= 0;
    }

    void propagateVisibilityChangeToParentChanges(Changes changes,
                                                  boolean show,
                                                  boolean hide,
                                                  Changes parentChanges) {
      // On show, rows previously visible in this row's place are hidden and the row is shown at
      // its index; on hide, the row is hidden and its visible children are shown in its place. For
      // example, a hidden folder with two visible files that becomes visible gives hide [f1, f2]
      // then show [folder] at the folder's index.
      if (show) {
        this.visible = true;
        int index = binarySearch(this.parent.children, this, model.comparator);
        assert index >= 0;
        if (changes != null) {
          parentChanges.hide(changes.wasChildren, index);
        }
        parentChanges.show(Collections.singletonList(this), index);
      }
      else if (hide) {
        this.visible = false;
        int index = binarySearch(this.parent.children, this, model.comparator);
        assert index >= 0;
        parentChanges.hide(Collections.singletonList(this), index);
        if (hasVisibleChildren()) {
          parentChanges.show(getVisibleChildren(), index);
        }
      }
    }

    abstract boolean propagateChangesToParentChanges(Changes changes,
                                                     boolean show,
                                                     boolean hide,
                                                     Changes parentChanges);

    /**
     * Walks the children in order, matching child events (kept in index order) and child change
     * records (kept in child order) to positions. It fires the events with visible indexes
     * computed on the way, recurses into changed children that were not removed, and then fires
     * this row's count changes.
     */
    void notify(Changes changes,
                Object visibleParent,
                int visibleIndex,
                boolean nestedRestructure,
                boolean showHide) {
      assert changes.row == this;
      assert visibleIndex >= 0;
      if (this.visible) {
        // A visible row is the visible parent of its own children, so their visible indexes
        // restart at 0.
        visibleParent = this;
        visibleIndex = 0;
      }
      LOG_NOTIFY.trace("**** notify on {0} under {1} at {2}", changes.row, visibleParent, visibleIndex);
      LOG_NOTIFY.trace("children {0}", changes.row.getChildren());
      LOG_NOTIFY.trace("changes {0}", changes.childChanges);
      LOG_NOTIFY.trace("events {0}", changes.childEvents);
      // Only the outermost restructuring row fires the begin and end pair; nested calls pass
      // nestedRestructure as true.
      if (!nestedRestructure && changes.restructure) {
        getModel().fireRowsRestructureBegin(this, visibleParent);
      }
      Set<Row> removed = new HashSet<Row>();
      Set<Row> shownOrHidden = new HashSet<Row>();
      int changeIndex = 0;
      List<Changes> childChanges = changes.childChanges;
      int changeCount = childChanges.size();
      int eventIndex = 0;
      List<ChildEvent> childEvents = changes.childEvents;
      int eventCount = childEvents.size();
      List<Row> children = getChildren();
      for (int i = 0; i < children.size(); ++i) {
        Row child = children.get(i);
        LOG_NOTIFY.trace("child {0}, index {1}, visible index {2}", child, i, visibleIndex);
        if (changeIndex < changeCount &&
            child == childChanges.get(changeIndex).row) {
          Changes childChange = childChanges.get(changeIndex++);
          LOG_NOTIFY.trace("change {0}", childChange);
          childChange.visibleIndex = visibleIndex;
        }
        // An inserted child is not yet counted as visible, and a shown child counts by its own
        // visible rows, also where its show was merged into an earlier sibling's, so visibleIndex
        // advances by what the listener has seen so far.
        int visibleRowCount = child.getVisibleRowCount();
        while (eventIndex < eventCount && i == childEvents.get(eventIndex).index) {
          ChildEvent event = childEvents.get(eventIndex++);
          LOG_NOTIFY.trace("change {0}", event);
          switch (event.type) {
            case INSERT:
              getModel().fireRowsInserted(event.rows, this, event.index);
              visibleRowCount = 0;
              break;
            case REMOVE:
              getModel().fireRowsRemoved(event.rows, this, event.index);
              removed.addAll(event.rows);
              break;
            case SHOW:
              if (showHide) {
                getModel().fireRowsShown(event.rows, visibleParent, visibleIndex);
              }
              shownOrHidden.addAll(event.rows);
              visibleRowCount = child.getVisibleRowCount();
              break;
            case HIDE:
              if (showHide) {
                getModel().fireRowsHidden(event.rows, visibleParent, visibleIndex);
              }
              shownOrHidden.addAll(event.rows);
              break;
          }
        }
        visibleIndex += visibleRowCount;
      }
      assert changeIndex == changeCount;
      // Events whose index is past the last child can only be removals or hides at the end of the
      // list.
      while (eventIndex < eventCount) {
        ChildEvent event = childEvents.get(eventIndex++);
        LOG_NOTIFY.trace("change {0}", event);
        switch (event.type) {
          case REMOVE:
            getModel().fireRowsRemoved(event.rows, this, event.index);
            removed.addAll(event.rows);
            break;
          case HIDE:
            if (showHide) {
              getModel().fireRowsHidden(event.rows, visibleParent, visibleIndex);
            }
            shownOrHidden.addAll(event.rows);
            break;
          default:
            assert false : "Unexpected trailing event " + event;
        }
      }
      assert eventIndex == eventCount;
      for (Changes childChange : childChanges) {
        Row row = childChange.row;
        if (!removed.contains(row)) {
          // A child that was itself shown or hidden at this level has its own show and hide events
          // suppressed, because listeners received its visible subtree as a whole.
          row.notify(childChange, visibleParent, childChange.visibleIndex,
                     nestedRestructure || changes.restructure, showHide && !shownOrHidden.contains(row));
        }
      }
      // Count events are fired after all structural events of this row and its changed
      // descendants.
      fireCountChanges(changes);
      LOG_NOTIFY.trace("**** end notify on {0} under {1} at {2}", changes.row, visibleParent, visibleIndex);
      if (!nestedRestructure && changes.restructure) {
        getModel().fireRowsRestructureEnd(this, visibleParent);
      }
    }

    abstract void fireCountChanges(Changes changes);

    /**
     * Read once, when the class loads, from the audit.present.all system property.
     */
    static final boolean PRESENT_ALL = Boolean.getBoolean("audit.present.all");

    String diagnosticLabel(Object label) {
      // Produces "[start:end) label (Type)", for example "[10:42) message (Violation)" for a
      // violation row.
      return "[" +
        offset(getLocation().getOffset()) +
          ":" +
          offset(getLocation().getEndOffset()) +
          ") " +
          label + " (" + getType().getSimpleName() + ")";
    }
    
    private String offset(int offset) {
      // Integer.MAX_VALUE prints as a single symbol character; any other offset prints as a
      // decimal number.
      return offset == Integer.MAX_VALUE ? String.valueOf((char)0x221E) : String.valueOf(offset);
    }
  }

  /**
   * Shared immutable empty list; insertChild compares children against it by identity to detect a
   * row that has never had children, so it must never be mutated.
   */
  private static final List<Row>
    NO_CHILDREN =
    Collections.emptyList();

  /**
   * Construct rows all share this serial number; violation rows start at 1, so they sort after a
   * construct row at the same location.
   */
  private static final int CONSTRUCT_SERIAL_NUMBER = 0;

  /**
   * Node with children that keeps aggregate counts for its subtree, updated only through Changes
   * deltas, and caches its visible child list.
   */
  private abstract static class ConstructRow extends Row {
    /**
     * Kept sorted by the model's comparator; it is NO_CHILDREN until the first insertion.
     */
    private List<Row> children = NO_CHILDREN;
    private List<Row> visibleCache = NO_CHILDREN;
    /**
     * The visible child cache is valid while cacheSerial equals childrenSerial; the -1 start
     * forces the first build, and every applied change or resort bumps childrenSerial.
     */
    private int cacheSerial = -1;
    private int childrenSerial = 0;
    private Location location;
    private Class type;
    /**
     * Number of rows this row exposes at its own level: visible children plus the visible
     * descendants of hidden children.
     */
    private int visibleChildren;
    private int issues;
    private int visibleErrors;
    private int visibleWarnings;
    private int visibleIncompletes;
    private int visibleAdvisories;
    private int childOutOfBands;
    private int visibleChildOutOfBands;
    
    ConstructRow(DefaultAuditModel model, Location location, Class type) {
      super(model);
      this.location = location;
      this.type = type;
    }

    void clear() {
      // All children go in one change on this row; removing at index 0 each time works because
      // each removal shifts the rest down, and the removals merge into one event.
      Changes selfChanges = beginChange(null);
      while (!children.isEmpty()) {
        children.get(0).removeFromParent(this, 0, selfChanges);
      }
      endChange(selfChanges, null);
    }

    /**
     * Construct rows adopt following childless siblings that lie inside their location; violation
     * rows are simply inserted at their sorted position.
     */
    void insertChild(Row child) {
      assert child != null;
      assert child != this;
      // The first insertion replaces the shared empty list with a real one and needs no search.
      if (children == NO_CHILDREN) {
        Changes selfChanges = beginChange(null);
        children = new ArrayList<Row>(1);
        child.insertIntoParent(this, 0, selfChanges);
        endChange(selfChanges, null);
      }
      else {
        if (child instanceof ConstructRow) {
          Changes selfChanges = beginChange(null);
          // The child is absent, so binarySearch returns -(insertion point) - 1; the assertion
          // relies on the child not already being present.
          int index = -binarySearch(children, child, getModel().comparator) - 1;
          assert index >= 0;
          List<Row> moving = null;
          // The loop reads the same index each time, because each removal shifts the next sibling
          // into it; it stops at the first sibling that has children or lies outside the new row's
          // location. For example, of leaves at indexes 2, 3 and 4 where only the first two fall
          // inside, two move under the new row.
          while (index < children.size()) {
            Row sibling = children.get(index);
            if (sibling.hasChildren() ||
                !child.getLocation().contains(sibling.getLocation())) {
              break;
            }
            if (moving == null) {
              moving = new ArrayList<Row>();
            }
            sibling.removeFromParent(this, index, selfChanges);
            moving.add(sibling);
          }
          child.insertIntoParent(this, index, selfChanges);
          if (moving != null) {
            // Existing rows change parent here, which listeners must see as a restructure.
            selfChanges.restructure = true;
            ConstructRow nestedParent = (ConstructRow)child;
            // The adopted rows go into a fresh list in their existing order, in a change nested in
            // this row's change.
            nestedParent.children = new ArrayList<Row>(moving.size());
            Changes nestedChanges = nestedParent.beginChange(selfChanges);
            for (int i = 0; i < moving.size(); ++i) {
              moving.get(i).insertIntoParent(nestedParent, i, nestedChanges);
            }
            nestedParent.endChange(nestedChanges, selfChanges);
          }
          endChange(selfChanges, null);
        }
        else {
          // Leaves go straight to their sorted position in a one-step change.
          int index = -binarySearch(children, child, getModel().comparator) - 1;
          assert index >= 0;
          Changes selfChanges = beginChange(null);
          child.insertIntoParent(this, index, selfChanges);
          endChange(selfChanges, null);
        }
      }
    }

    void removeChild(Row child) {
      assert child != null;
      assert child != this;
      // The child must be present, which the assertion on the search result checks.
      int index = binarySearch(children, child, getModel().comparator);
      assert index >= 0;
      Changes selfChanges = beginChange(null);
      child.removeFromParent(this, index, selfChanges);
      endChange(selfChanges, null);
    }

    void applyVisibilityIndependentChangesToSelf(Changes changes) {
      super.applyVisibilityIndependentChangesToSelf(changes);
      // Adds each aggregate delta; the assertions guard against counts going negative, and the
      // serial bump invalidates the visible child cache.
      this.visibleChildren += changes.deltaVisibleChildren;
      this.issues += changes.deltaIssues;
      this.visibleErrors += changes.deltaVisibleErrors;
      this.visibleWarnings += changes.deltaVisibleWarnings;
      this.visibleIncompletes += changes.deltaVisibleIncompletes;
      this.visibleAdvisories += changes.deltaVisibleAdvisories;
      this.childOutOfBands += changes.deltaChildOutOfBands;
      this.visibleChildOutOfBands += changes.deltaVisibleChildOutOfBands;
      assert this.visibleChildren >= 0;
      assert this.issues >= 0;
      assert this.visibleErrors >= 0;
      assert this.visibleWarnings >= 0;
      assert this.visibleIncompletes >= 0;
      assert this.visibleAdvisories >= 0;
      assert this.childOutOfBands >= 0;
      assert this.visibleChildOutOfBands >= 0;
      ++this.childrenSerial;
    }

    void propagateVisibilityChangeToParentChanges(Changes changes, boolean show, boolean hide,
                                                  Changes parentChanges) {
      super.propagateVisibilityChangeToParentChanges(changes, show, hide, parentChanges);
      // With no pending record, a shown row replaces its exposed children with itself at the
      // parent's level, and a hidden row does the reverse. For example, a hidden row exposing 3
      // rows that is shown gives the parent 1 - 3 = -2.
      if (changes == null) {
        if (show) {
          int oldValue = this.visibleChildren,
            newValue = 1;
          parentChanges.deltaVisibleChildren += newValue - oldValue;
        }
        else if (hide) {
          int oldValue = 1,
            newValue = this.visibleChildren;
          parentChanges.deltaVisibleChildren += newValue - oldValue;
        }
      }
    }

    /**
     * The parent's visible child count sees this row as 1 when visible and as its exposed rows
     * when hidden. On show, the old exposed count (current minus delta) is replaced by 1; on hide,
     * 1 is replaced by the current count; while hidden, deltas pass straight up. For example, 2
     * exposed, +1 now and shown gives the parent 1 - 2 = -1.
     */
    boolean propagateChangesToParentChanges(Changes changes,
                                            boolean show,
                                            boolean hide,
                                            Changes parentChanges) {
      assert changes.row == this;
      boolean propagated = false;
      if (show) {
        int oldValue = this.visibleChildren - changes.deltaVisibleChildren,
          newValue = 1;
        parentChanges.deltaVisibleChildren += newValue - oldValue;
        propagated = true;
      }
      else if (hide) {
        int oldValue = 1,
          newValue = this.visibleChildren;
        parentChanges.deltaVisibleChildren += newValue - oldValue;
        propagated = true;
      }
      else if (!isVisible() && changes.deltaVisibleChildren != 0) {
        parentChanges.deltaVisibleChildren += changes.deltaVisibleChildren;
        propagated = true;
      }
      if (changes.deltaIssues != 0) {
        parentChanges.deltaIssues += changes.deltaIssues;
        propagated = true;
      }
      if (changes.deltaVisibleErrors != 0) {
        parentChanges.deltaVisibleErrors += changes.deltaVisibleErrors;
        propagated = true;
      }
      if (changes.deltaVisibleWarnings != 0) {
        parentChanges.deltaVisibleWarnings += changes.deltaVisibleWarnings;
        propagated = true;
      }
      if (changes.deltaVisibleIncompletes != 0) {
        parentChanges.deltaVisibleIncompletes += changes.deltaVisibleIncompletes;
        propagated = true;
      }
      if (changes.deltaVisibleAdvisories != 0) {
        parentChanges.deltaVisibleAdvisories += changes.deltaVisibleAdvisories;
        propagated = true;
      }
      // This row's own and child out-of-band changes both count as child out-of-band values for
      // the parent.
      int deltaOutOfBands = changes.deltaSelfOutOfBands + changes.deltaChildOutOfBands;
      if (deltaOutOfBands != 0) {
        parentChanges.deltaChildOutOfBands += deltaOutOfBands;
        propagated = true;
      }
      int deltaVisibleOutOfBands = changes.deltaVisibleSelfOutOfBands + changes.deltaVisibleChildOutOfBands;
      if (deltaVisibleOutOfBands != 0) {
        parentChanges.deltaVisibleChildOutOfBands += deltaVisibleOutOfBands;
        propagated = true;
      }
      return propagated;
    }

    /**
     * Each old value is derived as the current value minus its delta; for example, issues now 5
     * with a delta of 2 fires 3 to 5.
     */
    void fireCountChanges(Changes changes) {
      DefaultAuditModel model = getModel();
      if (changes.deltaIssues != 0) {
        model.fireCountChanged(this, Count.ISSUES, issues - changes.deltaIssues, issues);
      }
      int deltaVisibleIssues = changes.deltaVisibleErrors +
        changes.deltaVisibleWarnings +
          changes.deltaVisibleIncompletes +
            changes.deltaVisibleAdvisories;
      if (deltaVisibleIssues != 0) {
        int visibleIssues =
          visibleErrors +
            visibleWarnings +
              visibleIncompletes +
                visibleAdvisories;
        model.fireCountChanged(this, Count.VISIBLE_ISSUES,
                               visibleIssues - deltaVisibleIssues, visibleIssues);
      }
      if (changes.deltaVisibleErrors != 0) {
        model.fireCountChanged(this, Count.VISIBLE_ERRORS,
                               visibleErrors - changes.deltaVisibleErrors, visibleErrors);
      }
      if (changes.deltaVisibleWarnings != 0) {
        model.fireCountChanged(this, Count.VISIBLE_WARNINGS,
                               visibleWarnings - changes.deltaVisibleWarnings, visibleWarnings);
      }
      if (changes.deltaVisibleIncompletes != 0) {
        model.fireCountChanged(this, Count.VISIBLE_INCOMPLETES,
                               visibleIncompletes - changes.deltaVisibleIncompletes, visibleIncompletes);
      }
      if (changes.deltaVisibleAdvisories != 0) {
        model.fireCountChanged(this, Count.VISIBLE_ADVISORIES,
                               visibleAdvisories - changes.deltaVisibleAdvisories, visibleAdvisories);
      }
      int deltaOutOfBands = changes.deltaSelfOutOfBands + changes.deltaChildOutOfBands;
      if (deltaOutOfBands != 0) {
        int outOfBands = getOutOfBandCount();
        model.fireCountChanged(this, Count.OUT_OF_BANDS,
                               outOfBands - deltaOutOfBands, outOfBands);
      }
      int deltaVisibleOutOfBands = changes.deltaVisibleSelfOutOfBands + changes.deltaVisibleChildOutOfBands;
      if (deltaVisibleOutOfBands != 0) {
        int visibleOutOfBands = getVisibleOutOfBandCount();
        model.fireCountChanged(this, Count.VISIBLE_OUT_OF_BANDS,
                               visibleOutOfBands - deltaVisibleOutOfBands, visibleOutOfBands);
      }
    }

    abstract boolean isFile();

    @Override
    int getChildCount() {
      return children.size();
    }

    @Override
    List<Row> getChildren() {
      return children;
    }
    
    @Override
    boolean hasChildren() {
      return !children.isEmpty();
    }

    @Override
    List<Row> getVisibleChildren() {
      // The list is rebuilt only when childrenSerial has moved; the cached list itself is
      // returned, and the assertion checks the collected size against the counter.
      if (this.visibleChildren > 0) {
        if (this.cacheSerial != this.childrenSerial) {
          List<Row> children = new ArrayList<Row>(this.visibleChildren);
          collectVisibleChildren(children);
          assert children.size() == this.visibleChildren :
            "expected visible child count " + children.size() +
            ", actual " + this.visibleChildren;
          this.cacheSerial = this.childrenSerial;
          this.visibleCache = children;
        }
        return this.visibleCache;
      }
      else {
        return NO_CHILDREN;
      }
    }

    void collectVisibleChildren(List<Row> accumulator) {
      // Descends through hidden children to collect visible descendants in tree order, and returns
      // at once when this row exposes nothing.
      if (this.visibleChildren == 0) {
        return;
      }
      for (Row child : this.children) {
        if (child.visible) {
          accumulator.add(child);
        }
        else {
          child.collectVisibleChildren(accumulator);
        }
      }
    }

    boolean hasVisibleChildren() {
      return this.visibleChildren > 0;
    }

    int getVisibleChildCount() {
      return this.visibleChildren;
    }

    int getVisibleRowCount() {
      // A shown row counts as one; a hidden row counts as the rows it exposes.
      return this.visible ? 1 : this.visibleChildren;
    }

    int getIssueCount() {
      return this.issues;
    }

    int getVisibleErrorCount() {
      return this.visibleErrors;
    }

    int getVisibleWarningCount() {
      return this.visibleWarnings;
    }

    int getVisibleIncompleteCount() {
      return this.visibleIncompletes;
    }

    int getVisibleAdvisoryCount() {
      return this.visibleAdvisories;
    }

    int getChildOutOfBandCount() {
      return this.childOutOfBands;
    }

    int getVisibleChildOutOfBandCount() {
      return this.visibleChildOutOfBands;
    }

    Severity getSeverity() {
      // Reports the most severe visible category in the order error, warning, incomplete,
      // advisory; returns null when nothing is visible.
      if (this.visibleErrors > 0) {
        return Severity.ERROR;
      }
      else if (this.visibleWarnings > 0) {
        return Severity.WARNING;
      }
      else if (this.visibleIncompletes > 0) {
        return Severity.INCOMPLETE;
      }
      else if (this.visibleAdvisories > 0) {
        return Severity.ADVISORY;
      }
      else {
        return null;
      }
    }

    void refilter(Changes parentChanges) {
      LOG.trace("refiltering {0}", this);
      // Children are reconciled within this row's change, so all visibility flips below are
      // gathered before this row reconciles and notifies.
      Changes selfChanges = beginChange(parentChanges);
      for (Row child : children) {
        child.refilter(selfChanges);
      }
      endChange(selfChanges, parentChanges);
      LOG.trace("completed refiltering {0}", this);
    }

    /**
     * Sorts each subtree before sorting its own children and fires no events, since resort fires
     * one resorted event afterwards; the serial bump invalidates the visible child cache.
     */
    void resort() {
      LOG.trace("resorting {0}", this);
      for (Row child : this.children) {
        child.resort();
      }
      Collections.sort(this.children, getModel().comparator);
      ++this.childrenSerial;
      LOG.trace("completed resorting {0}", this);
    }

    public Location getLocation() {
      return location;
    }
    
    int getSerialNumber() {
      return CONSTRUCT_SERIAL_NUMBER;
    }

    Location getFocusLocation() {
      return location;
    }

    boolean isViolation() {
      return false;
    }

    Violation getViolation() {
      return null;
    }

    Class getType() {
      return type;
    }
    
    public String getShortLabel() {
      ModelAdapter model = location.getModel();
      // The read lock is held while the label is read; the locked flag makes endRead run only
      // after beginRead succeeded.
      boolean locked = false;
      Object label;
      try {
        model.beginRead();
        locked = true;
        label = model.getLabel(location);
        if (PRESENT_ALL) {
          label = diagnosticLabel(label);
        }
      }
      catch (InterruptedException e) {
        // The interrupt flag is restored before the interruption is rethrown as the model's access
        // error.
        Thread.currentThread().interrupt();
        throw model.createModelAccessError(e);
      }
      finally {
        if (locked) {
          model.endRead();
        }
      }
      // String.valueOf turns a null label into "null" instead of failing.
      return String.valueOf(label);
    }

    public String getSummary() {
      ModelAdapter model = location.getModel();
      boolean locked = false;
      try {
        model.beginRead();
        locked = true;
        return String.valueOf(model.getSummary(model.getConstruct(location)));
      }
      catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw model.createModelAccessError(e);
      }
      finally {
        if (locked) {
          model.endRead();
        }
      }
    }

    public Icon getIcon() {
      ModelAdapter model = location.getModel();
      boolean locked = false;
      try {
        model.beginRead();
        locked = true;
        return model.getIcon(model.getConstruct(location));
      }
      catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw model.createModelAccessError(e);
      }
      finally {
        if (locked) {
          model.endRead();
        }
      }
    }
    public String toString() {
      return "row " + type.getSimpleName() + " (" + location + ")";
    }
  }

  /**
   * Counts as one file itself, whatever lies beneath it.
   */
  private static final class FileRow extends ConstructRow {
    FileRow(DefaultAuditModel model, Location location, Class type) {
      super(model, location, type);
    }

    boolean isFile() {
      return true;
    }

    int getFileCount() {
      return 1;
    }

    int getVisibleFileCount() {
      return isVisible() ? 1 : 0;
    }

    void propagateVisibilityChangeToParentChanges(Changes changes,
                                                  boolean show,
                                                  boolean hide,
                                                  Changes parentChanges) {
      super.propagateVisibilityChangeToParentChanges(changes, show, hide, parentChanges);
      // With no pending record, a visibility flip moves the parent's visible file count by one;
      // with a record, propagateChangesToParentChanges does the same.
      if (changes == null) {
        if (show) {
          ++parentChanges.deltaVisibleFiles;
        }
        else if (hide) {
          --parentChanges.deltaVisibleFiles;
        }
      }
    }

    boolean propagateChangesToParentChanges(Changes changes,
                                            boolean show,
                                            boolean hide,
                                            Changes parentChanges) {
      boolean propagated = super.propagateChangesToParentChanges(changes, show, hide, parentChanges);
      if (show) {
        ++parentChanges.deltaVisibleFiles;
        propagated = true;
      }
      else if (hide) {
        --parentChanges.deltaVisibleFiles;
        propagated = true;
      }
      return propagated;
    }
  }

  /**
   * A non-file construct row whose file counts are the sums reported by its descendants.
   */
  private static final class ContainerRow extends ConstructRow {
    ContainerRow(DefaultAuditModel model, Location location, Class type) {
      super(model, location, type);
    }

    boolean isFile() {
      return false;
    }

    /**
     * Totals of files and of visible files beneath this container, updated only through deltas.
     */
    private int files;
    private int visibleFiles;

    int getFileCount() {
      return files;
    }

    int getVisibleFileCount() {
      return visibleFiles;
    }

    void applyVisibilityIndependentChangesToSelf(Changes changes) {
      super.applyVisibilityIndependentChangesToSelf(changes);
      this.files += changes.deltaFiles;
      this.visibleFiles += changes.deltaVisibleFiles;
      assert this.files >= 0;
      assert this.visibleFiles >= 0;
    }

    boolean propagateChangesToParentChanges(Changes changes,
                                            boolean show,
                                            boolean hide,
                                            Changes parentChanges) {
      boolean propagated = super.propagateChangesToParentChanges(changes, show, hide, parentChanges);
      if (changes.deltaFiles != 0) {
        parentChanges.deltaFiles += changes.deltaFiles;
        propagated = true;
      }
      if (changes.deltaVisibleFiles != 0) {
        parentChanges.deltaVisibleFiles += changes.deltaVisibleFiles;
        propagated = true;
      }
      return propagated;
    }

    void fireCountChanges(Changes changes) {
      super.fireCountChanges(changes);
      if (changes.deltaFiles != 0) {
        getModel().fireCountChanged(this, Count.FILES, files - changes.deltaFiles, files);
      }
      if (changes.deltaVisibleFiles != 0) {
        getModel().fireCountChanged(this, Count.VISIBLE_FILES,
                                    visibleFiles - changes.deltaVisibleFiles, visibleFiles);
      }
    }

  }

  /**
   * Placeholder root used before the first audit; it has no location, is visible from creation,
   * and every RootRow equals every other.
   */
  private static final class RootRow extends ConstructRow {
    private RootRow(DefaultAuditModel model) {
      super(model, null, void.class);
      // A visible root gives upward visibility walks a place to stop.
      this.visible = true;
    }

    Object getValue(int index) {
      return null;
    }

    boolean isFile() {
      return false;
    }

    int getFileCount() {
      return 0;
    }

    int getVisibleFileCount() {
      return 0;
    }

    public String getShortLabel() {
      return "";
    }

    public String getSummary() {
      return "";
    }

    public Icon getIcon() {
      return null;
    }

    boolean reconcile(Changes changes) {
      return false;
    }

    boolean propagateChangesToParentChanges(Changes changes,
                                            boolean show,
                                            boolean hide,
                                            Changes parentChanges) {
      return false;
    }

    /**
     * The placeholder has no children, so refiltering and resorting do nothing.
     */
    void refilter(Changes changes) {
    }

    void resort() {
    }

    public boolean equals(Object object) {
      return object instanceof RootRow;
    }

    /**
     * A constant hash is consistent with an equals that accepts any RootRow.
     */
    public int hashCode() {
      return 0;
    }

    public int compareTo(Row that) {
      return -1;
    }
  }

  /**
   * Record of one change transaction on a row: count deltas, child events kept in index order,
   * change records of children, and rows visible before the change. beginChange creates it, the
   * modifying code and reconcile fill it, and notify reads it.
   */
  private static class Changes {
    Row row;
    boolean wasVisible;
    int oldVisibleRowCount;

    Changes(Row row) {
      this.row = row;
      // A null row stands for the parent above the top row and is treated as one hidden row.
      if (row != null) {
        this.wasVisible = row.visible;
        this.oldVisibleRowCount = row.getVisibleRowCount();
      }
      else {
        this.wasVisible = false;
        this.oldVisibleRowCount = 1;
      }
    }

    List<ChildEvent> childEvents = new ArrayList<ChildEvent>();
    List<Changes> childChanges = new ArrayList<Changes>();
    /**
     * Rows that were visible at this row's position in the visible tree before the change; they
     * are hidden if this row becomes visible.
     */
    List<Row> wasChildren = new ArrayList<Row>();
    /**
     * Set by the parent's notify just before it recurses into the row this record belongs to.
     */
    int visibleIndex;
    /**
     * Set when rows change level or position, such as adoption in insertChild, moves and
     * visibility flips of rows with visible children.
     */
    boolean restructure;

    int deltaVisibleChildren;
    int deltaFiles;
    int deltaIssues;
    int deltaVisibleFiles;
    int deltaVisibleErrors;
    int deltaVisibleWarnings;
    int deltaVisibleIncompletes;
    int deltaVisibleAdvisories;
    int deltaSelfOutOfBands;
    int deltaChildOutOfBands;
    int deltaVisibleSelfOutOfBands;
    int deltaVisibleChildOutOfBands;

    public String toString() {
      StringBuilder b = new StringBuilder("Changes ");
      b.append(row);
      append(b, "children", deltaVisibleChildren);
      append(b, "files", deltaFiles);
      append(b, "vfiles", deltaVisibleFiles);
      append(b, "issues", deltaIssues);
      append(b, "errors", deltaVisibleErrors);
      append(b, "warnings", deltaVisibleWarnings);
      append(b, "incompletes", deltaVisibleIncompletes);
      append(b, "advisories", deltaVisibleAdvisories);
      append(b, "selfOOB", deltaSelfOutOfBands);
      append(b, "childOOB", deltaChildOutOfBands);
      append(b, "vselfOOB", deltaVisibleSelfOutOfBands);
      append(b, "vchildOOB", deltaVisibleChildOutOfBands);
      b.append("; ");
      append(b, "children", wasChildren.size());
      append(b, "events", childEvents.size());
      append(b, "changes", childChanges.size());
      return b.toString();
    }

    void append(StringBuilder builder, String label, int count) {
      if (count != 0) {
        builder.append(" ").append(label).append(" ").append(count);
      }
    }

    void changeChild(Changes changes) {
      this.childChanges.add(changes);
    }

    /**
     * Merges with an earlier hide that ends at this index, looking back past removals, which shift
     * indexes. For example, a hide of one row at 2 followed by a removal of one row lets a new
     * hide at 2 merge, since 2 + 1 - 1 = 2.
     */
    void hide(List<Row> rows, int index) {
      assert row instanceof ConstructRow;
      assert this.childEvents.isEmpty() || this.childEvents.get(this.childEvents.size() - 1).index <= index;
      if (rows.isEmpty()) {
        return;
      }
      // The hidden rows must lie in the subtree of the child at this index.
      assert isAncestorOf(row.getChildren().get(index), rows.get(0));
      int next = this.childEvents.size(), removes = 0;
      while (next > 0) {
        ChildEvent predecessor = this.childEvents.get(next - 1);
        switch (predecessor.type) {
          case HIDE:
            if (predecessor.index +
                predecessor.rows.size() -
                removes ==
                index) {
              predecessor.rows = merge(predecessor.rows, rows);
              return;
            }
            break;
          case REMOVE:
            --next;
            removes += predecessor.rows.size();
            continue;
        }
        break;
      }
      this.childEvents.add(new ChildEvent(ChildEventType.HIDE, rows, index));
    }

    void show(List<Row> rows, int index) {
      assert row instanceof ConstructRow;
      assert this.childEvents.isEmpty() || this.childEvents.get(this.childEvents.size() - 1).index <= index;
      if (rows.isEmpty()) {
        return;
      }
      assert isAncestorOf(row.getChildren().get(index), rows.get(0));
      // Shows merge only with an immediately preceding show that ends at this index.
      if (!this.childEvents.isEmpty()) {
        ChildEvent predecessor = this.childEvents.get(this.childEvents.size() - 1);
        if (predecessor.type == ChildEventType.SHOW &&
            predecessor.index + predecessor.rows.size() == index) {
          predecessor.rows = merge(predecessor.rows, rows);
          return;
        }
      }
      this.childEvents.add(new ChildEvent(ChildEventType.SHOW, rows, index));
    }

    void insert(Row child, int index) {
      assert row instanceof ConstructRow;
      assert row.getChildren().get(index) == child;
      assert this.childEvents.isEmpty() || this.childEvents.get(this.childEvents.size() - 1).index <= index;
      // Merges with a preceding insert that ends at this index, looking back past shows, which do
      // not shift child indexes.
      int next = this.childEvents.size();
      while (next > 0) {
        ChildEvent predecessor = this.childEvents.get(next - 1);
        switch (predecessor.type) {
          case INSERT:
            if (predecessor.index + predecessor.rows.size() == index) {
              // The list is copied first, because it may be an immutable singleton.
              predecessor.rows = new ArrayList<Row>(predecessor.rows);
              predecessor.rows.add(child);
              return;
            }
            break;
          case SHOW:
            --next;
            continue;
        }
        break;
      }
      this.childEvents.add(new ChildEvent(ChildEventType.INSERT, Collections.singletonList(child), index));
    }

    void remove(Row child, int index) {
      assert row instanceof ConstructRow;
      assert row.getChildren().get(index) == child;
      assert this.childEvents.isEmpty() || this.childEvents.get(this.childEvents.size() - 1).index <= index;
      // Successive removals at one index take consecutive rows, so they merge into one event; for
      // example, clear produces a single removal at 0.
      if (!this.childEvents.isEmpty()) {
        ChildEvent predecessor = this.childEvents.get(this.childEvents.size() - 1);
        if (predecessor.type == ChildEventType.REMOVE &&
            predecessor.index == index) {
          predecessor.rows = new ArrayList<Row>(predecessor.rows);
          predecessor.rows.add(child);
          return;
        }
      }
      this.childEvents.add(new ChildEvent(ChildEventType.REMOVE, Collections.singletonList(child), index));
    }

    /**
     * Emits hide, remove, insert and show in index order. A forward move lowers the new index by
     * one after the removal, and a backward move raises the old index by one after the insertion.
     * For example, 1 to 4 gives hide and remove at 1, then insert and show at 3.
     */
    void move(Row child, int oldIndex, int newIndex) {
      assert oldIndex != newIndex;
      List<Row> visibleRows;
      // A visible row moves as itself; a hidden row moves the rows it exposes.
      if (child.visible) {
        visibleRows = Collections.singletonList(child);
      }
      else {
        visibleRows = child.getVisibleChildren();
      }
      this.restructure = true;
      if (oldIndex < newIndex) {
        if (!visibleRows.isEmpty()) {
          this.childEvents.add(new ChildEvent(ChildEventType.HIDE, visibleRows, oldIndex));
        }
        this.childEvents.add(new ChildEvent(ChildEventType.REMOVE, Collections.singletonList(child), oldIndex));
        newIndex -= 1;
        this.childEvents.add(new ChildEvent(ChildEventType.INSERT, Collections.singletonList(child), newIndex));
        this.childEvents.add(new ChildEvent(ChildEventType.SHOW, visibleRows, newIndex));
      }
      else {
        this.childEvents.add(new ChildEvent(ChildEventType.INSERT, Collections.singletonList(child), newIndex));
        this.childEvents.add(new ChildEvent(ChildEventType.SHOW, visibleRows, newIndex));
        oldIndex += 1;
        if (!visibleRows.isEmpty()) {
          this.childEvents.add(new ChildEvent(ChildEventType.HIDE, visibleRows, oldIndex));
        }
        this.childEvents.add(new ChildEvent(ChildEventType.REMOVE, Collections.singletonList(child), oldIndex));
      }
    }

    /**
     * Returns left unchanged when right is empty; otherwise builds a new list and leaves both
     * inputs untouched.
     */
    private List<Row> merge(List<Row> left, List<Row> right) {
      List<Row> merge;
      if (!right.isEmpty()) {
        merge = new ArrayList<Row>(left.size() + right.size());
        merge.addAll(left);
        merge.addAll(right);
      }
      else {
        merge = left;
      }
      return merge;
    }

    /**
     * A record with no events, child changes or deltas is not passed to the parent for notify.
     */
    public boolean hasChanged() {
      return
        !this.childEvents.isEmpty() ||
          !this.childChanges.isEmpty() ||
          this.deltaVisibleChildren != 0 ||
          this.deltaFiles != 0 ||
          this.deltaIssues != 0 ||
          this.deltaVisibleFiles != 0 ||
          this.deltaVisibleErrors != 0 ||
          this.deltaVisibleWarnings != 0 ||
          this.deltaVisibleIncompletes != 0 ||
          this.deltaVisibleAdvisories != 0 ||
          this.deltaSelfOutOfBands != 0 ||
          this.deltaChildOutOfBands != 0 ||
          this.deltaVisibleSelfOutOfBands != 0 ||
          this.deltaVisibleChildOutOfBands != 0;
    }
  }

  private enum ChildEventType {
    INSERT, REMOVE, SHOW, HIDE;
  }

  /**
   * One notification for a run of rows; index is a position among the parent's real children, not
   * a visible index.
   */
  private static class ChildEvent {
    private ChildEventType type;
    private List<Row> rows;
    private int index;

    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(type);
      switch (type) {
        case INSERT:
        case SHOW:
        case HIDE:
        case REMOVE:
          builder.append(" at ").append(this.index);
          builder.append(": ").append(this.rows);
          break;
      }
      return builder.toString();
    }

    private ChildEvent(ChildEventType type, List<Row> rows, int index) {
      this.type = type;
      this.rows = rows;
      this.index = index;
      assert index >= 0;
    }
  }

  /**
   * Writes one location per line, indenting two more spaces for each level.
   */
  private void append(StringBuffer buffer, Row row, String indent) {
    buffer.append('\n');
    buffer.append(indent);
    buffer.append(row.getLocation());
    for (Row child : row.getChildren()) {
      append(buffer, child, indent + "  ");
    }
  }

  public String toString() {
    StringBuffer buffer = new StringBuffer();
    // Issue and file totals come from the root's cached counts.
    buffer.append(getCount(root, AuditModel.Count.ISSUES));
    buffer.append(" issues, in ");
    buffer.append(getCount(root, AuditModel.Count.FILES));
    buffer.append(" documents: ");
    append(buffer, root, "  ");
    return buffer.toString();
  }

  private static void assertSorted(List<Row> rows, DefaultAuditModelComparator comparator) {
  }

  /**
   * Returns the row's index, or -(insertion point) - 1 when absent, as Collections.binarySearch
   * does; the list must be sorted by the same comparator.
   */
  private static int binarySearch(List<Row> rows, Row row, DefaultAuditModelComparator comparator) {
    assertSorted(rows, comparator);
    return Collections.binarySearch(rows, row, comparator);
  }

  /**
   * The same list instance lives for the model's lifetime; setColumns changes it in place.
   */
  private List<Metric> columns = new ArrayList<Metric>();
  private ConstructRow root = new RootRow(this);
  private List<AuditModelFilter> filters = new ArrayList<AuditModelFilter>();
  private ChangeListener filterListener = new FilterSorterListener();
  /**
   * Counts locations entered in the current audit; it is reset in auditStarted so the first entry
   * can be told apart.
   */
  private int locationsEntered;
  private DefaultAuditModelComparator comparator;
  /**
   * Keyed by violation; ViolationRow keys compare by location and serial number.
   */
  private Map<Violation, List<Transform>> violationsTransformed = 
    new HashMap<Violation, List<Transform>>();
  private final Synchronizer synchronizer = new Synchronizer();
  /**
   * Reset to 0 at each audit start and incremented before use, so the first violation gets 1.
   */
  private int lastSerialNumber;
  private Profile profile;
  private List<Location> selection;
  
  private static final Log LOG = new Log("model");
  /**
   * Each of these logs is also registered under the general model channel.
   */
  private static final Log LOG_EVENT =
    new Log(new String[] {"model-event", "model"});
  private static final Log LOG_NOTIFY = 
    new Log(new String[] {"model-notify", "model"});
}
