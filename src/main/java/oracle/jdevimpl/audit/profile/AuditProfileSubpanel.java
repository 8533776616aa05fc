package oracle.jdevimpl.audit.profile;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.JTextComponent;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;
import javax.swing.tree.TreePath;

import oracle.ide.webbrowser.BrowserRunner;
import oracle.ideimpl.controls.dockLayout.DockLayoutConstraint;
import oracle.ideimpl.controls.dockLayout.DockLayoutPanel;
import oracle.javatools.util.FormatBundle;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.bean.BeanPanel;
import oracle.jdevimpl.audit.swing.CheckBoxTree;
import oracle.jdevimpl.audit.swing.FocusBorder;
import oracle.jdevimpl.audit.swing.HtmlTreeCellRenderer;
import oracle.jdevimpl.audit.swing.MessageDialog;
import oracle.jdevimpl.audit.swing.NullablePanel;

/**
 * Swing panel that pairs a check-box tree of audit beans with a bean inspector and an HTML
 * description pane. Call getComponent before setProfile or flush, because the child components
 * exist only once createComponent has run.
 */
class AuditProfileSubpanel implements TreeSelectionListener {
    private String reservedMnemonics;
    private int width;
    private CheckBoxTree tree;
    private BeanPanel inspector;
    private NullablePanel inspectorPanel;
    private JEditorPane textArea;
    private NullablePanel textAreaPanel;
    private JComponent component;
    private ProfileTreeModel model;

    private static final Log LOG = new Log( "profile" );

    /**
     * A 16x16 rectangle at the origin. Scrolling it into view brings the description pane back to
     * its top-left corner.
     */
    private static final Rectangle RECTANGLE_TOP_LEFT = new Rectangle( 16, 16 );

    private static final FormatBundle BUNDLE =
        new FormatBundle( AuditBundle.class );

    /**
     * Create a new profile subwindow with the specified profile model
     * @param model the underlying model
     * @param type the type of beans to be present in the tree
     * @param reservedMnemonics A string of mnemonics not to be used for
     *                          components in this subwindow
     * @param width the general width of this window
     */
    public AuditProfileSubpanel(
        ProfileModel model,
        ProfileTreeModel.BeanSelector type,
        String reservedMnemonics,
        int width ) {

        super();
        this.width = width;
        this.reservedMnemonics = reservedMnemonics;
        this.model = new ProfileTreeModel( model, type );
    }

    /**
     * Set a new profile for this subwindow
     * @param profile the new profile
     */
    public void setProfile( Profile profile ) {
        LOG.trace( "setting profile {0} on subpanel", profile );

        // Before getComponent has built the tree there is nothing to refresh. Once it exists, the
        // current selection is processed again so the inspector and description reflect the new
        // profile.
        if ( tree != null ) {
            tree.repaint();

            TreePath path = tree.getSelectionPath();
            Object selection = (path != null) ? path.getLastPathComponent() : null;
            processSelection( selection );
        }
    }

    /**
     * Get state that would allow us to re-select the same tree node
     * @return the state
     */
    public Object getSelectionState() {
        // Always returns null, so setSelectionState receives no usable state to restore.
        return null;
    }

    /**
     * Set the state that allows us to re-select the same tree node
     * @param state the selection state
     */
    public void setSelectionState( Object state ) {
    }

    /**
     * Flush all values from this subwindow to the current profile
     * @return <CODE>true</CODE> if the flush was successful
     */
    public boolean flush() {
        // Delegates to the inspector, so this needs getComponent to have run first; before that
        // the inspector field is null.
        return inspector.flush();
    }

    /**
     * Get the component that should contain the focus at the start of
     * tab traversal
     * @return the focus component
     */
    public Component getFocusComponent() {
        // This is null until getComponent has created the tree.
        return tree;
    }

    /**
     * Get the profile subwindow
     * @return the profile subwindow
     */
    public Component getComponent() {
        // The panel is built lazily and only once, and later calls return the same instance.
        if ( component == null ) {
            component = createComponent();
        }

        return component;
    }

