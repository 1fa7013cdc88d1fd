/*
 * Gives each backend environment its settings by reading JVM system properties whose names are
 * built from the environment's key and the setting's name. Nothing is cached: every getter reads
 * its property again, so a property set later is seen on the next read.
 */
package app.flags

/**
 * The backend the app talks to. Its addresses and service keys are settings, read from the system
 * property `cynenix.<prod|stage>.<name>`; an unset one is empty.
 */
enum class Environment(private val key: String) {
    /**
     * These key strings form part of every property name, so changing one changes which properties
     * are read.
     */
    PROD("prod"),
    STAGE("stage");

    /**
     * The property name is a fixed prefix, the key and the setting's name joined by dots; STAGE's
     * webUrl, for example, reads the stage entry. An unset property gives an empty string, never
     * null.
     */
    private fun setting(name: String): String = System.getProperty("cynenix.$key.$name", "")

    val primaryUrl: String get() = setting("primaryUrl")
    val secondaryUrl: String get() = setting("secondaryUrl")
    val webUrl: String get() = setting("webUrl")
    val termsUrl: String get() = setting("termsUrl")
    val supportUrl: String get() = setting("supportUrl")
    val bugsnagApiKey: String get() = setting("bugsnagApiKey")
    val cdpApiKey: String get() = setting("cdpApiKey")
    val siteId: String get() = setting("siteId")
    val feedFmToken: String get() = setting("feedFmToken")
    val feedFmSecret: String get() = setting("feedFmSecret")
    val muxEnvKey: String get() = setting("muxEnvKey")
    val growthBookKey: String get() = setting("growthBookKey")
    // The feature flags' host (FeatureFlags asks it for growthBookKey's features; unset, the address that it names).
    val growthBookHost: String get() = setting("growthBookHost")
    val analyticsWriteKey: String get() = setting("analyticsWriteKey")
    // The Auth0 tenant (host[:port], HTTPS) and the app's client id there, for the sign-in configs.
    val authDomain: String get() = setting("authDomain")
    val authClientId: String get() = setting("authClientId")
}
