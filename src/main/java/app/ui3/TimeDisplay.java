package app.ui3;

/**
 * When a drill sound plays: EmptyValue and ZeroValue are the two special times, TimeValue carries
 * a time in seconds.
 */
public abstract class TimeDisplay {
}
