/*
 * Receives a single String result through its one deliver method.
 */
package ads.core;

public interface StringResultTarget {
    void deliver(String value);
}
