/*
 * Empty subclass, so an English-locale lookup finds ReportBundle's own table.
 */
package oracle.jdevimpl.audit.report;

public class ReportBundle_en extends ReportBundle {
}
