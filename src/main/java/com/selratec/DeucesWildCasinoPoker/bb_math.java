/*
 * Integer maximum and absolute value helpers for the game code.
 */
package com.selratec.DeucesWildCasinoPoker;

class bb_math extends Object{
	public static int g_Max(int t_x,int t_y){
		return t_x>t_y ? t_x : t_y;
	}
	public static int g_Abs(int t_x){
		return t_x>=0 ? t_x : -t_x;
	}
}
