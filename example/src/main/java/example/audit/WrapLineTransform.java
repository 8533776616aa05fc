package example.audit;

import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.audit.transform.TextTransformAdapter;
import oracle.jdeveloper.audit.transform.TextTransformContext;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * The fix of "long-line": breaks the line at its last space within the maximum length, or at the
 * maximum length if it has none there.
 */
public class WrapLineTransform
    extends Transform
{
    public WrapLineTransform()
    {
        super(new TextTransformAdapter());
    }

    public void apply(TextTransformContext context, TextModelAdapter.Line line)
    {
        // The value the analyzer put on the issue as "maximum".
        int maximum = (Integer) context.getParameterValue("maximum");
        // The last space at an index no greater than the maximum, or -1 if there is none.
        int space = line.getText().lastIndexOf(' ', maximum);
        TextBuffer buffer = context.getBuffer();
        buffer.beginEdit();
        // A found space is replaced by the break. A space at index 0 counts as none, so the break
        // then goes at the maximum.
        if (space > 0)
        {
            buffer.remove(line.getOffset() + space, 1);
        }
        buffer.insert(line.getOffset() + (space > 0 ? space : maximum), new char[] { '\n' });
        context.addEdit(buffer.endEdit());
    }
}
