/*
 * Holds a shared HTML suffix constant.
 */
package ads.core;

public class HtmlSnippets {
    public static final String suffix = "";
}
