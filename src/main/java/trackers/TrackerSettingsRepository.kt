package trackers

/** The trackers' settings, handed to the fight setup with the other tracker repositories. */
class TrackerSettingsRepository
