/*
 * Holds a profile, a q value, a title, settings, achievements state and a continuation, and
 * forwards them to FieldFilter.Content whenever invoke runs. The first argument of invoke must be
 * a t_2, which is used as the composer. The second must be non-null but is never read. changedBits
 * gets its low bit set and passes through b_2.D, while flags goes through untouched as the last
 * argument.
 */
package app.animation;

import ax.b0_2;

import app.runtime.b_2;
import app.runtime.t_2;

import app.workout2.WorkoutStatsProfileState;

import app.achievements.ui.AchievementsState;

import o1.q;

import filters.FieldFilter;

import qx.n_2;

public final class FeedSectionLambda implements n_2 {
    public final WorkoutStatsProfileState profile;
    public final q modifier;
    public final String title;
    public final LiveSettingsState settings;
    public final AchievementsState items;
    public final SetupUpdateContinuation continuation;
    public final int changedBits;
    public final int flags;
    

    public FeedSectionLambda(
            WorkoutStatsProfileState profile,
            q modifier,
            String title,
            LiveSettingsState settings,
            AchievementsState items,
            SetupUpdateContinuation continuation,
            int changedBits,
            int flags
            
    ) {
        this.profile = profile;
        this.modifier = modifier;
        this.title = title;
        this.settings = settings;
        this.items = items;
        this.continuation = continuation;
        this.changedBits = changedBits;
        this.flags = flags;
        
    }

    @Override
    public Object invoke(Object composerObj, Object unusedParam) {
        // A ClassCastException here means the caller passed something other than a t_2 first.
        t_2 composer = (t_2) composerObj;
        // Throws NullPointerException for a null second argument, so Content is never reached in
        // that case.
        unusedParam.getClass();
        // For example, changedBits 2 becomes 3 before b_2.D, and an odd value is left as it is.
        int updatedChanged = b_2.D(this.changedBits | 1);
        
        FieldFilter.Content(
                this.profile,
                this.modifier,
                this.title,
                this.settings,
                this.items,
                this.continuation,
                composer,
                updatedChanged,
                this.flags
        );
        
        return b0_2.a;
    }
}
