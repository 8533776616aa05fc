/*
 * Declares an EL exception subtype that adds no fields or methods.
 */
package oracle.jdevimpl.audit.core;

import javax.el.ELException;

public class PropertyDeferredException
extends ELException
{
}
