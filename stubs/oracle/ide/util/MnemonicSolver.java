// Stand-in for the host IDE's oracle.ide.util.MnemonicSolver: gives buttons distinct mnemonics from their labels.
package oracle.ide.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;

/**
 * Assigns each added button a mnemonic: the first letter of its text not yet taken. Buttons
 * added as fixed keep their own mnemonic, which is reserved first.
 */
public class MnemonicSolver
{
    private final List<AbstractButton> buttons = new ArrayList<>();
    private final List<AbstractButton> fixed = new ArrayList<>();

    public void addMenuLabel(AbstractButton button)
    {
        addMenuLabel(button, false);
    }

    public void addMenuLabel(AbstractButton button, boolean keepMnemonic)
    {
        if (button != null)
        {
            (keepMnemonic ? fixed : buttons).add(button);
        }
    }

    public void solve()
    {
        Set<Character> taken = new HashSet<>();
        for (AbstractButton b : fixed)
        {
            if (b.getMnemonic() != 0)
            {
                taken.add(Character.toUpperCase((char) b.getMnemonic()));
            }
        }
        for (AbstractButton b : buttons)
        {
            String text = b.getText() == null ? "" : b.getText();
            for (int i = 0; i < text.length(); i++)
            {
                char c = Character.toUpperCase(text.charAt(i));
                if (Character.isLetterOrDigit(c) && taken.add(c))
                {
                    b.setMnemonic(c);
                    b.setDisplayedMnemonicIndex(i);
                    break;
                }
            }
        }
    }
}
