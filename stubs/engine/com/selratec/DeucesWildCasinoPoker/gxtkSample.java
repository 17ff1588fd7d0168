package com.selratec.DeucesWildCasinoPoker;

/**
 * Stand-in for the engine's native sound sample: a sound loaded into gxtkAudio's SoundPool.
 */
class gxtkSample{
	int m_sound;
	gxtkSample(int t_sound){
		m_sound=t_sound;
	}
}
