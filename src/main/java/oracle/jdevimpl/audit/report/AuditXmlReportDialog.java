/*
 * Builds a dialog that lets the user give a report a title, optionally pick a style sheet, and
 * choose an output file, then writes the report for the model. show() reads the remembered style
 * sheet and directory from Cache under keys derived from the reporter's type, builds a
 * suffix-to-filter map, derives a default file URL and lays out the panel. Listeners on the check
 * box and style-sheet selector call resetOutputSuffix, which keeps the file's suffix and the
 * URLField's preferred chooser filter in step with the choice. On OK it runs either an
 * XsltReporter wrapping the XmlReporter or the XmlReporter alone, then stores the choices back in
 * Cache, or passes a failure's cause to showException.
 */
package oracle.jdevimpl.audit.report;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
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
import oracle.jdevimpl.audit.swing.DialogFactory;
import oracle.jdevimpl.audit.swing.MessageDialog;
import oracle.jdevimpl.audit.swing.Resources;
import oracle.jdevimpl.audit.util.Cache;
import oracle.jdevimpl.audit.util.Strings;

public class AuditXmlReportDialog<T> {
    
    
    /**
     * Handed to whichever reporter runs when the user presses OK.
     */
    private T model; 
    /**
     * Its type names the cache keys and the default file name prefix, and it is either run
     * directly or wrapped by an XsltReporter.
     */
    private XmlReporter<T> xmlReporter; 
    private String dialogTitle;
    /**
     * Initial text of the title field; the user may edit it before it reaches the reporter.
     */
    private String reportDescription; 
    /**
     * Source of the default file name: the text after its last dot is dropped and spaces become
     * underscores.
     */
    private String modelDescription; 
    private String helpTopic;
    private Context ideContext;
    
    /**
     * Used when no style sheet is applied, and as the fallback suffix wherever a chosen file name
     * has none.
     */
    private static final String DEFAULT_OUTPUT_SUFFIX = ".xml";
    
    public AuditXmlReportDialog(T model, XmlReporter<T> xmlReporter, String dialogTitle, String reportDescription,
            String modelDescription, String helpTopic, Context ideContext) {
        super();
        this.model = model;
        this.xmlReporter = xmlReporter;
        this.modelDescription = modelDescription;
        this.reportDescription = reportDescription;
        this.dialogTitle = dialogTitle;
        this.helpTopic = helpTopic;
        this.ideContext = ideContext;
    }
    
