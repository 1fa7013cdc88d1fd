/*
 * Click callback for the instruction flow: kind 0 calls runOnMain(null) once on the owner's
 * navigation, any other kind opens the next step's screen or, on the last step, makes that same
 * call once per step.
 */
package lanvelin;

import collections.CollectionUtils;

import app.filter.NavigationManager;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.Unit;

import theme.ColorScheme;

public final class LanveLinStepAction implements Function0 {
    public final int state;
    public final DrillInfoCompanion owner;

    public LanveLinStepAction(DrillInfoCompanion drillInfoCompanion, int i) {
        this.state = i;
        this.owner = drillInfoCompanion;
    }

    @Override
    public final Object invoke() {
        int i = this.state;
        Unit unit = Unit.INSTANCE;
        DrillInfoCompanion drillInfoCompanion = this.owner;
        switch (i) {
            case 0:
                drillInfoCompanion.navigation.runOnMain(null);
                return unit;
            default:
                int i2 = drillInfoCompanion.stepIndex;
                NavigationManager navigationManager = drillInfoCompanion.navigation;
                List list = drillInfoCompanion.steps;
                // Example with three steps: at index 1 this navigates to
                // "/lanveLinInstructions/2"; at index 2, the last, runOnMain(null) is called three
                // times.
                if (i2 == CollectionUtils.lastIndex(list)) {
                    // Last step: leave every instruction screen that was pushed.
                    int size = list.size();
                    // The count comes from steps.size(), not from stepIndex.
                    for (int i3 = 0; i3 < size; i3++) {
                        navigationManager.runOnMain(null);
                    }
                    return unit;
                }
                ColorScheme colorScheme = ConsoleInstructionsRoute.themeColor;
                int i4 = i2 + 1;
                navigationManager.navigate("/lanveLinInstructions/" + i4);
                return unit;
        }
    }
}
