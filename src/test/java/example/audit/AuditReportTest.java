/*
 * Audits the sample workspace once for the whole class and checks the reports written from that
 * one model: the audit as raw XML, the output of each XSLT style sheet, the validator's verdict on
 * a good report and on a tampered one, and the XML of a profile. The @BeforeClass method fills the
 * shared model and temporary directory, and write and every test depend on both. Parsed reports
 * are queried through texts, which follows a slash-separated path of namespaced element names.
 * Each test writes under its own file name in the shared directory.
 */
package example.audit;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.net.URLFactory;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdevimpl.audit.report.AuditValidator;
import oracle.jdevimpl.audit.report.AuditXmlReporter;
import oracle.jdevimpl.audit.report.ProfileXmlReporter;
import oracle.jdevimpl.audit.report.StyleSheet;
import oracle.jdevimpl.audit.report.StyleSheetRepository;
import oracle.jdevimpl.audit.report.XsltReporter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The audit of the sample folder written as XML, through each style sheet, validated;
 * a profile written as XML.
 */
public class AuditReportTest
{
    /**
     * Namespace that texts passes to getElementsByTagNameNS, so elements of the written reports
     * are found only when they carry this namespace.
     */
    private static final String NS = "http://xmlns.oracle.com/jdeveloper/1013/audit";
    /**
     * Shared audit result built once in audit(); the raw XML, the style-sheet outputs and the
     * validated report are all written from it.
     */
    private static AuditModel model;
    /**
     * Temporary directory that holds every report file this class writes.
     */
    private static Path dir;

    @BeforeClass
    public static void audit() throws Exception
    {
        // The sample's three long lines are the three warnings that the XML, style-sheet and
        // validation tests all expect to find in this model.
        model = new SampleWorkspace().audit(null);
        dir = Files.createTempDirectory("report");
    }

    /**
     * Writes the shared model as XML to the named file in dir and returns its file URL, which
     * callers either parse or pass to the validator; model and output file are set before report()
     * runs.
     */
    private static URL write(String name) throws Exception
    {
        URL url = URLFactory.newFileURL(dir.resolve(name).toFile());
        AuditXmlReporter reporter = new AuditXmlReporter();
        reporter.setModel(model);
        reporter.setOutputFile(url);
        reporter.report();
        return url;
    }

    /**
     * Collects the text of the elements reached by a slash-separated path of names in NS. split
     * with limit 2 separates the first name from the rest; the first name is matched at any depth
     * below parent, because getElementsByTagNameNS searches all descendants, and the rest of the
     * path recurses into each match. For example "violation/message" finds each violation, then
     * each message inside it, in document order. A path with no match gives an empty list.
     */
    private static List<String> texts(Element parent, String path)
    {
        List<String> texts = new ArrayList<>();
        String[] names = path.split("/", 2);
        NodeList list = parent.getElementsByTagNameNS(NS, names[0]);
        for (int i = 0; i < list.getLength(); i++)
        {
            Element e = (Element) list.item(i);
            // With one name left the element's own text is taken; otherwise the remaining path is
            // searched inside this element.
            texts.addAll(names.length == 1 ? List.of(e.getTextContent()) : texts(e, names[1]));
        }
        return texts;
    }

