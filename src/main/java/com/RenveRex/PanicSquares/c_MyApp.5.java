package com.RenveRex.PanicSquares;

/**
 * m_n, m_u, m_g, m_x and m_y are shared scratch used by many methods, so a method's loop counter
 * can be overwritten by any method it calls.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameMode = 0;
	int m_GameType = 0;
	int m_n = 0;
	int[] m_High = new int[150];
	int m_J_MusicPlaying = 0;
	int m_mx = 0;
	int m_my = 0;
	int m_mdAll = 0;
	int m_mdis = 0;
	int m_kdis = 0;
	int m_g = 0;
	int m_y = 0;
	int m_x = 0;
	int m_mcx = 0;
	int m_mcy = 0;
	int m_u = 0;
	int m_Score = 0;
	int m_wr = 0;
	int m_MostStars = 100;
	float[] m_Star = new float[5100];
	float m_ControlX = .0f;
	float m_ControlY = .0f;
	float m_ControlY2 = .0f;
	float m_ControlX2 = .0f;
	float[] m_grid = new float[5000000];
	int m_MostParticles = 250;
	float[] m_Part = new float[5100];
	int m_bagat = 0;
	int[] m_bag = new int[100];
	
	public final int p_GC_PostScore( int t_fn , int t_fs )  { return 0; }
	
	public final int p_GC_Badges()  { return 0; }
	
	public final int p_LoadMenu()
	{
		// Each game type owns 10 high scores starting at (type-1)*10, so type 1 uses 0..9 and type
		// 2 uses 10..19. m_GameType must be at least 1.
		m_g = ( m_GameType - 1 ) * 10;
		m_u = -1;
		m_n = 0;
		while( m_n <= 9 )
		{
			// The strict > means a score equal to an entry goes below it. The first beaten slot
			// wins.
			if( m_Score > m_High[m_g + m_n] && m_u == -1 )
			{
				m_u = m_n;
			}
			m_n += 1;
		}
		if( m_u > -1 )
		{
			m_n = 9;
			// Shifts the lower entries down one place, dropping the tenth.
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
		// The recent list always takes the new score at its front, whether or not it made the
		// table.
		while( m_n >= 1 )
		{
			m_High[m_g + m_n] = m_High[m_g + ( m_n - 1 )];
			m_n -= 1;
		}
		m_High[m_g] = m_Score;
		p_Save();
		return 0;
	}
	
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
		// Acts only when both input-disable flags are clear. Setting both on return blocks this
		// check until they are cleared.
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
	
	public final int p_WaitStart( int t_fn )
	{
		p_DoBG( 0 , 0 , 0 , -123.0f );
		// Uses the smaller screen side, so the 0.45 orbit radius stays on screen.
		m_u = (int)( bb_.g_jscrw );
		if( bb_.g_jscrh < bb_.g_jscrw )
		{
			m_u = (int)( bb_.g_jscrh );
		}
		m_wr += 3;
		if( t_fn == 1 )
		{
			m_n = 0;
			// Eleven dots 4 degrees apart, with alpha rising from 0 to 1, form a fading trail.
			// m_wr adds 3 degrees each call, and the other two rings sit 120 and 240 degrees
			// ahead.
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
		// t_fn 0 ends the loading screen: it sets game mode 1, reloads, then sets 60 updates per
		// second.
		if( t_fn == 0 )
		{
			m_mdis = 1;
			m_GameMode = 1;
			p_Reload();
			bb_app.g_SetUpdateRate( 60 );
		}
		return 0;
	}
	
	public final int p_SeedRnd( int t_fseed )
	{
		bb_random.g_Seed = t_fseed;
		// Special seed value means "seed from the clock"
		if( t_fseed == -37171650 )
		{
			bb_random.g_Seed = bb_app.g_Millisecs();
		}
		// Discards 21 draws after seeding, so callers never get the value taken straight after the
		// seed.
		for( int t_fn = 0; t_fn <= 20; t_fn = t_fn +  1 )
		{
			int i = (int)((double) bb_random.g_Rnd2( 0.0f , 10.0f ));
		}
		return 0;
	}
	
	public final int p_Rand( float t_fa , float t_fb )
	{
		// Adding 0.99 before flooring lets the upper bound itself come out. p_Rand(1,21) floors a
		// draw from 1 to 21.99, giving 1..21.
		return (int)((double) (float)Math.floor( bb_random.g_Rnd2( t_fa , t_fb + 0.99f ) ));
	}
	
	public final int p_DoStars( float t_movex , float t_movey )
	{
		// Reseeds from the clock on every call, so the respawn rolls below differ from frame to
		// frame.
		p_SeedRnd( bb_app.g_Millisecs() );
		p_ResetDraw();
		// The bound is inclusive, giving 101 stars of 10 floats each. Slot 0 is the last DrawImg
		// argument, 1 and 2 are position, 3 is both parallax factor and alpha, 5 is rotation and 6
		// is spin.
		for( int t_astar = 0; t_astar <= m_MostStars; t_astar = t_astar + 1 )
		{
			m_Star[t_astar * 10 + 1] += m_Star[t_astar * 10 + 3] * t_movex;
			m_Star[t_astar * 10 + 2] += m_Star[t_astar * 10 + 3] * t_movey;
			if( m_Star[t_astar * 10 + 1] < -( 16.0f + bb_.g_overscan ) )
			{
				// Shifting by the full wrap span (screen size plus 32 plus twice the overscan)
				// puts the star just past the opposite edge. The other coordinate and the speed
				// are rolled again.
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
	
	public final int p_AnalogueControl()
	{
		m_ControlX = 0.0f;
		m_ControlY = 0.0f;
		if( m_mdAll == 0 )
		{
			// -1 marks "no anchor". The first touched frame only places the anchor at the finger,
			// so control stays 0 on that frame.
			m_mcx = -1;
		}
		if( m_mdAll > 0 )
		{
			if( m_mcx > -1 )
			{
				// Control is the offset from the anchor over 72 pixels, so a finger 36 px to the
				// right reads 0.5. Anything under 0.1 on both axes counts as 0.
				m_ControlX = ( m_mx - m_mcx ) / 72.0f;
				m_ControlY = ( m_my - m_mcy ) / 72.0f;
				if( bb_math.g_Abs2( m_ControlX ) < 0.1f && bb_math.g_Abs2( m_ControlY ) < 0.1f )
				{
					m_ControlX = 0.0f;
					m_ControlY = 0.0f;
				}
				// Beyond 64 px the anchor trails the finger by 4 px per frame.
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
		// A gamepad stick past 0.2 overrides the touch value.
		if( bb_math.g_Abs2( p_StickX( 0 , 0 ) ) > 0.2f || bb_math.g_Abs2( p_StickY( 0 , 0 ) ) > 0.2f )
		{
			m_ControlX = p_StickX( 0 , 0 );
			m_ControlY = p_StickY( 0 , 0 );
		}
		// Held keys ramp by 0.15 per frame and released ones decay by 0.2 back to 0. These steps
		// come after the stick, so keys win. Holding for 7 frames reaches 1.05, which is clamped
		// below to 1.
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
		// Clamping comes last, so every input source ends within -1..1.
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
		if( ( bb_math.g_Abs2( m_ControlX ) > 0.05f || bb_math.g_Abs2( m_ControlY ) > 0.05f ) && bb_.g_DebugMode == 1 )
		{
			p_SetCol( 0.0f , 180.0f , 250.0f , 0.5f );
			p_Oval( bb_.g_jscrw - 64.0f , bb_.g_jscrh - 64.0f , 12.0f , 12.0f );
			p_Oval( bb_.g_jscrw - 64.0f + m_ControlX * 52.0f , bb_.g_jscrh - 64.0f + m_ControlY * 52.0f , 8.0f , 8.0f );
		}
		p_ResetDraw();
		return 0;
	}
	
	public final int p_FreeParticle()
	{
		int t_fc = -1;
		for( int t_fn = 0; t_fn <= m_MostParticles; t_fn = t_fn + 1 )
		{
			// A slot is free when its type float is exactly 0. The scan does not stop early, so
			// the highest free slot wins. It returns -1 when all 251 slots (0..m_MostParticles
			// inclusive) are busy.
			if( m_Part[t_fn * 10] == 0.0f )
			{
				t_fc = t_fn * 10;
			}
		}
		return t_fc;
	}
	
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
		int t_ff = p_FreeParticle();
		if( t_ff > -1 )
		{
			// A type of 0 would leave the slot looking free to p_FreeParticle.
			m_Part[t_ff] = (float)(t_ftype);
			m_Part[t_ff + 1] = t_fx;
			m_Part[t_ff + 2] = t_fy;
			// Direction 0 points up (y grows downward) and 90 points right. Direction 90 with
			// power 5 gives a velocity of about (5, 0).
			m_Part[t_ff + 3] = (float)Math.sin( bb_std_lang.D2R * t_fdirection ) * t_fpower;
			m_Part[t_ff + 4] = -(float)Math.cos( bb_std_lang.D2R * t_fdirection ) * t_fpower;
			m_Part[t_ff + 5] = bb_random.g_Rnd2( 0.0f , 360.0f );
			m_Part[t_ff + 6] = bb_random.g_Rnd2( -8.0f , 8.0f );
			if( t_ftype == 3 )
			{
				// Type 3 uses slot 5 as a y position near the start instead of a rotation, and
				// does not spin.
				m_Part[t_ff + 5] = m_Part[t_ff + 2] + bb_random.g_Rnd2( -16.0f , 16.0f );
				m_Part[t_ff + 6] = 0.0f;
			}
			m_Part[t_ff + 7] = bb_random.g_Rnd2( 0.7f , 1.3f );
			m_Part[t_ff + 8] = (float)(t_fink);
			m_Part[t_ff + 9] = (float)p_Rand( 0.0f , 255.0f );
		}
		return 0;
	}
	
	public final int p_Swap( int t_fx , int t_fy , int t_fx2 , int t_fy2 )
	{
		// The grid is 10 cells per row, 10 floats per cell. Swapping (2,3) with offset (1,0) gives
		// t_fi = (3*10+2)*10 = 320 and t_fu = 330. There is no bounds check, so the neighbour must
		// lie inside the grid.
		int t_fi = ( t_fy * 10 + t_fx ) * 10;
		int t_fu = ( ( t_fy + t_fy2 ) * 10 + ( t_fx + t_fx2 ) ) * 10;
		for( int t_fn = 0; t_fn <= 9; t_fn = t_fn + 1 )
		{
			float t_ft = m_grid[t_fi + t_fn];
			m_grid[t_fi + t_fn] = m_grid[t_fu + t_fn];
			m_grid[t_fu + t_fn] = t_ft;
		}
		// After the swap, slots 1 and 2 hold the offset each cell moved by. The cell now at the
		// origin gets +offset and the one at the neighbour gets -offset.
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
			// Param2 goes to slot 8 and param to slot 9, the reverse of argument order. Life is
			// stored plus one.
			m_Part[t_ff + 7] = (float)(t_flife + 1);
			m_Part[t_ff + 8] = (float)(t_fparam2);
			m_Part[t_ff + 9] = (float)(t_fparam);
		}
		return 0;
	}
	
	public final int p_GimmeNot( int t_fScore , float t_fx , float t_fy )
	{
		p_AddParticle( 98 , t_fx , t_fy , 0.0f , 0.0f , t_fScore , 3 , 0 );
		return 0;
	}
	
	public final int p_NewBag()
	{
		// Slots 1..21 get tiles 1..7 three times each. Slot 0 is never used.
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
	
	public final int p_GetTile()
	{
		if( m_bagat > 21 || m_bagat < 1 )
		{
			p_NewBag();
		}
		int t_ft = m_bag[m_bagat];
		m_bagat += 1;
		// Refilling right after the 21st draw means each run of 21 calls yields exactly three of
		// every tile.
		if( m_bagat > 21 )
		{
			p_NewBag();
		}
		return t_ft;
	}
}
