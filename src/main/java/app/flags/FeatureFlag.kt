/*
 * Declares the remotely controlled features as enum constants. Each has the key it is read under
 * and a default that applies until a remote value arrives. Defaults are untyped: most are false.
 * The null ones have no local default, so a reader must handle null until a value has come.
 */
package app.flags

/**
 * Something the app can switch on or tune remotely.
 */
interface Feature

/**
 * The remote feature flags: each is read under its key, and its default applies until a value
 * has come.
 */
enum class FeatureFlag(val key: String, val defaultValue: Any?) : Feature {
    /**
     * Keys must match the remote names exactly; a changed key reads a different flag and falls
     * back to its default.
     */
    AnnualUpgrade("annual_upgrade", false),
    AppRating("app_rating", false),
    CompanionPaywall("companion_paywall", false),
    DemoBoxingFenroTraId("demo_boxing_fenrotra_id", null),
    DemoBoxingSoloWorkoutId("demo_boxing_solo_workout_id", null),
    DemoKickboxingWorkoutId("demo_kickboxing_workout_id", null),
    DemoMode("demo_mode", false),
    Force4TrackersForKicks("force_4_trackers_for_kicks", false),
    Gen2AnnualUpgrade("gen2_annual_upgrade", false),
    HardwareSelection("hardware_selection", false),
    HrmZones("hrm_zones", false),
    KickTracking("kick_tracking", false),
    LockedBots("locked_bots", false),
    MultipleConsoles("multiple_consoles", false),
    NewBots("new_bots", false),
    NewSounds("new_sounds", false),
    OutputMultiplier("output_multiplier", false),
    ProWorkouts("pro_workouts", false),
    RateTrackerExperience("rate_tracker_experience", false),
    /**
     * Like the demo ids and the promo entries, this starts as null rather than a typed value.
     */
    SoundVolumeConfig("sound_volume_config", null),
    WorkoutOfTheWeek("workout_of_the_week", false),
    // The console promo before a phone workout: the key its play count is stored under, and how often it plays.
    Gen2PromoStorageKey("gen2_promo_storage_key", null),
    Gen2PromoPlayCount("gen2_promo_play_count", null),
}
