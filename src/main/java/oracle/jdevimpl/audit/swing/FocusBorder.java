/*
 * A Swing border that reserves space around a component and, only while a chosen focus component
 * owns keyboard focus, draws a focus indicator in the style of the current look and feel. The
 * focus component is either passed in or taken from the first component painted; the border
 * registers itself as that component's FocusListener. Each focus gain or loss repaints the
 * bordered component, so paintBorder runs again and draws or omits the indicator. The outer margin
 * lies between the component edge and the indicator, and the inner margin between the indicator
 * and the content. The look-and-feel ID is mapped to a style code that is cached per LookAndFeel
 * instance.
 */
package oracle.jdevimpl.audit.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.metal.MetalLookAndFeel;

import oracle.javatools.util.Log;

public class FocusBorder
  extends AbstractBorder
  implements FocusListener {

  //-------------------------------------------------------------------------
  private final static Log LOG = new Log("focusborder");

  /**
   * Whose focus ownership decides whether the indicator is drawn; this can be a different
   * component from the one painted.
   */
  private Component focusComponent;
  /**
   * Captured on the first paintBorder call and repainted on every focus change, so one instance
   * tracks only the first component it paints.
   */
  private Component borderedComponent;
  private Insets innerMargin;
  private Insets outerMargin;

  //-------------------------------------------------------------------------
  private final static Insets ZERO = new Insets(0,0,0,0);

  //-------------------------------------------------------------------------
  private final static int GTK_LAF      = 0;
  /**
   * These are the codes returned by lafCode. An unrecognised ID yields -1, which paintBorder draws
   * in the Windows dashed style.
   */
  private final static int METAL_LAF    = 1;
  private final static int MOTIF_LAF    = 2;
  private final static int ORACLE_LAF   = 3;
  private final static int WINDOWS_LAF  = 4;

  //-------------------------------------------------------------------------
  public FocusBorder() {
    // Zero margins; the focus component is chosen at the first paint.
    this(null, null, null);
  }

  public FocusBorder(Component comp) {
    this(null, null, comp);
  }

  public FocusBorder(int innerMargin, int outerMargin) {
    // Each int becomes equal insets on all four sides. For example, (2, 3) gives inner 2 and outer
    // 3, and each side then reserves 2+3+1 = 6 pixels.
    this(new Insets(innerMargin, innerMargin, innerMargin, innerMargin),
         new Insets(outerMargin, outerMargin, outerMargin, outerMargin),
         null);
  }

  public FocusBorder(Insets innerMargin, Insets outerMargin) {
    this(innerMargin, outerMargin, null);
  }

  public FocusBorder(int innerMargin, int outerMargin, Component comp) {
    this(new Insets(innerMargin, innerMargin, innerMargin, innerMargin),
         new Insets(outerMargin, outerMargin, outerMargin, outerMargin),
         comp);
  }

  public FocusBorder(Insets innerMargin, Insets outerMargin, Component comp) {
    // Null margins are treated as zero.
    if (innerMargin == null) {
      innerMargin = ZERO;
    }
    // Copied so that later changes to the caller's Insets do not alter this border.
    this.innerMargin =
      new Insets(innerMargin.top, innerMargin.left,
                 innerMargin.bottom, innerMargin.right);

    if (outerMargin == null) {
      outerMargin = ZERO;
    }
    this.outerMargin =
      new Insets(outerMargin.top, outerMargin.left,
                 outerMargin.bottom, outerMargin.right);

    this.focusComponent = comp;
    // Registering here means paintBorder will not attach a second listener, because focusComponent
    // is already non-null.
    if (comp != null) {
      comp.addFocusListener(this);
    }
  }


  /** Returns the width of the border.
    * @param c    the component
    * @return the size
    */
  public Insets getBorderInsets(Component c) {
    // A fresh Insets is passed so that callers never share a mutable result.
    return getBorderInsets(c, new Insets(0,0,0,0));
  }

  /** Initializes Insets object with the width of the border.
    * @param c       the component
    * @param insets  variable to set
    * @return the insets passed in
    */
  public Insets getBorderInsets(Component c, Insets insets) {
    // add 1 because drawRect actually will take 2 pixels
    insets.top    = innerMargin.top    + outerMargin.top    + 1;
    // With inner 2 and outer 3 on a side, that side reserves 6 pixels.
    insets.left   = innerMargin.left   + outerMargin.left   + 1;
    insets.bottom = innerMargin.bottom + outerMargin.bottom + 1;
    insets.right  = innerMargin.right  + outerMargin.right  + 1;
    return insets;
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
    LOG.trace("painting border of component {2}, graphics {3}, x {0}, y {1}", x, y, c, g);
    LOG.trace("width {0}, height {1}, margin {2}", w, h, outerMargin);

    // The first paint fixes which component repaints on focus changes.
    if (borderedComponent == null) {
      borderedComponent = c;
    }
    // Falls back to the painted component; the listener is attached only once, since the field is
    // non-null afterwards.
    if (focusComponent == null) {
      focusComponent = c;
      focusComponent.addFocusListener(this);
    }

    // save current color
    Color oldColor = g.getColor();

    // Without focus, only the empty reserved space shows.
    if ( this.focusComponent.isFocusOwner() ) {
      switch ( lafCode() ) {
      case GTK_LAF:
        drawGTKFocus(c, g, x, y, w, h);
        break;
      case ORACLE_LAF:
        drawOracleFocus(g, x, y, w, h);
        break;
      case METAL_LAF:
        drawSolidFocus(g, x, y, w, h, MetalLookAndFeel.getFocusColor());
        break;
      case MOTIF_LAF:
        drawSolidFocus(g, x, y, w, h, UIManager.getColor("activeCaptionBorder"));
        break;
      case WINDOWS_LAF:
        drawWindowsFocus(g, x, y, w, h);
        break;
      default:
        // This also handles the -1 code for an unrecognised or absent look and feel.
        drawWindowsFocus(g, x, y, w, h);
        break;
      }
    }

    // restore previous color
    g.setColor(oldColor);
  }

  /**
   * Cache for lafCode: the last LookAndFeel seen and its code.
   */
  private LookAndFeel lastLaf = null;
  private int lastLafCode = -1;

  private int lafCode() {
    LookAndFeel laf = UIManager.getLookAndFeel();
    // This is an identity check: installing a new look and feel gives a different instance and
    // forces the ID to be mapped again.
    if (laf == lastLaf) {
      return lastLafCode;
    }

    lastLaf = laf;
    lastLafCode = -1;
    if (laf != null) {
      switch(laf.getID()) {
        case "GTK":     lastLafCode = GTK_LAF;    break;
        case "Metal":   lastLafCode = METAL_LAF;  break;
        case "Motif":   lastLafCode = MOTIF_LAF;  break;
        case "Oracle":  lastLafCode = ORACLE_LAF; break;
        case "Windows": lastLafCode = WINDOWS_LAF;break;
        }
    }
    return lastLafCode;
  }

  private void drawSolidFocus(Graphics g, int x, int y, int w, int h, Color c) {
    // UIManager can return null for the Motif key, so black is used instead.
    if (c==null) c=Color.BLACK;
    g.setColor(c);

    // drawRect covers width+1 pixels, hence the -1. For w=100 with an outer margin of 3 on each
    // side, the width is 93, the rectangle spans 94 pixels, and 3 pixels remain on each side.
    g.drawRect(x+outerMargin.left, y+outerMargin.top,
               w-outerMargin.left-outerMargin.right-1, h-outerMargin.top-outerMargin.bottom-1);
  }

  private void drawWindowsFocus(Graphics g, int x, int y, int w, int h) {
    Color c = focusComponent.getForeground();
    if (c==null) c=Color.BLACK;
    g.setColor(c);

    // drawDashedRect stays within the given width and height, so no -1 is subtracted here.
    BasicGraphicsUtils.drawDashedRect(g, x+outerMargin.left, y+outerMargin.top,
                             w-outerMargin.left-outerMargin.right, h-outerMargin.top-outerMargin.bottom);
  }

  private void drawOracleFocus(Graphics g, int x, int y, int w, int h) {
    Color c = focusComponent.getForeground();
    if (c==null) c=Color.BLACK;
    g.setColor(c);

    x+=outerMargin.left; y+=outerMargin.top;
    w-=outerMargin.left+outerMargin.right; h-=outerMargin.top+outerMargin.bottom;

    int bottomy = y+h-1;
    // Only the top and bottom edges are dotted: each 3-pixel step is a 2-pixel dash plus a 1-pixel
    // gap. For w=10, three steps cover 9 pixels and the excess of 1 fills the last pixel.
    int segments = w/3;
    while (segments-- > 0) {
      g.fillRect(x, y, 2, 1);
      g.fillRect(x, bottomy, 2, 1);
      x+=3;
    }
    // An excess of 0 gives zero-width fills, which draw nothing.
    int excess = w%3;
    g.fillRect(x, y, excess, 1);
    g.fillRect(x, bottomy, excess, 1);
  }

  private void drawGTKFocus(Component c, Graphics g, int x, int y, int w, int h) {
    Color color = focusComponent.getForeground();
    if (color==null) color=Color.BLACK;
    g.setColor(color);

    x+=outerMargin.left; y+=outerMargin.top;
    w-=outerMargin.left+outerMargin.right; h-=outerMargin.top+outerMargin.bottom;

    // The drawing is delegated to the look and feel's list focus-cell border, within the area
    // inside the outer margin.
    Border b = UIManager.getBorder("List.focusCellHighlightBorder");
    b.paintBorder(c, g, x, y, w, h);
  }

  /** Invoked when a component gains the keyboard focus. Repaint parent component
    * @param e the focus event
    */
  public void focusGained(FocusEvent e) {
    LOG.trace("focus gained at {0} repaining {1}", e.getComponent(), borderedComponent);
    // Nothing is repainted if focus arrives before the first paint set
    // borderedComponent.
    if (borderedComponent != null) {
      borderedComponent.repaint();
    }
  }

  /** Invoked when a component loses the keyboard focus. Repaint parent component
    * @param e the focus event
    */
  public void focusLost(FocusEvent e) {
    LOG.trace("focus lost at {0} repaining {1}", e.getComponent(), borderedComponent);
    // This repaint is what makes the indicator vanish after focus leaves.
    if (borderedComponent != null) {
      borderedComponent.repaint();
    }
  }
}
