/*
 * Hooks the audit feature into the IDE's addin lifecycle. initialize installs the default audit
 * manager, registers model converters and two marker adapter factories, then hands over to the
 * superclass. initializeAlways registers log formatters that render IDE objects compactly in log
 * messages. initializeUI probes for the EL API and, if it cannot be loaded, schedules an error
 * dialog followed by IDE shutdown. The other overrides supply the report stylesheets and bean
 * customizer classes, and the nested formatters each cast their argument to one type and append a
 * short summary to the log buffer.
 */
package oracle.jdevimpl.audit.core;

import java.awt.Graphics;
import java.net.URL;
import java.util.List;

import javax.swing.Action;

import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.ProductInformation;
import oracle.ide.adapters.AdapterManager;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.AbstractAuditAddin;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdevimpl.audit.markers.AuditMarkerToNavigationPointAdapterFactory;
import oracle.jdevimpl.audit.markers.AuditTaskMarkerLabelProvider;
import oracle.jdevimpl.audit.resource.AuditARB;
import oracle.jdevimpl.audit.swing.MessageDialog;

/**
 * Audit core addin.
 */
public class AuditAddin extends AbstractAuditAddin {
    public AuditAddin() {
        super();
    }

    /**
     * The default audit manager is installed first, so later AuditManager.getAuditManager calls,
     * such as those in AuditController, return it; the superclass initialize runs only after
     * converters and adapter factories are in place.
     */
    @Override
    public void initialize() {
        /* Register the default Audit Manager */
        AuditManager.setAuditManager(new DefaultAuditManager());
        /* Register model converters */
        Converters.register();
        /* Register the marker adapters */
        AdapterManager adapters = AdapterManager.Factory.getAdapterManager();
        adapters.registerFactory(new AuditMarkerToNavigationPointAdapterFactory());
        adapters.registerFactory(new AuditTaskMarkerLabelProvider());
        /* Continue */
        super.initialize();
    }

    /**
     * Maps each type to the formatter that Log uses for it; Workspace and Project are registered
     * with a null formatter. Each formatter casts its argument without checking, so an object of
     * another type would throw ClassCastException.
     */
    @Override
    public void initializeAlways() {
        /* Add generic formatters */
        Log.addFormatter(Workspace.class, null);
        Log.addFormatter(Project.class, null);
        Log.addFormatter(Element.class, new ElementFormatter());
        Log.addFormatter(Action.class, new ActionFormatter());
        Log.addFormatter(Context.class, new ContextFormatter());
        Log.addFormatter(ElementAttributes.class,
                         new ElementAttributesFormatter());
        Log.addFormatter(Graphics.class, new GraphicsFormatter());
        Log.addFormatter(ReadTextBuffer.class, new TextBufferFormatter());
        Log.addFormatter(UpdateMessage.class, new UpdateMessageFormatter());
    }

    /**
     * Loading javax.el.ELContext by name tests whether the EL API is on the classpath; catching
     * Throwable also covers NoClassDefFoundError and other linkage errors, not only
     * ClassNotFoundException.
     */
    @Override
    public void initializeUI() {
        /* Check that the EL API is available, otherwise report and quit */
        try {
            Class.forName("javax.el.ELContext");
        } catch (Throwable t) {
            Runnable runnable = new Runnable() {
                public void run() {
                    // The product short name is inserted into both the message text and the button
                    // label.
                    String productName =
                        ProductInformation.getProductInformation().getShortName();
                    String message =
                        CoreBundle.format("bad.install.message", productName);
                    String title =
                        CoreBundle.get("bad.install.title");
                    MessageDialog dialog =
                        new MessageDialog(MessageDialog.ERROR);
                    dialog.addContent(message);
                    dialog.setTitle(title);
                    dialog.setCommands(CoreBundle.format("bad.install.button.label",
                                                         productName));
                    dialog.show();
                    // The IDE is told to quit after show returns, so once the missing API is
                    // reported the session ends whatever the user does in the dialog.
                    Ide.quit();
                }
            };
            // The dialog is not shown here; the runnable is queued on the extension registry to
            // run after extension loading.
            ExtensionRegistry.getExtensionRegistry().invokeAfterExtensionLoading(runnable,
                                                                                 true);
        }
    }

    @Override
    public URL[] getStyleSheets() {
        // Stylesheets are resolved relative to AuditARB's package; Class.getResource returns null
        // for a missing file, so an entry in this array can be null.
        return
                new URL[] { AuditARB.class.getResource("audit-text.xsl"),
                            AuditARB.class.getResource("audit-html.xsl"),
                            AuditARB.class.getResource("metrics-text.xsl"),
                            AuditARB.class.getResource("metrics-html.xsl") };
    }

    @Override
    public Class[] getBeanCustomizers() {
        return new Class[] { ObjectCustomizer.class,
                             ExtensionBeanCustomizer.class,
                             RuleCustomizer.class,
                             MetricCustomizer.class };
    }

    /**
     * Formatter for {@link Element}, omit contents.
     */
    private static class ElementFormatter implements Log.Formatter {
        /**
         * Construct.
         */
        ElementFormatter() {
            super();
        }

        /**
         * {@inheritDoc}
         */
        public void append(StringBuffer buffer, Object object) {
            // Writes only the class name and the short label, not the element's contents; for an
            // element of class a.B labelled Foo.java the output is {a.B "Foo.java"}.
            buffer.append('{');
            Element element = (Element) object;
            buffer.append(element.getClass().getName());
            buffer.append(" \"");
            buffer.append(element.getShortLabel());
            buffer.append("\"");
            buffer.append('}');
        }
    }

