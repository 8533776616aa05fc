/*
 * Describes a cached directory as an IDE element with a URL: where it sits in its tree, which
 * content roots and content-set keys cover it, and whether it may hold children or Java sources.
 */
package oracle.jdeveloper.audit.model;

import java.net.URL;
import java.util.Collection;
import java.util.Iterator;

import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;

/**
 * A directory in the content cache.
 *
 */
public interface ContentDirectory 
    extends Element, Locatable {
    URL getURL();

    String getRelativePath();

    int getDepth();

    String getName();

    Collection<ContentRoot> getRoots();

    Collection<String> getContentSetKeys();

    boolean canContainJavaSources();

    boolean mayHaveChildren();

    Iterator<Element> getChildren();

    Attributes getAttributes();

    Object getData();
}
