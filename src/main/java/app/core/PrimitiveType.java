package app.core;

/**
 * A primitive type reference.
 */
public final class PrimitiveType extends PrimitiveTypes {

    /** The primitive kind this type stands for. */
    public final rz.c_2 type;

    /**
     * Kind of primitive this reference wraps, fixed at construction.
     */
    public PrimitiveType(rz.c_2 sort) {
        this.type = sort;
    }
}
