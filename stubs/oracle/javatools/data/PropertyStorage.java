// Stand-in for the host library's oracle.javatools.data.PropertyStorage: an object holding its properties in a HashStructure.
package oracle.javatools.data;

/**
 * Something whose properties are kept in a {@link HashStructure}.
 */
public interface PropertyStorage
{
    HashStructure getProperties();
}
