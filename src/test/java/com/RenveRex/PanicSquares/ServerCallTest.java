/*
 * Tests the game's startup call to the HouseCallServer reached through http.proxyPort. One test
 * gets an answer, and one finds no server listening.
 */
package com.RenveRex.PanicSquares;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.net.ServerSocket;
import org.junit.Test;

public class ServerCallTest extends GameHarness{
	// The answer arrives on another thread: run frames until the game has it.
	void awaitAnswer() throws InterruptedException{
		// This waits at most 500 rounds of 10 ms each, about 5 seconds.
		for(int n=0;n<500 && app.m_GotURL==0;n++){
			Thread.sleep(10);
			frame();
		}
		assertEquals(1,app.m_GotURL);
	}

	@Test
	public void theStandInsAnswerEnablesTheServerFeatures() throws Exception{
		HttpServer server=housecall.HouseCallServer.start(Integer.getInteger("http.proxyPort"));
		try{
			start();
			awaitAnswer();
		}finally{
			server.stop(0);
		}
		// The answer carries back the game number, which turns on the server features.
		assertEquals("hello game "+bb_.g_GameNum,app.m_URLData);
		assertEquals(1,bb_.g_J_On_Able);
	}

	@Test
	public void withNothingListeningTheGameStillStarts() throws Exception{
		String port=System.getProperty("http.proxyPort");
		// Port 0 yields a free port, and closing it leaves nothing listening there.
		try(ServerSocket free=new ServerSocket(0)){
			System.setProperty("http.proxyPort",String.valueOf(free.getLocalPort()));
		}
		try{
			startToMenu();
			awaitAnswer();
		}finally{
			// The original port is restored so later tests still reach the server.
			System.setProperty("http.proxyPort",port);
		}
		assertEquals("",app.m_URLData);
		assertEquals(0,bb_.g_J_On_Able);
		assertEquals(1,app.m_GameMode);
	}
}
