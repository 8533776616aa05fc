/*
 * Saves an audit profile's settings (a delta that maps bean ids to value handles) as XML, and
 * parses such files back. The static write path joins the factory's bean definitions with the
 * delta, filters the ids by the remove flags, and writes one sorted bean element per id through
 * writeBean and the recursive writeValue. Reading uses an instance: read starts a SAX parser with
 * a RootHandler, which checks the header and then swaps in a BeanHandler for audit-profile
 * documents or an EncoderDecoderHandler for XMLEncoder archives. Those handlers fill the shared
 * version, id, name, sealed and delta fields, which the getters expose once read returns. All
 * handlers share the parser, locator and trace nesting level, so error messages and trace lines
 * keep their positions across handler swaps.
 */
package oracle.jdevimpl.audit.core;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.util.Log;
import oracle.javatools.util.MultiMap;
import oracle.javatools.util.Tuple;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.CategoryDefinition;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.extension.ExtensionBeanFactory;
import oracle.jdeveloper.audit.extension.HasCategory;
import oracle.jdeveloper.audit.extension.MetricDefinition;
import oracle.jdeveloper.audit.extension.RuleDefinition;
import oracle.jdeveloper.audit.extension.SuppressionSchemeDefinition;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.ValueHandle;
import oracle.jdevimpl.audit.util.Beans;
import oracle.jdevimpl.audit.util.PropertyDescriptor;
import oracle.jdevimpl.audit.util.XmlWriter;
import oracle.xml.parser.v2.SAXParser;
import oracle.xml.parser.v2.XMLParseException;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads and writes audit profiles.
 * <p>
 * Profiles are written as XML documents with an &lt;audit-profile&gt; root
 * element (format version 12.1.2). Older profiles written as XMLEncoder
 * archives with a &lt;java&gt; root element can still be read.
 */
public class ProfileReaderWriter {
  /**
   * Aliases of the shared enabled handles. writeBean seeds a bean's "enabled" entry with one of
   * them, and read adds ENABLED_FALSE to turn off the unmentioned beans of a sealed profile.
   */
  private static final ValueHandle ENABLED_TRUE = DefaultProfile.ENABLED_TRUE;  
  private static final ValueHandle ENABLED_FALSE = DefaultProfile.ENABLED_FALSE;  

  /**
   * Written as the version attribute of the root element. When reading, a version starting with
   * "12" means the header holds id, name and sealed; any other audit-profile version moves to the
   * beans right after the name.
   */
  private static final String FORMAT_VERSION = "12.1.2";  

  /**
   * Bean id under which XMLEncoder archives keep the profile's sealed flag as that bean's
   * "enabled" setting. The archive reader removes this entry from the delta and ORs its value into
   * the sealed field, so it never reaches the caller as a bean.
   */
  public static final String SEALED_ID = "oracle.ide.audit.internal.sealed";
  
  /**
   * Returns the version of an unmarshalled profile.
   */
  String getVersion() {
    // Comes from the version attribute of an audit-profile root, or from the text after the format
    // prefix of an archive's first string. An archive whose first string lacks that prefix gets
    // "9.0.5".
    return version;
  }
  
  /**
   * Returns the ID of an unmarshalled profile.
   */
  String getId() {
    // Left unset when the id element or id string is empty or the archive gives null in its place.
    // For a predefined 9.0.5 archive it is looked up from the URL's file name instead, and it may
    // still be null there.
    return id;
  }
  
  String getName() {
    // The reader rejects an empty name element or an empty name string. So after a header read
    // through an audit-profile root or a prefixed archive header, the name is non-empty.
    return name;
  }

  boolean isSealed() {
    // True when read was called with seal set or the profile itself declares sealing. The two are
    // ORed, so a file cannot clear a seal the caller asked for.
    return sealed;
  }

  MultiMap<String,ValueHandle> getDelta() {
    // Maps bean ids to their value handles. The body handlers create this map, so an abbreviated
    // read that stops at the header never creates one. After a full read of a sealed profile it
    // also holds the ENABLED_FALSE handles that read added.
    return delta;
  }

  
  // ---------------------------------------------------------------------------
  // Profile writer
  // ---------------------------------------------------------------------------

  /**
   * Writes a profile in Version 12.1.2 format.
   */
  static void write(
    ExtensionBeanFactory factory, 
    String id,
    String name,
    URL url, 
    boolean sealed, 
    boolean removeDisabled,
    boolean removeUndefined,
    boolean removeAssists,
    MultiMap<String,ValueHandle> delta) 
    throws IOException 
  {
    // The document is written strictly in order, so the header elements below must come before any
    // bean, which is the order RootHandler requires when reading.
    XmlWriter writer = new XmlWriter(url, "UTF-8", true);
    
    writer.writeElementBegin(AUDIT_PROFILE);
    writer.writeAttribute("version", FORMAT_VERSION);

    // The id, name and sealed order matters: when reading a version 12 file, RootHandler accepts
    // exactly this sequence and rejects any other element in between.
    writer.writeTextElement("id", id);
    writer.writeTextElement("name", name);
    writer.writeTextElement("sealed", sealed);
      
    // The candidate ids are the union of defined beans and delta ids, with defined ones first. The
    // LinkedHashSet keeps an id that is in both only once, so each id is examined once. An id
    // found only in the delta has no current definition and gets null below.
    Map<String,BeanDefinition<?>> definitions = factory.getDefinitions();
    Collection<String> ids = new LinkedHashSet<String>(definitions.keySet());
    ids.addAll(delta.keySet());

    // Collects the ids that pass the filters plus the ancestor categories of kept beans. The
    // TreeSet removes duplicates, such as a category reached from several rules, and orders the
    // output alphabetically by id whatever order the factory uses.
    Set<String> sortedIds = new TreeSet<String>();
    
    for (String beanId : ids) {
      BeanDefinition<?> definition = definitions.get(beanId);

      /* if the definition is not in the factory
       * either the bean is not needed in the saved profile 
       *   or the definition was read but is not currently known
       */ 
      if (removeUndefined && definition == null) continue;
      
      /* Omit assist rules and beans whose severity is set to assist.
       */
      if (removeAssists) {
        // A rule defined as an assist is dropped whatever its delta holds. Otherwise the delta's
        // severity setting decides: a handle named severity with representation "assist" drops the
        // bean, while a missing severity handle keeps it.
        if (definition instanceof RuleDefinition && ((RuleDefinition)definition).isAssist()) {
          continue;
        }
        
        // delta.get can return null for an id that only has a definition, so the stream runs only
        // on a real collection. findAny picks one handle if several share the name.
        Collection<ValueHandle> handles = delta.get(beanId);
        ValueHandle handle = handles != null? handles.stream().filter(h -> h.getName().equals("severity")).findAny().orElse(null) : null;
        if (handle != null && "assist".equals(handle.getRepresentation())) {
          continue;
        }
      }
      
      /* Omit disabled beans.
       */
      if (removeDisabled) {
        /* Omit all categories.
         */
        if (definition instanceof CategoryDefinition) {
          // Categories are skipped at this point but are not lost. A kept bean that belongs to a
          // category adds its whole category chain below, so only categories with no kept members
          // disappear.
          continue;
        }
        
        Collection<ValueHandle> handles = delta.get(beanId);
        // The decision is: an explicit enabled handle wins, and the bean is kept only if that
        // handle is true. With no handle, a sealed profile counts the bean as disabled, which
        // matches read, since read disables unmentioned beans of sealed profiles. An unsealed
        // profile then falls back to the definition's default. For example, with no handle and a
        // definition enabled by default, the bean is kept when sealed is false and skipped when
        // sealed is true. An undefined bean with no handle in an unsealed profile is kept.
        ValueHandle handle = handles != null? handles.stream().filter(h -> h.getName().equals("enabled")).findAny().orElse(null) : null;
        
        /* Omit beans that are explicitly disabled, or implicitly disabled
         * because the profile is sealed or the bean is disabled by default.
         */
        if ((handle != null && ! handle.isTrue())
          || (handle == null && (sealed || (definition != null && ! definition.isEnabledByDefault()))) 
          ) 
        {
          continue;
        }
  
        /* Make sure we get the bean's ancestors too.
         */
        if (definition instanceof HasCategory) {
          // Walks up until getCategory returns null. For a rule in category B nested in category
          // A, both B and A are added, so the written file keeps the hierarchy even though
          // categories were filtered out above. Ancestors are added this way only when
          // removeDisabled is set; otherwise categories pass the filters themselves.
          for (CategoryDefinition category = ((HasCategory)definition).getCategory(); category != null; category = category.getCategory()) {
            sortedIds.add(category.getId());
          }
        }
      }
      
      // Only ids that passed every filter are added here. A filtered-out category can still appear
      // through the ancestor walk above.
      sortedIds.add(beanId);
    }
    
    // The second pass runs only after all filtering is done, and it writes beans in the sorted
    // order of the TreeSet.
    for (String beanId : sortedIds) {
      BeanDefinition<?> definition = definitions.get(beanId);
      
      Collection<ValueHandle> handles = delta.get(beanId);
        
      ExtensionBean bean;
      // Live bean instances are fetched only for the four definition kinds listed, and for those
      // writeBean also writes every readable bean property. Any other definition, or an id without
      // a definition, is written only from its default enabled setting and its delta handles.
      if (definition instanceof CategoryDefinition 
        || definition instanceof RuleDefinition
        || definition instanceof MetricDefinition
        || definition instanceof SuppressionSchemeDefinition
        ) 
      {
        bean = factory.getBeans(false).get(beanId);
      } else {
        bean = null;
      }
  
      writeBean(beanId, definition, bean, handles, writer);
    }
      
    // Closing the root element before the writer completes the document that RootHandler and
    // BeanHandler expect: a header, then bean elements, then the end of the root.
    writer.writeElementEnd(AUDIT_PROFILE);
  
    writer.close();
  }

  /**
   * Values are layered in the map by property name. First comes the definition's default enabled
   * setting, then each property of the live bean, then the delta's handles; a later layer replaces
   * an earlier entry with the same name. So a delta "enabled" handle overrides both the bean's
   * enabled property and the definition's default. Delta entries are written from their own
   * representation, while live properties are read through their getter only at write time.
   */
  private static void writeBean(
    String id, 
    BeanDefinition<?> definition, 
    ExtensionBean bean, 
    Collection<ValueHandle> handles, 
    XmlWriter writer) 
    throws IOException 
  {
    // A TreeMap makes each bean's children come out sorted by name, for example "enabled" before
    // "severity", so repeated saves of the same settings give the same file.
    Map<String,Object> values = new TreeMap<String,Object>();

    /* Start with the definition's default enabled setting; the bean's
     * properties and the delta override it.
     */
    if (definition != null && definition.hasEnabledProperty()) {
      // Seeds "enabled" so that a bean whose definition has an enabled property gets an explicit
      // value even when neither the bean nor the delta supplies one.
      values.put("enabled", definition.isEnabledByDefault()? ENABLED_TRUE : ENABLED_FALSE);
    }
    
    if (bean != null) {
      // Descriptors are stored unevaluated. A getter is invoked only if no delta handle with the
      // same name replaces its entry.
      for (PropertyDescriptor property : Beans.getPropertyDescriptors(bean)) {
        values.put(property.getName(), property );
      }
    }
    
    if (handles != null) {
      for (ValueHandle handle : handles) {
        // Handles are added in the collection's iteration order, so if two handles share a name,
        // only the last one is written.
        values.put(handle.getName(), handle);
      }
    }
    
    /* Beans without any values are not written.
     */
    if (! values.isEmpty()) {
      // The id attribute is the key BeanHandler uses for the delta when the file is read back.
      // Beans with no values are skipped before this point: for example an undefined id whose
      // delta has no handles, or a definition without an enabled property that has neither a live
      // bean nor handles.
      writer.writeElementBegin("bean");
      writer.writeAttribute("id", id);
      
      for (Map.Entry<String,Object> entry : values.entrySet()) {
        String name = entry.getKey();
        
        // Each entry is either a ValueHandle, from the default enabled setting or the delta, or a
        // PropertyDescriptor of the live bean; the instanceof test tells them apart.
        if (entry.getValue() instanceof ValueHandle) {
          ValueHandle handle = (ValueHandle)entry.getValue();
          
          try {
            writeValue(writer, handle);
          } catch (Exception e) {
            // The failure is logged and the loop continues, so one property that cannot be written
            // does not stop the other properties or the bean's end tag.
            AuditLogger.error("marshaling property {0} of bean {1} failed ({2}): {3}", name, id, handle, e);
          }
        } else {
          // Only PropertyDescriptor entries reach this branch, and they are added only when bean
          // is non-null.
          assert bean != null;
          
          try {
            // The getter's current result is passed as the third constructor argument of a new
            // ValueHandle with the property's name, and writeValue then writes whatever
            // representation that handle reports, the same as for a delta handle.
            writeValue(writer, new ValueHandle(name, null, ((PropertyDescriptor)entry.getValue()).getReadMethod().invoke(bean)));
          } catch (Exception e) {
            AuditLogger.error("marshaling property {0} of bean {1} failed (class {2}): {3}", name, id, bean.getClass(), e);
          }
        }
      }
      
      writer.writeElementEnd("bean");
    }
  }

