package com.selratec.DeucesWildCasinoPoker;

class bb_random extends Object{
	static int g_Seed;
	/**
	 * A float from low up to, not including, high: the top 24 bits of a linear congruential
	 * generator that g_Seed holds.
	 */
	public static float g_Rnd2(float t_low,float t_high){
		g_Seed=g_Seed*1664525+1013904223;
		return t_low+(t_high-t_low)*(float)(g_Seed>>>8)/16777216.0f;
	}
}
