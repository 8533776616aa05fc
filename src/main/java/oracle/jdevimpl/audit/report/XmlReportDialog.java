/*
 * Builds and runs a modal dialog that exports an audit model as an XML report, optionally
 * transformed by a chosen style sheet. show() loads and sorts the style sheets, builds file
 * filters keyed by output suffix, and derives a default output URL from the cached last directory
 * or the context's project or workspace. It then lays out title, style sheet and file controls in
 * one GridBagLayout. Listeners keep the file suffix in step with the style sheet choice and update
 * OK's enabled state as the file text changes. On OK it runs either an XsltReporter wrapping the
 * given XmlReporter or the XmlReporter alone, caches the choices for the next run, logs
 * completion, and shows an error dialog for failures wrapped in InvocationTargetException.
 */
package oracle.jdevimpl.audit.report;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ide.log.LogManager;
import javax.swing.Box;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.xml.transform.TransformerException;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.Node;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.net.URLTextField;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdevimpl.audit.swing.DialogFactory;
import oracle.jdevimpl.audit.swing.MessageDialog;
import oracle.jdevimpl.audit.swing.Resources;
import oracle.jdevimpl.audit.util.Cache;
import oracle.jdevimpl.audit.util.Strings;

public class XmlReportDialog
{
  private final AuditModel model;
  private final XmlReporter xmlReporter;
  private final String dialogTitle;
  private final String reportDescription;
  private final String modelDescription;
  private final String helpTopic;
  private final Context ideContext;

  /**
   * Suffix for unstyled reports, the map key of the XML filter, and the fallback whenever no style
   * sheet suffix applies.
   */
  private static final String DEFAULT_OUTPUT_SUFFIX = ".xml";

  /**
   * modelDescription later seeds the default file name and reportDescription the initial title
   * text.
   */
  public XmlReportDialog(AuditModel model, XmlReporter xmlReporter,
                         String dialogTitle, String reportDescription,
                         String modelDescription, String helpTopic,
                         Context ideContext)
  {
    this.model = model;
    this.xmlReporter = xmlReporter;
    this.modelDescription = modelDescription;
    this.reportDescription = reportDescription;
    this.dialogTitle = dialogTitle;
    this.helpTopic = helpTopic;
    this.ideContext = ideContext;
  }

