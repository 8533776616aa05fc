package oracle.jdevimpl.audit.core;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.IssueReport;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.SuppressionReport;
import oracle.jdeveloper.audit.analyzer.SuppressionScheme;
import oracle.jdeveloper.audit.extension.AnalyzerDefinition;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.RuleDefinition;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.Suppression;
import oracle.jdeveloper.audit.service.Violation;

/**
 * <p>The IssueCollector records issues and suppressions as they are
 * reported during the course of an audit. Closed issues are held in
 * offset order until the traversal has passed them, then they are
 * released to the {@linkplain AuditListenerList listeners} together
 * with the suppressions that apply to them.</p>
 *
 * @see #enteringContext enteringContext
 * @see #enteringMethodList enteringMethodList
 * @see #exitingMethod exitingMethod
 * @see #exitingMethodList exitingMethodList
 * @see #exitingContext exitingContext
 */
final class IssueCollector
{
    private final AuditListenerList listeners;
    private final AuditELContext expressionContext;
    private final List<BoundMethod<Analyzer>> reviewMethods;

    /**
     * Single reusable report: at most one issue is open at a time, and opening a new one first
     * closes the previous one.
     */
    private final DefaultIssueReport currentIssue =
        new DefaultIssueReport();

    private final DefaultSuppressionReport currentSuppression =
        new DefaultSuppressionReport();


    /**
     * Release limit for one model: suspended issues with offsets below from may be released,
     * because traversal has passed them.
     */
    private static class Suspension
    {
        /**
         * Offset before which suspended issues are released.
         */
        int from;

        /**
         * Suppression limit established explicitly via the calls to
         * {@linkplain IssueCollector#markSuppressionLimit markSuppressionLimit}.
         * An explicit limit is not moved by the context boundaries.
         */
        boolean explicit;

        /**
         * Description of the suspension. Used for tracing to indicate
         * whether the suspension is implicit or explicit.
         */
        @Override
        public String toString()
        {
            return from + (explicit ? " (explicit)" : " (implicit)");
        }
    }


    /**
     * Suspensions of the enclosing models. Model root contexts push
     * and pop.
     */
    private final Deque<Suspension> enclosingSuspensions =
        new ArrayDeque<Suspension>();

    /**
     * Current suspension.
     */
    private Suspension suspension = new Suspension();

    /**
     * Indicates if a method list is being evaluated. Issues closed
     * meanwhile are held for review.
     */
    private boolean methodListEntered = false;

    /**
     * Collects issues closed while evaluating a method list. They are
     * reviewed and suspended when the method list ends.
     */
    private final List<DefaultIssue> reviewIssues =
        new ArrayList<DefaultIssue>();

    /**
     * Set of suspended issues (not yet released). Maintained in order
     * of offset.
     */
    private final NavigableSet<DefaultIssue> suspendedIssues =
        new TreeSet<DefaultIssue>(new OffsetComparator());

    /**
     * Stack of name-based suppressions by rule, one map per model.
     */
    private final Deque<Map<RuleDefinition, List<DefaultSuppression>>>
        nameSuppressionMaps;

    /**
     * Stack of review-based suppressions by issue, one map per model.
     */
    private final Deque<Map<Violation, List<DefaultSuppression>>>
        reviewSuppressionMaps;

    /**
     * Recycled temporary used to hold active suppressions.
     */
    private final List<Suppression> accumulator =
        new ArrayList<Suppression>();

    /**
     * Log specifier used to trace the detection of audit issues.
     */
    private static final Log LOG = new Log("audit-collector");


    /**
     * Creates an IssueCollector.
     *
     * @param listeners audit listeners in effect
     * @param expressionContext context used for expression evaluation
     * @param reviewMethods the list of review method to invoke
     */
    IssueCollector(AuditListenerList listeners, AuditELContext expressionContext,
                   List<BoundMethod<Analyzer>> reviewMethods)
    {
        this.listeners = listeners;
        this.expressionContext = expressionContext;
        this.reviewMethods = reviewMethods;

        // The bottom map on each stack is the outermost level, so peek never sees an empty stack
        // before the first model root.
        this.nameSuppressionMaps =
            new ArrayDeque<Map<RuleDefinition, List<DefaultSuppression>>>();

        this.nameSuppressionMaps.add(new HashMap<RuleDefinition, List<DefaultSuppression>>());

        this.reviewSuppressionMaps =
            new ArrayDeque<Map<Violation, List<DefaultSuppression>>>();

        this.reviewSuppressionMaps.add(new HashMap<Violation, List<DefaultSuppression>>());
    }


