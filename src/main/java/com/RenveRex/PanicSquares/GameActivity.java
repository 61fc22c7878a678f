/*
 * Runs the game inside an Android Activity. onCreate stores itself and the start time in bb_app,
 * builds the view, then runs bb_.g_Main, which leaves the app in bb_app.g_app. The view's size
 * change calls p_Start, which m_created guards so that it runs once; p_Frame then reposts itself
 * on the main-thread handler. Pause and resume pass through to the app's suspend and resume hooks.
 * Key, controller and touch events go to bb_input, and the accelerometer is registered only while
 * the Activity is resumed.
 */
package com.RenveRex.PanicSquares;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * The launcher Activity: it creates the game through bb_.g_Main and shows it in one full-screen
 * view. Once the view has its size it runs p_OnCreate, then p_OnUpdate at the update rate,
 * redrawing the view after each; an update that ends in bb_std_lang.error finishes the Activity.
 */
public class GameActivity extends Activity implements SensorEventListener{
	c_App m_app;
	GameView m_view;
	/**
	 * Bound to the main looper, so frames run on the UI thread, in turn with draws and input
	 * events, and need no locking of the shared statics.
	 */
	Handler m_handler=new Handler(Looper.getMainLooper());
	/**
	 * Set once the view has a size and p_OnCreate has run; until then onDraw renders nothing.
	 */
	boolean m_created;
	boolean m_suspended;
	/**
	 * Uptime in ms at which the next frame is due.
	 */
	double m_next;
	SensorManager m_sensors;
	Runnable m_frame=new Runnable(){
		public void run(){
			p_Frame();
		}
	};

	static class GameView extends View{
		GameView(Context t_context){
			super(t_context);
			setFocusable(true);
		}
		/**
		 * Every size change calls p_Start, which ignores all calls after the first.
		 */
		@Override protected void onSizeChanged(int t_w,int t_h,int t_oldw,int t_oldh){
			((GameActivity)getContext()).p_Start();
		}
		@Override protected void onDraw(Canvas t_canvas){
			GameActivity t_activity=(GameActivity)getContext();
			if(t_activity.m_created){
				bb_graphics.g_canvas=t_canvas;
				t_activity.m_app.p_OnRender();
			}
		}
		@Override public boolean onTouchEvent(MotionEvent t_event){
			bb_input.g_OnTouch(t_event);
			return true;
		}
	}

	@Override protected void onCreate(Bundle t_state){
		super.onCreate(t_state);
		bb_app.g_activity=this;
		bb_app.g_start=SystemClock.uptimeMillis();
		m_view=new GameView(this);
		setContentView(m_view);
		m_sensors=(SensorManager)getSystemService(Context.SENSOR_SERVICE);
		bb_.g_Main();
		m_app=bb_app.g_app;
	}
	void p_Start(){
		if(m_created){
			return;
		}
		m_created=true;
		m_app.p_OnCreate();
		m_next=SystemClock.uptimeMillis();
		m_handler.post(m_frame);
	}
	void p_Frame(){
		// Latches the hits gathered since the previous frame, so the update can read them.
		bb_input.g_BeginUpdate();
		try{
			m_app.p_OnUpdate();
		}catch(bb_std_lang.c_Error t_quit){
			finish();
			return;
		}
		m_view.invalidate();
		// The due time advances by one period from the last due time, not from now, so the rate
		// holds without drift; at 60 Hz that is 16.67 ms. If updates fall behind, the max with the
		// current time restarts the schedule from now rather than firing a burst of catch-up
		// frames.
		m_next=Math.max(m_next+1000.0/bb_app.g_rate,SystemClock.uptimeMillis());
		m_handler.postAtTime(m_frame,(long)m_next);
	}
	@Override protected void onPause(){
		super.onPause();
		m_sensors.unregisterListener(this);
		if(m_created){
			m_app.p_OnSuspend();
			// Tells onResume to call p_OnResume; a pause that comes before p_Start never sets it.
			m_suspended=true;
		}
	}
	@Override protected void onResume(){
		super.onResume();
		Sensor t_sensor=m_sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if(t_sensor!=null){
			m_sensors.registerListener(this,t_sensor,SensorManager.SENSOR_DELAY_GAME);
		}
		if(m_suspended){
			m_suspended=false;
			m_app.p_OnResume();
		}
	}
	@Override protected void onDestroy(){
		// Drops the pending frame, so no update runs after the Activity is destroyed.
		m_handler.removeCallbacks(m_frame);
		bb_audio.g_StopMusic();
		super.onDestroy();
	}
	@Override public boolean dispatchKeyEvent(KeyEvent t_event){
		return bb_input.g_OnKey(t_event) || super.dispatchKeyEvent(t_event);
	}
	@Override public boolean dispatchGenericMotionEvent(MotionEvent t_event){
		return bb_input.g_OnMotion(t_event) || super.dispatchGenericMotionEvent(t_event);
	}
	// In g: tilting the right edge down gives +x, the top edge up gives +y.
	@Override public void onSensorChanged(SensorEvent t_event){
		bb_input.g_accelX=-t_event.values[0]/SensorManager.GRAVITY_EARTH;
		bb_input.g_accelY=t_event.values[1]/SensorManager.GRAVITY_EARTH;
	}
	@Override public void onAccuracyChanged(Sensor t_sensor,int t_accuracy){
	}
}
