/*
 * An ArgumentHolder with a shared INSTANCE built with 6; the public constructor still accepts
 * other values.
 */
package app.strike;

import app.annotation.ArgumentHolder;

public final class Stop extends ArgumentHolder {
    public static final Stop INSTANCE = new Stop(6);

    public Stop(int i) {
        super(i);
    }
}
