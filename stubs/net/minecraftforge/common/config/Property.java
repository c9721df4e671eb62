package net.minecraftforge.common.config;

/**
 * Stand-in for Forge's Property, not the real class: one setting's text.
 */
public class Property
{
    private final String value;

    public Property(String value)
    {
        this.value = value;
    }

    /** The setting as a boolean, or the default when it is neither true nor false. */
    public boolean getBoolean(boolean defaultValue)
    {
        // Case-sensitive, unlike Forge, which also takes TRUE or False.
        return this.value.equals("true") || (!this.value.equals("false") && defaultValue);
    }
}
