package ads.core;

/**
 * Adds an int timeout to the fields inherited from AdRequestBase.
 */
public class AdSettings extends AdRequestBase {
    public int timeout;
}
