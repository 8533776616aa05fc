package oracle.jdevimpl.audit.profile;

// -----------------------------------------------------------------------
/**
 *  English bundle; all labels come from {@link ProfileBundle}.
 */
// -----------------------------------------------------------------------
public class ProfileBundle_en extends ProfileBundle
{
    public ProfileBundle_en()
    {
    }
}
