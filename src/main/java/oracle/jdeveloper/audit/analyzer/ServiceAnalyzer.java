package oracle.jdeveloper.audit.analyzer;

/**
 * An audit analyzer containing no rule IDs and metric IDs or, exceptionally,
 * reusing rules from other internally-developed JDeveloper audit providers.
 * Rules from other audit providers must be used with caution because those
 * providers may remove those rules without notification.  This interface is
 * not for public use.
 */
public interface ServiceAnalyzer
{}
