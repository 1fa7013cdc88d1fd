/*
 * Supplies an int code plus an Integer variant whose type permits null.
 */
package app.combat;

public interface IdProvider {
    int getCode();

    Integer getOptionalCode();
}
