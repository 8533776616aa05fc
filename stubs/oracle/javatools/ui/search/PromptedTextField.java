// Stand-in for the host IDE library's oracle.javatools.ui.search.PromptedTextField: a text field that may show a prompt while empty (no prompt is set here).
package oracle.javatools.ui.search;

import javax.swing.JTextField;

/**
 * A plain text field here.
 */
public class PromptedTextField extends JTextField
{
}
