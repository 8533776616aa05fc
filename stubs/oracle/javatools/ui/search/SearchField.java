// Stand-in for the host IDE library's oracle.javatools.ui.search.SearchField: a text field with categories firing searches.
package oracle.javatools.ui.search;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A search field: a category button (when there are categories or category menu items) whose
 * menu chooses the category, the text field and a clear button. Enter fires a search; in the
 * {@link Style#FILTER} style (the only one used here) every change of the text does too, and so
 * does choosing another category while there is text. Clearing fires a search from the clear.
 */
public class SearchField extends JPanel
{
    /** How the field searches. */
    public enum Style
    {
        /** Searches as the text changes. */
        FILTER
    }

    private final JTextField textField;
    private final JPopupMenu categoryMenu = new JPopupMenu();
    private final ButtonGroup categoryGroup = new ButtonGroup();
    private final JButton categoryButton = new JButton("\u25BE");
    private final JButton clearButton = new JButton("\u00D7");
    private final List<SearchListener> listeners = new CopyOnWriteArrayList<SearchListener>();
    private SearchCategory selectedCategory;
    private boolean quiet;

    public SearchField(Style style)
    {
        this(new PromptedTextField(), style);
    }

    public SearchField(JTextField textField, Style style)
    {
        super(new BorderLayout());
        this.textField = textField;
        setBorder(BorderFactory.createLineBorder(UIManager.getColor("controlShadow")));
        for (AbstractButton button : new AbstractButton[] { categoryButton, clearButton })
        {
            button.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
            button.setContentAreaFilled(false);
            button.setFocusable(false);
        }
        categoryButton.setVisible(false);
        categoryButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                categoryMenu.show(categoryButton, 0, categoryButton.getHeight());
            }
        });
        clearButton.setVisible(false);
        clearButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                setText("", true);
                fireSearch(true);
            }
        });
        textField.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                fireSearch(false);
            }
        });
        textField.getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent event)
            {
                textChanged();
            }

            public void removeUpdate(DocumentEvent event)
            {
                textChanged();
            }

            public void changedUpdate(DocumentEvent event)
            {
            }
        });
        add(categoryButton, BorderLayout.WEST);
        add(textField, BorderLayout.CENTER);
        add(clearButton, BorderLayout.EAST);
    }

    public JTextField getTextField()
    {
        return textField;
    }

    public String getText()
    {
        return textField.getText();
    }

    /**
     * Sets the text; when quietly, no search is fired for it.
     */
    public void setText(String text, boolean quietly)
    {
        boolean wasQuiet = quiet;
        quiet = quietly;
        try
        {
            textField.setText(text);
        }
        finally
        {
            quiet = wasQuiet;
        }
    }

    /**
     * Adds a category to the category menu; the first one added is selected.
     */
    public void addCategory(final SearchCategory category)
    {
        JRadioButtonMenuItem item = new JRadioButtonMenuItem(category.getLabel());
        item.putClientProperty(SearchCategory.class, category);
        item.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                setSelectedCategory(category);
            }
        });
        categoryGroup.add(item);
        addCategoryMenuItem(item);
        if (selectedCategory == null)
        {
            selectedCategory = category;
            item.setSelected(true);
        }
    }

    /** Adds any item to the category menu. */
    public void addCategoryMenuItem(JMenuItem item)
    {
        categoryMenu.add(item);
        categoryButton.setVisible(true);
    }

    public SearchCategory getSelectedCategory()
    {
        return selectedCategory;
    }

    public void setSelectedCategory(SearchCategory category)
    {
        if (category == selectedCategory)
        {
            return;
        }
        selectedCategory = category;
        for (java.awt.Component item : categoryMenu.getComponents())
        {
            if (item instanceof JRadioButtonMenuItem)
            {
                JRadioButtonMenuItem radio = (JRadioButtonMenuItem)item;
                radio.setSelected(radio.getClientProperty(SearchCategory.class) == category);
            }
        }
        SearchEvent event = new SearchEvent(this, getText(), category, false);
        for (SearchListener listener : listeners)
        {
            listener.searchCategoryChanged(event);
        }
        if (!getText().isEmpty())
        {
            fireSearch(false);
        }
    }

    public void addSearchListener(SearchListener listener)
    {
        listeners.add(listener);
    }

    private void textChanged()
    {
        clearButton.setVisible(textField.getDocument().getLength() > 0);
        if (!quiet)
        {
            fireSearch(false);
        }
    }

    private void fireSearch(boolean fromClear)
    {
        SearchEvent event = new SearchEvent(this, getText(), selectedCategory, fromClear);
        for (SearchListener listener : listeners)
        {
            listener.searchPerformed(event);
        }
    }
}
