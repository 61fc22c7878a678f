package com.RenveRex.PanicSquares;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_TotalWords;
	int m_wlb;
	int m_KeyPadMouse;
	int m_J_Fullscreen;
	int m_FirstLoad_Jingle;
	int m_MenuSelect;
	float m_MenuScrollAim;
	String m_URLData="N/A";
	c_HttpRequest m_get_req;
	int m_GotURL;
	int m_GameMode;
	int m_J_WW;
	int m_J_WH;
	float m_J_AX_Level;
	float m_J_AY_Level;
	float m_J_CLS_R;
	float m_J_CLS_G;
	float m_J_CLS_B;
	float m_J_CLS_A;
	int m_J_Retina;
	float m_J_RetinaD;
	c_Image[] m_img=new c_Image[100];
	int[] m_imgd=new int[300];
	int m_J_Font;
	int m_J_Loader;
	int m_GameType;
	int m_MenuIn;
	int m_ToSprites;
	int m_Paused;
	int m_PausedMove;
	int m_PausedIn;
	int m_n;
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[150];
	int[] m_chan=new int[33];
	int m_lmsr;
	int m_fpsr;
	int m_fpsra;
	float m_scaleX;
	float m_scaleY;
	int m_r;
	int m_Orientation;
	int m_sprtup;
	float[] m_sprt=new float[37500];
	int m_a;
	int m_BankLoader;
	c_DataBuffer m_BankFile;
	int m_BankLoaded;
	int m_e;
	int[] m_WordBank=new int[5];
	int m_wlbyte;
	int m_ScreenshotMode;
	int m_J_MusicPlaying;
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	int m_md;
	int m_mdAll;
	int m_mdAll2;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis;
	int m_mdel;
	int m_kdis;
	int m_CreditsOn;
	int m_OptionsOn;
	int m_BadgesOn;
	float m_bgraim;
	float m_bggaim;
	float m_bgbaim;
	float m_bgr;
	float m_bgg;
	float m_bgb;
	float m_J_ClipA;
	float m_J_ClipB;
	float m_J_ClipC;
	float m_J_ClipD;
	float m_J_Scale_X;
	float m_J_Scale_Y;
	float m_J_Rot;
	float m_J_R;
	float m_J_G;
	float m_J_B;
	float m_J_A;
	int m_J_Blend;
	float m_BadgesIn;
	float m_BarWide;
	int m_MenuTap;
	float m_dx;
	int m_CogOpt=1;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_LChan;
	int m_g;
	int m_t;
	int m_s;
	int m_l;
	int m_m;
	float m_MenuAccel;
	float m_MenuScroll;
	int m_y;
	int m_x;
	float m_CogSpin;
	int m_mcx;
	int m_mcy;
	int m_d;
	int m_u;
	float m_cx;
	float m_cy;
	float m_dy;
	int m_q;
	float[] m_plr=new float[512];
	int m_BadgeSel;
	float m_credscrA;
	int m_credscrB;
	int m_Score;
	int m_wr;
	float m_scrx;
	float m_aimx;
	float m_scry;
	float m_aimy;
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	float m_ControlX;
	float m_ControlY;
	float m_ControlY2;
	float m_ControlX2;
	int m_gw;
	int m_gh;
	int m_i;
	float[] m_grid=new float[5000000];
	int m_f;
	int m_b;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_EndofGame;
	int m_h;
	int m_bagat;
	int[] m_bag=new int[100];
	int m_ShowScore;
	int m_PausedMenu;
	int m_o;
	float m_PauseRot;
	float m_PauseRotB;
	float m_PausePulse=25.0f;
	float m_PauseRotC;
	float m_PauseWave=25.0f;
	float[] m_PauseBit=new float[512];
	int m_EndReason;
	String m_LastTune="";
	float[] m_obj=new float[5100];
	int m_Ending;
	int m_OptionsIn;
	int m_Okdis;
	int m_Omdis;
	int m_OptionsSelect;
	int m_ToTileNum;
	int m_DPadX;
	int m_DPadY;
	float m_DPadZ;
	float m_J_AX;
	float m_J_AY;
	float m_J_AXU;
	float m_J_AYU;
	int m_w;
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	public final int p_GetURL(String t_URL,String t_Data){
		m_URLData="N/A";
		// The query string is joined with "?" and not encoded here, so t_Data must already be a
		// valid query. m_URLData and m_GotURL are reset so that state from an earlier request is
		// not read as this one's answer.
		m_get_req=(new c_HttpRequest().m_HttpRequest_new2("GET",t_URL+"?"+t_Data,this));
		m_get_req.p_Send();
		bb_std_lang.print("Requesting URL");
		m_GotURL=0;
		return 0;
	}
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(m_J_Retina==2){
			t_file+="-hd";
		}
		if(m_J_Retina==4){
			t_file+="-hd2";
		}
		t_file+=".png";
		m_img[t_fi]=null;
		// Each index uses three m_imgd slots: scaled width, scaled height and frame count. A
		// 64-wide image at Retina 2 stores 128. t_fi must stay below 100.
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(m_J_Retina==2){
			t_file+="-hd";
		}
		if(m_J_Retina==4){
			t_file+="-hd2";
		}
		t_file+=".png";
		// The font sheet holds 128 glyph cells of 16x16 scaled by Retina. m_imgd keeps the
		// unscaled glyph size instead.
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	public final int p_Reload(){
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// Either side above 630 selects 2x art, and above 1230 selects 4x. For example, 800x480
		// gives Retina 2 and RetinaD 0.5. RetinaD is the reciprocal, used to draw the larger art
		// at logical size.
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
	public final int p_Load(){
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		int t_fc=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		if(bb_std_lang.length(t_bits)>24){
			// Settings are fields 0..24, followed by a checksum of the sum of value*index. For
			// example, Set[1]=3 and Set[2]=5 give 13. Set[0] has weight 0, so it never affects the
			// checksum.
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
			// On a bad checksum every setting returns to the p_OnCreate default, including
			// Set[5]=1.
			if(t_sum!=t_fv){
				bb_std_lang.print("Settings Checksum Invalid");
				for(int t_fn2=0;t_fn2<=24;t_fn2=t_fn2+1){
					m_Set[t_fn2]=0;
				}
				m_Set[5]=1;
			}
		}
		// These floors also repair zeros left by a missing or rejected save.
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
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		// The overscan setting is used only on Ouya; elsewhere it is forced to 1 and the margin to
		// 0.
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// The badge block needs 8 words plus a checksum, which is the plain sum of the words.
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
		// Each of the 3 tables holds 10 interleaved pairs. The first of a pair goes to
		// High[g*10+h] with weight h+4, and the second to High[g*10+h+30] with weight g+h+3. For
		// table 0, entry 0, the weights are 4 and 3. A table that fails its checksum is zeroed,
		// and the others are kept.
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
		// Each menu row is 32 units, so item 1 aims at -32.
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
		// Defaults are set before p_Load, so a short or absent save leaves them in place.
		for(m_n=0;m_n<=24;m_n=m_n+1){
			m_Set[m_n]=0;
		}
		m_Set[5]=1;
		for(m_n=0;m_n<=30;m_n=m_n+1){
			m_High[m_n]=0;
		}
		p_Load();
		for(m_n=0;m_n<=32;m_n=m_n+1){
			m_chan[m_n]=m_n;
		}
		return 0;
	}
	@Override public final int p_OnRender(){
		// This skips frames with zero elapsed time to avoid dividing by zero. The average keeps
		// 9/10 of the old value: 60 and 30 give 57.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=(int)(1000.0f/(float)(bb_app.g_Millisecs()-m_lmsr));
		}
		m_fpsra=(int)((float)(m_fpsra*9+m_fpsr)/10.0f);
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// The clear rect overhangs one pixel on each side so no edge is left uncleared.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,bb_app.g_DeviceWidth()+2,bb_app.g_DeviceHeight()+2);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		if(m_J_WW==1920 && m_J_WH!=1080){
		}
		float t_multi=1.0f;
		if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){
			t_multi=1.5f;
		}
		m_scaleX=(float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f;
		m_scaleX/=(bb_.g_rawscrw*t_multi);
		m_scaleY=(float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f;
		m_scaleY/=(bb_.g_rawscrh*t_multi);
		float t_rscaleX=(float)(bb_app.g_DeviceWidth())/(bb_.g_rawscrw*t_multi);
		float t_rscaleY=(float)(bb_app.g_DeviceHeight())/(bb_.g_rawscrh*t_multi);
		m_r=1;
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		// The larger axis scale wins and is applied to both axes. For example, 1280x720 on 640x480
		// gives 2 and 2, so jscrw 640 and jscrh 360.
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
		// The vertical margin is overscan scaled by H/W: 64 on 1920x1080 gives 36.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		if(m_sprtup>0){
			// 15 floats per entry; negative codes mark rect (-3717), ellipse (-3716) and line (-3715), else an image index
			for(int t_fn=0;t_fn<=m_sprtup-15;t_fn+=15){
				bb_graphics.g_SetAlpha(m_sprt[t_fn+7]);
				bb_graphics.g_SetColor(m_sprt[t_fn+10],m_sprt[t_fn+11],m_sprt[t_fn+12]);
				float t_5=m_sprt[t_fn];
				if(t_5==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX,m_sprt[t_fn+5]*m_scaleY);
				}else{
					if(t_5==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX,m_sprt[t_fn+5]*m_scaleY);
					}else{
						if(t_5==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+5]*m_scaleY+t_o2);
						}else{
							if(m_sprt[t_fn]>-1.0f){
								if(m_img[(int)(m_sprt[t_fn])]!=null){
									// Multiplying by RetinaD undoes the 2x/4x art size.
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
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// Pending characters are drained so earlier keys are not read as input.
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
}
