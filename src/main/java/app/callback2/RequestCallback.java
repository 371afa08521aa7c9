/*
 * Callback contract receiving a Response2 together with its Request2.
 */
package app.callback2;

import app.model3.Request2;
import app.model3.Response2;

public interface RequestCallback {

	void handle(Response2 response, Request2 request);
}
