package oracle.jdevimpl.audit.report;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.management.Memory;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.model.ContentDirectory;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAccessError;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdevimpl.audit.model.ProjectModelAdapter;

/**
 * Writes an audit result as XML. The DTD declares id, IDREF and parent attributes, so every
 * referenced model, category, rule and transform must be collected and given an id before the
 * construct tree refers to it. Instances keep per-report state and are not reentrant.
 */
public class AuditXmlReporter extends XmlReporter<AuditModel> {
  private Map<ModelAdapter,String> models = new LinkedHashMap<ModelAdapter,String>();
  private Map<Category,String> categories = new LinkedHashMap<Category,String>();
  private Map<Rule,String> rules = new LinkedHashMap<Rule,String>();
  private Map<Transform,String> transforms = new LinkedHashMap<Transform,String>();
  private int modelErrorCount = 0;
  /**
   * Construct ids are never reset between reports, so a reused reporter keeps counting up. Ids
   * stay unique within a document but do not restart at "o0".
   */
  private int nextId = 0;

  private static final int MODEL_ERROR_LIMIT = 5;
  private static final String SCHEMA_URI =
    "http://xmlns.oracle.com/jdeveloper/1013/audit";
  private static final String DOCUMENT_ROOT = "audit";
  private static final Log LOG = 
    new Log("report");
  private static final Log MEMORY_LOG = 
    new Log(new String[] {"memory-statistics", "report"});

  public AuditXmlReporter() {
    super();
  }

  public XmlReportType getType() {
    return XmlReportType.AUDIT;
  }

  /**
   * The order of steps matters. collect() must run before anything uses the models, categories,
   * rules or transforms maps, or a lookup returns null and the IDREF attribute is missing.
   */
  protected void writeModel(final AuditModel model)
    throws InterruptedException {
    // Reset the state collected for any previous report
    models.clear();
    categories.clear();
    rules.clear();
    transforms.clear();
    modelErrorCount = 0;
    
    // Write the DTD
    writeLine("<!DOCTYPE audit [");
    indent();
    writeLine("<!ATTLIST category id ID #REQUIRED>");
    writeLine("<!ATTLIST column id ID #REQUIRED>");
    writeLine("<!ATTLIST construct id ID #REQUIRED parent IDREF #REQUIRED root (false|true) \"false\">");
    writeLine("<!ATTLIST model id ID #REQUIRED>");
    writeLine("<!ATTLIST location model IDREF #REQUIRED>");
    writeLine("<!ATTLIST rule id ID #REQUIRED category IDREF #REQUIRED>");
    writeLine("<!ATTLIST transform id ID #REQUIRED>");
    writeLine("<!ATTLIST transform-applied transform IDREF #REQUIRED>");
    writeLine("<!ATTLIST value column IDREF #REQUIRED over-threshold (false|true) \"false\">");
    writeLine("<!ATTLIST violation rule IDREF #REQUIRED parent IDREF #REQUIRED suppressed (false|true) \"false\">");
    undent();
    writeLine("]>");
    newline();

    // Collect the models, categories, rules and transforms
    collect(model, model.getRoot());

    // Write the document element
    writeBeginTag(DOCUMENT_ROOT, new String[] {"xmlns", SCHEMA_URI}, false, true);

    // Write the title
    String title = getTitle();
    if (title == null) {
      // Get a label for the audited file (model)
      Object name;
      List<Location> locations = model.getLocations();
      // The file's own label is used only when exactly one location was audited. Zero or several
      // locations fall back to the multiple-selection name.
      if (locations.size() == 1) {
        Location location = locations.get(0);
        ModelAdapter modelAdapter = location.getModel();
        // The label is read under the model's read lock, released in finally even if getLabel
        // throws.
        modelAdapter.beginRead();
        try {
          name = modelAdapter.getLabel(location);
        } finally {
          modelAdapter.endRead();
        }
      } else
        name = ReportBundle.get("multiple.selection.name");
      title = ReportBundle.format("audit.default-title", name);
    }
    writeTextElement("title", title);

    // Write the statistics
    writeStatistics(model);

    // Write the locations of the root elements
    writeLocations(model);

    // Write the profile name and URL
    writeProfile(model);

    // Write the pieces parts
    writeColumns(model);
    writeModels();
    writeCategories();
    writeRules();
    writeTransforms();
    
    // Write the construct tree. This is the meat of the report - it includes the transforms
    // applied.
    writeConstruct(model, null, model.getRoot(), null, false);

    writeEndTag(DOCUMENT_ROOT);
  }