    /**
     * Called when entering the traversal of a context.
     *
     * <p>When encountering a model root, this method releases the
     * suspended issues and starts a new suspension and copies of the
     * current suppression maps.</p>
     *
     * @param context context that is beginning its traversal
     */
    void enteringContext(DefaultAuditContext context)
    {
        LOG.trace("entering context {0}", context);
        assert(currentIssue.isClosed() && currentSuppression.isClosed());

        if (context.isModelRoot())
        {
            // Saved here and restored when the matching model root exits, so an enclosing model's
            // limit, explicit flag included, survives the nested model.
            enclosingSuspensions.push(suspension);

            // Everything suspended in the enclosing model is flushed before the new model begins,
            // so its issues are matched only against the enclosing suppression maps.
            fireSuspendedIssuesBefore(Integer.MAX_VALUE);

            suspension = new Suspension();

            // The copy lets the nested model inherit the enclosing suppressions, and the value
            // lists are copied too, so suppressions added inside never reach the enclosing map
            // once it is popped.
            Map<RuleDefinition, List<DefaultSuppression>> nameSuppressionMap =
                new HashMap<RuleDefinition, List<DefaultSuppression>>(nameSuppressionMaps.peek());

            for (Map.Entry<RuleDefinition, List<DefaultSuppression>> entry :
                     nameSuppressionMap.entrySet())
            {
                entry.setValue(new ArrayList<DefaultSuppression>(entry.getValue()));
            }

            nameSuppressionMaps.push(nameSuppressionMap);

            // Identity-keyed: review suppressions match the exact Violation instance, not an equal
            // one. The copy also turns the bottom HashMap into identity semantics for nested
            // models.
            Map<Violation, List<DefaultSuppression>> reviewSuppressionMap =
                new IdentityHashMap<Violation, List<DefaultSuppression>>(reviewSuppressionMaps.peek());

            for (Map.Entry<Violation, List<DefaultSuppression>> entry :
                     reviewSuppressionMap.entrySet())
            {
                entry.setValue(new ArrayList<DefaultSuppression>(entry.getValue()));
            }

            reviewSuppressionMaps.push(reviewSuppressionMap);
        }

        assert(currentIssue.isClosed() && currentSuppression.isClosed());

        /*
         * An explicit suppression limit is left in place.
         */
        if (!suspension.explicit)
        {
            /*
             * Move the suppression limit to the starting offset of the
             * context and release the issues that precede it.
             */
            suspension.from = context.getLocation().getOffset();
            // Example: a context starting at offset 120 releases every suspended issue whose
            // offset is below 120.
            fireSuspendedIssuesBefore(suspension.from);
        }
    }


    /**
     * Called when entering a method list wrapped by a context.
     *
     * @param context context
     */
    void enteringMethodList(DefaultAuditContext context)
    {
        LOG.trace("entering method list");

        assert(!methodListEntered);
        assert(reviewIssues.isEmpty());

        methodListEntered = true;
    }


    /**
     * Called when exiting a method wrapped by a context.
     */
    void exitingMethod()
    {
        LOG.trace("exiting method");

        assert(methodListEntered);

        closeSuppression();
        closeIssue();
    }


    /**
     * Called when exiting a method list wrapped by a context.
     *
     * @param context context
     */
    void exitingMethodList(DefaultAuditContext context)
    {
        assert(methodListEntered);

        closeSuppression();
        closeIssue();

        /*
         * Invoke the review methods for the issues recorded while
         * evaluating the method list.
         */
        int count = reviewIssues.size();
        LOG.trace("exiting method list, size {0}", count);
        for (int i = 0; i < count; i++)
        {
            DefaultIssue issue = reviewIssues.get(i);
            Rule rule = issue.getRule();

            // Mandatory-error and assist issues are never offered for review, so they cannot
            // receive review-based suppressions.
            if (!rule.mandatoryError() && !rule.assist())
            {
                LOG.trace("reviewing {0}", issue);
                context.invokeReviewMethods(reviewMethods, issue);
            }
        }

        // Reviewed issues join the offset-ordered set only now, so review suppressions recorded
        // during the review calls are in the map before release.
        suspendedIssues.addAll(reviewIssues);
        reviewIssues.clear();

        methodListEntered = false;
    }


