/*
 * Holds the fields common to ad requests: unit id, markup, click URL, timeout, extras and an error
 * count.
 */
package ads.core;

public abstract class AdRequestBase
{
    public String adUnitId;
    public String markup;
    public String clickUrl;
    public long   timeoutMillis;
    public AdExtras extras;
    public int errorCount;
    /**
     * tag starts as an empty string, while the other references stay null until they are set.
     */
    public String tag = "";

    public void setClickUrl(String url_a)
    {
        this.clickUrl = url_a;
    }

    public void setAdUnitId(String adUnitId_a)
    {
        this.adUnitId = adUnitId_a;
    }

    public void setMarkup(String markup_a)
    {
        this.markup = markup_a;
    }

}
