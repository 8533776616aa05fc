/*
 * A toggle toolbar button that opens a popup window just below itself while its model is selected,
 * and paints a small downward triangle near its right edge. Selection drives everything:
 * stateChanged shows the popup on select and calls hidePopup on deselect, and hidePopup in turn
 * clears the selection so that the resulting state change hides the window. The popup window and
 * the listeners on it and on the owner window are created together on the first show and kept for
 * later shows. Those listeners close the popup on clicks outside the button, on focus or
 * activation changes, when the owner window moves, resizes or is iconified, and on Escape.
 */
package oracle.jdevimpl.audit.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.ButtonModel;
import javax.swing.ComponentInputMap;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JWindow;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ide.controls.ToggleAction;
import oracle.ide.controls.ToggleToolButton;
import oracle.javatools.util.Log;

public class DropdownButton extends ToggleToolButton implements ChangeListener
{
   /**
    * One immutable triangle shared by every instance, used both to widen the preferred size and to
    * paint the arrow.
    */
   private static final DropdownIcon DROPDOWN_ICON = new DropdownIcon();
   /**
    * Content placed in the popup. It is filled lazily by getPopupComponent and read once, when the
    * popup window is built.
    */
   private JComponent                popupComponent;
   /**
    * Built on the first showPopup call and reused afterwards, so it also serves as the flag that
    * the listeners have been installed.
    */
   private JWindow                   popupWindow;

   public DropdownButton( ToggleAction addAction )
   {
      super( addAction );
      // The button listens to its own model, so every model change, not only selection, reaches
      // stateChanged.
      getModel().addChangeListener( this );
   }


   /**
    * Lazily asks createPopupComponent the first time and caches the result, even when it is null.
    */
   public JComponent getPopupComponent()
   {
      if( popupComponent == null )
      {
         popupComponent = createPopupComponent();
      }
      return popupComponent;
   }


   /**
    * Only takes effect if called before the popup window is first built, because createPopupWindow
    * reads the component once and the window is never rebuilt.
    */
   public void setPopupComponent( JComponent popupComponent )
   {
      this.popupComponent = popupComponent;
   }


   /**
    * Gives no content by default, so either a subclass overrides this or setPopupComponent is
    * called before the popup first opens.
    */
   protected JComponent createPopupComponent()
   {
      return null;
   }


   /**
    * Needs the button to be showing on screen, since it reads the button's screen location.
    */
   protected void showPopup()
   {
      Log.error( "showing popup" );
      if( popupWindow == null )
      {
         popupWindow   = createPopupWindow();
         new PopupListener( popupWindow );
         new InvokerListener( this );
      }

      // stateChanged also fires on pressed, armed and rollover changes while the button stays
      // selected, so this check stops an open popup from being moved or shown again.
      if( popupWindow.isVisible() )
      {
         return;
      }

      // Puts the popup's top-left corner at the button's bottom-left corner; a button at screen
      // (100, 50) with height 22 places the popup at (100, 72).
      Point location = getLocationOnScreen();
      location.y += getHeight();
      popupWindow.setLocation( location  );
      popupWindow.show();
   }


   /**
    * Works in two passes: a selected button is only deselected, which fires stateChanged, which
    * calls this method again with the model unselected, and that second pass hides the window.
    */
   protected void hidePopup()
   {
      ButtonModel model    = getModel();
      boolean     selected = model.isSelected();

      if( selected )
      {
         // Clearing pressed and armed as well as selected leaves the button looking released after
         // a click outside it.
         model.setSelected( false );
         model.setPressed ( false );
         model.setArmed   ( false );
      }
      else
      {
         // The guard makes repeated calls harmless, since the listeners below may call this
         // several times for one user action.
         if( ( popupWindow != null )
          && ( popupWindow.isVisible() ) )
         {
            popupWindow.hide();
         }
      }
   }


