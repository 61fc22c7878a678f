/*
 * Static services the game calls, each reaching the Activity held in g_activity, so they need
 * GameActivity.onCreate to have run first. The saved state is a single string in private
 * preferences, and an empty string means nothing has been saved.
 */
package com.RenveRex.PanicSquares;

import android.content.Context;
import android.os.SystemClock;

/**
 * The app's host: the game view's size, the clock, the frame loop's rate and the saved state.
 */
class bb_app{
	static c_App g_app;
	static GameActivity g_activity;
	static long g_start;
	static int g_rate=60;
	public static int g_DeviceWidth(){
		return g_activity.m_view.getWidth();
	}
	public static int g_DeviceHeight(){
		return g_activity.m_view.getHeight();
	}
	/**
	 * Milliseconds since onCreate; the int cast wraps after about 24.8 days.
	 */
	public static int g_Millisecs(){
		return (int)(SystemClock.uptimeMillis()-g_start);
	}
	public static int g_SetUpdateRate(int t_hertz){
		g_rate=t_hertz;
		return 0;
	}
	public static int g_SaveState(String t_state){
		g_activity.getSharedPreferences("gamestate",Context.MODE_PRIVATE).edit().putString("state",t_state).apply();
		return 0;
	}
	public static String g_LoadState(){
		return g_activity.getSharedPreferences("gamestate",Context.MODE_PRIVATE).getString("state","");
	}
}
