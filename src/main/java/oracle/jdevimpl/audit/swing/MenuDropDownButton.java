/*
 * Implements a toggle button whose pressed and selected state opens a lazily built popup menu
 * directly below it, with a small arrow painted at its trailing edge. In split mode the toggle
 * hosts a nested main button at its left and adds a separator line beside the arrow. A press
 * selects the custom model at once; the Tracker reacts to that selection by showing the popup on a
 * later event-queue turn, and deselection hides it. When the popup closes, Tracker deselects the
 * button and briefly sets a cancelling flag that processMouseEvent uses to swallow clicks. Moving,
 * resizing or hiding the button, Escape and most window events also close the popup, and an
 * accessible context reports the menu items and their selection.
 */
package oracle.jdevimpl.audit.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleSelection;
import javax.accessibility.AccessibleState;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.ButtonUI;

import oracle.javatools.ui.plaf.theme.ThemedToolBarButtonUI;
import oracle.javatools.util.Log;

/**
 * A button with a menu. This button uses a regular button for the main button and an arrow for the menu. Users of
 * the button may add menu items to the button. Events dispatched from the menu items are delivered to the listeners of
 * the items, not to the listeners of this button. To support this containership arrangement in spite of the
 * MenuElement's archaic decree that the component hierarchy match the menu hierarchy, this button implements
 * <code>MenuElement</code>. This is NOT intended to be a general menu but just a very limited version.
 */
public class MenuDropDownButton extends JToggleButton implements MenuElement {

    /**
     * Nested main button in split mode, or null for a plain drop-down; most overrides test this
     * field to choose between the two modes.
     */
    private AbstractButton button;

    /**
     * One listener object handles item, popup "visible", menu-key, component and window events,
     * and it holds the cancelling flag read by processMouseEvent.
     */
    private transient Tracker tracker   = new Tracker();

    /**
     * Cached result of getPreferredSize; it is replaced only when the computed width or height
     * changes, so callers get the same instance while the size is stable.
     */
    private transient Dimension preferredSize = new Dimension();

    /**
     * Created on first need by ensurePopupMenuCreated; while null, the query and removal methods
     * treat the menu as empty.
     */
    private transient JPopupMenu popupMenu;

    /**
     * Label used in trace messages: the button text, else the tooltip, else the identity hash as
     * an Integer.
     */
    private final Object key;

    /**
     * Shared by every instance; its polygon points (0,0), (2,2) and (4,0) give bounds 4 wide and 2
     * high, which become ARROW_WIDTH and ARROW_HEIGHT.
     */
    private static final Icon ARROW_ICON       = new ArrowIcon();

    private static final int  ARROW_WIDTH      = ARROW_ICON.getIconWidth();

    private static final int  ARROW_HEIGHT     = ARROW_ICON.getIconHeight();

    private final static Log LOG               = new Log ("menudrop");

    /**
     * Pixels between the content and the arrow in plain mode; paint also subtracts it when placing
     * the arrow and separator in split mode.
     */
    private static final int UNSPLIT_BUTTON_GAP           = 2;

    /**
     * Matches the two one-pixel lines that paint draws for the separator.
     */
    private static final int SPLIT_BUTTON_SEPARATOR_WIDTH = 2;

    /**
     * Construct a new button with the given label, icon and pop-up menu items.
     * 
     * @param text the button label
     * @param icon the button icon
     * @param menuComponents menu components
     */
    public MenuDropDownButton (String text, Icon icon, Component ... menuComponents) {
        // Each shorter constructor fills the missing text or tooltip with null and delegates to
        // the four-argument constructor.
        this (text, icon, null, menuComponents);
    }

    /**
     * Construct a new button with the given icon and pop-up menu items.
     * 
     * @param icon the button icon
     * @param menuComponents pop-up menu components
     */
    public MenuDropDownButton (Icon icon, Component ... menuComponents) {
        this (null, icon, null, menuComponents);
    }

    /**
     * Construct a new button with the given icon, tooltip and pop-up menu items.
     * 
     * @param icon the button icon
     * @param tip the tooltip
     * @param menuComponents pop-up menu components
     */
    public MenuDropDownButton (Icon icon, String tip, Component ... menuComponents) {
        this (null, icon, tip, menuComponents);
    }

    /**
     * Construct a new button with the given label, icon, tooltip and pop-up menu items.
     * 
     * @param text the button label
     * @param icon the button icon
     * @param tip the tooltip
     * @param menuComponents pop-up menu components
     */
    public MenuDropDownButton (String text, Icon icon, String tip, Component ... menuComponents) {
        // JToggleButton's constructor runs setIcon, updateUI and related setters while button is
        // still null, so the split-mode guards and forwarding in the overrides below are skipped
        // at this stage.
        super(text, icon);

        setToolTipText(tip);

        // Key example: text "Run" gives key "Run"; no text and tip "Options" gives "Options";
        // neither gives the identity hash, and then k stays null so the creation trace is skipped.
        String k = getText();
        if (k == null || k.isEmpty())
            k = tip;
        key = k == null || k.isEmpty() ? Integer.valueOf(System.identityHashCode(this)) : k;

        if (k != null) { LOG.trace("{0}: created {1}", k, this); }

        // Leading alignment keeps the text and icon away from the trailing edge, where paint draws
        // the arrow.
        setHorizontalAlignment(LEADING);

        // The model makes a press select the button immediately; the tracker is registered on this
        // model after setModel so it receives the model's item events.
        DropDownButtonModel model = new DropDownButtonModel();
        setModel(model);

        model.addItemListener(this.tracker);

        // A null or empty array returns early and leaves the popup uncreated.
        add(menuComponents);
    }

