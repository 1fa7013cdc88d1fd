package app.environment

import app.flags.Environment

/**
 * Adds no caching; every call reads preferences again, so a newly stored value shows at once.
 */
class EnvironmentProvider(
    val storage: EnvironmentStorage
) {

    /**
     * Retrieves the current environment from [storage].
     * Defaults to [Environment.PROD] if the value is not stored.
     */
    fun getEnvironment(): Environment {
        return storage.getEnvironment()
    }

    val environment: Environment
        @JvmName("environment") get() = getEnvironment()
}
