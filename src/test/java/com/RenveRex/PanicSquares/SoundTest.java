/*
 * Counts sound effects by reading the playedSounds list from Robolectric's shadow of
 * bb_audio.g_pool. It also checks that the music follows play, pause and game over.
 */
package com.RenveRex.PanicSquares;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import java.util.List;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class SoundTest extends GameHarness{
	int played(){
		// The list grows by one for each effect played.
		List<?> sounds=ReflectionHelpers.getField(shadowOf(bb_audio.g_pool),"playedSounds");
		return sounds.size();
	}

	@Test
	public void theJinglePlaysOnceWhileLoading(){
		startToMenu();
		assertEquals(1,played());
		// A change of screen size loads again, without the jingle.
		app.m_J_Loader=1;
		frames(20);
		assertEquals(0,app.m_J_Loader);
		assertEquals(1,played());
	}

	@Test
	public void aMoveInTheMenuPlaysAnEffectUnlessSoundIsOff(){
		startToMenu();
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(2,played());
		// With m_Set[5] at 0, the move still happens but no effect plays.
		app.m_Set[5]=0;
		press(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(1,app.m_MenuSelect);
		assertEquals(2,played());
	}

	@Test
	public void theTuneStartsWithAGamePausesWithItAndStopsAtGameOver(){
		startGame();
		assertTrue(bb_audio.g_music.isPlaying());
		// Back pauses the game and stops the music, and a second Back resumes both after a few
		// frames.
		press(KeyEvent.KEYCODE_BACK);
		assertEquals(1,app.m_Paused);
		assertFalse(bb_audio.g_music.isPlaying());
		press(KeyEvent.KEYCODE_BACK);
		frames(10);
		assertEquals(0,app.m_Paused);
		assertTrue(bb_audio.g_music.isPlaying());
		// When the clock ends the game, bb_audio.g_music is released and m_J_MusicPlaying is
		// cleared.
		app.m_plr[100]=1.0f;
		frames(100);
		assertEquals(1,app.m_GameMode);
		assertNull(bb_audio.g_music);
		assertEquals(0,app.m_J_MusicPlaying);
	}
}
