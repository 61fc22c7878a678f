/*
 * Drives the whole game through GameHarness. Real key, pad and touch events go in and frames run
 * one at a time. The tests then check the app's fields, the update rate, the saved-state string
 * and whether the Activity is finishing. Every test starts from the menu or from a running game,
 * so the loading path runs each time.
 */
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
		// Values that must survive a save, a destroy and a fresh start.
		app.m_Set[5]=2;
		app.m_Badge[40]=true;
		app.m_High[10]=500;
		app.m_High[40]=70;
		app.p_Save();
		// A new Activity and a new app are built, and they load the state back from preferences.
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
		// Field 5 of the pipe-separated state holds setting 5, as the prefix checked in the
		// options test shows; 3 replaces the saved 2.
		fields[5]="3";
		prefs.edit().putString("state",String.join("|",fields)).commit();
		start();
		// The settings checksum no longer matches, so the settings go back to their defaults
		// (setting 5 to 1), while badges and high scores are kept.
		assertEquals(1,app.m_Set[5]);
		assertTrue(app.m_Badge[40]);
		assertEquals(500,app.m_High[10]);
	}

	@Test
	public void leavingPausesTheGameAndComingBackKeepsItPaused(){
		startGame();
		assertEquals(10,app.m_GameMode);
		assertEquals(0,app.m_Paused);
		// Pausing the Activity suspends the app: the game is paused, the loop slows to 5 Hz and
		// the state is saved.
		controller.pause();
		assertEquals(1,app.m_Paused);
		assertEquals(5,bb_app.g_rate);
		assertFalse(bb_app.g_LoadState().isEmpty());
		frames(2);
		// Resuming brings back 60 Hz but leaves the game paused until the player resumes it.
		controller.resume();
		frames(5);
		assertEquals(60,bb_app.g_rate);
		assertEquals(1,app.m_Paused);
		assertEquals(10,app.m_GameMode);
	}

	@Test
	public void backKeyOnTheMenuClosesTheApp(){
		startToMenu();
		// Only the down event is sent; the app reads the hit on the next update.
		key(KeyEvent.KEYCODE_BACK,KeyEvent.ACTION_DOWN);
		frames(2);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theOptionsPanelCyclesSoundTogglesICadeAndSavesOnClosing(){
		startToMenu();
		// Left on the menu selects the options entry, and the action key opens the panel.
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		press(KeyEvent.KEYCODE_SPACE);
		assertEquals(1,app.m_OptionsOn);
		frames(35);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_SPACE);
		// The first row cycles setting 5 from 1 to 2.
		assertEquals(2,app.m_Set[5]);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_SPACE);
		assertEquals(1,bb_.g_iCadeControls);
		press(KeyEvent.KEYCODE_SPACE);
		assertEquals(0,bb_.g_iCadeControls);
		press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(0,app.m_OptionsOn);
		// Closing the panel saves, and the state string begins with the settings, with 2 as its
		// sixth field.
		assertTrue(bb_app.g_LoadState().startsWith("0|0|0|0|0|2|"));
	}

	@Test
	public void theCreditsPanelScrollsAndATapClosesIt(){
		startToMenu();
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(2,app.m_CogOpt);
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,app.m_BadgesOn);
		frames(60);
		// A change in either scroll value shows that the credits text is moving.
		assertTrue(app.m_credscrA<0.0f || app.m_credscrB>0);
		// The panel comes to rest 140 logical px from the right edge, which is 500 with g_jscrw at
		// 640.
		assertEquals(bb_.g_jscrw-140.0f,app.m_BadgesIn,0.0f);
		tap(300.0f,100.0f);
		assertEquals(0,app.m_BadgesOn);
	}

	@Test
	public void thePauseScreenTakesItsKeysAndCanQuitTheGame(){
		startGame();
		// During a game, Back opens the pause screen instead of quitting.
		press(KeyEvent.KEYCODE_BACK);
		assertEquals(1,app.m_Paused);
		frames(20);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertTrue(app.m_PausePulse>25.0f);
		press(KeyEvent.KEYCODE_DPAD_UP);
		// Up selects the quit entry, -1; the action key then ends the game with reason -1, and
		// after the ending the app returns to the menu, mode 1.
		assertEquals(-1,app.m_PausedMenu);
		press(KeyEvent.KEYCODE_SPACE);
		assertEquals(1,app.m_EndofGame);
		assertEquals(-1,app.m_EndReason);
		frames(100);
		assertEquals(1,app.m_GameMode);
	}

	/**
	 * A press and release on controller 0, as press does for keys.
	 */
	void pad(int keyCode){
		pad(keyCode,KeyEvent.ACTION_DOWN);
		frames(2);
		pad(keyCode,KeyEvent.ACTION_UP);
		frames(2);
	}

	@Test
	public void onAnOuyaTheMenuButtonAsksBeforeQuitting(){
		bb_.g_isOuya=1;
		startToMenu();
		// On an Ouya the game keeps a 64 px overscan margin.
		assertEquals(64.0f,bb_.g_overscan,0.0f);
		// On the menu, the controller's menu button asks before quitting (mode 4). A then returns
		// to the menu, while B confirms and finishes the Activity.
		pad(KeyEvent.KEYCODE_MENU);
		assertEquals(4,app.m_GameMode);
		pad(KeyEvent.KEYCODE_BUTTON_A);
		assertEquals(1,app.m_GameMode);
		pad(KeyEvent.KEYCODE_MENU);
		assertEquals(4,app.m_GameMode);
		pad(KeyEvent.KEYCODE_BUTTON_B);
		assertTrue(activity.isFinishing());
	}
}