    /**
     * Construct a new split-button with the given button and pop-up menu items. Ensure that the button hasn't already
     * been added to a parent.
     * 
     * @param button the main button
     * @param menuComponents pop-up menu components
     */
    public MenuDropDownButton(AbstractButton button, Component ... menuComponents)
    {
        this(button, null, menuComponents);
    }

    /**
     * Construct a new split-button with the given button, tooltip and pop-up menu items. Ensure that the button hasn't
     * already been added to a parent.
     * 
     * @param button the main button
     * @param tip the tooltip
     * @param menuComponents pop-up menu components
     */
    public MenuDropDownButton (AbstractButton button, String tip, Component... menuComponents)
    {
        // The chained call receives no menu components, so no popup is created there; the real
        // items are added further down, after the nested button is in place.
        this(new PreferredSizeIcon(button), tip);  // provide icon with robust (non-recursive) preferred size

        // Assigned only after the chained constructor returns, so icon setters called during
        // construction do not throw.
        this.button = button;

        // configure ourself
        setFocusable(false);

        // configure button
        button.setBorder(getBorder());
        button.setRolloverEnabled(isRolloverEnabled());
        button.setMargin(getMargin());

        // Uses the superclass add because this class's add(Component) puts components into the
        // popup instead of the button.
        super.add(button);

        // enable mouse handling
        ButtonListener buttonListener = new ButtonListener ();
        // The same listener is attached to both the toggle and the nested button; because the
        // nested button sits at (0,0), event coordinates from either source line up with the outer
        // bounds.
        addMouseListener(buttonListener);
        addMouseMotionListener(buttonListener);
        button.addMouseListener(buttonListener);
        button.addMouseMotionListener(buttonListener);

        if (key != null) { LOG.trace("{0}: split with {1}", key, button); }

        add(menuComponents);

        LOG.trace ("parent: {0}, ui {1}", this, getUI());
        LOG.trace ("button: {0}, ui {1}", button, button.getUI());
        LOG.trace ("model initialized: {0}", string(button.getModel()));

        // This listener only traces the nested model's state.
        button.getModel().addChangeListener(new ChangeListener ()
            {
                @Override
                public void stateChanged (ChangeEvent e)
                {
                    LOG.trace ("model changed: {0}", string(((ButtonModel) e.getSource())));
                }
            });
    }

    /**
     * A themed toolbar UI is also installed on the nested button so both parts paint alike; any
     * other UI is left off the nested button, and the null check covers the call made during
     * superclass construction.
     */
    @Override
    public void setUI (ButtonUI newUI)
    {
        LOG.trace ("MenuDropDownButton.setUI: new UI ", newUI);
        super.setUI(newUI);
        if (button != null && newUI instanceof ThemedToolBarButtonUI)
            button.setUI(newUI);
    }

    /**
     * Builds a trace string from the model flags, with "disabled" first and the nested button's
     * opacity appended after a semicolon; it reads button, so it is only used in split mode.
     */
    private String string (ButtonModel model)
    {
        StringBuilder builder = new StringBuilder ("[");

        if (! model.isEnabled())
            builder.append ("disabled");

        if (model.isArmed())
            comma(builder).append ("armed");

        if (model.isPressed())
            comma(builder).append ("pressed");

        if (model.isSelected())
            comma(builder).append ("selected");

        if (button.isOpaque())
            builder.append (";opaque");
        
        builder.append (']');

        return builder.toString();
    }

    /**
     * Appends a comma whenever the builder already holds any text, then returns the same builder
     * for chaining.
     */
    private static StringBuilder comma (StringBuilder builder)
    {
        if (builder.length() > 0)
            builder.append (',');

        return builder;
    }

    /**
     * The popup is created here, so listeners can be attached before any items exist.
     */
    public void addPopupMenuListener (PopupMenuListener listener)
    {
        ensurePopupMenuCreated();
        this.popupMenu.addPopupMenuListener(listener);
    }

    /**
     * When no popup exists there is no listener to remove, and the call does nothing.
     */
    public void removePopupMenuListener (PopupMenuListener listener)
    {
        if (this.popupMenu != null)
            this.popupMenu.removePopupMenuListener(listener);
    }

    // override superclass icon operations which if used on split buttons
    // would result in improper display

    @Override
    public void setIcon (Icon icon)
    {
        // In split mode the nested button supplies the visible content, so this guard, repeated in
        // every icon setter below, rejects icons on the outer toggle; the calls made during
        // superclass construction pass because button is still null then.
        if (this.button != null)
            throw new IllegalStateException ("icon unsupported with nested button");

        super.setIcon(icon);
    }
    @Override
    public void setDisabledIcon (Icon disabledIcon)
    {
        if (this.button != null)
            throw new IllegalStateException ("icon unsupported with nested button");

        super.setDisabledIcon(disabledIcon);
    }

    @Override
    public void setDisabledSelectedIcon (Icon disabledSelectedIcon)
    {
        if (this.button != null)
            throw new IllegalStateException ("icon unsupported with nested button");

        super.setDisabledSelectedIcon(disabledSelectedIcon);
    }

