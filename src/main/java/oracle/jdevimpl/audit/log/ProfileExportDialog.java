/*
 * Shows a dialog that exports an audit profile to a file, either as plain XML or transformed
 * through a chosen XSL style sheet, and remembers the user's choices for the next export. show()
 * reads earlier choices from Cache, derives a default title, style sheet, directory and file name,
 * then lays out the form. Its listeners keep the file suffix in step with the style sheet checkbox
 * and combo box, and enable OK only while the file field holds a URL. On OK the profile goes to an
 * XSLT or XML reporter, the written path is logged, and the choices are stored back into Cache
 * only if the report succeeds. CustomURLTextField supplies the Browse chooser with filters for the
 * current output format, and StyleSheetComparator orders the style sheets by name.
 */
package oracle.jdevimpl.audit.log;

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
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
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
import oracle.javatools.util.FormatBundle;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.report.ProfileStyleSheetRepository;
import oracle.jdevimpl.audit.report.StyleSheet;
import oracle.jdevimpl.audit.report.XMLProfileReporter;
import oracle.jdevimpl.audit.report.XSLTProfileReporter;
import oracle.jdevimpl.audit.swing.DialogFactory;
import oracle.jdevimpl.audit.swing.MessageDialog;
import oracle.jdevimpl.audit.util.Cache;
import oracle.jdevimpl.audit.util.Strings;

/**
 * Holds the profile and tab name for one export; each call to show() builds a fresh form from
 * them.
 */
public class ProfileExportDialog
{

    /**
     * tabName must not be null, because show() concatenates it into the title and searches it for
     * a dot.
     */
    public ProfileExportDialog( Profile profile,
                               String tabName )
    {
        super();
        this.profile = profile;
        this.tabName = tabName;
    }

