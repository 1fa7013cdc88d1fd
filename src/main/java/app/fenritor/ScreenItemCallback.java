/*
 * Composable callback that keeps every argument of a section header and, when invoked with a
 * Composer, draws that header through WorkoutScreenParts.sectionHeader with the stored values.
 */
package app.fenritor;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import functions.Function0;
import functions.Function2;

import lang.Unit;

import ui.ResourceLoader;
import ui.Spacing;

public final class ScreenItemCallback implements Function2 {
    public final String title;
    public final String subtitle;
    public final String actionLabel;
    public final boolean enabled;
    public final ResourceLoader resources;
    public final Spacing spacing;
    public final Function0 onClick;
    /**
     * Changed flags from the caller. invoke ORs in bit 1 before passing them on, so 4 becomes 5
     * and 5 stays 5.
     */
    public final int changed;
    /**
     * Handed to sectionHeader unchanged as its final argument.
     */
    public final int defaultFlags;

    public ScreenItemCallback(String title, String subtitle, String actionLabel, boolean enabled, ResourceLoader resources, Spacing spacing, Function0 onClick, int changed, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.actionLabel = actionLabel;
        this.enabled = enabled;
        this.resources = resources;
        this.spacing = spacing;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The second argument is only unboxed. Nothing from the call except the composer reaches
        // the header, so the header always reflects the values captured at construction.
        WorkoutScreenParts.sectionHeader(this.title, this.subtitle, this.actionLabel, this.enabled, this.resources, this.spacing, this.onClick, composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
