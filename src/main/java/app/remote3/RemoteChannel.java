package app.remote3;

import com.cynenix.remote.common.message.RemoteMessage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Close, query status or send a message; send suspends through the given continuation.
 */
public interface RemoteChannel {

   void close();

   PageInfoAdapter getStatus();

   Object send(RemoteMessage message, ContinuationImpl continuation);
}
