/*
 * Two shared i_2 instances, START and END, with no fields of their own.
 */
package app.adapters;

import unnamed.i_2;

public final class SignalMarker extends i_2 {
    public static final SignalMarker START = new SignalMarker();
    public static final SignalMarker END = new SignalMarker();
}
