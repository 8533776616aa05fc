/*
 * Audits text documents against one metric and one rule: entering a document reports its line
 * count as the lines metric, and entering each line compares the line's length with the long-line
 * rule's maximum. A line over the limit produces an issue carrying the actual and allowed lengths.
 * The two fields are bound by the ExtensionResource annotation to the definitions with those ids.
 */
package example.audit;

import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.IssueReport;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.extension.ExtensionResource;

/**
 * Reports each line longer than the rule's maximum, and the number of lines of each file.
 */
public class LineLengthAnalyzer
    extends Analyzer
{
    @ExtensionResource("example.audit.long-line")
    private LineLengthRule longLine;

    @ExtensionResource("example.audit.lines")
    private Metric lines;

    public void enter(AuditContext context, TextModelAdapter.Document document)
    {
        context.report(lines, document.getLines().size());
    }

    public void enter(AuditContext context, TextModelAdapter.Line line)
    {
        int length = line.getText().length();
        // The text excludes the line terminator, so with the default maximum of 80 a line of 81
        // characters is reported and one of exactly 80 is not.
        if (length > longLine.getMaximumLength())
        {
            IssueReport report = context.report(longLine);
            // These parameter names fill the {length} and {maximum} placeholders of the long-line
            // message text.
            report.addParameter("length", length);
            report.addParameter("maximum", longLine.getMaximumLength());
        }
    }
}
