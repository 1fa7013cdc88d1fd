package app.theme5;

/**
 * A size entry of a DimensionSource that is more than one number (DimensionSource.dimension6()).
 */
public interface SizeSpec {
}
