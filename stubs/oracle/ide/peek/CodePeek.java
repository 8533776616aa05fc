// Stand-in for the host IDE's oracle.ide.peek.CodePeek: a peek at source text (inert: none are made here).
package oracle.ide.peek;

public abstract class CodePeek extends Peek
{
}
