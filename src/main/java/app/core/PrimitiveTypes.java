/*
 * Provides one shared PrimitiveType constant for each of the eight rz.c_2 kinds listed. Because
 * PrimitiveType extends this class, these constants are created during this class's own
 * initialization.
 */
package app.core;

public abstract class PrimitiveTypes {
    public static final PrimitiveType BOOLEAN_TYPE = new PrimitiveType(rz.c_2.BOOLEAN);
    public static final PrimitiveType CHAR_TYPE = new PrimitiveType(rz.c_2.CHAR);
    public static final PrimitiveType BYTE_TYPE = new PrimitiveType(rz.c_2.BYTE);
    public static final PrimitiveType SHORT_TYPE = new PrimitiveType(rz.c_2.SHORT);
    public static final PrimitiveType INT_TYPE = new PrimitiveType(rz.c_2.INT);
    public static final PrimitiveType FLOAT_TYPE = new PrimitiveType(rz.c_2.FLOAT);
    public static final PrimitiveType LONG_TYPE = new PrimitiveType(rz.c_2.LONG);
    public static final PrimitiveType DOUBLE_TYPE = new PrimitiveType(rz.c_2.DOUBLE);

    /**
     * Final, so every PrimitiveType is described by UserPair.describe and no subclass can change
     * it.
     */
    @Override
    public final String toString() {
        return UserPair.describe(this);
    }
}
