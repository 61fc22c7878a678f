package com.RenveRex.PanicSquares;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_FirstLoad_Jingle=0;
	int m_GameMode=0;
	int m_J_Retina=0;
	float m_J_RetinaD=0.0f;
	c_Image m_img[]=new c_Image[100];
	int m_imgd[]=new int[300];
	int m_J_Loader=0;
	int m_Paused=0;
	int m_n=0;
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_Orientation=0;
	int m_a=0;
	int m_mdAll=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_OptionsOn=0;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_s=0;
	int m_y=0;
	int m_x=0;
	float m_CogSpin=0.0f;
	int m_o=0;
	int m_EndReason=0;
	int m_Ending=0;
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	int m_OptionsSelect=0;
	int m_ToTileNum=0;
	public final int p_GameOver(){
		if(m_Ending>0){
			m_kdis=1;
			m_mdis=1;
			float t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			// Every stage below is gated on m_Ending, so the overlay fades in and out with it.
			// Alpha is m_Ending/40 capped at 0.7, which is reached at m_Ending 28.
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			// Banners slide 12 px per tick and stop at 45% of screen height. On a 480-high screen
			// that is 216, reached at m_Ending 18.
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
		// In mode 10 m_Ending climbs by 1 per call. At 90 it switches to mode 2 and drops to 75,
		// so the fade-out starts from 75 and runs at 2 per call, taking 38 calls. Modes above 10
		// neither climb nor decay.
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
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		// Tests all 10 touch slots. The hit box reaches 6 px further left and up, and 12 px
		// further right and down, than the rectangle drawn.
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0 && (float)(m_tx[t_fn])>t_fx-6.0f && (float)(m_ty[t_fn])>t_fy-6.0f && (float)(m_tx[t_fn])<t_fx+t_fw+12.0f && (float)(m_ty[t_fn])<t_fy+t_fh+12.0f){
				t_fo=1;
			}
		}
		return t_fo;
	}
	public final int p_OptionBox(){
		p_ResetDraw();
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
		// While the panel is still sliding in (m_OptionsIn below 30), key and mouse flags are
		// forced on so nothing fires mid-animation.
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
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
			// 2.67 px per unit puts the marker at about 256 px at 96, matching the bar width.
			p_Rect(0.6f*bb_.g_jscrw-132.0f+(float)(2.67f*(float)(m_Set[14])),(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered(0.6f*bb_.g_jscrw,(float)(m_y-8),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				// A click sets 1 when overscan is at least 32, otherwise 96. For example 48 gives
				// 1, 1 gives 96 and 20 gives 96.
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
			// Overscan stays within 1..96 after each 16-step key move.
			if((m_Set[14])<1){
				m_Set[14]=1;
			}
			if((m_Set[14])>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		// m_o counts rows as they are drawn. Row 0 is the back cog, and up/down keep
		// m_OptionsSelect within 0..m_o.
		m_o=1;
		m_x=100;
		m_y=130+(30-m_OptionsIn)*24;
		p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if(m_OptionsSelect==m_o){
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(float)(bb_.g_jscrw-(float)((m_x-16)*2)),24.0f);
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
			// Any stored value outside the range for this mode is reset to 0 when drawn.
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
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			if(bb_.g_HasMusicStream==1){
				// With a music stream the setting cycles 0 Off, 1 SFX+Music, 2 SFX, 3 Music. Music
				// restarts only when m_GameMode is above 9.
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
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(float)(bb_.g_jscrw-(float)((m_x-16)*2)),24.0f);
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
			if(m_a!=0 && m_Omdis==0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				// All 20 button states are zeroed so none stays pressed across the control switch.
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
		if(m_Okdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0)){
			if(m_OptionsSelect==0){
				m_Okdis=1;
				m_OptionsOn=0;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				p_Save();
			}
		}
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
		if(m_mdAll==0){
			m_Omdis=0;
		}
		// m_Okdis clears only once every key this panel reads is released, so each press acts
		// once.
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
	public final int p_LoadSFX(int t_fs){
		m_sfx[t_fs]=null;
		// The index is zero-padded to three digits, so 5 loads sfx/005.wav and 42 loads
		// sfx/042.wav.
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
	public final int p_ReserveImg(int t_fi,int t_width,int t_height){
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_CreateImage(t_width,t_height,1,1);
		// m_imgd stores three ints per image: width, height and frame count. Image 81 uses slots
		// 243..245.
		m_imgd[t_fi*3]=t_width;
		m_imgd[t_fi*3+1]=t_height;
		m_imgd[t_fi*3+2]=1;
		m_ToTileNum=t_fi;
		return 0;
	}
	// Loads one batch of assets per call; m_J_Loader advances until every stage is done.
	public final int p_Loader(){
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// A device side over 630 px gives scale 2, and over 1230 gives 4. For example 800x480
		// gives 2. With HD images off the scale is always 1.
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
		// Stage 0 and any stage past 13 fall to the final branch, which resets the loader to 0 and
		// calls p_BankLoad. Since the counter is then 0, it is not advanced.
		int t_stage=m_J_Loader;
		if(t_stage==1){
			p_LoadImg(97,"common/icons",32,32,16,1);
			p_LoadSFX(96);
			p_ReserveImg(81,2048,2048);
		}else if(t_stage==2){
			p_LoadImg(95,"common/Buttons",64,64,16,1);
			p_LoadSFX(1);
		}else if(t_stage==3){
			p_LoadImg(94,"common/dpad",32,32,16,1);
			p_LoadSFX(98);
		}else if(t_stage==4){
			p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
			// The jingle plays only on the first pass, even if loading runs again.
			if(m_FirstLoad_Jingle==0){
				p_PlaySFX(96,1.0f,1.0f,0.0f);
				m_FirstLoad_Jingle=1;
			}
		}else if(t_stage==5){
			p_LoadFont(90,"fonts/shadow_editundo",7,10);
			p_LoadSFX(99);
		}else if(t_stage==6){
			p_LoadImg(99,"menu",256,256,4,1);
			p_LoadImg(98,"logo",256,128,1,1);
			p_LoadSFX(95);
		}else if(t_stage==7){
			p_LoadImg(80,"BadgesA",64,64,64,1);
			p_LoadImg(96,"parts",8,8,256,1);
		}else if(t_stage==8){
			p_LoadImg(85,"common/circle",256,256,4,1);
			p_LoadImg(86,"common/light",32,32,4,1);
		}else if(t_stage==9){
			p_LoadImg(1,"gfx",36,36,49,1);
		}else if(t_stage==10){
			p_LoadSFX(2);
			p_LoadSFX(3);
		}else if(t_stage==11){
			p_LoadSFX(4);
			p_LoadSFX(5);
		}else if(t_stage==12){
			p_LoadSFX(6);
			p_LoadSFX(7);
		}else if(t_stage==13){
			p_LoadSFX(8);
		}else{
			m_J_Loader=0;
			p_BankLoad();
		}
		if(m_J_Loader>0){
			m_J_Loader=m_J_Loader+1;
		}
		p_WaitStart(1);
		return 0;
	}
}
