/*
 * Keeps tracker assignments keyed by integer tag and by integer id, along with coroutine jobs
 * linked to them. Each map value is an m1_2 holder whose current value is an Assignment. Lookups
 * and getAssignedIds report only BothTrackersAssigned values and skip every other kind of
 * Assignment. clear resets the object by emptying both assignment maps and calling h(null) on the
 * single job and on every job in the two job maps.
 */
package app.flow2;

import app.collections.ListUtils;
import app.drill2.Assignment;
import app.drill2.BothTrackersAssigned;
import app.tracking.TrackerSource;
import app.util.Composer;

import bx.p_2;
import bx.u_2;
import bx.w_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import p00.f1_2;
import p00.u1_2;

import s00.m1_2;

public final class PlayerTrackerAssigner {

   public final CoroutineScope scope;
   public final PlayerEventHandler eventHandler;
   public final Composer composer;
   /**
    * Keys are boxed Integer values. Values are m1_2 holders whose getValue result is an
    * Assignment.
    */
   public final LinkedHashMap tagAssignments;
   public final LinkedHashMap idAssignments;
   public final LinkedHashMap primaryJobs;
   public final LinkedHashMap secondaryJobs;
   public u1_2 job;


   public PlayerTrackerAssigner(CoroutineScope scope, PlayerEventHandler eventHandler, TrackerSource trackerSource) {
      this.scope = scope;
      this.eventHandler = eventHandler;
      this.composer = new Composer("PlayerTrackerAssigner", 16, false);
      this.tagAssignments = new LinkedHashMap();
      this.idAssignments = new LinkedHashMap();
      this.primaryJobs = new LinkedHashMap();
      this.secondaryJobs = new LinkedHashMap();
   }

   public final BothTrackersAssigned getAssignedById(int id) {
      m1_2 state = (m1_2)this.idAssignments.get(id);
      Assignment value;
      if(state != null) {
         value = (Assignment)state.getValue();
      } else {
         value = null;
      }

      // Returns null both when no holder exists for the id and when its current value is some
      // other Assignment.
      if(value instanceof BothTrackersAssigned) {
         return (BothTrackersAssigned)value;
      }

      return null;
   }

   public final BothTrackersAssigned getAssignedByTag(int tag) {
      m1_2 state = (m1_2)this.tagAssignments.get(tag);
      Assignment value;
      if(state != null) {
         value = (Assignment)state.getValue();
      } else {
         value = null;
      }

      if(value instanceof BothTrackersAssigned) {
         return (BothTrackersAssigned)value;
      }

      return null;
   }

   public final Set getAssignedIds() {
      // Walks the tag holders first and then the id holders. An assignment held in both maps
      // therefore adds its ids twice before p_2.x1 builds the returned Set.
      ArrayList states = p_2.Z0(this.tagAssignments.values(), (Iterable)this.idAssignments.values());
      ArrayList ids = new ArrayList();

      for (m1_2 state : (ArrayList<m1_2>)states) {
         Object value = state.getValue();
         BothTrackersAssigned assigned;
         if(value instanceof BothTrackersAssigned) {
            assigned = (BothTrackersAssigned)value;
         } else {
            assigned = null;
         }

         // Each fully assigned entry adds its first and second tracker ids. Any other value adds
         // w_2.q instead.
         u_2.q0(ids, assigned != null ? ListUtils.toList(new String[]{assigned.firstTrackerId, assigned.secondTrackerId}) : w_2.q);
      }

      return p_2.x1(ids);
   }

   public final void clear() {
      this.tagAssignments.clear();
      this.idAssignments.clear();
      p00.m1_2 job = this.job;
      if(job != null) {
         job.h(null);
      }

      LinkedHashMap jobs = this.primaryJobs;
      // Both job maps are emptied only after their loops finish, so this method never removes
      // entries while iterating over them.
      for (f1_2 pending : (Collection<f1_2>)jobs.values()) {
         pending.h(null);
      }

      jobs.clear();
      jobs = this.secondaryJobs;
      for (f1_2 pending : (Collection<f1_2>)jobs.values()) {
         pending.h(null);
      }

      jobs.clear();
   }
}
