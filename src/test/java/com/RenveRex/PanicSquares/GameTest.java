package com.RenveRex.PanicSquares;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import org.junit.Test;

public class GameTest extends GameHarness{
	@Test
	public void startsLoadsAndReachesTheMenu(){
		startToMenu();
		assertEquals(1,app.m_GameMode);
		assertEquals(0,app.m_J_Loader);
		assertEquals(60,bb_app.g_rate);
		assertNotNull(app.m_img[1]);
		assertNotNull(app.m_sfx[99]);
		assertFalse(activity.isFinishing());
	}


	@Test
	public void savedStateComesBackAndACorruptBlockIsReset(){
		startToMenu();
		app.m_Set[5]=2;
		app.m_Badge[40]=true;
		app.m_High[10]=500;
		app.m_High[40]=70;
		app.p_Save();
		controller.pause().stop().destroy();
		start();
		assertEquals(2,app.m_Set[5]);
		assertTrue(app.m_Badge[40]);
		assertEquals(500,app.m_High[10]);
		assertEquals(70,app.m_High[40]);

		// Setting 5 changed behind the settings checksum's back, once the app has saved on leaving.
		controller.pause().stop().destroy();
		SharedPreferences prefs=activity.getSharedPreferences("gamestate",Context.MODE_PRIVATE);
		String[] fields=prefs.getString("state","").split("\\|",-1);
		fields[5]="3";
		prefs.edit().putString("state",String.join("|",fields)).commit();
		start();
		assertEquals(1,app.m_Set[5]);
		assertTrue(app.m_Badge[40]);
		assertEquals(500,app.m_High[10]);
	}

	@Test
	public void leavingPausesTheGameAndComingBackKeepsItPaused(){
		startGame();
		assertEquals(10,app.m_GameMode);
		assertEquals(0,app.m_Paused);
		controller.pause();
		assertEquals(1,app.m_Paused);
		assertEquals(5,bb_app.g_rate);
		assertFalse(bb_app.g_LoadState().isEmpty());
		frames(2);
		controller.resume();
		frames(5);
		assertEquals(60,bb_app.g_rate);
		assertEquals(1,app.m_Paused);
		assertEquals(10,app.m_GameMode);
	}

	@Test
	public void backKeyOnTheMenuClosesTheApp(){
		startToMenu();
		key(KeyEvent.KEYCODE_BACK,KeyEvent.ACTION_DOWN);
		frames(2);
		assertTrue(activity.isFinishing());
	}
}
