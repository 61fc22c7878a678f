package com.RenveRex.PanicSquares;

import android.os.Build;

/**
 * The game's globals, and its main function.
 */
class bb_{
	// The design size that p_OnRender scales from; jscrw and jscrh are the logical size it sets
	// each frame.
	static float g_rawscrw=640.0f;
	static float g_rawscrh=480.0f;
	static float g_jscrw=640.0f;
	static float g_jscrh=480.0f;
	static float g_overscan=0.0f;
	static int g_isOuya=("OUYA".equalsIgnoreCase(Build.MANUFACTURER) || "OUYA".equalsIgnoreCase(Build.BRAND)) ? 1 : 0;
	static int g_iCadeControls=0;
	static int g_DebugMode=0;
	static int g_UseHDImages=1;
	static int g_HasMusicStream=1;
	static int g_OnScreenControls=1;
	static int g_AccelerometerControls=1;
	static int g_J_On_Allow=1;
	static int g_J_On_Able=0;
	static int g_GameNum=37;
	// Name and description of each game type; p_LoadGame gives back 360, 300 and 240 frames a
	// match.
	static String[] g_MenuSet={
		"Calm","Each match gives back 6 seconds",
		"Rush","Each match gives back 5 seconds",
		"Panic","Each match gives back 4 seconds"};
	static String[] g_CreditText={
		"Thanks for playing!",
		"Swap tiles to match",
		"three or more in a row.",
		"Each match wins back time.",
		"Clear the quota to deal",
		"the next board.",
		"Art and sound are",
		"placeholders."};
	public static int g_Main(){
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
