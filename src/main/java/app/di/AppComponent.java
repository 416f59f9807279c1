/*
 * Root component type; its empty nested builder interface is implemented by
 * AppComponentBuilderImpl.
 */
package app.di;

public interface AppComponent {

    public interface AppComponentBuilder {
    }
}
