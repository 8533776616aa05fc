/*
 * Serves English locales by inheriting every ModelBundle message unchanged.
 */
package oracle.jdeveloper.audit.model;

public class ModelBundle_en extends ModelBundle {
}