  public void show()
  {
    // Cache keys that carry the last style sheet name and the last output directory from one run
    // of the dialog to the next.
    final String LAST_STYLE_SHEET_KEY = "report.style.sheet";
    final String LAST_DIRECTORY_KEY = "report.directory";

    StyleSheetRepository repository = new StyleSheetRepository();
    List<StyleSheet> styleSheets = repository.getStyleSheets();
    StyleSheet lastStyleSheet = null;
    // Sorting by name orders the combo box alphabetically, so styleSheets.get(0) is the first
    // sheet by name.
    styleSheets.sort(new StyleSheetComparator());

    // Initialize the file filters.  Styled reports have several different
    // output suffixes.
    Map<String, URLFilter> filters = new LinkedHashMap<String, URLFilter>();
    // The LinkedHashMap keeps insertion order, so the chooser lists XML first, then HTML, text and
    // any other style sheet suffixes, and the all-files filter last.
    filters.put(DEFAULT_OUTPUT_SUFFIX,
      new DefaultURLFilter(ReportBundle.get("chooser.filter.xml.label"),
                           DEFAULT_OUTPUT_SUFFIX));
    if (!styleSheets.isEmpty())
    {
      // The cached name picks the sheet used last time; if this stays null the apply box starts
      // unchecked and the default suffix is .xml.
      lastStyleSheet =
        repository.getStyleSheet((String)Cache.get(LAST_STYLE_SHEET_KEY));

      filters.put(".html",
        new DefaultURLFilter(ReportBundle.get("chooser.filter.html.label"),
                             ".html"));

      filters.put(".txt",
        new DefaultURLFilter(ReportBundle.get("chooser.filter.text.label"),
                             ".txt"));

      for (StyleSheet sheet : styleSheets)
      {
        String suffix = sheet.getOutputSuffix();
        // A suffix already present is skipped, so a sheet producing ".html" reuses the HTML filter
        // and each suffix maps to one filter.
        if (!filters.containsKey(suffix))
          filters.put(suffix, new DefaultURLFilter(
            ReportBundle.format("chooser.filter.other.label", suffix), suffix));
      }
    }
    // The null key holds the catch-all filter; URLField.browseForURL falls back to it when the
    // current suffix has no filter of its own.
    filters.put(null,
                new DefaultURLFilter(ReportBundle.get("chooser.filter.all.label")));

    // Calculate an initial directory.
    URL lastDirectory = (URL)Cache.get(LAST_DIRECTORY_KEY);
    // Without a cached directory, use the parent directory of the project file, else of the
    // workspace file, else the IDE work directory.
    if (lastDirectory == null)
    {
      Node node = ideContext.getProject();
      if (node == null)
        node = ideContext.getWorkspace();

      if (node == null)
        lastDirectory = Ide.getWorkspaces().getWorkDirectory();
      else
        lastDirectory = URLFileSystem.getParent(node.getURL());
    }

    // Create an initial file, replacing spaces with underscores.
    String outputSuffix = lastStyleSheet != null ?
        lastStyleSheet.getOutputSuffix() :
        DEFAULT_OUTPUT_SUFFIX;
    // Only text after the last dot is cut: "My Project.jpr" with no cached sheet gives
    // "My_Project.xml", and "a.b.c" gives "a.b" plus the suffix; text without a dot is kept whole.
    int dot = modelDescription.lastIndexOf('.');
    String defaultFileName =
      (dot >= 0 ? modelDescription.substring(0, dot) : modelDescription).
        replace(' ','_') +
        outputSuffix;
    URL file = URLFactory.newURL(lastDirectory, defaultFileName);

    JPanel panel = new JPanel(new GridBagLayout());
    // One constraints object is reused for every component, each step changing gridy, insets or
    // fill and then resetting them, so the order of these assignments decides the layout;
    // gridwidth 3 spans all columns.
    GridBagConstraints constraints = new GridBagConstraints(0, 0, 3, 1,
      1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(0, 0, 0, 0), 0, 0);

    JTextField titleField = new JTextField(reportDescription);
    panel.add(Resources.labelFor(titleField,
                                 ReportBundle.get("title.label")),
              constraints);
    constraints.gridy++;
    constraints.insets.top = 6;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    panel.add(titleField, constraints);
    // fill goes back to NONE so the following labels and buttons are not stretched across the row.
    constraints.fill = GridBagConstraints.NONE;
    constraints.gridy++;

    JCheckBox applyCheckBox;
    JComboBox<StyleSheet> styleSheetSelector;
    // Style sheet controls exist only when sheets were found; otherwise both stay null, and the
    // listener setup and the OK path test applyCheckBox for null before touching either.
    if (!styleSheets.isEmpty())
    {
      applyCheckBox =
          Resources.checkBox(ReportBundle.get("apply-style-sheet.label"),
                             lastStyleSheet != null);
      constraints.insets.top = 16;
      constraints.weightx = 1;
      panel.add(applyCheckBox, constraints);
      constraints.gridy++;

      styleSheetSelector =
          new JComboBox<StyleSheet>(styleSheets.toArray(new StyleSheet[styleSheets.size()]));
      styleSheetSelector.setRenderer(new StyleSheetRenderer());
      // The selector's enabled state matches the check box; with no cached sheet it still shows
      // the first sheet by name.
      styleSheetSelector.setEnabled(lastStyleSheet != null);
      styleSheetSelector
          .setSelectedItem(lastStyleSheet != null ? lastStyleSheet : styleSheets.get(0));

      constraints.insets.top = 6;
      constraints.insets.left = 16;
      // Label and combo share one row: the label takes column 0 with width 1, the combo column 1
      // with weightx 1; the later lines restore column 0 and width 3 for the rows below.
      constraints.gridwidth = 1;
      constraints.weightx = 0;
      panel.add(Resources.labelFor(styleSheetSelector,
                                   ReportBundle.get("style-sheet.label")),
                constraints);

      constraints.gridx++;
      constraints.insets.left = 8;
      constraints.weightx = 1;
      panel.add(styleSheetSelector, constraints);
      constraints.insets.left = 0;
      constraints.gridx = 0;
      constraints.gridwidth = 3;
      constraints.gridy++;
    }
    else
    {
      applyCheckBox = null;
      styleSheetSelector = null;
    }

    // The field shares the filters map and starts with the suffix of the default file as its
    // output suffix.
    URLField fileField = new URLField(ideContext, file, 32, filters);
    constraints.insets.top = 16;
    panel.add(Resources.labelFor(fileField,
                                 ReportBundle.get("output-file.label")),
              constraints);
    constraints.gridy++;
    constraints.insets.top = 6;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    panel.add(fileField, constraints);
    constraints.fill = GridBagConstraints.NONE;
    constraints.gridy++;

    JButton browse = Resources.button(ReportBundle.get("browse.label"));
    // The field itself is the Browse button's action listener.
    browse.addActionListener(fileField);
    constraints.anchor = GridBagConstraints.EAST;
    panel.add(browse, constraints);
    constraints.gridy++;

    constraints.gridx = 0;
    constraints.gridwidth = 3;
    // The glue takes all extra height with weighty 1, keeping the controls packed at the top.
    constraints.weighty = 1;
    panel.add(Box.createVerticalGlue(), constraints);

    final DialogFactory dialog = new DialogFactory();
    dialog.setMinimumSize(new Dimension(500, 0));
    dialog.setMinimumSizeTracksPreferredSize(true);
    dialog.setTitle(dialogTitle);
    dialog.setContent(panel);
    dialog.addCancelButton(null);
    final JButton ok = dialog.addOkButton(null);
    dialog.setHelpTopic(helpTopic);

    if (applyCheckBox != null)
    {
      // Both listeners do the same work: toggling the box or picking another sheet re-enables the
      // selector and rewrites the file suffix, e.g. checking the box with a sheet producing
      // ".html" turns "report.xml" into "report.html", and unchecking turns it back to ".xml".
      applyCheckBox.addActionListener(e ->
      {
        boolean applyStyleSheet = applyCheckBox.isSelected();
        StyleSheet styleSheet =
            (StyleSheet)styleSheetSelector.getSelectedItem();
        styleSheetSelector.setEnabled(applyStyleSheet);
        resetOutputSuffix(applyStyleSheet, styleSheet, fileField);
      });
      styleSheetSelector.addActionListener(e ->
      {
        boolean applyStyleSheet = applyCheckBox.isSelected();
        StyleSheet styleSheet =
            (StyleSheet)styleSheetSelector.getSelectedItem();
        styleSheetSelector.setEnabled(applyStyleSheet);
        resetOutputSuffix(applyStyleSheet, styleSheet, fileField);
      });
    }

    fileField.getDocument().addDocumentListener(new DocumentListener()
    {
      @Override
      public void insertUpdate(DocumentEvent e)
      {
        // OK is enabled only while the text yields a URL; removeUpdate and changedUpdate delegate
        // here, which is why the event argument is ignored.
        ok.setEnabled(fileField.getURL() != null);
      }

      @Override
      public void removeUpdate(DocumentEvent e)
      {
        insertUpdate(null);
      }

      @Override
      public void changedUpdate(DocumentEvent e)
      {
        insertUpdate(null);
      }
    });

    Object result = dialog.show();
    // Only the OK button leads to an export; Cancel or closing the dialog returns without writing
    // anything.
    if (result == ok)
    {
      String title = titleField.getText();
      StyleSheet styleSheet = null;

      if (applyCheckBox != null && applyCheckBox.isSelected())
        styleSheet = (StyleSheet)styleSheetSelector.getSelectedItem();

      file = fileField.getURL();
      // When the typed name has no suffix, the sheet's suffix or ".xml" is appended, e.g. "out"
      // with no sheet applied becomes "out.xml".
      if (URLFileSystem.getSuffix(file).isEmpty())
        file = URLFileSystem.ensureSuffix(file, styleSheet != null ?
          styleSheet.getOutputSuffix() :
          DEFAULT_OUTPUT_SUFFIX);

      // The path is taken before reporting so the error dialog can name the file.
      String path = URLFileSystem.getPlatformPathName(file);
      try
      {
        if (styleSheet != null)
        {
          // The XSLT path drives the given XmlReporter into an intermediate file and then
          // transforms it; the plain path writes XML straight to the chosen file.
          XsltReporter reporter = new XsltReporter();
          reporter.setModel(model);
          reporter.setStyleSheet(styleSheet);
          reporter.setTitle(title);
          reporter.setXmlReporter(xmlReporter);
          reporter.setOutputFile(file);
          reporter.report();
        }
        else
        {
          XmlReporter reporter = xmlReporter;
          reporter.setModel(model);
          reporter.setTitle(title);
          reporter.setOutputFile(file);
          reporter.report();
        }

        // The cache is updated only after report() returns normally; a null name for an unstyled
        // export makes the next dialog start with the box unchecked.
        Cache.put(LAST_STYLE_SHEET_KEY,
                  styleSheet != null ? styleSheet.getName() : null);
        Cache.put(LAST_DIRECTORY_KEY, URLFileSystem.getParent(file));

        String message =
          ReportBundle.format("completed.message", title, path);
        LogManager.getLogManager().getMsgPage().log(message+'\n');
      }
      catch (InvocationTargetException e)
      {
        // The reporters wrap their failures, so the cause is unwrapped to pick the right message.
        showException(e.getCause(), path, styleSheet != null ?
                                               styleSheet.getName() :
                                               null);
      }
    }
  }

