/*
 * Holds every argument of one avatar image call and replays that call when invoked with a
 * composer, returning Unit.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;

import avatars.AvatarUiKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ListItemContent implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ String imageUrl;
    public final /* synthetic */ String label;
    public final /* synthetic */ Integer placeholderRes;
    public final /* synthetic */ boolean circular;
    public final /* synthetic */ boolean bordered;
    public final /* synthetic */ boolean showBadge;
    public final /* synthetic */ long backgroundColor;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int defaultFlags;

    /**
     * Stores all ten values as given. A null imageUrl, label or placeholderRes reaches AvatarImage
     * unchanged.
     */
    public /* synthetic */ ListItemContent(Modifier modifier, String imageUrl, String label, Integer placeholderRes, boolean circular, boolean bordered, boolean showBadge, long backgroundColor, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.imageUrl = imageUrl;
        this.label = label;
        this.placeholderRes = placeholderRes;
        this.circular = circular;
        this.bordered = bordered;
        this.showBadge = showBadge;
        this.backgroundColor = backgroundColor;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Casts the first argument to the Compose Composer. The second argument must be a Number, or
     * the cast throws ClassCastException.
     */
    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Bit 0 is ORed into the saved changed flags before updateChangedFlags, so a changedFlags
        // of 4 becomes updateChangedFlags(5). defaultFlags passes through untouched.
        AvatarUiKt.AvatarImage(this.modifier, this.imageUrl, this.label, this.placeholderRes, this.circular, this.bordered, this.showBadge, this.backgroundColor, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
