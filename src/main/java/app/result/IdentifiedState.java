package app.result;

/**
 * State that exposes an identifier, which may be null.
 */
public interface IdentifiedState extends ViewState {
    /**
     * Callers must handle null, because several implementations always return it.
     */
    public  String getId();
}
