package com.RenveRex.PanicSquares;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_KeyPadMouse=0;
	int m_MenuSelect=0;
	float m_MenuScrollAim=.0f;
	int m_GameMode=0;
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_n=0;
	int[] m_High=new int[150];
	int m_fpsra=0;
	int m_e=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_my=0;
	int m_mdAll=0;
	/**
	 * Input latches. 0 accepts a new action, 1 blocks until released, and -1 marks a drag. Checks
	 * written "<1" let a drag continue, while "==0" checks block taps and keys.
	 */
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_BadgesIn=.0f;
	float m_BarWide=.0f;
	int m_MenuTap=0;
	float m_dx=.0f;
	int m_CogOpt=1;
	int m_g=0;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	float m_MenuAccel=.0f;
	float m_MenuScroll=.0f;
	int m_y=0;
	int m_x=0;
	float m_CogSpin=.0f;
	int m_mcx=0;
	int m_mcy=0;
	int m_d=0;
	int m_u=0;
	float m_cx=.0f;
	float m_cy=.0f;
	float m_dy=.0f;
	int m_q=0;
	float[] m_plr=new float[512];
	int m_BadgeSel=0;
	float m_credscrA=.0f;
	int m_credscrB=0;
	// Main menu: background, side bar with scores, the cog and its scrolling game list, and the badges panel.
	public final int p_Menu()
	{
		// The angle is in degrees, advancing 25 per second, so one colour cycle takes 14.4 s. Each
		// channel stays within 200..240.
		int t_ang=(int)(bb_app.g_Millisecs()*.025f);
		p_DoBG((int)(220.0f+(float)Math.sin(((double)(t_ang))*bb_std_lang.D2R)*20.0f),(int)(220.0f+(float)Math.cos(((double)(t_ang))*bb_std_lang.D2R)*20.0f),(int)(220.0f-(float)Math.cos(((double)(t_ang))*bb_std_lang.D2R)*20.0f),-123.0f);
		if(m_MenuIn<0){
			// m_MenuIn is an int, so the cast truncates toward zero: -3 becomes -2, one step per
			// frame.
			m_MenuIn=(int)((float)m_MenuIn+.25f);
		}
		m_BarWide=140.0f+m_BadgesIn;
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
			bb_std_lang.error("");
		}
		if(m_kdis==0 && m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){
			m_GameMode=4;
			m_kdis=1;
			m_mdis=1;
		}
		// MenuTap lasts until the mouse latch is released.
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
		p_DrawImg(98,(bb_.g_jscrw-m_BarWide)*.55f,96.0f+(float)m_MenuIn*12.0f,.0f);
		p_ResetDraw();
		m_dx=bb_.g_jscrw-m_BarWide-(float)m_MenuIn*8.0f;
		p_SetCol(255.0f,255.0f,255.0f,.2f);
		if(m_CogOpt==2){
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
		}
		p_Rect(m_dx-2.0f,-128.0f,3.0f,(float)bb_.g_jscrh+128.0f);
		p_SetCol(0.0f,0.0f,0.0f,.45f);
		if(m_CogOpt==2){
			p_SetCol(0.0f,0.0f,0.0f,.75f);
		}
		p_Rect(m_dx,-128.0f,m_BarWide+32.0f,(float)bb_.g_jscrh+128.0f);
		if(p_MouseIn(m_dx,-128.0f,m_BarWide+32.0f,(float)bb_.g_jscrh)!=0 && m_CogOpt!=2 && m_mdis==0 && m_kdis==0){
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
		p_DrawImg(97,(float)bb_.g_jscrw-m_BarWide/2.0f,(float)bb_.g_jscrh-48.0f,3.0f);
		if(p_MouseIn_Centered((float)bb_.g_jscrw-m_BarWide/2.0f,(float)bb_.g_jscrh-48.0f,128.0f,128.0f)!=0 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			t_Play=1;
			m_CogOpt=1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,1.0f,0.0f);
		}
		if(p_MouseIn(m_dx,-128.0f,m_BarWide+32.0f,(float)bb_.g_jscrh)!=0 && m_CogOpt==2 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CogOpt=2;
			m_kdis=1;
			m_mdis=1;
			t_Play=1;
		}
		if(m_GameType>0){
			p_SetCol(255.0f,200.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			// Scores are kept 10 per game type: best at 0..29, latest 30 higher at 30..59. With at
			// most 10 rows, the highest index read is 59.
			m_g=(m_GameType-1)*10;
			m_t=(int)((float)m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
			m_s=(int)((float)bb_.g_jscrh-90.0f-(float)bb_.g_jscrh/2.0f);
			// This is integer division, so m_t must not be 0. Example: jscrh 480 and a 16-pixel
			// line give s=150 and 9 rows, then clamped to 1..10.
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
			for(m_m=0;m_m<=(m_l)-1;m_m=m_m+1){
				// "\\n" in Java source is a backslash followed by n, not a newline character.
				t_ftxto=t_ftxto+("\\n"+p_rstr(m_High[m_g+m_m],11," "));
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_MenuSelect<4){
				p_Text(20.0f+((float)bb_.g_jscrw-m_BarWide-(float)m_MenuIn*4.0f),60.0f,t_ftxto,0.0f,0.0f,0);
			}
			p_SetCol(200.0f,255.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			m_g+=30;
			t_ftxto="Last "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Last";
			}
			for(m_m=0;m_m<=(m_l)-1;m_m=m_m+1){
				t_ftxto=t_ftxto+("\\n"+p_rstr(m_High[m_g+m_m],11," "));
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_MenuSelect<4){
				p_Text(20.0f+((float)bb_.g_jscrw-m_BarWide-(float)m_MenuIn*4.0f),20.0f+(float)bb_.g_jscrh/2.0f,t_ftxto,0.0f,0.0f,0);
			}
		}
		p_ResetDraw();
		if(m_MenuAccel!=.0f){
			m_MenuScrollAim+=m_MenuAccel;
			// Momentum decays to 3/4 each frame. From the 40 cap it falls below 1 and stops after
			// 13 frames.
			m_MenuAccel*=.75f;
			if(bb_math.g_Abs2(m_MenuAccel)<1.0f){
				m_MenuAccel=.0f;
			}
		}
		if(m_MenuScrollAim!=m_MenuScroll){
			// Eases an eighth of the gap per frame and snaps once within half a unit.
			m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8.0f;
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<.5f){
				m_MenuScroll=m_MenuScrollAim;
			}
		}
		m_y=(int)((float)bb_.g_jscrh-64.0f-(float)m_MenuIn*8.0f);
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
			// -1 means there is no drag anchor. The next frame inside the ring takes the cursor as
			// the start.
			if(m_mdAll==0){
				m_mcx=-1;
			}
			// A drag inside the 500-wide ring but outside the 64-wide hub spins the ring.
			// Horizontal and vertical motion both count, a quarter unit per pixel. Moving more
			// than one unit marks the press as a drag (-1), so releasing does not count as a tap.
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
			// MenuSet holds pairs: the name at 2u and the description at 2u+1.
			int t_topmen=bb_std_lang.length(bb_.g_MenuSet)/2;
			int t_MenuExit=-1;
			// On Ouya the lower bound is -2, so item -1 is shown and selectable. Elsewhere item 0
			// is the lowest.
			if(bb_.g_isOuya==1){
				t_MenuExit=-2;
			}
			m_e=m_MenuSelect;
			p_ResetDraw();
			for(m_d=m_MenuSelect-3;m_d<=m_MenuSelect+3;m_d=m_d+1){
				if(m_d>t_MenuExit && m_d<3){
					// For d=-1, Java's remainder stays negative, so m_u is -1. MenuSet is indexed
					// with it only when d>-1, and m_q built from it is read only when
					// MenuSelect>-1.
					m_u=m_d%t_topmen;
					// With the scroll aim at -MenuSelect*32, the selected item sits at cx=48. cy
					// bulges the ring outward, up to 67.5 at cx=45, and is 0 once cx is 45 or more
					// away.
					m_cx=(float)(m_d*32)+48.0f+m_MenuScroll;
					m_cy=bb_math.g_Abs2(m_cx-45.0f);
					if(m_cy>45.0f){
						m_cy=45.0f;
					}
					m_cy=45.0f-m_cy;
					m_cy*=1.5f;
					// While the ring spins, it is pushed back when item 2 or item 0 leaves range.
					// An item crossing cx 30..60 becomes selected.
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
					if(m_d==m_MenuSelect){
						m_q=m_u*2+1;
					}
					if(p_MouseIn_Radius(m_dx,m_dy,64.0f,64.0f)!=0 && m_mdis==0 && m_mdAll>0 && m_MenuTap==0 && m_MenuSelect==m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2.0f && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
						m_MenuSelect=m_d;
						m_MenuScrollAim=-(float)(m_MenuSelect*32);
						m_CogOpt=1;
						m_mdis=1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						t_Play=1;
					}
					// Tapping an unselected item only selects it. MenuTap stops the same press
					// from starting a game through the check above, which needs the item already
					// selected.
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
			// plr[21] counts frames until a held key repeats, and plr[22] is the next delay: 30,
			// then 18, 6, and 3 at minimum. Releasing both keys resets the delay to 30.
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
				if((float)bb_.g_jscrw>600.0f && m_MenuSelect>-1){
					p_SetSize(1.5f,-3717.0f);
					p_Text(240.0f,(float)bb_.g_jscrh-52.0f-(float)m_MenuIn*3.0f,bb_.g_MenuSet[m_q],.0f,.0f,0);
				}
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
			if((p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				t_Play=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				m_kdis=1;
			}
			// MenuSelect runs from -1 to 2, so GameType is clamped into 1..3.
			m_GameType=m_MenuSelect+1;
			if(m_GameType<1){
				m_GameType=1;
			}
			if(m_GameType>3){
				m_GameType=3;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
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
		p_DrawImg(93,(float)bb_.g_jscrw-m_BarWide/2.0f,32.0f,.0f);
		p_ResetDraw();
		if(m_BadgesOn==0){
			m_BadgeSel=0;
		}
		if(m_BadgesOn==1){
			m_credscrA-=.3f;
			if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
				m_credscrA-=1.5f;
			}
			// Every 16 pixels of scroll shifts to the next line, so the text loops endlessly.
			if(m_credscrA<-16.0f){
				m_credscrA+=16.0f;
				m_credscrB+=1;
			}
			m_t=bb_std_lang.length(bb_.g_CreditText)-1;
			for(m_n=-3;m_n<=4;m_n=m_n+1){
				// A credit line is fully visible within 12 pixels of the centre and fades out
				// completely by 52.
				float t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-.3f;
				if(t_fp<.0f){
					t_fp=.0f;
				}
				if(t_fp>1.0f){
					t_fp=1.0f;
				}
				p_Alpha(1.0f-t_fp);
				// Java's remainder is negative for negative input, so it is wrapped: n=-3,
				// credscrB=0 and m_t=10 give 7. CreditText needs at least 2 entries, or this
				// divides by zero.
				m_m=(m_n+m_credscrB)%m_t;
				if(m_m<0){
					m_m=m_t+m_m;
				}
				p_Text((float)bb_.g_jscrw-m_BarWide+((float)bb_.g_jscrw-160.0f),(float)bb_.g_jscrh/2.0f+24.0f-24.0f*t_fp+(float)(m_n*16)+m_credscrA,bb_.g_CreditText[m_m],0.8f,0.8f,0);
			}
			p_ResetDraw();
			p_SetSize(1.0f,-3717.0f);
			m_y=16;
			p_Text((float)bb_.g_jscrw-m_BarWide+((float)bb_.g_jscrw-20.0f),(float)(m_y),"Debug Stats",2.0f,1.0f,0);
			m_y+=16;
			p_Text((float)bb_.g_jscrw-m_BarWide+((float)bb_.g_jscrw-20.0f),(float)(m_y),"Engine",2.0f,1.0f,0);
			m_y+=12;
			p_Text((float)bb_.g_jscrw-m_BarWide+((float)bb_.g_jscrw-20.0f),(float)(m_y),String.valueOf((int)((float)Math.floor((float)bb_.g_jscrw)))+"x"+String.valueOf((int)((float)Math.floor((float)bb_.g_jscrh))),2.0f,1.0f,0);
			m_y+=16;
			p_Text((float)bb_.g_jscrw-m_BarWide+((float)bb_.g_jscrw-20.0f),(float)(m_y),"Screen",2.0f,1.0f,0);
			m_y+=12;
			p_Text((float)bb_.g_jscrw-m_BarWide+((float)bb_.g_jscrw-20.0f),(float)(m_y),String.valueOf((int)((float)Math.floor((float)bb_app.g_DeviceWidth())))+"x"+String.valueOf((int)((float)Math.floor((float)bb_app.g_DeviceHeight()))),2.0f,1.0f,0);
			m_y+=16;
			p_Text((float)bb_.g_jscrw-m_BarWide+((float)bb_.g_jscrw-20.0f),(float)(m_y),"FPS",2.0f,1.0f,0);
			m_y+=12;
			p_Text((float)bb_.g_jscrw-m_BarWide+((float)bb_.g_jscrw-20.0f),(float)(m_y),String.valueOf((int)((float)Math.floor((float)m_fpsua)))+" : "+String.valueOf((int)((float)Math.floor((float)m_fpsra))),2.0f,1.0f,0);
			m_y+=12;
			for(m_n=0;m_n<=10;m_n=m_n+1){
				p_Ink(m_n,1.0f);
				p_Alpha(.3f);
				// Eleven ovals sit on a 100-pixel circle, 24 degrees apart, turning with the
				// credit scroll.
				float t_px=(float)bb_.g_jscrw-m_BarWide+((float)bb_.g_jscrw-150.0f)+(float)Math.sin(((double)((float)(m_credscrB+(-m_credscrA)/16.0f+(float)(m_n*6))*4.0f))*bb_std_lang.D2R)*100.0f;
				float t_py=(float)bb_.g_jscrh/2.0f+-(float)Math.cos(((double)((float)(m_credscrB+(-m_credscrA)/16.0f+(float)(m_n*6))*4.0f))*bb_std_lang.D2R)*100.0f;
				p_Oval(t_px,t_py,32.0f,32.0f);
			}
			if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || m_mdAll>0) && m_kdis==0 && m_mdis==0){
				m_BadgesOn=0;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_kdis=1;
				m_mdis=1;
			}
			float t_px2=(float)bb_.g_jscrw-m_BarWide+(float)bb_.g_jscrw*.3f;
			float t_py2=(float)bb_.g_jscrh-64.0f;
			p_ResetDraw();
			p_DrawImg(95,t_px2,t_py2,12.0f);
			p_Text(t_px2+32.0f,t_py2+16.0f,"Coded in",.0f,.0f,0);
			p_Text(t_px2+32.0f,t_py2+28.0f,"Monkey-X.com",.0f,.0f,0);
		}
		return 0;
	}
}
