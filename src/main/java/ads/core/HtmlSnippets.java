package ads.core;

public class HtmlSnippets {
    public static final String suffix = "<style>body{margin:0;padding:0}</style>";
}
