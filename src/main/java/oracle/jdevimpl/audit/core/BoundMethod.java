/*
 * Wraps a reflected method with the object it is called on, times each call made through invoke
 * with System.nanoTime, and keeps counters per instance: call count, total and longest time in
 * nanoseconds, and how many calls fell into the 1–10 ms, 10–100 ms and 100 ms-and-over bands.
 * Calls above the global performance threshold are also logged. summarize merges instances that
 * share target and method through a map keyed by equals and hashCode, orders them by descending
 * total time, and renders a fixed-width text table.
 */
package oracle.jdevimpl.audit.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import oracle.ide.performance.PerformanceLogger;

/**
 * Abstracts a method and the target object on which the method is to be invoked.
 * Useful for aggregating maps of named methods and provides accumulation statistics.
 */
class BoundMethod<T> implements Comparable<BoundMethod<?>> {
  public BoundMethod(T target, Method method) {
    _target = target;
    _method = method;
  }

  /**
   * Objects are merged by summation. Similar to {@link #equals}, you should
   * not accumulate methods that do not apply to the same target and the
   * same method.
   */
  public void accumulate(BoundMethod<?> other) {
    // Counts and totals add up, while the longest time is the larger of the two, so merging
    // instances whose longest calls took 3 ms and 8 ms keeps 8 ms.
    _count += other._count;
    _count1 += other._count1;
    _count10 += other._count10;
    _count100 += other._count100;
    _total += other._total;
    _longest = Math.max(_longest, other._longest);
  }

  T getTarget() {
    return _target;
  }

  Method getMethod() {
    return _method;
  }