    @Override
    public void setPressedIcon (Icon pressedIcon)
    {
        if (this.button != null)
            throw new IllegalStateException ("icon unsupported with nested button");

        super.setPressedIcon(pressedIcon);
    }

    @Override
    public void setRolloverIcon (Icon rolloverIcon)
    {
        if (this.button != null)
            throw new IllegalStateException ("icon unsupported with nested button");

        super.setRolloverIcon(rolloverIcon);
    }

    @Override
    public void setRolloverSelectedIcon (Icon rolloverSelectedIcon)
    {
        if (this.button != null)
            throw new IllegalStateException ("icon unsupported with nested button");

        super.setRolloverSelectedIcon(rolloverSelectedIcon);
    }

    @Override
    public void setSelectedIcon (Icon selectedIcon)
    {
        if (this.button != null)
            throw new IllegalStateException ("icon unsupported with nested button");

        super.setSelectedIcon(selectedIcon);
    }

    /**
     * Forwards the margin to the nested button once it exists, so both parts keep the same
     * spacing.
     */
    @Override
    public void setMargin (Insets margin)
    {
        if (key != null) { LOG.trace("{0}: setBorder {1}", key, margin); }

        super.setMargin(margin);

        if (this.button != null)
            button.setMargin(margin);
    }

    @Override
    public void setBorder (Border border)
    {
        if (key != null) { LOG.trace("{0}: setBorder {1}", key, border); }

        super.setBorder(border);

        if (this.button != null)
            this.button.setBorder(border);
    }

    @Override
    public void setRolloverEnabled (boolean b)
    {
        if (key != null) { LOG.trace("{0}: setRolloverEnabled {1}", key, b); }

        super.setRolloverEnabled(b);

        if (this.button != null)
            this.button.setRolloverEnabled(b);
    }

    /**
     * Minimum and maximum both return the preferred size, so layouts cannot stretch or shrink the
     * button.
     */
    @Override
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    /**
     * Plain example: superclass size 60x22 gives 60+2+4 = 66 wide and 22 high. Split example:
     * nested size 24x22 with a right inset of 3 gives gap 2 and a width of 24+2+2+2+4 = 34. The
     * height is never below the arrow height of 2.
     */
    @Override
    public Dimension getPreferredSize() {
        int   width;
        int   height;

        if (this.button == null)
        {
            Dimension size = super.getPreferredSize();
            width  = size.width  + UNSPLIT_BUTTON_GAP + ARROW_WIDTH;
            height = Math.max(size.height, ARROW_HEIGHT);
        }
        else //calculate the preferred size, taking custom margins and margins border into account
        {
            Dimension size = this.button.getPreferredSize();
            // The same gap is used on both sides of the separator.
            int       gap  = getInsets().right - 1; //subtract one pixel from the right inset
            width  = size.width + gap + SPLIT_BUTTON_SEPARATOR_WIDTH + gap + ARROW_WIDTH;
            height = Math.max(size.height, ARROW_HEIGHT);

            LOG.trace ("{0}: button preferred size {1}, gap {2}", key, size, gap);
        }

        // A new Dimension is allocated only when the size changes, so the returned object is not
        // modified in place.
        if (this.preferredSize.width != width || this.preferredSize.height != height)
        {
            this.preferredSize = new Dimension(width, height);
            LOG.trace ("{0}: preferred size {1}", key, this.preferredSize);
        }

        return this.preferredSize;
    }

    @Override
    public Dimension getMaximumSize()
    {
        return getPreferredSize();
    }
    
    /**
     * Container.doLayout calls this method; it pins the nested button at the top-left at its
     * preferred size, leaving the remaining width for the separator and arrow; plain mode has no
     * child to place.
     */
    @Override
    public void layout() {
        if (this.button != null)
        {
            Dimension   size = this.button.getPreferredSize();
            LOG.trace ("{0}: layout, size {1}, button size {2}", key, getSize(), size);
            this.button.setBounds(0, 0, size.width, size.height);
        }
    }

    @Override
    public void paint (Graphics g) {
        super.paint(g);

        int extraGap = (this.button == null) ? 0 : (UNSPLIT_BUTTON_GAP);
        // Arrow example for the 34-wide split button with a right inset of 3: x = 34-3-4-2 = 25,
        // and for height 22, y = (22-2)/2 = 10.
        int x = getWidth() - getInsets().right - ARROW_WIDTH - extraGap;
        int y = (getHeight() - ARROW_HEIGHT) / 2;

        ARROW_ICON.paintIcon(this, g, x, y);

        // The separator is drawn after the superclass paint, so it appears over the painted
        // background.
        if (shouldPaintSeparator())
        {
            // With a 24-wide nested button the dark line falls at x 22 and the light line at x 23,
            // from y 1 down to height minus 2; the colour is restored afterwards for later
            // painting.
            x = this.button.getWidth() - extraGap;
            int yTop = 1;
            int yBottom = getHeight() - 2; //leave space for top/bottom margin
            Color oldColor = g.getColor();
            g.setColor(SystemColor.controlShadow);
            g.drawLine(x, yTop, x, yBottom);
            g.setColor(SystemColor.controlLtHighlight);
            g.drawLine(x + 1, yTop, x + 1, yBottom);
            g.setColor(oldColor);
        }
    }

