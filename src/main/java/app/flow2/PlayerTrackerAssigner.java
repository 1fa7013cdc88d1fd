package app.flow2;

import app.drill2.Assignment;
import app.drill2.BothTrackersAssigned;
import app.tracking.TrackerSource;
import app.util.Composer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Keeps assignment states keyed both by tag and by id, together with the jobs launched for them.
 */
public final class PlayerTrackerAssigner {

   public final CoroutineScope scope;
   public final PlayerEventHandler eventHandler;
   public final Composer composer;
   public final LinkedHashMap tagAssignments;
   public final LinkedHashMap idAssignments;
   public final LinkedHashMap primaryJobs;
   public final LinkedHashMap secondaryJobs;
   public Job job;


   public PlayerTrackerAssigner(CoroutineScope scope, PlayerEventHandler eventHandler, TrackerSource trackerSource) {
      this.scope = scope;
      this.eventHandler = eventHandler;
      this.composer = new Composer("PlayerTrackerAssigner", 16, false);
      this.tagAssignments = new LinkedHashMap();
      this.idAssignments = new LinkedHashMap();
      this.primaryJobs = new LinkedHashMap();
      this.secondaryJobs = new LinkedHashMap();
   }

   /**
    * Returns null when the id is unknown or its state holds anything other than a full pair.
    */
   public final BothTrackersAssigned getAssignedById(int id) {
      MutableStateFlow state = (MutableStateFlow)this.idAssignments.get(id);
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

   public final BothTrackersAssigned getAssignedByTag(int tag) {
      MutableStateFlow state = (MutableStateFlow)this.tagAssignments.get(tag);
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
      // Tag states come first, then id states, so a pair stored under both keys is visited twice.
      List states = CollectionsKt.plus(this.tagAssignments.values(), (Iterable)this.idAssignments.values());
      ArrayList ids = new ArrayList();

      for (MutableStateFlow state : (List<MutableStateFlow>)states) {
         Object value = state.getValue();
         BothTrackersAssigned assigned;
         if(value instanceof BothTrackersAssigned) {
            assigned = (BothTrackersAssigned)value;
         } else {
            assigned = null;
         }

         // Entries without both trackers contribute an empty list.
         CollectionsKt.addAll(ids, assigned != null ? CollectionsKt.listOf(assigned.firstTrackerId, assigned.secondTrackerId) : CollectionsKt.emptyList());
      }

      // Converting to a set removes the duplicates that come from states stored under both maps.
      return CollectionsKt.toSet(ids);
   }

   /**
    * Maps are emptied before the jobs are cancelled; the job field keeps its reference after
    * cancelling.
    */
   public final void clear() {
      this.tagAssignments.clear();
      this.idAssignments.clear();
      Job job = this.job;
      if(job != null) {
         job.cancel(null);
      }

      LinkedHashMap jobs = this.primaryJobs;
      for (Job pending : (Collection<Job>)jobs.values()) {
         pending.cancel(null);
      }

      // Each job map is emptied only after every job in it has been cancelled.
      jobs.clear();
      jobs = this.secondaryJobs;
      for (Job pending : (Collection<Job>)jobs.values()) {
         pending.cancel(null);
      }

      jobs.clear();
   }
}
