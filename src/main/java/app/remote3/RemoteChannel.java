/*
 * A channel that can be closed, reports a ConnectionStatus, and sends a RemoteMessage while
 * suspending for a Boolean result.
 */
package app.remote3;

import com.cynenix.remote.common.message.RemoteMessage;

import kotlin.coroutines.Continuation;

public interface RemoteChannel {

   void close();

   ConnectionStatus getStatus();

   Object send(RemoteMessage message, Continuation<? super Boolean> continuation);
}
