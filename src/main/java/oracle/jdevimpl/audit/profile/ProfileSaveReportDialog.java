/*
 * Declares an empty public class with no fields or methods.
 */
package oracle.jdevimpl.audit.profile;

public class ProfileSaveReportDialog {}
