// Stand-in for the host IDE's oracle.ide.marshal.xml.ToDomConverter: converts objects of some classes to and from DOM elements.
package oracle.ide.marshal.xml;

import org.w3c.dom.Element;

/**
 * Converts between objects and DOM elements; returns false for classes it does not handle.
 */
public interface ToDomConverter
{
    boolean toElement(ObjectWrapper wrapper, Element element, Class classObject, Object2Dom o2d);

    boolean toObject(ObjectWrapper wrapper, Element element, Class classObject, Object2Dom o2d);
}
