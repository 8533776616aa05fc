/*
 * Writes an audit model as an indented XML document, either to a URL or, when no destination is
 * set, to standard output. Writing takes two passes. First, collect walks the visible tree and
 * gives each model, category, rule and transform a short id in insertion-ordered maps. Then the
 * section writers emit those definitions, and the construct tree points back to them through the
 * IDREF attributes declared in an inline DTD. All output goes through the tag helpers, which share
 * one writer and one depth counter that controls indentation. Setters must be called before
 * report(AuditModel), because report opens the writer using the current file and encoding.
 */
package oracle.jdevimpl.audit.report;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.Ide;
import oracle.ide.model.Displayable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.management.Memory;
import oracle.javatools.util.FormatBundle;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.model.ContentDirectory;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.model.ProjectModelAdapter;

/**
 * Reports audit results in XML form.
 */
@SuppressWarnings("unchecked")
public class XMLAuditReporter implements AuditReporter
{
  public String getName()
  {
    return "xml";
  }
  
  public String getDescription()
  {
    return BUNDLE.get("report.xml.description");
  }

  /**
   * Null is rejected because the encoding is used both as the writer's charset and in the XML
   * declaration, and these two must agree.
   */
  public void setEncoding(String encoding)
  {
    if (encoding == null)
      throw new IllegalArgumentException("encoding == null");
    this.encoding = encoding;
  }

