package trackers

/**
 * The trackers' settings, handed to the fight setup with the other tracker repositories. Empty: the
 * class stands nowhere and its caller (FightViewModel) reads no member of it.
 */
class TrackerSettingsRepository