   protected JWindow createPopupWindow()
   {
      // The popup is owned by the button's window.
      JWindow  window = new JWindow( SwingUtilities.getWindowAncestor( this ) );

      JPanel panel = new JPanel( new BorderLayout() );
      panel.setOpaque( true );
      LookAndFeel.installBorder( panel, "PopupMenu.border" );
      LookAndFeel.installColorsAndFont( panel, "PopupMenu.background", "PopupMenu.foreground", "PopupMenu.font" );
      // Escape is bound while the focused window contains the panel, and runs CancelAction, which
      // goes through hidePopup like the other close paths.
      InputMap inputMap = new ComponentInputMap( panel );
      inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 ), "cancel" );
      SwingUtilities.replaceUIInputMap( panel, JComponent.WHEN_IN_FOCUSED_WINDOW, inputMap );
      ActionMap actionMap = new ActionMap();
      actionMap.put( "cancel", new CancelAction() );
      SwingUtilities.replaceUIActionMap( panel, actionMap );
      panel.add( getPopupComponent() );
      window.getContentPane().add( panel );
      // Sizes the window to the popup component's preferred size once; later changes to the
      // component's size do not resize the window.
      window.pack();
      return window;
   }


   /**
    * Runs when the popup window is closed and only clears the selection, which then reaches
    * hidePopup through stateChanged.
    */
   protected void popupClosed()
   {
      Log.error( "handling popup hidden" );
      getModel().setSelected( false );
   }


   /**
    * Maps selection to visibility: selected shows the popup, anything else goes through hidePopup.
    */
   public void stateChanged( ChangeEvent event )
   {
      ButtonModel model    = getModel();
      boolean     selected = model.isSelected();
      Log.error( "getting state changed, pressed {0}, armed {1}, selected {2}", model.isPressed(), model.isArmed(), selected );
      if( selected )
      {
         showPopup();
      }
      else
      {
         hidePopup();
      }
   }


   /**
    * Bound to the Escape key on the popup panel.
    */
   private class CancelAction extends AbstractAction
   {
      public CancelAction()
      {
         super( "cancel" );
      }

      public void actionPerformed( ActionEvent event )
      {
         hidePopup();
      }
   }


   /**
    * Listens on the popup window itself; pressing, releasing or clicking inside it, losing focus,
    * deactivation, iconify changes and the window being hidden all close it.
    */
   private class PopupListener implements ComponentListener, MouseListener, WindowFocusListener, WindowListener
   {
      /**
       * Registers itself in the constructor, so creating the object is enough; showPopup keeps no
       * reference to it.
       */
      public PopupListener( Window popup )
      {
         popup.addWindowListener     ( this );
         popup.addWindowFocusListener( this );
         popup.addComponentListener  ( this );
         popup.addMouseListener      ( this );
      }

      public void windowActivated( WindowEvent windowEvent )
      {
         Log.error( "popup activated {0}", windowEvent );
         hidePopup();
      }

      public void windowClosed( WindowEvent windowEvent )
      {
         Log.error( "popup closed {0}", windowEvent );
         popupClosed();
      }

      public void windowClosing( WindowEvent windowEvent )
      {
         Log.error( "popup closing {0}", windowEvent );
      }

      public void windowDeactivated( WindowEvent windowEvent )
      {
         Log.error( "popup deactivated {0}", windowEvent );
         hidePopup();
      }

      public void windowDeiconified( WindowEvent windowEvent )
      {
         Log.error( "popup deiconified {0}", windowEvent );
         hidePopup();
      }

      public void windowIconified( WindowEvent windowEvent )
      {
         Log.error( "popup iconified {0}", windowEvent );
         hidePopup();
      }

      public void windowOpened( WindowEvent windowEvent )
      {
         Log.error( "popup opened {0}", windowEvent );
      }

      public void windowGainedFocus( WindowEvent windowEvent )
      {
         Log.error( "popup gained focus {0}", windowEvent );
      }

      public void windowLostFocus( WindowEvent windowEvent )
      {
         Log.error( "popup lost focus {0}", windowEvent );
         hidePopup();
      }

      public void componentHidden( ComponentEvent componentEvent )
      {
         Log.error( "popup hidden {0}", componentEvent );
         hidePopup();
      }

      public void componentMoved( ComponentEvent componentEvent )
      {
         Log.error( "popup moved {0}", componentEvent );
      }

      public void componentResized( ComponentEvent componentEvent )
      {
         Log.error( "popup resized {0}", componentEvent );
      }

      public void componentShown( ComponentEvent componentEvent )
      {
         Log.error( "popup shown {0}", componentEvent );
      }

      public void mouseReleased( MouseEvent mouseEvent )
      {
         Log.error( "popup mouse released {0}", mouseEvent );
         hidePopup();
      }

      public void mouseClicked( MouseEvent mouseEvent )
      {
         Log.error( "popup mouse clicked {0}", mouseEvent );
         hidePopup();
      }

      public void mouseEntered( MouseEvent mouseEvent )
      {
         Log.error( "popup mouse entered {0}", mouseEvent );
      }

      public void mouseExited( MouseEvent mouseEvent )
      {
         Log.error( "popup mouse exited {0}", mouseEvent );
      }

      public void mousePressed( MouseEvent mouseEvent )
      {
         Log.error( "popup mouse pressed {0}", mouseEvent );
         hidePopup();
      }
   }


   /**
    * Listens on the button's window and every component inside it, so that activity elsewhere in
    * that window closes the popup.
    */
   private class InvokerListener implements ComponentListener, MouseListener, WindowFocusListener, WindowListener
   {
      private AbstractButton button;

      public InvokerListener( AbstractButton invoker )
      {
         button = invoker;
         // The window is looked up once, so the button is expected to stay in the same window
         // after the popup is first shown.
         Window window = SwingUtilities.getWindowAncestor( invoker );

         window.addWindowListener     ( this );
         window.addWindowFocusListener( this );
         window.addComponentListener  ( this );
         window.addMouseListener      ( this );

         track( window );
      }

      /**
       * Walks the component tree depth first and adds this listener to each component. Components
       * added to the window later are not tracked.
       */
      public void track( Container container )
      {
         synchronized( container.getTreeLock() )
         {
            // An idle glass pane is skipped, since a mouse listener would make it swallow events.
            Component glassPane = null;
            if( container instanceof JRootPane )
            {
               glassPane = ((JRootPane) container).getGlassPane();
               // A glass pane that already has mouse, motion or wheel listeners is tracked like
               // any other component; the null here means no component is skipped.
               if( ( glassPane.getMouseListeners      ().length > 0 )
                || ( glassPane.getMouseMotionListeners().length > 0 )
                || ( glassPane.getMouseWheelListeners ().length > 0 ) )
               {
                  glassPane = null;
               }
            }
            Component[] components = container.getComponents();

            for( int i = 0; i < components.length; ++i )
            {
               Component component = components[ i ];
               if( component != glassPane )
               {
                  component.addMouseListener( this );
               }
               if( component instanceof Container )
               {
                  track( (Container) component );
               }
            }
         }
      }

      /**
       * Owner activation or gaining focus closes the popup; the owner's loss of focus or
       * deactivation are only logged and leave it open.
       */
      public void windowActivated( WindowEvent windowEvent )
      {
         Log.error( "window activated {0}", windowEvent );
         hidePopup();
      }

      public void windowClosed( WindowEvent windowEvent )
      {
         Log.error( "window closed {0}", windowEvent );
         hidePopup();
      }

      public void windowClosing( WindowEvent windowEvent )
      {
         Log.error( "window closing {0}", windowEvent );
      }

      public void windowDeactivated( WindowEvent windowEvent )
      {
         Log.error( "window deactivated {0}", windowEvent );
      }

      public void windowDeiconified( WindowEvent windowEvent )
      {
         Log.error( "window deiconified {0}", windowEvent );
         hidePopup();
      }

      public void windowIconified( WindowEvent windowEvent )
      {
         Log.error( "window iconified {0}", windowEvent );
         hidePopup();
      }

      public void windowOpened( WindowEvent windowEvent )
      {
         Log.error( "window opened {0}", windowEvent );
      }

      public void windowGainedFocus( WindowEvent windowEvent )
      {
         Log.error( "window gained focus {0}", windowEvent );
         hidePopup();
      }

      public void windowLostFocus( WindowEvent windowEvent )
      {
         Log.error( "window lost focus {0}", windowEvent );
      }

      public void componentHidden( ComponentEvent componentEvent )
      {
         Log.error( "component hidden {0}", componentEvent );
         hidePopup();
      }

      /**
       * Moving or resizing the owner closes the popup, since the popup keeps its screen position
       * and would no longer sit under the button.
       */
      public void componentMoved( ComponentEvent componentEvent )
      {
         Log.error( "component moved {0}", componentEvent );
         hidePopup();
      }

      public void componentResized( ComponentEvent componentEvent )
      {
         Log.error( "component resized {0}", componentEvent );
         hidePopup();
      }

      public void componentShown( ComponentEvent componentEvent )
      {
         Log.error( "component shown {0}", componentEvent );
      }

      public void mouseReleased( MouseEvent mouseEvent )
      {
         Log.error( "mouse released {0}", mouseEvent );
         // Events from the button itself are ignored, so the button's own click toggles the
         // selection through the model rather than being closed here first.
         if( mouseEvent.getSource() != button )
         {
            hidePopup();
         }
      }

      public void mouseClicked( MouseEvent mouseEvent )
      {
         Log.error( "mouse clicked {0}", mouseEvent );
         if( mouseEvent.getSource() != button )
         {
            hidePopup();
         }
      }

      /**
       * Entering and exiting are ignored, so hovering over other components leaves the popup open.
       */
      public void mouseEntered( MouseEvent mouseEvent )
      {
      }

      public void mouseExited( MouseEvent mouseEvent )
      {
      }

      public void mousePressed( MouseEvent mouseEvent )
      {
         Log.error( "mouse pressed {0}", mouseEvent );
         if( mouseEvent.getSource() != button )
         {
            hidePopup();
         }
      }
   }


   @Override
   public Dimension getPreferredSize()
   {
      Dimension size = super.getPreferredSize();
      // Adds room for the arrow plus one pixel; with the triangle's width of 4 the button grows by
      // 5 pixels.
      size.width += DROPDOWN_ICON.getIconWidth() + 1;
      return size;
   }


   @Override
   public void paint( Graphics graphics )
   {
      super.paint( graphics );

      // Draws the arrow 3 pixels in from the right edge and centres it vertically; for a 30 by 22
      // button that gives x = 30 - 4 - 3 = 23 and y = (22 - 2) / 2 = 10.
      int x =   getWidth () - DROPDOWN_ICON.getIconWidth() - 3;
      int y = ( getHeight() - DROPDOWN_ICON.getIconHeight() ) / 2;

      DROPDOWN_ICON.paintIcon( this, graphics, x, y );
   }


   /**
    * A downward-pointing triangle that is both a Polygon and an Icon, with its size taken from the
    * polygon's bounds.
    */
   private static final class DropdownIcon extends Polygon implements Icon
   {
      private static final int SIZE = 4;

      public DropdownIcon()
      {
         addPoint( 0, 0 );
         // The points (0,0), (2,2) and (4,0) give bounds 4 wide and 2 high.
         addPoint( SIZE / 2, SIZE / 2 );
         addPoint( SIZE, 0 );
      }


      public int getIconHeight()
      {
         return getBounds().height;
      }


      public int getIconWidth()
      {
         return getBounds().width;
      }


      public void paintIcon( Component component, Graphics graphics, int x, int y )
      {
         // A disabled button gets a darkened background colour instead of its foreground.
         if( component.isEnabled() )
         {
            paint( graphics, x, y, component.getForeground() );
         }
         else
         {
            paint( graphics, x, y, component.getBackground().darker() );
         }
      }


      private void paint( Graphics graphics, int x, int y, Color color )
      {
         Color oldColor = graphics.getColor();
         // Translating lets the polygon keep its own coordinates near the origin; the translation
         // and colour are restored afterwards so later painting on the same Graphics is
         // unaffected.
         graphics.translate( x, y );
         graphics.setColor( color );
         // Filling and then outlining the same polygon also colours the edge pixels, which matters
         // at this small size.
         graphics.fillPolygon( this );
         graphics.drawPolygon( this );
         graphics.translate( -x, -y );
         graphics.setColor( oldColor );
      }
   }
}
