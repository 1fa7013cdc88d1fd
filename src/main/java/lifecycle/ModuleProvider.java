package lifecycle;

/**
 * A generated interface that the application component and its modules implement; the first
 * commit holds none of its methods.
 */
public interface ModuleProvider {
}
