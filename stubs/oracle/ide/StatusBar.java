// Stand-in for the host IDE's oracle.ide.StatusBar: a label showing one line of text.
package oracle.ide;

import javax.swing.JLabel;

/**
 * The IDE's status bar; a launcher may place it in the main window.
 */
public class StatusBar extends JLabel
{
}
