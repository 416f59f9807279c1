package ads.core;

/**
 * Forwards {@link ContentController.Listener} events to a {@link ContentHost}.
 */
public class ListenerBridge implements ContentController.Listener {

    public final ContentHost owner;

    public ListenerBridge(ContentHost owner) {
        this.owner = owner;
    }

    /**
     * Every event goes to owner.handleEvent, with no arguments and no filtering.
     */
    @Override
    public void onEvent() {
        owner.handleEvent();
    }

}
