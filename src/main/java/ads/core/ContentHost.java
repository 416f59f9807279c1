/*
 * Interface for an object that handles one no-argument event.
 */
package ads.core;

public interface ContentHost {
    void handleEvent();
}
