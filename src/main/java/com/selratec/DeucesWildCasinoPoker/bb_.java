package com.selratec.DeucesWildCasinoPoker;

/**
 * The game's main module: input in the layout, sound, sorting and the ad banner.
 */
class bb_ extends Object{
	static int g_CHANNELS=4;
	/**
	 * The pointer's X; with zoom on, p_OnRender shifts the drawing left by m_zoomLeft*m_scaleX,
	 * so the tap is shifted back by as much.
	 */
	public static int g_vMouseX(){
		if(c_DWCP.m_zoom==1){
			return (int)(bb_input.g_MouseX()+c_DWCP.m_zoomLeft*c_DWCP.m_scaleX);
		}
		return (int)bb_input.g_MouseX();
	}
	/**
	 * Plays the effect at the sound volume on the next channel in turn, so that quick effects
	 * overlap.
	 */
	public static int g_PlayAudio(c_Sound t_snd){
		bb_audio.g_SetChannelVolume(c_DWCP.m_curSound,c_DWCP.m_audioVol);
		bb_audio.g_PlaySound(t_snd,c_DWCP.m_curSound,0);
		c_DWCP.m_curSound=(c_DWCP.m_curSound+1)%g_CHANNELS;
		return 0;
	}
	public static int g_SetAudioVol(float t_vol){
		for(int t_channel=0;t_channel<g_CHANNELS;t_channel=t_channel+1){
			bb_audio.g_SetChannelVolume(t_channel,t_vol);
		}
		return 0;
	}
	public static int g_loadMusic(String t_name){
		bb_audio.g_PlayMusic(t_name+".ogg",1);
		bb_audio.g_SetMusicVolume(c_DWCP.m_musicVol);
		return 0;
	}
	public static int g_InsertionSort(int[] t_arr){
		for(int t_i=1;t_i<t_arr.length;t_i=t_i+1){
			int t_value=t_arr[t_i];
			int t_j=t_i-1;
			while(t_j>=0 && t_arr[t_j]>t_value){
				t_arr[t_j+1]=t_arr[t_j];
				t_j=t_j-1;
			}
			t_arr[t_j+1]=t_value;
		}
		return 0;
	}
	public static int g_showAd(){
		BBAdmob.GetAdmob().ShowAdView();
		return 0;
	}
	public static int g_hideAd(){
		BBAdmob.GetAdmob().HideAdView();
		return 0;
	}
}
