package ads.core;

public class LoaderHost {
}
