package remote;

/**
 * Companion holder of Screen; it has no members of its own.
 */
public final class ScreenCompanion {
}
