package com.RenveRex.PanicSquares;

/**
 * Base of the game's application object. The launcher Activity (GameActivity) runs the app that
 * was made last, and calls these hooks on it.
 */
class c_App{
	public final c_App m_App_new(){
		bb_app.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