  /**
   * Collect the models, categories, rules and transforms for the model and
   * assign an ID to each.
   * <p>
   * This also defines the order in which they are written.
   * 
   * @param model
   * @param object
   */
  private void collect(AuditModel model, Object object) {
    // Assign an ID for the model of this object's location
    ModelAdapter rowModel = model.getLocation(object).getModel();
    if (!models.containsKey(rowModel))
      models.put(rowModel, "d" + models.size());
    Violation violation = model.getViolation(object);
    // A violation is a leaf. Its children are never visited here or in writeConstruct.
    if (violation==null) {
      // Expand all of this object's parts instead
      for (Object child : model.getVisibleChildren(object)) {
        collect(model, child);
      }
    } else {
      // Get the rule for this violation
      Rule rule = violation.getRule();
    
      // Get the category for this rule
      Category category = rule.category();
    
      // Assign an ID for this category
      if (!categories.containsKey(category))
        categories.put(category, "c" + categories.size());

      // Assign an ID for this rule
      if (!rules.containsKey(rule))
        rules.put(rule, "r" + rules.size());

      // Get the transforms applied for this violation
      for (Transform transform : model.getTransformsApplied(violation)) {
        if (!transforms.containsKey(transform))
          transforms.put(transform, "t" + transforms.size());
      }
    }
  }

  /**
   * Write a summary of the audited data.
   * 
   * @param model
   */
  private void writeStatistics(AuditModel model) {
    Object root = model.getRoot();
    int files = model.getCount(root, AuditModel.Count.VISIBLE_FILES);
    int outOfBands = model.getCount(root, AuditModel.Count.VISIBLE_OUT_OF_BANDS);
    int errors = model.getCount(root, AuditModel.Count.VISIBLE_ERRORS);
    int warnings = model.getCount(root, AuditModel.Count.VISIBLE_WARNINGS);
    int incompletes = model.getCount(root, AuditModel.Count.VISIBLE_INCOMPLETES);
    int advisories = model.getCount(root, AuditModel.Count.VISIBLE_ADVISORIES);
    writeTextElement("model-count", String.valueOf(files));
    // The violation count excludes out-of-band values, which are reported separately as
    // exception-count. For example, 2 errors, 3 warnings, 0 incompletes and 1 advisory give a
    // violation count of 6.
    writeTextElement("violation-count", String.valueOf(errors + warnings + incompletes + advisories));
    writeTextElement("exception-count", String.valueOf(outOfBands));
    writeTextElement("error-count", String.valueOf(errors));
    writeTextElement("warning-count", String.valueOf(warnings));
    writeTextElement("incomplete-count", String.valueOf(incompletes));
    writeTextElement("advisory-count", String.valueOf(advisories));
  }
  
  /**
   * Write all the models that were collected.
   */
  private void writeModels() {
    writeBeginTag("models");
    for (Map.Entry<ModelAdapter,String> entry : models.entrySet()) {
      ModelAdapter model = entry.getKey();
      String id = entry.getValue();
      writeBeginTag("model", new String[] {"id", id}, false, true);
      writeFile(model.getUrl());
      writePackage(model.getDirectory());
      writeProject(model.getProject());
      writeWorkspace(model.getWorkspace());
      writeTextElement("label", model.getShortLabel());
      writeEndTag("model");
    }
    writeEndTag("models");
  }

  private void writeFile(URL url) {
    if (url!=null) {
      writeBeginTag("file");
      writeTextElement("url", url);
      writeTextElement("path", URLFileSystem.getPlatformPathName(url));
      writeEndTag("file");
    }
  }
  
  private void writePackage(ContentDirectory directory) {
    if (directory!=null) {
      String relativePath = directory.getRelativePath();
      // A content-relative path is turned into a dotted package name. For example, "a/b/c" becomes
      // "a.b.c".
      String package_ = relativePath.replace('/', '.');
      writeTextElement("package", package_);
    }
  }
  
  private void writeProject(Project project) {
    if (project!=null) {
      writeBeginTag("project");
      writeTextElement("label", project.getShortLabel());
      writeFile(project.getURL());
      writeEndTag("project");
    }
  }
  
  private void writeWorkspace(Workspace workspace) {
    if (workspace!=null) {
      writeBeginTag("workspace");
      writeTextElement("label", workspace.getShortLabel());
      writeFile(workspace.getURL());
      writeEndTag("workspace");
    }
  }
  
