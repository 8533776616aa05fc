/*
 * English style bundle; it inherits StyleCategoryBundle's table and helpers unchanged.
 */
package oracle.jdeveloper.audit.analyzer;

public class StyleCategoryBundle_en extends StyleCategoryBundle {}