    @Test
    public void writesTheAuditAsXml() throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed because texts looks elements up by namespace URI, and
        // without it the parsed elements have none and no lookup matches.
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(write("audit.xml").toString());
        Element audit = document.getDocumentElement();
        assertEquals(List.of("3"), texts(audit, "violation-count"));
        assertEquals(List.of("3"), texts(audit, "warning-count"));
        assertEquals(List.of("example.audit.long-line"), texts(audit, "rules/name"));
        assertTrue(texts(audit, "columns/name").toString(), texts(audit, "columns/name").contains("example.audit.lines"));
        assertTrue(texts(audit, "models/path").toString(),
                   texts(audit, "models/path").stream().anyMatch(p -> p.endsWith("guide.txt")));
        assertEquals(List.of("Line is 71 characters long, more than 60", "Line is 66 characters long, more than 60",
                             "Line is 66 characters long, more than 60"), texts(audit, "violation/message"));
        assertEquals(List.of("2", "4", "2"), texts(audit, "violation/line-number"));
    }

    @Test
    public void writesThroughEachStyleSheet() throws Exception
    {
        List<String> names = new ArrayList<>();
        for (StyleSheet sheet : new StyleSheetRepository().getStyleSheets())
        {
            names.add(sheet.getName());
            // The output file name joins the sheet's name and its suffix, for example audit-html
            // plus .html.
            URL url = URLFactory.newFileURL(dir.resolve(sheet.getName() + sheet.getOutputSuffix()).toFile());
            XsltReporter reporter = new XsltReporter();
            reporter.setModel(model);
            reporter.setStyleSheet(sheet);
            // The XSLT reporter gets its own XML reporter, which produces the XML it then
            // transforms with the sheet.
            reporter.setXmlReporter(new AuditXmlReporter());
            reporter.setOutputFile(url);
            reporter.report();
            String text = Files.readString(Path.of(url.toURI()));
            assertEquals(sheet.getName(), sheet.getName().endsWith("html") ? ".html" : ".txt", sheet.getOutputSuffix());
            // Audit sheets list the violations with their messages; the others must name guide.txt
            // followed later by the number 4, its line count. (?s) lets . cross line breaks, and
            // \b stops a 4 inside a larger number such as 14 from matching.
            if (sheet.getName().startsWith("audit"))
            {
                assertTrue(text, text.contains("guide.txt") && text.contains("Line is 71 characters long, more than 60"));
            }
            else
            {
                assertTrue(text, text.matches("(?s).*guide\\.txt.*\\b4\\b.*"));
            }
        }
        // Sorted before comparing, so the order the repository returns its sheets in does not
        // matter.
        names.sort(null);
        assertEquals(List.of("audit-html", "audit-text", "metrics-html", "metrics-text"), names);
    }

    @Test
    public void validatesAReport() throws Exception
    {
        URL url = write("valid.xml");
        File file = new File(url.toURI());
        // A valid report makes main return without throwing.
        AuditValidator.main(new String[] {file.getPath()});

        Path broken = dir.resolve("broken.xml");
        // Renaming the first violation-count element to violations turns the written report into
        // one the validator must reject.
        Files.writeString(broken, Files.readString(file.toPath()).replaceFirst("<violation-count>", "<violations>")
                                                                 .replaceFirst("</violation-count>", "</violations>"));
        try
        {
            AuditValidator.main(new String[] {broken.toString()});
            // fail throws an AssertionError, which is not an Exception, so the catch below cannot
            // swallow it.
            fail("a broken report passes");
        }
        catch (Exception e)
        {
            // The validator's error message must name the unexpected element.
            assertTrue(e.getMessage(), e.getMessage().contains("violations"));
        }
    }

    @Test
    public void writesAProfile() throws Exception
    {
        Path file = dir.resolve("profile.xml");
        ProfileXmlReporter reporter = new ProfileXmlReporter();
        // A profile created fresh by the manager; its rules and metrics appear in the XML under
        // their display names, such as Line Too Long and Lines.
        reporter.setModel(AuditManager.getAuditManager().createProfile("test"));
        reporter.setTitle("Test profile");
        reporter.setOutputFile(URLFactory.newFileURL(file.toFile()));
        reporter.report();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element profile = factory.newDocumentBuilder().parse(file.toFile()).getDocumentElement();
        assertEquals(List.of("Test profile"), texts(profile, "title"));
        assertTrue(texts(profile, "rules/rule/name").toString(), texts(profile, "rules/rule/name").contains("Line Too Long"));
        // A path with no matching element gives an empty list, so this asserts that the profile
        // writes no assist elements.
        assertEquals(List.of(), texts(profile, "assists/assist"));
        assertTrue(texts(profile, "metrics/metric/name").toString(), texts(profile, "metrics/metric/name").contains("Lines"));
    }
}
