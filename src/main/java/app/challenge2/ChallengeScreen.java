/*
 * Exposes a challenge screen's observable state with refresh, start and stop hooks.
 */
package app.challenge2;

import kotlinx.coroutines.flow.StateFlow;

/** @noinspection unused*/
public interface ChallengeScreen {
    StateFlow state();

    void refresh();

    void start();

    void stop();
}
