/*
 * Drives the whole activity through launch, the menu, the table, options, credits, the back key,
 * pause and resume, and close. It checks game states, the static globals and the files written.
 */
package com.selratec.DeucesWildCasinoPoker;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

/** Launch, the main menu, the back key, leaving and coming back. */
public class StartTest extends GameCase{
	@Test
	public void launchLoadsTheSavedStateAndSlidesTheMenuIn() throws Exception{
		// In order: music 0.5, effects 0.3, zoom 1, jackpot 40, chips 2500.
		Files.writeString(new File(files(),"state.txt").toPath(),"0.5,0.3,1,40,2500");
		c_DWCP g=launch();
		assertEquals(c_DWCP.m_GS_MENU_INTRO,g.m_gameState);
		assertEquals(2500,c_DWCP.m_chips);
		assertEquals(40,c_DWCP.m_jackpot);
		assertEquals(1,c_DWCP.m_zoom);
		assertEquals(0.3f,c_DWCP.m_audioVol,1e-6);
		// An 800x600 screen matches the layout, so the scale is 1.
		assertEquals(1.0f,c_DWCP.m_scaleY,1e-6);
		assertNotNull(g.m_cardsImage);
		assertNotNull(g.m_scoreFont.m_Image);
		waitMs(1000);
		assertEquals(c_DWCP.m_GS_MAIN_MENU,g.m_gameState);
		assertEquals(129.0f,g.m_flipProg[0],0);
	}
	@Test
	public void savedChipsBelowTheStartAreReplaced() throws Exception{
		// 300 is below the 1000 start, so the saved chips are replaced.
		Files.writeString(new File(files(),"state.txt").toPath(),"0.5,0.3,0,0,300");
		launch();
		assertEquals(1000,c_DWCP.m_chips);
	}
	@Test
	public void menuLeadsToTheTableOptionsAndCredits(){
		c_DWCP g=toTable();
		assertEquals(c_DWCP.m_GS_BETING,g.m_gameState);
		back();
		waitMs(1000);
		tap(520,285);
		waitMs(500);
		assertEquals(c_DWCP.m_GS_OPTIONS,g.m_gameState);
		back();
		waitMs(500);
		assertEquals(c_DWCP.m_GS_MAIN_MENU,g.m_gameState);
		tap(730,565);
		waitMs(500);
		assertEquals(c_DWCP.m_GS_CREDITS,g.m_gameState);
		back();
		waitMs(500);
		assertEquals(c_DWCP.m_GS_MAIN_MENU,g.m_gameState);
		// Back from options or credits returns to the menu without ending the app.
		assertFalse(phone.get().isFinishing());
	}
	@Test
	public void quitEndsTheAppAndSaves() throws Exception{
		launch();
		waitMs(1000);
		c_DWCP.m_chips=1234;
		tap(520,375);
		assertTrue(phone.get().isFinishing());
		phone.pause().stop().destroy();
		// Checked only after destroy, which runs p_OnClose because the activity is finishing.
		assertTrue(Files.readString(new File(files(),"state.txt").toPath()).endsWith(",1234"));
	}
	@Test
	public void backFromTheTableDropsTheBetAndIsIgnoredWhileDealing(){
		c_DWCP g=toTable();
		// This places a bet of 10.
		tap(400,500);
		assertEquals(10,g.m_bet);
		back();
		assertEquals(c_DWCP.m_GS_MENU_INTRO,g.m_gameState);
		// The bet is cleared but not refunded: the chips stay at 1000 minus 10.
		assertEquals(0,g.m_bet);
		assertEquals(990,c_DWCP.m_chips);
		waitMs(1000);
		tap(520,200);
		waitMs(1000);
		tap(530,330);
		// Once the deal has started, back leaves the state unchanged.
		back();
		assertEquals(c_DWCP.m_GS_DEAL_INTRO,g.m_gameState);
	}
	@Test
	public void backFromTheMenuSavesAndEnds() throws Exception{
		launch();
		waitMs(1000);
		back();
		assertTrue(phone.get().isFinishing());
		assertTrue(new File(files(),"date.dat").exists());
		assertTrue(new File(files(),"state.txt").exists());
	}
	@Test
	public void suspendStopsTheGameResumeGoesOnAndCloseSaves() throws Exception{
		c_DWCP g=launch();
		// Pausing removes the pending tick, so the second that follows does not advance the intro.
		phone.pause();
		waitMs(1000);
		assertEquals(c_DWCP.m_GS_MENU_INTRO,g.m_gameState);
		// Resume calls p_OnResume and restarts the loop, and the intro finishes.
		phone.resume();
		waitMs(1000);
		assertEquals(c_DWCP.m_GS_MAIN_MENU,g.m_gameState);
		c_DWCP.m_chips=4321;
		Phone.p_Close(phone);
		// The defaults are music 0.6, effects 1.0, zoom 0 and jackpot 0, then the chips.
		assertEquals("0.6,1.0,0,0,4321",Files.readString(new File(files(),"state.txt").toPath()));
	}
}