    /**
     * Runs the whole export: it builds and shows the form, then, if OK was pressed, writes the
     * report on the calling thread and reports any failure in an error dialog.
     */
    public void show()
    {
        // The same Context is handed to the custom URL field so its file chooser is created
        // against it.
        Context context = new Context();

        ProfileStyleSheetRepository repository =
            new ProfileStyleSheetRepository();
        List<StyleSheet> styleSheets = repository.getStyleSheets();
        // Sorting by name makes index 0 the default style sheet, used when no name is cached or
        // the cached name is no longer in the repository.
        Collections.sort(styleSheets, new StyleSheetComparator());

        // These cache keys link the reads below to the writes made after a successful export;
        // renaming one drops the remembered value.
        final String XSLT_KEY = "profile.report.xslt";
        final String STYLE_SHEET_KEY = "profile.report.style.sheet";
        final String DIRECTORY_KEY = "profile.report.directory";

        String title = bundle.get("profile.pretty.print.dialog.title") +
            " " + tabName;

        // determine if the user wishes to apply an XSL style sheet to the export
        boolean xslt = Cache.get(XSLT_KEY, true);

        StyleSheet styleSheet = null;
        String suffix = ".xml"; // Assume XML output, until deduced otherwise

        // With no style sheets the transform cannot be applied, so the cached preference is
        // overridden and the output stays XML; the checkbox is disabled further down for the same
        // reason.
        if (styleSheets.isEmpty())
        {
            xslt = false;
        } else {
            StyleSheet defaultStyleSheet = styleSheets.get(0);
            String defaultStyleSheetName = defaultStyleSheet.getName();
            String styleSheetName =
                (String)Cache.get(STYLE_SHEET_KEY, defaultStyleSheetName);

            // A cached name that matches no repository entry yields null and falls back to the
            // first sorted sheet.
            styleSheet = repository.getStyleSheet(styleSheetName);

            if (styleSheet == null) {
                styleSheet = defaultStyleSheet;
            }

            // The suffix follows the style sheet only when the transform is on: a sheet whose
            // output suffix is .html gives .html when xslt is true, while xslt false keeps .xml.
            if (xslt) {
                suffix = styleSheet.getOutputSuffix();
            }
        }

        // determine the default output (directory) url
        URL defaultDirectory = (URL)Cache.get(DIRECTORY_KEY);

        // Without a cached directory, the default is the folder holding the current project file,
        // else the workspace file, else the IDE work directory.
        if (defaultDirectory == null) {
            Node node = context.getProject();
            if (node == null) {
                node = context.getWorkspace();
            }

            if (node == null) {
                defaultDirectory = Ide.getWorkspaces().getWorkDirectory();
            } else {
                defaultDirectory = URLFileSystem.getParent(node.getURL());
            }
        }

        int dot = tabName.lastIndexOf('.');

        if (dot >= 0) {
            tabName = tabName.substring(0, dot);
        }

        // determine the default output (file) url
        String defaultName = title.replaceAll(" ", "-") + suffix;
        // The title, with spaces turned to hyphens, names the file: a title of "Audit Report" with
        // suffix .html gives Audit-Report.html inside the default directory.
        URL file = URLFactory.newURL(defaultDirectory, defaultName);

        String oldSuffix = URLFileSystem.getSuffix(file);

        // If URLFileSystem reads a different suffix from the built name, that suffix is swapped
        // for the wanted one so the field starts with a name matching the output format.
        if (!oldSuffix.equals(suffix)) {
            file = URLFileSystem.convertSuffix(file, oldSuffix, suffix);
        }

        // determine positions for all sub-components
        JPanel panel = new JPanel(new java.awt.GridBagLayout());
        // One constraints object is reused for every component; GridBagLayout copies it on add, so
        // each later change affects only components added after that change.
        java.awt.GridBagConstraints constraints = new java.awt.GridBagConstraints();

        constraints.anchor = java.awt.GridBagConstraints.WEST;
        constraints.gridx = 0;
        constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraints.gridwidth = 3;
        constraints.weightx = 1.0D;
        // gridy starts at GridBagConstraints.RELATIVE, which is -1, so this first increment puts
        // the title label in row 0; each later increment opens the next row.
        constraints.gridy++;
        constraints.insets.top = 15;

        JLabel titleLabel =
            new JLabel(bundle.get("profile.pretty.print.title.label"));
        // Each mnemonic is the first character of a bundle string, so every mnemonic entry must be
        // non-empty or charAt(0) throws.
        titleLabel.setDisplayedMnemonic(bundle.get("profile.pretty.print.title.mnemonic").charAt(0));
        panel.add(titleLabel, constraints);

        constraints.gridy++;
        constraints.insets.top = 5;

        JTextField titleField = new JTextField(title);
        titleLabel.setLabelFor(titleField);
        panel.add(titleField, constraints);

        constraints.gridy++;
        constraints.insets.top = 15;

        JCheckBox xsltCheckBox =
            new JCheckBox(bundle.get("results.export.apply-style-sheet.label"),
                          xslt);
        xsltCheckBox.setMargin(new Insets(0, 0, 0, 0));
        xsltCheckBox.setMnemonic(bundle.get("results.export.apply-style-sheet.mnemonic").charAt(0));
        xsltCheckBox.setEnabled(!styleSheets.isEmpty());
        panel.add(xsltCheckBox, constraints);

        constraints.gridy++;
        // The style sheet row splits into a label in column 0, indented 24 pixels under the
        // checkbox, and the combo box spanning columns 1 and 2.
        constraints.gridwidth = 1;
        constraints.insets.top = 5;
        constraints.insets.left = 24;
        constraints.weightx = 0.0D;

        JLabel styleSheetLabel =
            new JLabel(bundle.get("results.export.style-sheet.label"));
        styleSheetLabel.setDisplayedMnemonic(bundle.get("results.export.style-sheet.mnemonic").charAt(0));
        panel.add(styleSheetLabel, constraints);

        constraints.gridx = 1;
        constraints.gridwidth = 2;
        constraints.insets.left = 12;
        constraints.weightx = 1.0D;

        JComboBox styleSheetBox = new JComboBox(styleSheets.toArray());
        styleSheetBox.setSelectedItem(styleSheet);
        // The combo box starts enabled only when the transform is on. resetSuffix and browseForURL
        // read this enabled state to choose between style sheet output and plain XML.
        styleSheetBox.setEnabled(xslt);
        styleSheetLabel.setLabelFor(styleSheetBox);
        panel.add(styleSheetBox, constraints);

        constraints.gridy++;
        constraints.gridx = 0;
        constraints.gridwidth = 3;
        constraints.insets.top = 15;
        constraints.insets.left = 0;

        JLabel fileLabel =
            new JLabel(bundle.get("results.export.output-file.label"));
        fileLabel.setDisplayedMnemonic(bundle.get("results.export.output-file.mnemonic").charAt(0));
        panel.add(fileLabel, constraints);

        constraints.gridy++;
        constraints.gridwidth = 2;
        constraints.insets.top = 5;
        // The bottom inset of 15 set here stays on the constraints, so the browse button and the
        // vertical glue added later get it as well.
        constraints.insets.bottom = 15;
        constraints.insets.right = 12;
        constraints.weightx = 1.0D;

        // The field keeps a reference to the combo box so its chooser can offer filters for the
        // selected style sheet.
        URLTextField fileField =
            new CustomURLTextField(context, file, styleSheetBox);
        fileField.setColumns(32);
        fileField.setURL(file);
        fileLabel.setLabelFor(fileField);
        panel.add(fileField, constraints);

        constraints.gridx = 2;
        constraints.insets.right = 0;
        constraints.weightx = 0.0D;

        JButton browse =
            new JButton(bundle.get("results.export.browse.label"));
        browse.setMnemonic(bundle.get("results.export.browse.mnemonic").charAt(0));
        // The text field itself is registered as the Browse button's action listener.
        browse.addActionListener(fileField);
        panel.add(browse, constraints);

        constraints.gridx = 0;
        constraints.gridwidth = 2;
        constraints.gridy++;
        // A weighty of 1.0 on the glue row takes all spare vertical space, which keeps the form at
        // the top when the dialog grows.
        constraints.weighty = 1.0D;
        panel.add(Box.createVerticalGlue(), constraints);

        DialogFactory dialog = new DialogFactory();
        dialog.setTitle(title);
        dialog.setContent(panel);
        dialog.addCancelButton(null);

        // The OK button reference is kept so the document listener can enable it and the result of
        // show() can be compared against it.
        final JButton ok = dialog.addOkButton(null);
        dialog.setHelpTopic(bundle.get("profile.pretty.print.dialog.help"));

        // The style sheet controls are enabled or disabled before resetSuffix runs, because
        // resetSuffix reads the combo box's new enabled state; this order must stay.
        xsltCheckBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event)
                {
                    boolean xslt = xsltCheckBox.isSelected();
                    styleSheetLabel.setEnabled(xslt);
                    styleSheetBox.setEnabled(xslt);
                    resetSuffix(styleSheetBox, fileField);
                }
            });

        // OK stays enabled only while the field's text yields a URL; all three document events run
        // the same check.
        fileField.getDocument().addDocumentListener(new DocumentListener() {
                public void changedUpdate(DocumentEvent event)
                {
                    // insertUpdate ignores its event argument, so null is passed.
                    insertUpdate(null);
                }

                public void insertUpdate(DocumentEvent event)
                {
                    ok.setEnabled(fileField.getURL() != null);
                }

                public void removeUpdate(DocumentEvent event)
                {
                    insertUpdate(null);
                }
            });

        styleSheetBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event)
                {
                    // fixup the suffix whenever a new style sheet is selected
                    resetSuffix(styleSheetBox, fileField);
                }
            });

        // Only a result identical to the OK button runs the export; any other result leaves both
        // the files and the cache untouched.
        Object result = dialog.show();

        if (result == ok) {
            // Every value is read again from the controls because the user may have edited any of
            // them; the defaults computed earlier are discarded.
            title = titleField.getText();

            xslt = xsltCheckBox.isSelected();

            if (xslt) {
                styleSheet = (StyleSheet)styleSheetBox.getSelectedItem();
                suffix = styleSheet.getOutputSuffix();
            } else {
                suffix = ".xml";
            }

            file = fileField.getURL();

            // A typed name with no suffix gets the format's suffix, so report becomes report.html
            // for an .html sheet; a name that already has any suffix is kept as typed.
            if ("".equals(URLFileSystem.getSuffix(file))) {
                file = URLFileSystem.ensureSuffix(file, suffix);
            }

            // The platform path name is computed before the try block so the error log and message
            // can use it.
            String name = URLFileSystem.getPlatformPathName(file);

            try {
                if (xslt) {
                    XSLTProfileReporter reporter = new XSLTProfileReporter();
                    reporter.setStyleSheet(styleSheet);
                    reporter.setTitle(title);
                    reporter.setFile(file);
                    reporter.report(profile);
                } else {
                    XMLProfileReporter reporter = new XMLProfileReporter();
                    reporter.setTitle(title);
                    reporter.setFile(file);
                    reporter.report(profile);
                }

                // The message page entry is written only after report returns without throwing.
                LogManager.getLogManager()
                .getMsgPage()
                .log(bundle.get("profile.description.written",
                                new Object[]{ profile.getName(),
                                              URLFileSystem.getPlatformPathName(file) }));

                // store user inputs to the cache
                Cache.put(XSLT_KEY, xslt);

                // The style sheet name is saved only when the transform was used, so turning the
                // transform off keeps the last chosen sheet for next time.
                if (xslt) {
                    Cache.put(STYLE_SHEET_KEY, styleSheet.getName());
                }

                // Caching the parent folder rather than the file lets the next export start in the
                // same folder with a freshly built name.
                Cache.put(DIRECTORY_KEY, URLFileSystem.getParent(file));
            } catch (InvocationTargetException exception) {
                Log.error("exception exporting \"{0}\": {1}", name,
                          exception.getCause());

                MessageDialog message =
                    new MessageDialog(MessageDialog.ERROR);
                message.setTitle(bundle.get("results.export.exception.title"));

                String content;
                Throwable cause = exception.getCause();

                // A transformer failure gets a message naming the style sheet and the location of
                // the error in it; any other cause is shown with the file name and the cause
                // itself.
                if (xslt && (cause instanceof TransformerException)) {
                    content =
                            Strings.toString(bundle.get("results.export.transformer-exception.message"),
                                             name, styleSheet.getName(),
                                             ((TransformerException)cause).getMessageAndLocation());
                } else {
                    content =
                            Strings.toString(bundle.get("results.export.exception.message"),
                                             name, cause);
                }

                message.setContent(content);
                message.show();
            }
        }
    }

    // private functions

    private void resetSuffix( JComboBox styleSheetBox,
                              URLTextField fileField )
    {
        // The target suffix comes from the combo box's enabled state, not from the checkbox, and
        // only the file field's suffix is rewritten. For example, report.xml with an enabled box
        // whose sheet outputs .txt becomes report.txt, and disabling the box turns it back into
        // report.xml.
        String suffix = ".xml";

        if (styleSheetBox.isEnabled()) {
            StyleSheet styleSheet =
                (StyleSheet)styleSheetBox.getSelectedItem();
            suffix = styleSheet.getOutputSuffix();
        }

        URL url = fileField.getURL();
        String oldSuffix = URLFileSystem.getSuffix(url);

        if (!suffix.equals(oldSuffix)) {
            fileField.setURL(URLFileSystem.convertSuffix(url, oldSuffix,
                                                         suffix));
        }
    }

    // private members

    private Profile profile;
    private String tabName;

    /**
     * One bundle shared by every instance for the labels, mnemonics, filter names and messages.
     */
    private static final FormatBundle bundle =
        new FormatBundle(AuditBundle.class);

    /**
     * An output file field whose Browse chooser offers filters for the formats the dialog can
     * write and makes the chosen name's suffix match the selected filter.
     */
    private static class CustomURLTextField extends URLTextField
    {
        public CustomURLTextField( Context context,
                                   URL url,
                                   JComboBox styleSheetBox )
        { // begin constructor( Context, URL, JComboBox )
            super(url, false);
            this.context = context;
            this.styleSheetBox = styleSheetBox;
        } // end constructor( Context, URL, JComboBox )

        /**
         * Returns true only when the save chooser is approved, after putting the chosen URL into
         * the field; any other response leaves the field unchanged and returns false.
         */
        public boolean browseForURL()
        { // begin browseForURL()
            boolean result = false;
            URL url = getURL();
            // A LinkedHashMap keeps the filters in insertion order for the chooser. It maps each
            // suffix, or null for the all-files filter, to its filter so the chosen filter can be
            // turned back into a suffix.
            Map<String, URLFilter> filters =
                new LinkedHashMap<String, URLFilter>();
            String filterSuffix = null;
            String oldSuffix = URLFileSystem.getSuffix(url);
            URLFilter filter;

            if (styleSheetBox.isEnabled()) {
                filters.put(".html",
                            new DefaultURLFilter(bundle.get("results.export.chooser.filter.html.label"),
                                                 ".html"));
                filters.put(".txt",
                            new DefaultURLFilter(bundle.get("results.export.chooser.filter.text.label"),
                                                 ".txt"));
                filters.put(".xml",
                            new DefaultURLFilter(bundle.get("results.export.chooser.filter.xml.label"),
                                                 ".xml"));
                filters.put(".pdf",
                            new DefaultURLFilter(bundle.get("results.export.chooser.filter.pdf.label"),
                                                 ".pdf"));
                filters.put(null,
                            new DefaultURLFilter(bundle.get("results.export.chooser.filter.all.label")));

                StyleSheet styleSheet =
                    (StyleSheet)styleSheetBox.getSelectedItem();
                String styleSheetSuffix = styleSheet.getOutputSuffix();

                // A sheet whose suffix is not .html, .txt, .xml or .pdf has no matching filter, so
                // the all-files filter is preselected and filterSuffix stays null.
                filter = filters.get(styleSheetSuffix);

                if (filter != null) {
                    filterSuffix = styleSheetSuffix;
                } else {
                    filter = filters.get(null);
                }
            } else {
                // With the transform off, only the XML and all-files filters are offered, with XML
                // preselected.
                filter =
                        new DefaultURLFilter(bundle.get("results.export.chooser.filter.xml.label"),
                                             ".xml");
                filters.put(".xml", filter);
                filters.put(null,
                            new DefaultURLFilter(bundle.get("results.export.chooser.filter.all.label")));
                filterSuffix = ".xml";
            }

            // When the current name already ends in the preselected filter's suffix, that suffix
            // is stripped, so report.html under the HTML filter opens as report; a null
            // filterSuffix never matches.
            if (oldSuffix.equals(filterSuffix)) {
                url = URLFileSystem.convertSuffix(url, oldSuffix, "");
            }

            URLChooser chooser =
                DialogUtil.newURLChooser(context, url);
            // Clearing first drops the chooser's existing filters, so only the ones built here are
            // listed, in map order.
            chooser.clearChooseableURLFilters();

            for (Iterator i = filters.values().iterator(); i.hasNext(); ) {
                chooser.addChooseableURLFilter((URLFilter)i.next());
            }

            chooser.setURLFilter(filter);
            chooser.setSelectionMode(0);
            chooser.setSelectionScope(0);

            int response =
                chooser.showSaveDialog(this,
                                       bundle.get("results.export.chooser.title"));

            // A response of 0 is the only one treated as approval.
            if (response == 0) {
                url = chooser.getSelectedURL();

                // A name picked without a suffix gets the suffix of the filter selected in the
                // chooser, found by identity against the map values; for example, report under the
                // PDF filter becomes report.pdf.
                if ("".equals(URLFileSystem.getSuffix(url))) {
                    filter = chooser.getSelectedFilter();

                    String newSuffix = null;

                    for (Iterator i = filters.entrySet().iterator();
                         i.hasNext(); ) {
                        Map.Entry entry = (Map.Entry)i.next();

                        if (filter == entry.getValue()) {
                            newSuffix = (String)entry.getKey();
                            break;
                        }
                    }

                    url = URLFileSystem.convertSuffix(url, "", newSuffix);
                }

                setURL(url);
                result = true;
            }

            return result;
        } // end browseForURL()

        // private members

        private Context context;
        private JComboBox styleSheetBox;
    }

    /**
     * Orders style sheets by String.compareTo on their names, which is case-sensitive, so "Zeta"
     * sorts before "alpha"; show() takes the first sheet in this order as its default, and every
     * name must be non-null.
     */
    private static class StyleSheetComparator implements Comparator<StyleSheet>
    {
        public int compare( StyleSheet stylesheet1,
                            StyleSheet stylesheet2 )
        {
            return stylesheet1.getName().compareTo(stylesheet2.getName());
        }
    }
}
