package app.console3

import app.flags.FeatureFlags

/**
 * An application singleton that KoinInitializer registers and BaseApplication hands out; the one
 * member a first-commit file reads is its feature flags (app/summary/SoundSettings.java's
 * settings.flags.isEnabled), the application's FeatureFlags (binding 46).
 */
class FeatureNavigator(@JvmField val flags: FeatureFlags)
