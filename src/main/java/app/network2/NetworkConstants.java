/*
 * Holds a constant code of zero, and its static block also builds an offline AppError when the
 * class loads.
 */
package app.network2;

import app.errors.AppError;
import app.errors.ErrorType;

public abstract class NetworkConstants {
    public static final int code;

    static {
        code = 0;
        new AppError("The device is offline", ErrorType.OFFLINE);
    }
}
