/*
 * Runs a single-player Deuces Wild video poker game as a frame-driven state machine: p_OnCreate
 * loads saved settings, images, sounds and the deck, p_OnUpdate advances m_gameState from clicks
 * and timers, and p_OnRender draws what that state shows. A hand goes from betting through p_deal
 * (auto-bet, shuffle, first five cards), a falling deal animation, a face-up flip, holding, a drop
 * and refill of unheld cards, a second flip, then scoring by p_bestGame against m_PayTable.
 * DEAL_INTRO and FLIPPING are reused animations that finish by reading m_nextState, so that field
 * must be set before either is entered. Fields such as m_alpha, m_flipProg, m_cardsY and
 * m_soundPlayed are shared by several states and are reset by the transition into each state.
 * Chips, jackpot and volumes sit in static fields loaded from c_config on start, and
 * c_config.m_save is called after scoring, on back, on close and when leaving options.
 */
package com.selratec.DeucesWildCasinoPoker;

class c_DWCP extends c_App{
	/**
	 * Current phase; p_OnUpdate and p_OnRender each branch on it with one long if-chain, so a new
	 * state needs a branch in both.
	 */
	int m_gameState = m_GS_BETING;
	int m_bet = 0;
	/**
	 * Target for the reusable animations: DEAL_INTRO jumps to it once all cards land and m_alpha
	 * is 0, while FLIPPING only checks whether it equals m_GS_HOLDING and otherwise goes to
	 * m_GS_FINAL.
	 */
	int m_nextState = 0;
	/**
	 * Per-card animation value with three uses: rotation while cards drop in DROP_CARDS,
	 * horizontal scale from 1 down to 0 and back in FLIPPING, and element 0 alone as the main
	 * menu's Y while it slides in during MENU_INTRO.
	 */
	float[] m_flipProg = new float[5];
	/**
	 * Shared fade level in 0..1; each state that fades owns it while active, and the state that
	 * enters sets its starting value (1 before fading out, 0 before fading in).
	 */
	float m_alpha = .0f;
	int m_onFinish = 0;
	c_Image m_cardsImage = null;
	c_Image m_cardsShadow = null;
	c_Image m_cardsBack = null;
	c_Image m_background = null;
	c_Image m_dealOffImg = null;
	c_Image m_dealOnImg = null;
	c_Image m_selection = null;
	c_Image m_holdOffImg = null;
	c_Image m_holdOnImg = null;
	c_Image m_drawOffImg = null;
	c_Image m_drawOnImg = null;
	c_Image m_betImg = null;
	c_Image m_chipsImg = null;
	c_Image m_chipOn = null;
	c_Image m_selDrawImg = null;
	c_Image m_gameOver = null;
	c_Image m_mainMenu = null;
	c_Image m_playOn = null;
	c_Image m_finishOff = null;
	c_Image m_finishOn = null;
	c_Image m_creditsLink = null;
	c_Image m_credits = null;
	c_Image m_optionsImg = null;
	c_Image m_checkImg = null;
	c_Image m_barImg = null;
	c_Image m_okOff = null;
	/**
	 * One-shot sound flags per card slot, set when the sound plays and cleared by the state that
	 * follows; slots 0 and 1 are reused after scoring to gate the win and payout sounds.
	 */
	int[] m_soundPlayed = new int[5];
	/**
	 * Result banners indexed by p_bestGame's return value 0..10, loaded in p_OnCreate.
	 */
	c_Image[] m_result = new c_Image[11];
	c_Sound m_sndDeal = null;
	c_Sound m_sndFlip = null;
	c_Sound m_sndCoin = null;
	c_Sound m_sndHold = null;
	c_Sound m_sndWin = null;
	c_Sound m_sndPayout = null;
	c_Sound m_sndSelect = null;
	c_Sound m_sndOver = null;
	c_Sound m_sndLose = null;
	c_TImageFont m_scoreFont = null;
	/**
	 * Shuffled card values; p_shuffleCards deals the first five and m_curPos walks the rest during
	 * the draw.
	 */
	int[] m_deck = new int[m_MAX_CARDS];
	c_Image m_bonus = null;
	int m_onOk = 0;
	int m_onCredits = 0;
	/**
	 * Set to 1 by p_OnRender while the deal and finish buttons show after a hand, so DEAL_INTRO
	 * keeps drawing that two-button layout as it fades; MENU_INTRO clears it.
	 */
	int m_showFinish = 0;
	/**
	 * Becomes 1 in WAIT_DEAL 600 ms after the result banner stops, which starts the fade-in of the
	 * deal and finish buttons; FLIPPING clears it when it hands over to FINAL.
	 */
	int m_showDeal = 0;
	int m_onPlay = 0;
	int m_onOptions = 0;
	int m_onQuit = 0;
	/**
	 * Set by the quit button; p_OnRender checks it on its next frame.
	 */
	int m_exitGame = 0;
	/**
	 * Session counts of won and lost hands, reset to zero on every update spent in the main menu.
	 */
	int m_totalWin = 0;
	int m_totalLost = 0;
	float m_ratio = .0f;
	/**
	 * Millisecond timestamp set by p_deal, FINAL and game over; each state reading it measures
	 * elapsed time from that mark.
	 */
	int m_timer = 0;
	/**
	 * Vertical position of each card slot; negative values start a card above the screen before it
	 * falls to the resting row at 137.
	 */
	float[] m_cardsY = new float[5];
	/**
	 * Per-card flip rate in FLIPPING, but in GAME_OVER the vertical velocity of each tumbling
	 * card.
	 */
	float[] m_flipSpeed = new float[5];
	float[] m_cardsX = new float[5];
	/**
	 * Sideways speed of each card in the game-over tumble, shrinking by 4% per update.
	 */
	float[] m_xSpeed = new float[5];
	/**
	 * 1 when the player keeps that card through the draw; held slots are skipped by the drop,
	 * refill and second flip.
	 */
	int[] m_hold = new int[5];
	/**
	 * Millisecond time before which a card's drop or flip animation must not start; each state
	 * adds its own extra delay on top.
	 */
	int[] m_flipTime = new int[5];
	/**
	 * Next deck index to draw from; p_shuffleCards sets it to 5 and it wraps to 0 at m_MAX_CARDS.
	 */
	int m_curPos = 0;
	/**
	 * The five card values on the table; value/13 is the suit, the remainder is the rank, and the
	 * value is also the frame index into the 52-frame cards image.
	 */
	int[] m_curCards = new int[5];
	/**
	 * Flip phase per card: -1 while shrinking with the back showing, 1 while growing with the face
	 * showing, 0 when finished or held.
	 */
	int[] m_flipDir = new int[5];
	/**
	 * Last scored hand from p_bestGame, or -1 before any hand has been scored; picks the banner
	 * and the payout multiplier.
	 */
	int m_game_result = -1;
	float m_resultX = .0f;
	float m_resultY = .0f;
	int m_onDeal = 0;
	int m_onDraw = 0;
	/**
	 * Payout multiplier per p_bestGame result, so index 0 is a loss paying 0 and index 10 pays 500
	 * times the bet; it must keep 11 entries to match m_result.
	 */
	int[] m_PayTable = new int[]{0,1,2,2,3,4,9,15,25,250,500};
	static int m_GS_MENU_INTRO;
	static int m_GS_MAIN_MENU;
	static int m_GS_MENU_OUTRO;
	static int m_GS_OPTIONS_INTRO;
	static int m_GS_OPTIONS;
	static int m_GS_OPTIONS_OUTRO;
	static int m_GS_CREDITS_INTRO;
	static int m_GS_CREDITS;
	static int m_GS_CREDITS_OUTRO;
	static int m_GS_SHOW_BONUS;
	static int m_GS_GAME_OVER;
	static int m_GS_DEAL_INTRO;
	static int m_GS_DROP_CARDS;
	static int m_GS_FLIPPING;
	static int m_GS_BETING;
	static int m_GS_DEALING;
	static int m_GS_HOLDING;
	static int m_GS_FINAL;
	static int m_GS_WAIT_DEAL;
	static int m_MAX_BET;
	static int m_curSound;
	static int m_jackpot;
	static int m_MAX_JACKPOT;
	/**
	 * Screen scale from the 800x600 layout; p_OnRender recomputes the X factor every frame from
	 * m_zoom, and p_OnUpdate's hit tests multiply layout coordinates by both factors.
	 */
	static float m_scaleX;
	static float m_scaleY;
	static int m_MAX_CARDS;
	/**
	 * Layout columns cut off on the left in zoom mode; 268 plus the 532-wide zoomed view equals
	 * the 800-wide layout, so the view shows its right-hand part.
	 */
	static int m_zoomLeft;
	static int m_zoom;
	static int m_CHIPS_START;
	static float m_musicVol;
	static float m_audioVol;
	static int m_chips;
	static int m_DAYS_IN_A_ROW;
	public final c_DWCP m_DWCP_new(){
		super.m_App_new();
		return this;
	}
	public final int p_OnSuspend(){
		return 0;
	}
	/**
	 * Persists both config stores when the app closes.
	 */
	public final int p_OnClose(){
		c_config.m_save();
		c_config.m_saveData();
		return 0;
	}
	/**
	 * Handles the back key by state: it is ignored during fades, deals, flips and scoring, it
	 * closes options and credits through their outro, it leaves game over or a hand for the menu,
	 * and from the menu it ends the app.
	 */
	public final int p_OnBack(){
		if(m_gameState==m_GS_SHOW_BONUS || m_gameState==m_GS_OPTIONS_INTRO || m_gameState==m_GS_OPTIONS_OUTRO){
		}else{
			if(m_gameState==m_GS_OPTIONS){
				m_gameState=m_GS_OPTIONS_OUTRO;
			}else{
				if(m_gameState==m_GS_CREDITS_INTRO || m_gameState==m_GS_CREDITS_OUTRO){
				}else{
					if(m_gameState==m_GS_CREDITS){
						m_gameState=m_GS_CREDITS_OUTRO;
					}else{
						if(m_gameState==m_GS_GAME_OVER){
							// Same reset as clicking through the game-over screen: chips go back
							// to the start amount and the empty bet is cleared.
							m_chips=m_CHIPS_START;
							m_bet=0;
							m_gameState=m_GS_MENU_INTRO;
						}else{
							if(m_gameState==m_GS_DEAL_INTRO || m_gameState==m_GS_FLIPPING){
							}else{
								// Leaving mid-hand zeroes m_bet without adding it back to m_chips,
								// so chips already staked in these states are forfeited.
								if(m_gameState==m_GS_BETING || m_gameState==m_GS_WAIT_DEAL || m_gameState==m_GS_HOLDING){
									m_bet=0;
									m_gameState=m_GS_MENU_INTRO;
									m_nextState=m_gameState;
									m_flipProg[0]=600.0f;
									m_alpha=.0f;
									m_onFinish=0;
								}else{
									if(m_gameState==m_GS_DEALING || m_gameState==m_GS_FINAL){
									}else{
										// Config is saved before ending the app.
										if(m_gameState==m_GS_MAIN_MENU || m_gameState==m_GS_MENU_INTRO || m_gameState==m_GS_MENU_OUTRO){
											c_config.m_save();
											c_config.m_saveData();
											bb_app.g_EndApp();
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached after every branch that returns, so each back press persists config and data.
		c_config.m_save();
		c_config.m_saveData();
		return 0;
	}
	public final int p_OnResume(){
		return 0;
	}
	/**
	 * Sets scaling, restores saved settings and chips, loads all assets, builds the deck, seeds
	 * the random source and may grant a consecutive-day bonus before the first frame.
	 */
	public final int p_OnCreate(){
		// Scale factors map the 800x600 layout onto the device; both are used by rendering and by
		// every hit test.
		m_scaleX=bb_app.g_DeviceWidth()/800.0f;
		m_scaleY=bb_app.g_DeviceHeight()/600.0f;
		bb_app.g_SetUpdateRate(60);
		m_jackpot=0;
		c_config.m_load();
		m_zoom=c_config.m_zoom;
		m_audioVol=c_config.m_audioVol;
		m_musicVol=c_config.m_musicVol;
		m_jackpot=c_config.m_jackpot;
		// A saved count above the start amount is restored, and one below it is replaced by it.
		// Exactly the start amount leaves m_chips unchanged here; the floor at the end still applies.
		if(c_config.m_chips>m_CHIPS_START){
			m_chips=c_config.m_chips;
		}
		if(c_config.m_chips<m_CHIPS_START){
			m_chips=m_CHIPS_START;
		}
		// Zoom mode narrows the horizontal layout to 532 columns and shifts left by 268, so X is
		// scaled by width/532 instead of width/800.
		if(m_zoom==1){
			m_scaleX=bb_app.g_DeviceWidth()/532.0f;
			m_zoomLeft=268;
			bb_graphics.g_Translate(-m_zoomLeft*m_scaleX,0.0f);
			bb_graphics.g_Scale(m_scaleX,m_scaleY);
		}
		bb_.g_loadMusic("sounds/aceshigh");
		// The card sheet holds 52 frames of 98x133, matching card values 0..51 used as frame
		// indices.
		m_cardsImage=bb_graphics.g_LoadImage2("cards.png",98,133,52,c_Image.m_DefaultFlags);
		m_cardsShadow=bb_graphics.g_LoadImage("cardshadow.png",1,c_Image.m_DefaultFlags);
		m_cardsBack=bb_graphics.g_LoadImage("cardback.png",1,c_Image.m_DefaultFlags);
		m_background=bb_graphics.g_LoadImage("background.png",1,c_Image.m_DefaultFlags);
		m_dealOffImg=bb_graphics.g_LoadImage("dealoff.png",1,c_Image.m_DefaultFlags);
		m_dealOnImg=bb_graphics.g_LoadImage("dealon.png",1,c_Image.m_DefaultFlags);
		m_selection=bb_graphics.g_LoadImage("selection.png",1,c_Image.m_DefaultFlags);
		m_holdOffImg=bb_graphics.g_LoadImage("holdoff.png",1,c_Image.m_DefaultFlags);
		m_holdOnImg=bb_graphics.g_LoadImage("holdon.png",1,c_Image.m_DefaultFlags);
		m_drawOffImg=bb_graphics.g_LoadImage("drawoff.png",1,c_Image.m_DefaultFlags);
		m_drawOnImg=bb_graphics.g_LoadImage("drawon.png",1,c_Image.m_DefaultFlags);
		m_betImg=bb_graphics.g_LoadImage("placebet.png",1,c_Image.m_DefaultFlags);
		m_chipsImg=bb_graphics.g_LoadImage("chipsoff.png",1,c_Image.m_DefaultFlags);
		m_chipOn=bb_graphics.g_LoadImage("chipson.png",1,c_Image.m_DefaultFlags);
		m_selDrawImg=bb_graphics.g_LoadImage("selectdraw.png",1,c_Image.m_DefaultFlags);
		m_gameOver=bb_graphics.g_LoadImage("gameover.png",1,c_Image.m_DefaultFlags);
		m_mainMenu=bb_graphics.g_LoadImage("mainmenu.png",1,c_Image.m_DefaultFlags);
		m_playOn=bb_graphics.g_LoadImage("playon.png",1,c_Image.m_DefaultFlags);
		m_finishOff=bb_graphics.g_LoadImage("finishoff.png",1,c_Image.m_DefaultFlags);
		m_finishOn=bb_graphics.g_LoadImage("finishon.png",1,c_Image.m_DefaultFlags);
		m_creditsLink=bb_graphics.g_LoadImage("creditslink.png",1,c_Image.m_DefaultFlags);
		m_credits=bb_graphics.g_LoadImage("credits.png",1,c_Image.m_DefaultFlags);
		m_optionsImg=bb_graphics.g_LoadImage("options.png",1,c_Image.m_DefaultFlags);
		m_checkImg=bb_graphics.g_LoadImage("check.png",1,c_Image.m_DefaultFlags);
		m_barImg=bb_graphics.g_LoadImage("bar.png",1,c_Image.m_DefaultFlags);
		m_okOff=bb_graphics.g_LoadImage("okoff.png",1,c_Image.m_DefaultFlags);
		for(int slot=0;slot<=4;slot=slot+1){
			m_soundPlayed[slot]=0;
		}
		// Banner files use two-digit names, so indices 0..9 get a leading zero and index 10 does
		// not.
		int resultIndex=0;
		while(resultIndex<=10){
			if(resultIndex<10){
				m_result[resultIndex]=bb_graphics.g_LoadImage("result0"+String.valueOf(resultIndex)+".png",1,c_Image.m_DefaultFlags);
			}else{
				m_result[resultIndex]=bb_graphics.g_LoadImage("result"+String.valueOf(resultIndex)+".png",1,c_Image.m_DefaultFlags);
			}
			resultIndex=resultIndex+1;
		}
		m_sndDeal=bb_audio.g_LoadSound("sounds/deal.wav");
		m_sndFlip=bb_audio.g_LoadSound("sounds/flip.wav");
		m_sndCoin=bb_audio.g_LoadSound("sounds/coin.wav");
		m_sndHold=bb_audio.g_LoadSound("sounds/hold.wav");
		m_sndWin=bb_audio.g_LoadSound("sounds/win.wav");
		m_sndPayout=bb_audio.g_LoadSound("sounds/pay.wav");
		m_sndSelect=bb_audio.g_LoadSound("sounds/select.wav");
		m_sndOver=bb_audio.g_LoadSound("sounds/gameover.wav");
		m_sndLose=bb_audio.g_LoadSound("sounds/lose.wav");
		m_scoreFont=bb_timagefont.g_loadImageFont("impact");
		// Each slot starts with its own index; any index above 51 has 51 subtracted until it fits,
		// so index 52 becomes 1 and index 60 becomes 9.
		int card=0;
		while(card<m_MAX_CARDS){
			m_deck[card]=card;
			while(m_deck[card]>51){
				m_deck[card]=m_deck[card]-51;
			}
			card=card+1;
		}
		m_bet=0;
		// The game always opens on the main menu sliding in from Y 600.
		m_gameState=m_GS_MENU_INTRO;
		m_flipProg[0]=600.0f;
		// Seeding from the clock gives a different shuffle order each launch.
		bb_random.g_Seed=bb_app.g_Millisecs();
		// When loadData reports nothing stored, a fresh record is written; otherwise a positive
		// m_DAYS_IN_A_ROW grants a bonus and shows its banner first.
		if(c_config.m_loadData()==0){
			c_config.m_saveData();
		}else{
			if(m_DAYS_IN_A_ROW>0){
				m_gameState=m_GS_SHOW_BONUS;
				// Five or more days give 2000 chips and the larger banner; one to four days give
				// 500.
				if(m_DAYS_IN_A_ROW>=5){
					m_chips=m_chips+2000;
					m_bonus=bb_graphics.g_LoadImage("bonus2.png",1,c_Image.m_DefaultFlags);
				}else{
					m_chips=m_chips+500;
					m_bonus=bb_graphics.g_LoadImage("bonus1.png",1,c_Image.m_DefaultFlags);
				}
			}
			c_config.m_save();
			c_config.m_saveData();
		}
		// Bonus chips are added before this floor, so they count toward the start amount.
		if(m_chips<m_CHIPS_START){
			m_chips=m_CHIPS_START;
		}
		return 0;
	}
	/**
	 * Shuffles the whole deck in place, then deals the first five values into m_curCards with no
	 * holds and points m_curPos at the sixth.
	 */
	public final int p_shuffleCards(){
		int curCard=0;
		// Runs 5001 swaps, walking curCard cyclically through the deck and swapping each position
		// with a random index from g_Rnd2 truncated to int, so every position is visited several
		// times.
		for(int pass=0;pass<=5000;pass=pass+1){
			int swapWith=(int)bb_random.g_Rnd2(0.0f,m_MAX_CARDS-1);
			int tmp=m_deck[curCard];
			m_deck[curCard]=m_deck[swapWith];
			m_deck[swapWith]=tmp;
			curCard=curCard+1;
			if(curCard>=m_MAX_CARDS){
				curCard=0;
			}
		}
		for(int card=0;card<5;card=card+1){
			m_curCards[card]=m_deck[card];
			m_hold[card]=0;
		}
		// The draw continues from here, so replacement cards never repeat the first five unless
		// m_curPos wraps past m_MAX_CARDS.
		m_curPos=5;
		return 0;
	}
	/**
	 * Starts a new hand: takes a default bet if none was placed, shuffles, and starts the
	 * DEAL_INTRO fall, which hands over to DEALING.
	 */
	public final int p_deal(){
		bb_.g_PlayAudio(m_sndSelect);
		// With no bet on the table the stake is m_MAX_BET, or all remaining chips if fewer remain,
		// and is deducted before the cards move.
		if(m_bet==0){
			if(m_chips>=m_MAX_BET){
				m_bet=m_MAX_BET;
			}else{
				m_bet=m_chips;
			}
			m_chips=m_chips-m_bet;
			bb_.g_PlayAudio(m_sndCoin);
		}
		p_shuffleCards();
		m_gameState=m_GS_DEAL_INTRO;
		// The betting controls fade out from full opacity as the cards fall.
		m_alpha=1.0f;
		m_timer=bb_app.g_Millisecs();
		// Cards start above the screen at rising heights so they land one after another, left card
		// first.
		m_cardsY[0]=-133.0f;
		m_cardsY[1]=-166.0f;
		m_cardsY[2]=-199.0f;
		m_cardsY[3]=-222.0f;
		m_cardsY[4]=-255.0f;
		m_nextState=m_GS_DEALING;
		return 0;
	}
	/**
	 * Returns 1 when the five ranks, sorted, rise by exactly 1 at each step; any duplicate or gap
	 * returns 0, for example 3,4,5,6,7 gives 1 and 3,4,4,6,7 gives 0.
	 */
	public final int p_testStraight(int[] t_tcards){
		int n=0;
		// Sorting a copy leaves the caller's array untouched, which p_bruteTest relies on while it
		// fills in values.
		int[] t_cards=new int[5];
		for(n=0;n<5;n=n+1){
			t_cards[n]=t_tcards[n];
		}
		bb_.g_InsertionSort(t_cards);
		for(int pos=1;pos<5;pos=pos+1){
			int val1=t_cards[pos];
			int val2=t_cards[pos-1];
			// A wild marker still unfilled counts as rank 1.
			if(val1==-1){
				val1=1;
			}
			if(val2==-1){
				val2=1;
			}
			if(val1!=val2+1){
				return 0;
			}
		}
		return 1;
	}
	/**
	 * Returns 1 if some choice of values for the -1 wild entries at or after cardNum makes a
	 * straight; each wild tries ranks 0..13 in turn and further wilds are filled by recursion.
	 */
	public final int p_bruteTest(int[] scards, int cardNum){
		int cardNumber=0;
		int[] tcards=new int[5];
		for(cardNumber=0;cardNumber<5;cardNumber=cardNumber+1){
			tcards[cardNumber]=scards[cardNumber];
		}
		for(int n=cardNum;n<5;n=n+1){
			// Only the first wild found is tried here; the recursive call fills the remaining
			// ones, because this copy already holds a value in this slot.
			if(tcards[n]==-1){
				for(int curNumber=0;curNumber<14;curNumber=curNumber+1){
					tcards[n]=curNumber;
					// A straight can already appear while later wilds still hold -1, since
					// p_testStraight reads those as rank 1.
					if(p_testStraight(tcards)==1){
						return 1;
					}
					if(p_bruteTest(tcards,cardNum+1)==1){
						return 1;
					}
				}
				// Every value for this wild failed, so no straight is possible.
				return 0;
			}
		}
		// No wilds remain from cardNum on, so the hand is tested as it stands.
		return p_testStraight(tcards);
	}
	/**
	 * Scores m_curCards with deuces wild and returns 0..10, the index into m_PayTable and
	 * m_result; flags for flush, royal ranks, straight and same-rank groups are gathered first,
	 * then checked from highest pay down.
	 */
	public final int p_bestGame(){
		int n=0;
		int i=0;
		// rank within the suit; rank 1 is the deuce, which is wild
		int[] tCards=new int[]{m_curCards[0]-m_curCards[0]/13*13,m_curCards[1]-m_curCards[1]/13*13,m_curCards[2]-m_curCards[2]/13*13,m_curCards[3]-m_curCards[3]/13*13,m_curCards[4]-m_curCards[4]/13*13};
		// Suit of the card being scanned, computed as card/13.
		int naipe=0;
		int numAsDeuces=0;
		for(i=0;i<5;i=i+1){
			if(tCards[i]==1){
				numAsDeuces=numAsDeuces+1;
			}
		}
		int is4Kind=0;
		int is3Kind=0;
		int is2Kind=0;
		// Deuces are skipped when checking suits: the first non-deuce sets the suit and any later
		// non-deuce of another suit clears the flush.
		int isFlush=1;
		int primeiroNaipe=-1;
		for(i=0;i<5;i=i+1){
			naipe=m_curCards[i]/13;
			if(i==0){
				if(tCards[i]!=1){
					primeiroNaipe=naipe;
				}
			}else{
				if(primeiroNaipe!=-1){
					if(naipe!=primeiroNaipe && tCards[i]!=1){
						isFlush=0;
					}
				}else{
					if(primeiroNaipe==-1 && tCards[i]!=1){
						primeiroNaipe=naipe;
					}
				}
			}
		}
		int is5Kind=0;
		// Any rank from 2 to 8 rules out the royal ranks; only ranks 0, 9..12 and deuces keep it,
		// and a straight is still required below.
		int isRoyalFlush=1;
		int[] stCards=new int[5];
		for(i=0;i<5;i=i+1){
			stCards[i]=tCards[i];
			// Deuces become -1, the wild marker for p_bruteTest, and sorting puts them first.
			if(stCards[i]==1){
				stCards[i]=-1;
			}
			if(tCards[i]>1 && tCards[i]<9){
				isRoyalFlush=0;
			}
		}
		bb_.g_InsertionSort(stCards);
		int isStraight=p_bruteTest(stCards,0);
		// Rank 0 is retried as 13 so it can also sit above rank 12; the loop exits through i=99 as
		// soon as that makes a straight.
		if(isStraight==0){
			for(i=0;i<5;i=i+1){
				if(stCards[i]==0){
					stCards[i]=13;
					if(isStraight==0){
						isStraight=p_bruteTest(stCards,0);
					}
					if(isStraight==1){
						i=99;
					}
				}
			}
		}
		if(isRoyalFlush==1 && isStraight==0){
			isRoyalFlush=0;
		}
		// Groups same-rank cards and spends deuces on them: otherCards counts non-deuce cards
		// matching card n including itself, and deucePos is the last deuce not yet used.
		for(n=0;n<5;n=n+1){
			int otherCards=0;
			int deucePos=-1;
			for(i=0;i<5;i=i+1){
				// Cards already grouped or deuces already spent hold -1 and are skipped, so no
				// card counts in two groups.
				if(tCards[i]>=0){
					if(tCards[i]==1){
						deucePos=i;
					}
					if(tCards[i]==tCards[n] && tCards[i]!=1){
						otherCards=otherCards+1;
					}
				}
			}
			// A group of three or more, or a pair that a deuce will join, is marked -1 so later
			// passes skip it; a plain pair stays and just sets is2Kind again.
			if(otherCards>2 || otherCards==2 && deucePos>=0){
				int groupRank=tCards[n];
				for(i=0;i<5;i=i+1){
					if(tCards[i]==groupRank){
						tCards[i]=-1;
					}
				}
			}
			// Four of a rank plus a spare deuce is five of a kind; that deuce is marked used.
			if(otherCards==4){
				if(deucePos>-1){
					is5Kind=1;
					tCards[deucePos]=-1;
				}else{
					is4Kind=1;
				}
			}
			// Three of a rank: two or more deuces make five of a kind and one makes four; only one
			// deuce is marked, which cannot matter since just one other card remains.
			if(otherCards==3){
				if(deucePos>-1){
					if(numAsDeuces>1){
						is5Kind=1;
					}else{
						is4Kind=1;
					}
					tCards[deucePos]=-1;
				}else{
					is3Kind=1;
				}
			}
			// A pair plus deuces: three deuces give five, two give four, one gives three of a
			// kind; for two pair plus one deuce, the first pair takes the deuce as three and the
			// second stays a pair, which scores a full house.
			if(otherCards==2){
				if(deucePos>-1){
					if(numAsDeuces==3){
						is5Kind=1;
					}else{
						if(numAsDeuces==2){
							is4Kind=1;
						}else{
							is3Kind=1;
						}
					}
					tCards[deucePos]=-1;
				}else{
					is2Kind=1;
				}
			}
		}
		// Any same-rank group means repeated ranks, so straights and royals are ruled out.
		if(is2Kind==1 || is3Kind==1 || is4Kind==1 || is5Kind==1){
			isStraight=0;
			isRoyalFlush=0;
		}
		// Checked from highest pay down, so the first match wins; 10 is a natural royal flush with
		// no deuces.
		if(isFlush==1 && isRoyalFlush==1 && numAsDeuces==0){
			return 10;
		}
		// Four deuces score 9 whatever the fifth card is.
		if(numAsDeuces>=4){
			return 9;
		}
		if(isFlush==1 && isRoyalFlush==1 && numAsDeuces>0){
			return 8;
		}
		if(is5Kind==1){
			return 7;
		}
		if(isStraight==1 && isFlush==1){
			return 6;
		}
		if(is4Kind==1){
			return 5;
		}
		if(is2Kind==1 && is3Kind==1){
			return 4;
		}
		// Three deuces with no matched group make four of a kind with any card; this sits below
		// the straight-flush test so three deuces that also complete a straight flush score 6.
		if(is2Kind==0 && is3Kind==0 && is4Kind==0 && is5Kind==0 && numAsDeuces==3){
			return 5;
		}
		if(isFlush==1){
			return 3;
		}
		if(isStraight==1){
			return 2;
		}
		// Two deuces with no group make three of a kind with any card, which pays as result 1.
		if(is2Kind==0 && is3Kind==0 && is4Kind==0 && is5Kind==0 && numAsDeuces==2){
			is3Kind=1;
		}
		if(is2Kind==0 && is3Kind==1){
			return 1;
		}
		// Two pair and a lone pair pay nothing, so three of a kind is the lowest win.
		return 0;
	}
	/**
	 * Advances the current state by one step: fades and slides move by fixed amounts per update,
	 * timed steps compare g_Millisecs against stored marks, and clicks are hit-tested against
	 * layout rectangles scaled by m_scaleX and m_scaleY.
	 */
	public final int p_OnUpdate(){
		int i=0;
		// Fixed multiplier for every per-update step; changing it changes the speed of all
		// animations.
		float speed=15.0f;
		if(m_gameState==m_GS_SHOW_BONUS){
			if(bb_input.g_MouseHit(0)==1){
				m_gameState=m_GS_MENU_INTRO;
			}
		}else{
			if(m_gameState==m_GS_OPTIONS_INTRO){
				// Rises 0.075 per update, reaching full opacity after 14 updates from 0.
				m_alpha=m_alpha+0.005f*speed;
				if(m_alpha>=1.0f){
					m_alpha=1.0f;
					m_gameState=m_GS_OPTIONS;
				}
			}else{
				if(m_gameState==m_GS_OPTIONS_OUTRO){
					m_alpha=m_alpha-0.005f*speed;
					if(m_alpha<=0.0f){
						m_alpha=0.0f;
						m_gameState=m_GS_MAIN_MENU;
					}
				}else{
					if(m_gameState==m_GS_OPTIONS){
						m_onOk=0;
						if(bb_input.g_MouseHit(0)==1){
							// Hit rectangles are layout coordinates times the current scale; X
							// comes from bb_.g_vMouseX and Y from bb_input.g_MouseY.
							if(bb_.g_vMouseX()>=450.0f*m_scaleX && bb_.g_vMouseX()<=596.0f*m_scaleX){
								if(bb_input.g_MouseY()>=460.0f*m_scaleY && bb_input.g_MouseY()<=517.0f*m_scaleY){
									m_onOk=1;
									m_gameState=m_GS_OPTIONS_OUTRO;
									bb_.g_PlayAudio(m_sndSelect);
									c_config.m_save();
								}
							}
							// Left-hand buttons lower a volume by 0.1, the top row for music and
							// the lower row for sound effects, clamped at 0.
							if(bb_.g_vMouseX()>=401.0f*m_scaleX && bb_.g_vMouseX()<=436.0f*m_scaleX){
								if(bb_input.g_MouseY()>=226.0f*m_scaleY && bb_input.g_MouseY()<=257.0f*m_scaleY){
									m_musicVol=m_musicVol-0.1f;
									if(m_musicVol<0.0f){
										m_musicVol=.0f;
									}
									bb_audio.g_SetMusicVolume(m_musicVol);
									bb_.g_PlayAudio(m_sndSelect);
								}
								if(bb_input.g_MouseY()>=298.0f*m_scaleY && bb_input.g_MouseY()<=329.0f*m_scaleY){
									m_audioVol=m_audioVol-0.1f;
									if(m_audioVol<=0.0f){
										m_audioVol=.0f;
									}
									bb_.g_SetAudioVol(m_audioVol);
									bb_.g_PlayAudio(m_sndSelect);
								}
							}
							// Right-hand buttons raise the same volumes by 0.1, clamped at 1.
							if(bb_.g_vMouseX()>=613.0f*m_scaleX && bb_.g_vMouseX()<=648.0f*m_scaleX){
								if(bb_input.g_MouseY()>=226.0f*m_scaleY && bb_input.g_MouseY()<=257.0f*m_scaleY){
									m_musicVol=m_musicVol+0.1f;
									if(m_musicVol>=1.0f){
										m_musicVol=1.0f;
									}
									bb_audio.g_SetMusicVolume(m_musicVol);
									bb_.g_PlayAudio(m_sndSelect);
								}
								if(bb_input.g_MouseY()>=298.0f*m_scaleY && bb_input.g_MouseY()<=329.0f*m_scaleY){
									m_audioVol=m_audioVol+0.1f;
									if(m_audioVol>=1.0f){
										m_audioVol=1.0f;
									}
									bb_.g_SetAudioVol(m_audioVol);
									bb_.g_PlayAudio(m_sndSelect);
								}
							}
							if(bb_.g_vMouseX()>=433.0f*m_scaleX && bb_.g_vMouseX()<=583.0f*m_scaleX){
								if(bb_input.g_MouseY()>=370.0f*m_scaleY && bb_input.g_MouseY()<=400.0f*m_scaleY){
									// Only the flag flips here; p_OnRender applies the new scale
									// on its next frame and c_config.m_save runs when OK is
									// pressed.
									m_zoom=m_zoom==0 ? 1 : 0;
									bb_.g_PlayAudio(m_sndSelect);
								}
							}
						}
					}else{
						if(m_gameState==m_GS_CREDITS_INTRO){
							m_alpha=m_alpha+0.005f*speed;
							if(m_alpha>=1.0f){
								m_alpha=1.0f;
								m_gameState=m_GS_CREDITS;
							}
						}else{
							if(m_gameState==m_GS_CREDITS_OUTRO){
								m_onCredits=0;
								m_alpha=m_alpha-0.005f*speed;
								if(m_alpha<=0.0f){
									m_alpha=.0f;
									m_gameState=m_GS_MAIN_MENU;
									bb_.g_showAd();
								}
							}else{
								if(m_gameState==m_GS_CREDITS){
									m_onOk=0;
									if(bb_input.g_MouseHit(0)==1){
										if(bb_.g_vMouseX()>=450.0f*m_scaleX && bb_.g_vMouseX()<=596.0f*m_scaleX){
											if(bb_input.g_MouseY()>=460.0f*m_scaleY && bb_input.g_MouseY()<=517.0f*m_scaleY){
												m_onOk=1;
												m_gameState=m_GS_CREDITS_OUTRO;
												bb_.g_PlayAudio(m_sndSelect);
											}
										}
									}
								}else{
									if(m_gameState==m_GS_MENU_INTRO){
										m_showFinish=0;
										if(m_alpha>0.0f){
											m_alpha=m_alpha-0.005f*speed;
										}else{
											m_alpha=.0f;
										}
										// flipProg[0] is the menu's Y: it moves up 18 per update
										// from 600 and snaps to 129, taking 27 updates.
										if(m_flipProg[0]-1.2f*speed>=129.0f){
											m_flipProg[0]=m_flipProg[0]-1.2f*speed;
										}else{
											m_flipProg[0]=129.0f;
											m_gameState=m_GS_MAIN_MENU;
											bb_.g_showAd();
										}
									}else{
										if(m_gameState==m_GS_MENU_OUTRO){
											if(m_alpha>0.0f){
												m_alpha=m_alpha-0.005f*speed;
												if(m_alpha<0.0f){
													m_alpha=.0f;
												}
											}else{
												bb_.g_hideAd();
												m_alpha=.0f;
												m_gameState=m_GS_BETING;
												m_showDeal=1;
											}
										}else{
											if(m_gameState==m_GS_MAIN_MENU){
												if(m_alpha>0.0f){
													m_alpha=m_alpha-0.005f*speed;
												}else{
													m_alpha=.0f;
												}
												m_onPlay=0;
												m_onOptions=0;
												m_onQuit=0;
												if(bb_input.g_MouseHit(0)==1){
													if(bb_.g_vMouseX()>=429.0f*m_scaleX && bb_.g_vMouseX()<=618.0f*m_scaleX){
														if(bb_input.g_MouseY()>=169.0f*m_scaleY && bb_input.g_MouseY()<=226.0f*m_scaleY){
															// Play starts MENU_OUTRO at full alpha so the menu
															// fades out while the betting controls fade in.
															m_alpha=1.0f;
															m_gameState=m_GS_MENU_OUTRO;
															bb_.g_PlayAudio(m_sndSelect);
														}
														if(bb_input.g_MouseY()>=258.0f*m_scaleY && bb_input.g_MouseY()<=314.0f*m_scaleY){
															m_gameState=m_GS_OPTIONS_INTRO;
															bb_.g_PlayAudio(m_sndSelect);
														}
														// Quitting is deferred to p_OnRender through
														// m_exitGame.
														if(bb_input.g_MouseY()>=348.0f*m_scaleY && bb_input.g_MouseY()<=404.0f*m_scaleY){
															bb_.g_PlayAudio(m_sndSelect);
															bb_.g_PlayAudio(m_sndSelect);
															m_exitGame=1;
														}
													}
													if(bb_.g_vMouseX()>=688.0f*m_scaleX && bb_.g_vMouseX()<=777.0f*m_scaleX){
														if(bb_input.g_MouseY()>=555.0f*m_scaleY && bb_input.g_MouseY()<=577.0f*m_scaleY){
															m_gameState=m_GS_CREDITS_INTRO;
															m_alpha=.0f;
															bb_.g_PlayAudio(m_sndSelect);
															BBAdmob.GetAdmob().HideAdView();
														}
													}
												}
												m_onCredits=0;
												m_totalWin=0;
												m_totalLost=0;
												m_ratio=.0f;
											}else{
												if(m_gameState==m_GS_GAME_OVER){
													// Game over ends on a click or after 4 s, resetting
													// chips to the start amount and sliding the menu in
													// from Y 600; MENU_INTRO then fades the game-over
													// image out from the alpha of 1 set below.
													if(bb_input.g_MouseHit(0)==1 || bb_app.g_Millisecs()-m_timer>4000){
														m_chips=m_CHIPS_START;
														m_bet=0;
														m_gameState=m_GS_MENU_INTRO;
														m_flipProg[0]=600.0f;
													}
													for(i=0;i<5;i=i+1){
														// Cards tumble: velocity starts at -1.2 (upward, 9
														// per update), gains 0.0375 per update so it turns
														// down after 32 updates and caps at 1.2, while even
														// slots drift left and odd slots right.
														m_cardsY[i]=m_cardsY[i]+m_flipSpeed[i]*speed/2.0f;
														m_flipSpeed[i]=m_flipSpeed[i]+0.005f*speed/2.0f;
														if(m_flipSpeed[i]>1.2f){
															m_flipSpeed[i]=1.2f;
														}
														if(i%2==0){
															m_cardsX[i]=m_cardsX[i]-m_xSpeed[i]*speed/2.0f;
														}else{
															m_cardsX[i]=m_cardsX[i]+m_xSpeed[i]*speed/2.0f;
														}
														m_xSpeed[i]=m_xSpeed[i]*0.96f;
														if(m_xSpeed[i]<0.0f){
															m_xSpeed[i]=.0f;
														}
													}
													m_alpha=1.0f;
												}else{
													if(m_gameState==m_GS_DEAL_INTRO){
														boolean isReady=true;
														// The controls fade at 0.0375 per update, about 27
														// updates from 1 to 0.
														m_alpha=m_alpha-0.0025f*speed;
														if(m_alpha<0.0f){
															m_alpha=.0f;
														}
														// Each unheld card falls 9.75 per update and snaps
														// to the row at 137; the left card from -133 lands
														// on update 28, the right one from -255 on update
														// 41.
														float dealSpeed=0.65f*speed;
														for(i=0;i<5;i=i+1){
															if(m_hold[i]==0){
																if(m_cardsY[i]+dealSpeed<137.0f){
																	m_cardsY[i]=m_cardsY[i]+dealSpeed;
																	isReady=false;
																}else{
																	m_cardsY[i]=137.0f;
																}
																// The deal sound fires once per card as it passes
																// i*30-100, so the sounds spread out with the
																// stagger.
																if(m_cardsY[i]>=i*30-100 && m_soundPlayed[i]==0){
																	bb_.g_PlayAudio(m_sndDeal);
																	m_soundPlayed[i]=1;
																}
															}
														}
														// The state moves on only when every card has landed
														// and the fade is done; sound flags are cleared each
														// ready update so the next animation can reuse them.
														if(isReady){
															if(m_alpha<=0.0f){
																m_gameState=m_nextState;
															}
															for(i=0;i<5;i=i+1){
																m_soundPlayed[i]=0;
															}
														}
													}else{
														if(m_gameState==m_GS_DROP_CARDS){
															boolean isReady=true;
															for(i=0;i<5;i=i+1){
																if(m_hold[i]==0){
																	// Each unheld card waits i*50+100 ms past its
																	// m_flipTime; with the draw setting m_flipTime to
																	// now+(i-1)*35, the cards start after 65, 150, 235,
																	// 320 and 405 ms.
																	if(bb_app.g_Millisecs()-m_flipTime[i]>i*50+100){
																		if(m_soundPlayed[i]==0){
																			bb_.g_PlayAudio(m_sndFlip);
																			m_soundPlayed[i]=1;
																		}
																		// Falling cards move 15 per update and rotate 7.5
																		// per update until they pass Y 700 off the bottom.
																		if(m_cardsY[i]+1.0f*speed<700.0f){
																			m_cardsY[i]=m_cardsY[i]+1.0f*speed;
																			m_flipProg[i]=m_flipProg[i]+0.5f*speed;
																			isReady=false;
																		}else{
																			m_cardsY[i]=700.0f;
																		}
																	}else{
																		isReady=false;
																	}
																}
															}
															// Once all unheld cards are gone, each is replaced
															// in slot order from m_curPos; held cards keep their
															// values, and with all five held nothing is drawn.
															if(isReady){
																if(m_hold[0]==0){
																	m_curCards[0]=m_deck[m_curPos];
																	m_curPos=m_curPos+1;
																	if(m_curPos>=m_MAX_CARDS){
																		m_curPos=0;
																	}
																}
																if(m_hold[1]==0){
																	m_curCards[1]=m_deck[m_curPos];
																	m_curPos=m_curPos+1;
																	if(m_curPos>=m_MAX_CARDS){
																		m_curPos=0;
																	}
																}
																if(m_hold[2]==0){
																	m_curCards[2]=m_deck[m_curPos];
																	m_curPos=m_curPos+1;
																	if(m_curPos>=m_MAX_CARDS){
																		m_curPos=0;
																	}
																}
																if(m_hold[3]==0){
																	m_curCards[3]=m_deck[m_curPos];
																	m_curPos=m_curPos+1;
																	if(m_curPos>=m_MAX_CARDS){
																		m_curPos=0;
																	}
																}
																if(m_hold[4]==0){
																	m_curCards[4]=m_deck[m_curPos];
																	m_curPos=m_curPos+1;
																	if(m_curPos>=m_MAX_CARDS){
																		m_curPos=0;
																	}
																}
																// Sets up the second flip: subIndex counts replaced
																// cards so far, so with slots 0 and 2 held the new
																// cards may start flipping at 3, 4 and 5 s plus 100
																// ms; held slots get direction 0 and never flip.
																int subIndex=0;
																int slot=0;
																while(slot<5){
																	m_flipProg[slot]=1.0f;
																	if(m_hold[slot]==0){
																		m_flipDir[slot]=-1;
																		subIndex=subIndex+1;
																	}else{
																		m_flipDir[slot]=0;
																	}
																	m_flipTime[slot]=bb_app.g_Millisecs()+(subIndex+2)*1000;
																	m_flipSpeed[slot]=0.001f;
																	m_soundPlayed[slot]=0;
																	slot=slot+1;
																}
																// New backs fall in through DEAL_INTRO first;
																// m_alpha is already 0, so that state moves on as
																// soon as the cards land.
																m_cardsY[0]=-133.0f;
																m_cardsY[1]=-166.0f;
																m_cardsY[2]=-199.0f;
																m_cardsY[3]=-222.0f;
																m_cardsY[4]=-255.0f;
																m_alpha=.0f;
																m_nextState=m_GS_FLIPPING;
																m_gameState=m_GS_DEAL_INTRO;
															}
														}else{
															if(m_gameState==m_GS_FLIPPING){
																m_alpha=1.0f;
																for(i=0;i<5;i=i+1){
																	if(m_hold[i]==0){
																		// After its start time plus 100 ms a card's scale
																		// moves by m_flipSpeed*7.5 in m_flipDir, and the
																		// rate grows 0.0005 per update, so a card goes from
																		// full width to edge-on in about 22 updates.
																		if(bb_app.g_Millisecs()-m_flipTime[i]>100){
																			if(m_soundPlayed[i]==0){
																				// The flip sound plays once, when the card passes
																				// half width.
																				if(m_flipProg[i]<0.5f){
																					bb_.g_PlayAudio(m_sndFlip);
																					m_soundPlayed[i]=1;
																				}
																			}
																			m_flipProg[i]=m_flipProg[i]+m_flipSpeed[i]*(speed/2.0f)*m_flipDir[i];
																			m_flipSpeed[i]=m_flipSpeed[i]+0.0005f;
																			// At edge-on the direction turns so the face grows
																			// back; at full width the direction becomes 0 and
																			// the card is finished.
																			if(m_flipDir[i]==-1 && m_flipProg[i]<=0.0f){
																				m_flipDir[i]=1;
																				m_flipProg[i]=.0f;
																			}else{
																				if(m_flipDir[i]==1 && m_flipProg[i]>=1.0f){
																					m_flipDir[i]=0;
																					m_flipProg[i]=1.0f;
																				}
																			}
																		}
																	}
																}
																boolean allCardsFinish=true;
																for(i=0;i<5;i=i+1){
																	if(m_flipDir[i]!=0){
																		allCardsFinish=false;
																	}
																}
																// When every card is finished: after the first deal
																// every deuce (rank 1) is pre-held and other holds
																// cleared, otherwise the hand goes to scoring.
																if(allCardsFinish){
																	for(i=0;i<5;i=i+1){
																		m_soundPlayed[i]=0;
																	}
																	if(m_nextState==m_GS_HOLDING){
																		m_gameState=m_GS_HOLDING;
																		for(i=0;i<5;i=i+1){
																			if(m_curCards[i]-m_curCards[i]/13*13==1){
																				m_hold[i]=1;
																			}else{
																				m_hold[i]=0;
																			}
																		}
																	}else{
																		m_gameState=m_GS_FINAL;
																		m_showDeal=0;
																		m_soundPlayed[0]=0;
																	}
																}
															}else{
																if(m_gameState==m_GS_BETING || m_gameState==m_GS_WAIT_DEAL){
																	if(m_gameState==m_GS_WAIT_DEAL){
																		if(m_game_result>=0){
																			// The banner slides left 18 per update from X 800
																			// until its centre sits at X 527, then the payout
																			// sound plays once unless a loss already set the
																			// flag.
																			float imgTargetX=527.0f-m_result[m_game_result].p_Width()/2.0f;
																			if(m_resultX-1.2f*speed>imgTargetX){
																				m_resultX=m_resultX-1.2f*speed;
																			}else{
																				m_resultX=imgTargetX;
																				if(m_soundPlayed[1]==0){
																					bb_.g_PlayAudio(m_sndPayout);
																					m_soundPlayed[1]=1;
																				}
																				// 600 ms after scoring, the deal and finish buttons
																				// fade in at 0.15 per update.
																				if(bb_app.g_Millisecs()-m_timer>600){
																					if(m_showDeal==0){
																						m_showDeal=1;
																						m_alpha=.0f;
																					}else{
																						m_alpha=m_alpha+0.01f*speed;
																						if(m_alpha>1.0f){
																							m_alpha=1.0f;
																						}
																					}
																				}
																			}
																			m_resultY=94.0f;
																		}
																	}
																	// WAIT_DEAL offers separate deal and finish buttons
																	// in the row at Y 301..361, while BETING has one
																	// wider deal button there.
																	if(bb_input.g_MouseHit(0)==1){
																		m_onDeal=0;
																		m_onFinish=0;
																		if(bb_input.g_MouseY()>=301.0f*m_scaleY && bb_input.g_MouseY()<=361.0f*m_scaleY){
																			if(m_gameState==m_GS_WAIT_DEAL){
																				if(bb_.g_vMouseX()>=354.0f*m_scaleX && bb_.g_vMouseX()<=503.0f*m_scaleX){
																					m_onDeal=1;
																				}
																				if(bb_.g_vMouseX()>=556.0f*m_scaleX && bb_.g_vMouseX()<=705.0f*m_scaleX){
																					m_onFinish=1;
																				}
																			}else{
																				if(bb_.g_vMouseX()>=442.0f*m_scaleX && bb_.g_vMouseX()<=621.0f*m_scaleX){
																					m_onDeal=1;
																				}
																			}
																		}
																		if(m_onDeal==1){
																			// A deal needs chips or a bet already placed; p_deal
																			// then auto-bets if m_bet is 0.
																			if(m_chips>0 || m_bet>0){
																				p_deal();
																			}
																		}
																		// Finishing goes back to the menu and zeroes m_bet
																		// without adding it to m_chips.
																		if(m_onFinish==1){
																			m_bet=0;
																			m_gameState=m_GS_MENU_INTRO;
																			m_nextState=m_gameState;
																			m_flipProg[0]=600.0f;
																			m_alpha=.0f;
																			m_onFinish=0;
																		}
																		if(bb_input.g_MouseY()>=461.0f*m_scaleY && bb_input.g_MouseY()<=549.0f*m_scaleY){
																			if(bb_.g_vMouseX()>=358.0f*m_scaleX && bb_.g_vMouseX()<=445.0f*m_scaleX){
																				// Each chip button adds its amount only if the
																				// player has that many chips and the bet stays
																				// within m_MAX_BET; with 35 chips, 50 is refused, 20
																				// gives bet 20 and 15 chips, another 20 is refused,
																				// and 10 gives bet 30 and 5 chips.
																				if(m_chips>=10 && m_bet+10<=m_MAX_BET){
																					m_bet=m_bet+10;
																					m_chips=m_chips-10;
																					bb_.g_PlayAudio(m_sndCoin);
																				}
																			}
																			if(bb_.g_vMouseX()>=465.0f*m_scaleX && bb_.g_vMouseX()<=552.0f*m_scaleX){
																				if(m_chips>=20 && m_bet+20<=m_MAX_BET){
																					m_bet=m_bet+20;
																					m_chips=m_chips-20;
																					bb_.g_PlayAudio(m_sndCoin);
																				}
																			}
																			if(bb_.g_vMouseX()>=568.0f*m_scaleX && bb_.g_vMouseX()<=655.0f*m_scaleX){
																				if(m_chips>=50 && m_bet+50<=m_MAX_BET){
																					m_bet=m_bet+50;
																					m_chips=m_chips-50;
																					bb_.g_PlayAudio(m_sndCoin);
																				}
																			}
																			// The fourth button returns the whole bet to the
																			// chips.
																			if(bb_.g_vMouseX()>=677.0f*m_scaleX && bb_.g_vMouseX()<=765.0f*m_scaleX){
																				m_chips=m_chips+m_bet;
																				m_bet=0;
																			}
																		}
																	}
																}else{
																	if(m_gameState==m_GS_DEALING){
																		// Measured from the timer set in p_deal; then all
																		// five cards flip, starting 200 ms apart from left
																		// to right.
																		if(bb_math.g_Abs(bb_app.g_Millisecs()-m_timer)>200){
																			for(int slot=0;slot<5;slot=slot+1){
																				m_flipProg[slot]=1.0f;
																				m_flipDir[slot]=-1;
																				m_flipTime[slot]=bb_app.g_Millisecs()+slot*200;
																				m_flipSpeed[slot]=0.001f;
																			}
																			m_gameState=m_GS_FLIPPING;
																			m_nextState=m_GS_HOLDING;
																		}
																	}else{
																		if(m_gameState==m_GS_HOLDING){
																			if(bb_input.g_MouseHit(0)==1){
																				m_onDraw=0;
																				// Clicking Draw sends the cards into DROP_CARDS from
																				// the row centre, Y 203 and rotation 0, matching the
																				// centred handle p_OnRender uses there.
																				if(bb_.g_vMouseX()>=501.0f*m_scaleX && bb_.g_vMouseX()<=649.0f*m_scaleX){
																					if(bb_input.g_MouseY()>=486.0f*m_scaleY && bb_input.g_MouseY()<=544.0f*m_scaleY){
																						m_onDraw=1;
																					}
																				}
																				if(m_onDraw==1){
																					for(i=0;i<5;i=i+1){
																						m_cardsY[i]=203.0f;
																						m_flipTime[i]=bb_app.g_Millisecs()+(i-1)*35;
																						m_flipProg[i]=.0f;
																					}
																					m_gameState=m_GS_DROP_CARDS;
																					bb_.g_PlayAudio(m_sndSelect);
																				}
																				// Holds toggle from the buttons under the cards (Y
																				// 316..355) or from the card faces (Y 137..270, each
																				// 98 wide); the two rows do not overlap, so one
																				// click toggles at most one hold.
																				if(bb_input.g_MouseY()>=316.0f*m_scaleY && bb_input.g_MouseY()<=355.0f*m_scaleY){
																					if(bb_.g_vMouseX()>=283.0f*m_scaleX && bb_.g_vMouseX()<=366.0f*m_scaleX){
																						m_hold[0]=1-m_hold[0];
																						bb_.g_PlayAudio(m_sndHold);
																						MonkeyVibrator.vibrate(50);
																					}
																					if(bb_.g_vMouseX()>=385.0f*m_scaleX && bb_.g_vMouseX()<=468.0f*m_scaleX){
																						m_hold[1]=1-m_hold[1];
																						bb_.g_PlayAudio(m_sndHold);
																						MonkeyVibrator.vibrate(50);
																					}
																					if(bb_.g_vMouseX()>=487.0f*m_scaleX && bb_.g_vMouseX()<=570.0f*m_scaleX){
																						m_hold[2]=1-m_hold[2];
																						bb_.g_PlayAudio(m_sndHold);
																						MonkeyVibrator.vibrate(50);
																					}
																					if(bb_.g_vMouseX()>=589.0f*m_scaleX && bb_.g_vMouseX()<=672.0f*m_scaleX){
																						m_hold[3]=1-m_hold[3];
																						bb_.g_PlayAudio(m_sndHold);
																						MonkeyVibrator.vibrate(50);
																					}
																					if(bb_.g_vMouseX()>=690.0f*m_scaleX && bb_.g_vMouseX()<=773.0f*m_scaleX){
																						m_hold[4]=1-m_hold[4];
																						bb_.g_PlayAudio(m_sndHold);
																						MonkeyVibrator.vibrate(50);
																					}
																				}
																				if(bb_input.g_MouseY()>=137.0f*m_scaleY && bb_input.g_MouseY()<=270.0f*m_scaleY){
																					if(bb_.g_vMouseX()>=274.0f*m_scaleX && bb_.g_vMouseX()<=372.0f*m_scaleX){
																						m_hold[0]=1-m_hold[0];
																						bb_.g_PlayAudio(m_sndHold);
																						MonkeyVibrator.vibrate(50);
																					}
																					if(bb_.g_vMouseX()>=376.0f*m_scaleX && bb_.g_vMouseX()<=474.0f*m_scaleX){
																						m_hold[1]=1-m_hold[1];
																						bb_.g_PlayAudio(m_sndHold);
																						MonkeyVibrator.vibrate(50);
																					}
																					if(bb_.g_vMouseX()>=478.0f*m_scaleX && bb_.g_vMouseX()<=576.0f*m_scaleX){
																						m_hold[2]=1-m_hold[2];
																						bb_.g_PlayAudio(m_sndHold);
																						MonkeyVibrator.vibrate(50);
																					}
																					if(bb_.g_vMouseX()>=580.0f*m_scaleX && bb_.g_vMouseX()<=678.0f*m_scaleX){
																						m_hold[3]=1-m_hold[3];
																						bb_.g_PlayAudio(m_sndHold);
																						MonkeyVibrator.vibrate(50);
																					}
																					if(bb_.g_vMouseX()>=682.0f*m_scaleX && bb_.g_vMouseX()<=780.0f*m_scaleX){
																						m_hold[4]=1-m_hold[4];
																						bb_.g_PlayAudio(m_sndHold);
																						MonkeyVibrator.vibrate(50);
																					}
																				}
																			}
																		}else{
																			if(m_gameState==m_GS_FINAL){
																				// FINAL runs for a single update: it scores, pays,
																				// and moves to WAIT_DEAL or GAME_OVER.
																				if(m_bet>0){
																					m_game_result=p_bestGame();
																					if(m_game_result==0){
																						// A loss adds 5% of the bet to the jackpot, rounded
																						// down and capped at m_MAX_JACKPOT; a bet of 30 adds
																						// 1, a bet of 10 adds 0.
																						m_jackpot=m_jackpot+(int)Math.floor(m_bet*0.05f);
																						m_totalLost=m_totalLost+1;
																						if(m_jackpot>m_MAX_JACKPOT){
																							m_jackpot=m_MAX_JACKPOT;
																						}
																						m_bet=0;
																						// With no chips left the hand ends the game: cards
																						// get their tumble start values, one per slot at the
																						// table positions, and the timer starts the 4 s
																						// limit.
																						if(m_chips<=0){
																							bb_.g_PlayAudio(m_sndOver);
																							m_gameState=m_GS_GAME_OVER;
																							int slot=0;
																							while(slot<5){
																								m_flipSpeed[slot]=-1.2f;
																								m_xSpeed[slot]=1.0f;
																								slot=slot+1;
																							}
																							m_cardsX[0]=274.0f;
																							m_cardsX[1]=376.0f;
																							m_cardsX[2]=478.0f;
																							m_cardsX[3]=580.0f;
																							m_cardsX[4]=682.0f;
																							m_cardsY[0]=137.0f;
																							m_cardsY[1]=137.0f;
																							m_cardsY[2]=137.0f;
																							m_cardsY[3]=137.0f;
																							m_cardsY[4]=137.0f;
																							m_timer=bb_app.g_Millisecs();
																						}else{
																							bb_.g_PlayAudio(m_sndLose);
																						}
																						// Marking the payout sound as played keeps WAIT_DEAL
																						// silent after a loss.
																						m_soundPlayed[1]=1;
																					}else{
																						m_totalWin=m_totalWin+1;
																						// The bet was already deducted, so the multiplier is
																						// the whole return: bet 50 with a full house (result
																						// 4, multiplier 3) adds 150.
																						m_chips=m_chips+m_PayTable[m_game_result]*m_bet;
																						// The jackpot is won only with a natural royal flush
																						// at the maximum bet, then restarts from 0.
																						if(m_bet==m_MAX_BET && m_game_result==10){
																							m_chips=m_chips+m_jackpot;
																							m_jackpot=0;
																						}
																						m_bet=0;
																						if(m_soundPlayed[0]==0){
																							bb_.g_PlayAudio(m_sndWin);
																							m_soundPlayed[0]=1;
																							m_soundPlayed[1]=0;
																						}
																					}
																				}
																				// The banner restarts off the right edge, and the
																				// timer marks the start of the 600 ms wait before
																				// the buttons.
																				if(m_gameState!=m_GS_GAME_OVER){
																					m_gameState=m_GS_WAIT_DEAL;
																					m_resultX=800.0f;
																					m_timer=bb_app.g_Millisecs();
																				}else{
																					m_timer=bb_app.g_Millisecs();
																				}
																				// Chips and jackpot are persisted after every hand.
																				c_config.m_save();
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_drawGameAd(){
		return 0;
	}
	/**
	 * Draws one frame for the current state: it resets colour, alpha and scale, draws the
	 * background and the chips, bet and jackpot counters, then the layer that state needs, in
	 * layout coordinates scaled as set here.
	 */
	public final int p_OnRender(){
		float textLeft=0.0f;
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// Scale is applied every frame from m_zoom, so toggling zoom in options takes effect on
		// the next frame and also changes the m_scaleX used by hit tests.
		if(m_zoom!=0){
			m_scaleX=bb_app.g_DeviceWidth()/532.0f;
			m_zoomLeft=268;
			bb_graphics.g_Translate(-m_zoomLeft*m_scaleX,0.0f);
			bb_graphics.g_Scale(m_scaleX,m_scaleY);
		}else{
			m_scaleX=bb_app.g_DeviceWidth()/800.0f;
			bb_graphics.g_Scale(m_scaleX,m_scaleY);
		}
		// The quit button takes effect here, clearing the screen to black before calling
		// bb_std_lang.error.
		if(m_exitGame==1){
			bb_graphics.g_Cls(.0f,.0f,.0f);
			bb_std_lang.error("");
		}
		if(m_gameState==m_GS_MAIN_MENU){
			bb_graphics.g_DrawImage(m_cardsImage,.0f,.0f,0);
		}
		bb_graphics.g_DrawImage(m_background,.0f,.0f,0);
		bb_graphics.g_SetBlend(0);
		// Each counter is centred on its X, at 357 for chips, 534 for the bet and 707 for the
		// jackpot, by subtracting half its text width.
		textLeft=357.0f-m_scoreFont.p_TextWidth(String.valueOf(m_chips))/2.0f;
		m_scoreFont.p_DrawText(String.valueOf(m_chips),textLeft,50.0f);
		textLeft=534.0f-m_scoreFont.p_TextWidth(String.valueOf(m_bet))/2.0f;
		m_scoreFont.p_DrawText(String.valueOf(m_bet),textLeft,50.0f);
		textLeft=707.0f-m_scoreFont.p_TextWidth(String.valueOf(m_jackpot))/2.0f;
		m_scoreFont.p_DrawText(String.valueOf(m_jackpot),textLeft,50.0f);
		if(m_gameState==m_GS_SHOW_BONUS){
			bb_graphics.g_DrawImage(m_bonus,340.0f,136.0f,0);
		}else{
			if(m_gameState==m_GS_OPTIONS || m_gameState==m_GS_OPTIONS_INTRO || m_gameState==m_GS_OPTIONS_OUTRO){
				if(m_gameState!=m_GS_OPTIONS){
					bb_graphics.g_SetAlpha(m_alpha);
					m_onOk=0;
				}
				bb_graphics.g_DrawImage(m_optionsImg,361.0f,129.0f,0);
				// Each volume bar shows a 167-pixel-wide source strip cut to the volume, so 0.5
				// shows 83 pixels.
				bb_graphics.g_DrawImageRect(m_barImg,442.0f,232.0f,0,0,(int)(167.0f*m_musicVol),18,0);
				bb_graphics.g_DrawImageRect(m_barImg,442.0f,306.0f,0,0,(int)(167.0f*m_audioVol),18,0);
				if(m_zoom==1){
					bb_graphics.g_DrawImage(m_checkImg,438.0f,372.0f,0);
				}
				bb_graphics.g_DrawImage(m_okOff,450.0f,460.0f,0);
				bb_graphics.g_SetAlpha(1.0f);
			}else{
				if(m_gameState==m_GS_CREDITS_INTRO || m_gameState==m_GS_CREDITS || m_gameState==m_GS_CREDITS_OUTRO){
					// Credits cross-fade with the main menu: the menu is drawn at 1-m_alpha and
					// the credits at m_alpha.
					if(m_gameState==m_GS_CREDITS_INTRO){
						bb_graphics.g_SetAlpha(1.0f-m_alpha);
						bb_graphics.g_DrawImage(m_creditsLink,688.0f,555.0f,0);
						bb_graphics.g_DrawImage(m_mainMenu,360.0f,m_flipProg[0],0);
					}
					if(m_gameState!=m_GS_CREDITS){
						m_onOk=0;
					}
					bb_graphics.g_SetAlpha(m_alpha);
					bb_graphics.g_DrawImage(m_credits,360.0f,129.0f,0);
					bb_graphics.g_DrawImage(m_okOff,450.0f,460.0f,0);
					if(m_gameState==m_GS_CREDITS_OUTRO){
						bb_graphics.g_SetAlpha(1.0f-m_alpha);
						bb_graphics.g_DrawImage(m_creditsLink,688.0f,555.0f,0);
						bb_graphics.g_DrawImage(m_mainMenu,360.0f,m_flipProg[0],0);
					}
					bb_graphics.g_SetAlpha(1.0f);
				}else{
					if(m_gameState==m_GS_MENU_INTRO){
						// The game-over image keeps fading out over the menu that slides in at
						// m_flipProg[0].
						if(m_alpha>0.0f){
							bb_graphics.g_SetAlpha(m_alpha);
							bb_graphics.g_DrawImage(m_gameOver,397.0f,166.0f,0);
							bb_graphics.g_SetAlpha(1.0f);
						}
						bb_graphics.g_DrawImage(m_mainMenu,360.0f,m_flipProg[0],0);
					}else{
						if(m_gameState==m_GS_MENU_OUTRO){
							// The menu fades out at m_alpha while the betting controls fade in at
							// 1-m_alpha.
							bb_graphics.g_SetAlpha(m_alpha);
							bb_graphics.g_DrawImage(m_mainMenu,360.0f,129.0f,0);
							bb_graphics.g_DrawImage(m_creditsLink,688.0f,555.0f,0);
							bb_graphics.g_SetAlpha(1.0f-m_alpha);
							bb_graphics.g_DrawImage(m_dealOffImg,442.0f,292.0f,0);
							bb_graphics.g_DrawImage(m_betImg,478.0f,423.0f,0);
							bb_graphics.g_DrawImage(m_chipsImg,344.0f,450.0f,0);
							bb_graphics.g_SetAlpha(1.0f);
						}else{
							if(m_gameState==m_GS_MAIN_MENU){
								if(m_alpha>0.0f){
									bb_graphics.g_SetAlpha(m_alpha);
									bb_graphics.g_DrawImage(m_gameOver,397.0f,166.0f,0);
									bb_graphics.g_SetAlpha(1.0f);
								}
								bb_graphics.g_DrawImage(m_mainMenu,360.0f,129.0f,0);
								bb_graphics.g_DrawImage(m_creditsLink,688.0f,555.0f,0);
								p_drawGameAd();
							}else{
								if(m_gameState==m_GS_GAME_OVER){
									// Tumbling cards tilt by -5 and 5 in turn, with shadows 1
									// right and 4 down.
									bb_graphics.g_DrawImage2(m_cardsShadow,m_cardsX[0]+1.0f,m_cardsY[0]+4.0f,-5.0f,1.0f,1.0f,0);
									bb_graphics.g_DrawImage2(m_cardsShadow,m_cardsX[1]+1.0f,m_cardsY[1]+4.0f,5.0f,1.0f,1.0f,0);
									bb_graphics.g_DrawImage2(m_cardsShadow,m_cardsX[2]+1.0f,m_cardsY[2]+4.0f,-5.0f,1.0f,1.0f,0);
									bb_graphics.g_DrawImage2(m_cardsShadow,m_cardsX[3]+1.0f,m_cardsY[3]+4.0f,5.0f,1.0f,1.0f,0);
									bb_graphics.g_DrawImage2(m_cardsShadow,m_cardsX[4]+1.0f,m_cardsY[4]+4.0f,-5.0f,1.0f,1.0f,0);
									bb_graphics.g_DrawImage2(m_cardsImage,m_cardsX[0],m_cardsY[0],-5.0f,1.0f,1.0f,m_curCards[0]);
									bb_graphics.g_DrawImage2(m_cardsImage,m_cardsX[1],m_cardsY[1],5.0f,1.0f,1.0f,m_curCards[1]);
									bb_graphics.g_DrawImage2(m_cardsImage,m_cardsX[2],m_cardsY[2],-5.0f,1.0f,1.0f,m_curCards[2]);
									bb_graphics.g_DrawImage2(m_cardsImage,m_cardsX[3],m_cardsY[3],5.0f,1.0f,1.0f,m_curCards[3]);
									bb_graphics.g_DrawImage2(m_cardsImage,m_cardsX[4],m_cardsY[4],-5.0f,1.0f,1.0f,m_curCards[4]);
									bb_graphics.g_DrawImage(m_gameOver,397.0f,166.0f,0);
								}else{
									if(m_gameState==m_GS_DROP_CARDS){
										// Centring the handles at 49,66, about half a 98x133 card,
										// makes cards rotate about their centres; the X positions
										// are the resting left edges plus 49, and the handles are
										// reset afterwards because the other branches place cards
										// by their top-left corner.
										m_cardsBack.p_SetHandle(49.0f,66.0f);
										m_cardsImage.p_SetHandle(49.0f,66.0f);
										m_cardsShadow.p_SetHandle(49.0f,66.0f);
										if(m_hold[0]==1){
											bb_graphics.g_DrawImage(m_cardsShadow,324.0f,m_cardsY[0]+4.0f,0);
											bb_graphics.g_SetAlpha(1.0f);
											bb_graphics.g_DrawImage(m_cardsImage,323.0f,m_cardsY[0],m_curCards[0]);
										}else{
											// Unheld cards are drawn with their m_flipProg value
											// as the rotation while they fall.
											bb_graphics.g_DrawImage2(m_cardsShadow,324.0f,m_cardsY[0]+4.0f,m_flipProg[0],1.0f,1.0f,0);
											bb_graphics.g_SetAlpha(1.0f);
											bb_graphics.g_DrawImage2(m_cardsImage,323.0f,m_cardsY[0],m_flipProg[0],1.0f,1.0f,m_curCards[0]);
										}
										if(m_hold[1]==1){
											bb_graphics.g_DrawImage(m_cardsShadow,426.0f,m_cardsY[1]+4.0f,0);
											bb_graphics.g_SetAlpha(1.0f);
											bb_graphics.g_DrawImage(m_cardsImage,425.0f,m_cardsY[1],m_curCards[1]);
										}else{
											bb_graphics.g_DrawImage2(m_cardsShadow,426.0f,m_cardsY[1]+4.0f,m_flipProg[1],1.0f,1.0f,0);
											bb_graphics.g_SetAlpha(1.0f);
											bb_graphics.g_DrawImage2(m_cardsImage,425.0f,m_cardsY[1],m_flipProg[1],1.0f,1.0f,m_curCards[1]);
										}
										if(m_hold[2]==1){
											bb_graphics.g_DrawImage(m_cardsShadow,528.0f,m_cardsY[2]+4.0f,0);
											bb_graphics.g_SetAlpha(1.0f);
											bb_graphics.g_DrawImage(m_cardsImage,527.0f,m_cardsY[2],m_curCards[2]);
										}else{
											bb_graphics.g_DrawImage2(m_cardsShadow,528.0f,m_cardsY[2]+4.0f,m_flipProg[2],1.0f,1.0f,0);
											bb_graphics.g_SetAlpha(1.0f);
											bb_graphics.g_DrawImage2(m_cardsImage,527.0f,m_cardsY[2],m_flipProg[2],1.0f,1.0f,m_curCards[2]);
										}
										if(m_hold[3]==1){
											bb_graphics.g_DrawImage(m_cardsShadow,630.0f,m_cardsY[3]+4.0f,0);
											bb_graphics.g_SetAlpha(1.0f);
											bb_graphics.g_DrawImage(m_cardsImage,629.0f,m_cardsY[3],m_curCards[3]);
										}else{
											bb_graphics.g_DrawImage2(m_cardsShadow,630.0f,m_cardsY[3]+4.0f,m_flipProg[3],1.0f,1.0f,0);
											bb_graphics.g_SetAlpha(1.0f);
											bb_graphics.g_DrawImage2(m_cardsImage,629.0f,m_cardsY[3],m_flipProg[3],1.0f,1.0f,m_curCards[3]);
										}
										if(m_hold[4]==1){
											bb_graphics.g_DrawImage(m_cardsShadow,732.0f,m_cardsY[4]+4.0f,0);
											bb_graphics.g_SetAlpha(1.0f);
											bb_graphics.g_DrawImage(m_cardsImage,731.0f,m_cardsY[4],m_curCards[4]);
										}else{
											bb_graphics.g_DrawImage2(m_cardsShadow,732.0f,m_cardsY[4]+4.0f,m_flipProg[4],1.0f,1.0f,0);
											bb_graphics.g_SetAlpha(1.0f);
											bb_graphics.g_DrawImage2(m_cardsImage,731.0f,m_cardsY[4],m_flipProg[4],1.0f,1.0f,m_curCards[4]);
										}
										m_cardsBack.p_SetHandle(.0f,.0f);
										m_cardsImage.p_SetHandle(.0f,.0f);
										m_cardsShadow.p_SetHandle(.0f,.0f);
									}else{
										if(m_gameState==m_GS_DEAL_INTRO){
											// Unheld cards show their backs at their falling Y;
											// held cards stay face up on the row.
											if(m_hold[0]==0){
												bb_graphics.g_DrawImage(m_cardsShadow,275.0f,m_cardsY[0]+4.0f,0);
												bb_graphics.g_DrawImage(m_cardsBack,274.0f,m_cardsY[0],0);
											}else{
												bb_graphics.g_DrawImage(m_cardsShadow,275.0f,141.0f,0);
												bb_graphics.g_DrawImage(m_cardsImage,274.0f,137.0f,m_curCards[0]);
											}
											if(m_hold[1]==0){
												bb_graphics.g_DrawImage(m_cardsShadow,377.0f,m_cardsY[1]+4.0f,0);
												bb_graphics.g_DrawImage(m_cardsBack,376.0f,m_cardsY[1],0);
											}else{
												bb_graphics.g_DrawImage(m_cardsShadow,377.0f,141.0f,0);
												bb_graphics.g_DrawImage(m_cardsImage,376.0f,137.0f,m_curCards[1]);
											}
											if(m_hold[2]==0){
												bb_graphics.g_DrawImage(m_cardsShadow,479.0f,m_cardsY[2]+4.0f,0);
												bb_graphics.g_DrawImage(m_cardsBack,478.0f,m_cardsY[2],0);
											}else{
												bb_graphics.g_DrawImage(m_cardsShadow,479.0f,141.0f,0);
												bb_graphics.g_DrawImage(m_cardsImage,478.0f,137.0f,m_curCards[2]);
											}
											if(m_hold[3]==0){
												bb_graphics.g_DrawImage(m_cardsShadow,581.0f,m_cardsY[3]+4.0f,0);
												bb_graphics.g_DrawImage(m_cardsBack,580.0f,m_cardsY[3],0);
											}else{
												bb_graphics.g_DrawImage(m_cardsShadow,581.0f,141.0f,0);
												bb_graphics.g_DrawImage(m_cardsImage,580.0f,137.0f,m_curCards[3]);
											}
											if(m_hold[4]==0){
												bb_graphics.g_DrawImage(m_cardsShadow,683.0f,m_cardsY[4]+4.0f,0);
												bb_graphics.g_DrawImage(m_cardsBack,682.0f,m_cardsY[4],0);
											}else{
												bb_graphics.g_DrawImage(m_cardsShadow,683.0f,141.0f,0);
												bb_graphics.g_DrawImage(m_cardsImage,682.0f,137.0f,m_curCards[4]);
											}
											bb_graphics.g_SetAlpha(m_alpha);
											// The layout fading out matches what was on screen
											// before the deal: two buttons after a finished hand,
											// one button when coming from BETING.
											if(m_showFinish==1){
												bb_graphics.g_DrawImage(m_dealOnImg,341.0f,292.0f,0);
												bb_graphics.g_DrawImage(m_finishOn,543.0f,292.0f,0);
											}else{
												bb_graphics.g_DrawImage(m_dealOffImg,442.0f,292.0f,0);
											}
											bb_graphics.g_DrawImage(m_betImg,478.0f,423.0f,0);
											bb_graphics.g_DrawImage(m_chipsImg,344.0f,450.0f,0);
											bb_graphics.g_SetAlpha(1.0f);
										}else{
											if(m_gameState==m_GS_FLIPPING){
												m_cardsBack.p_SetHandle(49.0f,66.0f);
												m_cardsImage.p_SetHandle(49.0f,66.0f);
												m_cardsShadow.p_SetHandle(49.0f,66.0f);
												float stretch=0.15f;
												// Horizontal scale is the flip value and vertical
												// scale grows up to 1.15 as the card turns edge-on,
												// so at 0.5 the card is half width and 1.075 tall.
												bb_graphics.g_DrawImage2(m_cardsShadow,324.0f,207.0f,0.0f,m_flipProg[0],1.0f+(1.0f-m_flipProg[0])*stretch,0);
												// While shrinking the back is drawn; once the
												// direction turns the face is drawn.
												if(m_flipDir[0]==-1){
													bb_graphics.g_DrawImage2(m_cardsBack,323.0f,203.0f,0.0f,m_flipProg[0],1.0f+(1.0f-m_flipProg[0])*stretch,0);
												}else{
													bb_graphics.g_DrawImage2(m_cardsImage,323.0f,203.0f,0.0f,m_flipProg[0],1.0f+(1.0f-m_flipProg[0])*stretch,m_curCards[0]);
												}
												bb_graphics.g_DrawImage2(m_cardsShadow,426.0f,207.0f,0.0f,m_flipProg[1],1.0f+(1.0f-m_flipProg[1])*stretch,0);
												if(m_flipDir[1]==-1){
													bb_graphics.g_DrawImage2(m_cardsBack,425.0f,203.0f,0.0f,m_flipProg[1],1.0f+(1.0f-m_flipProg[1])*stretch,0);
												}else{
													bb_graphics.g_DrawImage2(m_cardsImage,425.0f,203.0f,0.0f,m_flipProg[1],1.0f+(1.0f-m_flipProg[1])*stretch,m_curCards[1]);
												}
												bb_graphics.g_DrawImage2(m_cardsShadow,528.0f,207.0f,0.0f,m_flipProg[2],1.0f+(1.0f-m_flipProg[2])*stretch,0);
												if(m_flipDir[2]==-1){
													bb_graphics.g_DrawImage2(m_cardsBack,527.0f,203.0f,0.0f,m_flipProg[2],1.0f+(1.0f-m_flipProg[2])*stretch,0);
												}else{
													bb_graphics.g_DrawImage2(m_cardsImage,527.0f,203.0f,0.0f,m_flipProg[2],1.0f+(1.0f-m_flipProg[2])*stretch,m_curCards[2]);
												}
												bb_graphics.g_DrawImage2(m_cardsShadow,630.0f,207.0f,0.0f,m_flipProg[3],1.0f+(1.0f-m_flipProg[3])*stretch,0);
												if(m_flipDir[3]==-1){
													bb_graphics.g_DrawImage2(m_cardsBack,629.0f,203.0f,0.0f,m_flipProg[3],1.0f+(1.0f-m_flipProg[3])*stretch,0);
												}else{
													bb_graphics.g_DrawImage2(m_cardsImage,629.0f,203.0f,0.0f,m_flipProg[3],1.0f+(1.0f-m_flipProg[3])*stretch,m_curCards[3]);
												}
												bb_graphics.g_DrawImage2(m_cardsShadow,732.0f,207.0f,0.0f,m_flipProg[4],1.0f+(1.0f-m_flipProg[4])*stretch,0);
												if(m_flipDir[4]==-1){
													bb_graphics.g_DrawImage2(m_cardsBack,731.0f,203.0f,0.0f,m_flipProg[4],1.0f+(1.0f-m_flipProg[4])*stretch,0);
												}else{
													bb_graphics.g_DrawImage2(m_cardsImage,731.0f,203.0f,0.0f,m_flipProg[4],1.0f+(1.0f-m_flipProg[4])*stretch,m_curCards[4]);
												}
												bb_graphics.g_Scale(m_scaleX,m_scaleY);
												m_cardsBack.p_SetHandle(.0f,.0f);
												m_cardsImage.p_SetHandle(.0f,.0f);
												m_cardsShadow.p_SetHandle(.0f,.0f);
											}else{
												if(m_gameState==m_GS_BETING){
													// The controls are hidden when there are neither
													// chips nor a bet, matching the condition for a deal
													// to start.
													if(m_chips>0 || m_bet>0){
														bb_graphics.g_DrawImage(m_dealOffImg,442.0f,292.0f,0);
														bb_graphics.g_DrawImage(m_betImg,478.0f,423.0f,0);
														bb_graphics.g_DrawImage(m_chipsImg,344.0f,450.0f,0);
													}
													// Hovering a chip highlights it under the same
													// affordability and m_MAX_BET rules as the click
													// code in p_OnUpdate, so the two must be changed
													// together.
													if(bb_input.g_MouseY()>=461.0f*m_scaleY && bb_input.g_MouseY()<=549.0f*m_scaleY){
														if(bb_.g_vMouseX()>=358.0f*m_scaleX && bb_.g_vMouseX()<=445.0f*m_scaleX){
															if(m_chips>=10 && m_bet+10<=m_MAX_BET){
																bb_graphics.g_DrawImageRect(m_chipOn,354.0f,460.0f,10,10,90,90,0);
															}
														}
														if(bb_.g_vMouseX()>=465.0f*m_scaleX && bb_.g_vMouseX()<=552.0f*m_scaleX){
															if(m_chips>=20 && m_bet+20<=m_MAX_BET){
																bb_graphics.g_DrawImageRect(m_chipOn,461.0f,460.0f,117,10,89,91,0);
															}
														}
														if(bb_.g_vMouseX()>=568.0f*m_scaleX && bb_.g_vMouseX()<=655.0f*m_scaleX){
															if(m_chips>=50 && m_bet+50<=m_MAX_BET){
																bb_graphics.g_DrawImageRect(m_chipOn,565.0f,460.0f,221,10,88,91,0);
															}
														}
														if(bb_.g_vMouseX()>=677.0f*m_scaleX && bb_.g_vMouseX()<=765.0f*m_scaleX){
															bb_graphics.g_DrawImageRect(m_chipOn,674.0f,460.0f,330,10,89,91,0);
														}
													}
												}else{
													if(m_gameState==m_GS_DEALING){
														bb_graphics.g_DrawImage(m_cardsShadow,275.0f,141.0f,0);
														bb_graphics.g_DrawImage(m_cardsShadow,377.0f,141.0f,0);
														bb_graphics.g_DrawImage(m_cardsShadow,479.0f,141.0f,0);
														bb_graphics.g_DrawImage(m_cardsShadow,581.0f,141.0f,0);
														bb_graphics.g_DrawImage(m_cardsShadow,683.0f,141.0f,0);
														bb_graphics.g_DrawImage(m_cardsBack,274.0f,137.0f,0);
														bb_graphics.g_DrawImage(m_cardsBack,376.0f,137.0f,0);
														bb_graphics.g_DrawImage(m_cardsBack,478.0f,137.0f,0);
														bb_graphics.g_DrawImage(m_cardsBack,580.0f,137.0f,0);
														bb_graphics.g_DrawImage(m_cardsBack,682.0f,137.0f,0);
													}else{
														if(m_gameState==m_GS_FINAL || m_gameState==m_GS_WAIT_DEAL){
															if(m_gameState==m_GS_WAIT_DEAL){
																if(m_game_result>-1){
																	bb_graphics.g_DrawImage(m_result[m_game_result],m_resultX,m_resultY,0);
																}
															}
															bb_graphics.g_DrawImage(m_cardsShadow,275.0f,141.0f,0);
															bb_graphics.g_DrawImage(m_cardsShadow,377.0f,141.0f,0);
															bb_graphics.g_DrawImage(m_cardsShadow,479.0f,141.0f,0);
															bb_graphics.g_DrawImage(m_cardsShadow,581.0f,141.0f,0);
															bb_graphics.g_DrawImage(m_cardsShadow,683.0f,141.0f,0);
															bb_graphics.g_DrawImage(m_cardsImage,274.0f,137.0f,m_curCards[0]);
															bb_graphics.g_DrawImage(m_cardsImage,376.0f,137.0f,m_curCards[1]);
															bb_graphics.g_DrawImage(m_cardsImage,478.0f,137.0f,m_curCards[2]);
															bb_graphics.g_DrawImage(m_cardsImage,580.0f,137.0f,m_curCards[3]);
															bb_graphics.g_DrawImage(m_cardsImage,682.0f,137.0f,m_curCards[4]);
															// Setting m_showFinish here lets DEAL_INTRO keep the
															// two-button layout while it fades after the next
															// deal.
															if((m_chips>0 || m_bet>0) && m_showDeal==1 && m_gameState!=m_GS_FINAL){
																m_showFinish=1;
																bb_graphics.g_SetAlpha(m_alpha);
																bb_graphics.g_DrawImage(m_dealOffImg,341.0f,292.0f,0);
																bb_graphics.g_DrawImage(m_finishOff,543.0f,292.0f,0);
																bb_graphics.g_DrawImage(m_betImg,478.0f,423.0f,0);
																bb_graphics.g_DrawImage(m_chipsImg,344.0f,450.0f,0);
																bb_graphics.g_SetAlpha(1.0f);
															}
														}else{
															if(m_gameState==m_GS_HOLDING){
																bb_graphics.g_DrawImage(m_cardsShadow,275.0f,141.0f,0);
																bb_graphics.g_DrawImage(m_cardsShadow,377.0f,141.0f,0);
																bb_graphics.g_DrawImage(m_cardsShadow,479.0f,141.0f,0);
																bb_graphics.g_DrawImage(m_cardsShadow,581.0f,141.0f,0);
																bb_graphics.g_DrawImage(m_cardsShadow,683.0f,141.0f,0);
																// The selection frame is drawn 3 pixels outside each
																// held card before the card faces, so it shows as a
																// border behind the card.
																if(m_hold[0]==1){
																	bb_graphics.g_DrawImage(m_selection,271.0f,134.0f,0);
																	bb_graphics.g_DrawImage(m_holdOnImg,277.0f,310.0f,0);
																}else{
																	bb_graphics.g_DrawImage(m_holdOffImg,283.0f,316.0f,0);
																}
																if(m_hold[1]==1){
																	bb_graphics.g_DrawImage(m_selection,373.0f,134.0f,0);
																	bb_graphics.g_DrawImage(m_holdOnImg,379.0f,310.0f,0);
																}else{
																	bb_graphics.g_DrawImage(m_holdOffImg,385.0f,316.0f,0);
																}
																if(m_hold[2]==1){
																	bb_graphics.g_DrawImage(m_selection,475.0f,134.0f,0);
																	bb_graphics.g_DrawImage(m_holdOnImg,481.0f,310.0f,0);
																}else{
																	bb_graphics.g_DrawImage(m_holdOffImg,487.0f,316.0f,0);
																}
																if(m_hold[3]==1){
																	bb_graphics.g_DrawImage(m_selection,577.0f,134.0f,0);
																	bb_graphics.g_DrawImage(m_holdOnImg,583.0f,310.0f,0);
																}else{
																	bb_graphics.g_DrawImage(m_holdOffImg,589.0f,316.0f,0);
																}
																if(m_hold[4]==1){
																	bb_graphics.g_DrawImage(m_selection,679.0f,134.0f,0);
																	bb_graphics.g_DrawImage(m_holdOnImg,684.0f,310.0f,0);
																}else{
																	bb_graphics.g_DrawImage(m_holdOffImg,690.0f,316.0f,0);
																}
																bb_graphics.g_DrawImage(m_cardsImage,274.0f,137.0f,m_curCards[0]);
																bb_graphics.g_DrawImage(m_cardsImage,376.0f,137.0f,m_curCards[1]);
																bb_graphics.g_DrawImage(m_cardsImage,478.0f,137.0f,m_curCards[2]);
																bb_graphics.g_DrawImage(m_cardsImage,580.0f,137.0f,m_curCards[3]);
																bb_graphics.g_DrawImage(m_cardsImage,682.0f,137.0f,m_curCards[4]);
																bb_graphics.g_DrawImage(m_selDrawImg,428.0f,434.0f,0);
																bb_graphics.g_DrawImage(m_drawOffImg,488.0f,475.0f,0);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		bb_graphics.g_Scale(1.0f,1.0f);
		return 0;
	}
}
