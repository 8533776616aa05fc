/*
 * Checks that starting the host once in startHost leaves the audit core in place: the audit
 * manager, the core rule and column beans, and the default model types. It also checks that a hook
 * handler fed a broken manifest reports its mistakes to the registry's manifest logger, each
 * record carrying the manifest line it is about. Both tests share the one registry state that
 * startHost creates.
 */
package oracle.jdevimpl.audit.core;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.ide.extension.spi.ExtensionLogRecord;

import oracle.ide.ExtensionRegistry;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdevimpl.audit.TestHost;
import oracle.xml.parser.v2.SAXParser;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AuditAddinTest
{
    @BeforeClass
    public static void startHost()
    {
        TestHost.start();
    }

    @Test
    public void startsWithTheBuiltInDefinitions()
    {
        // Every check below depends on startHost having loaded the extensions, and a null from any
        // CoreBeans accessor fails the test.
        assertTrue(AuditManager.getAuditManager() instanceof DefaultAuditManager);
        assertNotNull(CoreBeans.analyzerExceptionRule());
        assertNotNull(CoreBeans.traversalExceptionRule());
        assertNotNull(CoreBeans.visitorExceptionRule());
        assertNotNull(CoreBeans.disabledRulesRule());
        assertNotNull(CoreBeans.disabledMetricsRule());
        assertNotNull(CoreBeans.disabledSuppressionSchemesRule());
        assertNotNull(CoreBeans.modelErrorRule());
        assertNotNull(CoreBeans.severityColumn());
        assertNotNull(CoreBeans.issuesColumn());
        assertNotNull(CoreBeans.visibleIssuesColumn());
        assertNotNull(CoreBeans.analyzerExceptionRule().category());

        // The names are collected into a list so that the failure message at the next assertion
        // can print all of them.
        List<String> names = new ArrayList<>();
        for (ModelType type : AuditManager.getAuditManager().getDefaultModelTypeFactory().getModelTypes())
        {
            names.add(type.getName());
        }
        // containsAll lets other manifests add more model types without failing the test, and it
        // ignores order.
        assertTrue(names.toString(), names.containsAll(
            List.of("root", "workspace", "project", "directory", "unauditable-file")));
    }

    @Test
    public void logsManifestMistakesWithTheirLine() throws Exception
    {
        List<LogRecord> records = new ArrayList<>();
        // The handler only collects records in memory, so flush and close have nothing to do.
        Handler handler = new Handler()
        {
            public void publish(LogRecord record)
            {
                records.add(record);
            }

            public void flush()
            {
            }

            public void close()
            {
            }
        };
        Logger logger = ExtensionRegistry.getExtensionRegistry().getManifestLogger();
        // The handler is attached before parsing and removed in finally, so records from both the
        // parse and getBeansById are caught and later tests do not keep adding to this list.
        logger.addHandler(handler);
        try
        {
            SAXParser parser = new SAXParser();
            parser.setContentHandler(AuditHook.getAuditHook().createHandler(
                "test.broken", null, getClass().getClassLoader()));
            parser.parse(getClass().getResourceAsStream("/broken-hook.xml"));
            // This is called while the handler is still attached, so anything it logs is captured
            // as well.
            AuditHook.getAuditHook().getBeansById();
        }
        finally
        {
            logger.removeHandler(handler);
        }
        List<Integer> lines = new ArrayList<>();
        for (LogRecord record : records)
        {
            // The cast requires every record logged here to be an ExtensionLogRecord; a plain
            // LogRecord would throw ClassCastException.
            lines.add(((ExtensionLogRecord) record).getLineNumber());
        }
        assertTrue(lines.toString(), lines.contains(3));
        assertTrue(lines.toString(), lines.contains(4));
    }
}