  /**
   * Write all the audited locations.
   *
   * @param model
   * @throws InterruptedException
   */
  private void writeLocations(AuditModel model)
    throws InterruptedException {
    // Write the locations of all the root elements
    writeBeginTag("locations");
    for (Location location : model.getLocations()) {
      // An audited location without visible rows was not collected: it gets its model id here,
      // before the models are written.
      if (!models.containsKey(location.getModel()))
        models.put(location.getModel(), "d" + models.size());
      location.getModel().beginRead();
      try {
        writeLocation(location);
      } finally {
        location.getModel().endRead();
      }     
    }
    writeEndTag("locations");
  }
  
  private void writeLocation(Location location) {
    ModelAdapter model = location.getModel();
    // The model has been collected first, so the required model IDREF is present.
    String modelId = models.get(model);
    writeBeginTag("location", new String[] {"model", modelId}, false, true);
    int offset = location.getOffset();
    writeTextElement("offset", String.valueOf(offset));
    writeTextElement("length", String.valueOf(location.getLength()));
    // The line offset is zero-based, so 1 is added to give a one-based line number. The column
    // offset is written as returned.
    writeTextElement("line-number", String.valueOf(model.getLineOffset(offset) + 1));
    writeTextElement("column-offset", String.valueOf(model.getColumnOffset(offset)));
    writeEndTag("location");    
  }
  
  /**
   * Write a reference to the audit profile.
   * 
   * @param model
   */
  private void writeProfile(AuditModel model) {
    writeBeginTag("profile");
    writeTextElement("name", model.getProfile().getName());
    writeFile(model.getProfile().getURL());
    writeEndTag("profile");
  }

  /**
   * Write the columns of the metric data.
   * 
   * @param model
   */
  private void writeColumns(AuditModel model) {
    writeBeginTag("columns");
    int size = model.getColumnCount();
    // Start at 1 to skip the name column
    for (int i = 1; i < size; i++) {
      Metric column = model.getColumn(i);
      String label = column.label();
      String description = column.description();
      writeBeginTag("column", new String[] {"id", "a" + i}, false, true);
      writeTextElement("name", column.id());
      writeTextElement("label", label);
      writeTextElement("description", description);
      writeTextElement("type", column.getType());
      writeTextElement("threshold", column.getThreshold());        
      writeEndTag("column");
    }
    writeEndTag("columns");
  }

  /**
   * Write all the categories that were collected.
   */
  private void writeCategories() {
    writeBeginTag("categories");
    for (Map.Entry<Category,String> entry : categories.entrySet()) {
      Category category = entry.getKey();
      String id = entry.getValue();
      String name = category.id();
      String label = category.label(); 
      String description = category.description();
      writeBeginTag("category", new String[] {"id", id}, false, true);
      writeTextElement("name", name);
      writeTextElement("label", label);
      writeTextElement("description", description);
      writeEndTag("category");
    }
    writeEndTag("categories");
  }

  /**
   * Write all the rules that were collected.
   */
  private void writeRules() {
    writeBeginTag("rules");
    for (Map.Entry<Rule,String> entry : rules.entrySet()) {
      Rule rule = entry.getKey();
      String id = entry.getValue();
      String cid = categories.get(rule.category());
      writeBeginTag("rule", new String[] {"id", id, "category", cid}, false, true);
      String name = rule.id();
      String label = rule.label(); 
      String description = rule.description();
      writeTextElement("name", name);
      writeTextElement("label", label);
      writeTextElement("description", description);
      writeTextElement("severity", rule.getSeverity());
      writeEndTag("rule");
    }
    writeEndTag("rules");
  }

  /**
   * Write all the transforms that were collected.
   */
  private void writeTransforms() {
    writeBeginTag("transforms");
    for (Map.Entry<Transform,String> entry : transforms.entrySet()) {
      Transform transform = entry.getKey();
      String id = entry.getValue();
      String name = transform.id();
      String label = transform.label(); 
      String description = transform.description();
      writeBeginTag("transform", new String[] {"id", id}, false, true);
      writeTextElement("name", name);
      writeTextElement("label", label);
      writeTextElement("description", description);
      writeEndTag("transform");
    }
    writeEndTag("transforms");
  }

