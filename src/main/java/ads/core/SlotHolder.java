/*
 * Pairs an AdMarker settings object with a Tracker.
 */
package ads.core;

public class SlotHolder {
    public final AdMarker settings;
    public final Tracker tracker;

    public SlotHolder(AdMarker settings, Tracker tracker) {
        this.settings = settings;
        this.tracker = tracker;
    }
}
