/*
 * Starts coroutines on a remote session's scope, either for a list with a workout event or for a
 * map, unless the current live workout is disabled. The session, state and flow all come from one
 * RemoteSessionHandler, so the session must be that concrete type. The two launch methods differ
 * only in the coroutine body they start.
 */
package app.flow2;

import app.bottomsheet.StepContinuation;

import app.console3.OrientationsMapSender;
import app.console3.RemoteSessionHandler;

import app.ui.helpers.LiveWorkoutHolder;

import app.workout2.LiveWorkoutParams;
import app.workout2.WorkoutEvent;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import p00.d0_2;
import p00.n0_2;

import s00.d1_2;
import s00.o1_2;

public final class PlayerEventHandler {

   public final RemoteSession session;
   public final o1_2 state;
   public final d1_2 flow;

   public PlayerEventHandler(RemoteSession session) {
      this.session = session;
      // Any other RemoteSession implementation fails this cast with ClassCastException.
      RemoteSessionHandler handler = (RemoteSessionHandler)session;
      this.state = handler.state;
      this.flow = handler.flow;
   }

   public final void launchHandler(List list, WorkoutEvent event) {
      RemoteSessionHandler handler = (RemoteSessionHandler)this.session;
      LiveWorkoutParams params = LiveWorkoutHolder.current;
      boolean disabled;
      // With no current live workout, launching is allowed. Only an existing workout flagged as
      // disabled stops it.
      if(params != null) {
         disabled = params.isDisabled;
      } else {
         disabled = false;
      }

      if(disabled) {
         return;
      }

      CoroutineScope scope = handler.scope;
      w00.e_2 defaultScheduler = n0_2.a;
      // The value returned by d0_2.y is not kept, so this method can neither cancel nor await the
      // started work.
      d0_2.y(scope, w00.d_2.s, null, new StepContinuation(handler, list, event, null, 18), 2);
   }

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
      w00.e_2 defaultScheduler = n0_2.a;
      // Same gate and dispatch as launchHandler, but the body is an OrientationsMapSender for the
      // given map.
      d0_2.y(scope, w00.d_2.s, null, new OrientationsMapSender(handler, map, null), 2);
   }
}
