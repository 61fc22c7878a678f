package com.RenveRex.PanicSquares;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	/**
	 * Appends one 15-float record to m_sprt. The limit 37485 is 37500 minus 15, so the last record
	 * still fits; once the buffer is full, calls are silently dropped. Slots 8, 9 and 14 are left
	 * as they were.
	 */
	public final int p_Rect(float x,float y,float w,float h){
		if(m_sprtup<37485){
			// This tag marks the record as a rectangle; p_Oval writes the same layout under -3716.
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
	 * Returns 1 if any of the 10 active touches lies strictly inside the box whose top-left corner
	 * is at x,y. Points on the edge do not count.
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
	 * Plays only when m_Set[5] is 1 or 2. Each call takes the next of 24 channels in turn, so the
	 * 25th sound cuts off the first.
	 */
	public final int p_PlaySFX(int snd,float pit,float vol,float pan){
		if(m_Set[5]==1 || m_Set[5]==2){
			if(m_sfx[snd]!=null){
				m_LChan=(m_LChan+1)%24;
				if(m_LChan<0){m_LChan=0;}
				if(m_LChan>31){m_LChan=0;}
				// Stopping first makes the reused channel start clean.
				bb_audio.g_StopChannel(m_chan[m_LChan]);
				bb_audio.g_PlaySound(m_sfx[snd],m_chan[m_LChan],0);
				bb_audio.g_SetChannelRate(m_chan[m_LChan],pit);
				bb_audio.g_SetChannelVolume(m_chan[m_LChan],vol);
				bb_audio.g_SetChannelPan(m_chan[m_LChan],pan);
			}
		}
		return 0;
	}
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
	 * Pads num on the left with lid and keeps the last digits characters. For 7, 3, "0":
	 * "0000"+"7" gives "00007", then "007". For 12345 with 3 digits the result is "345".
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
	 * aln scales a shift along the text direction by width*aln/2. rmag-1 shifts it vertically the
	 * same way.
	 */
	public final int p_Text(float px,float py,String txt,float aln,float rmag,int ofs){
		// The added space takes the place of the last character in the measuring loop. It has gid
		// 0, so it is never drawn, but it still advances cx once.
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
			// Code 140 is a two-character button glyph; the character after it is skipped.
			if(gid==140){
				iter+=1;
				spc=2.0f;
			}
			if(gid==77 || gid==87){spc=2.0f;}
			if(gid==45 || gid==55){spc=1.0f;}
			if(gid==70 || gid==73 || gid==76){spc=-3.0f;}
			if(gid==83 || gid==74 || gid==75 || gid==82 || gid==84 || gid==78 || gid==90){spc=-1.0f;}
			width=(int)(width+(m_imgd[m_J_Font*3]+spc)*m_J_Scale_X);
		}
		// offset the start point by the alignment values
		float vmag=rmag-1.0f;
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
				int key=gid;
				if(key==74){
					gid=96;
					// Within each 500 ms, the icon swaps for the first 200 ms, but only while
					// m_KeyPadMouse is 1.
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=109;}
				}else if(key==75){
					gid=97;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=109;}
				}else if(key==76){
					gid=98;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=109;}
				}else if(key==73){
					gid=99;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=109;}
				}else if(key==85){
					gid=100;
					spc=6.0f;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=110;}
				}else if(key==79){
					gid=101;
					spc=6.0f;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=110;}
				}else if(key==81){
					gid=102;
				}else if(key==69){
					gid=103;
				}else if(key==70){
					gid=104;
				}else if(key==87){
					gid=105;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=104;}
				}else if(key==83){
					gid=106;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=104;}
				}else if(key==65){
					gid=107;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=104;}
				}else if(key==68){
					gid=108;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){gid=104;}
				}
				// With m_KeyPadMouse 0, the icon is taken from the set 16 glyphs further on.
				if(m_KeyPadMouse==0){gid+=16;}
			}
			if(gid==77 || gid==87){spc=2.0f;}
			if(gid==45 || gid==55){spc=1.0f;}
			if(gid==70 || gid==73 || gid==76){spc=-3.0f;}
			if(gid==83 || gid==74 || gid==75 || gid==82 || gid==84 || gid==78 || gid==90){spc=-1.0f;}
			// escaped "\n" starts a new line
			if(txt.charAt(iter)=='\\' && txt.charAt((iter+1))=='n'){
				iter+=1;
				// A gid of -32 blocks both drawing and advancing for the "\n" pair.
				gid=-32;
				line+=1;
				cx=sx+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+spc)*m_J_Scale_Y*line)
					+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+spc)*m_J_Scale_X);
				cy=sy-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+spc)*m_J_Scale_Y*line);
			}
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
	public final int p_SetRot(float rot){
		m_J_Rot=-rot;
		return 0;
	}
	/**
	 * Tests for a circle whose radius is half the box diagonal. With w=h=20, dia is 200, a radius
	 * of about 14.1.
	 */
	public final int p_MouseIn_Radius(float x,float y,float w,float h){
		int r=0;
		float dis=w/2.0f,dis2=h/2.0f;
		float dia=dis*dis + dis2*dis2;
		for(int i=0;i<=9;i=i+1){
			if(m_td[i]!=0){
				if((m_tx[i]-x)*(m_tx[i]-x)+(m_ty[i]-y)*(m_ty[i]-y)<=dia){r=1;}
			}
		}
		return r;
	}
	public final int p_Ink(int n,float d){
		// Any n outside 1 to 9 gives grey 0.3. Each channel is scaled by d, times 255, then
		// clamped to 0 to 255. For n=2 and d=1 this gives 255, 127.5 and 25.5.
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
	 * The name comes before "|" and the detail after it. Every index except 0 returns the
	 * placeholder.
	 */
	public final String p_BadgeID(int index){
		String r="Odd Badge|This badge hasn't been defined!";
		r= index==0 ? "Test Badge|This is a Test Badge which has no purpose." : r;
		return r;
	}
	public final String p_BadgeName(int index){
		return bb_std_lang.split(p_BadgeID(index),"|")[0];
	}
	public final String p_BadgeDetail(int index){
		return bb_std_lang.split(p_BadgeID(index),"|")[1];
	}
	int m_KeyPadMouse=0;
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int[] m_Set=new int[25];
	int[] m_chan=new int[33];
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_LChan=0;
}
