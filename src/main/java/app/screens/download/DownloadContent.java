/*
 * Two-argument callback that renders downloads UI for a WorkoutsViewModel. Case 0 calls
 * showDownloadsContent and any other index calls showDownloadsPrompt, each with the first argument
 * cast to t_2 and c1.b_2.D(1) as the last argument.
 */
package app.screens.download;

import app.runtime.t_2;

import downloads.FieldFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadContent implements Function2 {
    public final int caseIndex;
    public final WorkoutsViewModel owner;

    /**
     * The second int is ignored; the third becomes the case index.
     */
    public DownloadContent(WorkoutsViewModel workoutsViewModel, int i, int i2) {
        this.caseIndex = i2;
        this.owner = workoutsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                ((Number) obj2).intValue();
                FieldFilter.showDownloadsContent(this.owner, (t_2) obj, c1.b_2.D(1));
                break;
            default:
                ((Number) obj2).intValue();
                FieldFilter.showDownloadsPrompt(this.owner, (t_2) obj, c1.b_2.D(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
