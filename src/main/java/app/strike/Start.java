/*
 * An ArgumentHolder with a shared INSTANCE built with 6; the public constructor still accepts
 * other values.
 */
package app.strike;

import app.annotation.ArgumentHolder;

public final class Start extends ArgumentHolder {
    public static final Start INSTANCE = new Start(6);

    public Start(int i) {
        super(i);
    }
}
