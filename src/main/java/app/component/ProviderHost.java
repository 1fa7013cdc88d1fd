package app.component;

/**
 * A generated interface that the view-model component (app/injection2/ProviderRegistry) implements;
 * the first commit holds none of its methods.
 */
public interface ProviderHost {
}