  /**
   * Writes one handle as an element named after the handle, recursing for compound values. A null
   * representation becomes an empty null child, a String becomes text, and anything else is
   * iterated as a collection of nested handles. For example, a handle severity with representation
   * "assist" gives a severity element holding the text assist. This is the nesting BeanHandler
   * rebuilds when reading.
   */
  private static void writeValue(XmlWriter writer, ValueHandle value) throws IOException {
    String name = value.getName();
    Object representation = value.getRepresentation();
    writer.writeElementBegin(name);
    
    if (representation == null) {
      writer.writeEmptyElement("null");
    } else {
      if (representation instanceof String) {
        writer.writeText(representation);
      } else {
        try {
          for (ValueHandle nestedValue : (Collection<ValueHandle>)representation) {
            writeValue(writer, nestedValue);
          }
        } catch (ClassCastException e) {
          // The start tag is already written by now, so the end tag below still closes it. A value
          // whose representation is not a collection ends up as an empty element instead of
          // breaking the document.
          AuditLogger.error("unexpected representation {0}: {1}", representation, e);
        }
      }
    }
    
    writer.writeElementEnd(name);
  }

  // ---------------------------------------------------------------------------
  // parser state
  // ---------------------------------------------------------------------------

  private final List<String> expected = new ArrayList<String>();

  /**
   * Nesting depth used to indent trace lines. enter logs and then raises it, and exit lowers it
   * and then logs, so a matching enter and exit share one indentation. The counter changes on
   * every call, even when tracing is off.
   */
  private int level;
  
  private void enter(String handler, String element, Object ... data) {
    log(level++, "enter", handler, element, data);
  }
  
  private void exit(String handler, String element, Object ... data) {
    log(--level, "exit ", handler, element, data);
  }

  private void log(int level, String action, String handler, String element, Object ... data) {
    // The trace line is built only when tracing is enabled, so the string work is skipped in
    // normal parsing.
    if (ProfileReaderWriter.LOG.isEnabled()) {
      String line = String.valueOf(locator.getLineNumber());
      StringBuilder builder = new StringBuilder();
      builder.append("    ", 0, Math.max(4 - line.length(), 0)).append(" ").append(line).append(" ");
      
      // Two spaces per nesting level, which shows how deep the element sits in the document.
      for (int i = 0; i < level; ++i) {
        builder.append("  ");
      }

      builder.append(handler);
      builder.append(" ");
      builder.append(action);
      builder.append(" <").append(element).append("> ");
      
      // Each extra datum is appended through its string form. For the archive handler these are
      // the states and stack depths before and after the event, plus the value under construction.
      for (Object datum : data) {
        builder.append(" ").append(datum);
      }
      
      LOG.trace(builder.toString());
    }
  }
  
  
  /**
   * Root element name of the current format; it is also the name of the trace log below.
   */
  private static final String AUDIT_PROFILE = "audit-profile";

  private static final Log LOG = new Log(AUDIT_PROFILE);

  /**
   * Parse results, filled in by whichever handler is active and read through the getters
   * afterwards.
   */
  private String version;
  private String id;
  private String name;
  private boolean sealed;
  private MultiMap<String,ValueHandle> delta;
  
  /**
   * Kept for error locations in at() and so that a predefined 9.0.5 archive can get its id from
   * the file name.
   */
  private URL url;
  /**
   * When set, RootHandler stops after the header by throwing a plain SAXException with the
   * abbreviated-parse message, which read recognizes and swallows.
   */
  private boolean abbreviatedParse;
  /**
   * Kept as a field so that handlers can replace the content handler in the middle of a document:
   * RootHandler hands over to a body handler, and EncoderDecoderHandler hands over to NullHandler
   * and gets control back.
   */
  private SAXParser parser;
  /**
   * The parser supplies this once, to RootHandler. The same locator keeps reporting positions
   * after the handlers are swapped, which log and at() depend on.
   */
  private Locator locator;  

  /**
   * Reads the profile at the given URL. If the profile is sealed (or
   * {@code seal} is true), all beans that are enabled by default but not
   * mentioned in the profile are disabled. If {@code abbreviatedParse} is
   * true, parsing stops after the profile's header.
   */
  void read(URL url, ExtensionBeanFactory factory, boolean seal, boolean abbreviatedParse) throws IOException {
    LOG.trace("parsing {0}", url);
    this.url = url;
    // The caller's seal is stored before parsing. The header handlers only OR the file's flag into
    // it, so they can turn sealing on but never off.
    this.sealed = seal;
    this.abbreviatedParse = abbreviatedParse;
    
    parser = new SAXParser();
    // Whitespace-only text between elements is not reported. This matters because every handler's
    // characters method throws on text in places where only elements are allowed, such as
    // indentation between bean elements.
    parser.setPreserveWhitespace(false);
    parser.setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);
    // Every parse starts with RootHandler, which decides from the root element which body handler
    // to install later.
    parser.setContentHandler(new RootHandler());

    // try-with-resources closes the stream on every path, including the swallowed abbreviated stop
    // and the IOExceptions thrown from the catch blocks.
    try (InputStream stream = URLFileSystem.openInputStream(url)) {
      parser.parse(stream);
      
      // Deprecated ids are mapped by the audit hook before the sealing step, so the containsKey
      // checks below see the ids as the hook leaves them.
      AuditHook.getAuditHook().mapDeprecatedIds(delta);
      
      /* If the profile is sealed, all default enabled beans that are not in
       * the delta will have to be disabled.
       */
      if (sealed) {
        // For example, in a sealed profile that mentions only rule R, every other definition that
        // has an enabled property and is enabled by default gets an ENABLED_FALSE handle.
        // Definitions that are disabled by default, or that have no enabled property, get nothing
        // added.
        for (BeanDefinition<?> definition : factory.getDefinitions().values()) {
          String id = definition.getId();
          
          if (definition.hasEnabledProperty()
            && definition.isEnabledByDefault()
            && ! delta.containsKey(id))
          {
            delta.add(id, ENABLED_FALSE);
          }
        }
      }
    } catch (XMLParseException e) {
      // XMLParseException is caught ahead of the general SAXException handler, so malformed XML
      // becomes an IOException whose message carries the system id, line and column.
      throw new IOException(e.getMessage() + ": " + e.getSystemId() + " (" + e.getLineNumber() + ":" + e.getColumnNumber() + ")", e);
    } catch (SAXException e) {
      // The only SAXException swallowed is the bare abbreviated-parse signal, and only when an
      // abbreviated parse was requested. Messages built by createSAXException end with a location
      // suffix, so they never equal the signal. When the signal is swallowed, the deprecated-id
      // mapping and the sealing step above are skipped, because parse never returned normally.
      if (! abbreviatedParse || ! "abbreviated-parse".equals(e.getMessage())) {
        throw new IOException(e.getMessage(), e);
      }
    }
    
