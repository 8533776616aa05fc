/*
 * Declares no members, so it behaves exactly like DefinitionBundle under the _en name.
 */
package oracle.jdeveloper.audit.extension;

public class DefinitionBundle_en
  extends DefinitionBundle
{
}
