/*
 * Replays one of two stored composable calls, and the constructor used at creation fixes kind. The
 * four-argument form sets kind 0 and calls ScreenComposables.renderLoading, while the
 * five-argument form sets kind 1 and calls HelperComposables.renderHelper.
 */
package app.console.setup;

import androidx.compose.runtime.Composer;

import app.ui.helpers.HelperComposables;

import app.util2.ScreenComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HardwareSelectionWrapperAlt implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // For kind 0, number serves as change flags and is ORed with 1 before use;
                    // kind 1 instead passes number as a plain argument and uses a constant 49.
                    int flags = c1.b_2.D(number | 1);
                    ScreenComposables.renderLoading(enabled, text, selected, composer, flags);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = c1.b_2.D(49);
                    // renderHelper takes text before number, the reverse of the order in which the
                    // kind 0 branch uses them.
                    HelperComposables.renderHelper(text, number, enabled, selected, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

	public final int kind;
	public final String text;
	public final int number;
	public final boolean enabled;
	public final boolean selected;

	public HardwareSelectionWrapperAlt(int number, String text, boolean enabled, boolean selected) {
		this.kind = 0;
		this.enabled = enabled;
		this.text = text;
		this.selected = selected;
		this.number = number;
    }

	public HardwareSelectionWrapperAlt(int number, int changed, String text, boolean enabled, boolean selected) {
		this.kind = 1;
		this.text = text;
		this.number = number;
		this.enabled = enabled;
		this.selected = selected;
	}
}
