package com.selratec.DeucesWildCasinoPoker;

import android.content.Context;
import android.os.Vibrator;

/**
 * Stand-in for the engine's native vibration: hands on to Android's Vibrator.
 */
class MonkeyVibrator{
	static void vibrate(int t_millisecs){
		Vibrator t_vibrator=(Vibrator)GameActivity.m_activity.getSystemService(Context.VIBRATOR_SERVICE);
		if(t_vibrator!=null){
			t_vibrator.vibrate(t_millisecs);
		}
	}
}
