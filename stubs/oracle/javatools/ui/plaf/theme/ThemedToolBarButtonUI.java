// Stand-in for the host IDE library's oracle.javatools.ui.plaf.theme.ThemedToolBarButtonUI: the themed toolbar button look (plain here).
package oracle.javatools.ui.plaf.theme;

import javax.swing.plaf.basic.BasicButtonUI;

public class ThemedToolBarButtonUI extends BasicButtonUI
{
}