  public void setFile(URL destination)
  {
    LOG.trace("setting destination to {0}", destination);
    this.file = destination;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void report(Profile profile) throws InvocationTargetException
  {
  }
  
  /**
   * The model is stored in a field so that the private writers can read it. The writer is closed
   * in the finally block whether the report succeeds or fails, and every exception is rethrown
   * wrapped in InvocationTargetException.
   */
  public void report(AuditModel model) throws InvocationTargetException
  {
    this.model = model;

    try
    {
      LOG.trace("creating output stream {0}", this.file);

      OutputStream output;

      if (this.file == null)
      {
        /* If no output file was specified, dump the report to the console. */
        output = new BufferedOutputStream(new StandardOutputStream());
      }
      else
      {
        output = new BufferedOutputStream(
          URLFileSystem.openOutputStream(this.file));
      }

      // The encoding given here is the same one written into the declaration on the next line, so
      // readers decode the bytes with the charset they are told to use.
      this.writer = new PrintWriter(
        new BufferedWriter(
          new OutputStreamWriter(output, this.encoding)));

      writeLine("<?xml version=\"1.0\" encoding=\"" + this.encoding +
        "\" standalone=\"yes\"?>");
      // The DOCTYPE name matches DOCUMENT_ROOT. The internal subset declares which attributes are
      // IDs and IDREFs, so the "d", "c", "r", "t", "a" and "o" ids written later can be resolved
      // by a validating parser.
      writeLine("<!DOCTYPE audit [");
      // This raises the depth only so the ATTLIST lines are indented inside the internal subset.
      // The later decrement returns the closing bracket to column zero.
      this.depth++;
      writeLine("<!ATTLIST category id ID #REQUIRED>");
      writeLine("<!ATTLIST column id ID #REQUIRED>");
      writeLine("<!ATTLIST construct id ID #REQUIRED parent IDREF #REQUIRED root (false|true) \"false\">");
      writeLine("<!ATTLIST model id ID #REQUIRED>");
      writeLine("<!ATTLIST location model IDREF #REQUIRED>");
      writeLine("<!ATTLIST rule id ID #REQUIRED category IDREF #REQUIRED>");
      writeLine("<!ATTLIST transform id ID #REQUIRED>");
      writeLine("<!ATTLIST transform-applied transform IDREF #REQUIRED>");
      writeLine("<!ATTLIST value column IDREF #REQUIRED over-threshold (false|true) \"false\">");
      writeLine("<!ATTLIST violation rule IDREF #REQUIRED parent IDREF #REQUIRED>");
      this.depth--;
      writeLine("]>");
      newline();

      // Ids must exist before any section is written, because writeLocations, writeRules,
      // writeConstruct and the other writers look them up in the maps that this call fills.
      collect(model.getRoot());

      writeBeginTag(DOCUMENT_ROOT,
        new String[]{"xmlns", SCHEMA_URI}, false, true);

      String title = this.title;

      // With no explicit title, a default is built from one name. If there is exactly one
      // location, that name is the location's label, read under the model's read lock. Otherwise,
      // for zero or several locations, a generic multiple-selection name is used instead.
      if (title == null)
      {
        String name;
        List<Location> locations = model.getLocations();

        if (locations.size() == 1)
        {
          Location location = locations.get(0);
          ModelAdapter adapter = location.getModel();
          adapter.beginRead();
          try
          {
            name = adapter.label(location);
          }
          finally
          {
            adapter.endRead();
          }
        }
        else
        {
          name = BUNDLE.get("report.multiple.selection.name");
        }
        title = BUNDLE.get("report.audit.default-title", new Object[]{name});
      }

      writeTextElement("title", title);

      writeStatistics();
      writeLocations();
      writeProfile();
      writeColumns();
      writeModels();
      writeCategories();
      writeRules();
      writeTransforms();

      // A null parent id marks the tree root, and a null locked model tells writeConstruct that no
      // read lock is held yet.
      writeConstruct(null, this.model.getRoot(), null, false);

      writeEndTag(DOCUMENT_ROOT);
    }
    catch (InterruptedException e)
    {
    	// An interruption is wrapped without the trace logging that the general catch below
    	// performs.
    	throw new InvocationTargetException(e);
    }
    catch (Throwable e)
    {
      LOG.trace("unexpected exception creating report {0}: {1}", this.file, e);
      throw new InvocationTargetException(e);
    }
    finally
    {
      if (this.writer != null)
        this.writer.close();
    }
    
    /* Revert any node already cached for the output file so that it shows
     * the newly written content.
     */
    Node node = NodeFactory.find(this.file);

    if (node != null)
    {
      try
      {
        node.revert();
      }
      catch (IOException e)
      {
        LOG.trace("unexpected exception reverting report {0}: {1}",
          this.file, e);
        throw new InvocationTargetException(e);
      }
    }
  }

  /**
   * Assigns ids, depth-first, to the models, categories, rules and transforms
   * reachable from the object.
   */
  private void collect(Object object)
  {
    Violation violation = this.model.getViolation(object);

    if (violation == null)
    {
      ModelAdapter model = this.model.getLocation(object).getModel();

      if (!this.models.containsKey(model))
        this.models.put(model, "d" + this.models.size());

      for (Object child : this.model.getVisibleChildren(object))
        collect(child);
    }
    else
    {
      Rule rule = violation.getRule();
      Category category = rule.category();

      if (!this.categories.containsKey(category))
        this.categories.put(category, "c" + this.categories.size());

      if (!this.rules.containsKey(rule))
        this.rules.put(rule, "r" + this.rules.size());

      for (Transform transform : this.model.getTransformsApplied(violation))
      {
        if (!this.transforms.containsKey(transform))
          this.transforms.put(transform, "t" + this.transforms.size());
      }
    }
  }

  /**
   * Only visible counts are reported. The violation count is the sum of errors, warnings,
   * incompletes and advisories, and it leaves out out-of-band exceptions. For example, 2 errors, 3
   * warnings, 0 incompletes and 1 advisory give 6.
   */
  private void writeStatistics()
  {
    Object root = this.model.getRoot();
    int files =
      this.model.getCount(root, AuditModel.Count.VISIBLE_FILES);
    int exceptions =
      this.model.getCount(root, AuditModel.Count.VISIBLE_OUT_OF_BANDS);  
    int errors =
      this.model.getCount(root, AuditModel.Count.VISIBLE_ERRORS);
    int warnings =
      this.model.getCount(root, AuditModel.Count.VISIBLE_WARNINGS);
    int incompletes =
      this.model.getCount(root, AuditModel.Count.VISIBLE_INCOMPLETES);
    int advisories =
      this.model.getCount(root, AuditModel.Count.VISIBLE_ADVISORIES);

    writeTextElement("model-count", String.valueOf(files));
    writeTextElement("violation-count",
      String.valueOf(errors + warnings + incompletes + advisories));
    writeTextElement("exception-count", String.valueOf(exceptions));
    writeTextElement("error-count", String.valueOf(errors));
    writeTextElement("warning-count", String.valueOf(warnings));
    writeTextElement("incomplete-count", String.valueOf(incompletes));
    writeTextElement("advisory-count", String.valueOf(advisories));
  }

  /**
   * Each model entry nests a file, package, project and workspace element, and each of these is
   * skipped when the adapter returns null for it.
   */
  private void writeModels()
  {
    writeBeginTag("models");

    Set<Map.Entry<ModelAdapter, String>> entrySet = this.models.entrySet();

    for (Map.Entry<ModelAdapter, String> entry: entrySet)
    {
       ModelAdapter model = entry.getKey();
       String id = entry.getValue();

       writeBeginTag("model", new String[]{"id", id}, false, true);
       writeFile(model.getUrl());
       writePackage(model.getDirectory());
       writeProject(model.getProject());
       writeWorkspace(model.getWorkspace());
       writeTextElement("label", model.getShortLabel());
       writeEndTag("model");
    }

    writeEndTag("models");
  }

  private void writeFile(URL url)
  {
    if (url != null)
    {
      writeBeginTag("file");
      writeTextElement("url", url);
      writeTextElement("path", URLFileSystem.getPlatformPathName(url));
      writeEndTag("file");
    }
  }

  private void writePackage(ContentDirectory packag)
  {
    // The relative directory path becomes a dotted name, so "a/b/c" is written as "a.b.c".
    if (packag != null)
       writeTextElement("package", packag.getRelativePath().replace('/', '.'));
  }

  private void writeProject(Project project)
  {
    if (project != null)
    {
      writeBeginTag("project");
      writeTextElement("label", project.getShortLabel());
      writeFile(project.getURL());
      writeEndTag("project");
    }
  }

  private void writeWorkspace(Workspace workspace)
  {
    if (workspace != null)
    {
      writeBeginTag("workspace");
      writeTextElement("label", workspace.getShortLabel());
      writeFile(workspace.getURL());
      writeEndTag("workspace");
    }
  }

  /**
   * Each location is written under its own model's read lock, because writeLocation asks that
   * model for line and column offsets.
   */
  private void writeLocations() throws InterruptedException
  {
    writeBeginTag("locations");

    for (Location location: this.model.getLocations())
    {
      location.getModel().beginRead();
      try
      {
        writeLocation(location);
      }
      finally
      {
      	location.getModel().endRead();
      }
    }

    writeEndTag("locations");
  }

  /**
   * The model attribute refers back to the "d" id that collect assigned to this location's model.
   */
  private void writeLocation(Location location)
  {
    ModelAdapter model = location.getModel();

    String modelId = this.models.get(model);

    writeBeginTag("location", new String[]{"model", modelId}, false, true);

    int offset = location.getOffset();

    writeTextElement("offset", String.valueOf(offset));
    writeTextElement("length", String.valueOf(location.getLength()));
    // The model's line offset is converted to a one-based line number by adding one, while the
    // column offset is written unchanged. For example, a line offset of 0 is reported as
    // line-number 1.
    writeTextElement("line-number",
      String.valueOf(model.getLineOffset(offset) + 1));
    writeTextElement("column-offset",
      String.valueOf(model.getColumnOffset(offset)));

    writeEndTag("location");
  }

  private void writeProfile()
  {
    writeBeginTag("profile");
    writeTextElement("name", this.model.getProfile().getName());
    writeFile(this.model.getProfile().getURL());
    writeEndTag("profile");
  }

  /**
   * The loop starts at index 1, so column 0 is never written. With a column count of 4, the
   * columns written are a1, a2 and a3. These ids match the ones writeValues uses in each value's
   * column attribute.
   */
  private void writeColumns()
  {
    writeBeginTag("columns");

    int size = this.model.getColumnCount();

    for (int i = 1; i < size; i++)
    {
      Metric column = this.model.getColumn(i);

      String label = column.labelOrId();
      String description = column.description();

      writeBeginTag("column", new String[]{"id", "a" + i}, false, true);
      writeTextElement("name", column.id());
      writeTextElement("label", label);
      writeTextElement("description", description);
      writeTextElement("type", column.getType());
      writeTextElement("threshold", column.getThreshold());
      writeEndTag("column");
    }

    writeEndTag("columns");
  }

  private void writeCategories()
  {
    writeBeginTag("categories");

    Set<Map.Entry<Category, String>> entrySet = this.categories.entrySet();

    for (Map.Entry<Category, String> entry : entrySet)
    {
       Category category = entry.getKey();
       String id = entry.getValue();
       String name = category.id();
       String label = category.labelOrId();
       String description = category.description();

       writeBeginTag("category", new String[]{"id", id}, false, true);
       writeTextElement("name", name);
       writeTextElement("label", label);
       writeTextElement("description", description);
       writeEndTag("category");
    }

    writeEndTag("categories");
  }

  private void writeRules()
  {
    writeBeginTag("rules");

    Set<Map.Entry<Rule, String>> entrySet = this.rules.entrySet();

    for (Map.Entry<Rule, String> entry : entrySet)
    {
       Rule rule = entry.getKey();
       String id = entry.getValue();
       // This lookup finds an id because collect registers a rule's category whenever it registers
       // the rule.
       String cid = this.categories.get(rule.category());

       writeBeginTag("rule", new String[]{"id", id, "category", cid}, false, true);
       String name = rule.id();
       String label = rule.labelOrId();
       String description = rule.description();
       writeTextElement("name", name);
       writeTextElement("label", label);
       writeTextElement("description", description);
       writeTextElement("severity", rule.getSeverity());
       writeEndTag("rule");
    }

    writeEndTag("rules");
  }

  private void writeTransforms()
  {
    writeBeginTag("transforms");

    Set<Map.Entry<Transform, String>> entrySet = this.transforms.entrySet();

    for (Map.Entry<Transform, String> entry : entrySet)
    {
       Transform transform = entry.getKey();
       String id = entry.getValue();
       String name = transform.id();
       String label = transform.labelOrId();
       String description = transform.description();

       writeBeginTag("transform", new String[]{"id", id}, false, true);
       writeTextElement("name", name);
       writeTextElement("label", label);
       writeTextElement("description", description);
       writeEndTag("transform");
    }

    writeEndTag("transforms");
  }

  /**
   * Write a model construct along with all its violations and descendants.  If
   * passed a violation, the violation is written instead.
   */
  private void writeConstruct(
    String parentId, Object object, ModelAdapter lockedModel,
    boolean activeNodeUsageCycle) throws InterruptedException
  {
    LOG.trace("writing construct {0}", object);

    Location location = this.model.getLocation(object);
    ModelAdapter currentModel = location.getModel();

    boolean atRoot = (lockedModel == null); 
    // Comparing by reference means that entering a nested model takes that model's lock while the
    // parent model's lock is still held.
    boolean modelEntered = (currentModel != lockedModel); 
    boolean endNodeUsageCycle = false;
    
    if (modelEntered)
    {
      if (!activeNodeUsageCycle && (atRoot || (currentModel instanceof ProjectModelAdapter)))
      {
        /* Track the nodes used while reporting this model. */
        printRunningStatistics("begin reporting {0}", currentModel);
        Node.beginThreadNodeUsageCycle();
        activeNodeUsageCycle = true;
        endNodeUsageCycle = true;
      }
      currentModel.beginRead();
      lockedModel = currentModel;
    }

    try
    {
      Violation violation = this.model.getViolation(object);

      if (violation == null)
      {
        Displayable displayable = this.model.getDisplayable(object);
        // Construct ids come from one counter and are handed out in depth-first preorder, so the
        // root becomes "o0" and its first child "o1".
        String id = "o" + this.nextId++;
        String[] attributes;

        // The parent attribute is declared as a required IDREF, so the root construct names itself
        // as its own parent and is marked with root="true".
        if (parentId == null)
          attributes = new String[]{"id", id, "parent", id, "root", "true"};
        else
          attributes = new String[]{"id", id, "parent", parentId};

        writeBeginTag("construct", attributes, false, true);

        writeLocation(location);

        Class type = this.model.getType(object);

        writeTextElement("type", type);
        writeTextElement("kind", currentModel.getType().label(type));
        writeTextElement("name", displayable.getToolTipText());
        writeTextElement("label", displayable.getShortLabel());

        writeValues(object, this.model);
        writeBeginTag("children");

        // The activeNodeUsageCycle value passed down is this frame's updated local, so children
        // inside a cycle started here do not start another one.
        for (Object child: this.model.getVisibleChildren(object))
          writeConstruct(id, child, lockedModel, activeNodeUsageCycle);

        writeEndTag("children");

        writeEndTag("construct");
      }
      else
      {
        writeViolation(parentId, object, violation);
      }
    }
    finally
    {
      if (modelEntered)
      {
        currentModel.endRead();
        // Within a cycle owned by an ancestor, this model's node usage is ended on its own, and
        // the cycle itself stays open for that ancestor to end.
        if (endNodeUsageCycle)
        {
          printRunningStatistics("end reporting {0}", currentModel);
          Node.endThreadNodeUsageCycle();
        }
        else if(activeNodeUsageCycle)
        {
          Node.endThreadNodeUsage(currentModel.getNode());
        }
        // Close projects when running without a UI
        if (!Ide.getIdeArgs().getCreateUI() && (currentModel instanceof ProjectModelAdapter))
        {   
          try
          {
            currentModel.getProject().close();
          }
          catch (IOException e)
          {
            AuditLogger.error(e, "Unexpected exception closing {0}: {1}", currentModel, e);
          }
        }
      }
    }    
  }

  /**
   * The parent attribute carries the id of the construct that contains the violation, and the rule
   * attribute carries the "r" id that collect assigned.
   */
  private void writeViolation(String parentId, Object object,
    Violation violation)
  {
    LOG.trace("writing violation {0}", object);

    String rid = this.rules.get(violation.getRule());

    writeBeginTag("violation", new String[]{"parent", parentId, "rule", rid},
      false, true);

    writeLocation(this.model.getLocation(object));

    writeTextElement("message", this.model.getDisplayable(object).getShortLabel());

    writeValues(object, this.model);
    writeTransformsApplied(object, this.model);

    writeEndTag("violation");
  }

  /**
   * Values are written for columns 1 and up, matching writeColumns. The over-threshold attribute
   * appears only when the column judges the value out of band. Otherwise the DTD default of
   * "false" applies.
   */
  protected void writeValues(Object object, AuditModel model)
  {
    writeBeginTag("values");
    int size = model.getColumnCount();
    for (int i = 1; i < size; i++)
    {
      Metric column = model.getColumn(i);
      Object value = model.getValue(object, i);

      String[] attributes;

      if (column.isOutOfBand(value))
        attributes = new String[]{"column", "a" + i, "over-threshold", "true"};
      else
        attributes = new String[]{"column", "a" + i};
      writeTextElement("value", attributes, column.representation(value));
    }
    writeEndTag("values");
  }

  /**
   * Each applied transform is written as an empty element whose attribute points to the "t" id
   * registered by collect.
   */
  protected void writeTransformsApplied(Object object, AuditModel model)
  {
    writeBeginTag("transforms-applied");
    for (Transform transform : model.getTransformsApplied(
      model.getViolation(object)))
    {
      String tid = this.transforms.get(transform);
      writeBeginTag("transform-applied", new String[]{"transform", tid},
        true, true);
    }
    writeEndTag("transforms-applied");
  }

  protected void writeTextElement(String name, Object object)
  {
    writeTextElement(name, null, object);
  }

  /**
   * Null and empty text both produce a self-closing tag on its own line. Otherwise the begin tag,
   * the escaped text and the end tag are written on one line, giving output such as
   * <name>x</name>. The depth change from the begin tag is undone by the end tag.
   */
  protected void writeTextElement(String name, String[] attributes, Object object)
  {
    String text = (object != null) ? String.valueOf(object) : "";

    if ("".equals(text))
    {
      writeBeginTag(name, attributes, true, true);
    }
    else
    {
      writeBeginTag(name, attributes, false, false);
      writeText(text);
      writeEndTag(name, false);
    }
  }

  /**
   * Only '<' and '&' are escaped. This is enough for text inside an element, where '>' and quotes
   * may appear as they are.
   */
  protected void writeText(String text)
  {
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);

      switch (c)
      {
        case '<':
          this.writer.write("&lt;");
          break;
        case '&':
          this.writer.write("&amp;");
          break;
        default:
          this.writer.write(c);
          break;
      }
    }
  }

  protected void writeBeginTag(String name)
  {
    writeBeginTag(name, null, false, true);
  }

  /**
   * The attributes array holds name and value pairs at even and odd indices, so its length must be
   * even. An empty tag gets "/>" and leaves the depth unchanged, while any other tag raises the
   * depth for the matching writeEndTag to lower again. Passing wrap as false leaves the cursor on
   * the same line so inline text can follow.
   */
  protected void writeBeginTag(String name, String[] attributes,
    boolean empty, boolean wrap)
  {
    writeIndent();

    this.writer.print('<');
    writeName(name);

    if (attributes != null)
    {
      for (int i = 0; i < attributes.length; i += 2)
      {
        this.writer.print(' ');
        this.writer.print(attributes[i]);
        this.writer.print("=\"");
        this.writer.print(attributes[i + 1]);
        this.writer.print('"');
      }
    }

    if (empty)
      this.writer.print('/');

    this.writer.print('>');

    if (wrap)
      newline();

    if (!empty)
      this.depth++;
  }

  protected void writeEndTag(String name)
  {
    writeEndTag(name, true);
  }

  /**
   * The depth is lowered before indenting so that a closing tag lines up with its opening tag.
   * Inline elements pass false to skip the indent, because their begin tag did not wrap.
   */
  protected void writeEndTag(String name, boolean indent)
  {
    this.depth--;
    if (indent)
      writeIndent();
    this.writer.print("</");
    writeName(name);
    this.writer.print('>');
    newline();
  }

  protected void writeName(String name)
  {
    this.writer.print(name);
  }

  protected void writeIndent()
  {
    // The indent is depth times the indent width. For example, depth 3 with the default width of 2
    // gives 6 spaces.
    int count = this.depth*this.indent;
    while (count-- > 0)
      this.writer.write(' ');
  }

  protected void writeLine(String text)
  {
    writeIndent();
    this.writer.print(text);
    newline();
  }

  /**
   * The line break sequence is taken from the IDE environment options on first use and cached, so
   * the report follows the IDE setting rather than the system line separator.
   */
  protected void newline()
  {
    if (this.lineBreakSequence == null)
      this.lineBreakSequence = Ide.getEnvironOptions().getLineBreakSequence();

    this.writer.write(this.lineBreakSequence);
  }

  /**
   * PrintStream that wraps System.out and only flushes, rather than closes,
   * when closed.
   */
  static class StandardOutputStream extends PrintStream
  {
    /**
     * Autoflush is off here because report wraps this stream in its own buffered writer.
     */
    public StandardOutputStream()
    {
      super(System.out, false);
    }

    /**
     * Flushing instead of closing lets report's finally block close the whole writer chain while
     * standard output stays usable.
     */
    public void close()
    {
      flush();
    }
  }

  /**
   * Outputs the node counts, the list of open nodes and a memory summary
   * together with a prologue message.
   * 
   * @param message Prologue message.
   */
  private void printRunningStatistics(String message, Object... arguments)
  {
    if (MEMORY_LOG.isEnabled())
    {
      final String EOL = System.getProperty("line.separator");
      StringBuilder openNodes = new StringBuilder(EOL);
      Iterator<Node> i = NodeFactory.getOpenNodes();
      while (i.hasNext())
      {
        openNodes.append("  ");
        openNodes.append(i.next().getLongLabel());
        openNodes.append(EOL);
      }
      MEMORY_LOG.trace("{0}: {1} nodes, {2} open nodes:{3}{4}{5}",
          new Object[]{Log.format(message, arguments),
          NodeFactory.getCachedNodeCount(), NodeFactory.getOpenNodeCount(),
          openNodes, Memory.summary(), EOL});
    }
  }

  /**
   * This field stays null until the first newline call fills it.
   */
  protected String lineBreakSequence;
  protected PrintWriter writer;
  protected URL file;
  /**
   * This is the number of spaces written for each nesting level.
   */
  protected int indent = 2;
  protected String title;
  protected String encoding = IdeUtil.getIdeIanaEncoding();
  private AuditModel model;
  private Map<ModelAdapter, String> models =
    new LinkedHashMap<ModelAdapter, String>();
  private Map<Category, String> categories =
    new LinkedHashMap<Category, String>();
  private Map<Rule, String> rules =
    new LinkedHashMap<Rule, String>();
  private Map<Transform, String> transforms =
    new LinkedHashMap<Transform, String>();
  /**
   * Tracks how deeply the current tag is nested, and is raised by non-empty begin tags and lowered
   * by end tags.
   */
  private int depth = 0;
  /**
   * Supplies the numeric part of construct ids.
   */
  private int nextId = 0;
  private final static Log LOG = new Log("report");
  private final static Log MEMORY_LOG = 
    new Log("memory-statistics", "report");

  private final static FormatBundle 
    BUNDLE = new FormatBundle(AuditBundle.class);

  protected final static String SCHEMA_URI =
    "http://xmlns.oracle.com/jdeveloper/1013/audit";
  /**
   * This value must match the name in the DOCTYPE written by report.
   */
  public final static String DOCUMENT_ROOT = "audit";
}
