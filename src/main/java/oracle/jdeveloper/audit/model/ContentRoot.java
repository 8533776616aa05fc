/*
 * Describes a root of the content cache by its URL, path forms, key, label and filters, typed as
 * workspace, project or library; roots are comparable so they can be ordered.
 */
package oracle.jdeveloper.audit.model;

import java.net.URL;

import oracle.ide.util.IntersectedFilters;

/**
 * A root of the content cache.
 *
 */
public interface ContentRoot 
    extends Comparable<ContentRoot> {
    public enum Type {
        WORKSPACE, PROJECT, LIBRARY
    }

    URL getUrl();

    Type getType();

    String getPath();

    String getNormalizedPath();

    String getKey();

    String getLabel();

    IntersectedFilters getFilters();

    boolean contains(ContentRoot other);

    boolean canContainJavaSources();
    
    /**
     * Shortcuts so callers can write ContentRoot.PROJECT instead of ContentRoot.Type.PROJECT.
     */
    static final Type WORKSPACE = Type.WORKSPACE;

    static final Type PROJECT = Type.PROJECT;

    static final Type LIBRARY = Type.LIBRARY;

}
