/*
 * Japanese resource bundle holding a single entry, the HTML text for the no-description key.
 */
package oracle.jdeveloper.audit.extension;

import java.util.ListResourceBundle;

public class DefinitionBundle_ja
  extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The entry is keyed by the same string as NO_DESCRIPTION; getContents returns this array
   * itself.
   */
  static final Object[][] contents =
    new Object[][]
      {
        { "no-description",
          "<html><i>\u8aac\u660e\u304c\u4f7f\u7528\u53ef\u80fd\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002</i><html>",
        },
      };

  public static final String NO_DESCRIPTION = "no-description";

}
