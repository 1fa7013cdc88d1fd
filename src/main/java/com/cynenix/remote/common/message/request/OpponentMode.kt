/*
 * Eight modes, one per request; no constant carries a JSON name.
 */
package com.cynenix.remote.common.message.request

/**
 * Who the user works out against, as sent in a start-workout request.
 */
enum class OpponentMode {
    SOLO, SELF, AVERAGE, LEADERBOARD, CHALLENGER, BOT, PARTNER, GUEST
}