  /**
   * Write the tree of contructs.
   * <p>
   * As each construct is located, the model that is associated with its
   * location is locked (a read lock) if it differs from the currently locked
   * model, and unlocked once the construct and its children are written.
   * 
   * @param model
   * @param parentId
   * @param object
   * @param lockedModel is null if no model has been locked
   * @param activeNodeUsageCycle is true if node caching is active
   * @throws InterruptedException
   */
  private void writeConstruct(AuditModel model, String parentId,
                              Object object, ModelAdapter lockedModel, boolean activeNodeUsageCycle)
    throws InterruptedException {
    Location location = model.getLocation(object);
    ModelAdapter currentModel = location.getModel();
    // Only the top-level call passes a null lockedModel.
    boolean atRoot = lockedModel==null;
    boolean modelEntered = currentModel != lockedModel;
    boolean endNodeUsageCycle = false;
    // If this locations model does not match the locked model...
    if (modelEntered) {
        // Begin a new node usage cycles during the reporting
        if (!activeNodeUsageCycle && (atRoot || currentModel instanceof ProjectModelAdapter)) {
          printRunningStatistics("begin reporting {0}", currentModel);
          Node.beginThreadNodeUsageCycle();
          activeNodeUsageCycle = true;
          endNodeUsageCycle = true;
        }  
      // Enter a read-lock on the new model
      LOG.trace("beginning read of {0}", currentModel);
      currentModel.beginRead();
      lockedModel = currentModel;
    }
    LOG.trace("writing construct {0}", object);
    try {
      // Check if we have a violation
      Violation violation = model.getViolation(object);
      if (violation==null) {
        // No violation - write a construct element
        String id = "o" + (nextId++);
        String[] attributes;
        if (parentId==null)
          attributes = new String[] {"id", id, "parent", id, "root", "true"};
        else
          attributes = new String[] {"id", id, "parent", parentId};
        writeBeginTag("construct", attributes, false, true);
        writeLocation(location);
        Class<?> type = model.getType(object);
        writeTextElement("type", type);
        writeTextElement("kind", trim(currentModel.getType().label(type)));
        writeTextElement("name", trim(model.getSummary(object)));
        writeTextElement("label", trim(model.getLabel(object)));
        writeValues(model, object);
        writeBeginTag("children");
          // Each child is guarded separately, so a failure in one child is logged and the
          // remaining siblings are still written.
          for (Object child : model.getVisibleChildren(object)) {
            try {
              writeConstruct(model, id, child, lockedModel, activeNodeUsageCycle);
            } catch (UnwindException e) {
              // If we didn't enter the new model, unwind further
              if (!modelEntered)
                throw e;
            } catch (OutOfMemoryError e) {
              throw e;
            } catch (CancellationException e) {
              throw e;
            } catch (InterruptedException e) {
              throw e;
            } catch (ModelAccessError e) {
              AuditLogger.log(e, "reporter", null, "model", null, location, e.getDetail());
              writeCommentLine(e.toString());
              // The counter covers the whole report. The sixth logged failure (a count above 5)
              // cancels the audit, with the last failure attached as the cause.
              if (++modelErrorCount > MODEL_ERROR_LIMIT) {
                CancellationException cancellationException = 
                  new CancellationException("Audit cancelled after " + MODEL_ERROR_LIMIT + " exceptions during report phase");
                writeCommentLine(cancellationException.toString());
                cancellationException.initCause(e);
                throw cancellationException;
              }
              // If we didn't enter the new model, unwind further
              if (!modelEntered)
                throw new UnwindException(e);
            } catch (Throwable e) {
              AuditLogger.log(e, "reporter", null, "construct", null, location);
              writeCommentLine(e.toString());
              if (++modelErrorCount > MODEL_ERROR_LIMIT) {
                CancellationException cancellationException = 
                  new CancellationException("Audit cancelled after " + MODEL_ERROR_LIMIT + " exceptions during report phase");
                writeCommentLine(cancellationException.toString());
                cancellationException.initCause(e);
                throw cancellationException;
              }
              // If we didn't enter the new model, unwind further
              if (!modelEntered)
                throw new UnwindException(e);
            }
          }
        writeEndTag("children");
        writeEndTag("construct");
      } else {
        // Violation - write a violation element
        writeViolation(model, parentId, object, violation);
      }
    } finally {
      // If we have entered a new model...
      if (modelEntered) {
        LOG.trace("ending read of {0}", currentModel);
        // Unlock the old model
        currentModel.endRead();
        // Are we closing a node usage cycle?
        if (endNodeUsageCycle) {
          printRunningStatistics("end reporting {0}", currentModel);
          Node.endThreadNodeUsageCycle();
        } else if (activeNodeUsageCycle)
          Node.endThreadNodeUsage(currentModel.getNode());

        // If we are running in batch mode, close projects accessed by project model adapters.
        if (!Ide.getIdeArgs().getCreateUI() && currentModel instanceof ProjectModelAdapter) {
          try {
            currentModel.getProject().close();
          } catch (IOException e) {
            AuditLogger.error(e, "Unexpected exception closing {0}: {1}", currentModel, e);
          }
        }
      }
    }
  }

