/*
 * Holds the Network used for requests and declares an empty Listener marker.
 */
package ads.core;

public class RequestHolder {
    public final Network network;

    public interface Listener {
    }

    public RequestHolder(Network network) {
        this.network = network;
    }
}
