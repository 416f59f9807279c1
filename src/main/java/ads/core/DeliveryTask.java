package ads.core;

/**
 * Plain holder pairing a target object with an expiring string result.
 */
public class DeliveryTask {
    public Object target;
    public ExpiringValue<String> result;
}
