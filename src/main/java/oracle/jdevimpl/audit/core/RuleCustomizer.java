package oracle.jdevimpl.audit.core;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import oracle.javatools.util.FormatBundle;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.bean.BeanCustomizer;
import oracle.jdeveloper.audit.bean.PropertyField;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdevimpl.audit.swing.FocusBorder;
import oracle.jdevimpl.audit.util.PropertyDescriptor;

/**
 * <p>Customizes the properties of rules. Adds a <code>messages</code>
 * property shown in non-editable text areas so that multi-line
 * messages can be displayed in full.</p>
 */
public class RuleCustomizer
extends BeanCustomizer
{
    private PropertyDescriptor messageDescriptor;

    private static final FormatBundle BUNDLE = new FormatBundle(CoreBundle.class);


    @Override
    public Class getType()
    {
        return Rule.class;
    }


    @Override
    public String[] items(Object bean, String groupName)
    {
        if (null == groupName)
        {
            // "*" keeps the default items and appends the synthetic messages property after them.
            return new String[] {"*",
                                 "messages"};
        }

        return null;
    }


    @Override
    public Boolean visible(Object bean, String itemName)
    {
        // Assist rules hide severity, style and default transform; other rules show the default
        // transform only when they have transforms.
        if (((Rule) bean).assist())
        {
            if ("severity".equals(itemName) ||
                "style".equals(itemName) ||
                "defaultTransformName".equals(itemName))
            {
                return (Boolean.FALSE);
            }
        }
        else
        {
            if ("defaultTransformName".equals(itemName))
            {
                return (((Rule) bean).getTransforms().length > 0);
            }
        }

        return (null);
    }


    @Override
    public PropertyDescriptor descriptor(Object bean, String propertyName)
    {
        try
        {
            if ("messages".equals(propertyName))
            {
                /*
                 * A synthetic property is created based on the
                 * messages method of the rule.
                 */
                if (messageDescriptor == null)
                    messageDescriptor = new PropertyDescriptor("messages",
                                                               String[].class,
                                                               Rule.class.getMethod("messages"),
                                                               null, null);
                return (messageDescriptor);
            }

            return (null);
        }
        catch (NoSuchMethodException exception)
        {
            AuditLogger.error("ExtensionBean introspection failed: {0}", exception);
            return (null);
        }
    }


    @Override
    public PropertyField field(Object bean, String propertyName)
    {
        if ("defaultTransformName".equals(propertyName))
        {
            Rule rule = (Rule) bean;
            // A fresh expression context is created on each call.
            return (new DefaultTransformField(new AuditELContext(), rule,
                                             rule.getTransforms()));
        }
        else if ("messages".equals(propertyName))
        {
            // Wrapping is on so long messages display in full within the field width.
            return new ArrayLabelField(true);
        }

        return null;
    }


    @Override
    public String label(Object bean, String itemName)
    {
        if ("severity".equals(itemName))
            return (BUNDLE.get("rule.severity.label"));
        else if ("style".equals(itemName))
            return (BUNDLE.get("rule.style.label"));
        else if ("defaultTransformName".equals(itemName))
            return (BUNDLE.get("rule.default-transform-name.label"));
        else if ("messages".equals(itemName))
            return (BUNDLE.get("rule.messages.label"));

        return null;
    }


    /**
     * A ArrayLabelField displays array values, each entry in its own
     * text area.
     */
    public class ArrayLabelField
    extends PropertyField
    {
        /**
         * Container for a number of lines.
         */
        private Box component = Box.createVerticalBox();

        /**
         * Indicates if the text area should wrap at the field's edge.
         */
        private boolean wrap;

        /**
         * Creates an ArrayLabelField.
         */
        public ArrayLabelField()
        {
            this(false);
        }

        /**
         * Creates an ArrayLabelField.
         * 
         * @param wrap if <code>true</code>, the component wraps lines
         *   at the component's boundary.
         */
        public ArrayLabelField(boolean wrap)
        {
            this.wrap = wrap;
        }

        @Override
        public JComponent getComponent()
        {
            return component;
        }

        @Override
        public boolean getComponentTracksContainerWidth()
        {
            return wrap;
        }

        @Override
        public int getComponentBaseline()
        {
            // -1 signals no baseline when no lines are shown.
            if (component.getComponentCount() == 0)
                return -1;

            /*
             * Return the baseline of the text area portion of
             * the first line.
             */
            return component.getInsets().top +
                   baseline((JTextArea) component.getComponent(0));
        }

        /**
         * Returns a set of line values indexed by position.
         */
        @Override
        public Object getValue()
        throws Exception
        {
            String[] value = new String[component.getComponentCount()];

            for (int i = 0; i < value.length; i++)
            {
                JTextArea textArea = (JTextArea) component.getComponent(i);
                value[i] = textArea.getText();
            }

            return value;
        }

        /**
         * Sets the values displayed in the field. These values are
         * displayed in a static (noneditable) format.
         *
         * @param value value presented for field
         */
        @Override
        public void setValue(Object value)
        {
            // A null value would throw here; each entry becomes one text area.
            String[] strings = (String[]) value;
            int length = strings.length;

            /*
             * Fetch label attributes from the look and feel.
             */
            Font font = UIManager.getFont("Label.font");
            Color foreground = UIManager.getColor("Label.foreground");
            Color background = UIManager.getColor("Label.background");

            Insets innerMargin = new Insets(0, 0, 0, 0);
            Insets outerMargin = new Insets(2, 0, 0, 0);

            /*
             * Add a text area for each missing entry:
             *   VerticalBox[JTextArea...]
             */
            for (int i = component.getComponentCount(); i < length; i++)
            {
                JTextArea textArea = new JTextArea();

                textArea.setLineWrap(wrap);
                textArea.setWrapStyleWord(wrap);

                textArea.setEditable(false);
                textArea.setFocusable(true);
                textArea.setOpaque(false);

                textArea.setFont(font);
                textArea.setForeground(foreground);
                textArea.setDisabledTextColor(foreground);
                textArea.setBackground(background);

                textArea.setBorder(new FocusBorder(innerMargin,
                                                   (i == 0) ? innerMargin : outerMargin,
                                                   textArea));
                component.add(textArea);
            }

            /*
             * Prune any remaining entries; update each.
             */
            while (component.getComponentCount() > length)
                component.remove(component.getComponentCount() - 1);

            for (int i = 0; i < length; i++)
            {
                JTextArea textArea = (JTextArea) component.getComponent(i);
                textArea.setText(strings[i]);
            }

            // Revalidation is needed because children may have been added or removed.
            component.revalidate();
        }

        @Override
        public String toString()
        {
            return (getClass().getName());
        }
    }
}
