/*
 * Single-method contract that receives a ResultCallback to handle.
 */
package app.network;

import app.result.ResultCallback;

public interface ResultHandler {

	public void handle
	  (
		ResultCallback callback
	  );

} /*ResultHandler*/
