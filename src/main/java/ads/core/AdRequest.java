/*
 * An ad response that also carries a URL; DefaultAdRequester has Gson decode server answers into
 * it.
 */
package ads.core;

public class AdRequest extends AdResponse {
    public String url;
}
