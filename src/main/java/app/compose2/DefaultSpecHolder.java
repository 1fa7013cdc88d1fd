/*
 * Holds one shared d0_2, built from UuidSupplier.NULL_FACTORY when the class is initialized.
 */
package app.compose2;

import app.runtime.d0_2;

public abstract class DefaultSpecHolder {
    public static final d0_2 defaultSpec;

    static {
        defaultSpec = new d0_2(UuidSupplier.NULL_FACTORY);
    }
}
