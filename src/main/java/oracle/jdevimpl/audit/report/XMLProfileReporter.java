/*
 * Writes an audit profile as an XML document: the profile's name, key and URL, then its enabled
 * rules, its enabled assists and its enabled metrics. Rules carry name, description, severity,
 * style, parameters, category and transforms; metrics carry name, description, threshold, type and
 * category. report snapshots the profile's bean definitions into _beans, sorted by id, opens the
 * output and calls the section writers in a fixed order. writeRules and writeMetrics both walk
 * that same sorted list, so each section lists its elements in id order. The stream, encoding,
 * title and tag helpers are inherited from XMLAuditReporter.
 */
package oracle.jdevimpl.audit.report;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.CategoryDefinition;
import oracle.jdeveloper.audit.extension.MetricDefinition;
import oracle.jdeveloper.audit.extension.ParameterDefinition;
import oracle.jdeveloper.audit.extension.RuleDefinition;
import oracle.jdeveloper.audit.extension.TransformBinding;
import oracle.jdeveloper.audit.extension.TransformDefinition;
import oracle.jdeveloper.audit.extension.Value;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.Profile;

public class XMLProfileReporter extends XMLAuditReporter {
    public XMLProfileReporter() {
        super();
    }

    /**
     * Sets _profile and _beans before any writing, because every section writer reads them; a
     * second call replaces both.
     */
    public void report(Profile profile) throws InvocationTargetException {
        _profile = profile;
        _beans = new ArrayList<BeanDefinition>(profile.getDefinitions());
        // Sorting here gives the output a stable order whatever order getDefinitions returns.
        Collections.sort(_beans, ID_COMPARATOR);

        try {
            OutputStream out = null;
            // With no file set, the report goes to standard output.
            if (file == null) {
                out = new BufferedOutputStream(new StandardOutputStream());
            } else {
                out = new BufferedOutputStream(URLFileSystem.openOutputStream(file));
            }
            writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(out, encoding)));
            writeLine("<?xml version=\"1.0\" encoding=\"" + encoding + "\" ?>");
            newline();
            writeBeginTag(DOCUMENT_ROOT, new String[] { "xmlns", "http://xmlns.oracle.com/jdeveloper/1013/audit" },
                          false, true);
            writeTextElement("title", title);
            writeProfile();
            // Called twice over the same list. With false it keeps only non-assist rules, and with
            // true only assists, so each enabled rule lands in exactly one of the two sections.
            writeRules(false, "rules", "rule");
            writeRules(true, "assists", "assist");
            writeMetrics();
            writeEndTag(DOCUMENT_ROOT);
        } catch (Throwable e) {
            throw new InvocationTargetException(e);
        } finally {
            // Closing in finally flushes the buffered writer chain and releases the output even
            // when writing failed.
            if (writer != null) {
                writer.close();
            }
        }
        //
        // If the output file was loaded into the IDE, then reload it.
        //
        Node n = NodeFactory.find(file);
        if (n != null) {
            try {
                n.revert();
            } catch (IOException e) {
                AuditLogger.error(e, "unexpected exception reloading {0}: {1}", file, e);
            }
        }
    }

    private void writeProfile() {
        writeBeginTag("profile");
        writeTextElement("name", _profile.getName());
        writeTextElement("key", _profile.getId());
        writeTextElement("url", _profile.getURL());
        writeEndTag("profile");
    }

    public void writeRules(boolean assists, String tags, String tag) {
        writeBeginTag(tags);
        for (BeanDefinition bean : _beans) {
            if (bean instanceof RuleDefinition) {
                RuleDefinition r = (RuleDefinition)bean;
                // Rules the profile does not enable are skipped.
                if (r.isAssist() == assists && _profile.isEnabled(r.getId())) {
                    writeBeginTag(tag, new String[] { "id", r.getId(), "enabled", "true" }, false, true);
                    writeBaseExtensionBean(r);
                    writeEndTag(tag);
                }
            }
        }
        writeEndTag(tags);
    }

    /**
     * Each rule's elements come in this order: name, description, severity, style, default
     * transforms, parameters, category, then every transform. A binding marked default therefore
     * appears both inside a defaultTransform element and again under transforms.
     */
    public void writeBaseExtensionBean(RuleDefinition r) {
        writeExtensionBean(r);
        writeTextElement("severity", r.getSeverity());
        // The style falls back to the severity's text when the rule has no value named style. The
        // fallback string is built before the lookup, so the severity must be non-null either way.
        writeTextElement("style", value(r.getValues(), "style", r.getSeverity().toString()));
        Collection<TransformBinding> bindings = r.getTransformBindings();
        if (bindings != null) {
            for (TransformBinding b : bindings) {
                if (b.isDefault()) {
                    writeBeginTag("defaultTransform");
                    writeTransform(b);
                    writeEndTag("defaultTransform");
                }
            }
        }
        writeParameters(r.getParameters());
        writeCategory(r.getCategory());
        writeTransforms(r.getTransformBindings());
    }

    public void writeParameters(Collection<ParameterDefinition> params) {
        // A null or empty collection writes nothing at all, not even an empty rule-params element.
        if (params != null && !params.isEmpty()) {
            writeBeginTag("rule-params");
            for (ParameterDefinition p : params) {
                writeBeginTag("rule-param");
                writeTextElement("param-name", p.getName());
                writeTextElement("param-type", p.getParameterType().getTypeName());
                writeTextElement("param-required", p.isRequired());
                writeEndTag("rule-param");
            }
            writeEndTag("rule-params");
        }
    }

    public void writeCategory(CategoryDefinition c) {
        // The category must be non-null, since labelOrId is called on it.
        writeTextElement("category", c.labelOrId());
    }

    public void writeTransforms(Collection<TransformBinding> transforms) {
        if (transforms != null && !transforms.isEmpty()) {
            writeBeginTag("transforms");
            for (TransformBinding transform : transforms) {
                writeTransform(transform);
            }
            writeEndTag("transforms");
        }
    }

    public void writeExtensionBean(BeanDefinition bean) {
        writeTextElement("name", bean.labelOrId());
        writeTextElement("description", bean.description());
    }

    public void writeMetric(MetricDefinition metric) {
        writeBeginTag("metric");
        writeExtensionBean(metric);
        // Looks up the value named threshold; a metric with no such value passes null as the
        // element's text.
        writeTextElement("threshhold", value(metric.getValues(), "threshold", null));
        writeTextElement("type", metric.getValueType());
        writeCategory(metric.getCategory());
        writeEndTag("metric");
    }

    /**
     * Returns the text of the first value whose name matches, or defaultValue when values is null
     * or holds no match. For example, values holding style=warning with name style yield warning,
     * while an empty list yields the default.
     */
    private String value(Collection<Value> values, String name, String defaultValue) {
        if (values != null) {
            for (Value value : values) {
                if (name.equals(value.getName())) {
                    return value.getText();
                }
            }
        }
        return defaultValue;
    }

    private void writeMetrics() {
        writeBeginTag("metrics");
        for (BeanDefinition bean : _beans) {
            if (bean instanceof MetricDefinition) {
                MetricDefinition m = (MetricDefinition)bean;
                // Metrics are filtered by the profile's enabled set in the same way as rules.
                if (_profile.isEnabled(m.getId())) {
                    writeMetric(m);
                }
            }
        }
        writeEndTag("metrics");
    }

    private void writeTransform(TransformBinding b) {
        TransformDefinition t = b.getTransform();
        // The enabled attribute is always the string true.
        writeBeginTag("transform", new String[] { "id", t.getId(), "enabled", String.valueOf(true) }, false, true);
        writeTextElement("name", t.labelOrId());
        writeTextElement("description", t.description());
        // The condition element is written only when the binding has a condition.
        if (b.getCondition() != null) {
            writeTextElement("condition", b.getCondition().getText());
        }
        writeEndTag("transform");
    }

    private static final String DOCUMENT_ROOT = "profile-report";

    private Profile _profile;
    private List<BeanDefinition> _beans;

    /**
     * Orders definitions by calling compareTo on their ids, so a definition with a null id throws
     * NullPointerException during the sort in report.
     */
    private static Comparator<BeanDefinition> ID_COMPARATOR = new Comparator<BeanDefinition>() {
        @Override public int compare(BeanDefinition o1, BeanDefinition o2) {
            BeanDefinition b1 = (BeanDefinition)o1;
            BeanDefinition b2 = (BeanDefinition)o2;
            return b1.getId().compareTo(b2.getId());
        }
    };
}
