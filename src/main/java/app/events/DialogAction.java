package app.events;

import app.profile4.ComposeScreens;

/**
 * Confirm and cancel outcomes of a dialog, each a single shared instance.
 */
public final class DialogAction extends ComposeScreens {
    public static final DialogAction confirm = new DialogAction();
    public static final DialogAction cancel = new DialogAction();
}
