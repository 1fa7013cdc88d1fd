/*
 * A contract for anything that reports an integer width and height.
 */
package app.theme5;

public interface Sized {
    int getHeight();

    int getWidth();
}
