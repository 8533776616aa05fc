package oracle.jdeveloper.audit.service;

/**
 * A marker interface for type-safe enumeration classes,
 * whose values are handled by <code>TypeSafeEnumerationFactory</code>.
 */
public interface TypeSafeEnumeration
{
}
