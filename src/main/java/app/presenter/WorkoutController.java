/*
 * Fronts a WorkoutAudio that must actually be an AudioSettingsRepository, since every method casts
 * audio to that type. Each method then uses the repository's scope, feature flags, sound job or
 * state. The constructor stores the given PlayerTrackerAssigner in the repository and exposes the
 * repository's state as its own. Sound cues and opponent changes are handed to d0_2.y as new
 * AudioCueTask or StepContinuation objects built around the repository.
 */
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

import p00.CoroutineScope;
import p00.d0_2;
import p00.n0_2;

import qx.Function1;

import s00.o1_2;

import w00.e_2;

public final class WorkoutController {
    public final WorkoutAudio audio;
    public final o1_2 state;

    public WorkoutController(WorkoutAudio audio, PlayerTrackerAssigner trackerAssigner) {
        this.audio = audio;
        // Passing a WorkoutAudio of any other class throws ClassCastException here.
        AudioSettingsRepository repository = (AudioSettingsRepository) audio;
        repository.trackerAssigner = trackerAssigner;
        this.state = repository.state;
    }

    public final boolean isNewSoundsEnabled() {
        return ((AudioSettingsRepository) this.audio).featureFlags.isEnabled(FeatureFlag.NewSounds);
    }

    public final void start(p5.a_2 scope, int id, Function1 callback) {
        AudioSettingsRepository repository = (AudioSettingsRepository) this.audio;
        d0_2.y(scope, null, null, new FenroTraContinuation(repository, id, callback, null), 3);
    }

    public final void playSound(int primary, int secondary, boolean flag, boolean enabled) {
        AudioSettingsRepository repository = (AudioSettingsRepository) this.audio;
        // When enabled is false, nothing is handed off and the other three arguments are ignored.
        if (enabled) {
            CoroutineScope scope = repository.scope;
            e_2 scheduler = n0_2.a;
            d0_2.y(scope, w00.d_2.s, null, new AudioCueTask(repository, primary, secondary, flag, null), 2);
        }
    }

    public final void updateWorkout(LiveWorkoutParams params) {
        AudioSettingsRepository repository = (AudioSettingsRepository) this.audio;
        Opponent opponent = params.opponent;
        // For a workout that is not ongoing, soundJob.e is called with null before the opponent is
        // looked at, so this happens even when no opponent step follows.
        if (!params.ongoingWorkout) {
            repository.soundJob.e(null);
        }
        Integer level;
        if (opponent != null) {
            level = opponent.kLevel;
        } else {
            level = null;
        }
        // A StepContinuation is created only when an opponent exists, has a non-null kLevel, and
        // is active.
        if (level != null && opponent != null && opponent.active) {
            CoroutineScope scope = repository.scope;
            e_2 scheduler = n0_2.a;
            d0_2.y(scope, w00.d_2.s, null, new StepContinuation(repository, params, level, null, 17), 2);
        }
    }
}
