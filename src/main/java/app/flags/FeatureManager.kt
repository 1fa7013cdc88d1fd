package app.flags

/** The feature flags under the name that AppModule imports. */
typealias FeatureManager = FeatureFlags