    LOG.trace("parsing {0} completed", url);
  }

  private SAXException createSAXException(String message, Object [] arguments) {
    message = MessageFormat.format(message, arguments) + at();
    LOG.trace(message);
    return new SAXException(message);
  }

  /**
   * Checks a state just popped from the stack against the states that may enclose the current one.
   * A mismatch means the archive nests its elements differently from the layout the handler walks,
   * and it becomes a located SAXException listing the allowed states.
   */
  private void assertState(EncoderDecoderState state, EncoderDecoderState ... expectedStates) throws SAXException {
    for (EncoderDecoderState expected : expectedStates) {
      if (state == expected) {
        return;
      }
    }

    throw createSAXException("illegal state {0}; expected: {1}", new Object[] {state, Arrays.toString(expectedStates)});
  }

  private String at() {
    // Uses the platform path of the URL and the locator's current position, so messages point at
    // the element being processed when the error is raised.
    return " (" + URLFileSystem.getPlatformPathName(url) + ", line " + locator.getLineNumber() + ", column " + locator.getColumnNumber() + ")";
  }
  
  // ---------------------------------------------------------------------------
  // RootHandler -- Version 12 and earlier
  // ---------------------------------------------------------------------------

  /**
   * Determines the format from the root element:
   * <ul>
   *   <li> If root element is &lt;audit-profile&gt;, it sets a BeanHandler
   *        after the header.
   *   <li> If root element is &lt;java&gt;, it sets an EncoderDecoderHandler
   *        after the header strings.
   * </ul>
   */
  private class RootHandler extends DefaultHandler {
    /**
     * The list names the elements allowed next. An empty list means only text or the end of the
     * current element may follow, so any nested element is rejected.
     */
    private void setExpected(String ... names) {
      expected.clear();
      expected.addAll(Arrays.asList(names));
    }
    
    private void appendExpected(StringBuilder builder) {
      // Builds the readable list used in error messages: zero names give "no elements", one gives
      // "<id>", two give "<audit-profile> or <java>", and three or more give "<a>, <b>, or <c>".
      switch (expected.size()) {
        case 0: builder.append("no elements");
                break;
        case 1: builder.append("<").append(expected.get(0)).append(">");
                break;
        case 2: builder.append("<").append(expected.get(0)).append("> ");
                builder.append("or ");
                builder.append("<").append(expected.get(1)).append(">");
                break;
        default:for (int i = 0; i < expected.size() - 1; ++i) {
                  builder.append("<").append(expected.get(i)).append(">, "); 
                }
                builder.append("or ");
                builder.append("<").append(expected.get(expected.size() - 1)).append(">");
                break;
      }
    }
    
    @Override
    public void setDocumentLocator(Locator locator) {
      // The parser calls this before startDocument. Storing the locator on the outer instance lets
      // every later handler report positions.
      ProfileReaderWriter.this.locator = locator;
    }
  
    @Override
    public void startDocument() {
      // The first element must be either the current-format root or an XMLEncoder archive root;
      // anything else fails the expected-list check.
      setExpected(AUDIT_PROFILE, "java");
    }
    
    @Override
    public void startElement(
      String namespaceURI, 
      String localName, 
      String qualifiedName, 
      Attributes attributes) 
      throws SAXException 
    {
      enter("root", localName);
      
      // Every element is checked against the expected list. This also enforces the header order
      // id, name, sealed and the fixed sequence of strings at the start of an archive.
      if (! expected.contains(localName)) {
        StringBuilder builder = new StringBuilder();
        builder.append("unexpected element <").append(localName).append(">: expected ");
        appendExpected(builder);

        throw createSAXException(builder.toString(), new Object[] {});
      }
      
      if (AUDIT_PROFILE.equals(localName)) {
        // The version attribute is stored as written; after the name element it decides whether a
        // sealed element follows. The next element must be id.
        version = attributes.getValue("version");
        setExpected("id");
      } else if ("id".equals(localName)) {
        // Header elements collect text into a fresh buffer and allow no nested elements, which the
        // empty expected list enforces.
        characters = new StringBuilder();
        setExpected();
      }else if ("name".equals(localName)) {
        characters = new StringBuilder();
        setExpected();
      } else if ("sealed".equals(localName)) {
        characters = new StringBuilder();
        setExpected();
      } else if ("java".equals(localName)) {
        /* The archive starts with the format, name, and id strings;
         * the counter runs down from 3 as they are read.
         */
        setExpected("string");
        stringElementsExpected = 3;
      } else if ("string".equals(localName)) {
        characters = new StringBuilder();
        setExpected();
      } else if ("null".equals(localName)) {
        // A null element may take the place of the archive's id string; it carries no text, so no
        // buffer is created.
        setExpected();
      } else if ("boolean".equals(localName)) {
        characters = new StringBuilder();
        setExpected();
      }
    }
      
    @Override
    public void characters(
      char [] characters, 
      int start, 
      int length) 
      throws SAXException 
    {
      // Text is accepted only inside header elements that created a buffer. Elsewhere, for example
      // between the root and its id, any reported text is an error that names the elements
      // expected instead.
      if (this.characters == null) {
        StringBuilder builder = new StringBuilder("unexpected text content: expected ");
        appendExpected(builder);
        throw createSAXException(builder.toString(), new Object[] {});
      }

      this.characters.append(characters, start, length);
    }
  
    @Override
    public void endElement(
      String uri, 
      String localName, 
      String qualifiedName) 
      throws SAXException 
    {
      exit("root", localName);
      
      // Reached only if the root closes while this handler is still installed, that is, before the
      // header was completed.
      if (AUDIT_PROFILE.equals(localName)) {
        setExpected("id");
      } else if ("id".equals(localName)) {
        // An empty id element leaves id unset instead of storing an empty string.
        if (characters.length() > 0) {
          id = characters.toString();
        }
        setExpected("name");
        characters = null;
      } else if ("name".equals(localName)) {
        if (characters.length() == 0) {
          throw createSAXException("empty <name> element", new Object[] {});
        }
        name = characters.toString();
        characters = null;
        // Only versions starting with "12" carry a sealed element. Older audit-profile versions
        // end the header with the name, so from here parsing either stops or BeanHandler takes the
        // following elements.
        if (version.startsWith("12")) {
          setExpected("sealed");
        } else if (abbreviatedParse) {
          throw new SAXException(ABBREVIATED_PARSE);
        } else {
          // The swap applies from the next event on. BeanHandler starts at depth zero, so the
          // closing root element reaches it at depth minus one.
          parser.setContentHandler(new BeanHandler());
        }
      } else if ("sealed".equals(localName)) {
        if (characters.length() == 0) {
          throw createSAXException("empty <seal> element", new Object[] {});
        }
        // Any text other than "true", ignoring case, parses as false, and the caller's seal is
        // kept either way.
        sealed = sealed || Boolean.parseBoolean(characters.toString());
        characters = null;
        if (abbreviatedParse) {
          throw new SAXException(ABBREVIATED_PARSE);
        } else {
          parser.setContentHandler(new BeanHandler());
        }
      } else if ("string".equals(localName)) {
        String text = characters.toString();
    
        // The counter runs 3, 2, 1: the first string is the format, the second the name, the third
        // the id.
        switch (stringElementsExpected) {
          case 1:
            // An empty id string leaves id unset, just as an empty id element does.
            if (! text.isEmpty()) {
              id = text;
            }
            if (abbreviatedParse) {
              throw new SAXException(ABBREVIATED_PARSE);
            }
            // The archive body follows the id, and EncoderDecoderHandler reads it using the
            // version taken from the format string.
            setExpected("object");
            stringElementsExpected = 0;
            parser.setContentHandler(new EncoderDecoderHandler(version));
            break;
          case 2: {
            if (text.isEmpty()) {
              throw createSAXException("empty <string> element for name", new Object[] {});
            }
            name = text;
            setExpected("string", "null");
            stringElementsExpected = 1;
  
            break;
          }
          case 3:
            if (text.isEmpty()) {
              throw createSAXException("empty <string> element for format", new Object[] {});
            } else  if (text.startsWith(FORMAT_PREFIX)) {
              // For example, a first string "Audit Profile 11.1.1" gives version "11.1.1", which
              // makes EncoderDecoderHandler start directly at the bean map.
              version = text.substring(FORMAT_PREFIX.length());
              setExpected("string");
              stringElementsExpected = 2;
            } else {
              // A first string without the format prefix marks the oldest layout. The string
              // itself is ignored, no name or id strings follow because the counter drops to zero,
              // and the next element must be the boolean predefined flag.
              version = "9.0.5";
              setExpected("boolean");
              stringElementsExpected = 0;
            }
  
            break;
        }
        
        characters = null;
      } else if ("null".equals(localName)) {
        // Null is only allowed where the id string would be, after the format and name have been
        // read.
        if (stringElementsExpected != 1) {
          throw createSAXException("element <null> unexpected", new Object[] {});
        }
        if (abbreviatedParse) {
          throw new SAXException(ABBREVIATED_PARSE);
        }
        setExpected("object");
        stringElementsExpected = 0;
        parser.setContentHandler(new EncoderDecoderHandler(version));
      } else if ("boolean".equals(localName)) {
        // An empty boolean is an error. Only "true", ignoring case, marks the profile as
        // predefined, and then its id is looked up from the URL; any other text leaves id unset.
        if (characters.length() == 0) {
          throw createSAXException("empty <boolean> element for predefined", new Object[] {});
        } else if ("true".equalsIgnoreCase(characters.toString())) {
          id = inferKeyFromURL(url);
        }
        // The archive body follows. Because the version here does not start with "11.1.1",
        // EncoderDecoderHandler starts at the analyzer map.
        setExpected("object");
        parser.setContentHandler(new EncoderDecoderHandler(version));
      }
    }
    
    /**
     * Infers the key of a predefined profile from the file name of its URL;
     * returns null if the file name is not known.
     */
    private String inferKeyFromURL(URL url) {
      // Known file names map to constants looked up by reflection, and two naming schemes are
      // covered. For example, "all-rules" and "audit-all-profile" both resolve to the ALL_RULES
      // constant. An unknown name gives null and leaves the profile without an id.
      String fileName = URLFileSystem.getName(url);
      String key;
      
      if ("all-metrics".equals(fileName)) {
        key = key("oracle.jdeveloper.audit.service.ProfileRepository", "ALL_METRICS");
      } else if ("all-rules".equals(fileName)) {
        key = key("oracle.jdeveloper.audit.service.ProfileRepository", "ALL_RULES");
      } else if ("audit-rules".equals(fileName)) {
        key = key("oracle.jdeveloper.audit.service.ProfileRepository", "AUDIT_RULES");
      } else if ("code-assist-rules".equals(fileName)) {
        key = key("oracle.jdeveloper.audit.service.ProfileRepository", "CODE_ASSIST_RULES");
      } else if ("javadoc-rules".equals(fileName)) {
        key = key("oracle.jdevimpl.javadoc.audit.DocCommenter", "JAVADOC_RULES");
      } else if ("audit-metrics-profile".equals(fileName)) {
        key = key("oracle.jdeveloper.audit.service.ProfileRepository", "ALL_METRICS"); 
      } else if ("audit-all-profile".equals(fileName)) {
        key = key("oracle.jdeveloper.audit.service.ProfileRepository", "ALL_RULES"); 
      } else if ("audit-default-profile".equals(fileName)) {
        key = key("oracle.jdeveloper.audit.service.ProfileRepository", "AUDIT_RULES"); 
      } else if ("audit-assist-profile".equals(fileName)) {
        key = key("oracle.jdeveloper.audit.service.ProfileRepository", "CODE_ASSIST_RULES"); 
      } else if ("Javadoc".equals(fileName)) {
        key = key("oracle.jdevimpl.javadoc.audit.DocCommenter", "JAVADOC_RULES");
      } else {
        key = null;
      }
      
      return key;
    }

    /**
     * Retrieves a static field from a class and returns its string value,
     * or null if that fails.
     */
    private String key(String className, String fieldName) {
      try {
        // Catching Throwable turns every lookup failure into null: a class that cannot be loaded,
        // a missing public field, a field that is not static, or a value that is not a String.
        Class<?> type = Class.forName(className);
        Field field = type.getField(fieldName);
        return (String)field.get(null);
      } catch (Throwable e) {
        return null;
      }
    }

    /**
     * Non-null exactly while inside a header element that may carry text; the end of that element
     * resets it.
     */
    private StringBuilder characters;
    /**
     * Counts down the archive's leading strings; zero means no further header string is expected.
     */
    private int stringElementsExpected;

    /**
     * Signal message that read compares against. It is thrown as a plain SAXException without a
     * location suffix, so that comparison matches exactly.
     */
    private static final String ABBREVIATED_PARSE = "abbreviated-parse";
    /**
     * A first archive string that starts with this prefix carries the format version after it.
     */
    private static final String FORMAT_PREFIX = "Audit Profile ";
  }

  // ---------------------------------------------------------------------------
  // BeanHandler -- Version 12 
  // ---------------------------------------------------------------------------
  
  /**
   * Top-level value objects are &lt;bean&gt; elements identified by their
   * id attribute. Bean values are compound values, while other values can
   * be compound again, simple text values, or &lt;null&gt;.
   */
  private class BeanHandler extends DefaultHandler {
    private BeanHandler() {
      // Each new handler replaces delta with a fresh MultiMap, so the delta holds only beans from
      // the current document.
      delta = new MultiMap<String,ValueHandle>();
    }
    
    @Override
    public void startElement(
      String namespaceURI, 
      String localName, 
      String qualifiedName, 
      Attributes attributes) 
      throws SAXException 
    {
      enter("bean", localName);
      
      // A buffer exists only after text has arrived in a leaf value, so mixed content, such as
      // text followed by a child element, is rejected.
      if (characters != null) {
        throw createSAXException("unexpected element <" + localName + "> in text content", new Object[] {});
      }
      
      // Depth zero means the next child of the root, and only bean elements are allowed there.
      if (depth == 0) {
        if (! "bean".equals(localName)) {
          throw createSAXException("unexpected element <" + localName + ">: expected <bean>", new Object[] {});
        } else {
          assert name == null && valueStack.isEmpty();
          // The bean's id becomes the current name and serves as the delta key when the bean ends.
          // A missing id attribute gives null.
          name = attributes.getValue("id");
          handles = new ArrayList<ValueHandle>();
        }
      } else if ("null".equals(localName)) {
        // A bean itself cannot be null. Deeper down, a null child marks the enclosing value as
        // null by clearing its handle list.
        if (depth == 1) {
          throw createSAXException("unexpected element <null>: bean value cannot be null", new Object[] {});
        } else {
          handles = null;
        }
      } else if (handles == null) {
        // After a null child the list is gone, so any further element inside the same value is
        // rejected.
        throw createSAXException("unexpected element <" + localName + "> after <null> element", new Object[] {});
      } else {
        // Saves the parent's name and handle list and starts a new value. For example, inside bean
        // x, an enabled element pushes (x, []) and makes enabled the current name with an empty
        // list.
        valueStack.push(new Tuple<String,Collection<ValueHandle>>(name, handles));
        name = localName;
        handles = new ArrayList<ValueHandle>();
      }
      
      // Depth counts every element, including null ones. Their ends decrement it the same way, so
      // the depth checks stay balanced.
      ++depth;
    }
      
    @Override
    public void characters(
      char [] characters, 
      int start, 
      int length) 
      throws SAXException 
    {
      // Text is allowed only in a leaf value at depth two or more. It is rejected directly under
      // the root, directly inside a bean, inside null, and after a child element.
      if (depth == 0) {
        throw createSAXException("unexpected text content: expected <bean>", new Object[] {});
      } else if (depth == 1) {
        throw createSAXException("unexpected text content: expected value elements", new Object[] {});
      } else if (handles == null) {
        throw createSAXException("unexpected text content in <null> element", new Object[] {});
      } else if (! handles.isEmpty()) {
        throw createSAXException("unexpected text content after value element", new Object[] {});
      } else {
        // The buffer accumulates across the several chunks a SAX parser may deliver for one text
        // node.
        if (this.characters == null) {
          this.characters = new StringBuilder();
        }
        
        this.characters.append(characters, start, length);
      }
    }
  
    @Override
    public void endElement(
      String uri, 
      String localName, 
      String qualifedName) 
      throws SAXException 
    {
      exit("bean", localName);
      
      // Depth is decremented first, so the checks below see the level of the element that just
      // closed.
      --depth;

      // Minus one is the closing root element; this handler was installed inside the root, so the
      // root's end arrives one level above its depth zero.
      if (depth == -1) {
        assert AUDIT_PROFILE.equals(localName);
      } else if (depth == 0) {
        assert "bean".equals(localName);
        assert name != null && valueStack.isEmpty();

        if (characters != null) {
          throw createSAXException("unexpected text content in <bean> element", new Object[] {});
        }
        
        // Stores the bean's top-level values under its id. A bean without children is stored with
        // an empty list, and the fields are cleared for the next bean.
        delta.put(name, handles);
        name = null;
        handles = null;
      } else if ("null".equals(localName)) {
        if (characters != null) {
          throw createSAXException("unexpected text content in <null> element", new Object[] {});
        }
         
        // Only the list is cleared here; the enclosing value's own end tag, handled next, turns it
        // into a null handle.
        handles = null;
      } else {
        if (name == null) {
          // A null name at this point comes from a bean without an id attribute. It is logged with
          // its location, and the value is still built under that null name.
          AuditLogger.warning("unexpected null name in <{0}> element{1}", localName, at());
        }
          
        if (valueStack.isEmpty()) {
          throw createSAXException("value element other than <bean> at top level", new Object[] {});
        } 
          
        ValueHandle handle;

        // Three cases: a null child gives a null handle; text gives a String handle, for example
        // enabled with "true"; otherwise the collected children form a compound handle, which is
        // empty if the element had neither text nor children.
        if (handles == null) {
          assert characters == null;
          handle = new ValueHandle(name, null, null);
        } else if (characters != null) {
          assert handles.isEmpty();
          String representation = characters.toString();
          if ("true".equals(representation)) {
            representation = "true";
          } else if ("false".equals(representation)) {
            representation = "false";
          }
          handle = new ValueHandle(name, representation, null);
        } else {
          handle = new ValueHandle(name, handles, null);
        }

        // Popping restores the parent's name and list, and the finished value is then appended to
        // its parent, which is how nesting is rebuilt one level at a time.
        Tuple<String,Collection<ValueHandle>> top = valueStack.pop();
        name = top.object1();
        handles = top.object2();
        handles.add(handle);
      }
      
      // The buffer is reset after every end tag, so text from one leaf cannot leak into the next
      // value.
      characters = null;
    }

    /**
     * Stack of parent (name, handle list) pairs; it is empty while the current value is a bean
     * itself.
     */
    private final Deque<Tuple<String,Collection<ValueHandle>>> valueStack = new ArrayDeque<Tuple<String,Collection<ValueHandle>>>();
    private String name;
    /**
     * Handles of the value being built. It is null after a null child, and it is replaced by a
     * fresh list at each bean start.
     */
    private Collection<ValueHandle> handles = new ArrayList<ValueHandle>();
    private StringBuilder characters;
    /**
     * Zero between beans, one inside a bean, and one more for each nested value element.
     */
    private int depth;
  }

  
  // ---------------------------------------------------------------------------
  // EncoderDecoderHandler -- Version 9, 10, or 11
  // ---------------------------------------------------------------------------

  private enum EncoderDecoderState {
    /**
     * Bottom state. Once the outermost map has closed, any further element is an error, and
     * arriving here triggers the sealed-flag extraction and id migration.
     */
    SEEKING_ROOT,
    /**
     * Start state for archives whose version does not start with "11.1.1". It expects an outer
     * HashMap or LinkedHashMap whose entries each pair a class element with a bean map.
     */
    SEEKING_ANALYZER_MAP,
    /**
     * Expects a put entry of the outer map; the closing object element of that map returns to the
     * map state.
     */
    SEEKING_ANALYZER_ENTRY,
    /**
     * Expects the entry's class key. Its text is collected but discarded, and its end moves on to
     * the entry's bean map.
     */
    SEEKING_ANALYZER,

    /**
     * Expects the bean map as an &lt;object&gt; element of class
     * java.util.HashMap or java.util.LinkedHashMap. Leads to SEEKING_BEAN_ENTRY.
     */
    SEEKING_BEAN_MAP,

    /**
     * Expects a &lt;void method="put"&gt; entry of the bean map.
     */
    SEEKING_BEAN_ENTRY,

    /**
     * Expects the bean id as a &lt;string&gt; element and leads to reading
     * the property settings.
     */
    SEEKING_BEAN_ID,

    /**
     * Expects the list of setters as an &lt;object&gt; element of class
     * java.util.ArrayList.
     */
    SEEKING_SETTER_LIST,
    
    /**
     * Expects a &lt;void method="add"&gt; entry of the setter list.
     */
    SEEKING_SETTERS_ADD,
    
    /**
     * Expects one Profile$Setter object; when that object closes, the setter name and value
     * gathered inside become one handle of the enclosing bean.
     */
    SEEKING_SETTER_VALUE_PAIR,
    
    /**
     * Expects the setter's name, given either explicitly or as an idref
     * reference to a name given earlier.
     */
    SEEKING_SETTER,

    /**
     * Stays active inside an explicitly given setter until its string child supplies the name.
     * Other child elements push this state again, so nested elements are tracked until the name
     * string arrives.
     */
    SEEKING_SETTER_NAME,
    
    /**
     * Expects the setter's value, either a primitive or an &lt;object&gt;
     * element.
     */
    SEEKING_OBJECT_OR_VALUE,

    /**
     * Expects the end of an &lt;object&gt; element given as a reference.
     */
    SEEKING_OBJECT,

    /**
     * Expects the primitive value inside an &lt;object&gt; element.
     */
    SEEKING_VALUE,
  };

  
  /**
   * Reads profiles written as XMLEncoder archives.
   */
  private class EncoderDecoderHandler extends DefaultHandler {
    /**
     * XMLEncoder gives a repeated object an id the first time and an idref later. This map
     * resolves setter-name references to the names already read.
     */
    private final Map<String, String> nameReferences = new HashMap<String, String>();
    /**
     * Resolves idrefs of values to the simple value recorded when the referenced object element
     * closed.
     */
    private final Map<String, String> simpleValueReferences = new HashMap<String, String>();
    /**
     * Holds the state to return to when the current element closes. SEEKING_ROOT lies at the
     * bottom, so the outermost map's end pops back to it.
     */
    private final Deque<EncoderDecoderState> stateStack = new ArrayDeque<EncoderDecoderState>();
    private EncoderDecoderState state;

    /**
     * Holds the bean-level value while a setter value is being built; value is the one currently
     * being filled.
     */
    private final Deque<EncoderDecoderValue> valueStack = new ArrayDeque<EncoderDecoderValue>();
    private EncoderDecoderValue value;
    
    /**
     * Non-null only while inside a primitive element; any nested element or stray text is rejected
     * while it is set.
     */
    private StringBuilder characters;
    
    private final Object [] migrationTable;
    
    public EncoderDecoderHandler(String version) {
      delta = new MultiMap<String,ValueHandle>();

      // SEEKING_ROOT is pushed first so that closing the outermost map pops back to it, and the
      // first pop cannot meet an empty stack.
      stateStack.push(EncoderDecoderState.SEEKING_ROOT);
      
      // A version starting with "11.1.1", taken from the archive's format string, starts directly
      // at the bean map. Every other version, including "9.0.5", first goes through an analyzer
      // map whose entries hold the bean maps. Both use the same migration table.
      if (version.startsWith("11.1.1")) {
        state = EncoderDecoderState.SEEKING_BEAN_MAP;
        migrationTable = MIGRATE_11;
      } else {
        migrationTable = MIGRATE_11;
        state = EncoderDecoderState.SEEKING_ANALYZER_MAP;
      }
    }
    
    @Override
    public void startElement(
      String namespaceURI, 
      String localName, 
      String qualifiedName, 
      Attributes attributes) 
      throws SAXException 
    {
      // The state and stack depth are captured before any transition so that the trace line shows
      // each event's before and after.
      EncoderDecoderState initialState = state;
      int initialDepth = stateStack.size();
      
      assert ! localName.trim().isEmpty() : "namespaceURI " + namespaceURI + " qualifiedName " + qualifiedName;
      
      // Primitive elements hold only text, so an element that starts while a buffer exists is
      // rejected.
      if (characters != null) {
        throw createSAXException("unexpected element \"{0}\" in text content", new Object [] {localName});
      }
      
      switch (state) {
        case SEEKING_ROOT: {
          throw createSAXException("unexpected element \"{0}\" (state {1}): expected end-of-file", new Object [] {localName, state});
        }
        
        case SEEKING_ANALYZER_MAP: {
          if (! "object".equals(localName)) {
            throw createSAXException("unexpected element \"{0}\" (state {1}): expected <object>", new Object [] {localName, state});
          } else if (! "java.util.HashMap".equals(attributes.getValue("class"))
              && ! "java.util.LinkedHashMap".equals(attributes.getValue("class"))) 
          {
            throw createSAXException("unexpected \"class\" attribute value {0} in element <{1}> (state {2}): expected \"java.util.HashMap\" or \"java.util.LinkedHashMap\"", 
              new Object [] {attributes.getValue("class"), localName, state});
          } else {
            // Pushing the current state records where to return when this map's object element
            // closes.
            stateStack.push(state);
            state = EncoderDecoderState.SEEKING_ANALYZER_ENTRY;
          }
          
          break;
        }
        
        case SEEKING_ANALYZER_ENTRY: {
          if (! "void".equals(localName)) {
            throw createSAXException("unexpected element \"{0}\" (state {1}): expected <void>", new Object [] {localName, state});
          } else if (! "put".equals(attributes.getValue("method"))) {
            throw createSAXException("unexpected \"method\" attribute value {0} in element <{1}> (state {2}): expected \"put\"", 
              new Object [] {attributes.getValue("method"), localName, state});
          } else {
            stateStack.push(state);
            state = EncoderDecoderState.SEEKING_ANALYZER;
          }
          
          break;
        }
        
        // Only checks the element; because class is listed among the primitives, its text is
        // collected, and its end tag moves on to the bean map.
        case SEEKING_ANALYZER: {
          if (! "class".equals(localName)) {
            throw createSAXException("unexpected element \"{0}\" (state {1}): expected <class>", new Object [] {localName, state});
          }
          
          break;
        }
        
        case SEEKING_BEAN_MAP: {
          if (! "object".equals(localName)) {
            throw createSAXException("unexpected element \"{0}\" (state {1}): expected <object>", new Object [] {localName, state});
          } else if (! "java.util.HashMap".equals(attributes.getValue("class"))
              && ! "java.util.LinkedHashMap".equals(attributes.getValue("class"))) 
          {
            throw createSAXException("unexpected \"class\" attribute value {0} in element <{1}> (state {2}): expected \"java.util.HashMap\" or \"java.util.LinkedHashMap\"", 
              new Object [] {attributes.getValue("class"), localName, state});
          } else {
            stateStack.push(state);
            state = EncoderDecoderState.SEEKING_BEAN_ENTRY;
          }
          
          break;
        }
        
        case SEEKING_BEAN_ENTRY: {
          if (! "void".equals(localName)) {
            throw createSAXException("unexpected element \"{0}\" (state {1}): expected <void>", new Object [] {localName, state});
          } else if (! "put".equals(attributes.getValue("method"))) {
            throw createSAXException("unexpected \"method\" attribute value {0} in element <{1}> (state {2}): expected \"put\"", 
              new Object [] {attributes.getValue("method"), localName, state});
          } else {
            // Each map entry gets a fresh value whose list collects the bean's settings. The
            // assert checks that the previous entry's value was cleared when it closed.
            assert value == null;
            stateStack.push(state);
            state = EncoderDecoderState.SEEKING_BEAN_ID;
            value = new EncoderDecoderValue();
            value.compoundHandle = new ArrayList<ValueHandle>();
          }
          
          break;
        }
        
        // The bean id arrives as a string element; its end tag stores the text as the value's
        // name.
        case SEEKING_BEAN_ID: {
          if (! "string".equals(localName)) {
            throw createSAXException("unexpected element \"{0}\" (state {1}): expected <string>", new Object [] {localName, state});
          }
          
          break;
        }
        
        case SEEKING_SETTER_LIST: {
          if (! "object".equals(localName)) {
            throw createSAXException("unexpected element \"{0}\" in state {1}: expected <string>", new Object[] {localName, state});
          } else if (! "java.util.ArrayList".equals(attributes.getValue("class"))) {
            throw createSAXException("unexpected \"class\" attribute value {0} in element <{1}> (state {2}): expected \"java.util.ArrayList\"", 
              new Object [] {attributes.getValue("class"), localName, state});
          } else {
            stateStack.push(state);
            state = EncoderDecoderState.SEEKING_SETTERS_ADD;
          }
          
          break;
        }

        case SEEKING_SETTERS_ADD: {
          if (! "void".equals(localName)) {
            throw createSAXException("unexpected element \"{0}\" (state {1}): expected <void>", new Object [] {localName, state});
          } else if (! "add".equals(attributes.getValue("method"))) {
            throw createSAXException("unexpected \"method\" attribute value {0} in element <{1}> (state {2}): expected \"add\"", 
              new Object [] {attributes.getValue("method"), localName, state});
          } else {
            stateStack.push(state);
            state = EncoderDecoderState.SEEKING_SETTER_VALUE_PAIR;
          }
          
          break;
        }

        case SEEKING_SETTER_VALUE_PAIR: {
          if (! "object".equals(localName)) {
            throw createSAXException("unexpected element \"{0}\" in state {1}: expected <string>", new Object[] {localName, state});
          } else if (! "oracle.jdeveloper.audit.service.Profile$Setter".equals(attributes.getValue("class"))) {
            throw createSAXException("unexpected \"class\" attribute value {0} in element <{1}> (state {2}): expected \"oracle.jdeveloper.audit.service.Profile$Setter\"", 
              new Object [] {attributes.getValue("class"), localName, state});
          } else {
            stateStack.push(state);
            state = EncoderDecoderState.SEEKING_SETTER;
            
            // The bean-level value is set aside while a new value collects this setter's name and
            // value; the pair's end tag restores it.
            valueStack.push(value);
            value = new EncoderDecoderValue();
          }
          
          break;
        }

        case SEEKING_SETTER:
          // A null element means the setter has no name. The value is still read, but the handle
          // is dropped with a warning when the pair closes.
          if ("null".equals(localName)) {
            /* No setter name */
          } else {
            String reference = attributes.getValue("idref");
            
            /* Setter name is given explicitly, without reference */
            if (reference == null) {
              // An explicit setter pushes SEEKING_SETTER so that, once the name string has been
              // read, the state stack leads back here.
              stateStack.push(state);
              state = EncoderDecoderState.SEEKING_SETTER_NAME;
              
              /* If the setter's name is given explicitly, it may have an id attribute.
               */
              String id = attributes.getValue("id");

              if (id != null) {
                if (id.isEmpty()) {
                  throw createSAXException("id attribute of setter empty", new Object[] {});
                }

                // The id cannot be registered yet because the name is unknown until the string
                // inside has been read; it is kept pending until this element closes.
                value.pendingReference = id;
              }
            } else {
              /* Setter name is given as a reference to a name given earlier.
               */
              value.name = nameReferences.get(reference);
              if (value.name == null) {
                throw createSAXException("Reference " + reference + " not found", new Object[] {});
              }
            }
          }
          
          break;
          
        case SEEKING_SETTER_NAME: {
          if (! "string".equals(localName)) {
            // Any element other than the name string pushes this state onto itself, which tracks
            // nesting until the string is found.
            stateStack.push(state);
            state = EncoderDecoderState.SEEKING_SETTER_NAME;
          }
          
          break;
        }

        case SEEKING_OBJECT_OR_VALUE: {
          // Pending references are registered when the setter element closes, so none may be left
          // over when the value starts.
          assert value.pendingReference == null;
          
          if ("object".equals(localName)) {
            String reference = attributes.getValue("idref");
            
            /* Value is given explicitly as an object, without reference.
             */
            if (reference == null) {
              // An explicit object pushes the current state and waits for the primitive inside it;
              // its id, if any, is kept pending until the object closes.
              stateStack.push(state);
              state = EncoderDecoderState.SEEKING_VALUE;
              
              String id = attributes.getValue("id");

              if (id != null) {
                if (id.isEmpty()) {
                  throw createSAXException("id attribute of setter empty", new Object[] {});
                }
                
                value.pendingReference = id;
              }
            } else {
              /* Value is given as a reference to a simple value.
               */
              if (! simpleValueReferences.containsKey(reference)) {
                throw createSAXException("Reference " + reference + " not found", new Object[] {});
              }
              
              // A referenced value is resolved right away and the state moves on without a push,
              // so the closing object element in SEEKING_OBJECT pops straight back to the pair
              // state.
              value.simpleValue = simpleValueReferences.get(reference);
              state = EncoderDecoderState.SEEKING_OBJECT;
            }
          } else if (! primitives.contains(localName) && ! "null".equals(localName)) {
            throw createSAXException("unexpected element \"{0}\" in state {1}: expected <object> or primitive", new Object[] {localName, state});
          }
          
          break;
        }

        case SEEKING_OBJECT: {
          throw createSAXException("unexpected element \"{0}\" in state {1}: expected </object>", new Object[] {localName, state});
        }
        
        case SEEKING_VALUE: {
          if (! primitives.contains(localName) && ! "null".equals(localName)) {
            throw createSAXException("unexpected element \"{0}\" in state {1}: expected primitive", new Object[] {localName, state});
          }
          
          break;
        }
      }

      // A text buffer is opened for every primitive element whatever the state, so the end tag can
      // read its text.
      if (primitives.contains(localName)) {
        characters = new StringBuilder();
      }

      // Logs the state and depth before and after, plus the current value, at the nesting level of
      // this element.
      enter("code", localName, initialState, initialDepth, state, stateStack.size(), value);
    }
    
    @Override
    public void characters(
      char [] characters, 
      int start, 
      int length) 
      throws SAXException 
    {
      // Text is allowed only inside primitive elements; anywhere else, any reported text is an
      // error.
      if (this.characters == null) {
        throw createSAXException("unexpected text content: expecting elements", new Object[] {});
      }

      this.characters.append(characters, start, length);
    }

    @Override
    public void endElement(
      String uri, 
      String localName, 
      String qualifiedName) 
      throws SAXException 
    {
      EncoderDecoderState initialState = state;
      int initialDepth = stateStack.size();

      String primitiveText;
      
      // The text of a primitive element is taken before the state logic runs. An empty primitive,
      // such as an empty string element, is an error. Null is not a primitive, so a null element
      // gives null text.
      if (primitives.contains(localName)) {
        primitiveText = characters.toString();
        
        if ("true".equals(primitiveText)) {
          primitiveText = "true";
        }
        if ("false".equals(primitiveText)) {
          primitiveText = "false";
        }
        
        if (primitiveText.isEmpty()) {
          throw createSAXException("empty <{0}> element", new Object[] {localName});
        }
      } else {
        primitiveText = null;
      }

      // The buffer is cleared before the transitions, so no state below sees leftover text.
      characters = null;
      
      switch (state) {
      case SEEKING_ROOT:
        // Reaching the root state on an end tag means the stack has been fully unwound.
        assert stateStack.isEmpty();
        break;
      case SEEKING_ANALYZER_MAP:
        state = stateStack.pop();
        assertState(state, EncoderDecoderState.SEEKING_ROOT);
        break;
      case SEEKING_ANALYZER_ENTRY:
        if ("object".equals(localName)) {
          state = stateStack.pop();
          assertState(state, EncoderDecoderState.SEEKING_ANALYZER_MAP);
        }
        break;
      case SEEKING_ANALYZER:
        // The class key's end moves on to the entry's bean map without a push, because the entry's
        // state is already on the stack.
        state = EncoderDecoderState.SEEKING_BEAN_MAP;
        break;
      case SEEKING_BEAN_MAP:
        state = stateStack.pop();
        // The bean map can sit at the top level for 11.1.1 archives or inside an analyzer entry
        // for other versions, so either parent state is valid.
        assertState(state, EncoderDecoderState.SEEKING_ROOT, EncoderDecoderState.SEEKING_ANALYZER_ENTRY);
        break;
      case SEEKING_BEAN_ENTRY:
        // Only the closing object element ends the map; the end of a put entry leaves the state
        // unchanged, ready for the next entry.
        if ("object".equals(localName)) {
          state = stateStack.pop();
          assertState(state, EncoderDecoderState.SEEKING_BEAN_MAP);
        }
        break;
      case SEEKING_BEAN_ID:
        // The bean id goes into the value's name. The state moves on without a push, so
        // SEEKING_BEAN_ENTRY stays on top of the stack for the setter list to return to.
        value.name = primitiveText;
        state = EncoderDecoderState.SEEKING_SETTER_LIST;
        break;
      case SEEKING_SETTER_LIST:
        // A bean with no settings is not stored. Otherwise its handles are sorted into their
        // natural order before they go into the delta under the bean id.
        if (! value.compoundHandle.isEmpty() ) {
          Collections.sort(value.compoundHandle);
          delta.put(value.name, value.compoundHandle);
        }
        // Clearing the value here satisfies the null check made when the next map entry starts.
        value = null;
        state = stateStack.pop();
        assertState(state, EncoderDecoderState.SEEKING_BEAN_ENTRY);
        break;
      case SEEKING_SETTERS_ADD:
        // Only the closing object element ends the setter list; the end of each add entry leaves
        // the state as it is.
        if ("object".equals(localName)) {
          state = stateStack.pop();
          assertState(state, EncoderDecoderState.SEEKING_SETTER_LIST);
          break;
        }
        break;
      case SEEKING_SETTER_VALUE_PAIR: {
        // A setter pair ends here. Its name and value become one handle of the bean value that was
        // set aside when the pair started.
        EncoderDecoderValue enclosingValue = valueStack.pop();

        if (value.name != null) {
          ValueHandle handle;

          // A simple value takes precedence over a list. A setter value starts with no list, and
          // recording a primitive or null clears it, so a null simple value gives a handle with no
          // representation.
          if (value.simpleValue != null) {
            handle = new ValueHandle(value.name, value.simpleValue, null);
          } else if (value.compoundHandle != null) {
            handle = new ValueHandle(value.name, value.compoundHandle, null);
          } else {
            handle = new ValueHandle(value.name, null, null);
          }
          enclosingValue.compoundHandle.add(handle);
        } else {
          AuditLogger.warning("unexpected null name in <{0}> element{1}", localName, at());
        }

        value = enclosingValue;

        state = stateStack.pop();
        assertState(state, EncoderDecoderState.SEEKING_SETTERS_ADD);

        break;
      }

      case SEEKING_SETTER:
        // Registers the explicit setter's id now that its name is known, so later idrefs resolve
        // to this name.
        if (value.pendingReference != null) {
          nameReferences.put(value.pendingReference, value.name);
          value.pendingReference = null;
        }
        
        // The name is settled, so the setter's value follows; no state is pushed, and the
        // SEEKING_SETTER_VALUE_PAIR entry below stays on top.
        state = EncoderDecoderState.SEEKING_OBJECT_OR_VALUE;
        
        break;
        
      case SEEKING_SETTER_NAME: 
        if ("string".equals(localName)) {
          // Turns a setter method name into a property name by dropping the first three characters
          // and lowercasing the fourth. For example, "setEnabled" gives "enabled".
          value.name = Character.toLowerCase(primitiveText.charAt(3)) + primitiveText.substring(4);
        }
        
        state = stateStack.pop();
        // The pop leads back to SEEKING_SETTER once the name string has been read, or to this
        // state again when a nested element closes.
        assertState(state, EncoderDecoderState.SEEKING_SETTER, EncoderDecoderState.SEEKING_SETTER_NAME);

        if (state == EncoderDecoderState.SEEKING_SETTER) {
          // Once the name string has been read, NullHandler takes over for the next element and
          // everything inside it, then hands control back here.
          parser.setContentHandler(new NullHandler(this));
        }

        break;
        
      case SEEKING_OBJECT_OR_VALUE:
        if ("object".equals(localName)) {
          if (value.pendingReference != null) {
            simpleValueReferences.put(value.pendingReference, value.simpleValue);
            value.pendingReference = null;
          }
        } else if (primitives.contains(localName) || "null".equals(localName)) {
          // A primitive or null given directly as the value sets the simple value, with null text
          // for a null element.
          value.compoundHandle = null;
          value.simpleValue = primitiveText;
        }
        
        // This pop returns to the pair state, where the pair's closing tag then builds the handle.
        state = stateStack.pop();
        assertState(state, EncoderDecoderState.SEEKING_SETTER_VALUE_PAIR);
        break;
        
      case SEEKING_OBJECT:
        // A referenced value is an object element with an idref, so the only valid event here is
        // that object's own end tag.
        if (! "object".equals(localName)) {
          throw createSAXException("unexpected end element \"{0}\" in state {1}: expected </object>", new Object[] {localName, state});
        }

        state = stateStack.pop();
        assertState(state, EncoderDecoderState.SEEKING_SETTER_VALUE_PAIR);
        
        break;

      case SEEKING_VALUE:
        // The end of an explicit value object registers its pending id against the simple value
        // read inside it. It then pops twice: once out of SEEKING_VALUE and once past the
        // SEEKING_OBJECT_OR_VALUE that was pushed when the object started.
        if ("object".equals(localName)) {
          if (value.pendingReference != null) {
            simpleValueReferences.put(value.pendingReference, value.simpleValue);
            value.pendingReference = null;
          }
          
          state = stateStack.pop();
          /* skip SEEKING_OBJECT_OR_VALUE */
          state = stateStack.pop();
          assertState(state, EncoderDecoderState.SEEKING_SETTER_VALUE_PAIR);
        } else if (primitives.contains(localName) || "null".equals(localName)) {
          /* That was a simple value of an <object> element */
          value.compoundHandle = null;
          // A primitive or null inside an explicit object sets the simple value, which the
          // object's end tag then registers and hands on.
          value.simpleValue = primitiveText;
        } 
        
        break;
        
      default:
        break;
      }

      characters = null;
      // The root state is reached only when the outermost map closes, so the post-processing below
      // runs once the whole archive has been read.
      if (state == EncoderDecoderState.SEEKING_ROOT) {
        /* That was the last value; now extract the sealed setting
         */
        Collection<ValueHandle> sealedHandles = delta.remove(SEALED_ID);

        if (sealedHandles != null) {
          for (ValueHandle handle : sealedHandles) {
            if ("enabled".equals(handle.getName())) {
              // Only the enabled setting of the pseudo-bean counts, and it is ORed in, so the
              // caller's seal is kept.
              sealed = sealed || handle.isTrue();
            }
          }
        }

        /* Finally, migrate from stale ids to current ids. Settings already
         * stored under a current id take precedence over those of the stale id.
         */
        for (int i = 0; i < migrationTable.length; ) {
          String name = (String)migrationTable[i++];
          String id = (String)migrationTable[i++];

          // A null current id means the stale settings have no successor, so they are removed
          // outright.
          if (id == null) {
            /* stale id without a current counterpart
             */
            delta.remove(name);
          } else if (delta.containsKey(id)) {
            /* The current id is already there; keep it.
             */
          } else {
            // For example, settings stored under "api.finalizer" move to
            // "oracle.jdeveloper.java.finalizer" when the delta has nothing under the current id
            // yet.
            Collection<ValueHandle> handles = delta.remove(name);
            if (handles != null) {
              delta.put(id, handles);
            }
          }
        }
      }

      // Logs the transition at the same indentation as the matching enter line.
      exit("code", localName, initialState, initialDepth, state, stateStack.size(), value);
    }

    /**
     * Elements whose text is collected. class is included so that analyzer keys are read as text,
     * while null is not, so it yields no text and no buffer.
     */
    private final Set<String> primitives = new HashSet<String>(Arrays.asList(new String [] {
      "class", "string", "boolean", "byte", "char", "short", "int", "long", "float", "double"  
    }));
  }

  /**
   * Pairs of stale and current bean ids; a null current id means that
   * settings of the stale id are dropped.
   */
  private static final Object [] MIGRATE_11 = new Object [] {
    /* ADF Faces
     */
    "adffaces-category.adffaces-rule-actionInCmdToolbarBtn", "oracle.adf.faces.actionInCmdToolbarBtn",
    "adffaces-category.adffaces-rule-afattrtofattr", "oracle.adf.faces.afattrtofattr",
    "adffaces-category.adffaces-rule-aflongidsonnc", "oracle.adf.faces.aflongidsonnc",
    "adffaces-category.adffaces-rule-afvalidatortofvalidator", "oracle.adf.faces.afvalidatortofvalidator",
    "adffaces-category.adffaces-rule-calendarCustomFacetName", "oracle.adf.faces.calendarCustomFacetName",
    "adffaces-category.adffaces-rule-calendarFacetNameConflict", "oracle.adf.faces.calendarFacetNameConflict",
    "adffaces-category.adffaces-rule-commandbtnusage", "oracle.adf.faces.commandbtnusage",
    "adffaces-category.adffaces-rule-deprecatedscopedid", "oracle.adf.faces.deprecatedscopedid",
    "adffaces-category.adffaces-rule-endswithpercentagestyles", "oracle.adf.faces.endswithpercentagestyles",
    "adffaces-category.adffaces-rule-facetrefusage1", "oracle.adf.faces.facetrefusage1",
    "adffaces-category.adffaces-rule-facetrefusage2", "oracle.adf.faces.facetrefusage2",
    "adffaces-category.adffaces-rule-facetwidthheightstyles", "oracle.adf.faces.facetwidthheightstyles",
    "adffaces-category.adffaces-rule-heighttopbottomstyles", "oracle.adf.faces.heighttopbottomstyles",
    "adffaces-category.adffaces-rule-invalidscopedid", "oracle.adf.faces.invalidscopedid",
    "adffaces-category.adffaces-rule-jspScriptletUsage", "oracle.adf.faces.jspScriptletUsage",
    "adffaces-category.adffaces-rule-notscopedadffacescomponent", "oracle.adf.faces.notscopedadffacescomponent",
    "adffaces-category.adffaces-rule-percentageheightrule", "oracle.adf.faces.percentageheightrule",
    "adffaces-category.adffaces-rule-percentagewidthrule", "oracle.adf.faces.percentagewidthrule",
    "adffaces-category.adffaces-rule-pglendswithpercentagestyles", "oracle.adf.faces.pglendswithpercentagestyles",
    "adffaces-category.adffaces-rule-popupInCmdToolbarBtn", "oracle.adf.faces.popupInCmdToolbarBtn",
    "adffaces-category.adffaces-rule-positionstyles", "oracle.adf.faces.positionstyles",
    "adffaces-category.adffaces-rule-targetdoesnotsendclientcomponent", "oracle.adf.faces.targetdoesnotsendclientcomponent",
    "adffaces-category.adffaces-rule-targetnotcollectioncomponent", "oracle.adf.faces.targetnotcollectioncomponent",
    "adffaces-category.adffaces-rule-targetnotpopup", "oracle.adf.faces.targetnotpopup",
    "adffaces-category.adffaces-rule-usesuploadwithinputfile", "oracle.adf.faces.usesuploadwithinputfile",
    "adffaces-category.adffaces-rule-varusage", "oracle.adf.faces.varusage",
    "adffaces-category.adffaces-rule-verbatimScript", "oracle.adf.faces.verbatimScript",
    "adffaces-category.adffaces-rule-verbatimUsage", "oracle.adf.faces.verbatimUsage",
    "adffaces-category.adffaces-rule-widthleftrightstyles", "oracle.adf.faces.widthleftrightstyles",

    /* ADF Faces Accessibility
     */
    "adffacesacc-category.adffacesacc-rule-choosecolornotreferred", "oracle.adf.faces.choosecolornotreferred",
    "adffacesacc-category.adffacesacc-rule-choosedatenotreferred", "oracle.adf.faces.choosedatenotreferred",
    "adffacesacc-category.adffacesacc-rule-chooseidcolorpointsnowhere", "oracle.adf.faces.chooseidcolorpointsnowhere",
    "adffacesacc-category.adffacesacc-rule-chooseiddatepointsnowhere", "oracle.adf.faces.chooseiddatepointsnowhere",
    "adffacesacc-category.adffacesacc-rule-compnotlabelled", "oracle.adf.faces.compnotlabelled",
    "adffacesacc-category.adffacesacc-rule-compreqleadingheader", "oracle.adf.faces.compreqleadingheader",
    "adffacesacc-category.adffacesacc-rule-compreqnoncolheadertext", "oracle.adf.faces.compreqnoncolheadertext",
    "adffacesacc-category.adffacesacc-rule-compreqsearchdesc", null,
    "adffacesacc-category.adffacesacc-rule-compreqshortdesc", "oracle.adf.faces.compreqshortdesc",
    "adffacesacc-category.adffacesacc-rule-compreqsummary", "oracle.adf.faces.compreqsummary",
    "adffacesacc-category.adffacesacc-rule-compreqtext", "oracle.adf.faces.compreqtext",
    "adffacesacc-category.adffacesacc-rule-compreqtextorshortdesc", "oracle.adf.faces.compreqtextorshortdesc",
    "adffacesacc-category.adffacesacc-rule-compreqtitle", "oracle.adf.faces.compreqtitle",
    "adffacesacc-category.adffacesacc-rule-compreqtrailingheader", "oracle.adf.faces.compreqtrailingheader",
    "adffacesacc-category.adffacesacc-rule-forpointsnowhere", "oracle.adf.faces.forpointsnowhere",
    "adffacesacc-category.adffacesacc-rule-imgshortdesc", "oracle.adf.faces.imgshortdesc",
    "adffacesacc-category.adffacesacc-rule-tablecolneedsheaders", "oracle.adf.faces.tablecolneedsheaders",
    "adffacesacc-category.adffacesacc-rule-tableneedsrowheader", "oracle.adf.faces.tableneedsrowheader",
    "adfjavaaudit-internal-package-import", "oracle.adf.java.adfjavaaudit-internal-package-import",
    "adfm-application.adfm-check-page-definition-extension", "oracle.adf.model.check-page-definition-extension",
    "adfm-application.adfm-check-page-duplicate-cpxnames", "oracle.adf.model.check-page-duplicate-cpxnames",
    "adfm-configuration.adfm-check-duplicate-dcxnames", "oracle.adf.model.check-page-duplicate-dcxnames",
    "adfm-placeholder.adfm-bound-to-placeholder", "oracle.adf.model.bound-to-placeholder",
    "adfm-structuredefinition.adfm-struturedef-primary-key-check", "oracle.adf.model.structure-definition-primary-key-check",
    "adfmc-duplicate-id-found", null,
    "adfmc-invalid-attr-type", null,
    "adfmc-no-id-found", null,
    
    /* API Advisories
     */ 
    "api.boolean-constructor", "oracle.jdeveloper.java.boolean-constructor",
    "api.classic-forname", "oracle.jdeveloper.java.classic-forname",
    "api.equals-without-hashcode", "oracle.jdeveloper.java.equals-without-hashcode",
    "api.finalizer", "oracle.jdeveloper.java.finalizer",
    "api.hashcode-without-equals", "oracle.jdeveloper.java.hashcode-without-equals",
    "api.no-tostring", "oracle.jdeveloper.java.no-tostring",
    "api.null-array-return", "oracle.jdeveloper.java.null-array-return",
    "api.null-collection-return", "oracle.jdeveloper.java.null-collection-return",
    "api.null-map-return", "oracle.jdeveloper.java.null-map-return",
    "api.string-constructor", "oracle.jdeveloper.java.string-constructor",
    "api.swap-equals-param", "oracle.jdeveloper.java.swap-equals-arguments",

    /* Code Assists
     */
    "assists.boolean-expression-assist", "oracle.jdeveloper.java.boolean-expression-assist",
    "assists.constant-expression-assist", "oracle.jdeveloper.java.constant-expression-assist",
    "assists.ctor-assist", "oracle.jdeveloper.java.new-class-expression-assist",
    "assists.for-assist", "oracle.jdeveloper.java.for-assist",
    "assists.if-assist", "oracle.jdeveloper.java.if-assist",
    "assists.import-assist", "oracle.jdeveloper.java.import-assist",
    "assists.local-variable-assist", "oracle.jdeveloper.java.local-variable-assist",
    
    /* ADF Faces
     */
    "compid-customization-id-found", "oracle.adf.faces.compid-customization-id-found",
    "compid-test-id-found", "oracle.adf.faces.compid-test-id-found",
    
    /* Complexity Metrics
     */
    "complexity.dit", "oracle.jdeveloper.java.dit",
    "complexity.vg", "oracle.jdeveloper.java.vg",

    /* Declarations
     */
    "declarations.unconventional-class-modifier-order", "oracle.jdeveloper.java.unconventional-class-modifier-order",
    "declarations.unconventional-field-modifier-order", "oracle.jdeveloper.java.unconventional-field-modifier-order",
    "declarations.unconventional-method-modifier-order", "oracle.jdeveloper.java.unconventional-method-modifier-order",
    
    /* ADF Faces
     */
    "duplicate-id-found", "oracle.adf.faces.duplicate-id-found",
    
    /* ADF DVT
     */
    "dvt-category.dvt-rule-visibletorendered", "oracle.adf.dvt.visibletorendered",
    "dvt-category.dvtgraph-graph-deprecated-tag-rule", "oracle.adf.dvt.graph-deprecated-tag",
    "dvt-category.dvtgraph-imageFormat-deprecated-value-rule", "oracle.adf.dvt.graph-imageFormat-deprecated-value",
    "dvt-category.dvtgraph-numberFormat-deprecated-tag-rule", "oracle.adf.dvt.graph-numberFormat-deprecated-tag",
    "dvt-category.dvtgraph-rule-invalid-attr-value", "oracle.adf.dvt.graph-invalid-attr-value",
    "dvt-category.dvthv-rule-compmustbeinsidehv", "oracle.adf.dvt.hv-compmustbeinsidehv",
    "dvt-category.dvthv-rule-compnotvalidhvchild", "oracle.adf.dvt.hv-compnotvalidhvchild",
    "dvt-category.dvthv-rule-notvalidhvattr", "oracle.adf.dvt.hv-notvalidhvattr",
    
    /* ADF DVT Accessibility
     */
    "dvtacc-category.dvtacc-rule-compreqshortdesc", "oracle.adf.dvt.acc-compreqshortdesc",
    "dvtacc-category.dvtacc-rule-compreqsummary", "oracle.adf.dvt.acc-compreqsummary",
    "dvtacc-category.dvtacc-rule-geomapnoadasupport", null,
    "dvtacc-category.dvtacc-rule-graphreferencelinenoadasupport", "oracle.adf.dvt.acc-graphreferencelinenoadasupport",
    "dvtacc-category.dvtacc-rule-graphscrollbarnoadasupport", "oracle.adf.dvt.acc-graphscrollbarnoadasupport",
    "dvtacc-category.dvtacc-rule-graphseriesrollovernoadasupport", "oracle.adf.dvt.acc-graphseriesrollovernoadasupport",
    "dvtacc-category.dvtacc-rule-graphtimeselectornoadasupport", "oracle.adf.dvt.acc-graphtimeselectornoadasupport",
    "dvtacc-category.dvtacc-rule-graphtypenoadasupport", "oracle.adf.dvt.acc-graphtypenoadasupport",
    "dvtacc-category.dvtacc-rule-graphzoomdirectionnoadasupport", "oracle.adf.dvt.acc-graphzoomdirectionnoadasupport",
    "dvtacc-category.dvtacc-rule-hvnoadasupport", null,

    /* Enterprise Java Bean Annotations
     */
    "ejb.broken-annotation", "oracle.jdeveloper.java.annotation-callback",

    /* Exception Handling
     */
    "exceptions.insufficient-catch-block", "oracle.jdeveloper.java.insufficient-catch-block",
    
    /* Expressions
     */
    "expressions.lowercase-long-literal", "oracle.jdeveloper.java.lowercase-long-literal",

    /* Extension Audits
     */
    "extension.extension-class-assist", "oracle.jdeveloper.extension.class-assist",

    /* Highlighting Advisories
     */
    "highlighting.abstract-class", "oracle.jdeveloper.java.abstract-class",
    "highlighting.annotation", "oracle.jdeveloper.java.annotation",
    "highlighting.annotation-element", "oracle.jdeveloper.java.annotation-element",
    "highlighting.class", "oracle.jdeveloper.java.class",
    "highlighting.constructor", "oracle.jdeveloper.java.constructor",
    "highlighting.instance-field", "oracle.jdeveloper.java.instance-field",
    "highlighting.instance-method", "oracle.jdeveloper.java.instance-method",
    "highlighting.interface", "oracle.jdeveloper.java.interface",
    "highlighting.parameter", "oracle.jdeveloper.java.parameter",
    "highlighting.static-field", "oracle.jdeveloper.java.static-field",
    "highlighting.static-method", "oracle.jdeveloper.java.static-method",
    "highlighting.variable", "oracle.jdeveloper.java.variable",

    /* Java Errors, Warnings, and Advisories
     */
    "java-errors.anonymous-extends-final", "oracle.jdeveloper.java.anonymous-extends-final",
    "java-errors.cast-incompatible", "oracle.jdeveloper.java.cast-incompatible",
    "java-errors.catch-unreachable", "oracle.jdeveloper.java.catch-unreachable",
    "java-errors.constant-unassignable", "oracle.jdeveloper.java.constant-unassignable",
    "java-errors.constructor-not-found", "oracle.jdeveloper.java.constructor-not-found",
    "java-errors.exceptions-unhandled", "oracle.jdeveloper.java.exceptions-unhandled",
    "java-errors.interface-conflicted", "oracle.jdeveloper.java.interface-conflicted",
    "java-errors.interface-duplicated", "oracle.jdeveloper.java.interface-duplicated",
    "java-errors.invalid-modifier", "oracle.jdeveloper.java.invalid-modifier",
    "java-errors.member-not-found", "oracle.jdeveloper.java.member-not-found",
    "java-errors.method-not-found", "oracle.jdeveloper.java.method-not-found",
    "java-errors.methods-unimplemented", "oracle.jdeveloper.java.methods-unimplemented",
    "java-errors.name-not-found", "oracle.jdeveloper.java.name-not-found",
    "java-errors.public-type-name-conflict", "oracle.jdeveloper.java.public-type-name-conflict",
    "java-errors.return-missing", "oracle.jdeveloper.java.return-missing",
    "java-errors.return-value-missing", "oracle.jdeveloper.java.return-value-missing",
    "java-errors.secondary-type", "oracle.jdeveloper.java.secondary-type",
    "java-errors.semantic-advisory", "oracle.jdeveloper.java.semantic-advisory",
    "java-errors.semantic-error", "oracle.jdeveloper.java.semantic-error",
    "java-errors.semantic-warning", "oracle.jdeveloper.java.semantic-warning",
    "java-errors.syntax-advisory", "oracle.jdeveloper.java.syntax-advisory",
    "java-errors.syntax-error", "oracle.jdeveloper.java.syntax-error",
    "java-errors.syntax-warning", "oracle.jdeveloper.java.syntax-warning",
    "java-errors.type-incompatible", "oracle.jdeveloper.java.type-incompatible",
    "java-errors.type-not-found", "oracle.jdeveloper.java.type-not-found",
    "java-errors.type-unassignable", "oracle.jdeveloper.java.type-unassignable",
    "java-errors.unchecked-cast", "oracle.jdeveloper.java.unchecked-cast",
    "java-errors.unchecked-conversion", "oracle.jdeveloper.java.unchecked-conversion",
    "java-errors.unnecessary-cast", "oracle.jdeveloper.java.unnecessary-cast",
    "java-errors.wildcard-invalid", "oracle.jdeveloper.java.wildcard-invalid",
    
    /* JavaDoc
     */
    "javadoc.comment-html-is-unterminated", "oracle.jdeveloper.java.comment-html-is-unterminated",
    "javadoc.comment-period-missing", "oracle.jdeveloper.java.comment-period-missing",
    "javadoc.description-is-empty", "oracle.jdeveloper.java.description-is-empty",
    "javadoc.missing-comment", "oracle.jdeveloper.java.missing-comment",
    "javadoc.tag-description-missing", "oracle.jdeveloper.java.tag-description-missing",
    "javadoc.tag-invalid-see-reference", "oracle.jdeveloper.java.tag-invalid-see-reference",
    "javadoc.tag-is-duplicate", "oracle.jdeveloper.java.tag-is-duplicate",
    "javadoc.tag-is-misplaced", "oracle.jdeveloper.java.tag-is-misplaced",
    "javadoc.tag-is-missing", "oracle.jdeveloper.java.tag-is-missing",
    "javadoc.tag-misspelled", "oracle.jdeveloper.java.tag-misspelled",
    "javadoc.tags-incorrectly-sorted", "oracle.jdeveloper.java.tags-incorrectly-sorted",
    
    /* JSLint Advisories
     */
    "jslint.new-expression-case-mismatch", "oracle.ide.javascript.jslint.new-expression-case-mismatch",
    "jslint.required-block", "oracle.ide.javascript.jslint.required-block",
    "jslint.unexpected-inc-dec", "oracle.ide.javascript.jslint.unexpected-inc-dec",
    
    /* JSP
     */
    "jsp-category.check-facelets-configuration", "oracle.jdeveloper.jsp.check-facelets-configuration",
    "jsp-category.check-valid-parent", "oracle.jdeveloper.jsp.check-valid-parent",
    "jsp-category.duplicate-facet", "oracle.jdeveloper.jsp.duplicate-facet",
    "jsp-category.duplicate-id", "oracle.jdeveloper.jsp.duplicate-id",
    "jsp-category.duplicate-jsf-id", "oracle.jdeveloper.jsp.duplicate-jsf-id",
    "jsp-category.el-syntax", "oracle.jdeveloper.jsp.el-syntax",
    "jsp-category.empty-facet", null,
    "jsp-category.empty-subview", "oracle.jdeveloper.jsp.empty-subview",
    "jsp-category.empty-verbatim", "oracle.jdeveloper.jsp.empty-verbatim",
    "jsp-category.high-available-app", "oracle.jdeveloper.jsp.high-available-app",
    "jsp-category.mutually-exclusive-atributes", "oracle.jdeveloper.jsp.mutually-exclusive-atributes",
    "jsp-category.mutually-required-atributes", "oracle.jdeveloper.jsp.mutually-required-atributes",
    "jsp-category.namespace-defined-but-not-installed", "oracle.jdeveloper.jsp.namespace-defined-but-not-installed",
    "jsp-category.nested-form-tags", "oracle.jdeveloper.jsp.nested-form-tags",
    "jsp-category.no-method-binding-method", "oracle.jdeveloper.jsp.no-method-binding-method",
    "jsp-category.no-naming-container-include", "oracle.jdeveloper.jsp.no-naming-container-include",
    "jsp-category.prefix-declared-in-taglib-but-not-used", "oracle.jdeveloper.jsp.prefix-declared-in-taglib-but-not-used",
    "jsp-category.prefix-declared-in-xmlns-but-not-used", "oracle.jdeveloper.jsp.prefix-declared-in-xmlns-but-not-used",
    "jsp-category.translator-errors", "oracle.jdeveloper.jsp.translator-errors",
    "jsp-category.translator-warnings", "oracle.jdeveloper.jsp.translator-warnings",
    "jsp-category.undefined-facet", "oracle.jdeveloper.jsp.undefined-facet",
    "jsp-category.unnecessary-component-group", "oracle.jdeveloper.jsp.unnecessary-component-group",
    "jsp-category.unreferenced-jar", "oracle.jdeveloper.jsp.unreferenced-jar",
    "jsp-category.validate-children", "oracle.jdeveloper.jsp.validate-children",
    "jsp-category.validate-forbidden-ancestor", "oracle.jdeveloper.jsp.validate-forbidden-ancestor",
    "jsp-category.validate-forbidden-descendant", "oracle.jdeveloper.jsp.validate-forbidden-descendant",
    
    /* JUnit
     */
    "junit.ignore-test", "oracle.jdeveloper.java.junit.ignore-test",
    "junit.set-expected-exception", "oracle.jdeveloper.java.junit.set-expected-exception",
    "junit.set-timeout", "oracle.jdeveloper.java.junit.set-timeout",

    /* Naming Conventions
     */
    "names.constructor-method-name", "oracle.jdeveloper.java.constructor-method-name",
    "names.unconventional-class-name", "oracle.jdeveloper.java.unconventional-class-name",
    "names.unconventional-constant-name", "oracle.jdeveloper.java.unconventional-constant-name",
    "names.unconventional-field-name", "oracle.jdeveloper.java.unconventional-field-name",
    "names.unconventional-interface-name", "oracle.jdeveloper.java.unconventional-interface-name",
    "names.unconventional-method-name", "oracle.jdeveloper.java.unconventional-method-name",
    "names.unconventional-parameter-name", "oracle.jdeveloper.java.unconventional-parameter-name",
    "names.unconventional-variable-name", "oracle.jdeveloper.java.unconventional-variable-name",
    
    /* No id Found Advisories
     */
    "no-id-found", "oracle.adf.faces.no-id-found",

    /* ADF
     */
    "oracle.adf.share.webapp-redundant-filters", "oracle.adf.share.webapp-redundant-filters",
    "oracle.adfdt.controller.adfc.config.source.audit.AdfScopeHaSupportNotSet", "oracle.adfdt.controller.adfc.config.source.audit.AdfScopeHaSupportNotSet",
    "oracle.adfdt.controller.adfc.source.audit.AdditionalBoundedTaskFlow", "oracle.adfdt.controller.adfc.source.audit.AdditionalBoundedTaskFlow",
    "oracle.adfdt.controller.adfc.source.audit.AdditionalUnboundedTaskFlowArtifact", "oracle.adfdt.controller.adfc.source.audit.AdditionalUnboundedTaskFlowArtifact",
    "oracle.adfdt.controller.adfc.source.audit.BadPageFragmentSemanticsInBinding", "oracle.adfdt.controller.adfc.bindings.audit.BadPageFragmentSemanticsInBinding",
    "oracle.adfdt.controller.adfc.source.audit.BadPageFragmentSemanticsInDialog", "oracle.adfdt.controller.adfc.source.audit.BadPageFragmentSemanticsInDialog",
    "oracle.adfdt.controller.adfc.source.audit.CustomizationIdNotDefined", "oracle.adfdt.controller.adfc.source.audit.CustomizationIdNotDefined",
    "oracle.adfdt.controller.adfc.source.audit.DefaultActivityNotDefined", "oracle.adfdt.controller.adfc.source.audit.DefaultActivityNotDefined",
    "oracle.adfdt.controller.adfc.source.audit.ELBeanModificationWithoutDirty", "oracle.adfdt.controller.adfc.source.audit.ELBeanModificationWithoutDirty",
    "oracle.adfdt.controller.adfc.source.audit.ELExpressionNotExpected", "oracle.adfdt.controller.adfc.source.audit.ELExpressionNotExpected",
    "oracle.adfdt.controller.adfc.source.audit.ELSyntaxError", "oracle.adfdt.controller.adfc.source.audit.ELSyntaxError",
    "oracle.adfdt.controller.adfc.source.audit.ELUnknownToken", "oracle.adfdt.controller.adfc.source.audit.ELUnknownToken",
    "oracle.adfdt.controller.adfc.source.audit.ManagedBeanNotSerializable", "oracle.adfdt.controller.adfc.source.audit.ManagedBeanNotSerializable",
    "oracle.adfdt.controller.adfc.source.audit.OutcomeNotFoundInActivity", "oracle.adfdt.controller.adfc.source.audit.OutcomeNotFoundInActivity",
    "oracle.adfdt.controller.adfc.source.audit.PageDoesNotExist", "oracle.adfdt.controller.adfc.source.audit.PageDoesNotExist",
    "oracle.adfdt.controller.adfc.source.audit.PageFragmentReferenceNotExpected", "oracle.adfdt.controller.adfc.source.audit.PageFragmentReferenceNotExpected",
    "oracle.adfdt.controller.adfc.source.audit.PageFragmentSemanticsDoNotMatch1", "oracle.adfdt.controller.adfc.source.audit.PageFragmentSemanticsDoNotMatch1",
    "oracle.adfdt.controller.adfc.source.audit.PageFragmentSemanticsDoNotMatch2", "oracle.adfdt.controller.adfc.source.audit.PageFragmentSemanticsDoNotMatch2",
    "oracle.adfdt.controller.adfc.source.audit.PageFragmentSemanticsDoNotMatch2b", "oracle.adfdt.controller.adfc.source.audit.PageFragmentSemanticsDoNotMatch2b",
    "oracle.adfdt.controller.adfc.source.audit.PageFragmentSemanticsDoNotMatch3", "oracle.adfdt.controller.adfc.source.audit.PageFragmentSemanticsDoNotMatch3",
    "oracle.adfdt.controller.adfc.source.audit.PageFragmentSemanticsDoNotMatch4", "oracle.adfdt.controller.adfc.source.audit.PageFragmentSemanticsDoNotMatch4",
    "oracle.adfdt.controller.adfc.source.audit.PageReferenceNotExpected", "oracle.adfdt.controller.adfc.source.audit.PageReferenceNotExpected",
    "oracle.adfdt.controller.adfc.source.audit.RequiredElementEmpty", "oracle.adfdt.controller.adfc.source.audit.RequiredElementEmpty",
    "oracle.adfdt.controller.adfc.source.audit.RequiredParametersNotSpecified", "oracle.adfdt.controller.adfc.source.audit.RequiredParametersNotSpecified",
    "oracle.adfdt.controller.adfc.source.audit.ScopeModifiedWithoutDirty", "oracle.adfdt.controller.adfc.source.audit.ScopeModifiedWithoutDirty",
    "oracle.adfdt.controller.adfc.source.audit.TaskFlowReturnActivitiesNotDefined", "oracle.adfdt.controller.adfc.source.audit.TaskFlowReturnActivitiesNotDefined",
    "oracle.adfdt.controller.adfc.source.audit.UnreferencedTaskFlowBinding", "oracle.adfdt.controller.adfc.bindings.audit.UnreferencedTaskFlowBinding",
    "oracle.adfdt.controller.adfc.source.audit.extra.DataControlScopeNotDefined", "oracle.adfdt.controller.adfc.source.audit.extra.DataControlScopeNotDefined",

    /* Database
     */ 
    "oracle.ide.database.primary-key-missing", "oracle.ide.database.primary-key-missing",
    "oracle.ide.database.userprop-duff", null,

    /* HTML
     */
    "oracle.ide.html.non-default-size", "oracle.ide.html.non-default-size",

    /* JavaScript
     */
    "oracle.ide.javascript.deprecated-bom-property", "oracle.ide.javascript.deprecated-bom-property",
    "oracle.ide.javascript.duplicate-switch-case-label", "oracle.ide.javascript.duplicate-switch-case-label",
    "oracle.ide.javascript.empty-block", "oracle.ide.javascript.empty-block",
    "oracle.ide.javascript.empty-body", "oracle.ide.javascript.empty-body",
    "oracle.ide.javascript.jslint.duplicate-definition", "oracle.ide.javascript.jslint.duplicate-definition",
    "oracle.ide.javascript.jslint.expression-statement", "oracle.ide.javascript.jslint.expression-statement",
    "oracle.ide.javascript.jslint.forbidden-block", "oracle.ide.javascript.jslint.forbidden-block",
    "oracle.ide.javascript.jslint.nested-definition", "oracle.ide.javascript.jslint.nested-definition",
    "oracle.ide.javascript.jslint.switch-fall-thru", "oracle.ide.javascript.jslint.switch-fall-thru",
    "oracle.ide.javascript.jslint.unexpected-assignment-expression", "oracle.ide.javascript.jslint.unexpected-assignment-expression",
    "oracle.ide.javascript.jslint.unexpected-eval", "oracle.ide.javascript.jslint.unexpected-eval",
    "oracle.ide.javascript.jslint.unexpected-label", "oracle.ide.javascript.jslint.unexpected-label",
    "oracle.ide.javascript.jslint.unexpected-new-expression-construct", "oracle.ide.javascript.jslint.unexpected-new-expression-construct",
    "oracle.ide.javascript.jslint.unexpected-void", "oracle.ide.javascript.jslint.unexpected-void",
    "oracle.ide.javascript.jslint.unexpected-with-statement", "oracle.ide.javascript.jslint.unexpected-with-statement",
    "oracle.ide.javascript.jslint.unreachable-code", "oracle.ide.javascript.jslint.unreachable-code",
    "oracle.ide.javascript.line-too-long", "oracle.ide.javascript.line-too-long",
    "oracle.ide.javascript.missing-switch-default", "oracle.ide.javascript.missing-switch-default",
    "oracle.ide.javascript.switch-default-not-last", "oracle.ide.javascript.switch-default-not-last",
    "oracle.ide.javascript.syntax-error", "oracle.ide.javascript.syntax-error",
    "oracle.ide.javascript.unescaped-html-endtag-in-string-literal", "oracle.ide.javascript.unescaped-html-endtag-in-string-literal",
    "oracle.ide.javascript.unexpected-bitwise-operator", "oracle.ide.javascript.unexpected-bitwise-operator",
    "oracle.ide.javascript.unexpected-continue-statement", "oracle.ide.javascript.unexpected-continue-statement",
    "oracle.ide.javascript.unexpected-debugger-statement", "oracle.ide.javascript.unexpected-debugger-statement",
    "oracle.ide.javascript.unsupported-bom-property", "oracle.ide.javascript.unsupported-bom-property",
    "oracle.ide.javascript.unused-identifier", "oracle.ide.javascript.unused-identifier",

    /* XML
     */
    "oracle.ide.xml.attribute-duplicated", "oracle.ide.xml.attribute-duplicated",
    "oracle.ide.xml.attribute-missing-error", "oracle.ide.xml.attribute-missing-error",
    "oracle.ide.xml.attribute-missing-warning", "oracle.ide.xml.attribute-missing-warning",
    "oracle.ide.xml.attribute-value-missing", "oracle.ide.xml.attribute-value-missing",
    "oracle.ide.xml.brokenref-advisory", "oracle.ide.xml.brokenref-advisory",
    "oracle.ide.xml.brokenref-error", "oracle.ide.xml.brokenref-error",
    "oracle.ide.xml.brokenref-warning", "oracle.ide.xml.brokenref-warning",
    "oracle.ide.xml.duplicatename-error", "oracle.ide.xml.duplicatename-error",
    "oracle.ide.xml.mismatched-end-tag", "oracle.ide.xml.mismatched-end-tag",
    "oracle.ide.xml.other-error", "oracle.ide.xml.other-error",
    "oracle.ide.xml.other-suggestion", "oracle.ide.xml.other-suggestion",
    "oracle.ide.xml.other-warning", "oracle.ide.xml.other-warning",
    "oracle.ide.xml.remoteref-reload-warning", "oracle.ide.xml.remoteref-reload-warning",
    "oracle.ide.xml.remoteref-warning", "oracle.ide.xml.remoteref-warning",
    "oracle.ide.xml.validation-advisory", "oracle.ide.xml.validation-advisory",
    "oracle.ide.xml.validation-error", "oracle.ide.xml.validation-error",
    "oracle.ide.xml.validation-warning", "oracle.ide.xml.validation-warning",
    "oracle.ide.xml.wellformedness-error", "oracle.ide.xml.wellformedness-error",
    "oracle.ide.xml.wellformedness-warning", "oracle.ide.xml.wellformedness-warning",
    
    /* Oracle Business Components
     */
    "oracle.jbo.am.java-passivate", "oracle.jbo.am.java-passivate",
    "oracle.jbo.config-datasource", "oracle.jbo.config-datasource",
    "oracle.jbo.config-lazyloading", "oracle.jbo.config-lazyloading",
    "oracle.jbo.config-name", "oracle.jbo.config-name",
    "oracle.jbo.config-poolsize", "oracle.jbo.config-poolsize",
    "oracle.jbo.sql92.bindingstyle", "oracle.jbo.sql92.bindingstyle",
    "oracle.jbo.sql92.refresh", "oracle.jbo.sql92.refresh",
    "oracle.jbo.view-quoted-vcitem-string-literal", "oracle.jbo.view-quoted-vcitem-string-literal",
    "oracle.jbo.view.lov-rangesize", "oracle.jbo.view.lov-rangesize",
    "oracle.jbo.view.lov-readonly", "oracle.jbo.view.lov-readonly",
    "oracle.jbo.view.lov-recursive", "oracle.jbo.view.lov-recursive",
    "oracle.jbo.view.lov-switcher", "oracle.jbo.view.lov-switcher",
    
    /* Java Advisories
     */
    "oracle.jdeveloper.java.access.array-field-access", "oracle.jdeveloper.java.array-field-access",
    "oracle.jdeveloper.java.access.enum-constructor-access", "oracle.jdeveloper.java.enum-constructor-access",
    "oracle.jdeveloper.java.access.unrestricted-field-access", "oracle.jdeveloper.java.unrestricted-field-access",
    "oracle.jdeveloper.java.annotations.at-override-violation", "oracle.jdeveloper.java.at-override-violation",
    "oracle.jdeveloper.java.annotations.remove-annotation-assist", "oracle.jdeveloper.java.annotation-assist",
    "oracle.jdeveloper.java.statements.multiple-assignment", "oracle.jdeveloper.java.multiple-assignment",
    "oracle.jdeveloper.java.statements.nested-assignment", "oracle.jdeveloper.java.nested-assignment",
    "oracle.jdeveloper.java.statements.trivial-assignment", "oracle.jdeveloper.java.trivial-assignment",

    /* CSS
     */
    "oracle.jdevimpl.css.audit.css-category.extended-color", "oracle.jdeveloper.css.extended-color",
    "oracle.jdevimpl.css.audit.css-category.semantic-error", "oracle.jdeveloper.css.semantic-error",
    "oracle.jdevimpl.css.audit.css-category.syntax-error", "oracle.jdeveloper.css.syntax-error",
    "oracle.jdevimpl.css.audit.css-category.unregistered-font-family", "oracle.jdeveloper.css.unregistered-font-family",

    /* JSON
     */
    "oracle.jdevimpl.json.syntax-error", "oracle.jdevimpl.json.syntax-error",

    /* MDS Customization Role
     */
    "oracle.mdsdt.cust.role.audit.MDSTipCustValidationError", "oracle.mdsdt.cust.role.audit.MDSTipCustValidationError",
    
    /* Serialization
     */
    "serialization.field-not-serializable", "oracle.jdeveloper.java.field-not-serializable",
    "serialization.field-transient-in-non-serializable-class", "oracle.jdeveloper.java.field-transient-in-non-serializable-class",
    "serialization.inner-class-serializable", "oracle.jdeveloper.java.inner-class-serializable",
    "serialization.readObject-or-writeObject-in-externalizable-class", null,
    "serialization.readObject-or-writeObject-in-nonserializable-class", "oracle.jdeveloper.java.readobject-or-writeobject-in-nonserializable-class",
    "serialization.readObject-or-writeObject-not-declared-private", null,
    "serialization.readResolve-or-writeReplace-not-declared-protected", null,
    "serialization.serialpersistentfields-field-with-nonstandard-modifiers", "oracle.jdeveloper.java.serialpersistentfields-field-with-nonstandard-modifiers",
    "serialization.serialversionuid-field-in-nonserializable-class", "oracle.jdeveloper.java.serialversionuid-field-in-nonserializable-class",
    "serialization.serialversionuid-field-missing", "oracle.jdeveloper.java.serialversionuid-field-missing",
    "serialization.serialversionuid-field-with-nonstandard-modifiers", "oracle.jdeveloper.java.serialversionuid-field-with-nonstandard-modifiers",
    "serialization.serialversionuid-stale", "oracle.jdeveloper.java.serialversionuid-stale",

    /* Miscellaneous ADF Faces Audits
     */
    "shared-datacontrol", "oracle.adf.faces.region.shared-datacontrol",
    "single-root-in-fragment", "oracle.adf.faces.region.single-root-in-fragment",
    "size.nos", "oracle.jdeveloper.java.nos",
    "style-bad-selecter", "oracle.adf.faces.style-bad-selecter",
    "style-no-auto-heights", "oracle.adf.faces.style-no-auto-heights",
    "style-no-auto-widths", "oracle.adf.faces.style-no-auto-widths",
    "style-visual-root-present", "oracle.adf.faces.style-visual-root-present",
    
    /* UNUSED advisories
     */
    "unused.constructor-deprecated", "oracle.jdeveloper.java.constructor-deprecated",
    "unused.field-deprecated", "oracle.jdeveloper.java.field-deprecated",
    "unused.method-deprecated", "oracle.jdeveloper.java.method-deprecated",
    "unused.type-deprecated", "oracle.jdeveloper.java.type-deprecated",
    "unused.unused-class", "oracle.jdeveloper.java.unused-class",
    "unused.unused-constructor", "oracle.jdeveloper.java.unused-constructor",
    "unused.unused-field", "oracle.jdeveloper.java.unused-field",
    "unused.unused-import", "oracle.jdeveloper.java.unused-import",
    "unused.unused-interface", "oracle.jdeveloper.java.unused-interface",
    "unused.unused-method", "oracle.jdeveloper.java.unused-method",
    "unused.unused-parameter", "oracle.jdeveloper.java.unused-parameter",
    "unused.unused-variable", "oracle.jdeveloper.java.unused-variable",

    /* WebServices
     */
    "webservices.annotation-rule", "oracle.jdeveloper.webservice.annotation-error",
    "webservices.binding-missing-operations", "oracle.jdeveloper.webservice.binding-missing-operations",
    "webservices.broken-annotation", null,
    "webservices.broken-webxml", "oracle.jdeveloper.webservice.broken-webxml",
    "webservices.definition-no-namespace", "oracle.jdeveloper.webservice.definition-no-namespace",
    "webservices.document-encoded", "oracle.jdeveloper.webservice.document-encoded",
    "webservices.handler-chain-synchronization", "oracle.jdeveloper.webservice.handler-chain-synchronization",
    "webservices.implement-provider", "oracle.jdeveloper.webservice.implement-provider",
    "webservices.jrf-security-policy-property-crosschecker", "oracle.jdeveloper.webservice.jrf-security-policy-property-crosschecker",
    "webservices.method-annotation", "oracle.jdeveloper.webservice.method-annotation",
    "webservices.mismatch-annotation", "oracle.jdeveloper.webservice.mismatch-annotation",
    "webservices.mixed-up-policy-annotation-resolver", "oracle.jdeveloper.webservice.mixed-up-policy-annotation-resolver",
    "webservices.oneway-outbound-conflict-resolver", "oracle.jdeveloper.webservice.oneway-outbound-conflict-resolver",
    "webservices.stateful-conflict-resolver", "oracle.jdeveloper.webservice.stateful-conflict-resolver",
    "webservices.swap-element-type", "oracle.jdeveloper.webservice.swap-element-type",
    "webservices.transactional-conflict-resolver", "oracle.jdeveloper.webservice.transactional-conflict-resolver",
    "webservices.wls-policy-in-wsdl-and-service-resolver", "oracle.jdeveloper.webservice.wls-policy-in-wsdl-and-service-resolver",
    "webservices.wlspolicy-descriptor-synchronization", "oracle.jdeveloper.webservice.wlspolicy-descriptor-synchronization",
    "webservices.wsdl-impl-synchronization", "oracle.jdeveloper.webservice.wsdl-impl-synchronization",
    "webservices.xsd-import-under-types", "oracle.jdeveloper.webservice.xsd-import-under-types",
    "webservices.xsd-import-with-wsdl-import", "oracle.jdeveloper.webservice.xsd-import-with-wsdl-import",
    "webservices.xsd-schema-not-element-qualified", "oracle.jdeveloper.webservice.xsd-schema-not-element-qualified",
    "webservices.xsd-schema-not-under-types", "oracle.jdeveloper.webservice.xsd-schema-not-under-types",

    /* Translation
     */
    "xmlef-translation-validation.translation-rule-translatableattr", "oracle.ide.resourcebundle.translatable-attribute"
  };
  
  /**
   * One value under construction. For a bean map entry it holds the bean id and its list of setter
   * handles; for a setter it holds the property name and simple value.
   */
  private static class EncoderDecoderValue {
    String name;
    /**
     * Created only for bean entries. Setter values start without a list, and recording a primitive
     * or null clears it.
     */
    List<ValueHandle> compoundHandle;
    /**
     * Text of the primitive that gave the value, or the value resolved through an idref; null for
     * a null element.
     */
    String simpleValue;
    
    /**
     * The id attribute of an explicit setter name or value object, kept until that element closes
     * and its name or value can be registered for later idrefs.
     */
    String pendingReference;
    
    @Override
    public String toString() {
      // Used by the trace lines of the archive handler to show the value being built.
      return "[" + name + ", " + simpleValue + ", " + compoundHandle + "]";
    }
  }
  
  /**
   * Passes over a run of elements without looking at them. It counts start and end tags and
   * reinstalls the parent handler when its count returns to zero, that is, when the first element
   * it saw has closed. The archive handler installs it after reading a setter's name string, so
   * the elements after that name inside the setter are ignored.
   */
  private class NullHandler extends DefaultHandler {
    public NullHandler(ContentHandler parent) {
      this.parent = parent;
    }

    @Override
    public void startElement(
      String uri,
      String localName,
      String qualifiedName,
      Attributes attributes)
    {
      // Uses the shared enter and exit logging so that skipped elements still appear in the trace
      // at the right indentation.
      enter("null", localName);
      ++depth;
    }
  
    @Override
    public void endElement(
      String uri,
      String localName,
      String qualifiedName)
    {
      exit("null", localName);
  
      if (--depth == 0) {
        // The parent handles events again from the next one on; the end tag that brought the count
        // back to zero is not passed on to it.
        parser.setContentHandler(parent);
      }
    }
  
    private final ContentHandler parent;
    private int depth;
  }
}
