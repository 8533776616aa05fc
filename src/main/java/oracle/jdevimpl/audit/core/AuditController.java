/*
 * Drives the IDE audit action: update decides whether the action is enabled and how it is
 * labelled, and handleEvent runs the audit. update must run before handleEvent, because it records
 * the context and label in lastContext and lastLabel and handleEvent works from those saved values
 * instead of the context it is passed. Both obtain a fresh auditor for the workspace's current
 * working set through getAuditor, using a model type factory fetched lazily from the audit
 * manager. handleEvent rejects a label whose audit is already in progress, adds the selected
 * elements or the node, asks the user for a profile, then passes the auditor to the manager to run
 * and show its log page.
 */
package oracle.jdevimpl.audit.core;

import java.util.concurrent.CancellationException;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.Editor;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.WorkingSet;
import oracle.ide.model.WorkingSets;
import oracle.ide.model.Workspace;
import oracle.javatools.util.FormatBundle;
import oracle.javatools.util.Log;
import oracle.javatools.util.UnexpectedExceptionError;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.model.ModelAccessError;
import oracle.jdeveloper.audit.model.ModelTypeFactory;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.log.AuditLogPage;
import oracle.jdevimpl.audit.profile.AuditDialog;
import oracle.jdevimpl.audit.resource.AuditARB;
import oracle.jdevimpl.audit.swing.MessageDialog;
import oracle.jdevimpl.audit.util.Strings;

/**
 * Audit command controller.
 */
public class AuditController implements Controller {
    /** Base label for audit selection (no previous context). */
    private String baseLabel = AuditARB.get("AUDIT_SELECTION_LABEL");
    /** Label for audit selection of single element. */
    private String singleSelectionLabel =
        AuditARB.get("AUDIT_SELECTION_LABEL");
    /** Label for audit selection of multiple elements. */
    private String multipleSelectionLabel =
        AuditARB.get("AUDIT_MULTIPLE_SELECTION_LABEL");
    /** Factory for model types. */
    private ModelTypeFactory factory;
    /** Last context where action active. */
    private Context lastContext;
    /** Last label where action active. */
    private String lastLabel;
    
    /**
     * Used only for trace output of the update and event handling steps.
     */
    private static final Log LOG = new Log("audit-controller");
    
    /** Resource bundle */
    private static final FormatBundle BUNDLE =
        new FormatBundle(AuditBundle.class);

    /** Empty element array. */
    private static final Element[] NO_ELEMENTS = new Element[] {};

    /**
     * The factory is cached after the first non-null result; if the audit manager returns null,
     * nothing is cached, the lookup is retried on the next call and getAuditor yields null, which
     * disables the action.
     */
    public ModelTypeFactory getFactory() {
        if (factory == null) {
            factory = AuditManager.getAuditManager().getDefaultModelTypeFactory();
        }
        return factory;
    }

    /**
     * Update action state and label.
     *
     * @see oracle.ide.controller.Controller#update(IdeAction, oracle.ide.Context)
     */
    @SuppressWarnings("unchecked")
    public boolean update(IdeAction action, Context context) {
        // Always returns true so the update counts as handled, even when an exception or assertion
        // error is caught and logged below.
        try {
            Workspace workspace = context.getWorkspace();
            WorkingSets workingSets = WorkingSets.getInstance(workspace);
            WorkingSet workingSet = workingSets.getCurrentWorkingSet();
            Project project = context.getProject();
            Node node = context.getNode();
            // The selection is ignored when the view is an Editor, so in an editor only the
            // context node is considered.
            Element[] selection = NO_ELEMENTS;
            /* ignore the selection when the current view is an Editor */
            if (!(context.getView() instanceof Editor)) {
                selection = context.getSelection();
            }
            LOG.trace("updating for {0}, selection {1}, {2}, {3}", node, selection,
                      project, workspace);
            boolean enabled;
            // With several elements selected the action is enabled only if every one is auditable;
            // the loop stops at the first element that is not, and the label becomes the
            // multiple-selection text rather than any element's name.
            if (selection.length > 1) {
                lastContext = context;
                lastLabel = multipleSelectionLabel;
                Auditor auditor = getAuditor(workingSet);
                if (auditor != null) {
                    enabled = true;
                    for (Element element : selection) {
                        if (!auditor.isAuditable(element, node, project,
                                                 workspace)) {
                            enabled = false;
                            break;
                        }
                    }
                } else {
                    enabled = false;
                }
            } else if (selection.length == 1) {
                Element element = selection[0];
                // A null single element is logged and disables the action without overwriting
                // lastContext or lastLabel.
                if (element != null) {
                    lastContext = context;
                    lastLabel = element.getShortLabel();
                    Auditor auditor = getAuditor(workingSet);
                    enabled = auditor != null &&
                            auditor.isAuditable(element, node, project,
                                                workspace);
                } else {
                    AuditLogger.error("null element in selection");
                    enabled = false;
                }
            } else if (node != null) {
                lastContext = context;
                lastLabel = node.getShortLabel();
                Auditor auditor = getAuditor(workingSet);
                enabled = auditor != null && auditor.isAuditable(node, node,
                                                                 project,
                                                                 workspace);
            } else {
                // Nothing to audit, so lastContext and lastLabel keep the values from the previous
                // update.
                enabled = false;
            }
            LOG.trace("action enabled {0}, label {1}",
                      enabled, lastLabel);
            action.setEnabled(enabled);
            // NoCtxName is set once to the base label and never overwritten afterwards.
            if (action.getValue("NoCtxName") == null) {
                action.putValue("NoCtxName", baseLabel);
            }
            String label = null;
            // The displayed name is singleSelectionLabel formatted with lastLabel when the action
            // is enabled, for example with a single selected element labelled Foo.java, and with
            // an empty string when it is disabled or lastLabel is empty.
            if (lastLabel != null &&
                lastLabel.length() > 0 &&
                    enabled) {
                label = Strings.toString(singleSelectionLabel, lastLabel);
            } else {
                label = Strings.toString(singleSelectionLabel, "");
            }
            action.putValue(IdeAction.NAME, label);
        } catch (AssertionError e) {
            /* Safety net, shouldn't happen */
            AuditLogger.error(e, "Exception updating audit action for {0}: {1}",
                              context, e);
        } catch (Exception e) {
            /* Safety net, shouldn't happen */
            AuditLogger.error(e, "Exception updating audit action for {0}: {1}",
                              context, e);
        }
        /* Update always handled */
        return true;
    }

