/*
 * Drives the menu and a game through simulated touches, keys, gamepad events, iCade letters and an
 * accelerometer reading, using the GameHarness helpers, then checks the fields the game set. Each
 * test first calls startToMenu or startGame. Key presses take effect at once, while touches and
 * gamepad events need frames run before their effect shows.
 */
package com.RenveRex.PanicSquares;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

public class InputTest extends GameHarness{
	@Test
	public void aDragTurnsTheRingAndATapOnTheSelectedTypeStartsIt(){
		startToMenu();
		// The aim before the drag, so the test can prove the drag changed it by more than half a
		// unit.
		float aim=app.m_MenuScrollAim;
		touch(MotionEvent.ACTION_DOWN,200.0f,250.0f);
		// Eight steps of 10 px up and left, with a frame before each, so the game sees a moving
		// drag rather than one jump.
		for(int n=1;n<=8;n++){
			frame();
			touch(MotionEvent.ACTION_MOVE,200.0f-n*10.0f,250.0f-n*10.0f);
		}
		touch(MotionEvent.ACTION_UP,120.0f,170.0f);
		// Ninety frames let m_MenuScroll ease toward the new aim until it lies within 2.
		frames(90);
		assertNotEquals(aim,app.m_MenuScrollAim,0.5f);
		assertEquals(app.m_MenuScroll,app.m_MenuScrollAim,2.0f);
		// Where p_Menu puts the selected type on the ring.
		double cx=app.m_MenuSelect*32+48+app.m_MenuScroll;
		// Items near 45 degrees sit further out: at cx 45, cy is 45*1.5 = 67.5, and at cx 0 or 90
		// it is 0.
		double cy=(45.0-Math.min(45.0,Math.abs(cx-45.0)))*1.5;
		// The ring is centred at (38, 416), with angle cx measured clockwise from straight up. At
		// cx 45 the radius is 183.5, giving about (167.8, 286.2).
		tap((float)(38.0+Math.sin(Math.toRadians(cx))*(116.0+cy)),(float)(416.0-Math.cos(Math.toRadians(cx))*(116.0+cy)));
		frames(2);
		assertEquals(10,app.m_GameMode);
		assertEquals(app.m_MenuSelect+1,app.m_GameType);
	}

	@Test
	public void arrowKeysMoveTheSelectionAndAnActionKeyStartsTheGame(){
		startToMenu();
		// The menu opens on item 1. One press down gives 2, and two presses up give 0, the lowest
		// item.
		assertEquals(1,app.m_MenuSelect);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(2,app.m_MenuSelect);
		press(KeyEvent.KEYCODE_DPAD_UP);
		press(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(0,app.m_MenuSelect);
		press(KeyEvent.KEYCODE_ENTER);
		frames(2);
		// Game mode 10 is entered, with the game type one above the selected item.
		assertEquals(10,app.m_GameMode);
		assertEquals(1,app.m_GameType);
	}

	@Test
	public void aGamepadWorksTheSame(){
		startToMenu();
		// Gamepad events reach bb_input, where joystick button 11 reads 1 while the pad's down is
		// held.
		pad(KeyEvent.KEYCODE_DPAD_DOWN,KeyEvent.ACTION_DOWN);
		frames(2);
		assertEquals(1,bb_input.g_JoyDown(11,0));
		pad(KeyEvent.KEYCODE_DPAD_DOWN,KeyEvent.ACTION_UP);
		frames(2);
		assertEquals(2,app.m_MenuSelect);
		pad(KeyEvent.KEYCODE_BUTTON_A,KeyEvent.ACTION_DOWN);
		frames(2);
		pad(KeyEvent.KEYCODE_BUTTON_A,KeyEvent.ACTION_UP);
		frames(2);
		assertEquals(10,app.m_GameMode);
		// The selection moved to 2, so button A starts type 3.
		assertEquals(3,app.m_GameType);
	}

	@Test
	public void withICadeOnALetterPairPressesAndReleasesAButton(){
		startToMenu();
		// With iCade on, X acts as a press of button 8 and moves the selection down. Z only
		// releases the button.
		app.p_iCade(1);
		press(KeyEvent.KEYCODE_X);
		assertEquals(2,app.m_but[8]);
		assertEquals(2,app.m_MenuSelect);
		press(KeyEvent.KEYCODE_Z);
		assertEquals(0,app.m_but[8]);
		assertEquals(2,app.m_MenuSelect);
	}

	@Test
	public void theOnScreenPadPressesItsDirection(){
		startGame();
		// The cursor starts in column 3.
		assertEquals(3.0f,app.m_plr[1],0.0f);
		// The pad's right arrow: 32 px right of its centre at (64, 480-64).
		tap(96.0f,416.0f);
		// Only the column moves; the row stays at 3.
		assertEquals(4.0f,app.m_plr[1],0.0f);
		assertEquals(3.0f,app.m_plr[2],0.0f);
	}

	@Test
	public void aSensorEventMovesTheAccelerometerReading(){
		SensorManager sensors=(SensorManager)RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The sensor must exist before the game starts, or the game has no accelerometer to listen
		// to.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		startToMenu();
		// Readings are in m/s². The game reports them in units of gravity with the x sign flipped:
		// -g/2 gives 0.5 and g/4 gives 0.25.
		SensorEvent event=SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
			new float[]{-SensorManager.GRAVITY_EARTH/2.0f,SensorManager.GRAVITY_EARTH/4.0f,0.0f}).build();
		shadowOf(sensors).sendSensorEventToListeners(event);
		frames(1);
		assertEquals(0.5f,app.m_J_AX,0.001f);
		assertEquals(0.25f,app.m_J_AY,0.001f);
	}

	@Test
	public void f1TogglesTheDebugOverlayAndF2TheScreenshotMode(){
		startToMenu();
		// F1 flips g_DebugMode each time, while F2 sets m_ScreenshotMode.
		press(KeyEvent.KEYCODE_F1);
		assertEquals(1,bb_.g_DebugMode);
		press(KeyEvent.KEYCODE_F2);
		assertEquals(1,app.m_ScreenshotMode);
		press(KeyEvent.KEYCODE_F1);
		assertEquals(0,bb_.g_DebugMode);
	}
}
