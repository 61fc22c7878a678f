package com.RenveRex.PanicSquares;

/**
 * A linear congruential generator whose whole state is g_Seed, so setting the seed repeats the
 * sequence.
 */
class bb_random{
	static int g_Seed=1234;
	// A float in [t_low, t_high) from the top 24 bits of the next state.
	public static float g_Rnd2(float t_low,float t_high){
		g_Seed=g_Seed*1664525+1013904223;
		return t_low+(t_high-t_low)*((float)(g_Seed>>>8)/16777216.0f);
	}
}
