package app.remote2

/**
 * Written new: stands nowhere in the first commit; util.DefaultProviders' default case starts a state on ACTIVE,
 * the one constant any file names.
 */
enum class ActivityState { ACTIVE }
