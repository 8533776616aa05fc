/*
 * English locale variant with no members of its own, so it behaves exactly as ProfileBundle.
 */
package oracle.jdevimpl.audit.resource.profile;

public class ProfileBundle_en extends ProfileBundle
{
    public ProfileBundle_en()
    {
    }
}
