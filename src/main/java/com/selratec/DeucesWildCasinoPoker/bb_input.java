package com.selratec.DeucesWildCasinoPoker;

/**
 * The pointer as the last touch left it, and the taps counted per update.
 */
class bb_input extends Object{
	static float g__mouseX;
	static float g__mouseY;
	static int g__hits;
	static int g__newHits;
	public static int g_TouchAt(float t_x,float t_y,boolean t_down){
		g__mouseX=t_x;
		g__mouseY=t_y;
		if(t_down){
			g__newHits+=1;
		}
		return 0;
	}
	/**
	 * Called before each update: the taps since the last one become this update's hits.
	 */
	public static int g_BeginUpdate(){
		g__hits=g__newHits;
		g__newHits=0;
		return 0;
	}
	public static int g_MouseHit(int t_button){
		return g__hits;
	}
	public static float g_MouseX(){
		return g__mouseX;
	}
	public static float g_MouseY(){
		return g__mouseY;
	}
}
