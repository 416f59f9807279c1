/*
 * Creates loaders; supports lets a caller check a request before calling create.
 */
package ads.core;

public interface LoaderFactory<T> {
    LoaderBase<T> create();

    boolean supports(AdRequestBase request);
}
