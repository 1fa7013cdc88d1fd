/*
 * Three presets for balancing voice against music, from trainer-heavy through even to music-heavy.
 */
package app.workout2

/**
 * How the trainer's voice and the music are balanced during a live workout.
 */
enum class VolumeMode {
    MORE_TRAINER,
    BALANCED,
    MORE_MUSIC
}
