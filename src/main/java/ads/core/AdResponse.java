package ads.core;

/**
 * Ad fields decoded from the server, added on top of AdSettings; DefaultAdRequester treats a null
 * content as no fill and sets adUnitId after parsing.
 */
public class AdResponse extends AdSettings {
    public String animation;
    public String content;
    public int priority;
    public int timeoutSeconds;
    public int retryCount;
    public int orientation;
    public int widthDp;
    public int heightDp;
    public boolean clicked;
    public boolean completed;
    public boolean skippable;
}
