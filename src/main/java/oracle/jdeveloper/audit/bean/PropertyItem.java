/*
 * Holds a property's name, label text and mnemonic, and on first request builds a JLabel bound to
 * the editing component that subclasses supply. The mnemonic setters reach the label only once it
 * exists, while getLabel copies the stored values in when it creates it, so call order does not
 * matter. Label text is read only at creation.
 */
package oracle.jdeveloper.audit.bean;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;

public abstract class PropertyItem
{
  private String name;

  private String labelText;

  private int mnemonic;

  /**
   * -1 means no index was set; getLabel applies only an index of zero or more.
   */
  private int mnemonicIndex = -1;

  private JLabel label;

  public PropertyItem()
  {
    super();
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setLabelText(String text)
  {
    labelText = text;
  }

  public String getLabelText()
  {
    return labelText;
  }

  /**
   * @return the current mnemonic value.
   */
  public int getMnemonic()
  {
    return mnemonic;
  }

  public void setMnemonic(int mnemonic)
  {
    this.mnemonic = mnemonic;
    if (label != null)
    {
      label.setDisplayedMnemonic(mnemonic);
    }
  }

  /**
   * @return the current mnemonic index.
   */
  public int getMnemonicIndex()
  {
    return mnemonicIndex;
  }

  public void setMnemonicIndex(int index)
  {
    mnemonicIndex = index;
    if (label != null)
    {
      label.setDisplayedMnemonicIndex(index);
    }
  }

  /**
   * @return the component used to edit this field value.
   */
  public abstract JComponent getComponent();

  public int getComponentBaseline()
  {
    return baseline(getComponent());
  }

  /**
   * @return <code>false</code> if the component's preferred size is
   * independent of its container's size.
   */
  public boolean getComponentTracksContainerWidth()
  {
    return false;
  }

  public JLabel getLabel()
  {
    if (label == null)
    {
      String labelText = getLabelText();
      if (labelText != null)
      {
        int length = labelText.length();
        // Adds a colon unless the text is empty or already ends with one: "Name" becomes "Name:",
        // and "Name:" is kept.
        if (length > 0 && labelText.charAt(length - 1) != ':')
        {
          labelText += ":";
        }
      }
      label = new JLabel(labelText);
      Component component = getComponent();
      label.setLabelFor(component);
      int mnemonic = getMnemonic();
      // Zero means no mnemonic, in which case neither the mnemonic nor its index is applied.
      if (mnemonic != '\000')
      {
        label.setDisplayedMnemonic(mnemonic);
        if (mnemonicIndex >= 0)
        {
          label.setDisplayedMnemonicIndex(mnemonicIndex);
        }
      }
    }
    return label;
  }

  protected static int baseline(JComponent component)
  {
    // Measures at the preferred size; Swing returns -1 for a component with no baseline.
    Dimension preferredSize = component.getPreferredSize();
    return component.getBaseline(preferredSize.width, preferredSize.height);
  }

}
