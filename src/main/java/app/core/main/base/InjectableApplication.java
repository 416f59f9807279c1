package app.core.main.base;

/** Marks the application that injects the screens. */
public interface InjectableApplication {
}
