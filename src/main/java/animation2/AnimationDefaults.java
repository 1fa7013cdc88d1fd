/*
 * Shared defaults: the a1_2 value built by u.c_2.q with 400, and LiveSettingsState.DEFAULT.
 */
package animation2;

import motion.a1_2;

public abstract class AnimationDefaults {
    public static final a1_2 springSpec = u.c_2.q(0.0f, 400.0f, null, 5);
    public static final LiveSettingsState defaultEasing = LiveSettingsState.DEFAULT;
}
