// Stand-in for the host IDE's oracle.ide.net.URLTextField: a text field holding a file URL as a path, with a browse action.
package oracle.ide.net;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;

import javax.swing.JTextField;

/**
 * A text field showing a file URL as a platform path. As an action listener (of a browse
 * button) it calls {@link #browseForURL()}.
 */
public class URLTextField extends JTextField implements ActionListener
{
    private final boolean directories;

    /** A field showing the URL; directories tells whether it holds folder URLs. */
    public URLTextField(URL url, boolean directories)
    {
        this.directories = directories;
        setURL(url);
    }

    /** The URL of the path typed, or null if there is none. */
    public URL getURL()
    {
        String text = getText().trim();
        if (text.isEmpty())
        {
            return null;
        }
        File file = new File(text);
        return directories ? URLFactory.newDirURL(file) : URLFactory.newFileURL(file);
    }

    public void setURL(URL url)
    {
        setText(url == null ? "" : URLFileSystem.getPlatformPathName(url));
    }

    /** Lets the user choose a URL; true if the field changed. */
    public boolean browseForURL()
    {
        URLChooser chooser = new URLChooser(getURL());
        chooser.setSelectionMode(directories ? 1 : 0);
        if (chooser.showOpenDialog(this, null) == 0)
        {
            setURL(chooser.getSelectedURL());
            return true;
        }
        return false;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        browseForURL();
    }
}
