// Stand-in for the host IDE's oracle.ide.panels.TraversalException: a page refuses to be left.
package oracle.ide.panels;

public class TraversalException extends Exception
{
}
