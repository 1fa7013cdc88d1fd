/*
 * Describes a handler bound to one remote type and endpoint, which processes messages as a
 * suspending call and accepts identify requests.
 */
package app.remoteserver;

import com.cynenix.remote.common.message.RemoteMessage;
import com.cynenix.remote.common.message.request.IdentifyRemoteRequest;

import kotlin.coroutines.Continuation;

import remote.RemoteType;

public interface RemoteHandler {
    Object process(RemoteMessage remoteMessage, Continuation continuation);

    RemoteType getType();

    void identify(IdentifyRemoteRequest identifyRemoteRequest);

    String getId();

    String getName();

    String getEndpoint();
}