  @Override
  public boolean equals(Object obj) {
    // Identity is only the target and method pair; counters are ignored, so summarize can find an
    // accumulator by passing any instance with the same pair. The target is dereferenced, so it
    // must not be null.
    if (obj instanceof BoundMethod<?> other) {
      return _target.equals(other._target) && _method.equals(other._method);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return _target.hashCode() * 37 + _method.hashCode();
  }

  @Override
  public int compareTo(BoundMethod<?> other) {
    // Negating the comparison puts the largest total first: this total 9 against other total 5
    // gives 1, negated to -1, so 9 sorts ahead.
    return -(_total < other._total ? -1 : _total == other._total ? 0 : 1);
  }

  /**
   * Invokes the encapsulated method. Accumulates statistics about
   * the invocation including some logging.
   */
  Object invoke(Object ... arguments) throws InvocationTargetException, IllegalAccessException {
    long start = System.nanoTime();
    // If the call throws, the exception leaves before any counter changes, so failed calls are
    // neither counted nor timed.
    Object result = _method.invoke(_target, arguments);
    long duration = System.nanoTime() - start;
    ++_count;
    _total += duration;
    if (duration > _longest) {
      _longest = duration;
    }
    // A call of 0.5 ms, or exactly 1 ms, enters no band and is later shown as 0-1ms by
    // subtraction; 4 ms goes to _count1; exactly 10 ms fails the first bound and lands in
    // _count10; 250 ms goes to _count100.
    if (duration > MILLISECONDS1) {
      if (duration < MILLISECONDS10) {
        ++_count1;
      }
      else if (duration < MILLISECONDS100) {
        ++_count10;
      }
      else {
        ++_count100;
      }
    }
    if (PerformanceLogger.isAboveGlobalThreshold(duration)) {
      String className = _target.getClass().getSimpleName();
      // The label takes the second parameter's type as the construct name, so logging needs a
      // method with at least two parameters.
      String constructName = _method.getParameterTypes()[1].getSimpleName();
      PerformanceLogger.get().
        log("BoundMethod.invoke()",
            className + "." + _method.getName() + "(" + constructName + ")",
            duration);
    }
    return result;
  }

  /**
   * Aggregates and summarizes a list of method statistics for logging purposes.
   */
  static String summarize(Iterable<BoundMethod<?>> methods) {
    // Each key maps to itself, so get with any instance of the same target and method returns the
    // zeroed accumulator that absorbs its counts.
    Map<BoundMethod<Object>, BoundMethod<Object>> summaries =
          new HashMap<BoundMethod<Object>, BoundMethod<Object>>();
    for (BoundMethod<?> method : methods) {
      BoundMethod<Object> accumulator = summaries.get(method);
      if (accumulator == null) {
        accumulator = new BoundMethod<Object>(method.getTarget(), method.getMethod());
        summaries.put(accumulator, accumulator);
      }
      accumulator.accumulate(method);
    }
    List<BoundMethod<Object>> sortedMethods = new ArrayList<BoundMethod<Object>>(summaries.keySet());
    Collections.sort(sortedMethods);
    String EOL = System.getProperty("line.separator");
    StringBuilder builder = new StringBuilder();
    // Only the length of this sample label is used, as the width of the name column.
    int nameColumn = "  JboTransactionValidationMethodsAnalyzer.enter(SourceSimpleNameExpression)".length();
    int totalColumn = 11;
    int meanColumn = 9;
    int maxColumn = 9;
    int count0Column = 9;
    int count1Column = 9;
    int count10Column = 9;
    int count100Column = 8;
    builder.append("Method Statistics");
    int i = builder.length();
    while (i < nameColumn) {
      builder.append(' ');
      ++i;
    }
    append("Total", totalColumn, builder);
    append("Mean", meanColumn, builder);
    append("Max", maxColumn, builder);
    append("0-1ms", count0Column, builder);
    append("1-10ms", count1Column, builder);
    append("10-100ms", count10Column, builder);
    append(">100ms", count100Column, builder);
    builder.append("  Package");
    builder.append(EOL);

    for (BoundMethod method : sortedMethods) {
      // Rows with no calls are skipped, which also keeps the mean from dividing by zero, as are
      // rows whose total is under 1 ms.
      if (method._count != 0 && method._total >= MILLISECONDS1) {
        Class<?> analyzerClass = method._target.getClass();
        int nameStart = builder.length();
        builder.append("  ").append(analyzerClass.getSimpleName()).append(".");
        builder.append(method._method.getName()).append("(");
        builder.append(method._method.getParameterTypes()[1].getSimpleName());
        builder.append(")");
        i = builder.length();
        // Padding is measured from where this row starts; a name longer than the column gets none
        // and pushes that row's figures right.
        while (i < nameStart + nameColumn) {
          builder.append(' ');
          ++i;
        }
        long total = TimeUnit.MILLISECONDS.convert(method._total, TimeUnit.NANOSECONDS);
        append(total + "ms", totalColumn, builder);
        // Conversions truncate: 7,000,000 ns over 3 calls gives a mean of 2,333,333 ns, shown as
        // 2ms.
        long mean = TimeUnit.MILLISECONDS.convert(method._total / method._count, TimeUnit.NANOSECONDS);
        append(mean + "ms", meanColumn, builder);
        long max = TimeUnit.MILLISECONDS.convert(method._longest, TimeUnit.NANOSECONDS);
        append(max + "ms", maxColumn, builder);
        // Calls of 1 ms or less are never put in a band, so they are the remainder after the three
        // band counts.
        append(method._count - method._count100 - method._count10 - method._count1,
               count0Column, builder);
        append(method._count1, count1Column, builder);
        append(method._count10, count10Column, builder);
        append(method._count100, count100Column, builder);
        builder.append("  ").append(analyzerClass.getPackage().getName());
        builder.append(EOL);
      }
    }
    return builder.toString();
  }

  /**
   * Appends an aligned string representation of the object into
   * the specified column and returns the builder.
   */
  private static StringBuilder append(Object value, int width, StringBuilder builder) {
    // Right-aligns: one separating space, then padding up to width, so append("Max", 9, b) adds
    // seven spaces and then Max; text at or over the width gets only the separating space.
    builder.append(' ');
    String string = String.valueOf(value);
    int i = string.length();
    while (i < width) {
      builder.append(' ');
      ++i;
    }
    builder.append(string);
    return builder;
  }

  /**
   * Total number of nanoseconds in a hundred of milliseconds.
   */
  private static final long MILLISECONDS100 = TimeUnit.NANOSECONDS.convert(100, TimeUnit.MILLISECONDS);

  /**
   * Total number of nanoseconds in 10 milliseconds.
   */
  private static final long MILLISECONDS10 = TimeUnit.NANOSECONDS.convert(10, TimeUnit.MILLISECONDS);

  /**
   * Total number of nanoseconds in a millisecond.
   */
  private static final long MILLISECONDS1 = TimeUnit.NANOSECONDS.convert(1, TimeUnit.MILLISECONDS);

  private T _target;
  private Method _method;
  /**
   * Successful calls through invoke; the band counters below hold calls over 1 ms and under 10 ms,
   * from 10 ms to under 100 ms, and 100 ms and above.
   */
  private int _count;
  private int _count1;
  private int _count10;
  private int _count100;
  /**
   * Longest single call and sum of all calls, both in nanoseconds.
   */
  private long _longest;
  private long _total;
}