    /**
     * The separator shows only on an enabled split button with rollover on, while it is hovered or
     * selected with its popup open.
     */
    boolean shouldPaintSeparator()
    {
        return this.button != null && isEnabled() && isRolloverEnabled()
            && (getModel().isRollover() || getModel().isSelected());
    }
    
    /**
     * Idempotent; the first call creates the menu and registers the tracker for popup visibility,
     * menu keys and component events. The window listener is attached only if a window ancestor
     * exists at that moment.
     */
    private void ensurePopupMenuCreated () {
        if (popupMenu != null) {
            return;
        }

        // create the pop up menu
        this.popupMenu = new JPopupMenu();
        // Making this button the invoker is what buildMenuElementArray follows when it walks from
        // a popup back to this button.
        this.popupMenu.setInvoker(this);

        // register interest in popup menu state changes
        this.popupMenu.addPropertyChangeListener("visible", tracker);
        this.popupMenu.addMenuKeyListener(tracker);

        // hide the popup menu when we are moved, resized or hidden
        addComponentListener(tracker);

        final Window w = SwingUtilities.getWindowAncestor(this);
        if (w != null) {
            w.addWindowListener(tracker);
        }
    }

    /**
     * Creates the popup on demand, so callers always get a non-null menu.
     */
    public JPopupMenu getPopupMenu () {
        ensurePopupMenuCreated();
        return this.popupMenu;
    }

    /**
     * Every add overload puts the item into the popup, not into this container.
     */
    public JMenuItem add (JMenuItem mi) {
        return getPopupMenu().add(mi);
    }

    @Override
    public Component add (Component c) {
        return getPopupMenu().add(c);
    }

    @Override
    public Component add (Component c, int index) {
        return getPopupMenu().add(c, index);
    }

    public void add (Component ... menuComponents)
    {
        // Nothing is created for a null or empty array.
        if (menuComponents == null || menuComponents.length <= 0)
            return;

        ensurePopupMenuCreated();

        for (Component component: menuComponents)
            this.popupMenu.add(component);
    }

    public JMenuItem add (String s) {
        return add(new JMenuItem(s));
    }

    public JMenuItem add (Action a) {
        return getPopupMenu().add(a);
    }

    /**
     * @see JMenu#remove(JMenuItem)
     */
    public void remove (JMenuItem item)
    {
        if (this.popupMenu != null)
            this.popupMenu.remove(item);
    }

    /**
     * @see JMenu#remove(int)
     */
    @Override
    public void remove (int pos)
    {
        if (pos < 0)
            throw new IllegalArgumentException("position < 0");

        if (pos > getMenuComponentCount())
            throw new IllegalArgumentException("position >= " + getMenuComponentCount());

        if (this.popupMenu != null)
            this.popupMenu.remove(pos);
    }

    /**
     * @see JMenu#remove(Component)
     */
    @Override
    public void remove (Component c)
    {
        if (this.popupMenu != null)
            this.popupMenu.remove(c);
    }

    /**
     * @see JMenu#removeAll()
     */
    @Override
    public void removeAll ()
    {
        if (this.popupMenu != null)
            this.popupMenu.removeAll();
    }

    /**
     * Each query below treats a missing popup as empty: a count of 0, a null component or an empty
     * array.
     */
    public int getMenuComponentCount () {
        return (this.popupMenu == null) ? 0 : this.popupMenu.getComponentCount();
    }

    public Component getMenuComponent (int i) {
        return (this.popupMenu == null) ? null : this.popupMenu.getComponent(i);
    }

    /**
     * Returns null when the component at that position is not a menu item, such as a separator.
     */
    public JMenuItem getMenuItem (int i) {
        Component c = getMenuComponent(i);

        return c instanceof JMenuItem ? (JMenuItem) c : null;
    }

    public Component[] getMenuComponents() {
        return (this.popupMenu == null) ? new Component[0] : this.popupMenu.getComponents();
    }

    /**
     * An already visible popup is left as it is; otherwise pack sizes it to the current items
     * before it is shown.
     */
    protected void showPopup ()
    {
        ensurePopupMenuCreated();

        if (this.popupMenu.isVisible())
            return;

        this.popupMenu.pack();

        Point   location = getLocationOnScreen();
        location.y += getHeight();

        // The popup is shown in this button's coordinates at x 0 and y equal to the height, so it
        // opens flush under the button's left edge.
        this.popupMenu.show(this, 0, getHeight());
    }

    /**
     * When selected, setSelected(false) fires an item event whose handler calls hidePopup again,
     * now unselected, which closes the menu; when not selected the popup is hidden directly.
     */
    protected void hidePopup ()
    {
        if (isSelected())
            setSelected(false);
        else if (this.popupMenu != null && this.popupMenu.isVisible())
            this.popupMenu.setVisible(false);
    }

    protected boolean isPopupVisible ()
    {
        return (this.popupMenu != null && this.popupMenu.isVisible());
    }

    //********************** MenuElement implementation ********************

    @Override
    public Component getComponent() {
        return this;
    }

    /**
     * Both MenuElement event hooks are left empty; mouse input reaches the button through the
     * toggle model and processMouseEvent.
     */
    @Override
    public void processMouseEvent(MouseEvent event, MenuElement path[], MenuSelectionManager manager) {
    }

    @Override
    public void processKeyEvent(KeyEvent event, MenuElement path[], MenuSelectionManager manager) {
    }