    /**
     * Called when exiting the traversal of a context.
     *
     * <p>When encountering a model root, this method releases the
     * remaining suspended issues and discards the suppressions and the
     * suspension of the model.</p>
     *
     * @param context context that is done with traversal
     */
    void exitingContext(DefaultAuditContext context)
    {
        LOG.trace("exiting context {0}", context);

        assert(!methodListEntered);
        assert(reviewIssues.isEmpty());

        // Suppression is closed before the issue so the suppression is recorded before any release
        // below.
        closeSuppression();
        closeIssue();

        assert(currentIssue.isClosed() && currentSuppression.isClosed());

        /*
         * An explicit suppression limit is left in place.
         */
        if (!suspension.explicit)
        {
            // The end offset is used because all issues inside this context lie before it and can
            // now be released.
            suspension.from = context.getLocation().getEndOffset();
            fireSuspendedIssuesBefore(suspension.from);
        }

        if (context.isModelRoot())
        {
            /*
             * Release the remaining issues and discard the suppressions
             * of the current model.
             */
            fireSuspendedIssuesBefore(Integer.MAX_VALUE);

            nameSuppressionMaps.pop();
            reviewSuppressionMaps.pop();

            suspension = enclosingSuspensions.pop();
        }
    }


    /**
     * Reports an analyzer exception if the analyzer exception rule is
     * available. The issue is opened, closed and released at once.
     *
     * @param model model being analyzed
     * @param location location
     * @param exception causing exception
     * @param analyzer failing analyzer
     */
    void reportAnalyzerException(ModelAdapter model, Location location,
                                 Object construct, Throwable exception,
                                 AnalyzerDefinition analyzer)
    {
        LOG.trace("opening/closing/releasing analyzer exception {0}", exception);

        // Any open issue is discarded without notification; the exception issue bypasses
        // suspension and is fired at once.
        currentIssue.cancel();

        Rule rule = CoreBeans.analyzerExceptionRule();
        if (rule != null)
        {
            currentIssue.open(model, rule, location, construct);
            currentIssue.addParameter("analyzer", analyzer);

            /*
             * Set a message based on the exception.
             */
            if (exception instanceof AnalyzerBinding.BindingException)
            {
                currentIssue.setVariation("binding");
                currentIssue.addParameter("message", exception.getMessage());
            }
            else
            {
                /*
                 * Describe the exception.
                 */
                currentIssue.addParameter("exception", exception.toString());

                /*
                 * Use the top stack frame as the location of the cause.
                 */
                String method = "?";
                StackTraceElement[] trace = exception.getStackTrace();

                // An exception can carry an empty stack trace, in which case the method stays "?".
                if (trace.length > 0)
                    method = trace[0].getClassName() + "." +
                             trace[0].getMethodName() + ":" +
                             trace[0].getLineNumber();

                currentIssue.addParameter("method", method);
            }

            /*
             * Complete the analyzer-exception issue.
             */
            DefaultIssue issue = currentIssue.close();

            // The assert requires an issue fired directly to carry no transforms.
            assert(issue.getTransformCount() == 0);

            LOG.trace("opened/closed/released analyzer exception {0}", issue);
            listeners.fireIssueReported(issue, issue.getTransformMask());
        }
        else
        {
            LOG.trace("analyzer exception rule not found");
        }
    }


    /**
     * Reports an exception raised during traversal as a traversal
     * exception issue.
     *
     * @param context event context
     * @param exception causing exception
     */
    void reportTraversalException(DefaultAuditContext context,
                                  Throwable exception, Object construct)
    {
        LOG.trace("opening/closing/releasing traversal exception {0}", exception);
        currentIssue.cancel();

        Rule rule = CoreBeans.traversalExceptionRule();
        if (rule != null)
        {
            currentIssue.open(context.getModel(), rule,
                              context.getLocation(), construct);

            currentIssue.addParameter("exception",
                                      exception.getClass().getName());

            String method = "?";
            StackTraceElement[] trace = exception.getStackTrace();

            if (trace.length > 0)
                method = trace[0].getClassName() + "." +
                         trace[0].getMethodName() + ":" +
                         trace[0].getLineNumber();

            currentIssue.addParameter("method", method);

            DefaultIssue issue = currentIssue.close();

            assert(issue.getTransformCount() == 0);

            LOG.trace("opened/closed/released traversal exception {0}", issue);
            listeners.fireIssueReported(issue, issue.getTransformMask());
        }
        else
        {
            LOG.trace("traversal exception rule not found");
        }
    }


