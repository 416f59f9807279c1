package ads.core;

public class SlotHolder {
    public final AdMarker settings;
    public final Tracker tracker;

    public SlotHolder(AdMarker adContainer, Tracker adContainer2) {
        settings = adContainer;
        tracker = adContainer2;
    }
}
