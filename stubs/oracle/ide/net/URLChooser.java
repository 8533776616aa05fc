// Stand-in for the host IDE's oracle.ide.net.URLChooser: a file chooser working with URLs and URL filters.
package oracle.ide.net;

import java.awt.Component;
import java.io.File;
import java.net.URL;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Chooses a file URL with a {@link JFileChooser}. Dialogs return 0 when a URL was chosen.
 */
public class URLChooser
{
    private final JFileChooser chooser = new JFileChooser();
    private final Map<FileFilter, URLFilter> filters = new IdentityHashMap<>();
    private URL selectedURL;

    public URLChooser()
    {
        chooser.setAcceptAllFileFilterUsed(false);
    }

    /** A chooser starting at the URL (a folder, or a file whose folder is used). */
    public URLChooser(URL url)
    {
        this();
        setSelectedURL(url);
    }

    public void setSelectedURL(URL url)
    {
        File file = URLFileSystem.toFile(url);
        if (file != null)
        {
            if (URLFileSystem.isDirectoryPath(url) || file.isDirectory())
            {
                chooser.setCurrentDirectory(file);
            }
            else
            {
                chooser.setSelectedFile(file);
            }
        }
    }

    public void clearChooseableURLFilters()
    {
        chooser.resetChoosableFileFilters();
        chooser.setAcceptAllFileFilterUsed(false);
        filters.clear();
    }

    public void addChooseableURLFilter(URLFilter filter)
    {
        FileFilter fileFilter = new FileFilter()
        {
            @Override
            public boolean accept(File f)
            {
                return filter.accept(f.isDirectory() ? URLFactory.newDirURL(f) : URLFactory.newFileURL(f));
            }

            @Override
            public String getDescription()
            {
                return filter.toString();
            }
        };
        filters.put(fileFilter, filter);
        chooser.addChoosableFileFilter(fileFilter);
    }

    /** Selects an added filter. */
    public void setURLFilter(URLFilter filter)
    {
        for (Map.Entry<FileFilter, URLFilter> entry : filters.entrySet())
        {
            if (entry.getValue() == filter)
            {
                chooser.setFileFilter(entry.getKey());
            }
        }
    }

    public URLFilter getSelectedFilter()
    {
        return filters.get(chooser.getFileFilter());
    }

    /** 0 chooses files, 1 folders, 2 both. */
    public void setSelectionMode(int mode)
    {
        chooser.setFileSelectionMode(mode == 1 ? JFileChooser.DIRECTORIES_ONLY
                                     : mode == 2 ? JFileChooser.FILES_AND_DIRECTORIES : JFileChooser.FILES_ONLY);
    }

    /** 0 chooses one URL; others several (only the first is returned). */
    public void setSelectionScope(int scope)
    {
        chooser.setMultiSelectionEnabled(scope != 0);
    }

    public int showOpenDialog(Component parent, String title)
    {
        chooser.setDialogTitle(title);
        return result(chooser.showOpenDialog(parent));
    }

    public int showSaveDialog(Component parent, String title)
    {
        chooser.setDialogTitle(title);
        return result(chooser.showSaveDialog(parent));
    }

    private int result(int option)
    {
        File file = option == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
        selectedURL = file == null ? null : file.isDirectory() ? URLFactory.newDirURL(file) : URLFactory.newFileURL(file);
        return selectedURL != null ? 0 : 1;
    }

    public URL getSelectedURL()
    {
        return selectedURL;
    }
}
