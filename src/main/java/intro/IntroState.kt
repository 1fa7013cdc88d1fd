package intro

/** The fight setup's step before the tutorial, which FightViewModel makes the trackers' connect step. */
typealias IntroState = connect.ConnectTrackersStep
