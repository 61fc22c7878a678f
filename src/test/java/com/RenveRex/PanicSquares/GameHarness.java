package com.RenveRex.PanicSquares;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.Arrays;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the real Activity at 640x480 px (the game's design size, so logical and screen pixels
 * agree) and runs it frame by frame, drawing the view after each update as a screen would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w640dp-h480dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHarness{
	ActivityController<GameActivity> controller;
	GameActivity activity;
	c_MyApp app;
	Bitmap screen;

	@Before
	public void resetGlobals(){
		// Statics outlive an Activity (as in one Android process) and so outlive a test here.
		bb_.g_J_On_Able=0;
		bb_.g_iCadeControls=0;
		bb_.g_DebugMode=0;
		bb_.g_isOuya=0;
		Arrays.fill(bb_input.g_keyDown,0);
		Arrays.fill(bb_input.g_touchDown,0);
		for(int[] pad:bb_input.g_joyDown){
			Arrays.fill(pad,0);
		}
		bb_audio.g_pool=null;
		ShadowMediaPlayer.setMediaInfoProvider(source->new ShadowMediaPlayer.MediaInfo(1000,0));
	}

	void start(){
		controller=Robolectric.buildActivity(GameActivity.class).setup();
		activity=controller.get();
		app=(c_MyApp)bb_app.g_app;
		screen=Bitmap.createBitmap(activity.m_view.getWidth(),activity.m_view.getHeight(),Bitmap.Config.ARGB_8888);
	}

	void frame(){
		shadowOf(Looper.getMainLooper()).runToNextTask();
		if(!activity.isFinishing()){
			activity.m_view.draw(new Canvas(screen));
		}
	}

	void frames(int count){
		for(int n=0;n<count;n++){
			frame();
		}
	}

	// Starts the game and runs it until the loader is done and the menu has slid in.
	void startToMenu(){
		start();
		for(int n=0;n<600 && (app.m_J_Loader!=0 || app.m_GameMode!=1 || app.m_MenuIn!=0);n++){
			frame();
		}
		frames(2);
	}

	// From the menu, starts the selected game type with the action key.
	void startGame(){
		startToMenu();
		press(KeyEvent.KEYCODE_SPACE);
		frames(3);
	}

	void key(int keyCode,int action){
		activity.dispatchKeyEvent(new KeyEvent(action,keyCode));
	}

	// A key from game controller 0.
	void pad(int keyCode,int action){
		long now=SystemClock.uptimeMillis();
		activity.dispatchKeyEvent(new KeyEvent(now,now,action,keyCode,0,0,7,0,0,InputDevice.SOURCE_GAMEPAD));
	}

	void press(int keyCode){
		key(keyCode,KeyEvent.ACTION_DOWN);
		frames(2);
		key(keyCode,KeyEvent.ACTION_UP);
		frames(2);
	}

	void touch(int action,float x,float y){
		long now=SystemClock.uptimeMillis();
		MotionEvent event=MotionEvent.obtain(now,now,action,x,y,0);
		activity.m_view.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x,float y){
		touch(MotionEvent.ACTION_DOWN,x,y);
		frames(2);
		touch(MotionEvent.ACTION_UP,x,y);
		frames(2);
	}

	int pixel(float x,float y){
		return screen.getPixel((int)x,(int)y);
	}
}