    public void show() {

        // Prefixes both cache keys and the default file name, so each reporter type remembers its
        // own last style sheet and directory.
        String REPORT_KIND =
            xmlReporter.getType().toString();
        
        final String LAST_STYLE_SHEET_KEY = REPORT_KIND + ".report.style.sheet";
        final String LAST_DIRECTORY_KEY = REPORT_KIND + ".report.directory";
        
        StyleSheetRepository repository =
            new StyleSheetRepository(xmlReporter.getType());
        
        List<StyleSheet> styleSheets =
            repository.getStyleSheets();
        
        StyleSheet lastStyleSheet = null;
   
        // Sorting sets the selector's order, and so makes styleSheets.get(0), the selector's
        // default, the sheet whose name sorts first.
        Collections.sort(styleSheets, new StyleSheetComparator());
        
        // A LinkedHashMap keeps insertion order, so the chooser lists .xml first, then .html and
        // .txt, then any other style-sheet suffixes, with the all-files filter under the null key
        // last.
        Map<String, URLFilter> filters =
            new LinkedHashMap<String, URLFilter>();
        
        filters.put(DEFAULT_OUTPUT_SUFFIX,
                    new DefaultURLFilter(
                        ReportBundle.get("chooser.filter.xml.label"),
                        DEFAULT_OUTPUT_SUFFIX));
        
        // With no style sheets, lastStyleSheet stays null and only the .xml and all-files filters
        // exist, so the output suffix defaults to .xml.
        if (!styleSheets.isEmpty()) {
            lastStyleSheet =
                    repository.getStyleSheet((String)Cache.get(LAST_STYLE_SHEET_KEY));
            filters.put(".html",
                        new DefaultURLFilter(
                            ReportBundle.get("chooser.filter.html.label"),
                            ".html"));
            filters.put(".txt",
                        new DefaultURLFilter(
                            ReportBundle.get("chooser.filter.text.label"),
                            ".txt"));
            for (StyleSheet sheet : styleSheets) {
                String suffix =
                    sheet.getOutputSuffix();
                
                // A suffix that is already present keeps its first filter, so a sheet producing
                // ".html" reuses the HTML filter, while sheets producing ".csv" and ".csv" add a
                // single ".csv" entry between them.
                if (!filters.containsKey(suffix)) {
                    filters.put(suffix,
                                new DefaultURLFilter(
                                    ReportBundle.format("chooser.filter.other.label",
                                                        suffix),
                                    suffix));
                }
            }
        }
        // The null key is the fallback that browseForURL uses when no filter matches the field's
        // output suffix.
        filters.put(null,
                    new DefaultURLFilter(
                        ReportBundle.get("chooser.filter.all.label")));
        
        URL lastDirectory =
            (URL)Cache.get(LAST_DIRECTORY_KEY);
        
        // Without a remembered directory, the search goes to the project file's parent, then the
        // workspace file's parent, then the IDE work directory.
        if (lastDirectory == null) {
            Node node =
                ideContext.getProject();
            
            if (node == null) {
                node = ideContext.getWorkspace();
            }
            if (node == null) {
                lastDirectory = Ide.getWorkspaces().getWorkDirectory();
            }
            else {
                lastDirectory = 
                        URLFileSystem.getParent(node.getURL());
            }
        }
        
        // The default file gets the remembered sheet's suffix, so the initial name agrees with the
        // pre-checked style-sheet box.
        String outputSuffix =
                lastStyleSheet!=null?  lastStyleSheet.getOutputSuffix() : DEFAULT_OUTPUT_SUFFIX;
        
        int dot = modelDescription.lastIndexOf('.');
        
        // Only the last dot is cut, and underscores replace spaces after that cut; for kind "K"
        // and description "My Project.jpr" with no remembered sheet, the name is
        // "K-My_Project.xml".
        String reportFileName= REPORT_KIND + '-' + (dot >= 0 ? modelDescription.substring(0, dot) : modelDescription).replace(' ', '_') + outputSuffix;
        
        URL file =
            URLFactory.newURL(lastDirectory, reportFileName);
        
        JPanel panel =
            new JPanel(new GridBagLayout());
    
        // One constraints object is changed and reused for every row; GridBagLayout keeps a copy
        // on each add, so later changes don't move rows that were already added. gridwidth 3 makes
        // a row span all columns.
        GridBagConstraints constraints =
            new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0,
                                   GridBagConstraints.WEST,
                                   GridBagConstraints.NONE,
                                   new Insets(0, 0, 0, 0),
                                   0, 0);
        JTextField titleField =
            new JTextField(reportDescription);
        
        panel.add(Resources.labelFor(titleField, ReportBundle.get("title.label")), constraints);
        
        constraints.gridy++;
        constraints.insets.top = 6;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        
        panel.add(titleField, constraints);
        
        constraints.fill = GridBagConstraints.NONE;
        constraints.gridy++;
        
        final JCheckBox applyCheckBox;
        final JComboBox  styleSheetSelector;
        
        // The style-sheet rows exist only when there are sheets; otherwise both widgets stay null,
        // and later code checks them before use.
        if (!styleSheets.isEmpty()) {
            // The box starts checked only when a style sheet was remembered from an earlier run.
            applyCheckBox =
                Resources.checkBox(ReportBundle.get("apply-style-sheet.label"), lastStyleSheet != null);
            
            constraints.insets.top = 16;
            constraints.weightx = 1.0;
            
            panel.add(applyCheckBox, constraints);
            
            constraints.gridy++;
            
            styleSheetSelector =
                    new JComboBox(styleSheets.toArray());
            
            styleSheetSelector.setRenderer(new StyleSheetRenderer());
            styleSheetSelector.setEnabled(lastStyleSheet != null);
            // Shows the remembered sheet, or the first sheet by name; the selector stays disabled
            // until the box is checked.
            styleSheetSelector.setSelectedItem(lastStyleSheet != null ? lastStyleSheet : styleSheets.get(0));
            
            // The label sits alone in column 0, indented 16 pixels under the check box, and the
            // selector in column 1 takes the extra width through weightx 1.0.
            constraints.insets.top = 6;
            constraints.insets.left = 16;
            constraints.gridwidth = 1;
            constraints.weightx = 0.0;
            
            panel.add(Resources.labelFor(styleSheetSelector, ReportBundle.get("style-sheet.label")),
                      constraints);
            constraints.gridx = 1;
            constraints.insets.left = 8;
            constraints.weightx = 1.0;
            
            panel.add(styleSheetSelector, constraints);
        
            // Restores full-width rows in column 0 for the file rows that follow.
            constraints.insets.left = 0;
            constraints.gridx = 0;
            constraints.gridwidth = 3;
            constraints.gridy++;
        }
        else {
            applyCheckBox = null;
            styleSheetSelector = null;
        }

