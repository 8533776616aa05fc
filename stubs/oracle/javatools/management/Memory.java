// Stand-in for the host library's oracle.javatools.management.Memory: memory statistics (summary only; heap dumps are not taken).
package oracle.javatools.management;

/**
 * Memory helpers.
 */
public final class Memory
{
    private Memory()
    {
    }

    /** A one-line summary of the heap use. */
    public static String summary()
    {
        Runtime runtime = Runtime.getRuntime();
        long mb = 1024 * 1024;
        return "heap used " + (runtime.totalMemory() - runtime.freeMemory()) / mb + "MB of "
               + runtime.maxMemory() / mb + "MB";
    }

    /** Does nothing here: no heap dump is written. */
    public static void dumpHeap(String path, boolean live)
    {
    }
}
