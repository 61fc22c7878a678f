package com.RenveRex.PanicSquares;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_KeyPadMouse=0;
	int m_GameMode=0;
	float m_J_RetinaD=0.0f;
	int[] m_imgd=new int[300];
	int m_GameType=0;
	int m_MenuIn=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int[] m_Set=new int[25];
	int[] m_High=new int[150];
	int m_r=0;
	int m_Orientation=0;
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_mdAll=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_OptionsOn=0;
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	int m_g=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	float m_CogSpin=0.0f;
	float[] m_plr=new float[512];
	int m_Score=0;
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	int m_gw=0;
	int m_gh=0;
	float[] m_grid=new float[5000000];
	int m_b=0;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_EndofGame=0;
	int m_bagat=0;
	int m_PausedMenu=0;
	int m_o=0;
	float m_PauseRot=0.0f;
	float m_PauseRotB=0.0f;
	float m_PausePulse=25.0f;
	float m_PauseRotC=0.0f;
	float m_PauseWave=25.0f;
	float[] m_PauseBit=new float[512];
	int m_EndReason=0;
	String m_LastTune="";
	float[] m_obj=new float[5100];
	int m_Ending=0;
	/**
	 * Draws the image, then hit-tests all ten touch points against its scaled box centred on
	 * xPos,yPos. Edges are exclusive. The result is 1 only while some input is down, and is left
	 * in m_o as well.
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
	 * Appends one 15-float line record to m_sprt: marker, start in 1-2, rotation in 3, end in 4-5,
	 * alpha in 7, colour in 10-12, blend in 13. Slots 8, 9 and 14 are not written here. Once the
	 * buffer is full the line is silently dropped.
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
	public final int p_PauseMenu()
	{
		p_DoBG(-123,-123,-123,-123.0f);
		p_ResetDraw();
		p_SetCol(0.0f,0.0f,0.0f,bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		// The overlay slides 24 per frame until it reaches half the screen height. On close it
		// slides back, and pausing ends once it falls below -32.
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
		float toX=bb_.g_jscrw/2.0f+96.0f;
		float toY=bb_.g_jscrh/2.0f;
		float toR=bb_.g_jscrh*0.45f;
		// The radius is the smaller of 45% of the height and 45% of the width minus 96.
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
		// Keeps toR-m_PauseWave at zero or above, so the wobble never passes the centre.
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
		// m_PauseBit holds 102 trail points as x,y pairs. The new head goes into the last pair,
		// and the loop below draws each segment and then shifts every point down one pair, so the
		// trail trails the head.
		m_PauseBit[202]=toX;
		m_PauseBit[203]=toY;
		m_n=0;
		while(m_n<=100){
			// Each channel swings between 0 and 2n and is clamped to a byte, e.g. n=100 with sin=1
			// gives 200.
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
			p_Text(bb_.g_jscrw/2.0f,(float)(m_PausedIn-150),"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// 2.67 per unit spreads 0..96 across the 256-wide bar.
			p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0){
				if(m_mdis==0){
					m_mdis=1;
					p_PlaySFX(98,1.0f,1.0f,0.0f);
					// Reads the old overscan before it is rewritten below, so a tap toggles
					// between the ends: 96 becomes 1, 1 becomes 96, 16 becomes 96 and 40 becomes
					// 1.
					if(bb_.g_overscan>1.0f){
						m_Set[14]=1;
					}
					if(bb_.g_overscan<32.0f){
						m_Set[14]=96;
					}
				}
			}
			// Steps of 16 from 96 run 80 down to 0, which is clamped to 1. From 1 they run up to
			// 97, which is clamped to 96.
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
		float drawToY=bb_.g_jscrh/2.0f-(float)(m_PausedIn);
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-drawToY);
		m_y=196;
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
		// Quitting clears m_Paused and sets m_PausedIn to -64 directly, so the overlay disappears
		// this frame instead of sliding out.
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
	public final int p_InGame()
	{
		p_ResetDraw();
		m_MenuIn=-32;
		// && binds tighter than ||, so key 13 pauses only on Ouya, while key 99 pauses everywhere.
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
	 * "-1" replays the last tune and "" does nothing. A name such as "Dependable_Carrier" becomes
	 * "sfx/Dependable_Carrier.ogg". Music starts only when setting 5 is 1 or 3.
	 */
	public final int p_PlayTune(String tuneFile,int doLoop)
	{
		if(bb_.g_HasMusicStream!=0){
			if(tuneFile.compareTo("-1")==0 && m_LastTune.compareTo("")!=0){
				tuneFile=m_LastTune;
			}
			if(tuneFile.compareTo("")!=0){
				m_LastTune=tuneFile;
				tuneFile="sfx/"+tuneFile;
				tuneFile=tuneFile+".ogg";
				// Any playing tune is stopped first, even when the new one is not allowed to
				// start.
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
	public final int p_ResetStars(int howMany)
	{
		p_SeedRnd(bb_app.g_Millisecs());
		// Counts outside 1..499 keep the previous count. The loop is inclusive, so it resets
		// m_MostStars+1 stars; at 499 the highest slot touched is 4996, inside 5100.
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
	public final int p_ResetParticles(int maximum)
	{
		if(maximum>0 && maximum<500){
			m_MostParticles=maximum;
		}
		for(int index=0;index<=m_MostParticles;index=index+1){
			// Only the first field of each particle is cleared.
			m_Part[index*10]=0.0f;
		}
		return 0;
	}
	public final int p_ResetPlayers()
	{
		// Clears slots 0..499 only; 500..511 keep their values.
		for(int index=0;index<=499;index=index+1){
			m_plr[index]=0.0f;
		}
		return 0;
	}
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
	public final int p_LoadGame()
	{
		m_GameMode=10;
		p_PlayTune("Dependable_Carrier",1);
		// The flush runs after the tune starts, and the player fields are set after the flush so
		// it cannot wipe them.
		p_FlushGame();
		m_bagat=500;
		m_plr[1]=3.0f;
		m_plr[2]=3.0f;
		m_plr[102]=360.0f;
		if(m_GameType==2){
			m_plr[102]=300.0f;
		}
		if(m_GameType==3){
			m_plr[102]=240.0f;
		}
		// For example, game type 2 gives 8.
		m_plr[106]=(float)(m_GameType*3+2);
		m_gw=7;
		m_gh=7;
		p_Fresh();
		return 0;
	}
	/**
	 * Each game type owns ten high scores starting at (GameType-1)*10, so GameType must be 1..15.
	 * The first entry the score meets or beats gives the rank. Returns "" when the score is below
	 * all ten.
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
}
