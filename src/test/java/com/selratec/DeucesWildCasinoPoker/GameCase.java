package com.selratec.DeucesWildCasinoPoker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the game's Activity on an 800x600 screen, with taps, the back key and time, as ./play does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w800dp-h600dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameCase{
	ActivityController<GameActivity> phone;
	@Before
	public void allowMedia(){
		Phone.p_AllowMedia();
	}
	File files(){
		return org.robolectric.RuntimeEnvironment.getApplication().getFilesDir();
	}
	c_DWCP launch(){
		phone=Robolectric.buildActivity(GameActivity.class).setup();
		return game();
	}
	c_DWCP game(){
		return (c_DWCP)bb_app.g__app;
	}
	void waitMs(int ms){
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
	void tap(float x,float y){
		Phone.p_Tap(phone,x,y);
		waitMs(100);
	}
	void back(){
		Phone.p_Back(phone);
		waitMs(100);
	}
	/** Launches, waits for the menu and taps Play: the table, ready to bet. */
	c_DWCP toTable(){
		launch();
		waitMs(1000);
		tap(520,200);
		waitMs(1000);
		return game();
	}
	/** Deals and waits until the cards are up and can be held. */
	void dealToHold(){
		tap(530,330);
		waitMs(4000);
	}
	int pixel(int x,int y){
		return bb_graphics.g_renderDevice.m_screen.getPixel(x,y)&0xffffff;
	}
}
