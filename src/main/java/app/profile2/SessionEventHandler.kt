package app.profile2

/**
 * What the profile screen hands its events to; ProfileScreenViewModel is the one that the
 * program makes, and the listeners of its badges (BadgeClickListener) hold it by this type.
 */
interface SessionEventHandler
