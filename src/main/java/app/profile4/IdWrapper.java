/*
 * Holds one nullable Integer, set once in the constructor and never changed.
 */
package app.profile4;

public final class IdWrapper {
    public final Integer value;

    public IdWrapper(Integer value) {
        this.value = value;
    }
}
