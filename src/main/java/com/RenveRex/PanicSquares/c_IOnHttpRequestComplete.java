/*
 * Receives a finished c_HttpRequest from bb_asyncevent.g_UpdateAsyncEvents.
 */
package com.RenveRex.PanicSquares;

interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
