// Stand-in for the host IDE's oracle.ide.panels.ApplyListener: hears a dialog's OK or Cancel.
package oracle.ide.panels;

import java.util.EventListener;

public interface ApplyListener extends EventListener
{
    public void apply(ApplyEvent event);

    public void cancel(ApplyEvent event);
}