    /**
     * Reports an exception as a model error issue.
     *
     * @param context event context
     * @param exception causing exception
     */
    void reportModelError(DefaultAuditContext context, Throwable exception,
                          Object construct)
    {
        LOG.trace("opening/closing/releasing model error {0}", exception);
        currentIssue.cancel();

        Rule rule = CoreBeans.modelErrorRule();
        if (rule != null)
        {
            currentIssue.open(context.getModel(), rule,
                              context.getLocation(), construct);

            currentIssue.addParameter("message", exception.getMessage());

            DefaultIssue issue = currentIssue.close();

            assert(issue.getTransformCount() == 0);

            LOG.trace("opened/closed/released model error {0}", issue);
            listeners.fireIssueReported(issue, issue.getTransformMask());
        }
        else
        {
            LOG.trace("model error rule not found");
        }
    }


    /**
     * Cancels the currently open suppression or issue (if any).
     */
    void cancel()
    {
        LOG.trace("cancelling");
        cancelSuppression();
        cancelIssue();
    }


    /**
     * Forces the limit to the explicitly-specified value and marks it as
     * being explicitly-specified.
     *
     * @param offset offset
     */
    void markSuppressionLimit(int offset)
    {
        LOG.trace("moved suppression limit from {1} to {0} (explicit)",
                  offset, suspension);
        // An explicit limit sticks: context entry and exit no longer move it until the model
        // root's suspension is replaced.
        suspension.from = offset;
        suspension.explicit = true;
    }


    /**
     * Opens an issue report, closing any issue that is still open.
     *
     * @param rule rule
     * @param location location
     * @return the report instance
     */
    IssueReport openIssue(AuditContext context, Rule rule, Location location,
                          Object construct)
    {
        closeIssue();
        currentIssue.open(context.getModel(), rule, location, construct);
        LOG.trace("opened {0}", currentIssue);

        return (currentIssue);
    }


    /**
     * Closes the open issue, if any, and holds it for review or release.
     */
    private void closeIssue()
    {
        if (currentIssue.isClosed())
            return;

        DefaultIssue issue = currentIssue.close();
        LOG.trace("closed and suspended {0}", issue);

        // While a method list runs, closed issues wait for review instead of joining the release
        // set.
        if (methodListEntered)
            reviewIssues.add(issue);
        else
            suspendedIssues.add(issue);
    }


    /**
     * Cancels a currently open issue report, notifying no listeners.
     */
    private void cancelIssue()
    {
        if (currentIssue.isClosed())
            return;

        LOG.trace("cancelling {0}", currentIssue);
        currentIssue.cancel();
    }


    /**
     * Opens a name-based suppression report, closing any suppression
     * that is still open.
     *
     * @param scheme suppression scheme
     * @param name name of the target rule or rule-group
     * @param location location
     * @return the suppression report
     */
    SuppressionReport openNameSuppression(DefaultAuditContext context,
                                          SuppressionScheme scheme,
                                          String name, Location location,
                                          Object construct)
    {
        closeSuppression();
        currentSuppression.openNameSuppression(scheme, name, location);
        LOG.trace("opened {0}", currentSuppression);

        return (currentSuppression);
    }


    /**
     * Opens a review-based suppression report, closing any suppression
     * that is still open.
     *
     * @param scheme suppression scheme
     * @param issue issue to be suppressed
     * @return the suppression report
     */
    SuppressionReport openReviewSuppression(DefaultAuditContext context,
                                            SuppressionScheme scheme,
                                            Violation issue)
    {
        closeSuppression();
        currentSuppression.openReviewSuppression(scheme, issue);
        LOG.trace("opened {0}", currentSuppression);

        return (currentSuppression);
    }


