package app.remote3;

import app.commands.CommandSource;

import bx.y_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import remote.ConnectionType;

import remote.message.BaseRequestMessage;

import s00.d1_2;
import s00.o1_2;
import s00.q;

/**
 * Subclasses provide the transport; status starts out holding the initial value given to the state
 * flow.
 */
public abstract class RemoteCommandHandler {

   public final o1_2 status;
   public boolean active;

   public RemoteCommandHandler() {
      this.status = q.c(y_2.q);
   }

   public abstract CommandSource getCommandSource();

   public abstract d1_2 getFlow();

   public abstract ConnectionType getClient();

   public abstract void connect();

   /**
    * A suspending call; the continuation is the coroutine frame of the caller.
    */
   public abstract Object sendRequest(BaseRequestMessage request, ContinuationImpl continuation);

   public abstract void disconnect();
}