  /**
   * A URLTextField that browses for its file with the report file filters.
   */
  private static class URLField
    extends URLTextField
  {
    private final Context context;
    private final Map<String, URLFilter> filters;
    /**
     * Suffix the current choice implies; browseForURL uses it to pick the chooser's initial
     * filter, and resetOutputSuffix updates it.
     */
    private String outputSuffix;

    public URLField(Context context, URL url, int columns,
                        Map<String, URLFilter> filters)
    {
      super(url, false);
      setColumns(columns);
      this.context = context;
      this.filters = filters;
      outputSuffix = URLFileSystem.getSuffix(url);
    }

    public void setOutputSuffix(String suffix)
    {
      outputSuffix = suffix;
    }

    public boolean browseForURL()
    {
      URL url = getURL();
      String filterSuffix = null;

      // Determine an initial filter to select.
      String oldSuffix = url == null ? null : URLFileSystem.getSuffix(url);
      // Example: outputSuffix ".html" and file "report.html" select the HTML filter and strip the
      // URL to "report", since the filter supplies the suffix; an unmapped suffix selects the
      // all-files filter and keeps the name as it is.
      URLFilter filter = filters.get(outputSuffix);
      if (filter != null)
        filterSuffix = outputSuffix;
      else
        filter = filters.get(null);

      // Strip the suffix that the selected filter already implies.
      if (oldSuffix != null && oldSuffix.equals(filterSuffix))
        url = URLFileSystem.convertSuffix(url, oldSuffix, "");

      URLChooser chooser = DialogUtil.newURLChooser(context, url);
      // The chooser's own filters are replaced with the report filters, in map order.
      chooser.clearChooseableURLFilters();
      for (URLFilter urlFilter : filters.values())
        chooser.addChooseableURLFilter(urlFilter);
      chooser.setURLFilter(filter);
      chooser.setSelectionMode(0);
      chooser.setSelectionScope(0);

      int response =
        chooser.showSaveDialog(this, ReportBundle.get("chooser.title"));
      // Any response other than 0 leaves the field unchanged and reports false.
      if (response != 0)
        return false;

      url = chooser.getSelectedURL();

      // Add an appropriate suffix when one was not specified.
      if (URLFileSystem.getSuffix(url).isEmpty())
      {
        filter = chooser.getSelectedFilter();
        String newSuffix = DEFAULT_OUTPUT_SUFFIX;

        // Reverse lookup from the selected filter to its suffix key; ".xml" stays when the
        // selected filter is not one of the map's entries.
        for (Map.Entry<String, URLFilter> entry : filters.entrySet())
        {
          // Filters are compared by identity.
          if (filter == entry.getValue())
          {
            newSuffix = entry.getKey();
            break;
          }
        }

        url = URLFileSystem.convertSuffix(url, "", newSuffix);
      }

      setURL(url);

      return true;
    }
  }

