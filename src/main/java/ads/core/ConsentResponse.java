/*
 * Plain holder of a consent answer; privacyApplies is a Boolean, so it can be null.
 */
package ads.core;

import java.util.Collection;

public class ConsentResponse {
    public Collection<String> vendors;
    public Boolean privacyApplies;
    public int privacyVersion;
    public String markChoice;
}
