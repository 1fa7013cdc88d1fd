/*
 * Holds a new c_2, exposed through the a_2 type, and a counter starting at zero.
 */
package slider;

import y00.a_2;
import y00.c_2;

public final class ChannelState {
    public final a_2 channel;
    public int count;

    public ChannelState() {
        c_2 lock = new c_2();
        this.channel = lock;
        this.count = 0;
    }
}
