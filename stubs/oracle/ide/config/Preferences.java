// Stand-in for the host IDE's oracle.ide.config.Preferences: the IDE-wide preferences, kept in preferences.xml in the system directory.
package oracle.ide.config;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

import oracle.ide.Ide;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;
import oracle.javatools.data.StructureChangeEvent;
import oracle.javatools.data.StructureChangeListener;

/**
 * The IDE's preferences, kept in one {@link HashStructure} that is read from its file when created
 * and written back to it on every change.
 */
public class Preferences implements PropertyStorage
{
    /** The file name of the preferences in the system directory. */
    public static final String FILE_NAME = "preferences.xml";

    private static Preferences instance;

    private final HashStructure properties = HashStructure.newInstance();
    private final File file;

    public static synchronized Preferences getPreferences()
    {
        if (instance == null)
        {
            instance = new Preferences(new File(Ide.getSystemDirectory(), FILE_NAME));
        }
        return instance;
    }

    /**
     * Preferences read from the file, if it exists, and saved to it on every change.
     */
    public Preferences(File file)
    {
        this.file = file;
        try
        {
            if (file.isFile())
            {
                properties.read(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                                                      .getDocumentElement());
            }
        }
        catch (Exception e)
        {
            throw new IllegalStateException("reading " + file + " failed: " + e, e);
        }
        properties.addStructureChangeListener(new StructureChangeListener()
        {
            @Override
            public void structureValuesChanged(StructureChangeEvent event)
            {
                save();
            }
        });
    }

    @Override
    public HashStructure getProperties()
    {
        return properties;
    }

    private synchronized void save()
    {
        try
        {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            document.appendChild(document.createElement("preferences"));
            properties.write(document.getDocumentElement());
            file.getParentFile().mkdirs();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(new DOMSource(document), new StreamResult(file));
        }
        catch (Exception e)
        {
            throw new IllegalStateException("saving " + file + " failed: " + e, e);
        }
    }
}
