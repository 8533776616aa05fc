// Stand-in for the host IDE's oracle.ide.model.DataContainer: a node holding shared and user properties.
package oracle.ide.model;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * A container (workspace or project) with shared and per-user properties.
 */
public interface DataContainer extends Element, Locatable, PropertyStorage
{
    HashStructure getSharedPropertiesOnly();

    HashStructure getUserPropertiesOnly();

    boolean isOpen();
}