    /**
     * Log formatter for action.
     */
    private static class ActionFormatter implements Log.Formatter {
        /**
         * Constuct.
         */
        public ActionFormatter() {
            super();
        }

        /**
         * {@inheritDoc}
         */
        public void append(StringBuffer buffer, Object object) {
            buffer.append('{');
            Action action = (Action) object;
            // Appends the action's own toString, then its NAME value and enabled flag, giving
            // something like {<action>, name Audit, enabled true}.
            buffer.append(action);
            buffer.append(", name ");
            buffer.append(action.getValue(Action.NAME));
            buffer.append(", enabled ");
            buffer.append(action.isEnabled());
            buffer.append('}');
        }
    }

    /**
     * Log formatter for context.
     */
    private static class ContextFormatter implements Log.Formatter {
        /**
         * Construct.
         */
        public ContextFormatter() {
            super();
        }

        /**
         * {@inheritDoc}
         */
        public void append(StringBuffer buffer, Object object) {
            buffer.append('{');
            Context context = (Context) object;
            buffer.append(context);
            buffer.append(", node ");
            // Node and selection go through Log.append so they are rendered by their registered
            // formatters, while project, workspace and view use plain toString through
            // StringBuffer.append, which writes null for a missing value.
            Log.append(buffer, context.getNode());
            buffer.append(", selection ");
            Log.append(buffer, context.getSelection());
            buffer.append(", project ");
            buffer.append(context.getProject());
            buffer.append(", workspace ");
            buffer.append(context.getWorkspace());
            buffer.append(", view ");
            buffer.append(context.getView());
            buffer.append('}');
        }
    }

    /**
     * Formatter for element attributes.
     */
    private static class ElementAttributesFormatter
            implements Log.Formatter {
        /**
         * Create empty instance.
         */
        ElementAttributesFormatter() {
            super();
        }

        /**
         * {@inheritDoc}
         */
        public void append(StringBuffer buffer, Object object) {
            // Every flag is always written, prefixed with ! when unset; an active, dirty, writable
            // element gives ElementAttributes(ACTIVE,DIRTY,!READ_ONLY).
            buffer.append("ElementAttributes(");
            ElementAttributes attributes = (ElementAttributes) object;
            if (!attributes.isSet(ElementAttributes.ACTIVE)) {
                buffer.append('!');
            }
            buffer.append("ACTIVE,");
            if (!attributes.isSet(ElementAttributes.DIRTY)) {
                buffer.append('!');
            }
            buffer.append("DIRTY,");
            if (!attributes.isSet(ElementAttributes.READ_ONLY)) {
                buffer.append('!');
            }
            buffer.append("READ_ONLY)");
        }
    }

    /**
     * Log formatter for graphics.
     */
    private static class GraphicsFormatter implements Log.Formatter {
        /**
         * Construct.
         */
        public GraphicsFormatter() {
            super();
        }

        /**
         * {@inheritDoc}
         */
        public void append(StringBuffer buffer, Object object) {
            buffer.append('{');
            buffer.append("Graphics ");
            // Only the clip rectangle is logged; Graphics.getClipBounds returns null when no clip
            // is set, which is written as null.
            buffer.append(((Graphics) object).getClipBounds());
            buffer.append('}');
        }
    }

    /**
     * Log formatter for text buffers.
     */
    private static class TextBufferFormatter implements Log.Formatter {
        /**
         * Construct.
         */
        public TextBufferFormatter() {
            super();
        }

        /**
         * {@inheritDoc}
         */
        public void append(StringBuffer buffer, Object object) {
            buffer.append('{');
            buffer.append("TextBuffer ");
            // Logs length, modified flag and change id, for example {TextBuffer length 120,
            // modified true, id 7}.
            TextBuffer textBuffer = (TextBuffer) object;
            buffer.append("length ");
            buffer.append(textBuffer.getLength());
            buffer.append(", modified ");
            buffer.append(textBuffer.isModified());
            buffer.append(", id ");
            buffer.append(textBuffer.getChangeId());
            buffer.append('}');
        }
    }

    /**
     * Log formatter for update message.
     */
    private static class UpdateMessageFormatter implements Log.Formatter {
        /**
         * Construct.
         */
        public UpdateMessageFormatter() {
            super();
        }

        /**
         * {@inheritDoc}
         */
        public void append(StringBuffer buffer, Object object) {
            UpdateMessage message = (UpdateMessage) object;
            buffer.append('{');
            buffer.append(message);
            buffer.append(',');
            // The message's toString and a comma always come first; each list is written only when
            // non-empty, and a comma follows a list only if it was written, so with just removed
            // and modified lists present the output is {<message>,removed…,modified…}.
            boolean successor = appendNotEmpty(buffer, "added",
                                               message.getAddObjects());
            if (successor) {
                buffer.append(',');
            }
            successor = appendNotEmpty(buffer, "removed",
                                       message.getRemoveObjects());
            if (successor) {
                buffer.append(',');
            }
            appendNotEmpty(buffer, "modified", message.getModifyObjects());
            buffer.append('}');
        }

        /**
         * Append named list if not empty.
         *
         * @param buffer append here
         * @param name label for list
         * @param list list to append
         * @return <code>true</code> if appended
         */
        private static boolean appendNotEmpty(StringBuffer buffer, 
                                              String name,
                                              List list) {
            // A null list and an empty list are treated alike: nothing is appended and false tells
            // the caller to skip the separator.
            if (list != null && !list.isEmpty()) {
                buffer.append(name);
                Log.append(buffer, list);
                return true;
            } else {
                return false;
            }
        }
    }
}
