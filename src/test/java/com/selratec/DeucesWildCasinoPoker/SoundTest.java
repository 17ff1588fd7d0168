/*
 * Reads what Robolectric's shadows recorded from the audio device's MediaPlayer and SoundPool. It
 * checks that the music loops, the volumes that music and effects play at, and how the options
 * screen steps the volumes and turns on zoom.
 */
package com.selratec.DeucesWildCasinoPoker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** Options' volumes and zoom, and the volumes that the effects and music play at. */
public class SoundTest extends GameCase{
	ShadowMediaPlayer music(){
		return shadowOf(bb_audio.g_device.m_music);
	}
	List<ShadowSoundPool.Playback> effects(){
		// playedSounds is a private field of ShadowSoundPool, so it is read by reflection.
		return ReflectionHelpers.getField(shadowOf(bb_audio.g_device.m_pool),"playedSounds");
	}
	float lastEffectVolume(){
		List<ShadowSoundPool.Playback> played=effects();
		return played.get(played.size()-1).leftVolume;
	}
	@Test
	public void theMusicLoopsAndEffectsPlayAtTheSavedVolumes() throws Exception{
		// Music 0.4, effects 0.3, zoom off.
		Files.writeString(new File(files(),"state.txt").toPath(),"0.4,0.3,0,0,1000");
		launch();
		assertTrue(bb_audio.g_device.m_music.isPlaying());
		assertTrue(bb_audio.g_device.m_music.isLooping());
		assertEquals(0.4f,music().getLeftVolume(),1e-6);
		waitMs(1000);
		tap(520,200);
		assertEquals(0.3f,lastEffectVolume(),1e-6);
		waitMs(1000);
		int before=effects().size();
		tap(530,330);
		waitMs(4000);
		// The deal alone plays at least twelve effects.
		assertTrue(effects().size()>=before+2+5+5);
		assertEquals(0.3f,lastEffectVolume(),1e-6);
	}
	@Test
	public void optionsStepTheVolumesWithinTheirBoundsAndOkSavesThem() throws Exception{
		c_DWCP g=launch();
		waitMs(1000);
		tap(520,285);
		waitMs(500);
		assertEquals(c_DWCP.m_GS_OPTIONS,g.m_gameState);
		// The left button of the music row steps down by 0.1, from the default 0.6 to 0.5, and the
		// playing music follows at once.
		tap(418,241);
		assertEquals(0.5f,c_DWCP.m_musicVol,1e-6);
		assertEquals(0.5f,music().getLeftVolume(),1e-6);
		// The same button on the effects row takes 1.0 to 0.9.
		tap(418,313);
		assertEquals(0.9f,c_DWCP.m_audioVol,1e-6);
		assertEquals(0.9f,lastEffectVolume(),1e-6);
		tap(630,313);
		// Two steps up from 0.9 stop at the 1.0 ceiling.
		tap(630,313);
		assertEquals(1.0f,c_DWCP.m_audioVol,0);
		// Seven steps down from 0.5 stop at the floor, 0.
		for(int i=0;i<7;i++){
			tap(418,241);
		}
		assertEquals(0.0f,c_DWCP.m_musicVol,0);
		assertEquals(0.0f,music().getLeftVolume(),0);
		tap(630,241);
		// One step up from 0 gives 0.1.
		assertEquals(0.1f,music().getLeftVolume(),1e-6);
		tap(500,385);
		assertEquals(1,c_DWCP.m_zoom);
		// Zoom is on at once: OK's layout x 520 is now drawn at (520-268)*800/532.
		tap(379,490);
		assertEquals(c_DWCP.m_GS_OPTIONS_OUTRO,g.m_gameState);
		// The saved text starts with music 0.1, effects 1.0 and zoom 1.
		assertTrue(Files.readString(new File(files(),"state.txt").toPath()).startsWith("0.1,1.0,1,"));
		waitMs(500);
		assertEquals(c_DWCP.m_GS_MAIN_MENU,g.m_gameState);
	}
}