  private static class StyleSheetComparator
    implements Comparator<StyleSheet>
  {
    /**
     * String.compareTo is case-sensitive, so names starting with uppercase letters sort before
     * lowercase ones.
     */
    public int compare(StyleSheet o1, StyleSheet o2)
    {
      return o1.getName().compareTo(o2.getName());
    }
  }

  private static class StyleSheetRenderer
    extends DefaultListCellRenderer
  {
    /**
     * Shows a sheet as its name plus the suffix in parentheses, e.g. "Summary (.html)"; a sheet
     * with a null suffix shows its name only, and other values pass through unchanged.
     */
    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus)
    {
      if (value instanceof StyleSheet)
      {
        StyleSheet styleSheet = (StyleSheet)value;
        String itemName = styleSheet.getName();
        String outputSuffix = styleSheet.getOutputSuffix();
        if (outputSuffix != null)
          itemName += " (" + outputSuffix + ")";

        value = itemName;
      }
      return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    }
  }

  /**
   * Logs the failure, then shows a transformer-specific message with the error's location when a
   * style sheet was applied and the cause is a TransformerException, and a generic message with
   * the path and cause otherwise.
   */
  private void showException(Throwable cause, String path, String styleSheetName)
  {
    Log.error("exception exporting \"{0}\": {1}", path, cause);
    MessageDialog message = new MessageDialog(MessageDialog.ERROR);
    if (styleSheetName != null && cause instanceof TransformerException)
    {
      message.
        setTitle(ReportBundle.get("transformer-exception.title"));
      message.
        setContent(Strings.
          toString(ReportBundle.get("transformer-exception.message"),
                   path, styleSheetName,
                   ((TransformerException)cause).getMessageAndLocation()));
    }
    else
    {
      message.setTitle(ReportBundle.get("exception.title"));
      message.setContent(Strings.toString(ReportBundle.get("exception.message"),
                                        path, cause));
    }
    message.show();
  }

  /**
   * The field always records the new suffix for later browsing, but its text is rewritten only
   * when it holds a URL with a different suffix, e.g. "r.xml" with a ".txt" sheet applied becomes
   * "r.txt"; text that yields no URL is left alone.
   */
  private void resetOutputSuffix(boolean apply, StyleSheet styleSheet, 
                                 URLField fileField)
  {
    String newSuffix = DEFAULT_OUTPUT_SUFFIX;
    if (apply)
      newSuffix = styleSheet.getOutputSuffix();

    fileField.setOutputSuffix(newSuffix);
    URL url = fileField.getURL();
    if (url != null)
    {
      String oldSuffix = URLFileSystem.getSuffix(url);
      if (!newSuffix.equals(oldSuffix))
        fileField.setURL(URLFileSystem.convertSuffix(url, oldSuffix, newSuffix));
    }
  }
}
