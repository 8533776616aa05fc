// Stand-in for the host IDE's oracle.ide.panels.ApplyEvent: a dialog's OK or Cancel.
package oracle.ide.panels;

import java.util.EventObject;

public class ApplyEvent extends EventObject
{
    public ApplyEvent(Object source)
    {
        super(source);
    }
}