    /**
     * Audit the element based on the context.
     *
     * @see oracle.ide.controller.Controller#handleEvent(IdeAction, oracle.ide.Context)
     */
    @SuppressWarnings("unchecked")
    public boolean handleEvent(IdeAction action, Context context) {
        // The passed context is replaced with the one saved by the last update, so the audit
        // targets what the action's label described.
        context = lastContext;
        String label = lastLabel;
        // When the log page reports it is not ready for this label, an information dialog is shown
        // and the event is still reported as handled without starting an audit.
        if (!AuditLogPage.isReady(lastLabel)) {
            MessageDialog dialog = new MessageDialog();
            dialog.setTitle(AuditARB.get("AUDIT_ALREADY_IN_PROGRESS_TITLE"));
            dialog.setContent(Strings.
                              toString(AuditARB.
                                       get("AUDIT_ALREADY_IN_PROGRESS"),
                                       lastLabel));
            dialog.setType(MessageDialog.INFORMATION);
            dialog.show();
            return true;
        }
        try {
           
            Workspace workspace = context.getWorkspace();
            Project project = context.getProject();
            Node node = context.getNode();
            Element[] selection = NO_ELEMENTS; 
            /* ignore the selection when the current view is an Editor */
            if (!(context.getView() instanceof Editor)) {
                selection = context.getSelection();
            }
            LOG.trace("handling event on {4} for {0}, selection {1}, {2}, {3}", node, selection,
                      project, workspace, action);
            WorkingSets workingSets = WorkingSets.getInstance(workspace);
            WorkingSet workingSet = workingSets.getCurrentWorkingSet();
            AuditManager manager = AuditManager.getAuditManager();
            Auditor auditor = getAuditor(workingSet);
            // Without a model type factory there is no auditor, and false tells the IDE the event
            // was not handled.
            if (auditor == null) {            
                return false;
            }
            // Ignore assists for this audit
            auditor.setIgnoreAssists(true);
            
            // The |= operator does not short-circuit, so addElement runs for every element even
            // after one succeeds, and auditable ends true if at least one was accepted.
            boolean auditable = false;
            // A node with no selection is audited as a one-element selection, matching what update
            // checks.
            if ((node != null) && (selection.length == 0)) {
		selection = new Element[] { node };
            }
            for (Element element : selection) {
                auditable |= auditor.addElement(element, node, project, workspace);
            }           
            if (!auditable) {
                MessageDialog dialog = new MessageDialog();
                dialog.setTitle(BUNDLE.get("audit.not-auditable.title"));
                String message;
                // The plural message key is chosen when more than one element was offered.
                if (selection.length > 1) {
                    message = "audit.not-auditable.files.message";
                } else {
                    message = "audit.not-auditable.file.message";
                }
                dialog.setContent(BUNDLE.get(message,
                                             new Object[] {
                                                 project.getShortLabel() }));
                dialog.setType(MessageDialog.WARNING);
                dialog.show();
                return true;
            }
            // The dialog returns the chosen profile, or null when the user cancels, in which case
            // nothing is run.
            Profile profile = (new AuditDialog(lastLabel)).show();
            if (profile == null) {
                return true;
            }

            auditor.setProfile(profile);
                      
            // Runs the audit with the label captured at the start of this method; the handler
            // ignores CancellationException, shows a ModelAccessError's message unchanged and
            // wraps every other failure in the bundle's exception message.
            manager.runShowLogPage(context, auditor, label,
                                   new Thread.UncaughtExceptionHandler() {
                                       public void uncaughtException(Thread t,
                                                                     Throwable e) {
                                           if (!(e instanceof CancellationException)) {
                                               MessageDialog dialog =
                                                   new MessageDialog();
                                               dialog.setTitle(BUNDLE.get("audit.exception.title"));
                                               if (e instanceof ModelAccessError) {
                                                   /* ModelAccessError is
                                                    * already formatted */
                                                   dialog.setContent(e.getMessage());
                                               } else {
                                                   dialog.setContent(BUNDLE.get("audit.exception.message",
                                                new Object[] { e }));
                                               }
                                               dialog.setType(MessageDialog.ERROR);
                                               dialog.show();
                                           }
                                       }
                                   });
            return true;
        } catch (Throwable e) {
            // Any Throwable from the steps above, including one thrown by a dialog, is logged and
            // rethrown wrapped in UnexpectedExceptionError.
            AuditLogger.error(e, "Unexpected exception during audit: {0}", e);
            throw new UnexpectedExceptionError(e);
        }
    }

    /**
     * Get auditor for working range.
     *
     * @param workingSet working range
     * @return auditor
     */
    private Auditor getAuditor(WorkingSet workingSet) {
        // A new auditor is created on every call, so auditors built during update are discarded;
        // the working set is assigned before it is returned.
        ModelTypeFactory factory = getFactory();
        if (factory != null) {
            Auditor auditor =
                AuditManager.getAuditManager().createAuditor(factory);
            auditor.setWorkingSet(workingSet);
            return auditor;
        } else {
            return null;
        }
    }
}
