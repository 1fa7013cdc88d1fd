/*
 * Composable callback shared by two row layouts, chosen by the constructor that built it: kind 0
 * calls b_2.e with an icon pair and a trailing three-argument composable, kind 1 calls
 * DateUtils.StatRow with an Integer and a Boolean. Both pass the captured title, value text,
 * colors, enabled state and click handler, plus the stored flags.
 */
package theme;

import android.support.v4.media.session.b_2;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import app.ui.onboarding.DateUtils;

import runtime.Composer;
import app.runtime.ComposerUtils;

import stdlib.Unit;

import vector.UserPair;

public final class ThemedContent implements Function2 {
    public final int kind;
    public final String title;
    public final String valueText;
    public final long primaryColor;
    /**
     * leading and trailing are typed Object because their real types depend on kind; each
     * constructor sets kind to match, so the casts in invoke hold.
     */
    public final Object leading;
    public final long secondaryColor;
    public final boolean enabled;
    public final Object trailing;
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;

    /**
     * Parameter order differs from the other constructor: here the click handler comes before the
     * two colors.
     */
    public ThemedContent(String str, String str2, UserPair userPair, Function0 function0, long j, long j2, boolean z, Function3 function3, int i, int i2) {
        this.kind = 0;
        this.title = str;
        this.valueText = str2;
        this.leading = userPair;
        this.onClick = function0;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.enabled = z;
        this.trailing = function3;
        this.changed = i;
        this.defaultFlags = i2;
    }

    public ThemedContent(String str, String str2, long j, Integer num, long j2, boolean z, Boolean bool, Function0 function0, int i, int i2) {
        this.kind = 1;
        this.title = str;
        this.valueText = str2;
        this.primaryColor = j;
        this.leading = num;
        this.secondaryColor = j2;
        this.enabled = z;
        this.trailing = bool;
        this.onClick = function0;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                UserPair userPair = (UserPair) this.leading;
                Function3 function3 = (Function3) this.trailing;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Stored changed flags get the lowest bit set before forwarding; defaultFlags goes
                // through unchanged.
                int D = ComposerUtils.updateChangedFlags(this.changed | 1);
                b_2.e(this.title, this.valueText, userPair, this.onClick, this.primaryColor, this.secondaryColor, this.enabled, function3, composer, D, this.defaultFlags);
                break;
            default:
                // Kind 1 values may be null if the constructor got null; only a cast is done here,
                // with no dereference.
                Integer num = (Integer) this.leading;
                Boolean bool = (Boolean) this.trailing;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int D2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                DateUtils.StatRow(this.title, this.valueText, this.primaryColor, num, this.secondaryColor, this.enabled, bool, this.onClick, composer2, D2, this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
