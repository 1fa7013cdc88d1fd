/*
 * A two-argument render callback that draws one of three composables for the same ChallengeDetails
 * and callback, chosen by kind. Kind 0 draws the levels, kind 1 the how-it-works section, and any
 * other value the progress report. Each branch casts the first argument to a Composer and returns
 * Unit.
 */
package app.challenge2;

import app.nav.dispatch.ProgressScreensKt;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

import core.Unit;

import functions.Function0;
import functions.Function2;

import app.util2.ProfileMapper;

public final class IndexedAction implements Function2 {
    public final int kind;
    public final ChallengeDetails target;
    public final Function0 callback;

    public IndexedAction(ChallengeDetails target, Function0 callback, int index , int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                // The second invoke argument is not read; each branch derives its flags from the
                // constant 1.
                int changed = ComposerUtils.updateChangedFlags(1);
                ProfileMapper.mapLevels(target,callback,composer,changed);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composerObj;
                changed = ComposerUtils.updateChangedFlags(1);
                ProfileMapper.mapHowItWorks(target,callback,composer,changed);
                return Unit.INSTANCE;
            // Reached for kind 2 and for any value other than 0 or 1.
            default:

                composer = (Composer) composerObj;
                changed = ComposerUtils.updateChangedFlags(1);
                ProgressScreensKt.ProgressReport(target,callback,composer,changed);
                return Unit.INSTANCE;
        }
    }
}
