/*
 * Base class for a handler that talks to one kind of remote client. Subclasses supply its command
 * source, a shared flow of DeviceMessage, a RemoteType, connect and disconnect, and a suspending
 * request send that gives a Boolean.
 */
package app.remote3;

import app.commands.CommandSource;

import kotlin.collections.SetsKt;

import kotlin.coroutines.Continuation;

import remote.RemoteType;

import remote.message.BaseRequestMessage;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class RemoteCommandHandler {

   /**
    * Starts as an empty set of strings.
    */
   public final MutableStateFlow<java.util.Set<String>> status;
   /**
    * Defaults to false, and the base class never changes it.
    */
   public boolean active;

   public RemoteCommandHandler() {
      this.status = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
   }

   public abstract CommandSource getCommandSource();

   public abstract MutableSharedFlow<DeviceMessage> getFlow();

   public abstract RemoteType getClient();

   public abstract void connect();

   public abstract Object sendRequest(BaseRequestMessage request, Continuation<? super Boolean> continuation);

   public abstract void disconnect();
}
