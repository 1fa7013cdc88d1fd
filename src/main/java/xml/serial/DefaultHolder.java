/*
 * One shared instance of an empty final class, reached through INSTANCE.
 */
package xml.serial;

public final class DefaultHolder {

	public static final DefaultHolder INSTANCE = new DefaultHolder();

}
