/*
 * Adds no keys or overrides, so every lookup resolves through LogBundle.
 */
package oracle.jdevimpl.audit.log;

public class LogBundle_en extends LogBundle
{  
}
