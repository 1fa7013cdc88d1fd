package app.flow2;

import app.bottomsheet.StepContinuation;

import app.console3.OrientationsMapSender;
import app.console3.RemoteSessionHandler;

import app.ui.helpers.LiveWorkoutHolder;

import app.workout2.LiveWorkoutParams;
import app.workout2.WorkoutEvent;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Requires the session to be a RemoteSessionHandler, because the constructor casts it.
 */
public final class PlayerEventHandler {

   public final RemoteSession session;
   public final MutableStateFlow state;
   public final MutableSharedFlow flow;

   public PlayerEventHandler(RemoteSession session) {
      this.session = session;
      RemoteSessionHandler handler = (RemoteSessionHandler)session;
      this.state = handler.state;
      this.flow = handler.flow;
   }

   /**
    * Does nothing when the current live workout is disabled; when there is no live workout, it
    * proceeds.
    */
   public final void launchHandler(List list, WorkoutEvent event) {
      RemoteSessionHandler handler = (RemoteSessionHandler)this.session;
      LiveWorkoutParams params = LiveWorkoutHolder.current;
      boolean disabled;
      if(params != null) {
         disabled = params.isDisabled;
      } else {
         disabled = false;
      }

      if(disabled) {
         return;
      }

      CoroutineScope scope = handler.scope;
      // The work is launched in the handler's scope on the IO dispatcher, so the method returns
      // before anything is sent.
      BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new StepContinuation(handler, list, event, null, 18));
   }

   /**
    * Skipped under the same disabled check; otherwise the map is sent asynchronously in the
    * handler scope.
    */
   public final void launchMapHandler(Map map) {
      RemoteSessionHandler handler = (RemoteSessionHandler)this.session;
      LiveWorkoutParams params = LiveWorkoutHolder.current;
      boolean disabled;
      if(params != null) {
         disabled = params.isDisabled;
      } else {
         disabled = false;
      }

      if(disabled) {
         return;
      }

      CoroutineScope scope = handler.scope;
      BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new OrientationsMapSender(handler, map, null));
   }
}
