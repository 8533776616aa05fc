// Stand-in for the host IDE library's oracle.javatools.ui.search.PromptedTextField: a text field showing a prompt while empty.
package oracle.javatools.ui.search;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;

/**
 * A text field that paints a grey prompt while it is empty and not focused.
 */
public class PromptedTextField extends JTextField
{
    private String prompt;

    public PromptedTextField()
    {
    }

    public void setPrompt(String prompt)
    {
        this.prompt = prompt;
        repaint();
    }

    public String getPrompt()
    {
        return prompt;
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (prompt != null && getDocument().getLength() == 0 && !isFocusOwner())
        {
            Insets insets = getInsets();
            g.setColor(Color.GRAY);
            g.drawString(prompt, insets.left + 2, insets.top + g.getFontMetrics().getAscent());
        }
    }
}
