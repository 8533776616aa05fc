/*
 * English severity bundle; it inherits SeverityBundle's table unchanged.
 */
package oracle.jdeveloper.audit.analyzer;

public class SeverityBundle_en extends SeverityBundle {}
