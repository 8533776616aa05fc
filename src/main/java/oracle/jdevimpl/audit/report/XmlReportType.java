package oracle.jdevimpl.audit.report;

/**
 * The kinds of XML report: an audit result or a profile.
 */
public enum XmlReportType
{
    /**
     * The declaration order sets the ordinals: AUDIT is 0 and PROFILE is 1.
     */
    AUDIT,
    PROFILE
}