        // The field shares the filters map, and its output suffix starts as the default file's
        // suffix.
        final URLField fileField =
            new URLField(ideContext, file, 32, filters);
        
        constraints.insets.top = 16;
        
        panel.add(Resources.labelFor(fileField, ReportBundle.get("output-file.label")), constraints);
        
        constraints.gridy++;
        constraints.insets.top = 6;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        
        panel.add(fileField, constraints);
        
        constraints.fill = GridBagConstraints.NONE;
        constraints.gridy++;
        
        JButton browse =
            Resources.button(ReportBundle.get("browse.label"));
        
        // The field itself handles the Browse button's action.
        browse.addActionListener(fileField);
        
        constraints.anchor = GridBagConstraints.EAST;
        
        panel.add(browse, constraints);
        
        constraints.gridy++;
        constraints.gridx = 0;
        constraints.gridwidth  = 3;
        // The glue takes all extra vertical space, which keeps the rows pinned to the top as the
        // dialog grows.
        constraints.weighty = 1.0;
        
        panel.add(Box.createVerticalGlue(), constraints);
        
        DialogFactory dialog = new DialogFactory();
    
        dialog.setMinimumSize(new Dimension(500, 0));
        dialog.setMinimumSizeTracksPreferredSize(true);
        dialog.setTitle(dialogTitle);
        dialog.setContent(panel);
        dialog.addCancelButton(null);
        
        final JButton ok =
            dialog.addOkButton(null);
    
        dialog.setHelpTopic(helpTopic);
        
