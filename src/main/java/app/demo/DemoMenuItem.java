/*
 * Menu entry for one demo style, built during composition. The constructor resolves a localized
 * title and either reuses the DemoAction stored in the composer's remembered slot or creates and
 * stores a new one. The click handler is that action, while subtitle, selection and lock state are
 * constants.
 */
package app.demo;

import app.runtime.Composer;

import app.runtime.ComposerConstants;

import app.ui.util.StringResources;

import app.ui4.MenuEntry;

import com.cynenix.android.R;

import functions.Function0;

public final class DemoMenuItem implements MenuEntry {
    public final int kind;
    public final String title;
    public final Function0 action;

    public DemoMenuItem(Composer composer, int changed, Composer parentComposer, DemoActions target, int kind) {
        this.kind = kind;
        // Kind 1 maps to partner boxing (action index 2), kind 2 to kickboxing (index 3), and any
        // other kind, including 0, to boxing (index 1).
        switch (kind) {
            case 1:
                this.title = StringResources.stringResource(R.string.label_partner_boxing, composer);
                // The cached action is rebuilt when changed masked with 14 equals 4, or when bit 8
                // is set and parentComposer reports target as changed; e.g. changed=4 gives 4&14=4
                // and rebuilds at once, while changed=8 gives 8 and defers to
                // parentComposer.changed(target).
                boolean invalid = (changed & 14) == 4 || ((changed & 8) != 0 && parentComposer.changed(target));
                Object value = composer.rememberedValue();
                // An EMPTY slot means nothing was remembered yet, so the first composition always
                // creates and stores an action.
                if (invalid || value == ComposerConstants.EMPTY) {
                    value = new DemoAction(target, 2);
                    composer.updateRememberedValue(value);
                }
                this.action = (Function0) value;
                return;
            case 2:
                this.title = StringResources.stringResource(R.string.label_kickboxing, composer);
                boolean invalid2 = (changed & 14) == 4 || ((changed & 8) != 0 && parentComposer.changed(target));
                Object value2 = composer.rememberedValue();
                if (invalid2 || value2 == ComposerConstants.EMPTY) {
                    value2 = new DemoAction(target, 3);
                    composer.updateRememberedValue(value2);
                }
                this.action = (Function0) value2;
                return;
            default:
                this.title = StringResources.stringResource(R.string.label_boxing, composer);
                boolean invalid3 = (changed & 14) == 4 || ((changed & 8) != 0 && parentComposer.changed(target));
                Object value3 = composer.rememberedValue();
                if (invalid3 || value3 == ComposerConstants.EMPTY) {
                    value3 = new DemoAction(target, 1);
                    composer.updateRememberedValue(value3);
                }
                this.action = (Function0) value3;
                return;
        }
    }

    @Override
    public String getSubtitle() {
        // Every kind, including 0, yields null.
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return null;
            default:
                return null;
        }
    }

    @Override
    public Function0 getOnClick() {
        return this.action;
    }

    @Override
    public boolean isSelected() {
        // Returns false for every kind; isLocked below does the same.
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean isLocked() {
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