    /**
     * Being included in the menu selection path maps to toggle selection, which the tracker turns
     * into showing or hiding the popup.
     */
    @Override
    public void menuSelectionChanged(boolean isIncluded) {
        setSelected (isIncluded);
    }

    /**
     * The popup is the only sub-element, or there are none before it is created.
     */
    @Override
    public MenuElement[] getSubElements() {
        if (this.popupMenu == null)
            return new MenuElement[0];

        return new MenuElement[] { this.popupMenu };
    }

    /**
     * Every mouse event on the toggle or the nested button recomputes the rollover flag of the
     * outer model, so the separator follows the pointer across both parts.
     */
    public class ButtonListener extends MouseInputAdapter
    {
        @Override
        public void mouseEntered(MouseEvent event)
        {
            reset(event.getX(), event.getY(), event);
        }

        @Override
        public void mouseExited(MouseEvent event)
        {
            reset(event.getX(), event.getY(), event);
        }

        @Override
        public void mouseMoved(MouseEvent event)
        {
            reset(event.getX(), event.getY(), event);
        }

        @Override
        public void mouseDragged(MouseEvent event)
        {
            reset(event.getX(), event.getY(), event);
        }

        @Override
        public void mousePressed(MouseEvent event)
        {
            reset(event.getX(), event.getY(), event);
        }

        @Override
        public void mouseReleased(MouseEvent event)
        {
            reset(event.getX(), event.getY(), event);
        }

        @Override
        public void mouseClicked(MouseEvent event)
        {
            reset(event.getX(), event.getY(), event);
        }

        private void reset(int x, int y, MouseEvent e)
        {
            // getWidth and getHeight are those of the outer button; for a 34-wide button x 30 is
            // inside and x 34 is outside.
            boolean rollOver = x >= 0 && x < getWidth() && y >= 0 && y < getHeight();

            LOG.trace ("{0}: mouse*, rollover {1}, {2}", key, rollOver, e);

            getModel().setRollover(rollOver);
        }
    }

    /**
     * Also keeps the popup tied to the button: it closes the menu when the button or its window
     * changes in a way that would leave it detached.
     */
    private class Tracker implements ItemListener, PropertyChangeListener, MenuKeyListener, ComponentListener, WindowListener {

        /*
         * Cancelling flag. If a short-lived popup dismissal hack in propertyChange() is in progress, this is true to
         * guard against the effects of a mouse click on the button, which would otherwise restore the popup menu due to
         * a consequent itemStateChanged() call.
         */
        private boolean cancelling;
        
        /**
         * processMouseEvent reads this while a popup dismissal is in progress.
         */
        public boolean popupCancelling () {
            return cancelling;
        }

        // itemStateChanged

