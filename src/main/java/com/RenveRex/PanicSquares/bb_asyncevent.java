package com.RenveRex.PanicSquares;

import java.util.concurrent.ConcurrentLinkedQueue;

class bb_asyncevent{
	static ConcurrentLinkedQueue<c_HttpRequest> g_completed=new ConcurrentLinkedQueue<c_HttpRequest>();
	// Calls the listener of each request that has completed since the last call.
	public static int g_UpdateAsyncEvents(){
		c_HttpRequest t_req;
		while((t_req=g_completed.poll())!=null){
			t_req.m_listener.p_OnHttpRequestComplete(t_req);
		}
		return 0;
	}
}
