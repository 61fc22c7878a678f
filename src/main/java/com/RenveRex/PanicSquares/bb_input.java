/*
 * Event handlers write the down arrays and the ...Next counters. g_BeginUpdate copies the counters
 * into the hit arrays that the getters read, so each hit lasts one update. Controller events are
 * recognised by their input source and given a pad slot by device id. Other keys go through
 * g_KeyCode and touches through g_OnTouch. Typed characters are queued only while the keyboard is
 * enabled. The mouse getters read touch pointer 0.
 */
package com.RenveRex.PanicSquares;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Input state, fed by the Activity's and its view's events. Keys use the codes the game reads:
 * Windows virtual-key numbers, 416 for Android's Back and 432 (quit) for KEYCODE_MEDIA_CLOSE.
 * A press counts as a hit on the first update after it.
 */
class bb_input{
	/**
	 * Indexed by the game code from g_KeyCode; 512 entries cover the largest code, 432.
	 */
	static int[] g_keyDown=new int[512];
	static int[] g_keyHits=new int[512];
	static int[] g_keyHitsNext=new int[512];
	/**
	 * Indexed by pointer id; ids of 10 and above are not stored.
	 */
	static int[] g_touchDown=new int[10];
	static float[] g_touchX=new float[10];
	static float[] g_touchY=new float[10];
	/**
	 * Counts only pointer 0 going down, which is what g_MouseHit reports.
	 */
	static int g_touchHits;
	static int g_touchHitsNext;
	// Game controllers 0..3, in the order they are first seen; buttons as p_PlayKey reads them.
	static ArrayList<Integer> g_pads=new ArrayList<Integer>();
	static int[][] g_joyDown=new int[4][16];
	static int[][] g_joyHits=new int[4][16];
	static int[][] g_joyHitsNext=new int[4][16];
	/**
	 * Indexed [pad][stick]: stick 0 holds AXIS_X/Y, stick 1 holds AXIS_Z/RZ.
	 */
	static float[][] g_joyX=new float[4][2];
	static float[][] g_joyY=new float[4][2];
	static float g_accelX;
	static float g_accelY;
	static boolean g_keyboard;
	static ArrayDeque<Integer> g_chars=new ArrayDeque<Integer>();

