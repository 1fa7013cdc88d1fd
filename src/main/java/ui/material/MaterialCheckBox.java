/*
 * Checkbox that can tint its button from theme colors. It uses the activated control color when
 * enabled and checked, and the on-surface color at lower opacity in the other states. The tint
 * list is built on first use and cached. setUseMaterialThemeColors applies or removes it, and
 * attaching to a window reapplies it when the flag is on and no tint is set.
 */
package ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.cynenix.android.R;

import n.a0_2;

import onboarding.screens.OnboardingScreens;

public final class MaterialCheckBox extends a0_2 {
    /**
     * The four state sets must stay in the same order as the colors built below: enabled checked,
     * enabled unchecked, disabled checked, disabled unchecked.
     */
    public static final int[][] STATE_LIST = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialTheme;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Theme colors are read only once, so later theme changes are not picked up while the
        // cached list is kept.
        if (this.materialTintList == null) {
            int controlActivated = OnboardingScreens.getViewThemeColor(this, R.attr.colorControlActivated);
            int onSurface = OnboardingScreens.getViewThemeColor(this, R.attr.colorOnSurface);
            int surface = OnboardingScreens.getViewThemeColor(this, R.attr.colorSurface);
            // Each color comes from withAlpha with an opacity, the surface color and a theme
            // color. Enabled checked uses 1.0 with the activated color, enabled unchecked uses
            // 0.54 with on-surface, and both disabled states use 0.38.
            this.materialTintList = new ColorStateList(STATE_LIST, new int[]{OnboardingScreens.withAlpha(1.0f, surface, controlActivated), OnboardingScreens.withAlpha(0.54f, surface, onSurface), OnboardingScreens.withAlpha(0.38f, surface, onSurface), OnboardingScreens.withAlpha(0.38f, surface, onSurface)});
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplied only when no tint list is present, so a tint set explicitly is not
        // overwritten.
        if (this.useMaterialTheme && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialTheme = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
        } else {
            // Passing null removes any button tint, including one set by other code.
            this.setButtonTintList(null);
        }
    }
}
