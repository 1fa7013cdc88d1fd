/*
 * Four levels, easiest first; no constant carries a JSON name.
 */
package com.cynenix.remote.common.message.request

/**
 * The difficulty of a bot opponent, as sent in a start-workout request.
 */
enum class BotLevel {
    EASY, MEDIUM, HARD, BEAST
}
