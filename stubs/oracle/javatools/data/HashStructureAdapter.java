// Stand-in for the host library's oracle.javatools.data.HashStructureAdapter: base of typed views over a HashStructure.
package oracle.javatools.data;

/**
 * A typed view of a {@link HashStructure}.
 */
public abstract class HashStructureAdapter
{
    private final HashStructure structure;

    protected HashStructureAdapter(HashStructure structure)
    {
        this.structure = structure;
        structure.adapterClassName = getClass().getName();
    }

    public HashStructure getHashStructure()
    {
        return structure;
    }

    /**
     * Copies the values of this adapter's structure into the copy's structure.
     */
    protected void copyToImpl(HashStructureAdapter copy)
    {
        structure.copyTo(copy.structure);
    }

    /**
     * Returns the structure of that name in the storage's properties, created if absent.
     */
    protected static HashStructure findOrCreate(PropertyStorage storage, String name)
    {
        return storage.getProperties().getOrCreateHashStructure(name);
    }
}
