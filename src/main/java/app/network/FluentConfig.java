/*
 * ResultHandler that can also produce a copy or a relabelled FluentConfig.
 */
package app.network;

public interface FluentConfig extends ResultHandler {

    public FluentConfig copy();

    public FluentConfig withLabel(String label);

} /*FluentConfig*/
