// Stand-in for the host IDE's oracle.ide.config.Preferences: the IDE-wide preferences (held in memory).
package oracle.ide.config;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * The IDE's preferences, kept in one {@link HashStructure}.
 */
public class Preferences implements PropertyStorage
{
    private static final Preferences INSTANCE = new Preferences();

    private final HashStructure properties = HashStructure.newInstance();

    public static Preferences getPreferences()
    {
        return INSTANCE;
    }

    @Override
    public HashStructure getProperties()
    {
        return properties;
    }
}
