package app.mode;

/**
 * How a drill screen element with a level is shown: IncludedMode at a level, ExcludedMode (not
 * shown) or DefaultMode (left as the drill has it).
 */
public abstract class CollectionUtils {
}
