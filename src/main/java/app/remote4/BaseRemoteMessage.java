/*
 * Abstract RemoteMessage base; each subclass constructs the parent with null.
 */
package app.remote4;

import com.cynenix.remote.common.message.RemoteMessage;

public abstract class BaseRemoteMessage extends RemoteMessage {
    protected BaseRemoteMessage() {
        super(null);
    }
}