        @Override
        public void itemStateChanged (ItemEvent ev) {
            LOG.trace ("{0}: itemStateChanged {1}", key, ev);

            if (isSelected()) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run () {
                        showPopup();
                    }
                });
            } else {
                hidePopup();
            }
        }

        // propertyChange

        @Override
        public void propertyChange (PropertyChangeEvent ev) {
            // This listener is registered only for the popup's "visible" property, so the new
            // value is always a Boolean.
            boolean visible = (Boolean) ev.getNewValue();
            LOG.trace ("{0}: propertyChange visible {1}", key, visible);

            if (visible) {
                // not cancelling any longer
                this.cancelling = false;
            }
            else {
                // The flag is set before deselecting so a mouse press arriving in the same event
                // cycle is consumed instead of reselecting and reopening the menu.
                this.cancelling = true;
                // menu is cancelling (we may be here as a result of the menu being collapsed) => unselect ourself
                setSelected(false);
                // remember to stop cancelling after any wayward
                // click on toggle
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run () {
                        Tracker.this.cancelling = false;
                    }
                });
            }
        }

        // menuKeyPressed (menuKey listener)

        public void menuKeyPressed (MenuKeyEvent e) {
            // Escape deselects the button, which closes the popup through the item event;
            // consuming it stops further handling of that key.
            LOG.trace ("{0}: menuKeyPressed {1}", key, e);
            switch (e.getKeyCode()) {
                case KeyEvent.VK_ESCAPE:
                    hidePopup();
                    e.consume();
                    break;
            }
        }

        /**
         * Only key presses matter; releases and typed keys are ignored.
         */
        public void menuKeyReleased (MenuKeyEvent e) {
        }

        public void menuKeyTyped (MenuKeyEvent e) {
        }

        // componentResized (component listener)

        @Override
        public void componentResized (ComponentEvent ev) {
            LOG.trace ("{0}: componentResized {1}", key, ev);
            hidePopup();
        }

        @Override
        public void componentMoved (ComponentEvent ev) {
            LOG.trace ("{0}: componentMoved {1}", key, ev);
            hidePopup();
        }

        /**
         * Becoming visible needs no action; only the trace is written.
         */
        @Override
        public void componentShown (ComponentEvent ev) {
            LOG.trace ("{0}: componentShown {1}", key, ev);
        }

        @Override
        public void componentHidden (ComponentEvent ev) {
            LOG.trace ("{0}: componentHidden {1}", key, ev);
            // preventative!
            hidePopup();
        }

        // windowOpened (window listener)

        @Override
        public void windowOpened (WindowEvent event) {
            LOG.trace ("{0}: windowOpened {1}", key, event);
        }

        // windowClosing (window listener)

        @Override
        public void windowClosing (WindowEvent event) {
            LOG.trace ("{0}: windowClosing {1}", key, event);
            hidePopup();
        }

        // windowClosed (window listener)

        @Override
        public void windowClosed (WindowEvent event) {
            LOG.trace ("{0}: windowClosed {1}", key, event);
            hidePopup();
        }

        // windowIconified (window listener)

        @Override
        public void windowIconified (WindowEvent event) {
            LOG.trace ("{0}: windowIconified {1}", key, event);
            hidePopup();
        }

        // windowDeiconified (window listener)

        @Override
        public void windowDeiconified (WindowEvent event) {
            LOG.trace ("{0}: windowDeiconified {1}", key, event);
            hidePopup();
        }

        // windowActivated (window listener)

        @Override
        public void windowActivated (WindowEvent event) {
            LOG.trace ("{0}: windowActivated {1}", key, event);
        }

        // windowDeactivated (window listener)

        @Override
        public void windowDeactivated (WindowEvent event) {
            LOG.trace ("{0}: windowDeactivated {1}", key, event);
            hidePopup();
        }
    }

    /**
     * A press that arrives while a dismissal is in progress is consumed so it cannot reopen the
     * popup.
     */
    @Override
    public void processMouseEvent (MouseEvent e)
    {
        if (this.tracker.popupCancelling())
        {
            LOG.trace ("{0}: processMouseEvent, consuming, {1}", key, e);
            e.consume();
        }
        else if (e.getID() == MouseEvent.MOUSE_PRESSED && ! isPopupVisible() && ! hasFocus())
        {
            // take the focus before the press shows the popup
            LOG.trace ("{0}: processMouseEvent, focusing, {1}", key, e);

            // Focus is requested before the normal handling, so it is taken before the press
            // selects the button and opens the popup.
            requestFocus();
            super.processMouseEvent(e);
        }
        else
            super.processMouseEvent (e);
    }

    /**
     * Selects the button on press rather than toggling on release. Trace: setArmed(true) leads to
     * setPressed(true), which sets the pressed bit and calls setSelected(true), which fires the
     * item event that opens the popup. A later setPressed(false) returns early while selected, so
     * release leaves the button down. The recursion ends because every setter first checks whether
     * the value actually changes.
     */
    private static class DropDownButtonModel extends ToggleButtonModel
    {
        @Override
        public void setArmed (boolean b)
        {
            // ignored on a disabled model; a pressed or selected model is never disarmed here

            if (isArmed() != b && isEnabled())
            {
                // While selected, neither arming nor disarming takes effect, and a pressed model
                // stays armed.
                if ((! b && isPressed()) || isSelected())
                    return;

                super.setArmed(b);

                if (b)
                    setPressed(true);
            }
        }
        
        @SuppressWarnings("hiding")
        @Override
        public void setPressed (boolean b)
        {
            // ignored on a disabled model, as in setArmed()

            if (isPressed() != b && isEnabled())
            {
                if (! b && isSelected())
                    return;

                if (b)
                    setArmed(true);

                // The pressed bit is written directly instead of calling the superclass setter, so
                // the superclass release handling that toggles selection and fires the action
                // never runs.
                if(b)
                    stateMask |= PRESSED;
                else
                    stateMask &= ~PRESSED;

                fireStateChanged();

                // select the button when it is pressed rather than on release
                if(b)
                    setSelected(true);
                else
                    setArmed(false);
            }
        }

        /**
         * Deselect trace: the superclass clears the selection first, then setPressed(false) can
         * proceed because the model is no longer selected, and it in turn calls setArmed(false),
         * leaving all three flags clear.
         */
        @Override
        public void setSelected (boolean b)
        {
            // ignored on a disabled model, as in setArmed()

            if (isSelected() != b && isEnabled())
            {
                if (b)
                    setPressed(true);

                super.setSelected (b);

                // This must come after the superclass call, since setPressed(false) returns early
                // while the model is still selected.
                if (! b)
                    setPressed(false);
            }
        }
    }

    /**
     * Returns the AccessibleContext, creating an AccessibleMenuButton if there isn't one yet.
     */
    @Override
    public AccessibleContext getAccessibleContext() {
        // Created on first request and reused afterwards.
        if (this.accessibleContext == null) {
            this.accessibleContext = new AccessibleMenuButton();
        }
        return this.accessibleContext;
    }

    /**
     * Presents the button as a menu whose children are the popup items, and turns model changes
     * into accessibility state events.
     */
    protected class AccessibleMenuButton extends AccessibleAbstractButton implements AccessibleSelection, ChangeListener {

        /**
         * These hold the states last reported, so each property change fires only when the state
         * actually changes.
         */
        private boolean isArmed    = false;
        private boolean hasFocus   = false;
        private boolean isPressed  = false;
        private boolean isSelected = false;

        public AccessibleMenuButton() {
            super();
            addChangeListener (this);
        }

        // Returns number of accessible children.
        @Override
        public int getAccessibleChildrenCount() {
            // Only components implementing Accessible are counted, so separators or other plain
            // components are skipped.
            Component[] children = getMenuComponents();
            int count = 0;

            for (Component child : children) {
                if (child instanceof Accessible) {
                    count++;
                }
            }

            return count;
        }

        // Returns the nth Accessible child of the object.
        @Override
        public Accessible getAccessibleChild(int i) {
            // The index counts Accessible components only; for example, with items A, B and C
            // where B is not Accessible, index 1 returns C, and an index past the end returns
            // null.
            Component[] children = getMenuComponents();
            int count = 0;

            for (Component child : children) {
                if (child instanceof Accessible) {
                    if (count == i) {
                        if (child instanceof JComponent) {
                            AccessibleContext ac = child.getAccessibleContext();
                            // The child's accessible parent is set to this button rather than the
                            // popup, so assistive tools see the button as the menu.
                            ac.setAccessibleParent(MenuDropDownButton.this);
                        }
                        return (Accessible) child;
                    }
                    else {
                        count++;
                    }
                }
            }

            return null;
        }

        @Override
        public AccessibleRole getAccessibleRole() {
            return AccessibleRole.MENU;
        }

        /**
         * Get the AccessibleSelection associated with this object. In the implementation of the Java Accessibility API
         * for this class, return this object, which is responsible for implementing the AccessibleSelection interface
         * on behalf of itself.
         *
         * @return this object
         */
        @Override
        public AccessibleSelection getAccessibleSelection() {
            return this;
        }

        @Override
        public int getAccessibleSelectionCount() {
            // Reports one selection when this button appears in the global selection path with any
            // entry after it, otherwise zero.
            MenuElement[] me = MenuSelectionManager.defaultManager().getSelectedPath();
            if (me != null) {
                for (int i=0; i < me.length; i++) {
                    if (me[i] == MenuDropDownButton.this) {
                        if (i+1 < me.length) {
                            return 1;
                        }
                        return 0;
                    }
                }
            }
            return 0;
        }

        @Override
        public Accessible getAccessibleSelection(int i) {
            // The index is only range-checked; the result is the first menu item after this button
            // in the current selection path.
            if (i < 0 || i >= getMenuComponentCount()) {
                return null;
            }

            MenuElement[] me = MenuSelectionManager.defaultManager().getSelectedPath();
            if (me == null) {
                return null;
            }

            for (int j=0; j < me.length; j++) {
                if (me[j] == MenuDropDownButton.this) {
                    j++;
                    while (j < me.length) {
                        if (me[j] instanceof JMenuItem) {
                            return (Accessible) me[j];
                        }
                        j++;
                    }
                    return null;
                }
            }

            return null;
        }

        @Override
        public boolean isAccessibleChildSelected(int i) {
            MenuElement[] me = MenuSelectionManager.defaultManager().getSelectedPath();
            if (me == null) {
                return false;
            }

            // True when the item at that position appears anywhere in the current selection path.
            JMenuItem mi = getMenuItem(i);
            for (int j=0; j < me.length; j++) {
                if (me[j] == mi) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void addAccessibleSelection(int i) {
            if (i < 0 || i >= getMenuComponentCount()) {
                return;
            }

            JMenuItem mi = getMenuItem(i);
            if (mi == null) {
                return;
            }
            // A submenu gets a selection path built from its popup; selecting any other item
            // clears the whole menu selection.
            if (mi instanceof JMenu) {
                MenuElement[] me = buildMenuElementArray((JMenu) mi);
                MenuSelectionManager.defaultManager().setSelectedPath(me);
            } else {
                MenuSelectionManager.defaultManager().setSelectedPath(null);
            }
        }

        @Override
        public void removeAccessibleSelection(int i) {
            if (i < 0 || i >= getMenuComponentCount()) {
                return;
            }

            JMenuItem mi = getMenuItem(i);
            // Only a selected submenu is affected; the last two path entries are dropped, so a
            // path of length 4 becomes the first 2.
            if (mi instanceof JMenu) {
                if (mi.isSelected()) {
                    MenuElement[] old = MenuSelectionManager.defaultManager().getSelectedPath();
                    MenuElement[] me = new MenuElement[old.length - 2];
                    for (int j=0; j < old.length - 2; j++) {
                        me[j] = old[j];
                    }
                    MenuSelectionManager.defaultManager().setSelectedPath(me);
                }
            }
        }

        @Override
        public void clearAccessibleSelection() {
            MenuElement[] old = MenuSelectionManager.defaultManager().getSelectedPath();
            if (old == null) {
                return;
            }

            // Entries before this button are kept and its slot receives the popup, so the path
            // length becomes its index plus one.
            for (int j=0; j < old.length; j++) {
                if (old[j] == MenuDropDownButton.this) {
                    MenuElement[] me = new MenuElement[j + 1];
                    System.arraycopy(old, 0, me, 0, j);
                    me[j] = getPopupMenu();
                    MenuSelectionManager.defaultManager().setSelectedPath(me);
                }
            }
        }

        @Override
        public void selectAllAccessibleSelection() {
            // can't multiselect
        }

        /**
         * Starting from the submenu's popup, it prepends each popup or drop-down button it meets,
         * moving from a popup to its invoker and from a button to its parent, and stops at the
         * first component of any other type.
         */
        private MenuElement[] buildMenuElementArray(JMenu leaf) {
            Vector<MenuElement> elements = new Vector<MenuElement>();
            Component current = leaf.getPopupMenu();

            while (true) {
                if (current instanceof JPopupMenu) {
                    elements.insertElementAt((MenuElement)current, 0);
                    current = ((JPopupMenu)current).getInvoker();
                } else if (current instanceof MenuDropDownButton) {
                    elements.insertElementAt((MenuElement)current, 0);
                    current = current.getParent();
                } else
                    break;
            }

            return elements.toArray(new MenuElement[elements.size()]);
        }

        /**
         * FOCUSED is fired only when the given button is the last entry of a non-empty selection
         * path.
         */
        private void fireAccessibilityFocusedEvent(MenuDropDownButton c) {
            MenuElement[] p = MenuSelectionManager.defaultManager().getSelectedPath();
            if (p.length > 0) {
                Object o = p[p.length - 1];
                if (c == o){
                    firePropertyChange(
                        AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                        null,
                        AccessibleState.FOCUSED);
                }
            }
        }

        /**
         * Called on every model change; visible data is always announced, and each of armed,
         * focused, pressed and checked fires an event only when it differs from the stored flag,
         * which is then updated.
         */
        public void stateChanged(ChangeEvent e) {
            // Fire a data changed property so that screen readers can query the new on-screen state.
            firePropertyChange (AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY, false, true);

            // Check to see if state changes to armed or disarmed
            if (getModel().isArmed()) {
                if (! this.isArmed) {
                    this.isArmed = true;
                    firePropertyChange (AccessibleContext.ACCESSIBLE_STATE_PROPERTY, null, AccessibleState.ARMED);
                    fireAccessibilityFocusedEvent(MenuDropDownButton.this);
                }
            } else if (this.isArmed) {
                this.isArmed = false;
                firePropertyChange (AccessibleContext.ACCESSIBLE_STATE_PROPERTY, AccessibleState.ARMED, null);
            }

            // Check focus state
            if (isFocusOwner()) {
                if (! this.hasFocus) {
                    this.hasFocus = true;
                    firePropertyChange (AccessibleContext.ACCESSIBLE_STATE_PROPERTY, null, AccessibleState.FOCUSED);
                }
            } else if (this.hasFocus) {
                this.hasFocus = false;
                firePropertyChange (AccessibleContext.ACCESSIBLE_STATE_PROPERTY, AccessibleState.FOCUSED, null);
            }

            // Check for change in pressed state
            if (getModel().isPressed()) {
                if (! this.isPressed) {
                    this.isPressed = true;
                    firePropertyChange (AccessibleContext.ACCESSIBLE_STATE_PROPERTY, null, AccessibleState.PRESSED);
                }
            } else if (this.isPressed){
                this.isPressed = false;
                firePropertyChange (AccessibleContext.ACCESSIBLE_STATE_PROPERTY, AccessibleState.PRESSED, null);
            }

            // Check for change in selection state
            if (isSelected()) {
                if (! this.isSelected) {
                    this.isSelected = true;
                    firePropertyChange (AccessibleContext.ACCESSIBLE_STATE_PROPERTY, null, AccessibleState.CHECKED);
                    fireAccessibilityFocusedEvent(MenuDropDownButton.this);
                }
            } else if (this.isSelected) {
                this.isSelected = false;
                firePropertyChange (AccessibleContext.ACCESSIBLE_STATE_PROPERTY, AccessibleState.CHECKED, null);
            }
        }
    }

    /**
     * Gives the outer toggle an icon as large as the nested component's preferred size minus its
     * insets; for a 24x22 preferred size with insets of 3 on every side this reports 18x16. It
     * never paints, because the nested component paints itself as a child.
     */
    private static class PreferredSizeIcon implements Icon
    {
        private JComponent component;

        /**
         * Passed to getInsets so the same object is filled on each size query instead of a new one
         * being allocated.
         */
        private Insets insets = new Insets (0, 0, 0, 0);

        private PreferredSizeIcon (JComponent component)
        {
            this.component = component;
        }

        @Override
        public int getIconWidth()
        {
          Insets insets = this.component.getInsets(this.insets);

          int width = this.component.getPreferredSize().width - insets.left - insets.right;

          return width;
        }

        @Override
        public int getIconHeight()
        {
          Insets insets = this.component.getInsets(this.insets);

          int height = this.component.getPreferredSize().height - insets.top - insets.bottom;

          return height;
        }

        /**
         * Painting is left to the nested component.
         */
        @Override
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
          // not interested
        }
      }

    /**
     * Downward-pointing triangle drawn as the drop-down arrow; its icon size comes from the
     * polygon bounds.
     */
    private final static class ArrowIcon extends Polygon implements Icon {

        private static final int SIZE = 4;

        public ArrowIcon () {
            // The tip sits at (2,2), midway between (0,0) and (4,0).
            addPoint(0, 0);
            addPoint(SIZE / 2, SIZE / 2);
            addPoint(SIZE, 0);
        }

        @Override
        public int getIconHeight () {
            return getBounds().height;
        }

        @Override
        public int getIconWidth () {
            return getBounds().width;
        }

        @Override
        public void paintIcon (Component c, Graphics g, int x, int y) {
            Color oldColor = g.getColor();

            // Translating lets the polygon keep its fixed points at any position; the translation
            // and colour are undone afterwards.
            g.translate(x, y);

            // An enabled component draws the arrow in its foreground colour, and a disabled one in
            // a darker shade of its background.
            g.setColor(c.isEnabled() ? c.getForeground() : c.getBackground().darker());

            g.fillPolygon(this);
            g.drawPolygon(this);

            g.translate(-x, -y);

            g.setColor(oldColor);
        }
    }
}
