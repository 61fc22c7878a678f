package com.RenveRex.PanicSquares;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP request, sent on its own thread. Its listener is called on the game's thread by
 * bb_asyncevent.g_UpdateAsyncEvents once it has completed or failed.
 */
class c_HttpRequest{
	String m_method;
	String m_url;
	c_IOnHttpRequestComplete m_listener;
	int m_status=-1;
	String m_text="";
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_listener){
		m_method=t_method;
		m_url=t_url;
		m_listener=t_listener;
		return this;
	}
	public final int p_Send(){
		new Thread(new Runnable(){
			public void run(){
				try{
					HttpURLConnection t_con=(HttpURLConnection)new URL(m_url).openConnection();
					t_con.setRequestMethod(m_method);
					t_con.setConnectTimeout(10000);
					t_con.setReadTimeout(10000);
					int t_status=t_con.getResponseCode();
					InputStream t_in=t_status<400 ? t_con.getInputStream() : t_con.getErrorStream();
					ByteArrayOutputStream t_body=new ByteArrayOutputStream();
					if(t_in!=null){
						t_in.transferTo(t_body);
						t_in.close();
					}
					m_text=t_body.toString(StandardCharsets.UTF_8.name());
					m_status=t_status;
				}catch(IOException t_e){
					m_status=-1;
					m_text="";
				}
				bb_asyncevent.g_completed.add(c_HttpRequest.this);
			}
		}).start();
		return 0;
	}
	// The HTTP status, or -1 when the request failed.
	public final int p_Status(){
		return m_status;
	}
	public final String p_ResponseText(){
		return m_text;
	}
}