  private String trim(String string) {
    if (string==null)
      return null;
    return string.trim();
  }
  
  /**
   * Write the specified violation.
   * 
   * @param model
   * @param parentId
   * @param object
   * @param violation
   */
  private void writeViolation(AuditModel model,
                              String parentId, Object object, Violation violation) {
    // Construct an array for the violation attributes
    LOG.trace("writing violation {0}", object);
    // The rule is always present, because collect registers the rule of every violation reached in
    // the walk.
    String rid = rules.get(violation.getRule());
    // Each attribute takes two slots (name and value). Four slots cover parent and rule, and two
    // more are added for each optional attribute. For example, a violation with a variation that
    // is suppressed needs 8 slots.
    int attributesLength = 4;
    if (violation.getVariation()!=null)
      attributesLength += 2;
    if (violation.getSuppressionCount()>0)
      attributesLength += 2;
    String[] attributes = new String[attributesLength];
    int i = 0;
    attributes[i++] = "parent";
    attributes[i++] = parentId;
    attributes[i++] = "rule";
    attributes[i++] = rid;
    if (violation.getVariation()!=null) {
      attributes[i++] = "variation";
      attributes[i++] = violation.getVariation();
    }
    if (violation.getSuppressionCount()>0) {
      attributes[i++] = "suppressed";
      attributes[i++] = "true";
    }

    // Open the violation tag
    writeBeginTag("violation", attributes, false, true);
      // Write the violation message and values
      writeLocation(model.getLocation(object));
      writeTextElement("message", model.getLabel(object));
      writeValues(model, object);
      writeTransformsApplied(model, object);

      // Do not write the violation's children
    writeEndTag("violation");
  }
    
  /**
   * Write the data attached to construct or a violation.
   * 
   * @param model
   * @param object
   */
  protected void writeValues(AuditModel model, Object object) {
    writeBeginTag("values");
    int size = model.getColumnCount();
    // Start at 1 to skip the name column
    for (int i = 1; i < size; i++) {
      Metric column = model.getColumn(i);
      Object value = model.getValue(object, i);
      String[] attributes;
      // Values past the column threshold are flagged with over-threshold="true". Otherwise the DTD
      // default of "false" applies.
      if (column.isOutOfBand(value))
        attributes = new String[] {"column", "a" + i, "over-threshold", "true"};
      else
        attributes = new String[] {"column", "a" + i};
      writeTextElement("value", attributes, column.representation(value));
    }
    writeEndTag("values");
  }
  
  /**
   * Write the transforms applied for a transformed violation.
   * 
   * @param model
   * @param object
   */
  protected void writeTransformsApplied(AuditModel model, Object object) {
    writeBeginTag("transforms-applied");
      for (Transform transform : model.getTransformsApplied(model.getViolation(object))) {
        String tid = transforms.get(transform);
        // The transform id comes from the map filled by collect for this same violation.
        writeBeginTag("transform-applied", new String[] {"transform", tid}, true, true);
      }
    writeEndTag("transforms-applied");
  }

  /**
   * This exception is used to unwind the construct tree expansion after an
   * error up to the level at which the current model was entered.
   */
  private static final class UnwindException extends RuntimeException {
    public UnwindException(Throwable cause) {
      super(cause);
    }
  }

  /**
   * Debugging method that logs node counts, the long labels of all open nodes
   * and a memory summary.
   * <p>
   * This method does nothing if the memory statistics log is disabled.
   * </p>
   */
  private void printRunningStatistics(String message, Object... arguments) {
    if (MEMORY_LOG.isEnabled()) {
      String EOL = System.getProperty("line.separator");
      StringBuilder openNodes = new StringBuilder(EOL);
      // The text is built only when the memory log is enabled, because walking all open nodes is
      // costly.
      Iterator<Node> i = NodeFactory.getOpenNodes();
      while (i.hasNext()) {
        openNodes.append("  ");
        openNodes.append(i.next().getLongLabel());
        openNodes.append(EOL);
      }
      MEMORY_LOG.trace("{0}: {1} nodes, {2} open nodes:{3}{4}{5}",
                   Log.format(message, arguments),
                   NodeFactory.getCachedNodeCount(),
                   NodeFactory.getOpenNodeCount(),
                   openNodes, Memory.summary(), EOL);
    }
  }
}