	// Called by the Activity before each update: the hits since the last one become readable.
	static void g_BeginUpdate(){
		for(int t_n=0;t_n<512;t_n++){
			g_keyHits[t_n]=g_keyHitsNext[t_n];
			g_keyHitsNext[t_n]=0;
		}
		for(int t_p=0;t_p<4;t_p++){
			for(int t_b=0;t_b<16;t_b++){
				g_joyHits[t_p][t_b]=g_joyHitsNext[t_p][t_b];
				g_joyHitsNext[t_p][t_b]=0;
			}
		}
		g_touchHits=g_touchHitsNext;
		g_touchHitsNext=0;
	}
	static int g_KeyCode(int t_keyCode){
		if(t_keyCode>=KeyEvent.KEYCODE_A && t_keyCode<=KeyEvent.KEYCODE_Z){
			// Letters map to ASCII capitals: KEYCODE_C gives 65+2 = 67.
			return 65+t_keyCode-KeyEvent.KEYCODE_A;
		}
		switch(t_keyCode){
			case KeyEvent.KEYCODE_DEL: return 8;
			case KeyEvent.KEYCODE_ENTER: return 13;
			case KeyEvent.KEYCODE_SHIFT_LEFT: case KeyEvent.KEYCODE_SHIFT_RIGHT: return 16;
			case KeyEvent.KEYCODE_CTRL_LEFT: case KeyEvent.KEYCODE_CTRL_RIGHT: return 17;
			case KeyEvent.KEYCODE_ESCAPE: return 27;
			case KeyEvent.KEYCODE_SPACE: return 32;
			case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
			case KeyEvent.KEYCODE_DPAD_UP: return 38;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 40;
			case KeyEvent.KEYCODE_FORWARD_DEL: return 46;
			case KeyEvent.KEYCODE_F1: return 112;
			case KeyEvent.KEYCODE_F2: return 113;
			case KeyEvent.KEYCODE_F11: return 122;
			case KeyEvent.KEYCODE_GRAVE: return 192;
			case KeyEvent.KEYCODE_BACK: return 416;
			case KeyEvent.KEYCODE_MEDIA_CLOSE: return 432;
		}
		// 0 marks a key the game ignores; g_OnKey then leaves it to the system.
		return 0;
	}
	static int g_JoyButton(int t_keyCode){
		switch(t_keyCode){
			case KeyEvent.KEYCODE_BUTTON_A: return 0;
			case KeyEvent.KEYCODE_BUTTON_B: return 1;
			case KeyEvent.KEYCODE_BUTTON_X: return 2;
			case KeyEvent.KEYCODE_BUTTON_Y: return 3;
			case KeyEvent.KEYCODE_BUTTON_L1: return 4;
			case KeyEvent.KEYCODE_BUTTON_R1: return 5;
			// On a pad, Back counts as Select.
			case KeyEvent.KEYCODE_BUTTON_SELECT: case KeyEvent.KEYCODE_BACK: return 6;
			case KeyEvent.KEYCODE_BUTTON_START: return 7;
			case KeyEvent.KEYCODE_DPAD_LEFT: return 8;
			case KeyEvent.KEYCODE_DPAD_UP: return 9;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 10;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 11;
			case KeyEvent.KEYCODE_MENU: return 14;
		}
		// -1 marks a button the game does not read; g_SetButton skips it.
		return -1;
	}
	static boolean g_FromPad(int t_source){
		// A source holds several class bits, so each class is tested as a whole mask.
		return (t_source&InputDevice.SOURCE_GAMEPAD)==InputDevice.SOURCE_GAMEPAD || (t_source&InputDevice.SOURCE_JOYSTICK)==InputDevice.SOURCE_JOYSTICK;
	}
	static int g_Pad(int t_deviceId){
		// A fifth controller gets no slot; indexOf then returns -1, and its input is dropped.
		if(!g_pads.contains(t_deviceId) && g_pads.size()<4){
			g_pads.add(t_deviceId);
		}
		return g_pads.indexOf(t_deviceId);
	}
	static void g_SetButton(int t_pad,int t_button,boolean t_down){
		if(t_pad<0 || t_button<0){
			return;
		}
		// A hit counts only on a change from up to down, so repeated down events, such as the
		// hat's repeated moves, add just one.
		if(t_down && g_joyDown[t_pad][t_button]==0){
			g_joyHitsNext[t_pad][t_button]+=1;
		}
		g_joyDown[t_pad][t_button]=t_down ? 1 : 0;
	}
	// Returns whether the event was the game's.
	static boolean g_OnKey(KeyEvent t_event){
		boolean t_down=t_event.getAction()==KeyEvent.ACTION_DOWN;
		if(g_FromPad(t_event.getSource())){
			int t_button=g_JoyButton(t_event.getKeyCode());
			g_SetButton(g_Pad(t_event.getDeviceId()),t_button,t_down);
			// Pad keys are consumed only when they map to a button, so the system still gets the
			// other pad keys.
			return t_button>-1;
		}
		// Characters are queued even when the key has no game code.
		if(t_down && g_keyboard && t_event.getUnicodeChar()>0){
			g_chars.add(t_event.getUnicodeChar());
		}
		int t_code=g_KeyCode(t_event.getKeyCode());
		if(t_code==0){
			return false;
		}
		// Auto-repeat downs keep the key down but add no hit.
		if(t_down && t_event.getRepeatCount()==0){
			g_keyHitsNext[t_code]+=1;
		}
		g_keyDown[t_code]=t_down ? 1 : 0;
		return true;
	}
	static void g_OnTouch(MotionEvent t_event){
		int t_action=t_event.getActionMasked();
		// Every event, moves included, refreshes the positions of all pointers it carries.
		for(int t_i=0;t_i<t_event.getPointerCount();t_i++){
			int t_id=t_event.getPointerId(t_i);
			if(t_id<10){
				g_touchX[t_id]=t_event.getX(t_i);
				g_touchY[t_id]=t_event.getY(t_i);
			}
		}
		int t_id=t_event.getPointerId(t_event.getActionIndex());
		// Ids beyond the arrays are dropped, but a cancel still clears every touch.
		if(t_id>=10 && t_action!=MotionEvent.ACTION_CANCEL){
			return;
		}
		if(t_action==MotionEvent.ACTION_DOWN || t_action==MotionEvent.ACTION_POINTER_DOWN){
			g_touchDown[t_id]=1;
			if(t_id==0){
				g_touchHitsNext+=1;
			}
		}
		if(t_action==MotionEvent.ACTION_UP || t_action==MotionEvent.ACTION_POINTER_UP){
			g_touchDown[t_id]=0;
		}
		if(t_action==MotionEvent.ACTION_CANCEL){
			java.util.Arrays.fill(g_touchDown,0);
		}
	}
	// A controller's sticks and hat; the hat presses the d-pad buttons.
	static boolean g_OnMotion(MotionEvent t_event){
		// Only stick movement from a controller is handled here; controller buttons arrive as key
		// events.
		if(!g_FromPad(t_event.getSource()) || t_event.getAction()!=MotionEvent.ACTION_MOVE){
			return false;
		}
		int t_pad=g_Pad(t_event.getDeviceId());
		// Movement from a pad without a slot is consumed but recorded nowhere.
		if(t_pad<0){
			return true;
		}
		g_joyX[t_pad][0]=t_event.getAxisValue(MotionEvent.AXIS_X);
		g_joyY[t_pad][0]=t_event.getAxisValue(MotionEvent.AXIS_Y);
		g_joyX[t_pad][1]=t_event.getAxisValue(MotionEvent.AXIS_Z);
		g_joyY[t_pad][1]=t_event.getAxisValue(MotionEvent.AXIS_RZ);
		float t_hx=t_event.getAxisValue(MotionEvent.AXIS_HAT_X);
		float t_hy=t_event.getAxisValue(MotionEvent.AXIS_HAT_Y);
		// The hat axes run from -1 to 1, and beyond half a deflection counts as a d-pad press.
		// Left is negative x and up is negative y. Returning to centre releases the buttons again.
		g_SetButton(t_pad,8,t_hx<-0.5f);
		g_SetButton(t_pad,10,t_hx>0.5f);
		g_SetButton(t_pad,9,t_hy<-0.5f);
		g_SetButton(t_pad,11,t_hy>0.5f);
		return true;
	}
	public static int g_KeyDown(int t_key){
		return g_keyDown[t_key];
	}
	public static int g_KeyHit(int t_key){
		return g_keyHits[t_key];
	}
	public static int g_JoyDown(int t_button,int t_pad){
		return g_joyDown[t_pad][t_button];
	}
	public static int g_JoyHit(int t_button,int t_pad){
		return g_joyHits[t_pad][t_button];
	}
	public static float g_JoyX(int t_stick,int t_pad){
		return g_joyX[t_pad][t_stick];
	}
	public static float g_JoyY(int t_stick,int t_pad){
		return g_joyY[t_pad][t_stick];
	}
	public static int g_TouchDown(int t_index){
		return g_touchDown[t_index];
	}
	public static float g_TouchX(int t_index){
		return g_touchX[t_index];
	}
	public static float g_TouchY(int t_index){
		return g_touchY[t_index];
	}
	public static float g_MouseX(){
		return g_touchX[0];
	}
	public static float g_MouseY(){
		return g_touchY[0];
	}
	public static int g_MouseDown(int t_button){
		// The button number is ignored; only pointer 0 counts.
		return g_touchDown[0];
	}
	public static int g_MouseHit(int t_button){
		return g_touchHits;
	}
	public static float g_AccelX(){
		return g_accelX;
	}
	public static float g_AccelY(){
		return g_accelY;
	}
	public static int g_EnableKeyboard(){
		g_keyboard=true;
		return 0;
	}
	public static int g_DisableKeyboard(){
		g_keyboard=false;
		// Disabling also drops characters that were never read.
		g_chars.clear();
		return 0;
	}
	// The next typed character, or 0 when there is none.
	public static int g_GetChar(){
		Integer t_char=g_chars.poll();
		return t_char==null ? 0 : t_char;
	}
}
