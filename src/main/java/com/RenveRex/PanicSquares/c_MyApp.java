/*
 * Runs a timed tile-matching game on top of a small drawing and input layer. p_OnUpdate reads
 * mouse, touch, keys, pads and the on-screen pad, then runs the frame for m_GameMode: 1 menu, 2
 * record the score, 4 quit prompt, 5 finish loading, 10 play, 11 set up a game. While m_J_Loader
 * is nonzero, assets load in stages instead. Drawing calls only append 15-float entries to m_sprt
 * with the current draw state; p_DoBG or p_CLS2D empties that queue, and p_OnRender later replays
 * it scaled to the device. Settings, badges and score tables round-trip through one '|'-separated
 * string with checksums in p_Save and p_Load.
 */
package com.RenveRex.PanicSquares;

/**
 * Application object: it keeps the draw queue, the current draw state, input mapping and the save
 * string, and it also receives HTTP-request callbacks.
 *
 * m_n, m_u, m_g, m_x and m_y are shared scratch used by many methods, so a method's loop counter
 * can be overwritten by any method it calls.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_TotalWords;
	int m_wlb;
	/**
	 * Input style: 2 when a game was started by touch or mouse, 1 for keys or pad, 0 when it was
	 * started with an action key on the keyboard set. p_Text uses it to pick and blink button
	 * icons, and p_InGame fades the pause button unless it is 2.
	 */
	int m_KeyPadMouse;
	int m_J_Fullscreen;
	/**
	 * Set once the loader has played the start jingle, so a reload after a window resize stays
	 * silent.
	 */
	int m_FirstLoad_Jingle;
	/**
	 * Index of the highlighted item on the menu wheel. Items 0..2 are games, and GameType is the
	 * index plus one. Item -1 is the exit, which shows only when bb_.g_isOuya is 1.
	 */
	int m_MenuSelect;
	/**
	 * Target rotation of the menu wheel. Items sit 32 units apart, so selecting item n aims at
	 * -32n.
	 */
	float m_MenuScrollAim;
	String m_URLData="N/A";
	/**
	 * The request in flight; p_OnHttpRequestComplete handles only this one. m_GotURL is 0 while it
	 * is out and 1 once its callback has run.
	 */
	c_HttpRequest m_get_req;
	int m_GotURL;
	/**
	 * Which frame p_OnUpdate runs: 1 menu, 2 record score, 4 quit prompt, 5 finish loading, 10
	 * play, 11 set up a game.
	 */
	int m_GameMode;
	/**
	 * Device size seen at the last render. A change restarts the loader so images are reloaded at
	 * the new resolution factor.
	 */
	int m_J_WW;
	int m_J_WH;
	/**
	 * Accelerometer readings saved as the level pose when the calibrate button is pressed.
	 */
	float m_J_AX_Level;
	float m_J_AY_Level;
	/**
	 * Clear colour and alpha that p_OnRender fills the screen with before replaying the queue.
	 */
	float m_J_CLS_R;
	float m_J_CLS_G;
	float m_J_CLS_B;
	float m_J_CLS_A;
	/**
	 * Image resolution factor 1, 2 or 4, chosen from the device size. Files get a -hd or -hd2
	 * suffix and frame sizes are multiplied by it. m_J_RetinaD is its inverse, applied at draw
	 * time so images keep their virtual size.
	 */
	int m_J_Retina;
	float m_J_RetinaD;
	/**
	 * Loaded images by slot. Slot numbers are fixed by the loader stages: 1 tiles, 90 font, 93
	 * logo, 95 buttons, 96 particles, 97 icons, and so on.
	 */
	c_Image[] m_img=new c_Image[100];
	/**
	 * Three ints per image slot: frame width and height in loaded pixels, then the frame count.
	 * For a font slot the first two are the unscaled glyph advance and line height instead.
	 */
	int[] m_imgd=new int[300];
	int m_J_Font;
	/**
	 * Loader stage. Values 1..13 each load one batch per update; 0 means loading is finished.
	 */
	int m_J_Loader;
	/**
	 * Difficulty 1..3, set from the menu selection. It picks the score table and the timings in
	 * p_LoadGame.
	 */
	int m_GameType;
	/**
	 * Menu slide-in offset: -32 when hidden, rising by one each menu frame to 0.
	 */
	int m_MenuIn;
	int m_ToSprites;
	/**
	 * Pause state. m_Paused freezes p_Game. m_PausedMove is +1 while the pause panel slides in and
	 * -1 while it slides out. m_PausedIn is the panel's position in virtual units.
	 */
	int m_Paused;
	int m_PausedMove;
	int m_PausedIn;
	int m_n;
	/**
	 * Badge banner slots: badge id and animation tick, where tick 0 means the slot is idle.
	 * p_ShowBadges animates slots 0..12.
	 */
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	/**
	 * Earned badges, saved 32 to an int as eight ints.
	 */
	boolean[] m_Badge=new boolean[256];
	/**
	 * Virtual buttons that p_PlayKey reads alongside the real keys. A value of 2 is held from a
	 * g_iCadeControls press letter until its release letter. A value of 1 is a one-update tap from
	 * the on-screen pad. m_but[19] is the platform back button hit this update.
	 */
	int[] m_but=new int[20];
	/**
	 * Saved settings: [5] sound mode, [10] and [11] on-screen pad position from the left and from
	 * the bottom, [12] pad size in tenths, [14] overscan in pixels.
	 */
	int[] m_Set=new int[25];
	/**
	 * Score tables. Index (GameType-1)*10 plus rank holds the top ten of each type, and 30 slots
	 * further on holds the last ten scores of that type.
	 */
	int[] m_High=new int[150];
	/**
	 * Map from round-robin slot to audio channel, filled 0..32 in order by p_OnCreate.
	 */
	int[] m_chan=new int[33];
	/**
	 * Render timing: time of the last render, the instant frame rate, and a running average that
	 * weights the old value 9 to 1.
	 */
	int m_lmsr;
	int m_fpsr;
	int m_fpsra;
	/**
	 * Device pixels per virtual unit, made equal on both axes in p_OnRender. p_OnUpdate divides by
	 * it to map mouse and touch into virtual coordinates.
	 */
	float m_scaleX;
	float m_scaleY;
	int m_r;
	/**
	 * 1 when the virtual screen is wider than tall, 0 otherwise. The pause menu places its buttons
	 * differently in portrait.
	 */
	int m_Orientation;
	/**
	 * Next free float in m_sprt. It is always a multiple of 15 and is reset to 0 by p_CLS2D.
	 */
	int m_sprtup;
	/**
	 * Draw queue of 2500 entries of 15 floats each. Slot 0 is the image slot or shape code, 1-2
	 * the position, 3 the rotation, 4-5 the scale, size or line end, 6 the frame, 7 the alpha,
	 * 10-12 the colour and 13 the blend.
	 */
	float[] m_sprt=new float[37500];
	int m_a;
	int m_BankLoader;
	c_DataBuffer m_BankFile;
	int m_BankLoaded;
	int m_e;
	int[] m_WordBank=new int[5];
	int m_wlbyte;
	/**
	 * Toggled by a debug key; when 1, the score overlay and the pause button are not drawn.
	 */
	int m_ScreenshotMode;
	/**
	 * 1 while a music stream started by p_PlayTune is playing.
	 */
	int m_J_MusicPlaying;
	/**
	 * Update timing, measured the same way as the render timing fields.
	 */
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	/**
	 * Mouse position in virtual coordinates. m_mwx and m_mwy hold the previous update's position,
	 * or the press point on the update the button goes down.
	 */
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	/**
	 * m_md is the raw left button. m_mdAll is 1 when that button or any of the ten touch points is
	 * down. m_mdAll2 is the button hit this update.
	 */
	int m_md;
	int m_mdAll;
	int m_mdAll2;
	/**
	 * Ten touch points: a down flag and a virtual position. Both coordinates are -3717 while that
	 * point is up.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	/**
	 * Mouse lock. 0 lets a press act, 1 blocks until everything is released, and -1 marks a drag
	 * that still passes checks written as m_mdis<1. p_OnUpdate resets it to 0 when nothing is
	 * pressed. m_kdis does the same for keys.
	 */
	int m_mdis;
	int m_mdel;
	int m_kdis;
	/**
	 * Which overlay is open; each one blocks the menu's own input while it is set.
	 */
	int m_CreditsOn;
	int m_OptionsOn;
	int m_BadgesOn;
	/**
	 * Background colour targets, and the current colour that eases toward them in p_DoBG.
	 */
	float m_bgraim;
	float m_bggaim;
	float m_bgbaim;
	float m_bgr;
	float m_bgg;
	float m_bgb;
	/**
	 * Clip rectangle, set to the whole virtual screen by p_CLS2D.
	 */
	float m_J_ClipA;
	float m_J_ClipB;
	float m_J_ClipC;
	float m_J_ClipD;
	/**
	 * Current draw state, copied into each queued entry. p_ResetDraw restores scale 1, rotation 0,
	 * white and opaque.
	 */
	float m_J_Scale_X;
	float m_J_Scale_Y;
	float m_J_Rot;
	// Draw colour:
	float m_J_R;
	float m_J_G;
	float m_J_B;
	float m_J_A;
	int m_J_Blend;
	/**
	 * How far the badges panel has slid in. It eases toward jscrw-140 while open and back to 0
	 * when closed.
	 */
	float m_BadgesIn;
	/**
	 * Width of the menu side bar: 140 plus the badge panel slide.
	 */
	float m_BarWide;
	/**
	 * Set when a tap only changed the wheel selection, so that the same press cannot also start
	 * the game.
	 */
	int m_MenuTap;
	float m_dx;
	/**
	 * Focused menu column: 0 the cog (options), 1 the game wheel, 2 the side bar (badges panel).
	 */
	int m_CogOpt=1;
	/**
	 * Sound effects by number, loaded from sfx/NNN.wav by p_LoadSFX.
	 */
	c_Sound[] m_sfx=new c_Sound[100];
	/**
	 * Last round-robin slot used by p_PlaySFX.
	 */
	int m_LChan;
	int m_g;
	int m_t;
	int m_s;
	int m_l;
	int m_m;
	/**
	 * Spin speed added to the wheel's target each frame. m_MenuScroll is the drawn angle, chasing
	 * m_MenuScrollAim.
	 */
	float m_MenuAccel;
	float m_MenuScroll;
	int m_y;
	int m_x;
	/**
	 * Rotation of the cog icons in degrees.
	 */
	float m_CogSpin;
	/**
	 * Anchor point of a drag, -1 when there is none. Both the menu wheel and p_AnalogueControl use
	 * it.
	 */
	int m_mcx;
	int m_mcy;
	int m_d;
	int m_u;
	float m_cx;
	float m_cy;
	float m_dy;
	int m_q;
	/**
	 * Per-game values: [1],[2] cursor cell; [3],[4] drag start; [21],[22] menu key-repeat
	 * countdown and delay; [99] boards cleared; [100] clock in updates; [101] clock bonus per run;
	 * [102] bonus for the next board; [105] cells cleared on this board; [106] cells needed; [107]
	 * chain count; [200] full clock.
	 */
	float[] m_plr=new float[512];
	int m_BadgeSel;
	/**
	 * Credits scroll: the offset within a line in units. The line index in m_credscrB steps once
	 * every 16 units.
	 */
	float m_credscrA;
	int m_credscrB;
	int m_Score;
	int m_wr;
	/**
	 * Camera offset subtracted from particle positions; p_FlushGame zeroes it.
	 */
	float m_scrx;
	float m_aimx;
	float m_scry;
	float m_aimy;
	/**
	 * Highest star index, so p_DoStars runs m_MostStars+1 stars. Each star is ten floats: 0 frame,
	 * 1-2 position, 3 speed (also used as alpha), 5 rotation, 6 spin.
	 */
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	/**
	 * Steering in -1..1 from p_AnalogueControl. The fields ending in 2 are the key-driven values
	 * that ramp while a key is held.
	 */
	float m_ControlX;
	float m_ControlY;
	float m_ControlY2;
	float m_ControlX2;
	// Main grid variables:
	int m_gw;
	/**
	 * Board size in cells. It can be at most 10 by 10, because a cell's index is (y*10+x)*10.
	 */
	int m_gh;
	int m_i;
	/**
	 * Board cells of ten floats at (y*10+x)*10: 0 tile kind, 1-2 swap offset in cells, 3 cleared
	 * mark, 4 drop offset in units, 5 drop speed.
	 */
	float[] m_grid=new float[5000000];
	int m_f;
	int m_b;
	// Particles:
	int m_MostParticles=250;
	/**
	 * Particles of ten floats at n*10, laid out as the comment in p_DoParticles gives.
	 */
	float[] m_Part=new float[5100];
	/**
	 * Nonzero once the clock runs out or the player quits. It stops input and matching in p_Game.
	 */
	int m_EndofGame;
	int m_h;
	/**
	 * Shuffled bag of 21 tiles in m_bag[1..21], and the index of the next one to hand out.
	 */
	int m_bagat;
	int[] m_bag=new int[100];
	// Score display variables:
	int m_ShowScore;
	/**
	 * Pause button highlighted for key control: -1 quit, 0 resume, 1 options.
	 */
	int m_PausedMenu;
	int m_o;
	/**
	 * Angles and sizes for the pause screen pattern. The main angle turns 1 degree a frame, the
	 * second angle by m_PausePulse, and the colour angle by 1.5. m_PauseWave is the radius of the
	 * small circle.
	 */
	float m_PauseRot;
	float m_PauseRotB;
	float m_PausePulse=25.0f;
	float m_PauseRotC;
	float m_PauseWave=25.0f;
	/**
	 * Trail of the pause pattern as 102 points (x,y pairs at 0..203), shifted one step toward
	 * index 0 each frame.
	 */
	float[] m_PauseBit=new float[512];
	/**
	 * -1 when the game ended through Quit, which changes the game over text.
	 */
	int m_EndReason;
	/**
	 * Last tune name, reused when p_PlayTune is given "-1".
	 */
	String m_LastTune="";
	float[] m_obj=new float[5100];
	/**
	 * Game over animation frame. It counts up while the ended game is shown and down by two on the
	 * menu.
	 */
	int m_Ending;
	/**
	 * Options panel slide, from 0 to 30. The panel's own locks m_Okdis and m_Omdis work like
	 * m_kdis and m_mdis.
	 */
	int m_OptionsIn;
	int m_Okdis;
	int m_Omdis;
	/**
	 * Highlighted options row; 0 is the back cog.
	 */
	int m_OptionsSelect;
	int m_ToTileNum;
	/**
	 * On-screen pad centre and size factor, taken from m_Set each update.
	 */
	int m_DPadX;
	int m_DPadY;
	float m_DPadZ;
	/**
	 * Accelerometer offset from the level pose, and its smoothed value.
	 */
	float m_J_AX;
	float m_J_AY;
	float m_J_AXU;
	float m_J_AYU;
	int m_w;
	/**
	 * Runs the base class set-up and returns this, so creation can be chained.
	 */
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Sends a GET to t_URL with t_Data as the query string: ("x", "a=1") requests "x?a=1". The
	 * response arrives through p_OnHttpRequestComplete, which stores the text in m_URLData and
	 * sets m_GotURL.
	 */
	public final int p_GetURL(String t_URL,String t_Data){
		m_URLData="N/A";
		m_get_req=(new c_HttpRequest().m_HttpRequest_new2("GET",t_URL+"?"+t_Data,this));
		m_get_req.p_Send();
		bb_std_lang.print("Requesting URL");
		m_GotURL=0;
		return 0;
	}
	/**
	 * Loads image slot t_fi at the current resolution factor. With m_J_Retina 2, (97,
	 * "common/icons", 32, 32, 16, 1) reads common/icons-hd.png as 64x64 frames and stores 64, 64,
	 * 16 in m_imgd[291..293].
	 */
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(m_J_Retina==2){
			t_file+="-hd";
		}
		if(m_J_Retina==4){
			t_file+="-hd2";
		}
		t_file+=".png";
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Loads a font sheet as 128 glyph frames of 16x16 virtual units and makes it the current font.
	 * Unlike p_LoadImg, it stores the unscaled glyph advance and line height, which p_Text
	 * multiplies by the draw scale.
	 */
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(m_J_Retina==2){
			t_file+="-hd";
		}
		if(m_J_Retina==4){
			t_file+="-hd2";
		}
		t_file+=".png";
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Sets up what the loading screen needs: the clear colour, the resolution factor, the logo and
	 * the font. It then puts the loader at stage 1, so p_OnUpdate loads the rest one stage per
	 * update.
	 */
	public final int p_Reload(){
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// A 1024x768 device gets factor 2 and a 1920x1080 one gets factor 4. bb_.g_UseHDImages 0
		// keeps factor 1 whatever the size.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if(bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/shadow_editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	/**
	 * Parses the saved string written by p_Save. Each section is read only if enough fields exist,
	 * and is discarded when its checksum fails, so a first run with no saved data keeps the
	 * defaults set by p_OnCreate. A field that is not an integer makes Integer.parseInt throw
	 * NumberFormatException, which is not caught here.
	 */
	public final int p_Load(){
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		int t_fc=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		// Needs at least 26 fields: 25 settings and their checksum, which is the sum of value
		// times index. Settings with [5]=1 and [10]=64 sum to 5+640=645.
		if(bb_std_lang.length(t_bits)>25){
			for(int t_fn=0;t_fn<=24;t_fn=t_fn+1){
				m_Set[t_fn]=Integer.parseInt(t_bits[t_fn].trim());
				t_sum+=m_Set[t_fn]*t_fn;
			}
			t_fc+=25;
			int t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			if(t_sum==t_fv){
				bb_std_lang.print("Settings Loaded");
			}
			// A bad checksum clears every setting and turns sound back on (mode 1).
			if(t_sum!=t_fv){
				bb_std_lang.print("Settings Checksum Invalid");
				for(int t_fn2=0;t_fn2<=24;t_fn2=t_fn2+1){
					m_Set[t_fn2]=0;
				}
				m_Set[5]=1;
			}
		}
		// These lower bounds apply whether or not loading succeeded. Pad position gets at least 64
		// from the left and bottom, a pad size under 8 becomes 10, and an overscan under 1 becomes
		// 64.
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;
		}
		// Only the g_isOuya build uses the saved overscan. Elsewhere the setting is forced to 1
		// and the screen overscan to 0.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// The badge section is eight packed ints followed by their plain sum. Bit b of int w is
		// badge w*32+b.
		if(bb_std_lang.length(t_bits)>t_fc+8){
			t_sum=0;
			// Badges are packed 32 to an int, 8 ints in all
			for(int t_fw=0;t_fw<=7;t_fw=t_fw+1){
				int t_fv2=Integer.parseInt(t_bits[t_fc+t_fw].trim());
				for(int t_fb=0;t_fb<=31;t_fb=t_fb+1){
					m_Badge[t_fw*32+t_fb]=((t_fv2>>t_fb&1)!=0);
				}
				t_sum+=t_fv2;
			}
			t_fc+=8;
			int t_fv3=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			if(t_sum==t_fv3){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum!=t_fv3){
				bb_std_lang.print("Badge Checksum Invalid");
				for(int t_fb2=0;t_fb2<=255;t_fb2=t_fb2+1){
					m_Badge[t_fb2]=false;
				}
			}
		}
		// Up to three score groups are read, one per game type. Each is ten (high, last) pairs and
		// a checksum. A high score at rank h weighs h+4 and a last score weighs g+h+3, so for type
		// index 0, rank 0, the pair (500, 200) adds 2000+600.
		for(int t_fg=0;t_fg<=2;t_fg=t_fg+1){
			if(bb_std_lang.length(t_bits)>t_fc+20){
				t_sum=0;
				for(int t_fh=0;t_fh<=9;t_fh=t_fh+1){
					m_High[t_fg*10+t_fh]=Integer.parseInt(t_bits[t_fh*2+t_fc].trim());
					t_sum+=m_High[t_fg*10+t_fh]*(t_fh+4);
					m_High[t_fg*10+t_fh+30]=Integer.parseInt(t_bits[t_fh*2+t_fc+1].trim());
					t_sum+=m_High[t_fg*10+t_fh+30]*(t_fg+t_fh+3);
				}
				t_fc+=20;
				int t_fv4=Integer.parseInt(t_bits[t_fc].trim());
				t_fc+=1;
				// A failed group zeroes both lists of that type only; the other types are kept.
				if(t_sum!=t_fv4){
					for(int t_fh2=0;t_fh2<=9;t_fh2=t_fh2+1){
						m_High[t_fg*10+t_fh2]=0;
						m_High[t_fg*10+t_fh2+30]=0;
					}
				}
			}
		}
		bb_std_lang.print("Highscores Loaded");
		return 0;
	}
	/**
	 * Starts the app. It sets platform input defaults, sends the start-up GET when
	 * bb_.g_J_On_Allow is 1, sets 60 updates a second, prepares loading and then reads the saved
	 * state. The tables are cleared before p_Load so that a missing or rejected section leaves
	 * zeros rather than stale values.
	 */
	@Override public final int p_OnCreate(){
		m_TotalWords=0;
		m_wlb=0;
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
			m_KeyPadMouse=1;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_MenuSelect=1;
		// Points the wheel at item 1, the middle of the three games.
		m_MenuScrollAim=-((float)(m_MenuSelect)*32.0f);
		if(bb_.g_J_On_Allow==1){
			p_GetURL("http://games.example/housecall.php","hello=1&gameID="+String.valueOf(bb_.g_GameNum));
		}
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_app.g_DeviceWidth();
		m_J_WH=bb_app.g_DeviceHeight();
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		// p_Reload sets m_J_Loader to 1, so the first updates run the staged loader before any
		// mode is shown.
		p_Reload();
		m_GameType=2;
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		for(m_n=0;m_n<=14;m_n=m_n+1){
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
		}
		for(m_n=0;m_n<=127;m_n=m_n+1){
			m_Badge[m_n]=false;
		}
		for(m_n=0;m_n<=18;m_n=m_n+1){
			m_but[m_n]=0;
		}
		for(m_n=0;m_n<=24;m_n=m_n+1){
			m_Set[m_n]=0;
		}
		// Sound mode 1 (effects and music) is the default when nothing is saved.
		m_Set[5]=1;
		for(m_n=0;m_n<=30;m_n=m_n+1){
			m_High[m_n]=0;
		}
		p_Load();
		// Channel slot n plays on channel n; p_PlaySFX goes through this table.
		for(m_n=0;m_n<=32;m_n=m_n+1){
			m_chan[m_n]=m_n;
		}
		return 0;
	}
	/**
	 * Replays the draw queue built during the last update, scaled from virtual units to device
	 * pixels. The queue is not cleared here, so when updates run slower than renders the same
	 * frame is drawn again unchanged.
	 */
	@Override public final int p_OnRender(){
		// Frame rate from the gap since the last render: a 16 ms gap gives 62. The average then
		// moves a tenth of the way toward it.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=(int)(1000.0f/(float)(bb_app.g_Millisecs()-m_lmsr));
		}
		m_fpsra=(int)((float)(m_fpsra*9+m_fpsr)/10.0f);
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// Filling a rectangle one pixel beyond each edge clears the whole screen in the clear
		// colour.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,bb_app.g_DeviceWidth()+2,bb_app.g_DeviceHeight()+2);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A new window size restarts the loader, so images come back at the new resolution factor.
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		if(m_J_WW==1920 && m_J_WH!=1080){
		}
		float t_multi=1.0f;
		// In portrait, the virtual design size is taken 1.5 times larger before scaling.
		if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){
			t_multi=1.5f;
		}
		// The axis scales leave room for overscan on both sides; the t_rscale values ignore
		// overscan.
		m_scaleX=(float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f;
		m_scaleX/=(bb_.g_rawscrw*t_multi);
		m_scaleY=(float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f;
		m_scaleY/=(bb_.g_rawscrh*t_multi);
		float t_rscaleX=(float)(bb_app.g_DeviceWidth())/(bb_.g_rawscrw*t_multi);
		float t_rscaleY=(float)(bb_app.g_DeviceHeight())/(bb_.g_rawscrh*t_multi);
		// Both axes end up with the larger of the two scales, and the virtual screen g_jscrw x
		// g_jscrh is the device size divided by it. If g_rawscrw and g_rawscrh were 480 and 320, a
		// 960x720 device without overscan would give scales 2 and 2.25. Both axes would use 2.25,
		// and the virtual screen would be about 426.7 x 320.
		m_r=1;
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		if(m_r==2){
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// Overscan on the vertical axis, scaled by the aspect ratio: an overscan of 64 on a
		// 1920x1080 device is 36 pixels.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		if(m_sprtup>0){
			// 15 floats per entry; negative codes mark rect (-3717), ellipse (-3716) and line (-3715), else an image index
			for(int t_fn=0;t_fn<=m_sprtup-15;t_fn+=15){
				// Each entry sets its own alpha and colour, so no entry inherits state from the
				// one before it.
				bb_graphics.g_SetAlpha(m_sprt[t_fn+7]);
				bb_graphics.g_SetColor(m_sprt[t_fn+10],m_sprt[t_fn+11],m_sprt[t_fn+12]);
				float t_code=m_sprt[t_fn];
				if(t_code==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX,m_sprt[t_fn+5]*m_scaleY);
				}else{
					if(t_code==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX,m_sprt[t_fn+5]*m_scaleY);
					}else{
						if(t_code==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+5]*m_scaleY+t_o2);
						}else{
							// Image entries draw the frame in slot 6 with the rotation in slot 3.
							// The scale is multiplied by m_J_RetinaD because frames were loaded
							// m_J_Retina times larger. Slots with no loaded image are skipped.
							if(m_sprt[t_fn]>-1.0f){
								if(m_img[(int)(m_sprt[t_fn])]!=null){
									bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[t_fn])],m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+3],m_sprt[t_fn+4]*m_scaleX*m_J_RetinaD,m_sprt[t_fn+5]*m_scaleY*m_J_RetinaD,(int)(m_sprt[t_fn+6]));
								}
							}
						}
					}
				}
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Switches g_iCadeControls mode. With 1 it enables keyboard character input and drains any
	 * characters already waiting, so old keystrokes are not read as button letters. With 0 it
	 * disables character input and releases virtual buttons 0..18.
	 */
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			for(int t_fr=0;t_fr<=18;t_fr=t_fr+1){
				m_but[t_fr]=0;
			}
		}
		return 0;
	}
    /**
     * Writes settings, badges and score tables as one '|'-separated string, with each section
     * followed by the checksum that p_Load tests. With every setting 0 except [5]=1, the first
     * section is twenty-five values and then 5.
     */
    public final int p_Save(){
        String t_out="";
        int t_fw=0;
        int t_fb=0;
        int t_sum=0;
        for(t_fw=0;t_fw<=24;t_fw=t_fw+1){
            t_out=t_out+String.valueOf(this.m_Set[t_fw])+"|";
            t_sum=t_sum+this.m_Set[t_fw]*t_fw;
        }
        t_out=t_out+String.valueOf(t_sum)+"|";
        t_sum=0;
        // Packs badges 32 to an int: badges 0 and 2 alone give 5. A set bit 31 makes the int
        // negative, which p_Load parses back to the same bits.
        for(t_fw=0;t_fw<=7;t_fw=t_fw+1){
            int t_fv=0;
            for(t_fb=0;t_fb<=31;t_fb=t_fb+1){
                t_fv=t_fv+(((this.m_Badge[t_fw*32+t_fb])?1:0)<<t_fb);
            }
            t_out=t_out+String.valueOf(t_fv)+"|";
            t_sum=t_sum+t_fv;
        }
        t_out=t_out+String.valueOf(t_sum)+"|";
        t_sum=0;
        // Score pairs go onto a string stack and are joined once at the end.
        c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
        // Eight groups of ten (high, last) pairs, each closed by its weighted checksum, in the
        // layout p_Load reads.
        for(int t_fg=0;t_fg<=7;t_fg=t_fg+1){
            for(int t_fh=0;t_fh<=9;t_fh=t_fh+1){
                t_buf.p_Push7(String.valueOf(this.m_High[t_fg*10+t_fh]));
                t_buf.p_Push7("|");
                t_sum=t_sum+this.m_High[t_fg*10+t_fh]*(t_fh+4);
                t_buf.p_Push7(String.valueOf(this.m_High[t_fg*10+t_fh+30]));
                t_buf.p_Push7("|");
                t_sum=t_sum+this.m_High[t_fg*10+t_fh+30]*(t_fg+t_fh+3);
            }
            t_buf.p_Push7(String.valueOf(t_sum));
            t_buf.p_Push7("|");
            t_sum=0;
        }
        t_out=t_out+t_buf.p_Join("");
        if(bb_.g_DebugMode==1){
            bb_std_lang.print(t_out);
        }
        // bb_app.g_SaveState stores the string that bb_app.g_LoadState returns in p_Load.
        bb_app.g_SaveState(t_out);
        return 0;
    }
    public final int p_BankLoad(){
        return 0;
    }
    /**
     * Eases the background toward a target colour and starts a new frame with it. A channel of
     * -123 or below keeps its previous target. Each call moves a channel an eighth of the way:
     * from 0 toward 80 it goes 10, 18.75, 26.4 and so on. Because p_CLS2D empties the draw queue,
     * this call must come before any drawing in a frame.
     */
    public final int p_DoBG(int t_fr,int t_fg,int t_fb,float t_fa){
        if(t_fr>-123){
            this.m_bgraim=(float)(t_fr);
        }
        if(t_fg>-123){
            this.m_bggaim=(float)(t_fg);
        }
        if(t_fb>-123){
            this.m_bgbaim=(float)(t_fb);
        }
        this.m_bgr=this.m_bgr-(this.m_bgr-this.m_bgraim)/8.0f;
        this.m_bgg=this.m_bgg-(this.m_bgg-this.m_bggaim)/8.0f;
        this.m_bgb=this.m_bgb-(this.m_bgb-this.m_bgbaim)/8.0f;
        // An alpha of -123 means opaque; other values are clamped to 0..1.
        if(t_fa==-123.0f){
            t_fa=1.0f;
        }
        if(t_fa<.0f){
            t_fa=0.0f;
        }
        if(t_fa>1.0f){
            t_fa=1.0f;
        }
        p_CLS2D(this.m_bgr,this.m_bgg,this.m_bgb,t_fa);
        return 0;
    }
    public final int p_FullscreenFlip(){
        return 0;
    }
    /**
     * Sets the draw scale. A t_fy of -3717 or less makes Y equal to X, which is how callers set a
     * uniform scale.
     */
    public final int p_SetSize(float t_fx,float t_fy){
        this.m_J_Scale_X=t_fx;
        this.m_J_Scale_Y=t_fx;
        if(t_fy>-3717.0f){
            this.m_J_Scale_Y=t_fy;
        }
        return 0;
    }
    public final int p_Alpha(float t_fa){
        this.m_J_A=t_fa;
        return 0;
    }
    /**
     * Queues an image frame with the current draw state. 37485 is the last start index that leaves
     * room for 15 floats in the 37500-float queue. Once the queue is full, further draws in this
     * frame are dropped.
     */
    public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
        if(this.m_sprtup<37485){
            this.m_sprt[this.m_sprtup]=(float)(t_fi);
            this.m_sprt[this.m_sprtup+1]=t_fx;
            this.m_sprt[this.m_sprtup+2]=t_fy;
            this.m_sprt[this.m_sprtup+6]=t_ff;
            this.m_sprt[this.m_sprtup+4]=this.m_J_Scale_X;
            this.m_sprt[this.m_sprtup+5]=this.m_J_Scale_Y;
            this.m_sprt[this.m_sprtup+3]=this.m_J_Rot;
            this.m_sprt[this.m_sprtup+7]=this.m_J_A;
            this.m_sprt[this.m_sprtup+10]=this.m_J_R;
            this.m_sprt[this.m_sprtup+11]=this.m_J_G;
            this.m_sprt[this.m_sprtup+12]=this.m_J_B;
            this.m_sprt[this.m_sprtup+13]=(float)(this.m_J_Blend);
            this.m_sprtup=this.m_sprtup+15;
        }
        return 0;
    }
    /**
     * Sets the colour in 0..255. Alpha is kept when t_fa is -3717 or less.
     */
    public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
        this.m_J_R=t_fr;
        this.m_J_G=t_fg;
        this.m_J_B=t_fb;
        if(t_fa>-3717.0f){
            this.m_J_A=t_fa;
        }
        return 0;
    }
    /**
     * Starts a frame by resetting the clip to the virtual screen, the draw state and the queue. A
     * red value of -3717 or less keeps the previous clear colour.
     */
    public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
        this.m_J_ClipA=0.0f;
        this.m_J_ClipB=0.0f;
        this.m_J_ClipC=bb_.g_jscrw;
        this.m_J_ClipD=bb_.g_jscrh;
        if(t_fr>-3717.0f){
            this.m_J_CLS_R=t_fr;
            this.m_J_CLS_G=t_fg;
            this.m_J_CLS_B=t_fb;
            this.m_J_CLS_A=t_fa;
        }
        p_ResetDraw();
        this.m_sprtup=0;
        return 0;
    }
    public final int p_ResetDraw(){
        this.m_J_Scale_X=1.0f;
        this.m_J_Scale_Y=1.0f;
        this.m_J_Rot=0.0f;
        this.m_J_R=255.0f;
        this.m_J_G=255.0f;
        this.m_J_B=255.0f;
        this.m_J_A=1.0f;
        this.m_J_Blend=1;
        return 0;
    }
    /**
     * Returns 1 while action t_fn is held. Actions 0, 8, 3 and 5 are up, down, left and right
     * (p_Game moves the cursor by them), 10..15 are buttons, and 98 and 99 are back. Controller -1
     * checks keys and virtual buttons only. Controller 0 and up also checks that pad's buttons
     * and, when t_fAllowStick is 1, its left stick beyond 0.4. Actions with no case, such as 16
     * and 17, return 0.
     */
    public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
        if(t_fController>-1){
            // Outside g_iCadeControls mode each action accepts extra keyboard codes. In that mode
            // those are left out, because the controller's characters drive m_but instead.
            if(bb_.g_iCadeControls==0){
                switch(t_fn){
                    case 0:
                        if(((bb_input.g_KeyDown(38)!=0) || (bb_input.g_KeyDown(87)!=0) || (bb_input.g_JoyDown(9,t_fController)!=0) || (p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1) || (this.m_but[0])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 3:
                        if(((bb_input.g_KeyDown(37)!=0) || (bb_input.g_KeyDown(65)!=0) || (bb_input.g_JoyDown(8,t_fController)!=0) || (p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1) || (this.m_but[3])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 5:
                        if(((bb_input.g_KeyDown(39)!=0) || (bb_input.g_KeyDown(68)!=0) || (bb_input.g_JoyDown(10,t_fController)!=0) || (p_StickX(0,t_fController)>0.4f && t_fAllowStick==1) || (this.m_but[5])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 8:
                        if(((bb_input.g_KeyDown(40)!=0) || (bb_input.g_KeyDown(83)!=0) || (bb_input.g_JoyDown(11,t_fController)!=0) || (p_StickY(0,t_fController)>0.4f && t_fAllowStick==1) || (this.m_but[8])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 10:
                        if(((bb_input.g_KeyDown(90)!=0) || (bb_input.g_KeyDown(74)!=0) || (bb_input.g_KeyDown(32)!=0) || (bb_input.g_KeyDown(13)!=0) || (bb_input.g_JoyDown(0,t_fController)!=0) || (this.m_but[10])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 11:
                        if(((bb_input.g_KeyDown(88)!=0) || (bb_input.g_KeyDown(75)!=0) || (bb_input.g_KeyDown(17)!=0) || (bb_input.g_JoyDown(1,t_fController)!=0) || (this.m_but[11])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 12:
                        if(((bb_input.g_KeyDown(67)!=0) || (bb_input.g_KeyDown(76)!=0) || (bb_input.g_KeyDown(16)!=0) || (bb_input.g_JoyDown(2,t_fController)!=0) || (this.m_but[12])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 13:
                        if(((bb_input.g_KeyDown(86)!=0) || (bb_input.g_KeyDown(73)!=0) || (bb_input.g_JoyDown(3,t_fController)!=0) || (this.m_but[13])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 14:
                        if(((bb_input.g_KeyDown(66)!=0) || (bb_input.g_KeyDown(85)!=0) || (bb_input.g_JoyDown(4,t_fController)!=0) || (this.m_but[14])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 15:
                        if(((bb_input.g_KeyDown(78)!=0) || (bb_input.g_KeyDown(79)!=0) || (bb_input.g_JoyDown(5,t_fController)!=0) || (this.m_but[15])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    // With bb_.g_isOuya at 1, back narrows to one key code, m_but[19] and pad
                    // button 6. For any other value of that flag neither branch returns, and the
                    // result falls through to 0.
                    case 98:
                        if(bb_.g_isOuya==0){
                            if(((bb_input.g_KeyDown(27)!=0) || (bb_input.g_KeyDown(192)!=0) || (bb_input.g_KeyDown(46)!=0) || (bb_input.g_KeyDown(8)!=0) || (bb_input.g_JoyDown(6,t_fController)!=0) || (bb_input.g_JoyDown(7,t_fController)!=0) || (bb_input.g_JoyDown(14,t_fController)!=0) || (this.m_but[16])!=0 || (this.m_but[17])!=0 || (this.m_but[19])!=0)){
                                return 1;
                            }else{
                                return 0;
                            }
                        }else if(bb_.g_isOuya==1){
                            if(((bb_input.g_KeyDown(27)!=0) || (this.m_but[19])!=0 || (bb_input.g_JoyDown(6,t_fController)!=0))){
                                return 1;
                            }else{
                                return 0;
                            }
                        }
                        break;
                    case 99:
                        if(bb_.g_isOuya==0){
                            if(((bb_input.g_KeyDown(27)!=0) || (bb_input.g_KeyDown(192)!=0) || (bb_input.g_KeyDown(46)!=0) || (bb_input.g_KeyDown(8)!=0) || (bb_input.g_JoyDown(6,t_fController)!=0) || (bb_input.g_JoyDown(7,t_fController)!=0) || (bb_input.g_JoyDown(14,t_fController)!=0) || (this.m_but[16])!=0 || (this.m_but[17])!=0 || (this.m_but[19])!=0)){
                                return 1;
                            }else{
                                return 0;
                            }
                        }else if(bb_.g_isOuya==1){
                            if(((bb_input.g_KeyDown(27)!=0) || (this.m_but[19])!=0 || (bb_input.g_JoyDown(6,t_fController)!=0)) || (bb_input.g_JoyDown(7,t_fController)!=0)){
                                return 1;
                            }else{
                                return 0;
                            }
                        }
                        break;
                }
            }
            if(bb_.g_iCadeControls==1){
                switch(t_fn){
                    case 0:
                        if(((bb_input.g_KeyDown(38)!=0) || (bb_input.g_JoyDown(9,t_fController)!=0) || (this.m_but[0])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 3:
                        if(((bb_input.g_KeyDown(37)!=0) || (bb_input.g_JoyDown(8,t_fController)!=0) || (this.m_but[3])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 5:
                        if(((bb_input.g_KeyDown(39)!=0) || (bb_input.g_JoyDown(10,t_fController)!=0) || (this.m_but[5])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 8:
                        if(((bb_input.g_KeyDown(40)!=0) || (bb_input.g_JoyDown(11,t_fController)!=0) || (this.m_but[8])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 10:
                        if(((bb_input.g_KeyDown(32)!=0) || (bb_input.g_KeyDown(13)!=0) || (bb_input.g_JoyDown(0,t_fController)!=0) || (this.m_but[10])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 11:
                        if(((bb_input.g_KeyDown(17)!=0) || (bb_input.g_JoyDown(1,t_fController)!=0) || (this.m_but[11])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 12:
                        if(((bb_input.g_KeyDown(16)!=0) || (bb_input.g_JoyDown(2,t_fController)!=0) || (this.m_but[12])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 13:
                        if(((bb_input.g_JoyDown(3,t_fController)!=0) || (this.m_but[13])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 14:
                        if(((bb_input.g_JoyDown(4,t_fController)!=0) || (this.m_but[14])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 15:
                        if(((bb_input.g_JoyDown(5,t_fController)!=0) || (this.m_but[15])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 99:
                        if(((bb_input.g_KeyDown(27)!=0) || (bb_input.g_KeyDown(46)!=0) || (bb_input.g_KeyDown(8)!=0) || (bb_input.g_JoyDown(7,t_fController)!=0) || (bb_input.g_JoyDown(6,t_fController)!=0) || (bb_input.g_JoyDown(14,t_fController)!=0) || (this.m_but[16])!=0 || (this.m_but[17])!=0 || (this.m_but[19])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                }
            }
        }
        // Controller -1 means the keyboard and virtual buttons alone; p_PlayKeyAll never asks for
        // it. The menu uses it to tell a keyboard start from a pad start.
        if(t_fController==-1){
            if(bb_.g_iCadeControls==0){
                switch(t_fn){
                    case 0:
                        if(((bb_input.g_KeyDown(38)!=0) || (bb_input.g_KeyDown(87)!=0) || (this.m_but[0])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 3:
                        if(((bb_input.g_KeyDown(37)!=0) || (bb_input.g_KeyDown(65)!=0) || (this.m_but[3])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 5:
                        if(((bb_input.g_KeyDown(39)!=0) || (bb_input.g_KeyDown(68)!=0) || (this.m_but[5])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 8:
                        if(((bb_input.g_KeyDown(40)!=0) || (bb_input.g_KeyDown(83)!=0) || (this.m_but[8])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 10:
                        if(((bb_input.g_KeyDown(90)!=0) || (bb_input.g_KeyDown(74)!=0) || (bb_input.g_KeyDown(32)!=0) || (bb_input.g_KeyDown(13)!=0) || (this.m_but[10])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 11:
                        if(((bb_input.g_KeyDown(88)!=0) || (bb_input.g_KeyDown(75)!=0) || (bb_input.g_KeyDown(17)!=0) || (this.m_but[11])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 12:
                        if(((bb_input.g_KeyDown(67)!=0) || (bb_input.g_KeyDown(76)!=0) || (bb_input.g_KeyDown(16)!=0) || (this.m_but[12])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 13:
                        if(((bb_input.g_KeyDown(86)!=0) || (bb_input.g_KeyDown(73)!=0) || (this.m_but[13])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 14:
                        if(((bb_input.g_KeyDown(66)!=0) || (bb_input.g_KeyDown(85)!=0) || (this.m_but[14])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 15:
                        if(((bb_input.g_KeyDown(78)!=0) || (bb_input.g_KeyDown(79)!=0) || (this.m_but[15])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 99:
                        if(bb_.g_isOuya==0){
                            if(((bb_input.g_KeyDown(27)!=0) || (bb_input.g_KeyDown(192)!=0) || (bb_input.g_KeyDown(46)!=0) || (bb_input.g_KeyDown(8)!=0) || (this.m_but[16])!=0 || (this.m_but[17])!=0 || (this.m_but[19])!=0)){
                                return 1;
                            }else{
                                return 0;
                            }
                        }else if(bb_.g_isOuya==1){
                            // Here the result is the raw m_but[19], the back-button hit flag set
                            // in p_OnUpdate.
                            return this.m_but[19];
                        }
                        break;
                }
            }
            if(bb_.g_iCadeControls==1){
                switch(t_fn){
                    case 0:
                        return ((bb_input.g_KeyDown(38)!=0) || (this.m_but[0])!=0)?1:0;
                    case 3:
                        return ((bb_input.g_KeyDown(37)!=0) || (this.m_but[3])!=0)?1:0;
                    case 5:
                        return ((bb_input.g_KeyDown(39)!=0) || (this.m_but[5])!=0)?1:0;
                    case 8:
                        return ((bb_input.g_KeyDown(40)!=0) || (this.m_but[8])!=0)?1:0;
                    case 10:
                        return ((bb_input.g_KeyDown(32)!=0) || (bb_input.g_KeyDown(13)!=0) || (this.m_but[10])!=0)?1:0;
                    case 11:
                        return ((bb_input.g_KeyDown(17)!=0) || (this.m_but[11])!=0)?1:0;
                    case 12:
                        return ((bb_input.g_KeyDown(16)!=0) || (this.m_but[12])!=0)?1:0;
                    case 13:
                        return this.m_but[13];
                    case 14:
                        return this.m_but[14];
                    case 15:
                        return this.m_but[15];
                    case 99:
                        return ((bb_input.g_KeyDown(27)!=0) || (bb_input.g_KeyDown(46)!=0) || (bb_input.g_KeyDown(8)!=0) || (this.m_but[16])!=0 || (this.m_but[17])!=0 || (this.m_but[19])!=0)?1:0;
                }
            }
        }
        return 0;
    }
    /**
     * Adds the results for pads 0..3. Keys and virtual buttons count once per pad, so a held key
     * returns 4; callers only test for nonzero.
     */
    public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
        int t_fout=0;
        for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
            t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
        }
        return t_fout;
    }
    /**
     * On suspend, releases g_iCadeControls and pauses a running game (modes 10 and up) with the
     * pause panel already at half screen. It then drops to 5 updates a second and saves. Menus and
     * other modes below 10 are left unpaused.
     */
    @Override
    public final int p_OnSuspend(){
        p_iCade(0);
        if(this.m_GameMode<10){
            this.m_Paused=0;
            this.m_PausedMove=0;
            this.m_PausedIn=0;
        }
        if(this.m_GameMode>9){
            this.m_Paused=1;
            this.m_PausedMove=1;
            this.m_PausedIn=(int)(bb_.g_jscrh/2.0f);
        }
        bb_app.g_SetUpdateRate(5);
        p_Save();
        return 0;
    }
    /**
     * On resume, restores 60 updates a second. A running game stays paused until the player
     * resumes it.
     */
    @Override
    public final int p_OnResume(){
        if(this.m_GameMode<10){
            this.m_Paused=0;
            this.m_PausedMove=0;
            this.m_PausedIn=0;
        }
        if(this.m_GameMode>9){
            this.m_Paused=1;
            this.m_PausedMove=1;
            this.m_PausedIn=(int)(bb_.g_jscrh/2.0f);
        }
        bb_app.g_SetUpdateRate(60);
        p_iCade(0);
        return 0;
    }
    /**
     * Stick axes read 0 for controller -1, so keyboard-only callers get no stick input.
     */
    public final float p_StickY(int t_fStick,int t_fController){
        if(t_fController>-1){
            return bb_input.g_JoyY(t_fStick,t_fController);
        }else{
            return 0.0f;
        }
    }
    public final float p_StickX(int t_fStick,int t_fController){
        if(t_fController>-1){
            return bb_input.g_JoyX(t_fStick,t_fController);
        }else{
            return 0.0f;
        }
    }
	/**
	 * Queues a filled rectangle (code -3717) with its top-left corner and size in virtual units.
	 */
	public final int p_Rect(float x,float y,float w,float h){
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3717;
			m_sprt[m_sprtup+1]=x;
			m_sprt[m_sprtup+2]=y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+4]=w;
			m_sprt[m_sprtup+5]=h;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Returns 1 when any down touch point lies strictly inside the box whose top-left is x,y. It
	 * reads only m_td, m_tx and m_ty.
	 */
	public final int p_MouseIn(float x,float y,float w,float h){
		int r=0;
		for(int i=0;i<=9;i=i+1){
			if(m_td[i]!=0){
				if(m_tx[i]>x){
					if(m_ty[i]>y){
						if(m_tx[i]<x+w){
							if(m_ty[i]<y+h){r=1;}
						}
					}
				}
			}
		}
		return r;
	}
	/**
	 * Plays effect snd when sound mode is 1 or 2 (effects on). Effects rotate over channel slots
	 * 0..23, and each stops what its channel was playing, so a 25th overlapping sound cuts off the
	 * 1st. pit, vol and pan go straight to the channel.
	 */
	public final int p_PlaySFX(int snd,float pit,float vol,float pan){
		if(m_Set[5]==1 || m_Set[5]==2){
			if(m_sfx[snd]!=null){
				m_LChan=(m_LChan+1)%24;
				if(m_LChan<0){m_LChan=0;}
				if(m_LChan>31){m_LChan=0;}
				bb_audio.g_StopChannel(m_chan[m_LChan]);
				bb_audio.g_PlaySound(m_sfx[snd],m_chan[m_LChan],0);
				bb_audio.g_SetChannelRate(m_chan[m_LChan],pit);
				bb_audio.g_SetChannelVolume(m_chan[m_LChan],vol);
				bb_audio.g_SetChannelPan(m_chan[m_LChan],pan);
			}
		}
		return 0;
	}
	/**
	 * Same test as p_MouseIn, with x,y as the centre: (100, 100, 64, 64) accepts points strictly
	 * between 68 and 132 on both axes.
	 */
	public final int p_MouseIn_Centered(float x,float y,float w,float h){
		int r=0;
		for(int i=0;i<=9;i=i+1){
			if(m_td[i]!=0){
				if(m_tx[i]>x - w*0.5f){
					if(m_ty[i]>y - h*0.5f){
						if(m_tx[i]<w*0.5f + x){
							if(m_ty[i]<h*0.5f + y){r=1;}
						}
					}
				}
			}
		}
		return r;
	}
	/**
	 * Right-aligns num in a field of digits characters, padded with lid. (42, 5, "0") builds
	 * "000000" plus "42" and keeps the last five characters, "00042". Longer numbers lose their
	 * leading digits: (123456, 4, "0") gives "3456".
	 */
	public final String p_rstr(int num,int digits,String lid){
		String r=lid;
		for(int i=1;i<=digits;i=i+1){
			r=r+lid;
		}
		r=r+String.valueOf(num);
		r=bb_std_lang.slice(r,-digits);
		return r;
	}
	/**
	 * Queues one font frame per character, starting at px,py. aln sets horizontal alignment in
	 * half-widths: at rotation 0, 0 starts at px, 1 centres on px and 2 ends at px. rmag shifts
	 * the start by (rmag-1)/2 line heights, so 1 leaves py unchanged and 0 moves the start half a
	 * line down. ofs is added to the font's image slot.
	 */
	public final int p_Text(float px,float py,String txt,float aln,float rmag,int ofs){
		// The measuring loop stops one character short, so it counts this space plus all but the
		// last character, which is as many advances as the original text has. The space is drawn
		// as an empty advance.
		txt=" "+txt;
		int line=0;
		int width=0;
		int iter;
		int gid;
		float spc;
		// measure the total advance of the text
		for(iter=0;iter<=txt.length()-2;iter=iter+1){
			gid=txt.charAt(iter)-32;
			spc=0.0f;
			if(gid==140){
				iter+=1;
				spc=2.0f;
			}
			if(gid==77 || gid==87){spc=2.0f;}
			if(gid==45 || gid==55){spc=1.0f;}
			if(gid==70 || gid==73 || gid==76){spc=-3.0f;}
			if(gid==83 || gid==74 || gid==75 || gid==82 || gid==84 || gid==78 || gid==90){spc=-1.0f;}
			// Width in virtual units: each advance is the glyph width plus the spacing tweak,
			// times the X scale. The int cast truncates after every step.
			width=(int)(width+(m_imgd[m_J_Font*3]+spc)*m_J_Scale_X);
		}
		// offset the start point by the alignment values
		float vmag=rmag-1.0f;
		// The alignment shift runs along the text's direction, so rotated text stays aligned about
		// px,py.
		float cx=px+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*width*(aln/2.0f);
		float cy=py-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*width*(aln/2.0f);
		cx=cx+(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(vmag/2.0f);
		cy=cy-(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(vmag/2.0f);
		float sx=cx;
		float sy=cy;
		for(iter=0;iter<=txt.length()-1;iter=iter+1){
			gid=txt.charAt(iter)-32;
			spc=0.0f;
			if(gid==140){
				// button glyph: the next character picks the icon
				iter+=1;
				spc=4.0f;
				gid=txt.charAt(iter);
				if(gid==74){
					gid=96;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=109;}
				}else if(gid==75){
					gid=97;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=109;}
				}else if(gid==76){
					gid=98;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=109;}
				}else if(gid==73){
					gid=99;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=109;}
				}else if(gid==85){
					gid=100;
					spc=6.0f;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=110;}
				}else if(gid==79){
					gid=101;
					spc=6.0f;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=110;}
				}else if(gid==81){
					gid=102;
				}else if(gid==69){
					gid=103;
				}else if(gid==70){
					gid=104;
				}else if(gid==87){
					gid=105;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=104;}
				}else if(gid==83){
					gid=106;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=104;}
				}else if(gid==65){
					gid=107;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=104;}
				}else if(gid==68){
					gid=108;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=104;}
				}
				// With m_KeyPadMouse 0, every icon moves 16 frames on, to a second icon set.
				if(m_KeyPadMouse==0){gid+=16;}
			}
			if(gid==77 || gid==87){spc=2.0f;}
			if(gid==45 || gid==55){spc=1.0f;}
			if(gid==70 || gid==73 || gid==76){spc=-3.0f;}
			if(gid==83 || gid==74 || gid==75 || gid==82 || gid==84 || gid==78 || gid==90){spc=-1.0f;}
			// escaped "\n" starts a new line
			if(txt.charAt(iter)=='\\' && iter+1<txt.length() && txt.charAt((iter+1))=='n'){
				// A line break draws nothing (gid -32) and restarts from the saved start point,
				// moved down by line times the line height and right by one advance to match the
				// leading space.
				iter+=1;
				gid=-32;
				line+=1;
				cx=sx+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+spc)*m_J_Scale_Y*line)
					+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+spc)*m_J_Scale_X);
				cy=sy-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+spc)*m_J_Scale_Y*line);
			}
			// Only glyphs 1..127 are drawn; the space (0) just advances.
			if(gid>0 && gid<128){
				p_DrawImg(m_J_Font + ofs,cx,cy,(float)gid);
			}
			if(gid>-32){
				cx+=(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+spc)*m_J_Scale_X);
				cy-=(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+spc)*m_J_Scale_X);
			}
		}
		return 0;
	}
	/**
	 * Stores the angle negated; the queue and p_Text work with the stored sign.
	 */
	public final int p_SetRot(float rot){
		m_J_Rot=-rot;
		return 0;
	}
	/**
	 * Tests for a circle whose radius is half the box diagonal. With w=h=20, radiusSq is 200, a
	 * radius of about 14.1.
	 */
	public final int p_MouseIn_Radius(float x,float y,float w,float h){
		int r=0;
		float dis=w/2.0f,dis2=h/2.0f;
		float radiusSq=dis*dis + dis2*dis2;
		for(int i=0;i<=9;i=i+1){
			if(m_td[i]!=0){
				if((m_tx[i]-x)*(m_tx[i]-x)+(m_ty[i]-y)*(m_ty[i]-y)<=radiusSq){r=1;}
			}
		}
		return r;
	}
	/**
	 * Sets the draw colour from a nine-entry palette scaled by brightness d; any other n,
	 * including 0 and 10, gives grey 0.3. n=2 with d=1 gives 255, 127.5, 25.5. Tile kinds 1..7
	 * draw with entries 1..7. Alpha is left unchanged.
	 */
	public final int p_Ink(int n,float d){
		float r = n==1 ? 1 : n==2 ? 1.0f : n==3 ? 1 : n==4 ? 0.1f : n==5 ? 0.1f : n==6 ? 0.1f : n==7 ? 0.5f : n==8 ? 1.0f : n==9 ? 1 : 0.3f;
		float g = n==1 ? 0.1f : n==2 ? 0.5f : n==3 ? 1 : n==4 ? 1.0f : n==5 ? 1 : n==6 ? 0.1f : n==7 ? 0.1f : n==8 ? 0.1f : n==9 ? 1 : 0.3f;
		float b = n==1 ? 0.1f : n==2 ? 0.1f : n==3 ? 0.1f : n==4 ? 0.1f : n==5 ? 1.0f : n==6 ? 1 : n==7 ? 1.0f : n==8 ? 0.5f : n==9 ? 1 : 0.3f;
		r=r*d*255.0f;
		g=g*d*255.0f;
		b=b*d*255.0f;
		if(r < 0) {r=0;}
		if(r > 255) {r=255;}
		if(g < 0) {g=0;}
		if(g > 255) {g=255;}
		if(b < 0) {b=0;}
		if(b > 255) {b=255;}
		m_J_R=r;
		m_J_G=g;
		m_J_B=b;
		return 0;
	}
	/**
	 * Queues an ellipse (code -3716); p_OnRender passes the scaled x,y and w,h to DrawEllipse.
	 */
	public final int p_Oval(float x,float y,float w,float h){
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3716;
			m_sprt[m_sprtup+1]=x;
			m_sprt[m_sprtup+2]=y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+4]=w;
			m_sprt[m_sprtup+5]=h;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Badge text as "name|detail". Only index 0 has its own text; every other index gets the
	 * placeholder.
	 */
	public final String p_BadgeID(int index){
		String r="Odd Badge|This badge hasn't been defined!";
		r= index==0 ? "Test Badge|This is a Test Badge which has no purpose." : r;
		return r;
	}
	/**
	 * p_BadgeName and p_BadgeDetail split that text at '|' into fields 0 and 1.
	 */
	public final String p_BadgeName(int index){
		return bb_std_lang.split(p_BadgeID(index),"|")[0];
	}
	public final String p_BadgeDetail(int index){
		return bb_std_lang.split(p_BadgeID(index),"|")[1];
	}
	// Main menu: background, side bar with scores, the cog and its scrolling game list, and the badges panel.
	public final int p_Menu()
	{
		// The background hue angle advances 0.025 degrees per millisecond, a full cycle every 14.4
		// s.
		int t_ang=(int)(bb_app.g_Millisecs()*.025f);
		p_DoBG((int)(220.0f+(float)Math.sin(((double)(t_ang))*bb_std_lang.D2R)*20.0f),(int)(220.0f+(float)Math.cos(((double)(t_ang))*bb_std_lang.D2R)*20.0f),(int)(220.0f-(float)Math.cos(((double)(t_ang))*bb_std_lang.D2R)*20.0f),-123.0f);
		// Casting -31.75 to int gives -31, so the slide-in rises by one a frame and takes 32
		// frames.
		if(m_MenuIn<0){
			m_MenuIn=(int)((float)m_MenuIn+.25f);
		}
		m_BarWide=140.0f+m_BadgesIn;
		// On a build with bb_.g_isOuya 0, back calls bb_std_lang.error with an empty message. With
		// the flag at 1 it opens the quit prompt (mode 4) instead.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
			bb_std_lang.error("");
		}
		if(m_kdis==0 && m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){
			m_GameMode=4;
			m_kdis=1;
			m_mdis=1;
		}
		if(m_mdis==0){
			m_MenuTap=0;
		}
		p_ResetDraw();
		p_SetSize(3.0f,-3717.0f);
		p_SetSize(1.5f,-3717.0f);
		p_Alpha(.75f);
		p_SetSize(2.0f,-3717.0f);
		p_Alpha(.5f);
		p_SetSize(1.5f,-3717.0f);
		p_Alpha(1.0f);
		// The menu logo (slot 98) slides down into place with m_MenuIn.
		p_DrawImg(98,(bb_.g_jscrw-m_BarWide)*.55f,96.0f+(float)m_MenuIn*12.0f,.0f);
		p_ResetDraw();
		// m_dx is the left edge of the side bar, which slides right while the menu comes in.
		m_dx=bb_.g_jscrw-m_BarWide-(float)m_MenuIn*8.0f;
		p_SetCol(255.0f,255.0f,255.0f,.2f);
		if(m_CogOpt==2){
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
		}
		p_Rect(m_dx-2.0f,-128.0f,3.0f,bb_.g_jscrh+128.0f);
		p_SetCol(0.0f,0.0f,0.0f,.45f);
		if(m_CogOpt==2){
			p_SetCol(0.0f,0.0f,0.0f,.75f);
		}
		p_Rect(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh+128.0f);
		// The first touch on the side bar only focuses it; a touch while it has focus opens the
		// badges panel further down.
		if(p_MouseIn(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh)!=0 && m_CogOpt!=2 && m_mdis==0 && m_kdis==0){
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CogOpt=2;
			m_kdis=1;
			m_mdis=1;
		}
		int t_Play=0;
		p_SetCol(100.0f,255.0f,100.0f,.5f);
		if(m_CogOpt!=1){
			p_SetCol(100.0f,255.0f,100.0f,.0f);
		}
		p_SetSize(3.0f,3.0f);
		// Play button at the foot of the bar; tapping it starts the selected game whatever column
		// has focus.
		p_DrawImg(97,bb_.g_jscrw-m_BarWide/2.0f,bb_.g_jscrh-48.0f,3.0f);
		if(p_MouseIn_Centered(bb_.g_jscrw-m_BarWide/2.0f,bb_.g_jscrh-48.0f,128.0f,128.0f)!=0 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			t_Play=1;
			m_CogOpt=1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,1.0f,0.0f);
		}
		if(p_MouseIn(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh)!=0 && m_CogOpt==2 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CogOpt=2;
			m_kdis=1;
			m_mdis=1;
			t_Play=1;
		}
		// Score lists for the selected type, with as many lines as fit in the top half of the
		// screen minus 90 units. With g_jscrh 480 and a 10-unit line at scale 1.5, 150/15 gives 10
		// lines, the maximum.
		if(m_GameType>0){
			p_SetCol(255.0f,200.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			m_g=(m_GameType-1)*10;
			m_t=(int)((float)m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
			m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
			m_l=(int)((float)Math.floor((float)(m_s/m_t)));
			if(m_l<1){
				m_l=1;
			}
			if(m_l>10){
				m_l=10;
			}
			String t_ftxto="Top "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Highscore";
			}
			// Lines are joined with an escaped newline that p_Text breaks on, and each score is
			// padded to 11 characters.
			for(m_m=0;m_m<=(m_l)-1;m_m=m_m+1){
				t_ftxto=t_ftxto+("\\n"+p_rstr(m_High[m_g+m_m],11," "));
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_MenuSelect<4){
				p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)m_MenuIn*4.0f),60.0f,t_ftxto,0.0f,0.0f,0);
			}
			p_SetCol(200.0f,255.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			// Thirty slots further on is the last-scores list of the same type.
			m_g+=30;
			t_ftxto="Last "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Last";
			}
			for(m_m=0;m_m<=(m_l)-1;m_m=m_m+1){
				t_ftxto=t_ftxto+("\\n"+p_rstr(m_High[m_g+m_m],11," "));
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_MenuSelect<4){
				p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)m_MenuIn*4.0f),20.0f+bb_.g_jscrh/2.0f,t_ftxto,0.0f,0.0f,0);
			}
		}
		p_ResetDraw();
		// Wheel momentum. The target moves by m_MenuAccel, which shrinks by a quarter each frame
		// and stops under 1. The drawn angle then eases an eighth of the way to the target and
		// snaps once within 0.5.
		if(m_MenuAccel!=.0f){
			m_MenuScrollAim+=m_MenuAccel;
			m_MenuAccel*=.75f;
			if(bb_math.g_Abs2(m_MenuAccel)<1.0f){
				m_MenuAccel=.0f;
			}
		}
		if(m_MenuScrollAim!=m_MenuScroll){
			m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8.0f;
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<.5f){
				m_MenuScroll=m_MenuScrollAim;
			}
		}
		// Cog and wheel centre, sliding in from the bottom-left as m_MenuIn reaches 0.
		m_y=(int)(bb_.g_jscrh-64.0f-(float)m_MenuIn*8.0f);
		m_x=m_MenuIn*12+38;
		if(m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){
			p_SetCol(255.0f,255.0f,255.0f,.25f);
			if(m_CogOpt==0){
				p_SetCol(255.0f,255.0f,255.0f,.8f);
			}
			p_SetRot(.0f);
			p_SetSize(.5f,-3717.0f);
			p_DrawImg(85,(float)m_x,(float)m_y,1.0f);
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			if(m_CogOpt==0){
				m_CogSpin=(m_CogSpin+.3f)%360.0f;
			}
			p_SetRot(m_CogSpin);
			p_DrawImg(95,(float)m_x,(float)m_y,8.0f);
			p_SetRot(-m_CogSpin*2.0f);
			p_DrawImg(95,(float)m_x,(float)m_y,9.0f);
			p_SetRot(m_CogSpin*4.0f);
			p_DrawImg(95,(float)m_x,(float)m_y,10.0f);
			// Tapping the cog opens options directly.
			if(p_MouseIn_Centered((float)m_x,(float)m_y,64.0f,64.0f)!=0 && m_mdis==0 && m_kdis==0 && m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){
				m_OptionsOn=1;
				m_mdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_CogOpt=0;
			}
			p_SetCol(255.0f,255.0f,255.0f,.25f);
			if(m_CogOpt==1){
				p_SetCol(255.0f,255.0f,255.0f,.8f);
			}
			p_SetSize(1.5625f,-3717.0f);
			p_SetRot(m_MenuScroll);
			p_DrawImg(85,(float)m_x,(float)m_y,3.0f);
			// With nothing pressed the drag anchor is dropped, so the next press starts a new
			// drag.
			if(m_mdAll==0){
				m_mcx=-1;
			}
			// A drag inside the wheel but off the cog spins it. The finger's movement since the
			// last frame, x and y added together, times 0.25 feeds the momentum, clamped to ±40. A
			// move of more than 1 unit sets both locks to -1, which keeps the drag going but stops
			// it counting as a tap.
			if(p_MouseIn_Centered((float)m_x,(float)m_y,500.0f,500.0f)!=0 && p_MouseIn_Centered((float)m_x,(float)m_y,64.0f,64.0f)==0 && m_mdis<1){
				if(m_mcx==-1){
					m_mcx=m_mx;
					m_mcy=m_my;
				}
				if(m_mcx>-1){
					m_dx=(float)(m_mcx-m_mx+(m_mcy-m_my))*.25f;
					m_MenuAccel-=m_dx;
					if(m_MenuAccel<-40.0f){
						m_MenuAccel=-40.0f;
					}
					if(m_MenuAccel>40.0f){
						m_MenuAccel=40.0f;
					}
					if(bb_math.g_Abs2(m_dx)>1.0f){
						m_mdis=-1;
						m_kdis=-1;
					}
					m_CogOpt=1;
					m_mcx=m_mx;
					m_mcy=m_my;
				}
			}
			// MenuSet holds name and description pairs, so its length over two is the item count.
			// Items above t_MenuExit are shown: 0..2 normally, plus -1 (the exit) when
			// bb_.g_isOuya is 1.
			int t_topmen=bb_std_lang.length(bb_.g_MenuSet)/2;
			int t_MenuExit=-1;
			if(bb_.g_isOuya==1){
				t_MenuExit=-2;
			}
			m_e=m_MenuSelect;
			p_ResetDraw();
			// Seven positions around the selection are considered, but only items below 3 are
			// drawn.
			for(m_d=m_MenuSelect-3;m_d<=m_MenuSelect+3;m_d=m_d+1){
				if(m_d>t_MenuExit && m_d<3){
					m_u=m_d%t_topmen;
					// Each item sits at 32 per index plus the scroll. m_cy bulges items near 45
					// outward: 45 gives 67.5, 77 gives 19.5, and anything 45 or more away gives 0.
					m_cx=(float)(m_d*32)+48.0f+m_MenuScroll;
					m_cy=bb_math.g_Abs2(m_cx-45.0f);
					if(m_cy>45.0f){
						m_cy=45.0f;
					}
					m_cy=45.0f-m_cy;
					m_cy*=1.5f;
					// While spinning, the wheel bounces back off its ends, and whichever item
					// passes between 30 and 60 becomes the selection with a click.
					if(bb_math.g_Abs2(m_MenuAccel)>.05f){
						if((m_cx<30.0f || m_cx>200.0f) && m_d==2){
							m_MenuAccel=4.0f;
						}
						if(m_cx>60.0f && m_cx<200.0f && m_d==0){
							m_MenuAccel=-4.0f;
						}
						if(m_cx>30.0f && m_cx<60.0f && m_d!=m_e && (m_MenuTap==0 || bb_math.g_Abs(m_MenuSelect-m_d)>1)){
							m_MenuSelect=m_d;
							p_PlaySFX(99,1.0f,1.0f,0.0f);
						}
					}
					// Position on a circle around the cog with radius 116 plus the bulge.
					m_dx=(float)m_x+(float)Math.sin(((double)(m_cx))*bb_std_lang.D2R)*(116.0f+m_cy);
					m_dy=(float)m_y-(float)Math.cos(((double)(m_cx))*bb_std_lang.D2R)*(116.0f+m_cy);
					p_SetSize(.75f,-3717.0f);
					p_Alpha(1.0f);
					if(m_MenuSelect==m_d){
						p_SetSize(1.0f+m_cy/60.0f,-3717.0f);
						p_Alpha(1.0f);
						p_SetSize(1.75f,-3717.0f);
					}
					if(m_CogOpt!=1){
						p_Alpha(.3f);
					}
					p_SetRot((m_cx-55.0f)/2.0f);
					// Item n uses button frame n mod 6 and its name from MenuSet; the exit item
					// (-1) draws icon frame 1 tinted red.
					m_s=m_d%6;
					if(m_d>-1){
						p_DrawImg(95,m_dx,m_dy,(float)m_s);
						p_SetSize(m_J_Scale_X*1.5f,-3717.0f);
						p_Text(m_dx,m_dy,bb_.g_MenuSet[m_u*2],1.0f,1.0f,0);
					}
					if(m_d==-1){
						p_SetSize(m_J_Scale_X*2.0f,-3717.0f);
						p_SetCol(255.0f,180.0f,180.0f,-3717.0f);
						p_DrawImg(97,m_dx,m_dy,1.0f);
						p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
					}
					// m_q picks the description string drawn below the wheel on wide screens.
					if(m_d==m_MenuSelect){
						m_q=m_u*2+1;
					}
					// Tapping the selected item starts it, once the wheel has settled within 2.
					// Tapping another item only selects it, and m_MenuTap stops that same press
					// from also starting it.
					if(p_MouseIn_Radius(m_dx,m_dy,64.0f,64.0f)!=0 && m_mdis==0 && m_mdAll>0 && m_MenuTap==0 && m_MenuSelect==m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2.0f && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
						m_MenuSelect=m_d;
						m_MenuScrollAim=-(float)(m_MenuSelect*32);
						m_CogOpt=1;
						m_mdis=1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						t_Play=1;
					}
					if(p_MouseIn_Radius(m_dx,m_dy,52.0f,52.0f)!=0 && m_mdis<1 && m_MenuTap==0 && m_mdAll>0 && m_MenuSelect!=m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2.0f && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
						m_MenuSelect=m_d;
						m_MenuScrollAim=-(float)(m_MenuSelect*32);
						m_CogOpt=1;
						m_mdis=-1;
						m_MenuTap=1;
						p_PlaySFX(99,1.0f,1.0f,0.0f);
					}
				}
			}
			p_ResetDraw();
			// Key repeat for up and down. The first step waits about 30 frames, then 18, then 6,
			// then 3 from then on, because each step takes the current delay and cuts it by 12
			// down to a floor of 3. Releasing both keys resets the delay to 30.
			if(p_PlayKey(0,1,0)==0 && p_PlayKey(8,1,0)==0){
				m_plr[21]=.0f;
				m_plr[22]=30.0f;
			}
			if(p_PlayKey(0,1,0)!=0 || p_PlayKey(8,1,0)!=0){
				m_plr[21]=m_plr[21]-1.0f;
				if(m_plr[21]<.0f){
					m_kdis=0;
				}
			}
			if(m_CogOpt==1){
				// The selected item's description shows only on screens wider than 600 virtual
				// units.
				if(bb_.g_jscrw>600.0f && m_MenuSelect>-1){
					p_SetSize(1.5f,-3717.0f);
					p_Text(240.0f,bb_.g_jscrh-52.0f-(float)m_MenuIn*3.0f,bb_.g_MenuSet[m_q],.0f,.0f,0);
				}
				// Up moves to the item before, but not past the lowest shown item; down stops at
				// item 2.
				if(p_PlayKey(0,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect>t_MenuExit+1 && m_plr[21]<1.0f && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
					m_plr[21]=m_plr[22];
					m_plr[22]-=12.0f;
					if(m_plr[22]<3.0f){
						m_plr[22]=3.0f;
					}
					m_kdis=1;
					m_mdis=1;
					m_MenuSelect-=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_MenuScrollAim=-(float)(m_MenuSelect*32);
				}
				if(p_PlayKey(8,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect<2 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
					m_plr[21]=m_plr[22];
					m_plr[22]-=12.0f;
					if(m_plr[22]<3.0f){
						m_plr[22]=3.0f;
					}
					m_kdis=1;
					m_mdis=1;
					m_MenuSelect+=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_MenuScrollAim=-(float)(m_MenuSelect*32);
				}
			}
			// Left and right move focus across cog, wheel and side bar.
			if(p_PlayKey(3,1,0)!=0 && m_CogOpt>0 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_CogOpt-=1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			if(p_PlayKey(5,1,0)!=0 && m_CogOpt<2 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_CogOpt+=1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			// Buttons 10..12 on pad 0 or the keyboard act on the focused column.
			if((p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				t_Play=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				m_kdis=1;
			}
			// The difficulty follows the selection: items 0..2 give GameType 1..3, and the exit
			// item is clamped to 1.
			m_GameType=m_MenuSelect+1;
			if(m_GameType<1){
				m_GameType=1;
			}
			if(m_GameType>3){
				m_GameType=3;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				// Focus 0 opens options, 1 starts the game and 2 opens the badges panel.
				if(t_Play==1 && m_CogOpt==0){
					m_OptionsOn=1;
					m_mdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_CogOpt=0;
					m_kdis=1;
				}
				if(t_Play==1 && m_CogOpt==1){
					if(m_MenuSelect==-1){
						bb_std_lang.error("");
					}
					// Records the input style for the icons in p_Text: 2 for touch, 1 for pad, 0
					// when an action key of the keyboard set was held.
					if(m_mdAll>0){
						m_KeyPadMouse=2;
					}
					if(m_mdAll==0){
						m_KeyPadMouse=1;
						if(p_PlayKey(10,0,-1)!=0 || p_PlayKey(11,0,-1)!=0 || p_PlayKey(12,0,-1)!=0 || p_PlayKey(13,0,-1)!=0 || p_PlayKey(14,0,-1)!=0 || p_PlayKey(15,0,-1)!=0){
							m_KeyPadMouse=0;
						}
					}
					m_MenuScrollAim=-(float)(m_MenuSelect*32);
					m_mdis=1;
					m_kdis=1;
					// Mode 11 makes the next update call p_LoadGame.
					m_GameMode=11;
				}
				if(t_Play==1 && m_CogOpt==2){
					m_mdis=1;
					m_kdis=1;
					m_BadgesOn=1;
					m_mdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_kdis=1;
				}
			}
		}
		p_ResetDraw();
		p_SetSize(.25f,-3717.0f);
		if(m_CogOpt==2){
			p_SetSize(.35f,-3717.0f);
		}
		// Logo (slot 93) at the top of the bar, drawn larger when the bar has focus.
		p_DrawImg(93,bb_.g_jscrw-m_BarWide/2.0f,32.0f,.0f);
		p_ResetDraw();
		if(m_BadgesOn==0){
			m_BadgeSel=0;
		}
		if(m_BadgesOn==1){
			// Credits scroll up 0.3 units a frame, or 1.8 while up or down is held. Every 16 units
			// the line index steps and the offset wraps.
			m_credscrA-=.3f;
			if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
				m_credscrA-=1.5f;
			}
			if(m_credscrA<-16.0f){
				m_credscrA+=16.0f;
				m_credscrB+=1;
			}
			// Eight lines around the scroll position are picked modulo m_t and wrapped when
			// negative. Each fades with its distance from the middle of the panel.
			m_t=bb_std_lang.length(bb_.g_CreditText)-1;
			for(m_n=-3;m_n<=4;m_n=m_n+1){
				float t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-.3f;
				if(t_fp<.0f){
					t_fp=.0f;
				}
				if(t_fp>1.0f){
					t_fp=1.0f;
				}
				p_Alpha(1.0f-t_fp);
				m_m=(m_n+m_credscrB)%m_t;
				if(m_m<0){
					m_m=m_t+m_m;
				}
				p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-160.0f),bb_.g_jscrh/2.0f+24.0f-24.0f*t_fp+(float)(m_n*16)+m_credscrA,bb_.g_CreditText[m_m],0.8f,0.8f,0);
			}
			p_ResetDraw();
			p_SetSize(1.0f,-3717.0f);
			m_y=16;
			// Stats are right-aligned (aln 2), 20 units from the right edge once the panel is
			// fully in.
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),"Debug Stats",2.0f,1.0f,0);
			m_y+=16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),"Engine",2.0f,1.0f,0);
			m_y+=12;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),String.valueOf((int)((float)Math.floor(bb_.g_jscrw)))+"x"+String.valueOf((int)((float)Math.floor(bb_.g_jscrh))),2.0f,1.0f,0);
			m_y+=16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),"Screen",2.0f,1.0f,0);
			m_y+=12;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),String.valueOf((int)((float)Math.floor((float)bb_app.g_DeviceWidth())))+"x"+String.valueOf((int)((float)Math.floor((float)bb_app.g_DeviceHeight()))),2.0f,1.0f,0);
			m_y+=16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),"FPS",2.0f,1.0f,0);
			m_y+=12;
			// Update and render frame-rate averages.
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),String.valueOf((int)((float)Math.floor((float)m_fpsua)))+" : "+String.valueOf((int)((float)Math.floor((float)m_fpsra))),2.0f,1.0f,0);
			m_y+=12;
			// Eleven faint circles, one per palette colour 0..10, circling with the scroll.
			for(m_n=0;m_n<=10;m_n=m_n+1){
				p_Ink(m_n,1.0f);
				p_Alpha(.3f);
				float t_px=bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-150.0f)+(float)Math.sin(((double)((m_credscrB+(-m_credscrA)/16.0f+(float)(m_n*6))*4.0f))*bb_std_lang.D2R)*100.0f;
				float t_py=bb_.g_jscrh/2.0f+-(float)Math.cos(((double)((m_credscrB+(-m_credscrA)/16.0f+(float)(m_n*6))*4.0f))*bb_std_lang.D2R)*100.0f;
				p_Oval(t_px,t_py,32.0f,32.0f);
			}
			// Any action button or touch closes the panel.
			if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || m_mdAll>0) && m_kdis==0 && m_mdis==0){
				m_BadgesOn=0;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_kdis=1;
				m_mdis=1;
			}
			float t_px2=bb_.g_jscrw-m_BarWide+bb_.g_jscrw*.3f;
			float t_py2=bb_.g_jscrh-64.0f;
			p_ResetDraw();
			p_DrawImg(95,t_px2,t_py2,12.0f);
			p_Text(t_px2+32.0f,t_py2+16.0f,"Coded in",.0f,.0f,0);
			p_Text(t_px2+32.0f,t_py2+28.0f,"Monkey-X.com",.0f,.0f,0);
		}
		return 0;
	}
	
	public final int p_GC_PostScore( int t_fn , int t_fs )  { return 0; }
	
	public final int p_GC_Badges()  { return 0; }
	
	/**
	 * Records m_Score for the current type. The score enters the top ten above the first entry it
	 * strictly beats, so it goes below an equal score: with a table of 500, 300, 100, a score of
	 * 300 lands third and the tenth entry drops off. The score is then pushed onto the last-ten
	 * list in any case, and everything is saved.
	 */
	public final int p_LoadMenu()
	{
		m_g = ( m_GameType - 1 ) * 10;
		m_u = -1;
		m_n = 0;
		while( m_n <= 9 )
		{
			if( m_Score > m_High[m_g + m_n] && m_u == -1 )
			{
				m_u = m_n;
			}
			m_n += 1;
		}
		if( m_u > -1 )
		{
			m_n = 9;
			while( m_n >= m_u + 1 )
			{
				m_High[m_g + m_n] = m_High[m_g + ( m_n - 1 )];
				m_n -= 1;
			}
			m_High[m_g + m_u] = m_Score;
		}
		p_GC_PostScore( m_GameType , m_High[m_g] );
		p_GC_Badges();
		// Recent scores list lives 30 slots after the high score table
		m_g += 30;
		m_n = 9;
		while( m_n >= 1 )
		{
			m_High[m_g + m_n] = m_High[m_g + ( m_n - 1 )];
			m_n -= 1;
		}
		m_High[m_g] = m_Score;
		p_Save();
		return 0;
	}
	
	/**
	 * Quit prompt, opened by back on the menu when bb_.g_isOuya is 1. Button 10 returns to the
	 * menu. Buttons 11 or 12, or back, call bb_std_lang.error with an empty message. The icons in
	 * the text come from p_Text's button glyphs.
	 */
	public final int p_OuyaQuit()
	{
		p_CLS2D( 220.0f , 220.0f , 200.0f , -1.0f );
		p_SetCol( 0.0f , 0.0f , 128.0f , -3717.0f );
		p_Rect( 32.0f , 32.0f , bb_.g_jscrw - 64.0f , bb_.g_jscrh - 64.0f );
		p_SetCol( 255.0f , 0.0f , 0.0f , 0.4f );
		p_Oval( bb_.g_jscrw - 48.0f , bb_.g_jscrh - 16.0f , 3.0f , 3.0f );
		p_Oval( bb_.g_jscrw - 48.0f , bb_.g_jscrh - 16.0f , 2.0f , 2.0f );
		p_Oval( bb_.g_jscrw - 49.0f , bb_.g_jscrh - 17.0f , 1.0f , 1.0f );
		p_SetSize( 3.0f , -3717.0f );
		p_SetCol( 255.0f , 255.0f , 255.0f , 1.0f );
		p_SetSize( 2.0f , -3717.0f );
		m_x = 64;
		m_y = (int)( bb_.g_jscrh * 0.3f );
		p_SetSize( 3.0f , -3717.0f );
		p_Text( m_x , m_y , "Unexpected Quit" , 0.0f , 1.0f , 0 );
		m_y += 36;
		p_SetSize( 2.0f , -3717.0f );
		p_Text( m_x , m_y , "The player is trying to quit" , 0.0f , 1.0f , 0 );
		m_y += 20;
		p_Text( m_x , m_y , "without using the lovely" , 0.0f , 1.0f , 0 );
		m_y += 20;
		p_Text( m_x , m_y , "quit button on the Menu." , 0.0f , 1.0f , 0 );
		m_y += 28;
		m_y += 18;
		p_Text( m_x , m_y , "What should I do?" , 0.0f , 1.0f , 0 );
		m_y += 20;
		m_y += 18;
		p_Text( m_x , m_y , "Hit \u00acK to Quit" , 0.0f , 1.0f , 0 );
		m_y += 20;
		p_Text( m_x , m_y , "or \u00acJ to Ignore" , 0.0f , 1.0f , 0 );
		m_y += 20;
		// Input is read only once both locks are free, so the back press that opened this screen
		// does not also answer it.
		if( m_mdis == 0 && m_kdis == 0 )
		{
			if( p_PlayKeyAll( 10 , 1 )!=0 )
			{
				m_GameMode = 1;
				m_kdis = 1;
				m_mdis = 1;
			}
			if( p_PlayKeyAll( 11 , 1 )!=0 || p_PlayKeyAll( 12 , 1 )!=0 || p_PlayKeyAll( 99 , 1 )!=0 )
			{
				bb_std_lang.error( "" );
			}
		}
		return 0;
	}
	
	/**
	 * Loading screen with the logo. When t_fn is 1 it adds three rings of eleven dots chasing
	 * round at 3 degrees a frame, each ring brightening toward its head. When t_fn is 0 it
	 * finishes loading instead: menu mode, p_Reload, 60 updates a second.
	 */
	public final int p_WaitStart( int t_fn )
	{
		p_DoBG( 0 , 0 , 0 , -123.0f );
		// m_u is the shorter screen side; the rings use 45, 40 and 35 percent of it and start 120
		// degrees apart.
		m_u = (int)( bb_.g_jscrw );
		if( bb_.g_jscrh < bb_.g_jscrw )
		{
			m_u = (int)( bb_.g_jscrh );
		}
		m_wr += 3;
		if( t_fn == 1 )
		{
			m_n = 0;
			while( m_n <= 10 )
			{
				p_SetCol( 0.0f , 125.0f , 255.0f , m_n / 10.0f );
				p_Oval( bb_.g_jscrw * 0.5f + (float)Math.sin( ( m_wr + m_n * 4 ) * bb_std_lang.D2R ) * m_u * 0.45f , bb_.g_jscrh * 0.5f - (float)Math.cos( ( m_wr + m_n * 4 ) * bb_std_lang.D2R ) * m_u * 0.45f , 16.0f , 16.0f );
				m_n += 1;
			}
		}
		p_ResetDraw();
		p_SetSize( 2.0f , -3717.0f );
		p_DrawImg( 93 , bb_.g_jscrw * 0.5f , bb_.g_jscrh * 0.48f , 0.0f );
		p_ResetDraw();
		if( t_fn == 1 )
		{
			m_n = 0;
			while( m_n <= 10 )
			{
				p_SetCol( 255.0f , 125.0f , 0.0f , m_n / 10.0f );
				p_Oval( bb_.g_jscrw * 0.5f + (float)Math.sin( ( m_wr + 120 + m_n * 4 ) * bb_std_lang.D2R ) * m_u * 0.4f , bb_.g_jscrh * 0.5f - (float)Math.cos( ( m_wr + 120 + m_n * 4 ) * bb_std_lang.D2R ) * m_u * 0.4f , 12.0f , 12.0f );
				m_n += 1;
			}
			m_n = 0;
			while( m_n <= 10 )
			{
				p_SetCol( 255.0f , 125.0f , 0.0f , m_n / 10.0f );
				p_Oval( bb_.g_jscrw * 0.5f + (float)Math.sin( ( m_wr + 240 + m_n * 4 ) * bb_std_lang.D2R ) * m_u * 0.35f , bb_.g_jscrh * 0.5f - (float)Math.cos( ( m_wr + 240 + m_n * 4 ) * bb_std_lang.D2R ) * m_u * 0.35f , 8.0f , 8.0f );
				m_n += 1;
			}
		}
		p_SetCol( 255.0f , 255.0f , 255.0f , 1.0f );
		p_SetSize( 1.0f , -3717.0f );
		p_Text( bb_.g_jscrw * 0.5f , bb_.g_jscrh - 32.0f , "Loading..." , 1.0f , 1.0f , 0 );
		if( t_fn == 0 )
		{
			m_mdis = 1;
			m_GameMode = 1;
			p_Reload();
			bb_app.g_SetUpdateRate( 60 );
		}
		return 0;
	}
	
	/**
	 * Seeds bb_random, then draws and discards 21 values.
	 */
	public final int p_SeedRnd( int t_fseed )
	{
		bb_random.g_Seed = t_fseed;
		// Special seed value means "seed from the clock"
		if( t_fseed == -37171650 )
		{
			bb_random.g_Seed = bb_app.g_Millisecs();
		}
		for( int t_fn = 0; t_fn <= 20; t_fn = t_fn +  1 )
		{
			bb_random.g_Rnd2( 0.0f , 10.0f );
		}
		return 0;
	}
	
	/**
	 * Whole number from t_fa to t_fb inclusive: (0, 255) draws from 0..255.99 and floors to
	 * 0..255.
	 */
	public final int p_Rand( float t_fa , float t_fb )
	{
		return (int)Math.floor( bb_random.g_Rnd2( t_fa , t_fb + 0.99f ) );
	}
	
	/**
	 * Moves and draws the star field, reseeding the generator from the clock on each call. Each
	 * star moves by its speed times the given offset, so slower stars move less. A star that
	 * leaves the screen by more than 16 units plus overscan wraps to the other side with a new
	 * cross position, speed and frame. Stars are drawn with alpha equal to their speed.
	 */
	public final int p_DoStars( float t_movex , float t_movey )
	{
		p_SeedRnd( bb_app.g_Millisecs() );
		p_ResetDraw();
		// The bound is inclusive: m_MostStars 100 runs 101 stars.
		for( int t_astar = 0; t_astar <= m_MostStars; t_astar = t_astar + 1 )
		{
			m_Star[t_astar * 10 + 1] += m_Star[t_astar * 10 + 3] * t_movex;
			m_Star[t_astar * 10 + 2] += m_Star[t_astar * 10 + 3] * t_movey;
			if( m_Star[t_astar * 10 + 1] < -( 16.0f + bb_.g_overscan ) )
			{
				m_Star[t_astar * 10 + 1] += ( bb_.g_jscrw + ( 32.0f + bb_.g_overscan * 2.0f ) );
				m_Star[t_astar * 10 + 2] = bb_random.g_Rnd2( -8.0f , bb_.g_jscrh + 8.0f );
				m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2( 0.2f , 0.8f );
				m_Star[t_astar * 10 + 0] = (float)p_Rand( 0.0f , 255.0f );
			}
			if( m_Star[t_astar * 10 + 1] > bb_.g_jscrw + ( 16.0f + bb_.g_overscan ) )
			{
				m_Star[t_astar * 10 + 1] -= ( bb_.g_jscrw + ( 32.0f + bb_.g_overscan * 2.0f ) );
				m_Star[t_astar * 10 + 2] = bb_random.g_Rnd2( -8.0f , bb_.g_jscrh + 8.0f );
				m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2( 0.2f , 0.8f );
				m_Star[t_astar * 10 + 0] = (float)p_Rand( 0.0f , 255.0f );
			}
			if( m_Star[t_astar * 10 + 2] < -( 16.0f + bb_.g_overscan ) )
			{
				m_Star[t_astar * 10 + 2] += ( bb_.g_jscrh + ( 32.0f + bb_.g_overscan * 2.0f ) );
				m_Star[t_astar * 10 + 1] = bb_random.g_Rnd2( -8.0f , bb_.g_jscrw + 8.0f );
				m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2( 0.2f , 0.8f );
				m_Star[t_astar * 10 + 0] = (float)p_Rand( 0.0f , 255.0f );
			}
			if( m_Star[t_astar * 10 + 2] > bb_.g_jscrh + ( 16.0f + bb_.g_overscan ) )
			{
				m_Star[t_astar * 10 + 2] -= ( bb_.g_jscrh + ( 32.0f + bb_.g_overscan * 2.0f ) );
				m_Star[t_astar * 10 + 1] = bb_random.g_Rnd2( -8.0f , bb_.g_jscrw + 8.0f );
				m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2( 0.2f , 0.8f );
				m_Star[t_astar * 10 + 0] = (float)p_Rand( 0.0f , 255.0f );
			}
			m_Star[t_astar * 10 + 5] += m_Star[t_astar * 10 + 6];
			p_Alpha( m_Star[t_astar * 10 + 3] );
			p_SetRot( m_Star[t_astar * 10 + 5] );
			p_DrawImg( 96 , m_Star[t_astar * 10 + 1] , m_Star[t_astar * 10 + 2] , m_Star[t_astar * 10 + 0] );
		}
		p_ResetDraw();
		return 0;
	}
	
	/**
	 * Builds a steering value in -1..1 from a touch drag, pad 0's left stick or the direction
	 * keys, with later sources overriding earlier ones. For touch, the press point is the anchor
	 * and the offset over 72 is the value, so 36 units right gives 0.5. Under 0.1 on both axes
	 * counts as no input, and the anchor creeps 4 units a frame toward a finger more than 64 units
	 * away.
	 */
	public final int p_AnalogueControl()
	{
		m_ControlX = 0.0f;
		m_ControlY = 0.0f;
		if( m_mdAll == 0 )
		{
			m_mcx = -1;
		}
		if( m_mdAll > 0 )
		{
			if( m_mcx > -1 )
			{
				m_ControlX = ( m_mx - m_mcx ) / 72.0f;
				m_ControlY = ( m_my - m_mcy ) / 72.0f;
				if( bb_math.g_Abs2( m_ControlX ) < 0.1f && bb_math.g_Abs2( m_ControlY ) < 0.1f )
				{
					m_ControlX = 0.0f;
					m_ControlY = 0.0f;
				}
				if( m_mx < m_mcx - 64 )
				{
					m_mcx -= 4;
				}
				if( m_mx > m_mcx + 64 )
				{
					m_mcx += 4;
				}
				if( m_my < m_mcy - 64 )
				{
					m_mcy -= 4;
				}
				if( m_my > m_mcy + 64 )
				{
					m_mcy += 4;
				}
			}
			if( m_mcx < 0 )
			{
				m_mcx = m_mx;
				m_mcy = m_my;
			}
			p_SetCol( 0.0f , 100.0f , 250.0f , 0.25f );
			p_Oval( m_mcx , m_mcy , 12.0f , 12.0f );
			p_Oval( m_mx , m_my , 8.0f , 8.0f );
		}
		// A stick beyond 0.2 on either axis overrides the touch value.
		if( bb_math.g_Abs2( p_StickX( 0 , 0 ) ) > 0.2f || bb_math.g_Abs2( p_StickY( 0 , 0 ) ) > 0.2f )
		{
			m_ControlX = p_StickX( 0 , 0 );
			m_ControlY = p_StickY( 0 , 0 );
		}
		// Keys ramp a held value by 0.15 a frame and let it fall back by 0.2 a frame once
		// released. Holding right for 4 frames gives 0.6, and 7 frames reach the clamp at 1.
		if( p_PlayKey( 0 , 0 , 0 )!=0 )
		{
			m_ControlY2 -= 0.15f;
			m_ControlY = m_ControlY2;
		}
		if( p_PlayKey( 0 , 0 , 0 )==0 && m_ControlY2 < 0.0f )
		{
			m_ControlY2 += 0.2f;
			if( m_ControlY2 > 0.0f )
			{
				m_ControlY2 = 0.0f;
			}
			m_ControlY = m_ControlY2;
		}
		if( p_PlayKey( 8 , 0 , 0 )!=0 )
		{
			m_ControlY2 += 0.15f;
			m_ControlY = m_ControlY2;
		}
		if( p_PlayKey( 8 , 0 , 0 )==0 && m_ControlY2 > 0.0f )
		{
			m_ControlY2 -= 0.2f;
			if( m_ControlY2 < 0.0f )
			{
				m_ControlY2 = 0.0f;
			}
			m_ControlY = m_ControlY2;
		}
		if( p_PlayKey( 3 , 0 , 0 )!=0 )
		{
			m_ControlX2 -= 0.15f;
			m_ControlX = m_ControlX2;
		}
		if( p_PlayKey( 3 , 0 , 0 )==0 && m_ControlX2 < 0.0f )
		{
			m_ControlX2 += 0.2f;
			if( m_ControlX2 > 0.0f )
			{
				m_ControlX2 = 0.0f;
			}
			m_ControlX = m_ControlX2;
		}
		if( p_PlayKey( 5 , 0 , 0 )!=0 )
		{
			m_ControlX2 += 0.15f;
			m_ControlX = m_ControlX2;
		}
		if( p_PlayKey( 5 , 0 , 0 )==0 && m_ControlX2 > 0.0f )
		{
			m_ControlX2 -= 0.2f;
			if( m_ControlX2 < 0.0f )
			{
				m_ControlX2 = 0.0f;
			}
			m_ControlX = m_ControlX2;
		}
		if( m_ControlX < -1.0f )
		{
			m_ControlX = -1.0f;
		}
		if( m_ControlX > 1.0f )
		{
			m_ControlX = 1.0f;
		}
		if( m_ControlY < -1.0f )
		{
			m_ControlY = -1.0f;
		}
		if( m_ControlY > 1.0f )
		{
			m_ControlY = 1.0f;
		}
		if( m_ControlX2 < -1.0f )
		{
			m_ControlX2 = -1.0f;
		}
		if( m_ControlX2 > 1.0f )
		{
			m_ControlX2 = 1.0f;
		}
		if( m_ControlY2 < -1.0f )
		{
			m_ControlY2 = -1.0f;
		}
		if( m_ControlY2 > 1.0f )
		{
			m_ControlY2 = 1.0f;
		}
		// In debug mode the current value is drawn as a dot in the bottom-right corner.
		if( ( bb_math.g_Abs2( m_ControlX ) > 0.05f || bb_math.g_Abs2( m_ControlY ) > 0.05f ) && bb_.g_DebugMode == 1 )
		{
			p_SetCol( 0.0f , 180.0f , 250.0f , 0.5f );
			p_Oval( bb_.g_jscrw - 64.0f , bb_.g_jscrh - 64.0f , 12.0f , 12.0f );
			p_Oval( bb_.g_jscrw - 64.0f + m_ControlX * 52.0f , bb_.g_jscrh - 64.0f + m_ControlY * 52.0f , 8.0f , 8.0f );
		}
		p_ResetDraw();
		return 0;
	}
	
	/**
	 * Returns the array index (slot times 10) of the last inactive particle slot, or -1 when all
	 * m_MostParticles+1 slots are in use.
	 */
	public final int p_FreeParticle()
	{
		int t_fc = -1;
		for( int t_fn = 0; t_fn <= m_MostParticles; t_fn = t_fn + 1 )
		{
			if( m_Part[t_fn * 10] == 0.0f )
			{
				t_fc = t_fn * 10;
			}
		}
		return t_fc;
	}
	
	/**
	 * Starts a particle moving at t_fdirection degrees, with 0 pointing up: direction 90 at power
	 * 4 gives velocity (4, 0). Alpha starts between 0.7 and 1.3, so a bright particle stays fully
	 * opaque for a while before it fades.
	 */
	public final int p_ThrowParticle( float t_fx , float t_fy , int t_ftype , int t_fink , float t_fdirection , float t_fpower )
	{
		// -3717 means "pick at random"
		if( t_fdirection == -3717.0f )
		{
			t_fdirection = bb_random.g_Rnd2( 0.0f , 360.0f );
		}
		if( t_fpower == -3717.0f )
		{
			t_fpower = bb_random.g_Rnd2( 3.0f , 8.0f );
		}
		// With no free slot the particle is silently skipped.
		int t_ff = p_FreeParticle();
		if( t_ff > -1 )
		{
			m_Part[t_ff] = (float)(t_ftype);
			m_Part[t_ff + 1] = t_fx;
			m_Part[t_ff + 2] = t_fy;
			m_Part[t_ff + 3] = (float)Math.sin( bb_std_lang.D2R * t_fdirection ) * t_fpower;
			m_Part[t_ff + 4] = -(float)Math.cos( bb_std_lang.D2R * t_fdirection ) * t_fpower;
			m_Part[t_ff + 5] = bb_random.g_Rnd2( 0.0f , 360.0f );
			m_Part[t_ff + 6] = bb_random.g_Rnd2( -8.0f , 8.0f );
			// Type 3 uses slot 5 as the floor height at which p_DoParticles kicks it back up.
			if( t_ftype == 3 )
			{
				m_Part[t_ff + 5] = m_Part[t_ff + 2] + bb_random.g_Rnd2( -16.0f , 16.0f );
				m_Part[t_ff + 6] = 0.0f;
			}
			m_Part[t_ff + 7] = bb_random.g_Rnd2( 0.7f , 1.3f );
			m_Part[t_ff + 8] = (float)(t_fink);
			m_Part[t_ff + 9] = (float)p_Rand( 0.0f , 255.0f );
		}
		return 0;
	}
	
	/**
	 * Swaps all ten slots of cell (t_fx,t_fy) with the neighbour t_fx2,t_fy2 away, then sets swap
	 * offsets so each tile is drawn where it came from and eases across. Swapping right: the tile
	 * now at x came from x+1 and gets offset +1, and the tile now at x+1 gets -1.
	 */
	public final int p_Swap( int t_fx , int t_fy , int t_fx2 , int t_fy2 )
	{
		int t_fi = ( t_fy * 10 + t_fx ) * 10;
		int t_fu = ( ( t_fy + t_fy2 ) * 10 + ( t_fx + t_fx2 ) ) * 10;
		for( int t_fn = 0; t_fn <= 9; t_fn = t_fn + 1 )
		{
			float t_ft = m_grid[t_fi + t_fn];
			m_grid[t_fi + t_fn] = m_grid[t_fu + t_fn];
			m_grid[t_fu + t_fn] = t_ft;
		}
		m_grid[t_fi + 1] = (float)(t_fx2);
		m_grid[t_fi + 2] = (float)(t_fy2);
		m_grid[t_fu + 1] = -(float)(t_fx2);
		m_grid[t_fu + 2] = -(float)(t_fy2);
		return 0;
	}
	
	public final int p_StopTune()
	{
		bb_audio.g_StopMusic();
		m_J_MusicPlaying = 0;
		return 0;
	}
	
	/**
	 * Starts a particle with a fixed velocity. Slot 7 (alpha) starts at t_flife+1, slot 8 takes
	 * t_fparam2, and slot 9 takes t_fparam, the number a type 98 or 99 particle shows.
	 */
	public final int p_AddParticle( int t_fType , float t_fx , float t_fy , float t_fgx , float t_fgy , int t_fparam , int t_fparam2 , int t_flife )
	{
		int t_ff = p_FreeParticle();
		if( t_ff > -1 )
		{
			m_Part[t_ff] = (float)(t_fType);
			m_Part[t_ff + 1] = t_fx;
			m_Part[t_ff + 2] = t_fy;
			m_Part[t_ff + 3] = t_fgx;
			m_Part[t_ff + 4] = t_fgy;
			m_Part[t_ff + 5] = (float)p_Rand( 0.0f , 360.0f );
			m_Part[t_ff + 6] = bb_random.g_Rnd2( -7.0f , 7.0f );
			m_Part[t_ff + 7] = (float)(t_flife + 1);
			m_Part[t_ff + 8] = (float)(t_fparam2);
			m_Part[t_ff + 9] = (float)(t_fparam);
		}
		return 0;
	}
	
	/**
	 * Shows t_fScore as a rising type 98 number in palette colour 3. Starting at alpha 1 and
	 * fading 0.01 a frame, it lasts about 100 frames.
	 */
	public final int p_GimmeNot( int t_fScore , float t_fx , float t_fy )
	{
		p_AddParticle( 98 , t_fx , t_fy , 0.0f , 0.0f , t_fScore , 3 , 0 );
		return 0;
	}
	
	/**
	 * Fills m_bag[1..21] with three of each tile kind 1..7, swaps each position with a random one
	 * in 1..21, then rewinds to the first.
	 */
	public final int p_NewBag()
	{
		m_bagat = 1;
		int t_fn = 1;
		while( t_fn <= 7 )
		{
			int t_fm = 1;
			while( t_fm <= 3 )
			{
				m_bag[m_bagat] = t_fn;
				m_bagat += 1;
				t_fm += 1;
			}
			t_fn += 1;
		}
		int t_fm2 = 1;
		while( t_fm2 <= 21 )
		{
			int t_fr = p_Rand( 1.0f , 21.0f );
			int t_ft = m_bag[t_fm2];
			m_bag[t_fm2] = m_bag[t_fr];
			m_bag[t_fr] = t_ft;
			t_fm2 += 1;
		}
		m_bagat = 1;
		return 0;
	}
	
	/**
	 * Hands out the next tile from the bag and refills the bag when the index leaves 1..21.
	 * p_LoadGame sets m_bagat to 500 to force a fresh bag.
	 */
	public final int p_GetTile()
	{
		if( m_bagat > 21 || m_bagat < 1 )
		{
			p_NewBag();
		}
		int t_ft = m_bag[m_bagat];
		m_bagat += 1;
		if( m_bagat > 21 )
		{
			p_NewBag();
		}
		return t_ft;
	}

/**
 * Starts a new board. The clock gets 1200 updates, which is 20 s at 60 updates a second. The bonus
 * per run is taken from plr[102], which then drops by GameType*5. The cleared count is zeroed, the
 * target rises by two cells and the chain resets. Every cell then gets a bag tile dropping from
 * 640 units up, and tiles are re-rolled until no row or column holds three alike.
 */
public final int p_Fresh(){
	m_plr[100]=1200;
	m_plr[101]=m_plr[102];
	m_plr[102]-=m_GameType*5;
	m_plr[200]=m_plr[100];
	m_plr[105]=0;
	m_plr[106]+=2;
	m_plr[107]=0;

	// Clear grid before starting:
	m_x=0;
	while(m_x<=m_gw-1) {
		m_y=0;
		while(m_y<=m_gh-1) {

			m_grid[(m_y*10+m_x)*10]=p_GetTile();

			// Clear out active and position stuff
			m_n=1;
			while(m_n<=9) {
				m_grid[(m_y*10+m_x)*10+m_n]=0;
				m_n+=1;
			}
			// Every tile starts 640 units above its place. Falling faster by 1 each update, it
			// arrives on the 36th update, since 1+2+...+36 = 666.
			m_grid[(m_y*10+m_x)*10+4]=-640;

			m_y+=1;
		}
		m_x+=1;
	}

	// Re-roll tiles until no 3-matches are left, with a few extra clean passes
	m_r=2;
	// m_r counts clean passes. Each outer pass lowers it and any re-roll resets it to 2, so the
	// loop ends only after passes with m_r at 1, 0 and -1 all find nothing. A board that starts
	// clean is scanned three times.
	m_d=0;
	do {
		if(m_d==0){
			m_r-=1;
		}

		// Clear out start of game so no 3-matches:
		do {
			m_d=0;
			m_x=0;
			while(m_x<=m_gw-1) {
				m_y=0;
				while(m_y<=m_gh-1) {

					// For each selected cell
					m_i=(m_y*10+m_x)*10;

					// Vertical match with the two cells above:
					if(m_y>1){
						// On a triple the middle cell is re-rolled. The bag may hand out the same
						// kind again, which is why scanning repeats.
						m_a=((m_y-2)*10+m_x)*10;
						m_b=((m_y-1)*10+m_x)*10;
						if(m_grid[m_i]==m_grid[m_a] && m_grid[m_i]==m_grid[m_b]){
							m_grid[m_b]=p_GetTile();

							// Let's keep going!
							m_d=1;
							m_r=2;
						}
					}

					// Horizontal match with the two cells to the left:
					if(m_x>1){
						m_a=(m_y*10+(m_x-2))*10;
						m_b=(m_y*10+(m_x-1))*10;
						if(m_grid[m_i]==m_grid[m_a] && m_grid[m_i]==m_grid[m_b]){
							m_grid[m_b]=p_GetTile();

							// Let's keep going!
							m_d=1;
							m_r=2;
						}
					}

					m_y+=1;
				}
				m_x+=1;
			}
		} while(m_d!=0);
	} while(m_r>=0);

	return 0;
}


/**
 * Moves, draws and fades every particle, using t_fz as the draw scale and m_scrx,m_scry as the
 * camera. Types 1..9 draw a frame from slot 96. Type 16 draws a 16-unit square snapped to a
 * 16-unit grid. Types 98 and 99 draw their number upright. Type 2 falls with drag, type 3 bounces
 * off its floor, and type 98 drifts upward faster each frame.
 */
public final int p_DoParticles(float t_fz){

	p_ResetDraw();

	int t_apart=0;
	while(t_apart<=m_MostParticles) {
		int t_ID2=t_apart*10;	// part array-index

		// 0: type (0=inactive), 1,2: x,y, 3,4: x,y vel, 5,6: rot,rot vel, 7: alpha, 8: ink, 9: image frame / number

		if(m_Part[t_ID2]>0){
			// Move:
			m_Part[t_ID2+1]+=m_Part[t_ID2+3];
			m_Part[t_ID2+2]+=m_Part[t_ID2+4];
			m_Part[t_ID2+5]+=m_Part[t_ID2+6];

			// Set rot:
			p_SetRot(m_Part[t_ID2+5]);
			if(m_Part[t_ID2]==99 || m_Part[t_ID2]==98){
				p_SetRot(0);
			}

			if(m_Part[t_ID2]==2){
				m_Part[t_ID2+3]*=.95F;
				m_Part[t_ID2+4]+=.2F;
			}
			if(m_Part[t_ID2]==3){
				m_Part[t_ID2+3]*=.98F;
				m_Part[t_ID2+4]+=.2F;
				// Once below its floor, a type 3 particle is thrown up at 1 to 3 units a frame.
				if(m_Part[t_ID2+2]>m_Part[t_ID2+5]){
					m_Part[t_ID2+4]=bb_random.g_Rnd2(-3,-1);
				}
			}

			p_Alpha(m_Part[t_ID2+7]);
			// Alpha above 1 draws as 1, so a particle thrown at 1.3 stays opaque for its first 30
			// frames.
			if(m_Part[t_ID2+7]>1){p_Alpha(1);}

			p_SetSize(t_fz,-3717);

			m_J_R=255;
			m_J_G=255;
			m_J_B=255;
			p_Ink((int)m_Part[t_ID2+8],1);
			if(m_Part[t_ID2]>0 && m_Part[t_ID2]<10){
				p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
			}

			// Tile fill particle, snapped to the 16 pixel grid:
			if(m_Part[t_ID2]==16){
				p_Ink((int)m_Part[t_ID2+8],1);
				p_Rect((float)Math.floor((m_Part[t_ID2+1]-m_scrx)/16)*16,(float)Math.floor((m_Part[t_ID2+2]-m_scry)/16)*16,16,16);
			}

			// Draw bonus amount:
			if(m_Part[t_ID2]==99){
				p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)m_Part[t_ID2+9]),1,1,0);
			}

			// Draw bonus amount, drifting up:
			if(m_Part[t_ID2]==98){
				p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)m_Part[t_ID2+9]),1,1,0);
				m_Part[t_ID2+4]-=bb_random.g_Rnd2(.05F,.3F);
			}

			// Fade out:
			if(m_Part[t_ID2]!=4){
				// Most types lose 0.01 alpha a frame, which is 100 frames from 1. Type 4 loses
				// only 0.003, and type 16 loses both amounts, 0.013. A slot whose alpha drops
				// below 0 is freed.
				m_Part[t_ID2+7]-=.01F;
			}

			if(m_Part[t_ID2]==4 || m_Part[t_ID2]==16){
				m_Part[t_ID2+7]-=.003F;
			}
			if(m_Part[t_ID2+7]<0){m_Part[t_ID2]=0;}

		}
	t_apart+=1;
	}


	p_ResetDraw();

	return 0;
}
/**
 * Ordinal text for 1..30; any other number gives an empty string.
 */
public final String p_Nth(int t_fn){
	String t_fout="";
	if(t_fn==1){
		t_fout="1st";
	}else if(t_fn==2){
		t_fout="2nd";
	}else if(t_fn==3){
		t_fout="3rd";
	}else if(t_fn==4){
		t_fout="4th";
	}else if(t_fn==5){
		t_fout="5th";
	}else if(t_fn==6){
		t_fout="6th";
	}else if(t_fn==7){
		t_fout="7th";
	}else if(t_fn==8){
		t_fout="8th";
	}else if(t_fn==9){
		t_fout="9th";
	}else if(t_fn==10){
		t_fout="10th";
	}else if(t_fn==11){
		t_fout="11th";
	}else if(t_fn==12){
		t_fout="12th";
	}else if(t_fn==13){
		t_fout="13th";
	}else if(t_fn==14){
		t_fout="14th";
	}else if(t_fn==15){
		t_fout="15th";
	}else if(t_fn==16){
		t_fout="16th";
	}else if(t_fn==17){
		t_fout="17th";
	}else if(t_fn==18){
		t_fout="18th";
	}else if(t_fn==19){
		t_fout="19th";
	}else if(t_fn==20){
		t_fout="20th";
	}else if(t_fn==21){
		t_fout="21st";
	}else if(t_fn==22){
		t_fout="22nd";
	}else if(t_fn==23){
		t_fout="23rd";
	}else if(t_fn==24){
		t_fout="24th";
	}else if(t_fn==25){
		t_fout="25th";
	}else if(t_fn==26){
		t_fout="26th";
	}else if(t_fn==27){
		t_fout="27th";
	}else if(t_fn==28){
		t_fout="28th";
	}else if(t_fn==29){
		t_fout="29th";
	}else if(t_fn==30){
		t_fout="30th";
	}
	return t_fout;
}
/**
 * Draws the score counter, the next score to beat, and one icon per cleared board. The shown score
 * chases the real one by a sixth of the gap using integer division: from 0 toward 1000 it reads
 * 166, then 305, and so on, snapping once within 6.
 */
public final int p_ScoreDisplay(){

	m_ShowScore-=(m_ShowScore-m_Score)/6;
	if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
		m_ShowScore=m_Score;
	}

	if(m_ScreenshotMode!=1){

		p_ResetDraw();

		p_SetCol(100,255,100,.8F);
		p_SetSize(2,-3717);
		p_Text(bb_.g_jscrw/2.0F,14+14,p_rstr(m_ShowScore,8,"0"),1,1,0);

		p_SetSize(1,-3717);
		p_SetCol(255,255,100,.8F);
		// Find the high score position the current score would take:
		m_a=10;
		m_b=m_High[(m_GameType-1)*10+9];
		for(m_m=9;m_m>=1;m_m+=-1)
            {
			if((m_Score>m_High[(m_GameType-1)*10+m_m]) || (m_High[(m_GameType-1)*10+m_m]==0)){
				m_a=m_m-1;
				m_b=m_High[(m_GameType-1)*10+(m_m-1)];
			}
		}
		p_SetSize(1,-3717);
		p_Text(bb_.g_jscrw/2.0F,5+5,p_Nth(m_a+1)+" "+p_rstr(m_b,8,"0"),1,1,0);

		p_SetCol(255,255,255,.8F);
		m_x=(int)(bb_.g_jscrw/2.0F+16*4);
		p_SetSize(3.0F/4.0F,-3717);
		// One icon per board cleared this game, 16 units apart, right of centre.
		for(m_n=1;m_n<=m_plr[99];m_n+=1)
            {
			m_x+=16;
			p_DrawImg(97,m_x,24,11);
		}
		p_ResetDraw();

	}

	return 0;
}
	/**
	 * Draws an image and returns 1 (also left in m_o) when any touch point lies inside its drawn
	 * box while something is pressed. The box uses the loaded frame size times m_J_RetinaD and the
	 * current scale, so it matches what p_OnRender draws: a 32x32 icon at scale 2 covers 64x64
	 * units around x,y at any resolution factor.
	 */
	public final int p_Button(int img_index,float xPos,float yPos,int frame)
	{
		p_DrawImg(img_index,xPos,yPos,(float)(frame));
		m_o=0;
		for(int t=0;t<=9;t=t+1){
			if(m_tx[t]>xPos-(float)(m_imgd[img_index*3])*m_J_RetinaD*m_J_Scale_X*0.5f){
				if(m_tx[t]<xPos+(float)(m_imgd[img_index*3])*m_J_RetinaD*m_J_Scale_X*0.5f){
					if(m_ty[t]>yPos-(float)(m_imgd[img_index*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f){
						if(m_ty[t]<yPos+(float)(m_imgd[img_index*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f){
							if(m_mdAll>0){
								m_o=1;
							}
						}
					}
				}
			}
		}
		return m_o;
	}
	/**
	 * Queues a line (code -3715) from px1,py1 to px2,py2, with slots 4 and 5 holding the end
	 * point.
	 */
	public final int p_Line(float px1,float py1,float px2,float py2)
	{
		if(m_sprtup<37485 ){//6 * 6250 - 15
			m_sprt[m_sprtup]=-3715.0f;  //Liner
			m_sprt[m_sprtup+1]=px1;
			m_sprt[m_sprtup+2]=py1;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=px2;
			m_sprt[m_sprtup+5]=py2;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Pause screen, drawn over the frozen board. p_DoBG with every value -123 keeps the background
	 * but empties the queue, and p_Game is not called while paused, so the board is not drawn. A
	 * dark layer, an animated line pattern, PAUSED and three buttons follow. The panel slides 24
	 * units a frame, and once it slides out past -32 the game unpauses.
	 */
	public final int p_PauseMenu()
	{
		p_DoBG(-123,-123,-123,-123.0f);
		p_ResetDraw();
		// The dark layer's alpha is the panel position over 0.8 of the screen height: 0.625 when
		// fully in at half height.
		p_SetCol(0.0f,0.0f,0.0f,bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		// The pattern's head runs on a circle of radius toR-wave around a point right of centre,
		// plus a small circle of radius wave turning m_PausePulse degrees a frame. Up and down
		// change the wave, and left and right change the pulse; both values are shown bottom
		// right.
		float toX=bb_.g_jscrw/2.0f+96.0f;
		float toY=bb_.g_jscrh/2.0f;
		float toR=bb_.g_jscrh*0.45f;
		if((bb_.g_jscrw-96.0f)*0.45f<toR){
			toR=(bb_.g_jscrw-96.0f)*0.45f;
		}
		m_PauseRot=(m_PauseRot+1.0f) % 360.0f;
		m_PauseRotB=(m_PauseRotB+m_PausePulse) % 360.0f;
		m_PauseRotC=(m_PauseRotC+1.5f) % 360.0f;
		toX+=(float)(Math.sin(m_PauseRot*bb_std_lang.D2R))*(toR-m_PauseWave);
		toY-=(float)(Math.cos(m_PauseRot*bb_std_lang.D2R))*(toR-m_PauseWave);
		toX+=(float)(Math.sin(m_PauseRotB*bb_std_lang.D2R))*m_PauseWave;
		toY-=(float)(Math.cos(m_PauseRotB*bb_std_lang.D2R))*m_PauseWave;
		if(p_PlayKeyAll(0,1)!=0){
			m_PauseWave-=1.0f;
		}
		if(p_PlayKeyAll(8,1)!=0){
			m_PauseWave+=1.0f;
		}
		if(m_PauseWave<0.0f){
			m_PauseWave=0.0f;
		}
		if(m_PauseWave>toR){
			m_PauseWave=toR;
		}
		if(p_PlayKeyAll(3,1)!=0){
			m_PausePulse-=0.25f;
		}
		if(p_PlayKeyAll(5,1)!=0){
			m_PausePulse+=0.25f;
		}
		if(m_PausePulse<0.0f){
			m_PausePulse=0.0f;
		}
		if(m_PausePulse>128.0f){
			m_PausePulse=128.0f;
		}
		p_SetCol(100.0f,255.0f,100.0f,0.8f);
		p_Text(bb_.g_jscrw-8.0f,bb_.g_jscrh-8.0f,String.valueOf((int)(m_PauseWave))+":"+String.valueOf((int)(m_PausePulse)),2.0f,2.0f,0);
		m_PauseBit[202]=toX;
		m_PauseBit[203]=toY;
		// Each of 101 segments links trail points n and n+1, then point n takes n+1's value, so
		// the trail moves one step toward 0 per frame behind the head at 202,203. Colour follows n
		// and a slowly turning angle. A second copy half a unit off thickens the line.
		m_n=0;
		while(m_n<=100){
			m_r=(int)((float)(m_n)+(float)(Math.sin((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R))*(float)(m_n));
			if(m_r<0){
				m_r=0;
			}
			if(m_r>255){
				m_r=255;
			}
			m_g=(int)((float)(m_n)+(float)(Math.cos((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R))*(float)(m_n));
			if(m_g<0){
				m_g=0;
			}
			if(m_g>255){
				m_g=255;
			}
			m_b=(int)((float)(m_n)-(float)(Math.cos((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R))*(float)(m_n));
			if(m_b<0){
				m_b=0;
			}
			if(m_b>255){
				m_b=255;
			}
			p_SetCol((float)(m_r),(float)(m_g),(float)(m_b),1.0f);
			p_Line(m_PauseBit[m_n*2],m_PauseBit[m_n*2+1],m_PauseBit[m_n*2+2],m_PauseBit[m_n*2+3]);
			p_Line(m_PauseBit[m_n*2]-0.5f,m_PauseBit[m_n*2+1]-0.5f,m_PauseBit[m_n*2+2]-0.5f,m_PauseBit[m_n*2+3]-0.5f);
			m_PauseBit[m_n*2]=m_PauseBit[m_n*2+2];
			m_PauseBit[m_n*2+1]=m_PauseBit[m_n*2+3];
			m_n=m_n+1;
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(4.0f,-3717.0f);
		p_Text(96.0f+bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,"PAUSED",1.0f,1.0f,0);
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			// Overscan bar. The knob sits 2.67 units per pixel of overscan along the 256-wide bar,
			// so 96 reaches its end. A tap toggles between 1 and 96: from 64 it goes to 1, and
			// from anything under 32 it goes to 96. Buttons 14 and 15 step by 16.
			p_Text(bb_.g_jscrw/2.0f,(float)(m_PausedIn-150),"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0){
				if(m_mdis==0){
					m_mdis=1;
					p_PlaySFX(98,1.0f,1.0f,0.0f);
					if(bb_.g_overscan>1.0f){
						m_Set[14]=1;
					}
					if(bb_.g_overscan<32.0f){
						m_Set[14]=96;
					}
				}
			}
			if(p_PlayKeyAll(14,1)!=0){
				if(m_kdis==0){
					if(m_Set[14]>0){
						m_Set[14]=m_Set[14]-16;
						m_kdis=1;
					}
				}
			}
			if(p_PlayKeyAll(15,1)!=0){
				if(m_kdis==0){
					if(m_Set[14]<96){
						m_Set[14]=m_Set[14]+16;
						m_kdis=1;
					}
				}
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		// The buttons slide in with the panel. x is 64 minus the distance still to go, so they
		// reach x 64 when m_PausedIn reaches half the screen height.
		float drawToY=bb_.g_jscrh/2.0f-(float)(m_PausedIn);
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-drawToY);
		m_y=196;
		// Resume button: it starts the slide out, and the game unpauses when that ends.
		if(p_Button(97,(float)(m_x),(float)(m_y),3)!=0){
			if(m_mdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_mdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
		}
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0){
				if(m_kdis==0){
					m_Paused=1;
					m_PausedMove=-1;
					m_kdis=1;
					p_PlaySFX(98,1.0f,0.5f,0.0f);
				}
			}
			if(p_PlayKeyAll(0,1)!=0){
				if(m_kdis==0){
					m_PausedMenu=-1;
					m_kdis=1;
					p_PlaySFX(99,0.8f,0.5f,0.0f);
				}
			}
			if(p_PlayKeyAll(8,1)!=0){
				if(m_kdis==0){
					m_PausedMenu=1;
					m_kdis=1;
					p_PlaySFX(99,1.2f,0.5f,0.0f);
				}
			}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-drawToY);
		m_y=96;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		// Quit button, moved beside the title in portrait. It ends the game with m_EndReason -1
		// and hides the panel at once.
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0){
			if(m_mdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_EndReason=-1;
				m_mdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0){
				if(m_kdis==0){
					m_Paused=0;
					m_PausedMove=-1;
					m_PausedIn=-64;
					m_EndofGame=1;
					m_EndReason=-1;
					m_mdis=1;
					m_kdis=1;
					p_PlaySFX(98,0.5f,0.5f,0.0f);
				}
			}
			if(p_PlayKeyAll(8,1)!=0){
				if(m_kdis==0){
					m_PausedMenu=0;
					m_kdis=1;
					p_PlaySFX(99,0.8f,0.5f,0.0f);
				}
			}
		}
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-drawToY);
		m_y=296;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f+96.0f);
			m_y=m_PausedIn-96;
		}
		// Options cog; its spin stops while options are open.
		if(m_OptionsOn==0){
			m_CogSpin+=0.2f;
		}
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0){
			if(m_mdis==0){
				m_OptionsOn=1;
				m_mdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0){
				if(m_kdis==0){
					m_OptionsOn=1;
					m_kdis=1;
					p_PlaySFX(98,1.0f,0.5f,0.0f);
				}
			}
			if(p_PlayKeyAll(0,1)!=0){
				if(m_kdis==0){
					m_PausedMenu=0;
					m_kdis=1;
					p_PlaySFX(99,0.8f,0.5f,0.0f);
				}
			}
		}
		// Back resumes, the same as the resume button.
		if(p_PlayKeyAll(99,1)!=0){
			if(m_kdis==0){
				m_kdis=1;
				m_Paused=1;
				m_PausedMove=-1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
		}
		return 0;
	}
	/**
	 * Runs after p_Game in every play frame. It pauses on back, or on button 13 when bb_.g_isOuya
	 * is 1. It draws a pause icon at the top left, faint unless the game was started by touch, and
	 * draws the pause screen while paused. m_MenuIn goes back to -32 so the menu slides in again
	 * later.
	 */
	public final int p_InGame()
	{
		p_ResetDraw();
		m_MenuIn=-32;
		// && binds tighter than ||, so back always pauses and button 13 pauses only when
		// bb_.g_isOuya is 1.
		if(p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1){
			if(m_Paused==0 && m_kdis==0){
				m_kdis=1;
				m_Paused=1;
				m_PausedMove=1;
				m_PausedMenu=0;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
		}
		if(m_ScreenshotMode==0){
			if(m_KeyPadMouse!=2){
				p_Alpha(0.2f);
			}
			if(p_Button(97,16.0f,16.0f,0)!=0){
				if(m_Paused==0){
					m_Paused=1;
					m_PausedMove=1;
					m_mdis=1;
					m_PausedMenu=0;
					p_PlaySFX(98,1.0f,0.5f,0.0f);
				}
			}
			p_Alpha(1.0f);
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	/**
	 * Plays sfx/<name>.ogg: "Dependable_Carrier" opens sfx/Dependable_Carrier.ogg. "-1" replays
	 * the last name, and an empty name does nothing. Whatever is playing stops first, and the new
	 * tune starts only when sound mode is 1 or 3 (music on). Nothing happens without a music
	 * stream.
	 */
	public final int p_PlayTune(String tuneFile,int doLoop)
	{
		if(bb_.g_HasMusicStream!=0){
			if(tuneFile.compareTo("-1")==0){
				tuneFile=m_LastTune;
			}
			if(tuneFile.compareTo("")!=0){
				m_LastTune=tuneFile;
				tuneFile="sfx/"+tuneFile;
				tuneFile=tuneFile+".ogg";
				if(m_J_MusicPlaying!=0){
					bb_audio.g_StopMusic();
					m_J_MusicPlaying=0;
				}
				if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
					bb_audio.g_PlayMusic(tuneFile,doLoop);
					m_J_MusicPlaying=1;
				}
			}
		}
		return 0;
	}
	public final int p_ResetObj()
	{
		for(int loopIndex=0;loopIndex<=5099;loopIndex=loopIndex+1){
			m_obj[loopIndex]=0.0f;
		}
		return 0;
	}
	public final int p_ResetGrid()
	{
		for(int loopIndex=0;loopIndex<=4999999;loopIndex=loopIndex+1){
			m_grid[loopIndex]=0.0f;
		}
		return 0;
	}
	/**
	 * Sets a new star count when it is 1..499, then gives every star a random frame, position,
	 * speed, angle and a spin of up to ±0.5 degrees a frame.
	 */
	public final int p_ResetStars(int howMany)
	{
		p_SeedRnd(bb_app.g_Millisecs());
		if(howMany>0 && howMany<500){
			m_MostStars=howMany;
		}
		for(int loopIndex=0;loopIndex<=m_MostStars;loopIndex=loopIndex+1){
			m_Star[loopIndex*10]=(float)(p_Rand(0.0f,255.0f));
			m_Star[loopIndex*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
			m_Star[loopIndex*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
			m_Star[loopIndex*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
			m_Star[loopIndex*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[loopIndex*10+6]=bb_random.g_Rnd2(-0.5f,0.5f);
		}
		return 0;
	}
	/**
	 * Marks particles inactive by zeroing their type slot; the other slots are overwritten when a
	 * slot is reused.
	 */
	public final int p_ResetParticles(int maximum)
	{
		if(maximum>0 && maximum<500){
			m_MostParticles=maximum;
		}
		for(int index=0;index<=m_MostParticles;index=index+1){
			m_Part[index*10]=0.0f;
		}
		return 0;
	}
	public final int p_ResetPlayers()
	{
		for(int index=0;index<=499;index=index+1){
			m_plr[index]=0.0f;
		}
		return 0;
	}
	/**
	 * Clears all game arrays and per-game state, and resets the counts to 100 stars and 250
	 * particles.
	 */
	public final int p_FlushGame()
	{
		p_ResetObj();
		p_ResetGrid();
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_EndReason=0;
		m_scrx=0.0f;
		m_scry=0.0f;
		m_aimx=0.0f;
		m_aimy=0.0f;
		return 0;
	}
	/**
	 * One frame of play on the m_gw x m_gh board: the player's moves, swaps easing back, runs of
	 * three or more cleared and refilled from the top, the clock, the next board, then drawing.
	 * Grid slots beyond those p_Fresh sets: 3 marks a cleared cell, 5 is the drop speed. plr[3]
	 * and plr[4] hold where a drag started.
	 */
	public final int p_Game(){
		// The background reddens as the clock runs down.
		p_DoBG((int)(20.0f+(1.0f-m_plr[100]/m_plr[200])*100.0f),20,50,-123.0f);
		// Stars drift against the steering input.
		p_DoStars(m_ControlX*4.0f,m_ControlY*4.0f);
		// Cells are 48 units and the board is centred, so a 7-wide board on a 480-wide screen
		// starts at x 72.
		float t_cs=48.0f;
		float t_ox=bb_.g_jscrw/2.0f-t_cs*(float)(m_gw)/2.0f;
		float t_oy=bb_.g_jscrh/2.0f-t_cs*(float)(m_gh)/2.0f;
		p_AnalogueControl();
		// Input is taken only while the game runs; after the end the board keeps settling but
		// takes no moves.
		if(m_EndofGame==0){
			int t_cx=(int)(m_plr[1]);
			int t_cy=(int)(m_plr[2]);
			int t_dx=0;
			int t_dy=0;
			// Holding button 10 turns a direction key into a swap of the cursor tile; without it
			// the cursor just moves.
			int t_swap=p_PlayKey(10,1,0);
			// One step per press, because m_kdis clears only once every key is released.
			if(m_kdis==0){
				if(p_PlayKey(0,1,0)!=0){
					t_dy=-1;
				}else if(p_PlayKey(8,1,0)!=0){
					t_dy=1;
				}else if(p_PlayKey(3,1,0)!=0){
					t_dx=-1;
				}else if(p_PlayKey(5,1,0)!=0){
					t_dx=1;
				}
				if(t_dx!=0 || t_dy!=0){
					m_kdis=1;
				}
			}
			// A tap puts the cursor on a cell and anchors a drag there; a drag of a cell's width
			// swaps toward it.
			m_x=(int)Math.floor(((float)(m_mx)-t_ox)/t_cs);
			m_y=(int)Math.floor(((float)(m_my)-t_oy)/t_cs);
			// A tap on the board needs free locks. Setting m_mdis to -1 keeps the drag alive while
			// blocking a second tap.
			if(m_mdAll>0 && m_mdis==0 && m_x>=0 && m_x<m_gw && m_y>=0 && m_y<m_gh){
				t_cx=m_x;
				t_cy=m_y;
				m_plr[3]=(float)(m_mx);
				m_plr[4]=(float)(m_my);
				m_mdis=-1;
			}
			if(m_mdAll>0 && m_mdis==-1){
				float t_fx=(float)(m_mx)-m_plr[3];
				float t_fy=(float)(m_my)-m_plr[4];
				// The larger axis decides the direction, and m_mdis 1 stops the same touch from
				// swapping again.
				if(bb_math.g_Abs2(t_fx)>=t_cs || bb_math.g_Abs2(t_fy)>=t_cs){
					if(bb_math.g_Abs2(t_fx)>bb_math.g_Abs2(t_fy)){
						t_dx=t_fx>0.0f ? 1 : -1;
					}else{
						t_dy=t_fy>0.0f ? 1 : -1;
					}
					t_swap=1;
					m_mdis=1;
				}
			}
			// Moves that would leave the board do nothing. A swap moves the cursor along with the
			// tile.
			if((t_dx!=0 || t_dy!=0) && t_cx+t_dx>=0 && t_cx+t_dx<m_gw && t_cy+t_dy>=0 && t_cy+t_dy<m_gh){
				if(t_swap!=0){
					p_Swap(t_cx,t_cy,t_dx,t_dy);
					p_PlaySFX(1,1.0f,1.0f,0.0f);
				}
				t_cx+=t_dx;
				t_cy+=t_dy;
			}
			m_plr[1]=(float)(t_cx);
			m_plr[2]=(float)(t_cy);
		}
		// Swap offsets ease back a fifth of a cell a frame, and dropped tiles fall ever faster.
		// t_tile keeps each settled tile, and 0 where a tile still moves.
		int[] t_tile=new int[100];
		int t_moving=0;
		for(m_x=0;m_x<=m_gw-1;m_x=m_x+1){
			for(m_y=0;m_y<=m_gh-1;m_y=m_y+1){
				m_i=(m_y*10+m_x)*10;
				// Swap offsets shrink by 0.2 of a cell per update, so a swap animates over 5
				// updates.
				for(m_n=1;m_n<=2;m_n=m_n+1){
					if(m_grid[m_i+m_n]>0.2f){
						m_grid[m_i+m_n]-=0.2f;
					}else if(m_grid[m_i+m_n]<-0.2f){
						m_grid[m_i+m_n]+=0.2f;
					}else{
						m_grid[m_i+m_n]=0.0f;
					}
				}
				// Falling tiles speed up by 1 each update. From one row (48 units) up, the offsets
				// go -47, -45, -42 and so on, and the tile lands on the 10th update.
				if(m_grid[m_i+4]<0.0f){
					m_grid[m_i+5]+=1.0f;
					m_grid[m_i+4]+=m_grid[m_i+5];
					if(m_grid[m_i+4]>=0.0f){
						m_grid[m_i+4]=0.0f;
						m_grid[m_i+5]=0.0f;
					}
				}
				// Only settled tiles join runs. A moving cell stays 0 and breaks any run, and kind
				// 0 never scores.
				if(m_grid[m_i+1]==0.0f && m_grid[m_i+2]==0.0f && m_grid[m_i+4]==0.0f){
					t_tile[m_y*10+m_x]=(int)(m_grid[m_i]);
				}else{
					t_moving+=1;
				}
			}
		}
		// While the game is on: runs in rows (m_d 0), then in columns (m_d 1). Cell m_n of line
		// m_a is t_tile index t_start+m_n*t_step.
		int t_runs=0;
		for(m_d=0;m_d<=1 && m_EndofGame==0;m_d=m_d+1){
			int t_step=m_d==0 ? 1 : 10;
			int t_len=m_d==0 ? m_gw : m_gh;
			for(m_a=0;m_a<=(m_d==0 ? m_gh : m_gw)-1;m_a=m_a+1){
				int t_start=m_d==0 ? m_a*10 : m_a;
				m_b=0;
				for(m_n=1;m_n<=t_len;m_n=m_n+1){
					// The run grows while the next cell matches, and reaching m_n == t_len closes
					// the last run. A row of 2, 2, 2, 5 closes a run of 3 at m_n 3.
					if(m_n<t_len && t_tile[t_start+m_n*t_step]==t_tile[t_start+m_b*t_step]){
						continue;
					}
					m_l=m_n-m_b;
					m_t=t_tile[t_start+m_b*t_step];
					if(m_l>=3 && m_t>0){
						// Longer runs and later links of a chain score more: 30 for three, 80
						// for four, times the chain.
						int t_points=(m_l-2)*m_l*10*((int)(m_plr[107])+1);
						m_Score+=t_points;
						// Every cell of the run is marked and throws three type 2 particles in its
						// colour.
						for(m_u=m_b;m_u<=m_n-1;m_u=m_u+1){
							m_h=t_start+m_u*t_step;
							m_grid[m_h*10+3]=1.0f;
							for(m_f=0;m_f<=2;m_f=m_f+1){
								p_ThrowParticle(t_ox+((float)(m_h%10)+0.5f)*t_cs,t_oy+((float)(m_h/10)+0.5f)*t_cs,2,m_t,-3717.0f,-3717.0f);
							}
						}
						// The score popup sits on the middle cell of the run. Each run adds the
						// per-run clock bonus, capped at the full clock.
						m_h=t_start+(m_b+m_n-1)/2*t_step;
						p_GimmeNot(t_points,t_ox+((float)(m_h%10)+0.5f)*t_cs,t_oy+((float)(m_h/10)+0.5f)*t_cs);
						m_plr[100]+=m_plr[101];
						if(m_plr[100]>m_plr[200]){
							m_plr[100]=m_plr[200];
						}
						t_runs+=1;
					}
					m_b=m_n;
				}
			}
		}
		if(t_runs>0){
			// Each column closes its gaps from the bottom up; the tiles above drop by the rows
			// they moved, and new ones fall in from above the board.
			for(m_x=0;m_x<=m_gw-1;m_x=m_x+1){
				m_f=m_gh-1;
				for(m_y=m_gh-1;m_y>=0;m_y=m_y-1){
					m_i=(m_y*10+m_x)*10;
					// Each marked cell counts toward the board target.
					if(m_grid[m_i+3]!=0.0f){
						m_plr[105]+=1.0f;
						continue;
					}
					// A kept tile moves down to the lowest free row, with a pixel offset equal to
					// the rows it moved, so it is drawn in its old place and then falls.
					if(m_f!=m_y){
						m_h=(m_f*10+m_x)*10;
						for(m_n=0;m_n<=9;m_n=m_n+1){
							m_grid[m_h+m_n]=m_grid[m_i+m_n];
						}
						m_grid[m_h+4]-=(float)(m_f-m_y)*t_cs;
					}
					m_f-=1;
				}
				// Rows above the last kept tile get new tiles, all offset by the number of empty
				// rows: with two tiles cleared in a column, rows 0 and 1 both start 96 units up.
				for(m_y=m_f;m_y>=0;m_y=m_y-1){
					m_i=(m_y*10+m_x)*10;
					for(m_n=1;m_n<=9;m_n=m_n+1){
						m_grid[m_i+m_n]=0.0f;
					}
					m_grid[m_i]=(float)(p_GetTile());
					m_grid[m_i+4]=-(float)(m_f+1)*t_cs;
				}
			}
			// The clear sound rises with the chain, from effect 2 for the first clear to effect 8
			// from the seventh on.
			p_PlaySFX(2+(int)Math.min(m_plr[107],6.0f),1.0f,1.0f,0.0f);
			m_plr[107]+=1.0f;
		}else if(t_moving==0){
			m_plr[107]=0.0f;
		}
		if(m_EndofGame==0){
			// The clock loses one per update, and the game ends when it reaches 0.
			m_plr[100]-=1.0f;
			if(m_plr[100]<=0.0f){
				m_plr[100]=0.0f;
				m_EndofGame=1;
			}
		}
		// Clearing enough cells counts a board and deals a fresh one, with a shorter bonus and a
		// higher target.
		if(m_EndofGame==0 && m_plr[105]>=m_plr[106]){
			m_plr[99]+=1.0f;
			p_Fresh();
			p_PlaySFX(95,1.0f,1.0f,0.0f);
		}
		p_ResetDraw();
		// Tile frames are 36 units, so scale 48/36 fills a cell.
		p_SetSize(t_cs/36.0f,-3717.0f);
		for(m_x=0;m_x<=m_gw-1;m_x=m_x+1){
			for(m_y=0;m_y<=m_gh-1;m_y=m_y+1){
				m_i=(m_y*10+m_x)*10;
				m_t=(int)(m_grid[m_i]);
				p_Ink(m_t,1.0f);
				// The position adds the swap offset in cells and the drop offset in units; the
				// tile kind is the frame.
				p_DrawImg(1,t_ox+((float)(m_x)+0.5f+m_grid[m_i+1])*t_cs,t_oy+((float)(m_y)+0.5f+m_grid[m_i+2])*t_cs+m_grid[m_i+4],(float)(m_t));
			}
		}
		p_ResetDraw();
		p_SetCol(255.0f,255.0f,255.0f,.35f);
		p_Rect(t_ox+m_plr[1]*t_cs,t_oy+m_plr[2]*t_cs,t_cs,t_cs);
		// The time left, as a bar under the board.
		float t_left=m_plr[100]/m_plr[200];
		p_SetCol(60.0f,60.0f,60.0f,.6f);
		p_Rect(t_ox,t_oy+(float)(m_gh)*t_cs+8.0f,(float)(m_gw)*t_cs,10.0f);
		// The bar goes from yellow to red as time runs out.
		p_SetCol(255.0f,255.0f*t_left,60.0f,.9f);
		p_Rect(t_ox,t_oy+(float)(m_gh)*t_cs+8.0f,(float)(m_gw)*t_cs*t_left,10.0f);
		p_DoParticles(1.5f);
		p_ScoreDisplay();
		return 0;
	}
	/**
	 * Sets up a game of the chosen type and switches to play mode 10. Types 1, 2 and 3 start with
	 * a clock bonus of 360, 300 or 240 updates per run. They need 7, 10 or 13 cleared cells for
	 * the first board, since p_Fresh adds 2 to 3*type+2 and takes 5*type off the next bonus.
	 */
	public final int p_LoadGame()
	{
		m_GameMode=10;
		p_PlayTune("Dependable_Carrier",1);
		p_FlushGame();
		m_bagat=500;
		// The cursor starts at the centre of the 7x7 board.
		m_plr[1]=3.0f;
		m_plr[2]=3.0f;
		m_plr[102]=360.0f;
		if(m_GameType==2){
			m_plr[102]=300.0f;
		}
		if(m_GameType==3){
			m_plr[102]=240.0f;
		}
		m_plr[106]=(float)(m_GameType*3+2);
		m_gw=7;
		m_gh=7;
		p_Fresh();
		return 0;
	}
	/**
	 * Finds the rank m_Score holds in the current top ten, counting an equal score as reached, and
	 * returns it as an ordinal. The rank stays in m_n, which p_GameOver reads; it is 0, with an
	 * empty result, when the score is below all ten. A table of all zeros makes any score "1st!".
	 */
	public final String p_MyNth()
	{
		String tempStr;
		tempStr="";
		m_n=0;
		m_m=0;
		while(m_m<=9){
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
			m_m=m_m+1;
		}
		if(m_n==1){
			tempStr="1st!";
		}
		if(m_n==2){
			tempStr="2nd";
		}
		if(m_n==3){
			tempStr="3rd";
		}
		if(m_n==4){
			tempStr="4th";
		}
		if(m_n==5){
			tempStr="5th";
		}
		if(m_n==6){
			tempStr="6th";
		}
		if(m_n==7){
			tempStr="7th";
		}
		if(m_n==8){
			tempStr="8th";
		}
		if(m_n==9){
			tempStr="9th";
		}
		if(m_n==10){
			tempStr="10th";
		}
		return tempStr;
	}
	/**
	 * Game over overlay. m_Ending counts up while mode 10 runs after the end. At 90 it hands over
	 * to mode 2 (record the score, back to the menu) and restarts at 75, then counts down by two
	 * on the menu, so the overlay fades out over about 38 frames. The darkness is m_Ending/40,
	 * capped at 0.7, and the text bars slide in 12 units a frame up to 45% of the screen.
	 */
	public final int p_GameOver(){
		if(m_Ending>0){
			m_kdis=1;
			m_mdis=1;
			float t_fade=(float)(m_Ending)/40.0f;
			if(t_fade>0.7f){
				t_fade=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_fade);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			m_y=m_Ending*12;
			if((float)(m_y)>bb_.g_jscrh*0.45f){
				m_y=(int)(bb_.g_jscrh*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,(float)(m_y*2),16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect(bb_.g_jscrw-(float)(m_y*2),bb_.g_jscrh*0.55f-8.0f,(float)(m_y*2+1),16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			if(m_EndReason==-1){
				p_Text(0.35f*bb_.g_jscrw,(float)(m_y),"Quit",1.0f,1.0f,0);
				p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-(float)(m_y),"Game",1.0f,1.0f,0);
			}else{
				p_Text(0.35f*bb_.g_jscrw,(float)(m_y),"GAME",1.0f,1.0f,0);
				p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-(float)(m_y),"OVER",1.0f,1.0f,0);
			}
			// p_MyNth is called for the rank it leaves in m_n; a rank of 1..10 shows the highscore
			// banner.
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-(float)(m_y)/1.5f-16.0f,bb_.g_jscrw*0.3f,32.0f);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-(float)(m_y)/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f,0);
			}
		}
		if(m_GameMode==10){
			m_Ending=m_Ending+1;
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				if(bb_.g_HasMusicStream==1){
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10){
			m_Ending=m_Ending-2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
	/**
	 * Draws the given box in the current colour and returns 1 when a down touch point falls inside
	 * it. The test allows 6 units of slack above and to the left, and 12 below and to the right.
	 */
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0 && (float)(m_tx[t_fn])>t_fx-6.0f && (float)(m_ty[t_fn])>t_fy-6.0f && (float)(m_tx[t_fn])<t_fx+t_fw+12.0f && (float)(m_ty[t_fn])<t_fy+t_fh+12.0f){
				t_fo=1;
			}
		}
		return t_fo;
	}
	/**
	 * Options panel, drawn over any mode. It locks m_kdis and m_mdis every frame so that what lies
	 * below ignores input, and uses its own locks m_Okdis and m_Omdis, which stay set until the
	 * panel has fully slid in (m_OptionsIn 30). Its rows are the back cog (0) and sound, followed
	 * by the g_iCadeControls toggle outside the g_isOuya build, or in that build a Quit row when
	 * not paused.
	 */
	public final int p_OptionBox(){
		p_ResetDraw();
		// Corner marks show the screen edges on the g_isOuya build, where overscan can be set.
		if(bb_.g_isOuya==1){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
		m_kdis=1;
		m_mdis=1;
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		// The panel rises 24 units a frame as m_OptionsIn grows, and the back cog slides in 12.
		p_Rect(50.0f,(float)(0+(30-m_OptionsIn)*24),bb_.g_jscrw-100.0f,bb_.g_jscrh);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin+=0.2f;
		p_SetSize(1.5f,-3717.0f);
		if(m_OptionsSelect==0){
			p_SetSize(2.0f,-3717.0f);
		}
		m_x=100-(30-m_OptionsIn)*12;
		m_y=60;
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		m_s=10;
		p_SetRot(m_CogSpin);
		// The back cog or the back key closes options and saves.
		m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
		if(p_PlayKeyAll(99,1)!=0){
			m_a=1;
		}
		if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
			m_kdis=1;
			m_mdis=1;
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x+76),(float)(m_y),"<[BACK]",0.0f,1.0f,0);
		if(bb_.g_isOuya==1){
			m_y=92-(30-m_OptionsIn)*12;
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(0.6f*bb_.g_jscrw,(float)(m_y),"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(0.6f*bb_.g_jscrw-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(0.6f*bb_.g_jscrw-132.0f+2.67f*(float)(m_Set[14]),(float)(m_y-8),8.0f,16.0f);
			// Same overscan bar as the pause screen: a tap toggles between 1 and 96, and buttons
			// 14 and 15 step by 16.
			if(p_MouseIn_Centered(0.6f*bb_.g_jscrw,(float)(m_y-8),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_Okdis==0){
				m_Set[14]=(m_Set[14])-16;
				m_Okdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_Okdis==0){
				m_Set[14]=(m_Set[14])+16;
				m_Okdis=1;
			}
			if((m_Set[14])<1){
				m_Set[14]=1;
			}
			if((m_Set[14])>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		m_o=1;
		m_x=100;
		m_y=130+(30-m_OptionsIn)*24;
		p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if(m_OptionsSelect==m_o){
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		// Touching a row selects it, and any action button on the selected row activates it; the
		// locks below stop one press from acting twice.
		m_a=p_Touch((float)(m_x-16),(float)(m_y-2),bb_.g_jscrw-(float)((m_x-16)*2),24.0f);
		if(m_a==1){
			m_OptionsSelect=m_o;
		}
		if(m_OptionsSelect==m_o){
			if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
				m_a=1;
			}
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		if(bb_.g_HasMusicStream==0){
			if((m_Set[5])==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if((m_Set[5])==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : On",0.0f,0.0f,0);
			}
			if((m_Set[5])<0 || (m_Set[5])>1){
				m_Set[5]=0;
			}
		}
		if(bb_.g_HasMusicStream==1){
			if((m_Set[5])==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if((m_Set[5])==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX + Music",0.0f,0.0f,0);
			}
			if((m_Set[5])==2){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX",0.0f,0.0f,0);
			}
			if((m_Set[5])==3){
				p_Text((float)(m_x),(float)(m_y),"Sound : Music",0.0f,0.0f,0);
			}
			if((m_Set[5])<0 || (m_Set[5])>3){
				m_Set[5]=0;
			}
		}
		// Cycles sound. With a music stream the modes go 0 off, 1 both, 2 effects, 3 music, then
		// wrap to 0. Music stops on modes 0 and 2 and restarts the last tune on 1 and 3 during a
		// game. Without a stream it toggles between 0 and 1.
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			if(bb_.g_HasMusicStream==1){
				m_Set[5]=((m_Set[5])+1)%4;
				if((m_Set[5])==2 || (m_Set[5])==0){
					p_StopTune();
				}
				if((m_Set[5])==1 || (m_Set[5])==3){
					if(m_GameMode>9){
						p_PlayTune("-1",1);
					}
				}
			}
			if(bb_.g_HasMusicStream==0){
				m_Set[5]=1-(m_Set[5]);
				if((m_Set[5])<0 || (m_Set[5])>1){
					m_Set[5]=0;
				}
			}
			m_Okdis=1;
			m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(bb_.g_isOuya==0){
			m_o=m_o+1;
			m_x=100;
			m_y=m_y+40;
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),bb_.g_jscrw-(float)((m_x-16)*2),24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o){
				if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
					m_a=1;
				}
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			if(bb_.g_iCadeControls==0){
				p_Text((float)(m_x),(float)(m_y),"iCade : Off",0.0f,0.0f,0);
			}
			if(bb_.g_iCadeControls==1){
				p_Text((float)(m_x),(float)(m_y),"iCade : On",0.0f,0.0f,0);
			}
			// Switching g_iCadeControls also releases all twenty virtual buttons, so none stays
			// held.
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				for(int t_fn=0;t_fn<=19;t_fn=t_fn+1){
					m_but[t_fn]=0;
				}
			}
		}
		if(m_Paused==0 && bb_.g_isOuya==1){
			m_o=m_o+1;
			m_x=(int)(bb_.g_jscrw-264.0f);
			m_y=m_y+40;
			if(m_Orientation==0){
				m_y=m_y+40;
			}
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o){
				if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
					m_a=1;
				}
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Quit",0.0f,0.0f,0);
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_std_lang.error("");
			}
		}
		// With the back row selected, right or the first two action buttons also close options.
		if(m_Okdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0)){
			if(m_OptionsSelect==0){
				m_Okdis=1;
				m_OptionsOn=0;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				p_Save();
			}
		}
		// Up or left and down or right move the row selection within 0..m_o, the last row drawn.
		if(m_Okdis==0 && (p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0)){
			if(m_OptionsSelect>0){
				m_OptionsSelect=m_OptionsSelect-1;
				m_Okdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
		}
		if(m_Okdis==0 && (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0)){
			if(m_OptionsSelect<m_o){
				m_OptionsSelect=m_OptionsSelect+1;
				m_Okdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
		}
		// The panel's mouse lock frees on release, and its key lock frees once none of the listed
		// actions is held.
		if(m_mdAll==0){
			m_Omdis=0;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0){
			if(p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0){
				if(p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0){
					if(p_PlayKeyAll(99,1)==0){
						m_Okdis=0;
					}
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Loads effect t_fs from a three-digit file name: 1 reads sfx/001.wav and 42 reads
	 * sfx/042.wav.
	 */
	public final int p_LoadSFX(int t_fs){
		m_sfx[t_fs]=null;
		if(t_fs<10){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9 && t_fs<100){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	/**
	 * Creates a blank one-frame image in slot t_fi at the given size, without the resolution
	 * factor, and records the slot in m_ToTileNum.
	 */
	public final int p_ReserveImg(int t_fi,int t_width,int t_height){
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_CreateImage(t_width,t_height,1,1);
		m_imgd[t_fi*3]=t_width;
		m_imgd[t_fi*3+1]=t_height;
		m_imgd[t_fi*3+2]=1;
		m_ToTileNum=t_fi;
		return 0;
	}
	// Loads one batch of assets per call; m_J_Loader advances until every stage is done.
	public final int p_Loader(){
		// The factor is chosen again here because a window resize restarts the loader without
		// calling p_Reload.
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if(bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		// One stage runs per update, so the loading screen keeps animating. The start jingle plays
		// once, in stage 4, after its effect was loaded in stage 1.
		if(m_J_Loader==1){
			p_LoadImg(97,"common/icons",32,32,16,1);
			p_LoadSFX(96);
			p_ReserveImg(81,2048,2048);
		}else if(m_J_Loader==2){
			p_LoadImg(95,"common/Buttons",64,64,16,1);
			p_LoadSFX(1);
		}else if(m_J_Loader==3){
			p_LoadImg(94,"common/dpad",32,32,16,1);
			p_LoadSFX(98);
		}else if(m_J_Loader==4){
			p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
			if(m_FirstLoad_Jingle==0){
				p_PlaySFX(96,1.0f,1.0f,0.0f);
				m_FirstLoad_Jingle=1;
			}
		}else if(m_J_Loader==5){
			p_LoadFont(90,"fonts/shadow_editundo",7,10);
			p_LoadSFX(99);
		}else if(m_J_Loader==6){
			p_LoadImg(99,"menu",256,256,4,1);
			p_LoadImg(98,"logo",256,128,1,1);
			p_LoadSFX(95);
		}else if(m_J_Loader==7){
			p_LoadImg(80,"BadgesA",64,64,64,1);
			p_LoadImg(96,"parts",8,8,256,1);
		}else if(m_J_Loader==8){
			p_LoadImg(85,"common/circle",256,256,4,1);
			p_LoadImg(86,"common/light",32,32,4,1);
		}else if(m_J_Loader==9){
			p_LoadImg(1,"gfx",36,36,49,1);
		}else if(m_J_Loader==10){
			p_LoadSFX(2);
			p_LoadSFX(3);
		}else if(m_J_Loader==11){
			p_LoadSFX(4);
			p_LoadSFX(5);
		}else if(m_J_Loader==12){
			p_LoadSFX(6);
			p_LoadSFX(7);
		}else if(m_J_Loader==13){
			p_LoadSFX(8);
		}else{
			// After stage 13 the loader settles at 0, and p_OnUpdate starts running the modes.
			m_J_Loader=0;
			p_BankLoad();
		}
		if(m_J_Loader>0){
			m_J_Loader=m_J_Loader+1;
		}
		p_WaitStart(1);
		return 0;
	}

	// Draws the image and reports whether the first touch point lies inside it while pressed
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff)
	{
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		// Each test gives 0 or 1 and & combines them, so all five must hold; only touch point 0 is
		// checked.
		return (((m_tx[0]>t_fx-(m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5f))?1:0)&((m_tx[0]<t_fx+(m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5f))?1:0)&((m_ty[0]>t_fy-(m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f))?1:0)&((m_ty[0]<t_fy+(m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f))?1:0)&((m_mdAll>0)?1:0));
	}

	/**
	 * Slides in badge banners stacked up from the bottom, 34 units apart. A banner's tick runs
	 * from 1 to 240. The banner slides in 16 units a frame and is fully in by tick 10, then slides
	 * out over the last ten ticks (tick 235 puts it at -80), and the slot is freed after 240.
	 * Badge ids under 64 also draw their icon.
	 */
	public final int p_ShowBadges()
	{
		p_ResetDraw();
		m_w=160;
		m_b=0;
		while(m_b<=12)
		{
			if(m_BadgeTick[m_b]>0)
			{
				m_BadgeTick[m_b]+=1;
				m_x=-m_w+m_BadgeTick[m_b]*16;
				if(m_BadgeTick[m_b]>240-(m_w/16))
				{
					m_x=-m_w+(240-m_BadgeTick[m_b])*16;
				}
				if(m_x>0)
				{
					m_x=0;
				}
				if(m_BadgeTick[m_b]>240)
				{
					m_BadgeTick[m_b]=0;
				}
				p_SetCol(.0f,.0f,80.0f,.8f);
				p_Rect((float)(m_x),bb_.g_jscrh-(m_b+1)*34,160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(m_x+16),4.0f+(bb_.g_jscrh-(m_b+1)*34),p_BadgeName(m_BadgeGet[m_b]),.0f,.0f,0);
				if(m_BadgeGet[m_b]<64)
				{
					p_SetSize(.5f,-3717.0f);
					p_DrawImg(80,(float)(m_x+(m_w-16)),bb_.g_jscrh-(m_b+1)*34+16.0f,m_BadgeGet[m_b]);
					p_SetSize(1.0f,-3717.0f);
				}
			}
			m_b=m_b+1;
		}
		return 0;
	}

	/**
	 * Per-update entry point. In order it handles the platform back button, debug keys, async
	 * events (where the HTTP callback runs), music pause and timing. It then maps mouse and touch
	 * into virtual coordinates and releases locks. Next come the current mode's frame (unless
	 * loading), the overlays, the loader, g_iCadeControls letters, the on-screen pad, tilt control
	 * and debug text. Badge banners come last so they draw on top.
	 */
	@Override
	public final int p_OnUpdate()
	{
		if(m_BankLoader==1){p_BankLoad();}
		if(bb_.g_isOuya==0){m_but[19]=bb_input.g_KeyHit(416);}
		if(bb_.g_isOuya==1){m_but[19]=((bb_input.g_JoyHit(14,0)>0)?1:0);}
		if(bb_input.g_KeyHit(112)!=0){bb_.g_DebugMode=1-bb_.g_DebugMode;}
		if(bb_input.g_KeyHit(113)!=0){m_ScreenshotMode=1-m_ScreenshotMode;}
		if(bb_input.g_KeyHit(122)!=0){p_FullscreenFlip();}
		if(bb_input.g_KeyHit(432)!=0){bb_std_lang.error("");}
		bb_asyncevent.g_UpdateAsyncEvents();
		if(bb_.g_HasMusicStream==1)
		{
			// Music pauses while the game is paused and resumes otherwise, checked every update.
			if(m_Paused!=0&&m_J_MusicPlaying==1){bb_audio.g_PauseMusic();}
			if(m_Paused==0&&m_J_MusicPlaying==1){bb_audio.g_ResumeMusic();}
		}
		if(bb_app.g_Millisecs()-m_lmsu>0){m_fpsu=(int)(1000.0f/(bb_app.g_Millisecs()-m_lmsu));}
		m_fpsua=(int)(((m_fpsua*9)+m_fpsu)/10.0f);
		m_lmsu=bb_app.g_Millisecs();
		m_mwx=m_mx;
		m_mwy=m_my;
		float t_o2=bb_.g_overscan*(((float)(bb_app.g_DeviceHeight()))/((float)(bb_app.g_DeviceWidth())));
		// The inverse of p_OnRender's mapping: remove overscan, then divide by the scale. With
		// scale 2 and no overscan, a mouse at 300 maps to 150.
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_o2)/m_scaleY);
		// On the update the press starts, the previous position is set to the press point, so a
		// new press never shows a jump.
		if(m_md==0&&bb_input.g_MouseDown(0)!=0){m_mwx=m_mx;m_mwy=m_my;}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		int t_fn=0;
		while(t_fn<=9)
		{
			m_td[t_fn]=0;
			m_tx[t_fn]=-3717;
			m_ty[t_fn]=-3717;
			// A down touch point also counts as the mouse being down.
			if(bb_input.g_TouchDown(t_fn)!=0)
			{
				m_td[t_fn]=1;
				m_tx[t_fn]=(int)((bb_input.g_TouchX(t_fn)-bb_.g_overscan)/m_scaleX);
				m_ty[t_fn]=(int)((bb_input.g_TouchY(t_fn)-t_o2)/m_scaleY);
				m_mdAll=1;
			}
			t_fn=t_fn+1;
		}
		m_md=bb_input.g_MouseDown(0);
		// Releasing everything frees the mouse lock.
		if(m_mdAll==0)
		{
			m_mdis=0;
		}
		if(m_mdel>0)
		{
			m_mdel-=1;
		}
		// The g_isOuya build ignores the mouse entirely and uses pad icons.
		if(bb_.g_isOuya==1)
		{
			m_md=0;
			m_mdAll=0;
			m_mdis=0;
			m_mdel=0;
			m_KeyPadMouse=1;
		}
		// The key lock frees only when no mapped action is held on any pad.
		if(p_PlayKeyAll(0,1)==0&&p_PlayKeyAll(3,1)==0&&p_PlayKeyAll(5,1)==0&&p_PlayKeyAll(8,1)==0&&p_PlayKeyAll(10,1)==0&&p_PlayKeyAll(11,1)==0&&p_PlayKeyAll(12,1)==0&&p_PlayKeyAll(13,1)==0&&p_PlayKeyAll(14,1)==0&&p_PlayKeyAll(15,1)==0&&p_PlayKeyAll(16,1)==0&&p_PlayKeyAll(17,1)==0&&p_PlayKeyAll(99,1)==0)
		{
			m_kdis=0;
		}
		// Back on the menu closes credits or the badges panel; the options panel handles back
		// itself.
		if(m_kdis==0&&m_mdis==0&&p_PlayKeyAll(99,1)!=0&&m_GameMode==1&&(m_CreditsOn==1||m_OptionsOn==1||m_BadgesOn==1))
		{
			m_CreditsOn=0;
			m_BadgesOn=0;
			m_kdis=1;
			m_mdis=1;
		}
		// Options locks both for the whole update, so the modes underneath ignore input.
		if(m_OptionsOn==1)
		{
			m_kdis=1;
			m_mdis=1;
		}
		if(m_J_Loader==0)
		{
			if(m_GameMode==1){p_Menu();}
			else if(m_GameMode==2)
			{
				// Mode 2 records the finished game's score and returns to the menu within one
				// update.
				p_LoadMenu();
				p_PlaySFX(96,1.0f,1.0f,.0f);
				m_GameMode=1;
			}
			else if(m_GameMode==4){p_OuyaQuit();}
			else if(m_GameMode==5){p_WaitStart(0);}
			else if(m_GameMode==10){if(m_Paused==0){p_Game();}p_InGame();}
			else if(m_GameMode==11){p_LoadGame();}
			// The game over overlay runs over the ended game and keeps fading out over the menu.
			if(m_GameMode==10&&m_EndofGame>0){p_GameOver();}
			if(m_GameMode==1||m_GameMode==2){p_GameOver();}
			if(m_OptionsOn==1||m_OptionsIn>0){p_OptionBox();}
			// The options slide moves one step per update, toward 30 when open and back to 0 when
			// closed; p_OptionBox keeps drawing while it slides out.
			if(m_OptionsOn==0&&m_OptionsIn>0){m_OptionsIn-=1;}
			if(m_OptionsOn==1&&m_OptionsIn<30){m_OptionsIn+=1;}
			// The badges panel eases an eighth of the way toward its target and snaps once within
			// 8 units.
			if(m_BadgesOn==0&&m_BadgesIn>.0f)
			{
				m_BadgesIn-=(m_BadgesIn-.0f)/8.0f;
				if(m_BadgesIn<8.0f){m_BadgesIn=.0f;}
			}
			float t_fw=bb_.g_jscrw-140.0f;
			if(m_BadgesOn==1&&m_BadgesIn<t_fw)
			{
				m_BadgesIn-=(m_BadgesIn-t_fw)/8.0f;
				if(bb_math.g_Abs2(m_BadgesIn-t_fw)<8.0f){m_BadgesIn=t_fw;}
			}
		}
		// The loader runs after the mode step, which is skipped while m_J_Loader is nonzero.
		if(m_J_Loader>0)
		{
			p_Loader();
		}
		if(bb_.g_iCadeControls==1)
		{
			// iCade sends one letter on press and another on release for each button
			do
			{
				m_a=bb_input.g_GetChar();
				if(m_a>0)
				{
					String t_char=String.valueOf((char)(m_a));
					if(t_char.compareTo("W")==0 || t_char.compareTo("w")==0){m_but[0]=2;}
					else if(t_char.compareTo("E")==0 || t_char.compareTo("e")==0){m_but[0]=0;}
					else if(t_char.compareTo("X")==0 || t_char.compareTo("x")==0){m_but[8]=2;}
					else if(t_char.compareTo("Z")==0 || t_char.compareTo("z")==0){m_but[8]=0;}
					else if(t_char.compareTo("A")==0 || t_char.compareTo("a")==0){m_but[3]=2;}
					else if(t_char.compareTo("Q")==0 || t_char.compareTo("q")==0){m_but[3]=0;}
					else if(t_char.compareTo("D")==0 || t_char.compareTo("d")==0){m_but[5]=2;}
					else if(t_char.compareTo("C")==0 || t_char.compareTo("c")==0){m_but[5]=0;}
					else if(t_char.compareTo("Y")==0 || t_char.compareTo("y")==0){m_but[13]=2;}
					else if(t_char.compareTo("T")==0 || t_char.compareTo("t")==0){m_but[13]=0;}
					else if(t_char.compareTo("U")==0 || t_char.compareTo("u")==0){m_but[14]=2;}
					else if(t_char.compareTo("F")==0 || t_char.compareTo("f")==0){m_but[14]=0;}
					else if(t_char.compareTo("I")==0 || t_char.compareTo("i")==0){m_but[15]=2;}
					else if(t_char.compareTo("M")==0 || t_char.compareTo("m")==0){m_but[15]=0;}
					else if(t_char.compareTo("O")==0 || t_char.compareTo("o")==0){m_but[16]=2;}
					else if(t_char.compareTo("G")==0 || t_char.compareTo("g")==0){m_but[16]=0;}
					else if(t_char.compareTo("H")==0 || t_char.compareTo("h")==0){m_but[10]=2;}
					else if(t_char.compareTo("R")==0 || t_char.compareTo("r")==0){m_but[10]=0;}
					else if(t_char.compareTo("J")==0 || t_char.compareTo("j")==0){m_but[11]=2;}
					else if(t_char.compareTo("N")==0 || t_char.compareTo("n")==0){m_but[11]=0;}
					else if(t_char.compareTo("K")==0 || t_char.compareTo("k")==0){m_but[12]=2;}
					else if(t_char.compareTo("P")==0 || t_char.compareTo("p")==0){m_but[12]=0;}
					else if(t_char.compareTo("L")==0 || t_char.compareTo("l")==0){m_but[17]=2;}
					else if(t_char.compareTo("V")==0 || t_char.compareTo("v")==0){m_but[17]=0;}
				}
			}
			while(!(m_a==0));
		}
		// Taps (value 1) from the on-screen pad are cleared here, before the pad sets them again
		// below. A tap is therefore seen by the next update's mode code and then cleared, while
		// held letter presses (2) stay.
		int t_fen=0;
		while(t_fen<=18)
		{
			if(m_but[t_fen]==1){m_but[t_fen]=0;}
			t_fen=t_fen+1;
		}
		// On-screen pad during play modes. Its position is clamped to 32 units inside the screen
		// and its size to 0.8..2.5. It has four direction buttons, and two action buttons mirrored
		// on the right.
		if(bb_.g_OnScreenControls==1&&m_GameMode>5&&bb_.g_iCadeControls==0)
		{
			if(m_Set[10]<32){m_Set[10]=32;}
			if(m_Set[10]>bb_.g_jscrw-32.0f){m_Set[10]=(int)(bb_.g_jscrw-32.0f);}
			if(m_Set[11]<32){m_Set[11]=32;}
			if(m_Set[11]>bb_.g_jscrh-32.0f){m_Set[11]=(int)(bb_.g_jscrh-32.0f);}
			if(m_Set[12]<8){m_Set[12]=8;}
			if(m_Set[12]>25){m_Set[12]=25;}
			m_DPadX=m_Set[10];
			m_DPadY=(int)(bb_.g_jscrh-m_Set[11]);
			m_DPadZ=(((float)(m_Set[12])))/10.0f;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,.6f);
			p_SetSize(m_DPadZ,-3717.0f);
			if(p_Button(94,(float)(m_DPadX)-(32.0f*m_DPadZ),(float)(m_DPadY),4)!=0&&m_Paused==0){m_but[3]=1;}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)-(32.0f*m_DPadZ),1)!=0&&m_Paused==0){m_but[0]=1;}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)+(32.0f*m_DPadZ),9)!=0&&m_Paused==0){m_but[8]=1;}
			if(p_Button(94,(float)(m_DPadX)+(32.0f*m_DPadZ),(float)(m_DPadY),6)!=0&&m_Paused==0){m_but[5]=1;}
			p_DrawImg(94,(float)(m_DPadX),(float)(m_DPadY),5.0f);
			if(m_Paused>0)
			{
				// While paused the pad can be dragged and pinched to resize it
				p_SetSize(3.0f,-3717.0f);
				if(p_Button0(94,(float)(m_DPadX),(float)(m_DPadY),0)!=0&&m_td[1]==0){m_Set[10]=m_tx[0];m_Set[11]=(int)(bb_.g_jscrh-m_ty[0]);}
				if(m_td[1]==0)
				{
					m_e=0;
					m_f=0;
				}
				// Pinch: m_d is minus the horizontal gap between two touches in 16-unit steps, and
				// each change in it is applied to the size. Fingers 160 apart, then 192 apart,
				// give -10 then -12, growing the size by 2. m_e marks that a previous gap exists.
				if(m_td[0]!=0&&m_td[1]!=0)
				{
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1]<m_tx[0]){m_d=m_tx[1]-m_tx[0];}
					m_d/=16;
					if(m_e==1)
					{
						m_Set[12]=m_Set[12]-(m_d-m_f);
					}
					m_f=m_d;
					m_e=1;
				}
			}
			p_SetSize(1.5f*m_DPadZ,-3717.0f);
			// Action buttons 10 and 11 mirror the pad's position from the right edge.
			if(p_Button(94,bb_.g_jscrw-((float)(m_DPadX)-(24.0f*m_DPadZ)),(float)(m_DPadY)-(24.0f*m_DPadZ),0)!=0){m_but[10]=1;}
			if(p_Button(94,bb_.g_jscrw-((float)(m_DPadX)+(24.0f*m_DPadZ)),(float)(m_DPadY)+(24.0f*m_DPadZ),0)!=0){m_but[11]=1;}
		}
		// Tilt control. Readings are taken relative to the calibrated pose, smoothed a quarter of
		// the way each update and snapped once within 0.005. The bottom-left button sets the
		// current pose as level.
		if(bb_.g_AccelerometerControls==1&&bb_.g_iCadeControls==0)
		{
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,.8f);
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			m_J_AXU-=(m_J_AXU-m_J_AX)/4.0f;
			m_J_AYU-=(m_J_AYU-m_J_AY)/4.0f;
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<.005f){m_J_AXU=m_J_AX;}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<.005f){m_J_AYU=m_J_AY;}
			if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0)
			{
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,.6f);
			p_SetSize(1.0f,-3717.0f);
			p_Oval(24.0f+(m_J_AXU*20.0f),bb_.g_jscrh-24.0f+(m_J_AYU*20.0f),4.0f,4.0f);
		}
		if(bb_.g_iCadeControls==1)
		{
			m_J_AX=.0f;
			m_J_AXU=.0f;
			m_J_AY=.0f;
			m_J_AYU=.0f;
		}
		// Debug line with the render rate and scale, placed higher when the tilt indicator is at
		// the bottom.
		if(bb_.g_DebugMode==1&&m_GameMode!=5)
		{
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1&&bb_.g_iCadeControls==0)
			{
				p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),.0f,.0f,0);
			}
			if(bb_.g_AccelerometerControls==0||bb_.g_iCadeControls==1)
			{
				p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),.0f,.0f,0);
			}
		}
		p_ShowBadges();
		return 0;
	}

	/**
	 * Handles only the request sent by p_GetURL. It stores the response text and sets m_GotURL,
	 * and a non-empty reply sets bb_.g_J_On_Able to 1.
	 */
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req)// Implements c_IOnHttpRequestComplete
	{
		if(t_req==m_get_req)
		{
			bb_std_lang.print("Http GET complete! "+String.valueOf(t_req.p_Status()));
			m_GotURL=1;
			m_URLData=t_req.p_ResponseText();
			if(m_URLData.compareTo("")!=0){bb_.g_J_On_Able=1;}
		}
	}
}
