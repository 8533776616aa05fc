/*
 * Declares plain text files as an auditable model: it names TextModelAdapter as its adapter class,
 * accepts TextNode elements whose URL path ends with ".txt", and creates one adapter per accepted
 * file. Document is the type presented to users, and the label and summary texts come from
 * ExampleBundle.
 */
package example.audit;

import java.net.URL;
import java.util.Collection;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.ContentDirectory;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;

/**
 * The model type of plain text files (<code>*.txt</code>): a document and its lines.
 */
public class TextModelType
    extends ModelType
{
    @Override
    public Collection<Class<? extends ModelAdapter>> getModelAdapterTypes()
    {
        return List.of(TextModelAdapter.class);
    }

    @Override
    public Collection<Class<? extends Element>> getRootElementTypes()
    {
        return List.of(TextNode.class);
    }

    @Override
    public boolean isAuditable(Element element, ContentDirectory directory, Project project, Workspace workspace)
    {
        // The superclass check runs first and short-circuits; the cast relies on TextNode being
        // the only declared root element type. The suffix test is case-sensitive, so "NOTES.TXT"
        // fails it.
        return super.isAuditable(element, directory, project, workspace)
            && ((TextNode) element).getURL().getPath().endsWith(".txt");
    }

    @Override
    public ModelAdapter createModelAdapter(ModelFactory factory, Element element, URL url,
                                           ContainerModelAdapter directory, ContainerModelAdapter project,
                                           ContainerModelAdapter workspace)
    {
        // The caller passes directory, project, workspace, but the adapter constructor takes
        // workspace, project, directory; the order is swapped here to match.
        return new TextModelAdapter(factory, this, workspace, project, directory, (TextNode) element, url);
    }

    @Override
    public Collection<Class<?>> getPresentationTypes()
    {
        return List.of(TextModelAdapter.Document.class);
    }

    @Override
    public String label(Class type)
    {
        // The same label is returned whatever type is asked about.
        return ExampleBundle.get("text-model.label");
    }

    @Override
    public String summary(Class type)
    {
        return ExampleBundle.get("text-model.description");
    }

    @Override
    public Icon icon(Class type)
    {
        return null;
    }
}
