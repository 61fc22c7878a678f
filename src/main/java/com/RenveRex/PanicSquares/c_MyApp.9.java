package com.RenveRex.PanicSquares;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_KeyPadMouse = 0;
	String m_URLData = "N/A";
	c_HttpRequest m_get_req=null;
	int m_GotURL = 0;
	int m_GameMode = 0;
	float m_J_AX_Level = .0f;
	float m_J_AY_Level = .0f;
	float m_J_RetinaD = .0f;
	int[] m_imgd=new int[300];
	int m_J_Loader = 0;
	int m_Paused = 0;
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_fpsra = 0;
	float m_scaleX = .0f;
	float m_scaleY = .0f;
	int m_a = 0;
	int m_BankLoader = 0;
	int m_e = 0;
	int m_ScreenshotMode = 0;
	int m_J_MusicPlaying = 0;
	int m_lmsu = 0;
	int m_fpsu = 0;
	int m_fpsua = 0;
	int m_mx = 0;
	int m_mwx = 0;
	int m_my = 0;
	int m_mwy = 0;
	int m_md = 0;
	int m_mdAll = 0;
	int m_mdAll2 = 0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis = 0;
	int m_mdel = 0;
	int m_kdis = 0;
	int m_CreditsOn = 0;
	int m_OptionsOn = 0;
	int m_BadgesOn = 0;
	float m_J_Scale_X = .0f;
	float m_J_Scale_Y = .0f;
	float m_BadgesIn = .0f;
	int m_x = 0;
	int m_d = 0;
	int m_f = 0;
	int m_b = 0;
	int m_EndofGame = 0;
	int m_OptionsIn = 0;
	int m_DPadX = 0;
	int m_DPadY = 0;
	float m_DPadZ = .0f;
	float m_J_AX = .0f;
	float m_J_AY = .0f;
	float m_J_AXU = .0f;
	float m_J_AYU = .0f;
	int m_w = 0;

	// Draws the image and reports whether the first touch point lies inside it while pressed
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff)
	{
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		// Only touch slot 0 is tested, and only while something is pressed. Half-size is width
		// (m_imgd[i*3]) or height (m_imgd[i*3+1]) times RetinaD and scale, with strict bounds. A
		// 64-wide image at x=100 with both factors 1 accepts x 69 to 131.
		return (((m_tx[t_fn]>t_fx-(m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5f))?1:0)&((m_tx[t_fn]<t_fx+(m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5f))?1:0)&((m_ty[t_fn]>t_fy-(m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f))?1:0)&((m_ty[t_fn]<t_fy+(m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f))?1:0)&((m_mdAll>0)?1:0));
	}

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
				// Slides in 16 px per frame from -160 and is clamped at 0 from tick 10. Past tick
				// 230 it slides back out; at tick 235 x is -80. At tick 241 the slot is freed.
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
				// Only ids below 64 get an icon frame drawn.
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
			if(m_Paused!=0&&m_J_MusicPlaying==1){bb_audio.g_PauseMusic();}
			if(m_Paused==0&&m_J_MusicPlaying==1){bb_audio.g_ResumeMusic();}
		}
		// Skipped when no time has passed, so there is no divide by zero. 16 ms gives 62 fps.
		if(bb_app.g_Millisecs()-m_lmsu>0){m_fpsu=(int)(1000.0f/(bb_app.g_Millisecs()-m_lmsu));}
		// Running average keeping nine tenths of the old value. Integer truncation drags it
		// slightly low.
		m_fpsua=(int)(((m_fpsua*9)+m_fpsu)/10.0f);
		m_lmsu=bb_app.g_Millisecs();
		m_mwx=m_mx;
		m_mwy=m_my;
		float t_o2=bb_.g_overscan*(((float)(bb_app.g_DeviceHeight()))/((float)(bb_app.g_DeviceWidth())));
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_o2)/m_scaleY);
		// On a fresh press the previous position equals the current one, so a drag starts with
		// zero delta.
		if(m_md==0&&bb_input.g_MouseDown(0)!=0){m_mwx=m_mx;m_mwy=m_my;}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		int t_fn=0;
		while(t_fn<=9)
		{
			// All ten slots are cleared every frame. Any touch also counts as mouse down through
			// m_mdAll.
			m_td[t_fn]=0;
			m_tx[t_fn]=-3717;
			m_ty[t_fn]=-3717;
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
		if(m_mdAll==0)
		{
			m_mdis=0;
		}
		if(m_mdel>0)
		{
			m_mdel-=1;
		}
		if(bb_.g_isOuya==1)
		{
			m_md=0;
			m_mdAll=0;
			m_mdis=0;
			m_mdel=0;
			m_KeyPadMouse=1;
		}
		// The key lockout lifts only once none of these keys is held.
		if(p_PlayKeyAll(0,1)==0&&p_PlayKeyAll(3,1)==0&&p_PlayKeyAll(5,1)==0&&p_PlayKeyAll(8,1)==0&&p_PlayKeyAll(10,1)==0&&p_PlayKeyAll(11,1)==0&&p_PlayKeyAll(12,1)==0&&p_PlayKeyAll(13,1)==0&&p_PlayKeyAll(14,1)==0&&p_PlayKeyAll(15,1)==0&&p_PlayKeyAll(16,1)==0&&p_PlayKeyAll(17,1)==0&&p_PlayKeyAll(99,1)==0)
		{
			m_kdis=0;
		}
		// Closing a panel sets both lockouts, so the same held press cannot also act on the menu
		// beneath.
		if(m_kdis==0&&m_mdis==0&&p_PlayKeyAll(99,1)!=0&&m_GameMode==1&&(m_CreditsOn==1||m_OptionsOn==1||m_BadgesOn==1))
		{
			m_CreditsOn=0;
			m_BadgesOn=0;
			m_kdis=1;
			m_mdis=1;
		}
		if(m_OptionsOn==1)
		{
			m_kdis=1;
			m_mdis=1;
		}
		if(m_J_Loader==0)
		{
			int t_12=m_GameMode;
			if(t_12==1){p_Menu();}
			else if(t_12==2)
			{
				p_LoadMenu();
				p_PlaySFX(96,1.0f,1.0f,.0f);
				// Mode 2 loads the menu and becomes mode 1 within the same frame.
				m_GameMode=1;
			}
			else if(t_12==4){p_OuyaQuit();}
			else if(t_12==5){p_WaitStart(0);}
			else if(t_12==10){if(m_Paused==0){p_Game();}p_InGame();}
			else if(t_12==11){p_LoadGame();}
			if(m_GameMode==10&&m_EndofGame>0){p_GameOver();}
			if(m_GameMode==1||m_GameMode==2){p_GameOver();}
			if(m_OptionsOn==1||m_OptionsIn>0){p_OptionBox();}
			if(m_OptionsOn==0&&m_OptionsIn>0){m_OptionsIn-=1;}
			// OptionsIn runs 0 to 30 as an open amount, and the box keeps drawing while it counts
			// down.
			if(m_OptionsOn==1&&m_OptionsIn<30){m_OptionsIn+=1;}
			if(m_BadgesOn==0&&m_BadgesIn>.0f)
			{
				// Moves an eighth of the remaining distance each frame. It snaps once within 8 so
				// it actually reaches the end.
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
					String t_13=String.valueOf((char)(m_a));
					if(t_13.compareTo("W")==0 || t_13.compareTo("w")==0){m_but[0]=2;}
					else if(t_13.compareTo("E")==0 || t_13.compareTo("e")==0){m_but[0]=0;}
					else if(t_13.compareTo("X")==0 || t_13.compareTo("x")==0){m_but[8]=2;}
					else if(t_13.compareTo("Z")==0 || t_13.compareTo("z")==0){m_but[8]=0;}
					else if(t_13.compareTo("A")==0 || t_13.compareTo("a")==0){m_but[3]=2;}
					else if(t_13.compareTo("Q")==0 || t_13.compareTo("q")==0){m_but[3]=0;}
					else if(t_13.compareTo("D")==0 || t_13.compareTo("d")==0){m_but[5]=2;}
					else if(t_13.compareTo("C")==0 || t_13.compareTo("c")==0){m_but[5]=0;}
					else if(t_13.compareTo("Y")==0 || t_13.compareTo("y")==0){m_but[13]=2;}
					else if(t_13.compareTo("T")==0 || t_13.compareTo("t")==0){m_but[13]=0;}
					else if(t_13.compareTo("U")==0 || t_13.compareTo("u")==0){m_but[14]=2;}
					else if(t_13.compareTo("F")==0 || t_13.compareTo("f")==0){m_but[14]=0;}
					else if(t_13.compareTo("I")==0 || t_13.compareTo("i")==0){m_but[15]=2;}
					else if(t_13.compareTo("M")==0 || t_13.compareTo("m")==0){m_but[15]=0;}
					else if(t_13.compareTo("O")==0 || t_13.compareTo("o")==0){m_but[16]=2;}
					else if(t_13.compareTo("G")==0 || t_13.compareTo("g")==0){m_but[16]=0;}
					else if(t_13.compareTo("H")==0 || t_13.compareTo("h")==0){m_but[10]=2;}
					else if(t_13.compareTo("R")==0 || t_13.compareTo("r")==0){m_but[10]=0;}
					else if(t_13.compareTo("J")==0 || t_13.compareTo("j")==0){m_but[11]=2;}
					else if(t_13.compareTo("N")==0 || t_13.compareTo("n")==0){m_but[11]=0;}
					else if(t_13.compareTo("K")==0 || t_13.compareTo("k")==0){m_but[12]=2;}
					else if(t_13.compareTo("P")==0 || t_13.compareTo("p")==0){m_but[12]=0;}
					else if(t_13.compareTo("L")==0 || t_13.compareTo("l")==0){m_but[17]=2;}
					else if(t_13.compareTo("V")==0 || t_13.compareTo("v")==0){m_but[17]=0;}
				}
			}
			while(!(m_a==0));
		}
		// Value 1 is a one-frame press and is cleared here, while 2 persists. The on-screen pad
		// sets 1 after this clear and after game logic, so its press is read next frame. Slot 19
		// is rewritten every frame above.
		int t_fen=0;
		while(t_fen<=18)
		{
			if(m_but[t_fen]==1){m_but[t_fen]=0;}
			t_fen=t_fen+1;
		}
		if(bb_.g_OnScreenControls==1&&m_GameMode>5&&bb_.g_iCadeControls==0)
		{
			// The pad centre is kept 32 px from the edges and its size to 8..25, giving a scale of
			// 0.8..2.5.
			if(m_Set[10]<32){m_Set[10]=32;}
			if(m_Set[10]>bb_.g_jscrw-32.0f){m_Set[10]=(int)(bb_.g_jscrw-32.0f);}
			if(m_Set[11]<32){m_Set[11]=32;}
			if(m_Set[11]>bb_.g_jscrh-32.0f){m_Set[11]=(int)(bb_.g_jscrh-32.0f);}
			if(m_Set[12]<8){m_Set[12]=8;}
			if(m_Set[12]>25){m_Set[12]=25;}
			m_DPadX=m_Set[10];
			// Set[11] is measured up from the bottom edge.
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
				// Dragging applies only with a single finger.
				if(p_Button0(94,(float)(m_DPadX),(float)(m_DPadY),0)!=0&&m_td[1]==0){m_Set[10]=m_tx[0];m_Set[11]=(int)(bb_.g_jscrh-m_ty[0]);}
				if(m_td[1]==0)
				{
					m_e=0;
					m_f=0;
				}
				if(m_td[0]!=0&&m_td[1]!=0)
				{
					// m_d is minus the finger gap in 16 px steps. Widening from 160 to 192 px
					// takes m_d from -10 to -12, so size grows by 2. The first pinch frame only
					// records the baseline.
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
			// Action buttons mirror the pad onto the right side.
			if(p_Button(94,bb_.g_jscrw-((float)(m_DPadX)-(24.0f*m_DPadZ)),(float)(m_DPadY)-(24.0f*m_DPadZ),0)!=0){m_but[10]=1;}
			if(p_Button(94,bb_.g_jscrw-((float)(m_DPadX)+(24.0f*m_DPadZ)),(float)(m_DPadY)+(24.0f*m_DPadZ),0)!=0){m_but[11]=1;}
		}
		if(bb_.g_AccelerometerControls==1&&bb_.g_iCadeControls==0)
		{
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,.8f);
			// Tilt is relative to the level saved by the calibrate button.
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			// Eases a quarter of the way each frame and snaps when within .005.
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

	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req)// Implements c_IOnHttpRequestComplete
	{
		// Other requests are ignored. Any non-empty body sets J_On_Able.
		if(t_req==m_get_req)
		{
			bb_std_lang.print("Http GET complete! "+String.valueOf(t_req.p_Status()));
			m_GotURL=1;
			m_URLData=t_req.p_ResponseText();
			if(m_URLData.compareTo("")!=0){bb_.g_J_On_Able=1;}
		}
	}
}
