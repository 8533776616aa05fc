// Stand-in for the host IDE library's oracle.bali.ewt.text.NumberTextField: a text field for numbers.
package oracle.bali.ewt.text;

import java.math.BigDecimal;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.PlainDocument;

/**
 * A text field that accepts only a number of its data type: a sign when signed, a decimal point
 * and the set count of decimals when decimal.
 */
public class NumberTextField extends JTextField
{
    private Class<?> dataType = Integer.class;
    private boolean signed = true;
    private boolean decimal;
    private int decimals;

    public NumberTextField(Number value, int columns)
    {
        super(columns);
        PlainDocument document = new PlainDocument();
        document.setDocumentFilter(new NumberFilter());
        setDocument(document);
        if (value instanceof Float || value instanceof Double)
        {
            dataType = value.getClass();
            decimal = true;
            decimals = 2;
        }
        setNumber(value);
    }

    public void setDataType(Class<?> dataType)
    {
        this.dataType = dataType;
    }

    public void setSigned(boolean signed)
    {
        this.signed = signed;
    }

    public void setDecimal(boolean decimal, int decimals)
    {
        this.decimal = decimal;
        this.decimals = decimals;
    }

    public void setNumber(Number value)
    {
        if (value == null)
        {
            setText("");
        }
        else if (decimal)
        {
            String text = new BigDecimal(value.toString()).setScale(decimals, java.math.RoundingMode.HALF_UP)
                                                          .stripTrailingZeros().toPlainString();
            setText(text);
        }
        else
        {
            setText(String.valueOf(value.longValue()));
        }
    }

    /** The number in the field, of the data type; 0 for an empty or partial text. */
    public Number getNumber()
    {
        BigDecimal value;
        try
        {
            value = new BigDecimal(getText().trim());
        }
        catch (NumberFormatException e)
        {
            value = BigDecimal.ZERO;
        }
        if (dataType == Float.class)
        {
            return value.floatValue();
        }
        if (dataType == Double.class)
        {
            return value.doubleValue();
        }
        if (dataType == Long.class)
        {
            return value.longValue();
        }
        if (dataType == Short.class)
        {
            return value.shortValue();
        }
        if (dataType == Byte.class)
        {
            return value.byteValue();
        }
        return value.intValue();
    }

    private boolean accepts(String text)
    {
        String pattern = (signed ? "-?" : "") + "\\d*" + (decimal ? "(\\.\\d{0," + decimals + "})?" : "");
        return text.matches(pattern);
    }

    private class NumberFilter extends DocumentFilter
    {
        @Override
        public void insertString(FilterBypass bypass, int offset, String text, AttributeSet attributes)
            throws BadLocationException
        {
            replace(bypass, offset, 0, text, attributes);
        }

        @Override
        public void replace(FilterBypass bypass, int offset, int length, String text, AttributeSet attributes)
            throws BadLocationException
        {
            String old = bypass.getDocument().getText(0, bypass.getDocument().getLength());
            String result = old.substring(0, offset) + (text != null ? text : "") + old.substring(offset + length);
            if (accepts(result))
            {
                bypass.replace(offset, length, text, attributes);
            }
            else
            {
                getToolkit().beep();
            }
        }
    }
}
