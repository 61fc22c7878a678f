package com.RenveRex.PanicSquares;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    int m_GameType=0;
    int m_n=0;
    int[] m_High=new int[150];
    int m_r=0;
    int m_a=0;
    int m_ScreenshotMode=0;

    // Draw colour:
    float m_J_R=0;
    float m_J_G=0;
    float m_J_B=0;

    int m_m=0;
    int m_y=0;
    int m_x=0;
    int m_d=0;

    float[] m_plr=new float[512];

    int m_Score=0;
    float m_scrx=0;
    float m_scry=0;

    // Main grid variables:
    int m_gw=0;
    int m_gh=0;

    int m_i=0;
    /**
     * Cell (x,y) uses ten floats from (y*10+x)*10, so rows are ten cells wide; x must stay below
     * 10 or it reaches the next row. Example: x=3,y=2 uses slots 230 to 239.
     */
    float[] m_grid=new float[5000000];
    int m_b=0;

    // Particles:
    int m_MostParticles=250;
    float[] m_Part=new float[5100];

    // Score display variables:
    int m_ShowScore=0;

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
			// This must follow the zeroing loop, which also clears slot 4.
			m_grid[(m_y*10+m_x)*10+4]=-640;

			m_y+=1;
		}
		m_x+=1;
	}

	// Re-roll tiles until no 3-matches are left, with a few extra clean passes
	m_r=2;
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
						m_a=((m_y-2)*10+m_x)*10;
						m_b=((m_y-1)*10+m_x)*10;
						if(m_grid[m_i]==m_grid[m_a] && m_grid[m_i]==m_grid[m_b]){
							// Only the middle cell is re-rolled, which can form a new match, so
							// the inner loop repeats until a pass changes nothing.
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


public final int p_DoParticles(float t_fz){

	p_ResetDraw();

	int t_apart=0;
	// The bound is inclusive, so 251 particles use slots up to 2509; m_MostParticles above 509
	// would run past m_Part.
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
				// For type 3, slot 5 also advances as rotation, yet it is compared with y; past
				// it, the particle is kicked upward.
				if(m_Part[t_ID2+2]>m_Part[t_ID2+5]){
					m_Part[t_ID2+4]=bb_random.g_Rnd2(-3,-1);
				}
			}

			p_Alpha(m_Part[t_ID2+7]);
			// Alpha above 1 is clamped only for drawing, so the particle stays fully visible until
			// it has faded below 1.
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
				m_Part[t_ID2+7]-=.01F;
			}

			// Type 16 loses both amounts, 0.013 per frame; type 4 loses only 0.003.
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
 * Returns an empty string outside 1 to 30.
 */
public final String p_Nth(int t_fn){
	String t_fout="";
	int n=t_fn;
	if(n==1){
		t_fout="1st";
	}else if(n==2){
		t_fout="2nd";
	}else if(n==3){
		t_fout="3rd";
	}else if(n==4){
		t_fout="4th";
	}else if(n==5){
		t_fout="5th";
	}else if(n==6){
		t_fout="6th";
	}else if(n==7){
		t_fout="7th";
	}else if(n==8){
		t_fout="8th";
	}else if(n==9){
		t_fout="9th";
	}else if(n==10){
		t_fout="10th";
	}else if(n==11){
		t_fout="11th";
	}else if(n==12){
		t_fout="12th";
	}else if(n==13){
		t_fout="13th";
	}else if(n==14){
		t_fout="14th";
	}else if(n==15){
		t_fout="15th";
	}else if(n==16){
		t_fout="16th";
	}else if(n==17){
		t_fout="17th";
	}else if(n==18){
		t_fout="18th";
	}else if(n==19){
		t_fout="19th";
	}else if(n==20){
		t_fout="20th";
	}else if(n==21){
		t_fout="21st";
	}else if(n==22){
		t_fout="22nd";
	}else if(n==23){
		t_fout="23rd";
	}else if(n==24){
		t_fout="24th";
	}else if(n==25){
		t_fout="25th";
	}else if(n==26){
		t_fout="26th";
	}else if(n==27){
		t_fout="27th";
	}else if(n==28){
		t_fout="28th";
	}else if(n==29){
		t_fout="29th";
	}else if(n==30){
		t_fout="30th";
	}
	return t_fout;
}
public final int p_ScoreDisplay(){

	// Integer steps of a sixth of the gap stall below 6, so the value snaps. Example: a gap of 30
	// moves 5.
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
		// Each game type owns ten entries, so m_GameType must be at least 1. With no entry beaten
		// this shows 11th and the last entry.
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
		for(m_n=1;m_n<=m_plr[99];m_n+=1)
            {
			m_x+=16;
			p_DrawImg(97,m_x,24,11);
		}
		p_ResetDraw();

	}

	return 0;
}
}
