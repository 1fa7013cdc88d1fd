/*
 * ComposeHelpers subtype with no members; instances compare by identity.
 */
package app.workout2;

import app.ui.helpers.ComposeHelpers;

public final class PrefetchConfig extends ComposeHelpers {
}
