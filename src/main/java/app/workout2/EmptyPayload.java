/*
 * Field-less ComposeHelpers singleton, shared through INSTANCE.
 */
package app.workout2;

import app.ui.helpers.ComposeHelpers;

public final class EmptyPayload extends ComposeHelpers {
    public static final EmptyPayload INSTANCE = new EmptyPayload();
}
