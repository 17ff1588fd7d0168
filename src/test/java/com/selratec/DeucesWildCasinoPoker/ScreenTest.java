/*
 * Runs at 400x300, half the 800x600 layout. It checks pixel colours of the scaled drawing and that
 * taps land where buttons are drawn, with zoom off and on.
 */
package com.selratec.DeucesWildCasinoPoker;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The 800x600 layout scaled to a 400x300 screen, zoom, the font, the credits. */
@Config(qualifiers="w400dp-h300dp-land")
public class ScreenTest extends GameCase{
	/**
	 * Plain RGB, because GameCase.pixel masks off alpha.
	 */
	static final int BACKGROUND=0x0b5d1e,MENU=0x303080,CREDITS=0x308060,WHITE=0xffffff;
	@Test
	public void theMenuAndCountersAreDrawnScaledToTheScreen(){
		launch();
		waitMs(1000);
		assertEquals(MENU,pixel(200,100));
		assertEquals(MENU,pixel(340,225));
		assertEquals(BACKGROUND,pixel(80,100));
		assertEquals(BACKGROUND,pixel(350,235));
		assertEquals(WHITE,pixel(178,30));
		assertEquals(BACKGROUND,pixel(200,30));
	}
	@Test
	public void withZoomTheRightPartFillsTheScreenAndTapsHitWhatIsDrawn() throws Exception{
		// The fields are music volume, effect volume, zoom, jackpot and chips, so zoom is on from
		// launch.
		Files.writeString(new File(files(),"state.txt").toPath(),"0.6,1.0,1,0,1000");
		c_DWCP g=launch();
		waitMs(1000);
		assertEquals(MENU,pixel(80,100));
		assertEquals(MENU,pixel(315,100));
		assertEquals(BACKGROUND,pixel(66,100));
		assertEquals(BACKGROUND,pixel(320,100));
		// Screen pixels; g_vMouseX adds the zoom shift back before the hit test, so tapping a
		// drawn button presses it.
		tap(189,100);
		assertEquals(c_DWCP.m_GS_MENU_OUTRO,g.m_gameState);
	}
	@Test
	public void creditsFadeInAndOkFadesThemOut(){
		c_DWCP g=launch();
		waitMs(1000);
		tap(365,283);
		assertEquals(c_DWCP.m_GS_CREDITS_INTRO,g.m_gameState);
		// Still fading in, so the panel colour has not yet been reached.
		assertNotEquals(CREDITS,pixel(185,150));
		waitMs(500);
		assertEquals(c_DWCP.m_GS_CREDITS,g.m_gameState);
		assertEquals(CREDITS,pixel(185,150));
		tap(260,245);
		assertEquals(c_DWCP.m_GS_CREDITS_OUTRO,g.m_gameState);
		waitMs(500);
		assertEquals(c_DWCP.m_GS_MAIN_MENU,g.m_gameState);
		assertEquals(MENU,pixel(185,150));
	}
}
