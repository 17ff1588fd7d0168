/*
 * These tests drive the table through taps at screen points and simulated waits, then check the
 * game object's fields: bet and chip totals, the order of game states, hold flags, drawn cards,
 * payouts, the jackpot, the saved state file, the ad flag and p_bestGame's ranking. Chips and
 * jackpot are static, so a test sets them before it plays. Cards run 0 to 51, and card%13 gives
 * the rank, with 0 an ace and 1 a deuce.
 */
package com.selratec.DeucesWildCasinoPoker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Betting, dealing, holding, drawing and payout, game over, the ad banner. */
public class TableTest extends GameCase{
	/**
	 * These are the colours pixel reads at a chip button that is lit or dark.
	 */
	static final int CHIPS_OFF=0x8a2be2,CHIPS_ON=0xff66cc;
	@Test
	public void chipsMoveIntoTheBetWithinTheLimitsAndBack(){
		c_DWCP g=toTable();
		tap(400,500);
		assertEquals(CHIPS_ON,pixel(400,500));
		tap(508,500);
		tap(610,500);
		assertEquals(80,g.m_bet);
		assertEquals(920,c_DWCP.m_chips);
		// A chip that would take the bet past 100 is refused, so the bet stays 80 and that button
		// stays dark.
		tap(610,500);
		assertEquals(80,g.m_bet);
		assertEquals(CHIPS_OFF,pixel(610,500));
		tap(508,500);
		tap(400,500);
		assertEquals(100,g.m_bet);
		assertEquals(900,c_DWCP.m_chips);
		// This returns the whole bet to the chips.
		tap(720,500);
		assertEquals(0,g.m_bet);
		assertEquals(1000,c_DWCP.m_chips);
		// With only 15 chips, neither chip can be staked.
		c_DWCP.m_chips=15;
		tap(610,500);
		tap(508,500);
		assertEquals(0,g.m_bet);
		c_DWCP.m_chips=60;
		tap(610,500);
		tap(400,500);
		assertEquals(0xc8a020,pixel(530,330));
		tap(530,330);
		// Dealing keeps a bet below the maximum, here 60.
		assertEquals(c_DWCP.m_GS_DEAL_INTRO,g.m_gameState);
		assertEquals(60,g.m_bet);
	}
	@Test
	public void dealStakesTheMaximumAndFlipsTheCardsWithDeucesHeld(){
		c_DWCP g=toTable();
		// Seed 1 makes the deal repeat. With it, the first card is a deuce, which the deal holds
		// by itself.
		bb_random.g_Seed=1;
		// Dealing with no bet stakes the maximum of 100.
		tap(530,330);
		assertEquals(100,g.m_bet);
		assertEquals(900,c_DWCP.m_chips);
		List<Integer> states=new ArrayList<>();
		// Each state is recorded once, in the order it is first seen, for up to 300 steps of 20
		// ms.
		for(int t=0;t<300 && g.m_gameState!=c_DWCP.m_GS_HOLDING;t++){
			if(!states.contains(g.m_gameState)){
				states.add(g.m_gameState);
			}
			waitMs(20);
		}
		assertEquals(List.of(c_DWCP.m_GS_DEAL_INTRO,c_DWCP.m_GS_DEALING,c_DWCP.m_GS_FLIPPING),states);
		assertEquals(c_DWCP.m_GS_HOLDING,g.m_gameState);
		assertEquals(1,g.m_curCards[0]%13);
		assertArrayEquals(new int[]{1,0,0,0,0},g.m_hold);
	}
	@Test
	public void aHoldToggleVibrates(){
		c_DWCP g=toTable();
		bb_random.g_Seed=1;
		dealToHold();
		Vibrator vibrator=(Vibrator)phone.get().getSystemService(Context.VIBRATOR_SERVICE);
		tap(630,335);
		assertEquals(1,g.m_hold[3]);
		assertEquals(50,shadowOf(vibrator).getMilliseconds());
		tap(630,200);
		assertEquals(0,g.m_hold[3]);
	}
	@Test
	public void drawReplacesTheUnheldCardsAndPaysTheHand() throws Exception{
		c_DWCP g=toTable();
		dealToHold();
		// With the first two cards held, the three others come from deck[5], deck[6] and deck[7],
		// in that order.
		g.m_hold=new int[]{1,1,0,0,0};
		int[] kept={g.m_curCards[0],g.m_curCards[1]};
		int[] next={g.m_deck[5],g.m_deck[6],g.m_deck[7]};
		tap(575,515);
		assertEquals(c_DWCP.m_GS_DROP_CARDS,g.m_gameState);
		waitMs(8000);
		assertEquals(c_DWCP.m_GS_WAIT_DEAL,g.m_gameState);
		assertArrayEquals(new int[]{kept[0],kept[1],next[0],next[1],next[2]},g.m_curCards);
		int result=g.p_bestGame();
		assertEquals(result,g.m_game_result);
		// The pay is the pay-table entry times the bet of 100, added to the 900 chips left.
		assertEquals(900+g.m_PayTable[result]*100,c_DWCP.m_chips);
		// Only a losing hand (result 0) adds 5 to the jackpot.
		assertEquals(result==0 ? 5 : 0,c_DWCP.m_jackpot);
		assertTrue(Files.readString(new File(files(),"state.txt").toPath()).endsWith(","+c_DWCP.m_chips));
		// The result banner is centred on x 527.
		assertEquals(527-g.m_result[result].p_Width()/2,g.m_resultX,0);
		tap(630,330);
		assertEquals(c_DWCP.m_GS_MENU_INTRO,g.m_gameState);
	}
	/**
	 * Replaces the dealt hand and holds all five cards, so the draw keeps them and scores exactly
	 * these.
	 */
	void playHeld(c_DWCP g,int... cards){
		dealToHold();
		g.m_curCards=cards;
		g.m_hold=new int[]{1,1,1,1,1};
		tap(575,515);
		waitMs(3000);
	}
	@Test
	public void aNaturalRoyalFlushAtTheMaximumBetWinsTheJackpotAndDealPlaysAgain(){
		c_DWCP g=toTable();
		c_DWCP.m_jackpot=700;
		playHeld(g,0,9,10,11,12);
		// A royal flush pays 500 times the bet of 100, plus the 700 in the jackpot.
		assertEquals(900+500*100+700,c_DWCP.m_chips);
		assertEquals(0,c_DWCP.m_jackpot);
		tap(430,330);
		assertEquals(c_DWCP.m_GS_DEAL_INTRO,g.m_gameState);
		assertEquals(100,g.m_bet);
	}
	@Test
	public void aLossFeedsTheJackpotUpToItsCap(){
		c_DWCP g=toTable();
		c_DWCP.m_jackpot=9998;
		// The ranks are 4, 6, 8, 10 and K in mixed suits, which scores 0. The jackpot's 9998 plus
		// 5 is capped at 10000.
		playHeld(g,3,18,33,48,12);
		assertEquals(0,g.m_game_result);
		assertEquals(10000,c_DWCP.m_jackpot);
		assertEquals(900,c_DWCP.m_chips);
	}
	@Test
	public void losingTheLastChipsShowsGameOverUntilTimeRestoresTheStart(){
		c_DWCP g=toTable();
		c_DWCP.m_chips=60;
		playHeld(g,3,18,33,48,12);
		assertEquals(c_DWCP.m_GS_GAME_OVER,g.m_gameState);
		assertEquals(0,c_DWCP.m_chips);
		float y=g.m_cardsY[0];
		waitMs(500);
		// The cards keep moving during game over.
		assertNotEquals(y,g.m_cardsY[0],0);
		waitMs(4000);
		assertNotEquals(c_DWCP.m_GS_GAME_OVER,g.m_gameState);
		assertEquals(1000,c_DWCP.m_chips);
	}
	@Test
	public void aTapEndsGameOver(){
		c_DWCP g=toTable();
		c_DWCP.m_chips=100;
		playHeld(g,3,18,33,48,12);
		assertEquals(c_DWCP.m_GS_GAME_OVER,g.m_gameState);
		tap(100,100);
		assertEquals(c_DWCP.m_GS_MENU_INTRO,g.m_gameState);
		assertEquals(1000,c_DWCP.m_chips);
	}
	@Test
	public void theMenuShowsTheAdAndPlayAndCreditsHideIt(){
		launch();
		waitMs(1000);
		assertTrue(BBAdmob.GetAdmob().m_showing);
		tap(730,565);
		assertFalse(BBAdmob.GetAdmob().m_showing);
		waitMs(500);
		back();
		waitMs(500);
		assertTrue(BBAdmob.GetAdmob().m_showing);
		tap(520,200);
		waitMs(1000);
		assertFalse(BBAdmob.GetAdmob().m_showing);
	}
	int best(int... cards){
		c_DWCP g=game();
		g.m_curCards=cards;
		return g.p_bestGame();
	}
	@Test
	public void bestGameScoresEveryResult(){
		org.robolectric.Robolectric.buildActivity(GameActivity.class).create();
		assertEquals(10,best(0,9,10,11,12));
		assertEquals(9,best(1,14,27,40,5));
		assertEquals(8,best(1,9,10,11,12));
		// Three sixes plus two deuces make five of a kind, which scores 7.
		assertEquals(7,best(5,18,31,1,14));
		assertEquals(6,best(2,3,4,5,6));
		assertEquals(5,best(5,18,31,44,7));
		assertEquals(4,best(5,18,31,7,20));
		// Five cards of suit 0 with no run make a flush, which scores 3.
		assertEquals(3,best(0,3,5,7,11));
		assertEquals(2,best(2,16,30,44,6));
		assertEquals(1,best(5,18,31,7,22));
		assertEquals(0,best(3,18,33,48,12));
	}
	@Test
	public void bestGameHandlesAcesAndWildDeuces(){
		org.robolectric.Robolectric.buildActivity(GameActivity.class).create();
		// A, 3, 4 and 5 with a deuce make an ace-low straight, which scores 2.
		assertEquals(2,best(0,15,29,43,1));
		// A, 10, J, Q and K in mixed suits make an ace-high straight, which scores 2.
		assertEquals(2,best(0,22,36,50,12));
		assertEquals(2,best(2,16,1,44,6));
		// Two pairs (sixes and eights) with a deuce make a full house, which scores 4.
		assertEquals(4,best(5,18,7,20,1));
		assertEquals(5,best(1,14,27,5,20));
		// The same two pairs with no deuce pay nothing.
		assertEquals(0,best(5,18,7,20,12));
	}
}