    /**
     * Callback that notifies us to switch information displayed in the
     * subwindow based on the currently selected tree node
     * @param event the tree selection event
     */
    public void valueChanged( TreeSelectionEvent event ) {
        TreePath path = event.getNewLeadSelectionPath();
        Object newSelection = (path != null) ? path.getLastPathComponent() : null;

        LOG.trace( "tree selection changed to {0}", newSelection );
        // Only the lead path counts. When the selection is cleared the path is null, which hides
        // both the inspector and the description.
        processSelection( newSelection );
    }

    /**
     * Process the new tree selection
     * @param newSelection the new tree selection
     */
    private void processSelection( Object newSelection ) {
        LOG.trace( "changing tree selection to {0}", newSelection );

        if ( newSelection != null ) {
            ExtensionBean bean = model.getBean( newSelection );
            // Setting a null bean is allowed. When the node has no bean, the inspector panel is
            // hidden so its null label shows instead.
            inspector.setBean( bean );

            if ( bean != null ) {
                inspectorPanel.showContent();
            }
            else {
                inspectorPanel.hideContent();
            }

            String text = model.getDescription( newSelection );
            textArea.setText( text );
            textAreaPanel.showContent();

            // Scroll the description back to the top, on the GUI thread
            SwingUtilities.invokeLater ( new Runnable() {
                public void run ()
                {
                    textArea.scrollRectToVisible( RECTANGLE_TOP_LEFT );
                }
            } ) ;
        }
        else {
            // A single space rather than an empty string clears the previous description while the
            // panel is hidden.
            textArea.setText ( " " );
            textAreaPanel.hideContent();

            inspector.setBean( null );
            inspectorPanel.hideContent();
        }
    }

    /**
     * Local implementation of FocusListener that allows the focus to be
     * displayed on our non-editable text document.
     *
     */
    public static class UneditableTextComponentFocusListener
        implements FocusListener {

        public void focusGained( FocusEvent e ) {
            // The pane is non-editable, so its caret would normally stay hidden. Showing it on
            // focus gives keyboard users a visible focus cue, and it is hidden again on focus
            // loss.
            JTextComponent component = (JTextComponent) e.getSource();
            component.getCaret().setVisible( true );
        }


        public void focusLost( FocusEvent e ) {
            JTextComponent component = (JTextComponent) e.getSource();
            component.getCaret().setVisible( false );
        }

    }

    /**
     * Local implementation of HyperlinkListener that will dynamically
     * launch a browser window to display any link passed to it
     *
     */
    public static class DescriptionHyperlinkListener
        implements HyperlinkListener {

        public void hyperlinkUpdate( HyperlinkEvent e ) {
            if ( e.getEventType().equals( HyperlinkEvent.EventType.ACTIVATED )) {
                // Browser output is captured in this buffer so that, if launching fails, it can be
                // shown in the error dialog.
                StringWriter buffer = new StringWriter();
                PrintWriter writer = new PrintWriter( buffer );

                try {
                    BrowserRunner runner = BrowserRunner.getBrowserRunner();
                    runner.runBrowserOnURLV2( e.getURL(), null, writer );
                }
                catch ( Exception e1 ) {
                    MessageDialog dialog =
                        new MessageDialog( MessageDialog.Type.ERROR );
                    dialog.setTitle(BUNDLE.get(
                        "profile.audit.hyperlink.exception.title" ));
                    dialog.setContent(BUNDLE.get(
                        "profile.audit.hyperlink.exception.content",
                        new Object[] { buffer.toString() }));
                    dialog.show();
                }
            }
        }

    }

