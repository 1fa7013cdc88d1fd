package app.compose4;

/**
 * The base of the three singletons FirstVariant, SecondVariant and ThirdVariant. Written new: the
 * first commit names it and holds it nowhere, and no file reads a member of it, so it has none.
 */
public abstract class EdgeAdapter {
}
