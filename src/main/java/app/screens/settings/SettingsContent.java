/*
 * Two-argument callback that passes a DashboardViewModel and the first argument, cast to t_2, to
 * one of several settings renderers chosen by a fixed case index. Cases 0 to 4 and the default
 * call AppUtils or SettingsScreenKt functions with c1.b_2.D(1) as the last argument. Case 5
 * instead tests the second argument's low bits before showing the sheet.
 */
package app.screens.settings;

import app.settings2.SettingsScreenKt;

import app.util2.AppUtils;

import app.runtime.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sheet.CollectionUtils;

public final class SettingsContent implements Function2 {
    public final int caseIndex;
    public final DashboardViewModel owner;

    /**
     * Always selects case 5, the sheet branch.
     */
    public SettingsContent(DashboardViewModel dashboardViewModel) {
        this.caseIndex = 5;
        this.owner = dashboardViewModel;
    }

    /**
     * The second int is ignored; the third picks the case.
     */
    public SettingsContent(DashboardViewModel dashboardViewModel, int i, int i2) {
        this.caseIndex = i2;
        this.owner = dashboardViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                t_2 composer = (t_2) obj;
                int key = c1.b_2.D(1);
                AppUtils.SettingsScreen(this.owner, composer, key);
                break;
            case 1:
                t_2 composer2 = (t_2) obj;
                int key2 = c1.b_2.D(1);
                AppUtils.NavigationSettingsButton(this.owner, composer2, key2);
                break;
            case 2:
                DashboardViewModel dashboardViewModel = this.owner;
                t_2 composer3 = (t_2) obj;
                int key3 = c1.b_2.D(1);
                AppUtils.ConnectionStatusRow(dashboardViewModel, composer3, key3);
                break;
            case 3:
                t_2 composer4 = (t_2) obj;
                int key4 = c1.b_2.D(1);
                AppUtils.LogoutButton(this.owner, composer4, key4);
                break;
            case 4:
                t_2 composer5 = (t_2) obj;
                int key5 = c1.b_2.D(1);
                SettingsScreenKt.showSettingsContent(this.owner, composer5, key5);
                break;
            case 5:
                int intValue = ((Number) obj2).intValue();
                t_2 composer6 = (t_2) obj;
                // Only the low two bits of the second argument matter here. The first value passed
                // to T is bit 0, and the second is false only when the two bits equal 2. For
                // example, 6 gives T(0, false) and 1 gives T(1, true).
                if (composer6.T(1 & (intValue & 3), (intValue & 3) != 2)) {
                    CollectionUtils.showSheet(this.owner.sheetChrome, true, composer6, 48, 0);
                } else {
                    composer6.W();
                }
                return Unit.INSTANCE;
            // Any index outside 0 to 5, for example 6, reaches showEquipmentScreen.
            default:
                t_2 composer7 = (t_2) obj;
                int key6 = c1.b_2.D(1);
                SettingsScreenKt.showEquipmentScreen(this.owner, composer7, key6);
                break;
        }
        return Unit.INSTANCE;
    }
}
