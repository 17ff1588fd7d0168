package com.selratec.DeucesWildCasinoPoker;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import java.io.IOException;

/**
 * Stand-in for the engine's native audio device: effects play on numbered channels through
 * Android's SoundPool, the music through a MediaPlayer.
 */
class gxtkAudio{
	SoundPool m_pool=new SoundPool.Builder().setMaxStreams(8).build();
	int[] m_streams=new int[8];
	float[] m_volumes=new float[]{1,1,1,1,1,1,1,1};
	MediaPlayer m_music;
	gxtkSample LoadSample(String t_path){
		try(AssetFileDescriptor t_fd=GameActivity.m_activity.getAssets().openFd(t_path)){
			return new gxtkSample(m_pool.load(t_fd,1));
		}catch(IOException t_ex){
			return null;
		}
	}
	/**
	 * A channel plays one sample at a time: a new one stops the one before.
	 */
	int PlaySample(gxtkSample t_sample,int t_channel,int t_flags){
		m_pool.stop(m_streams[t_channel]);
		m_streams[t_channel]=m_pool.play(t_sample.m_sound,m_volumes[t_channel],m_volumes[t_channel],0,(t_flags&1)!=0 ? -1 : 0,1.0f);
		return 0;
	}
	int SetVolume(int t_channel,float t_volume){
		m_volumes[t_channel]=t_volume;
		m_pool.setVolume(m_streams[t_channel],t_volume,t_volume);
		return 0;
	}
	int PlayMusic(String t_path,int t_flags){
		try(AssetFileDescriptor t_fd=GameActivity.m_activity.getAssets().openFd(t_path)){
			MediaPlayer t_music=new MediaPlayer();
			t_music.setDataSource(t_fd.getFileDescriptor(),t_fd.getStartOffset(),t_fd.getLength());
			t_music.setLooping((t_flags&1)!=0);
			t_music.prepare();
			t_music.start();
			m_music=t_music;
			return 0;
		}catch(IOException t_ex){
			return -1;
		}
	}
	int SetMusicVolume(float t_volume){
		if(m_music!=null){
			m_music.setVolume(t_volume,t_volume);
		}
		return 0;
	}
	/**
	 * The music stops while the app is away, and goes on when it comes back.
	 */
	void PauseMusic(){
		if(m_music!=null && m_music.isPlaying()){
			m_music.pause();
		}
	}
	void ResumeMusic(){
		if(m_music!=null && !m_music.isPlaying()){
			m_music.start();
		}
	}
}
