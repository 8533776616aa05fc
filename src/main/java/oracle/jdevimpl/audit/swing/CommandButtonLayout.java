/*
 * Lays out a container's children as one horizontal row of equal cells, each as wide as the widest
 * preferred width and as tall as the tallest, separated by gap pixels. alignmentX and alignmentY
 * place the row within spare space as fractions from 0 to 1; a negative value (FILL) instead
 * spreads spare width across the gaps or stretches the height to the container.
 * preferredLayoutSize computes the same block size that layoutContainer uses, and the minimum
 * equals the preferred size. Constraints are ignored and nothing is cached.
 */
package oracle.jdevimpl.audit.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

/**
 * A layout for a button panel that contains no more than one row of buttons.
 * Allows for equal spacing/padding of buttons.
 * By default, components are right-aligned and placed at the top.
 */
public
class CommandButtonLayout implements LayoutManager2
{
    /**
     * Alignments are fractions of the spare space placed before the row, so LEFT and TOP coincide
     * at 0 and RIGHT and BOTTOM at 1; any negative value acts as FILL.
     */
    public static final float TOP = 0.0f;
    public static final float LEFT = 0.0f;
    public static final float CENTER = 0.5f;
    public static final float BOTTOM = 1.0f;
    public static final float RIGHT = 1.0f;
    public static final float FILL = -1.0f;

    protected float  alignmentX;
    protected float  alignmentY;
    /**
     * Pixels between adjacent cells; the shorter constructors default it to 5.
     */
    protected int  gap;

    /**
     * Reported as the maximum whatever the children are.
     */
    protected static final Dimension  MAXIMUM_SIZE =
                            new Dimension (Short.MAX_VALUE, Short.MAX_VALUE);

    public
    CommandButtonLayout()
    {
        // Defaults to a right-aligned row at the top with 5-pixel gaps.
        this (RIGHT, TOP, 5);
    }

    public
    CommandButtonLayout (final float alignmentX)
    {
        this (alignmentX, TOP, 5);
    }

    public
    CommandButtonLayout (final float alignmentX,
                         final int   gap)
    {
        this (alignmentX, TOP, gap);
    }

    public
    CommandButtonLayout (final float alignmentX,
                         final float alignmentY,
                         final int   gap)
    {
        this.alignmentX = alignmentX;
        this.alignmentY = alignmentY;
        this.gap = gap;
    }

    public void setAlignmentX (float newValue)
    {
        alignmentX = newValue;
    }

    public float getAlignmentX ()
    {
        return (alignmentX);
    }

    public void setAlignmentY (float newValue)
    {
        alignmentY = newValue;
    }

    public float getAlignmentY ()
    {
        return (alignmentY);
    }

    public void setGap (int newValue)
    {
        gap = newValue;
    }

    public int getGap ()
    {
        return (gap);
    }

    /********************************************************************
     *** LayoutManager2 implementation ***
     ********************************************************************/

    @Override
    public void addLayoutComponent (String name,
                                    Component comp)
    {
        // Children are read from the parent at layout time, so adding needs no bookkeeping.
        return;
    }
    
    @Override
    public void addLayoutComponent (Component comp,
                                    Object   constraints)
    {
        return;
    }
    
    @Override
    public void layoutContainer (Container parent)
    {
        final Insets  insets = parent.getInsets();
        final Dimension  size = parent.getSize();

        final int  num = parent.getComponentCount();
        // Largest preferred width and height among the children, shared by every cell.
        int  vw = 0;
        int  vh = 0;
        for (int i = 0; i < num; i++)
        {
            final Component  comp = parent.getComponent (i);
            final Dimension  d = comp.getPreferredSize();

            if (d.width > vw)
            {
                vw = d.width;
            }
            if (d.height > vh)
            {
                vh = d.height;
            }
        }
        // Now we know the boundaries of the shared width and height,
        // lay out the components.
        final int blockWidth = insets.left +
                                   (vw + gap) * num - gap +
                               insets.right;
        // Example: three buttons with widest width 80, gap 5 and no insets give a block of 250; in
        // a 300-wide container the extra is 50, and 0 when the container is narrower.
        final int extraWidth = Math.max (size.width - blockWidth, 0);

        int x = insets.left;
        int gapXDelta = 0;
        int gapXRemainder = 0;
        if (alignmentX >= 0)
        {
            // With the extra of 50, RIGHT shifts the row by 50 and CENTER by 25.
            x += (int) (extraWidth * alignmentX);
        }
        else if (num > 1)  // Fill
        {
            // FILL with three buttons and an extra of 51 widens each of the two gaps by 25 and
            // leaves 1 pixel of remainder.
            gapXDelta = extraWidth / (num - 1);
            gapXRemainder = extraWidth % (num - 1);
        }
        else // No valid gaps
        {
            // A lone child under FILL has no gap to widen, so it stays at the left inset; the
            // remainder is consumed after it is placed.
            gapXRemainder = extraWidth;
        }

        int y = insets.top;
        if (alignmentY >= 0)
        {
            // Spare height below the tallest cell; 0 when the container is shorter, so the row is
            // pinned at the top inset.
            final int extraHeight = Math.max (size.height - insets.top - vh - insets.bottom, 0);
            y += (int) (extraHeight * alignmentY);
        }
        else // Fill
        {
            // Fill makes the height at least the parent's height inside its insets.
            vh = Math.max (vh, size.height - insets.top - insets.bottom);
        }
        for (int i = 0; i < num; i++)
        {
            final Component  comp = parent.getComponent (i);
            // Every child gets the shared size, even when its own preferred size is smaller.
            comp.setBounds (x, y, vw, vh);
            x += vw + gap + gapXDelta;
            // Remainder pixels go one per gap from the left until used, so with a remainder of 1
            // only the first gap is one pixel wider.
            if (gapXRemainder-- > 0)
            {
                x++;
            }
        }
    }

    /**
     * Nothing is cached by this layout, so there is nothing to invalidate.
     *
     * @param target  the container that is being laid out.
     */
    public void
    invalidateLayout (final Container target)
    {
    }
    
    public void
    removeLayoutComponent (final Component comp)
    {
        return;
    }
    
    @Override
    public Dimension maximumLayoutSize (Container parent)
    {
        return (MAXIMUM_SIZE);
    }
    
    @Override
    public Dimension minimumLayoutSize (Container parent)
    {
        // A container asking for the minimum gets the full row, so cells are never squeezed below
        // their shared size.
        return (preferredLayoutSize (parent));
    }
    
    @Override
    public Dimension preferredLayoutSize (Container parent)
    {
        int  h = 0;
        int  w = 0;
        final int  num = parent.getComponentCount();
        for (int i = 0; i < num; i++)
        {
            final Component  comp = parent.getComponent (i);
            final Dimension  size = comp.getPreferredSize();
            if (size.width > w)
            {
                w = size.width;
            }
            if (size.height > h)
            {
                h = size.height;
            }
        }
        final Insets  insets = parent.getInsets();
        // Same width formula as the block in layoutContainer, so the preferred size leaves no
        // extra width.
        w = (w + gap) * num - gap;

        w += insets.left + insets.right;
        h += insets.top + insets.bottom;

        return (new Dimension (w, h));
    }

    @Override
    public float
    getLayoutAlignmentX(Container target)
    {
        // FILL has no fractional meaning, so it is reported as CENTER to layouts that align this
        // container.
        return alignmentX < 0 ? CENTER : alignmentX;
    }

    @Override
    public float
    getLayoutAlignmentY(Container target)
    {
        return alignmentY < 0 ? CENTER : alignmentY;
    }

}
