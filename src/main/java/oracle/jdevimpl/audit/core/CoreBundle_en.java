package oracle.jdevimpl.audit.core;

/**
 * Default (U.S. English) localized resources for core plugins.
 * @see CoreBundle for details about this class
 */
public class CoreBundle_en extends CoreBundle {}
