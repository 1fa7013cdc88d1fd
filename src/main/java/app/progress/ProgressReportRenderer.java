/*
 * Composable callback for the program progress report that draws one statistics row or the whole
 * stats block, selected by kind. Kinds 0 to 3 each render a label, a weighted spacer and the
 * matching value from the screen state, and the duration and calories rows add a dimmed unit
 * label. Any other kind delegates to progressReportStats. The two-argument constructor always
 * produces kind 4, the delegating one, so single-row instances come only from the three-argument
 * constructor.
 */
package app.progress;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.combo2.LiveSettingsComponents;

import app.dispatch.Spacers;

import app.events.ProgressReportKt;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.ui.util.StringResources;

import lang.Unit;

import com.cynenix.android.R;

import ui.ModifierCompanion;

import functions.Function2;

import material.ContentColor;

import material.LocalContentColor;

import material.Text;

import graphics.ColorKt;

import text.TextStyle;

import checks.Preconditions;

public final class ProgressReportRenderer implements Function2 {
    public final ProgramProgressReportScreenState stats;
    /**
     * 0 is output, 1 strikes, 2 duration, 3 calories; any other value delegates to the full stats
     * block.
     */
    public final int kind;

    /**
     * The int argument is ignored and kind is forced to 4, which reaches the default branch.
     */
    public ProgressReportRenderer(ProgramProgressReportScreenState stats, int unused) {
        this.kind = 4;
        this.stats = stats;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                Composer comp0 = (Composer) composer;
                int f0 = ((Integer) flags).intValue();
                // A row draws only when shouldExecute allows it. Its second argument is false
                // exactly when the low two flag bits equal 2, e.g. flags 2 gives false while 0, 1
                // or 3 give true. When skipped, skipToGroupEnd is called instead of drawing.
                if (comp0.shouldExecute(f0 & 1, (f0 & 3) != 2)) {
                    // The label uses the button text style and the value the display style, so the
                    // two differ in appearance within the row.
                    Text.render(StringResources.stringResource(R.string.progress_report_total_output, comp0), null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null,
                            LiveSettingsComponents.createButtonTextStyle(comp0),
                            comp0, 0, 0, 65534);
                    // The weight is the constant 1.0, so the positivity check never throws and the
                    // clamp to Float.MAX_VALUE never changes it. Together they would reject a
                    // weight that is zero, negative or NaN and cap one that is too large.
                    float f = 1.0f;
                    if (!(f > 0.0f)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    if (f > Float.MAX_VALUE) {
                        f = Float.MAX_VALUE;
                    }
                    // With fill set to true, the weighted spacer takes the leftover space between
                    // label and value along the parent's axis.
                    Spacers.spacer(comp0, new LayoutWeightElement(f, true));
                    Text.render(String.valueOf(this.stats.totalOutput), null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null,
                            LiveSettingsComponents.createDisplayTextStyle(comp0),
                            comp0, 0, 0, 65534);
                } else {
                    comp0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer comp1 = (Composer) composer;
                int f1 = ((Integer) flags).intValue();
                // Same layout as the output row, showing totalPunchCount under the strikes-thrown
                // label.
                if (comp1.shouldExecute(f1 & 1, (f1 & 3) != 2)) {
                    Text.render(StringResources.stringResource(R.string.progress_report_strikes_thrown, comp1), null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null,
                            LiveSettingsComponents.createButtonTextStyle(comp1),
                            comp1, 0, 0, 65534);
                    float f = 1.0f;
                    if (!(f > 0.0f)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    if (f > Float.MAX_VALUE) {
                        f = Float.MAX_VALUE;
                    }
                    Spacers.spacer(comp1, new LayoutWeightElement(f, true));
                    Text.render(String.valueOf(this.stats.totalPunchCount), null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null,
                            LiveSettingsComponents.createDisplayTextStyle(comp1),
                            comp1, 0, 0, 65534);
                } else {
                    comp1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer comp2 = (Composer) composer;
                int f2 = ((Integer) flags).intValue();
                if (comp2.shouldExecute(f2 & 1, (f2 & 3) != 2)) {
                    String label = StringResources.stringResource(R.string.progress_report_total_workout_duration, comp2);
                    Text.render(label, null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null,
                            LiveSettingsComponents.createButtonTextStyle(comp2),
                            comp2, 0, 0, 65534);
                    float f = 1.0f;
                    if (!(f > 0.0f)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    if (f > Float.MAX_VALUE) {
                        f = Float.MAX_VALUE;
                    }
                    Spacers.spacer(comp2, new LayoutWeightElement(f, true));
                    // totalTime is printed as is through String.valueOf, and the min unit label
                    // follows as a separate text.
                    Text.render(String.valueOf(this.stats.totalTime), null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null,
                            LiveSettingsComponents.createDisplayTextStyle(comp2),
                            comp2, 0, 0, 65534);
                    // A spacer built from ModifierCompanion and 4 separates the number from its
                    // unit label.
                    Spacers.spacer(comp2, androidx.compose.foundation.layout.d_2.s(ModifierCompanion.INSTANCE, 4));
                    String min = StringResources.stringResource(R.string.progress_report_min, comp2);
                    TextStyle smallBold = LiveSettingsComponents.createSmallBoldTextStyle(comp2);
                    // The unit label uses the current content color from LocalContentColor at
                    // alpha 0.7, so it looks dimmer than the value.
                    long b = ColorKt.withAlpha(0.7f, ((ContentColor) comp2.consume(LocalContentColor.local)).getTextColor());
                    Text.render(min, null, b, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null,
                            smallBold, comp2, 0, 0, 65530);
                } else {
                    comp2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer comp3 = (Composer) composer;
                int f3 = ((Integer) flags).intValue();
                if (comp3.shouldExecute(f3 & 1, (f3 & 3) != 2)) {
                    Text.render(StringResources.stringResource(R.string.progress_report_total_calories_burned, comp3), null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null,
                            LiveSettingsComponents.createButtonTextStyle(comp3),
                            comp3, 0, 0, 65534);
                    float f = 1.0f;
                    if (!(f > 0.0f)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    if (f > Float.MAX_VALUE) {
                        f = Float.MAX_VALUE;
                    }
                    Spacers.spacer(comp3, new LayoutWeightElement(f, true));
                    int cal = this.stats.totalCalorie;
                    Object calStr;
                    // Non-positive calories render as "-" instead of a number: 0 or -5 give "-",
                    // while 250 gives "250".
                    if (cal <= 0) {
                        calStr = null;
                    } else {
                        // Boxed to Integer so the null check below can tell a real count from the
                        // dash case.
                        calStr = cal;
                    }
                    String calText;
                    if (calStr == null) {
                        calText = "-";
                    } else {
                        calText = calStr.toString();
                    }
                    Text.render(calText, null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null,
                            LiveSettingsComponents.createDisplayTextStyle(comp3),
                            comp3, 0, 0, 65534);
                    // Same spacing and dimmed unit treatment as the duration row, using the cal
                    // label.
                    Spacers.spacer(comp3, androidx.compose.foundation.layout.d_2.s(ModifierCompanion.INSTANCE, 4));
                    String cal2 = StringResources.stringResource(R.string.progress_report_cal, comp3);
                    TextStyle smallBold = LiveSettingsComponents.createSmallBoldTextStyle(comp3);
                    long b2 = ColorKt.withAlpha(0.7f, ((ContentColor) comp3.consume(LocalContentColor.local)).getTextColor());
                    Text.render(cal2, null, b2, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null,
                            smallBold, comp3, 0, 0, 65530);
                } else {
                    comp3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer comp4 = (Composer) composer;
                ((Integer) flags).intValue();
                // The flags argument is discarded; progressReportStats always receives
                // updateChangedFlags(1) with the same stats object.
                int i4 = ComposerUtils.updateChangedFlags(1);
                ProgressReportKt.progressReportStats(this.stats, comp4, i4);
                return Unit.INSTANCE;
        }
    }

    /**
     * The byte argument only distinguishes this overload from the two-argument one; kind is taken
     * as given.
     */
    public ProgressReportRenderer(ProgramProgressReportScreenState stats, int kind, byte marker) {
        this.kind = kind;
        this.stats = stats;
    }
}