        if (applyCheckBox != null && styleSheetSelector != null) {
            // Both listeners do the same work: enable the selector to match the box, then rewrite
            // the file suffix, so toggling the box or changing sheets has an identical effect.
            applyCheckBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    boolean applyStyleSheet =
                            applyCheckBox.isSelected();
                    StyleSheet styleSheet =
                            (StyleSheet)styleSheetSelector.getSelectedItem();
                    styleSheetSelector.setEnabled(applyStyleSheet);
                    resetOutputSuffix(applyStyleSheet, styleSheet, fileField);
                }
            });
            styleSheetSelector.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    boolean applyStyleSheet =
                            applyCheckBox.isSelected();
                    StyleSheet styleSheet =
                            (StyleSheet)styleSheetSelector.getSelectedItem();
                    styleSheetSelector.setEnabled(applyStyleSheet);
                    resetOutputSuffix(applyStyleSheet, styleSheet, fileField);
                }
            });
        }
        // Enables OK only while the field's text yields a URL. The other two callbacks delegate to
        // insertUpdate with null because the event is never read. Until the first edit, OK keeps
        // the state addOkButton gave it.
        fileField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent event) {
                ok.setEnabled(fileField.getURL() != null);
            }
    
            @Override
            public void removeUpdate(DocumentEvent event) {
                insertUpdate(null);
            }
    
            @Override
            public void changedUpdate(DocumentEvent event) {
                insertUpdate(null);
            }
        });
        Object result =
            dialog.show();

        // Any other result, such as cancel or closing the window, writes nothing and leaves the
        // cache as it was.
        if (result == ok) {
            
            String title =
                titleField.getText();
            
            StyleSheet styleSheet = null;
            
            // styleSheetSelector is non-null whenever applyCheckBox is, since both are set
            // together in the branch above.
            if (applyCheckBox != null && applyCheckBox.isSelected()) {
                styleSheet =
                        (StyleSheet)styleSheetSelector.getSelectedItem();
            }

            file =
                fileField.getURL();
            
            // A name typed with no suffix gets one added, so "report" becomes "report.xml" with no
            // sheet applied, or takes the applied sheet's suffix.
            if (URLFileSystem.getSuffix(file).isEmpty()) {
                file =
                    URLFileSystem.ensureSuffix(file, styleSheet != null ? styleSheet.getOutputSuffix() : DEFAULT_OUTPUT_SUFFIX);
            }
                
            // The path is computed before the try block so that both the success message and the
            // error dialog can name it.
            String path =
                URLFileSystem.getPlatformPathName(file);
            
            try {
                // With a sheet, the XsltReporter is given the XmlReporter together with the sheet;
                // without one, the XmlReporter writes the file directly.
                if (styleSheet != null) {
                    XsltReporter reporter = new XsltReporter();
                        
                    reporter.setModel(model);
                    reporter.setStyleSheet(styleSheet);
                    reporter.setTitle(title);
                    reporter.setXmlReporter(xmlReporter);
                    reporter.setOutputFile(file);
                    reporter.report();
                            
                }
                else {
                    XmlReporter reporter = xmlReporter;
                        
                    reporter.setModel(model);
                    reporter.setTitle(title);
                    reporter.setOutputFile(file);
                    reporter.report();
                }
                    
                // The cache changes only after report() returns, so a failed run keeps the
                // previous sheet and directory. null is stored when no sheet was applied.
                Cache.put(LAST_STYLE_SHEET_KEY, styleSheet != null ? styleSheet.getName() : null);
                Cache.put(LAST_DIRECTORY_KEY, URLFileSystem.getParent(file));
                
                String message =
                    ReportBundle.format("completed.message", title, path);
                
                LogManager.getLogManager().getMsgPage().log(message);
            }
            catch (InvocationTargetException exception) {
                // The cause is unwrapped so showException can recognise a TransformerException;
                // only InvocationTargetException is caught here.
                showException(exception.getCause(), path, (styleSheet != null ? styleSheet.getName() : null));
            } 
            
        }
        
    }
    
    /** Shows an error dialog for the given exception, the given file path name, and optionally
     *  the given stylesheet name
     */
    private void showException(
        Throwable exception,
        String    path,
        String    styleSheetName) 
    {
        Log.error("exception exporting \"{0}\": {1}", path, exception);
        
        MessageDialog message =
            new MessageDialog(MessageDialog.ERROR);
        
        // The style-sheet message, with the transformer's message and location, is used only when
        // a sheet was applied and the cause is a TransformerException; every other failure gets
        // the generic message.
        if (styleSheetName != null && exception instanceof TransformerException) {
            message.setTitle(ReportBundle.get("transformer-exception.title"));
            message.setContent(Strings.toString(ReportBundle.get("transformer-exception.message"),  
                                                path,
                                                styleSheetName,
                                                ((TransformerException)exception).getMessageAndLocation()));
        }
        else {
            message.setTitle(ReportBundle.get("exception.title"));
            message.setContent(Strings.toString(ReportBundle.get("exception.message"), 
                                                path, 
                                                exception));
        }
        message.show();
            
    }
    
    /**
     * The field's output suffix is always updated, so a later browse preselects the matching
     * filter. The URL is rewritten only if the text parses and its suffix differs: "r.xml" with a
     * ".txt" sheet becomes "r.txt", and unchecking the box turns it back into "r.xml".
     */
    private void resetOutputSuffix(boolean applyStyleSheet,
                                   StyleSheet styleSheet,
                                   final URLField fileField) {
        String newSuffix = DEFAULT_OUTPUT_SUFFIX;
                        
        if (applyStyleSheet) {
            newSuffix = styleSheet.getOutputSuffix();
        }
        fileField.setOutputSuffix(newSuffix);
                        
        URL url = fileField.getURL();
                        
        if (url != null) {
            String oldSuffix = URLFileSystem.getSuffix(url);
                        
            if (!newSuffix.equals(oldSuffix)) {
                fileField.setURL(URLFileSystem.convertSuffix(url, oldSuffix, newSuffix));
            }
        }
        
    }

    
    /**
     * A URL text field whose browse action opens a save chooser populated from the dialog's shared
     * filter map.
     */
    private static class URLField
        extends URLTextField
    {
        private final Context ideContext;
        private final Map<String, URLFilter> filters;
        /**
         * Starts as the suffix of the initial URL and is then set by resetOutputSuffix; it decides
         * which filter the chooser preselects.
         */
        private String outputSuffix;
        
        public URLField(Context context,
                        URL url,
                        int columns,
                        Map<String, URLFilter> filters) {
            super(url, false);
            setColumns(columns);
            
            this.ideContext = context;
            this.filters = filters;
            this.outputSuffix =  URLFileSystem.getSuffix(url);
        }
        
        public void setOutputSuffix(String suffix) {
            this.outputSuffix = suffix;
        }
        
        /**
         * Preselects the filter keyed by outputSuffix, or the all-files filter. When the current
         * suffix equals that filter's suffix, it is removed from the starting URL, so "r.html"
         * under the ".html" filter opens as "r". Returns false, with the field unchanged, for any
         * response other than 0.
         */
        public boolean browseForURL() {
            URL url = getURL();
            String filterSuffix = null;
            String oldSuffix =
                url == null ?  null : URLFileSystem.getSuffix(url);
            
            URLFilter filter = filters.get(outputSuffix);
            
            if (filter != null) {
                filterSuffix = outputSuffix;
            }
            else {
                filter = filters.get(null);
            }
            
            if (oldSuffix != null && oldSuffix.equals(filterSuffix)) {
                url = URLFileSystem.convertSuffix(url, oldSuffix, "");
            }
            
            URLChooser chooser =
                DialogUtil.newURLChooser(ideContext, url);
            
            chooser.clearChooseableURLFilters();
            
            // Every filter is added in the map's insertion order, so the list always ends with the
            // all-files entry.
            for (Iterator<URLFilter> i  = filters.values().iterator(); i.hasNext() ; ) {
                chooser.addChooseableURLFilter(i.next());
            }
            
            chooser.setURLFilter(filter);
            chooser.setSelectionMode(0);
            chooser.setSelectionScope(0);
            
            int response =
                chooser.showSaveDialog(this, ReportBundle.get("chooser.title"));
            
            if (response != 0) {
                return false;
            }
            
            url = chooser.getSelectedURL();
            
            // A name chosen without a suffix gets the key of the filter selected in the chooser,
            // matched by identity; a filter found nowhere in the map gives .xml.
            if (URLFileSystem.getSuffix(url).isEmpty()) {
                filter = chooser.getSelectedFilter();
                
                String newSuffix = DEFAULT_OUTPUT_SUFFIX;
                
                for (Map.Entry<String, URLFilter> entry : filters.entrySet()) {
                    if (filter == entry.getValue()) {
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

    /**
     * Orders sheets by name with String.compareTo, which is case-sensitive, so "Zeta" sorts before
     * "alpha".
     */
    private static class StyleSheetComparator implements Comparator<StyleSheet> {
        @Override
        public int compare(StyleSheet o1, StyleSheet o2) {
            return o1.getName().compareTo(o2.getName());
        }
    }

    /**
     * Shows each sheet as its name followed by the suffix in brackets, for example "Summary
     * (.html)"; the suffix is left out when it is null, and values that are not sheets are
     * rendered unchanged.
     */
    private static class StyleSheetRenderer extends DefaultListCellRenderer {

        @Override
        public Component getListCellRendererComponent(JList list, 
                                                      Object value, 
                                                      int index, 
                                                      boolean isSelected, 
                                                      boolean cellHasFocus) {
            if (value instanceof StyleSheet) {
                StyleSheet styleSheet =
                        (StyleSheet)value;
                String itemName = styleSheet.getName();
                
                String outputSuffix = styleSheet.getOutputSuffix();
                
                if (outputSuffix != null) {
                    itemName += " (" + outputSuffix + ")";
                }
                value = itemName;
            }
            return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        }

    }
}
