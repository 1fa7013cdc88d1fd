/*
 * Stateless subclass of d40.c_2, shared through the INSTANCE singleton.
 */
package app.adapters;

public final class EmptyCodec extends d40.c_2 {
    public static final EmptyCodec INSTANCE = new EmptyCodec();
}
