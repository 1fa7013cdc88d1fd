package com.cynenix.remote.common.message.request

/**
 * The mix of trainer voice and music on the console.
 */
enum class AudioBalance {
    MORE_TRAINER, MORE_MUSIC, BALANCED
}
