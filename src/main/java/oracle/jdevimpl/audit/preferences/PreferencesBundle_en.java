package oracle.jdevimpl.audit.preferences;

/*
 * English uses the default PreferencesBundle contents unchanged.
 */

public class PreferencesBundle_en extends PreferencesBundle {
}
