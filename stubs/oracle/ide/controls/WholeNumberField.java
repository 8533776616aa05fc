// Stand-in for the host IDE's oracle.ide.controls.WholeNumberField: a field for whole numbers.
package oracle.ide.controls;

import oracle.bali.ewt.text.NumberTextField;

/**
 * A number field for unsigned whole numbers (integers).
 */
public class WholeNumberField extends NumberTextField
{
    public WholeNumberField(int value, int columns)
    {
        super(value, columns);
        setDataType(Integer.class);
        setSigned(false);
    }
}