    /**
     * Closes the open suppression, if any, and records it in the
     * current suppression maps.
     */
    private void closeSuppression()
    {
        if (currentSuppression.isClosed())
            return;

        // Both stacks start with one map and push and pop in pairs, so emptiness means an
        // unbalanced exitingContext.
        if (nameSuppressionMaps.isEmpty())
            throw new IllegalStateException("nameSuppressionMaps empty");

        if (reviewSuppressionMaps.isEmpty())
            throw new IllegalStateException("reviewSuppressionMaps empty");

        DefaultSuppression suppression = currentSuppression.close();

        switch (suppression.getType())
        {
        case NAME:
        {
            /*
             * Record the suppression for the named rule, or else for
             * each rule suppressed by the name.
             */
            Map<RuleDefinition, List<DefaultSuppression>> map = nameSuppressionMaps.peek();
            AuditHook hook = AuditHook.getAuditHook();

            // A name resolving directly to a rule suppresses that rule only; otherwise it is
            // treated as a group name expanded to its rules. An unknown name, or a null rule set,
            // records nothing.
            BeanDefinition bean = hook.getBeanByIdOrDeprecatedId(suppression.getName());

            if (bean instanceof RuleDefinition)
            {
                List<DefaultSuppression> suppressions = map.get(bean);
                if (suppressions == null)
                {
                    suppressions = new ArrayList<DefaultSuppression>();
                    map.put((RuleDefinition) bean, suppressions);
                }
                suppressions.add(suppression);
            }
            else
            {
                Set<RuleDefinition> definitions = hook.getSuppressionRules(suppression.getName());
                if (definitions != null)
                {
                    for (RuleDefinition definition : definitions)
                    {
                        List<DefaultSuppression> suppressions = map.get(definition);
                        if (suppressions == null)
                        {
                            suppressions = new ArrayList<DefaultSuppression>();
                            map.put(definition, suppressions);
                        }
                        suppressions.add(suppression);
                    }
                }
            }

            break;
        }

        case REVIEW:
        {
            Map<Violation, List<DefaultSuppression>> map = reviewSuppressionMaps.peek();
            Violation issue = suppression.getIssue();
            List<DefaultSuppression> suppressions = map.get(issue);
            if (suppressions == null)
            {
                suppressions = new ArrayList<DefaultSuppression>();
                map.put(issue, suppressions);
            }
            suppressions.add(suppression);
            break;
        }

        default:
            // Only NAME and REVIEW suppressions are expected.
            throw new IllegalStateException();
        }

        LOG.trace("closed {0}", suppression);
        // Clearing marks the report closed, so later close calls return early.
        currentSuppression.clear();
   }


    /**
     * Cancels a currently open suppression report, notifying no listeners.
     */
    private void cancelSuppression()
    {
        LOG.trace("cancelling {0}", currentSuppression);
        currentSuppression.clear();
    }


    /**
     * Fires all pending issues whose offset is less than the
     * specified offset.
     *
     * @param offset limit offset
     */
    private void fireSuspendedIssuesBefore(int offset)
    {
        assert(currentIssue.isClosed() && currentSuppression.isClosed());

        /*
         * Release the issues in offset order with the suppressions
         * that apply to each.
         */
        Iterator<DefaultIssue> iterator = suspendedIssues.iterator();

        while (iterator.hasNext())
        {
            DefaultIssue issue = iterator.next();
            Location location = issue.getLocation();

            // The set is sorted by offset, so the first issue at or past the limit ends the scan.
            if (location.getOffset() >= offset)
                break;

            Rule rule = issue.getRule();

            // The accumulator is shared across issues; it must be cleared even when no
            // suppressions apply so stale entries are not passed on.
            accumulator.clear();
            if (!rule.mandatoryError() && !rule.assist())
            {
                /*
                 * Append suppressions that target the rule.
                 */
                List<DefaultSuppression> nameSuppressions = nameSuppressionMaps.peek().get(rule.definition());
                if (nameSuppressions != null)
                {
                    for (DefaultSuppression suppression : nameSuppressions)
                    {
                        // Name suppressions apply only where their scope contains the issue
                        // location; review suppressions apply unconditionally.
                        if (suppression.getScope().contains(location))
                            accumulator.add(suppression);
                    }
                }

                /*
                 * Append suppressions requested against the issue directly.
                 */
                List<DefaultSuppression> reviewSuppressions = reviewSuppressionMaps.peek().get(issue);
                if (reviewSuppressions != null)
                    accumulator.addAll(reviewSuppressions);
            }

            issue.close(accumulator, expressionContext);
            LOG.trace("released {0}", issue);
            listeners.fireIssueReported(issue, issue.getTransformMask());

            // Removal goes through the iterator so the TreeSet is not modified while being
            // iterated.
            iterator.remove();
        }
    }


    @Override
    public String toString()
    {
        return currentIssue.toString();
    }


    /**
     * The OffsetComparator orders issues by offset, then by serial
     * number.
     */
    private static class OffsetComparator
    implements Comparator<DefaultIssue>
    {
        @Override
        public int compare(DefaultIssue left, DefaultIssue right)
        {
            // Subtraction is exact for non-negative offsets. The serial number breaks ties so
            // distinct issues at one offset are not merged by the TreeSet.
            int comparison = left.getOffset() - right.getOffset();

            if (comparison == 0)
                comparison = left.getSerialNumber() - right.getSerialNumber();
            return (comparison);
        }
    }
}
