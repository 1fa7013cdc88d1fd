/*
 * Turns a response read through an InputStreamReader into a T.
 */
package app.network;

import java.io.InputStreamReader;

public interface ResponseParser<T> {

	public T parse
	  (
		InputStreamReader response
	  );

} /*ResponseParser*/