    /**
     * Create the graphical user interface for a profile subwindow
     * @return the profile user interface
     */
    private JComponent createComponent() {
        // A local copy of the reserved mnemonics is made. The description mnemonic is appended to
        // it, so the inspector avoids both the caller's reserved characters and this pane's own
        // one.
        StringBuffer reservedMnemonics = new StringBuffer( this.reservedMnemonics );

        // Tree
        tree = new CheckBoxTree( model,
                                 new HtmlTreeCellRenderer(),
                                 new HtmlTreeCellRenderer() ); // Same renderer type is used for editing
        JScrollPane treeScrollPane =
            new JScrollPane( tree,
                             ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                             ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        NullablePanel treePanel = new NullablePanel( null,
                                                     null,
                                                     null,
                                                     treeScrollPane );

        // Bean window
        inspector =
                new BeanPanel( AuditManager.getAuditManager().getBeanCustomizers() );
        inspector.setMnemonicAssignmentEnabled( true );
        JScrollPane inspectorScrollPane =
            new JScrollPane( inspector,
                             ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                             ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
        inspectorPanel = new NullablePanel (
                             null,
                             null,
                             BUNDLE.get( "profile.audit.null.inspector.label" ),
                             inspectorScrollPane );

        // Profile description window, styled after the editor pane's font
        // and foreground color
        textArea = new JEditorPane( "text/html", "" );
        textArea.setEditable( false );
        Font font = textArea.getFont();
        StyleSheet stylesheet = ((HTMLDocument)textArea.getDocument())
                                                       .getStyleSheet ();

        // The HTML body inherits the pane's Swing font and foreground colour. Masking with
        // 0x00ffffff drops the alpha byte, so for example opaque black 0xFF000000 becomes "#0".
        // Integer.toHexString does not pad with zeros.
        stylesheet.addRule(
            "body {" +
            "font-size: " + font.getSize() + "pt;" +
            "font-family: " + font.getFamily() + ";" +
            "font-weight: " + ( font.isBold() ? "bold" : "normal" ) + ";" +
            "font-style: " + ( font.isItalic() ? "italic" : "normal" ) + ";" +
            "color: #" + Integer.toHexString(
                    textArea.getForeground().getRGB() & 0x00ffffff ) +
            "}" );

        textArea.addFocusListener( new UneditableTextComponentFocusListener() );
        textArea.addHyperlinkListener( new DescriptionHyperlinkListener() );
        JScrollPane textAreaScrollPane =
            new JScrollPane( textArea,
                             ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                             ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
        textAreaScrollPane.setViewportBorder(
            new FocusBorder( 1, 1, textArea ) );
        textAreaScrollPane.setBackground( textArea.getBackground() );

        String mnemonicString =
            BUNDLE.get( "profile.audit.description.mnemonic" );
        // Only the first character of the bundle string is used as the mnemonic, so the string
        // must be non-empty.
        char descriptionMnemonic = mnemonicString.charAt( 0 );
        reservedMnemonics.append( descriptionMnemonic );
        textAreaPanel = new NullablePanel(
                            BUNDLE.get( "profile.audit.description.label" ),
                            mnemonicString,
                            BUNDLE.get( "profile.audit.null.description.label" ),
                            textAreaScrollPane );

        // This must happen after the description mnemonic is appended, or the inspector could
        // assign the same key.
        inspector.setReservedMnemonics( reservedMnemonics.toString() );

        // Layout and size of components
        int height = width / 8;
        treePanel.setMargin( 0, 0, 3, 3 );
        DockLayoutPanel compositePanel = new DockLayoutPanel();
        compositePanel.add(
            treePanel,
            new DockLayoutConstraint( 0,
                                      new Dimension( width / 3, 3 * height ) ) );
        inspectorPanel.setMargin( 0, 3, 3, 0 );
        compositePanel.add(
            inspectorPanel,
            new DockLayoutConstraint( treePanel, 1,
                                      1,
                                      new Dimension( ( 2 * width ) / 3, 3 * height ) ) );
        textAreaPanel.setMargin( 3, 0, 0, 0 );
        compositePanel.add(
            textAreaPanel,
            new DockLayoutConstraint( treePanel, 3,
                                      2, new Dimension( width + 10 , height ) ) );
        // The listener is added last so that no selection event arrives before the inspector and
        // text area exist.
        tree.addTreeSelectionListener( this );

        return compositePanel;
    }
}
