package app.radio.feed

/** The radio player the component builds (binding 65), under the name the workout setup casts to. */
typealias RadioPlayerImpl = FeedRadioPlayer
