/*
 * Composable content for a navigation route item, chosen by kind. Kind 0 draws the route's icon
 * with the route title beside it as its label, and every other kind draws the title as text. Both
 * branches check the composer's changed bits first and skip the group when nothing needs to be
 * emitted.
 */
package navigation2;

import core.Unit;

import app.runtime.Composer;

import font.FontFamily;
import font.FontWeight;

import ui.Modifier;
import ui.ModifierCompanion;

import function.Function2;

import app.compose.material.TextComponent;
import app.compose.material.IconComponent;

import style.PlaybackInfoUpdate;

import app.profile4.ComposeHelpersKt;

import app.ui.util.StringResources;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final NavigationRoute route;

    public ScreenContentLambda(NavigationRoute navigationRoute, int kind) {
        this.kind = kind;
        this.route = navigationRoute;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2.
                // When it returns false, the composer skips to the group end instead of emitting.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String title = StringResources.stringResource(this.route.titleRes, composer);
                    FontFamily fontFamily = ComposeHelpersKt.fontFamily(composer);
                    FontWeight fontWeight = FontWeight.STANDARD;
                    long textSize = units.ByteUtils.sp(14);
                    long lineHeight = units.ByteUtils.sp(22);
                    // The base style sets a 14sp size, a 22sp line height, the standard weight and
                    // the composable's font family.
                    PlaybackInfoUpdate textStyle = new PlaybackInfoUpdate(0L, textSize, fontWeight, fontFamily, 0L, 0, lineHeight, 16646105);
                    // The style given to Text is a copy of the base with sp(10) passed in the same
                    // slot that held the 14sp size. The 22sp line height and the font are kept.
                    TextComponent.Text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                            PlaybackInfoUpdate.copy$default(textStyle, 0L, units.ByteUtils.sp(10), null, null,
                            null, 0L, null, 0L, null, 16777213), composer, 0, 3072, 57342);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The icon modifier is built from the companion with the value 24.
                    Modifier modifier = androidx.compose.foundation.layout.d_2.o(ModifierCompanion.INSTANCE, 24);
                    NavigationRoute route = this.route;
                    // The painter comes from the route's iconRes. The title string from titleRes
                    // is passed as the icon's second argument.
                    IconComponent.Icon(resources.PainterResources.painterResource(route.iconRes, composer, 0), StringResources.stringResource(route.titleRes, composer), modifier, 0L, composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
