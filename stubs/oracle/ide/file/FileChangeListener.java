// Stand-in for the host IDE's oracle.ide.file.FileChangeListener: told of file changes in a scope.
package oracle.ide.file;

/**
 * Receives file changes.
 */
public interface FileChangeListener
{
    void filesChanged(FileScope scope, FileChanges changes);
}
