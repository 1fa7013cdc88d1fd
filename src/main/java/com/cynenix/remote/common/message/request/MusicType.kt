/*
 * Two choices only; no constant carries a JSON name.
 */
package com.cynenix.remote.common.message.request

/**
 * The music that plays on the console during a workout.
 */
enum class MusicType {
    RADIO, NO_MUSIC
}
