/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package ads.core;

public class AdExtras {
}
