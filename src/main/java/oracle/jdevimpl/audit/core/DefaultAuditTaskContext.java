/*
 * Gives one analyzer's audit task access to models and a way to report issues into a shared
 * violation queue. Each report creates a TaskViolation that the analyzer can keep filling in
 * through the returned IssueReport. That violation is queued only when the next report arrives or
 * the task completes, so the queued item already carries its parameters, focus and transforms.
 * taskCompleted queues the last pending report and then a rule-less violation as this analyzer's
 * end marker. TaskViolation keeps its parameters in fixed arrays and records which of the rule's
 * transforms are shown.
 */
package oracle.jdevimpl.audit.core;

import java.net.URL;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import javax.swing.Action;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.status.Severity;
import oracle.javatools.util.NullArgumentException;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditTaskContext;
import oracle.jdeveloper.audit.analyzer.IssueReport;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAccessError;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.service.Suppression;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;

public class DefaultAuditTaskContext
    implements AuditTaskContext
{
    private DefaultAuditor auditor;
    private Analyzer analyzer;
    private ModelFactory factory;
    private BlockingQueue<Violation> queue;
    /**
     * The latest report, held back from the queue while the analyzer may still add to it; null
     * until the first report.
     */
    private TaskViolation pendingViolation;


    public DefaultAuditTaskContext(DefaultAuditor                    auditor,
                                   Analyzer                          analyzer,
                                   ModelFactory                      factory,
                                   BlockingQueue<Violation>          queue)
    {
        this.auditor  = auditor;
        this.analyzer = analyzer;
        this.factory  = factory;
        this.queue    = queue;
    }

    public boolean isCancelled()
    {
        return auditor.isCancelled();
    }

    /**
     * Same lookup as getModelAdapter; both go straight to the model factory.
     */
    public <T extends ModelAdapter> ModelAdapter getModel(Class<T> type,
                                                          URL url,
                                                          Project project,
                                                          Workspace workspace)
    {
        return factory.getModelAdapter(type, url, project, workspace);
    }

    public <T extends ModelAdapter> ModelAdapter getModelAdapter(Class<T> type,
                                                                 URL url,
                                                                 Project project,
                                                                 Workspace workspace)
    {
        return factory.getModelAdapter(type, url, project, workspace);
    }

    public IssueReport report(Rule rule,
                              Location location)
    {
        return report(rule, location, null);
    }

    public IssueReport report(Rule rule,
                              final ModelAdapter model,
                              Object construct)
    {
        // The location comes from the model for the construct. The construct itself is also kept
        // so the focus location can later be derived from it.
        return report(rule, model.getLocation(construct), construct);
    }

    private IssueReport report(Rule rule,
                               Location location,
                               Object construct)
    {
        // Checked before anything is published, so a null rule leaves the pending violation
        // unqueued and unchanged.
        if (rule == null) {
            throw new NullArgumentException("null rule");
        }
        // publish previous pending violation
        if (pendingViolation != null) {
            queue.add(pendingViolation);
        }
        return pendingViolation = new TaskViolation(analyzer, rule, location, construct);
    }

    public void taskCompleted()
    {
        if (pendingViolation != null) {
            queue.add(pendingViolation);
        }
        // Added even when nothing was reported, so each completed task puts at least this end
        // marker on the queue.
        queue.add(new TaskViolation(analyzer));
    }


    /**
     * Issue report published to the violation queue as a Violation.
     */
    static class TaskViolation
        implements Violation, IssueReport
    {
        /* rule violated */
        private Rule rule;
        /* violation context */
        private String variation;
        private Location location;
        private Object construct;
        private Location focusLocation;
        /* violation parameters */
        private int parameterCount;
        /**
         * Room for 256 parameters; adding a 257th throws ArrayIndexOutOfBoundsException.
         */
        private String[] parameterNames  = new String[256];
        private Object[] parameterValues = new Object[256];
        /* violation transform status */
        private int transformMask;
        private Transform defaultTransform;


        TaskViolation(Analyzer  analyzer,
                      Rule      rule,
                      Location  location,
                      Object    construct)
        {
            if (rule == null) {
                throw new NullArgumentException("null rule");
            }
            this.rule             = rule;
            this.variation        = null;
            this.location         = location;
            this.construct        = construct;
            this.focusLocation    = null;
            this.parameterCount   = 0;
            int transformCount = rule.getTransforms().length;
            // Every transform starts out shown; for example, 3 transforms give (1 << 3) - 1 = 7,
            // binary 111.
            this.transformMask    = (1 << transformCount)-1;
            this.defaultTransform = rule.getDefaultTransform();
        }

        /**
         * End-marker form with no rule, location or transforms; like the other constructor, it
         * does not store the analyzer.
         */
        TaskViolation(Analyzer  analyzer)
        {
            this.rule             = null;
            this.variation        = null;
            this.location         = null;
            this.construct        = null;
            this.focusLocation    = null;
            this.parameterCount   = 0;
            this.transformMask    = 0;
            this.defaultTransform = null;
        }


        /******************************************************************************
         *                                                                            *
         *  API                                                                       *
         *                                                                            *
         ******************************************************************************/

        public void addParameter(String key,
                                 Object value)
        {
            // Names need not be unique; getParameterValue(String) returns the latest value added
            // under a repeated name.
            parameterNames[parameterCount] = key;
            parameterValues[parameterCount++] = value;
        }

        public void addConstructParameter(String key,
                                          Object construct)
        {
            // Resolves the construct through the model of this violation's location without taking
            // a read lock. The overload that takes a model locks it first.
            addParameter(key, location.getModel().getLocation(construct));
        }

        public void addConstructParameter(String key,
                                          ModelAdapter model,
                                          Object construct)
        {
            // If the wait for the read lock is interrupted, the interrupt flag is restored and no
            // parameter is added.
            try {
                model.beginRead();
            } catch (InterruptedException z) {
                Thread.currentThread().interrupt();
                return;
            }
            try {
                addParameter(key, model.getLocation(construct));
            } finally {
                model.endRead();
            }
        }

        public void setFocusLocation(Object construct)
        {
            // A null construct, or one the model cannot locate, leaves any earlier focus in place.
            if (construct == null) {
                return;
            }
            Location location = this.location.getModel().getLocation(construct);
            if (location != null) {
                this.focusLocation = location;
            }
        }

        public void setFocusLocation(Location location)
        {
            this.focusLocation = location;
        }

        public void setVariation(String variation)
        {
            if (variation != null) {
                // The rule's own key string is stored rather than the argument. A name the rule
                // does not define throws, and null clears the variation.
                for (String key : rule.variations()) {
                    if (key.equals(variation)) {
                        this.variation = key;
                        return;
                    }
                }
                throw new IllegalArgumentException("No variation \"" + variation + "\" defined for rule " + rule.id());
            }
            this.variation = null;
        }

        // The transforms shown, one bit per transform of the rule.
        int getTransformMask()
        {
            return this.transformMask;
        }

        public void hideAllTransforms()
        {
            this.transformMask    = 0;
            this.defaultTransform = null;
        }

        public void showTransform(Transform transform)
        {
            Transform[] transforms = rule.getTransforms();
            for (int i=0; i < transforms.length; i++) {
                if (transform == transforms[i]) {
                    // Transforms are matched by identity, so one that is not among the rule's
                    // transforms leaves the mask unchanged.
                    transformMask |= (1 << i);
                    return;
                }
            }
        }

        public void hideTransform(Transform transform)
        {
            Transform[] transforms = rule.getTransforms();
            for (int i=0; i < transforms.length; i++) {
                if (transform == transforms[i]) {
                    // Clears only that transform's bit; for example, hiding transform 1 from mask
                    // 7 leaves 5.
                    transformMask &= ~(1 << i);
                    return;
                }
            }
        }

        public void setDefaultTransform(Transform fix)
        {
            // Takes effect only while this transform is one of the rule's transforms and is still
            // shown; see getDefaultTransform.
            this.defaultTransform = fix;
        }

        /******************************************************************************
         *                                                                            *
         *  Violation                                                                 *
         *                                                                            *
         ******************************************************************************/

        public String getMessage()
        {
            return rule.message(this);
        }
        public String getHtmlMessage()
        {
            return rule.htmlMessage(this);
        }

        public Severity getSeverity()
        {
            return rule.getSeverity().getIssueSeverity();
        }

        public Object getConstruct()
        {
            ModelAdapter model = location.getModel();
            // Records whether beginRead succeeded, so endRead runs only for a lock actually held.
            // A ModelAccessError or an interrupt yields null, and an interrupt also has its flag
            // restored.
            boolean locked = false;
            try {
                model.beginRead();
                locked = true;
                return model.getConstruct(location);
            } catch (ModelAccessError z) {
                return null;
            } catch (InterruptedException z) {
                Thread.currentThread().interrupt();
                return null;
            } finally {
                if (locked) {
                    model.endRead();
                }
            }
        }

        public int getOffset()
        {
            // Offset and length both come from the focus location, which falls back to one derived
            // from the construct.
            return getFocusLocation().getOffset();
        }

        public int getLength()
        {
            return getFocusLocation().getLength();
        }

        public boolean hasTransforms()
        {
            return getTransformCount() > 0;
        }

        public List<? extends Action> getTransforms()
        {
            Transformer transformer = AuditManager.getAuditManager().createTransformer();
            // Each call builds fresh actions through a new transformer obtained from the audit
            // manager.
            return (List<? extends Action>) (List) transformer.createTransformActions(this, null, null);
        }

        public void cancel()
        {
            throw new UnsupportedOperationException("cancel unsupported for task violation reports");
        }

        /******************************************************************************
         *                                                                            *
         *  IssueReport                                                               *
         *                                                                            *
         ******************************************************************************/

        public Location getLocation()
        {
            return location;
        }

        public int getParameterCount()
        {
            return parameterCount;
        }

        public String getParameterName(int index)
        {
            return parameterNames[index];
        }

        public Object getParameterValue(int index)
        {
            return parameterValues[index];
        }

        public Object getParameterValue(String name)
        {
            // Scans from the last parameter backwards. With "a" = 1 then "a" = 2 added, "a" yields
            // 2, and an absent name yields null.
            for (int i=getParameterCount(); i-->0;) {
                if (name.equals(getParameterName(i))) {
                    return getParameterValue(i);
                }
            }
            return null;
        }

        public Location getFocusLocation()
        {
            // Derived from the construct on first use and cached. It stays null when no focus was
            // set and no construct was given.
            if (focusLocation == null && construct != null) {
                focusLocation = location.getModel().getFocusLocation(construct, location);
            }
            return focusLocation;
        }

        public Rule getRule()
        {
            return rule;
        }

        public String getVariation()
        {
            return variation;
        }

        public int getTransformCount()
        {
            int include = 0;
            // Counts set bits among the first 15 only; for example, mask 5 (binary 101) gives 2.
            for (int i=0; i < 15; i++) {
                if ((transformMask & (1 << i)) != 0) {
                    include += 1;
                }
            }
            return include;
        }

        public Transform getTransform(int index)
        {
            int requested = index;
            // Maps a position among the shown transforms to the rule's transform. With mask 5 and
            // index 1: bit 0 is set, but index is not 0, so it drops to 0. Unset bit 1 is passed
            // without decrementing, and transform 2 is returned.
            for (int i=0; i < 15; i++) {
                if ((transformMask & (1 << i)) != 0 && index-- == 0) {
                    return rule.getTransforms()[i];
                }
            }
            throw new IndexOutOfBoundsException(requested + " of " + getTransformCount());
        }

        public Transform getDefaultTransform()
        {
            Transform[] transforms = rule.getTransforms();
            for (int i=0; i < transforms.length; i++) {
                // The chosen default is returned only if it is one of the rule's transforms and
                // its bit is still set, so hiding it with hideTransform also cancels it as
                // default.
                if ((transformMask & (1 << i)) != 0 && transforms[i] == defaultTransform) {
                    return defaultTransform;
                }
            }
            return null;
        }

        /* suppression and demotion state */
        public int getSuppressionCount()
        {
            // Task violations carry no suppressions, so the count is 0 and getSuppression throws
            // for any index.
            return 0;
        }

        public Suppression getSuppression(int index)
        {
            throw new IndexOutOfBoundsException(index + " of 0");
        }

        public int getSerialNumber()
        {
            return 0;
        }
    }



}
