package app.injection2;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component's base: a Hilt generated component, so that Hilt's entry point
 * lookups (ui.UiHelpersKt.resolveFromContext) hand back AppComponent itself.
 */
public interface ComponentBase extends GeneratedComponent {
}
