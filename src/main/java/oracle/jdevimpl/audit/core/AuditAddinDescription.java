package oracle.jdevimpl.audit.core;

import javax.swing.Icon;

import oracle.ide.model.Displayable;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.util.FormatBundle;
import oracle.jdevimpl.audit.AuditBundle;

/**
 * Description for the Audit addin.
 */
public class AuditAddinDescription implements Displayable {
    /** Bundle used to look up messages */
    private static final FormatBundle bundle =
        new FormatBundle(AuditBundle.class);

    /**
     * Construct.
     */
    public AuditAddinDescription() {
        super();
    }

    /**
     * Get icon.
     *
     * @return icon
     */
    public Icon getIcon() {
        // The icon is looked up by name in the shared icon set on every call.
        return OracleIcons.getIcon("audit.png");
    }

    /**
     * Get long label.
     *
     * @return long label
     */
    public String getLongLabel() {
        // Long label, short label and tool tip come from three separate AuditBundle keys:
        // description, label and summary.
        return bundle.get("audit.addin.description");
    }

    /**
     * Get short label.
     *
     * @return short label
     */
    public String getShortLabel() {
        return bundle.get("audit.addin.label");
    }

    /**
     * Get tool tip text.
     *
     * @return tool tip text
     */
    public String getToolTipText() {
        return bundle.get("audit.addin.summary");
    }
}
