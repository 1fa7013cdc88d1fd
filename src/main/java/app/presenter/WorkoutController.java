package app.presenter;

import app.audio.WorkoutAudio;
import app.bottomsheet.StepContinuation;
import app.console3.AudioCueTask;
import app.console3.AudioSettingsRepository;
import app.drill.FenroTraContinuation;
import app.flags.FeatureFlag;
import app.flow2.PlayerTrackerAssigner;
import app.workout2.LiveWorkoutParams;
import app.workout2.Opponent;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Thin front over the audio object, which must also be an AudioSettingsRepository or the casts
 * fail.
 */
public final class WorkoutController {
    public final WorkoutAudio audio;
    public final MutableStateFlow state;

    public WorkoutController(WorkoutAudio audio, PlayerTrackerAssigner trackerAssigner) {
        this.audio = audio;
        AudioSettingsRepository repository = (AudioSettingsRepository) audio;
        // The tracker assigner is set before the state is exposed, so the repository has it from
        // construction.
        repository.trackerAssigner = trackerAssigner;
        this.state = repository.state;
    }

    public final boolean isNewSoundsEnabled() {
        return ((AudioSettingsRepository) this.audio).featureFlags.isEnabled(FeatureFlag.NewSounds);
    }

    public final void start(CoroutineScope scope, int id, Function1 callback) {
        AudioSettingsRepository repository = (AudioSettingsRepository) this.audio;
        // The partner workout work runs in the caller's scope, so it stops when that scope is
        // cancelled.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FenroTraContinuation(repository, id, callback, null));
    }

    public final void playSound(int primary, int secondary, boolean flag, boolean enabled) {
        AudioSettingsRepository repository = (AudioSettingsRepository) this.audio;
        // When enabled is false no cue is scheduled at all.
        if (enabled) {
            CoroutineScope scope = repository.scope;
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AudioCueTask(repository, primary, secondary, flag, null));
        }
    }

    public final void updateWorkout(LiveWorkoutParams params) {
        AudioSettingsRepository repository = (AudioSettingsRepository) this.audio;
        Opponent opponent = params.opponent;
        // Any running sound job is cancelled once the workout is no longer ongoing, before a new
        // step may be started.
        if (!params.ongoingWorkout) {
            repository.soundJob.cancel(null);
        }
        Integer level;
        if (opponent != null) {
            level = opponent.kLevel;
        } else {
            level = null;
        }
        // A step runs only for an active opponent that has a level; missing opponent or level
        // schedules nothing.
        if (level != null && opponent != null && opponent.active) {
            CoroutineScope scope = repository.scope;
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new StepContinuation(repository, params, level, null, 17));
        }
    }
}
