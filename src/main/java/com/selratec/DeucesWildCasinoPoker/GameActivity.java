/*
 * Hosts the game as an Android Activity. onCreate resets the static globals and builds the c_DWCP
 * game. The view's first size change sizes the render device, runs the game's p_OnCreate and
 * starts a tick loop on the main-thread Handler. Each tick latches the taps, updates, renders into
 * the render device's bitmap and invalidates the view so that onDraw copies that bitmap, then
 * schedules the next tick. m_created and m_running gate the lifecycle hooks, so suspend, resume,
 * back and close reach the game only after it exists.
 */
package com.selratec.DeucesWildCasinoPoker;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * The start: sets the program's globals, creates the game, calls p_OnCreate once the screen's
 * size is known and then runs p_OnUpdate and p_OnRender at the update rate. Touches, the back
 * key, pause, resume and closing are handed to the game.
 */
public class GameActivity extends Activity{
	/**
	 * Set first in onCreate. bb_app and c_FileStream read it to reach assets, the files folder and
	 * finish().
	 */
	static GameActivity m_activity;
	c_App m_app;
	View m_view;
	Handler m_handler=new Handler(Looper.getMainLooper());
	/**
	 * Becomes true once p_OnCreate has run; every later size change is ignored, so the game is
	 * created only once.
	 */
	boolean m_created;
	boolean m_running;
	/**
	 * An absolute uptime in ms, kept as a double so that fractional frame lengths add up without
	 * rounding drift.
	 */
	double m_nextUpdate;
	Runnable m_update=new Runnable(){
		public void run(){
			p_Update();
		}
	};
	/**
	 * The values that the code reads before anything sets them; README.md names the chosen ones.
	 */
	static void p_InitGlobals(){
		c_DWCP.m_GS_MENU_INTRO=0;
		c_DWCP.m_GS_MAIN_MENU=1;
		c_DWCP.m_GS_MENU_OUTRO=2;
		c_DWCP.m_GS_OPTIONS_INTRO=3;
		c_DWCP.m_GS_OPTIONS=4;
		c_DWCP.m_GS_OPTIONS_OUTRO=5;
		c_DWCP.m_GS_CREDITS_INTRO=6;
		c_DWCP.m_GS_CREDITS=7;
		c_DWCP.m_GS_CREDITS_OUTRO=8;
		c_DWCP.m_GS_SHOW_BONUS=9;
		c_DWCP.m_GS_GAME_OVER=10;
		c_DWCP.m_GS_DEAL_INTRO=11;
		c_DWCP.m_GS_DROP_CARDS=12;
		c_DWCP.m_GS_FLIPPING=13;
		c_DWCP.m_GS_BETING=14;
		c_DWCP.m_GS_DEALING=15;
		c_DWCP.m_GS_HOLDING=16;
		c_DWCP.m_GS_FINAL=17;
		c_DWCP.m_GS_WAIT_DEAL=18;
		c_DWCP.m_MAX_BET=100;
		c_DWCP.m_MAX_JACKPOT=10000;
		c_DWCP.m_MAX_CARDS=52;
		c_DWCP.m_CHIPS_START=1000;
		c_DWCP.m_curSound=0;
		// This is the starting balance until saved state is loaded.
		c_DWCP.m_chips=c_DWCP.m_CHIPS_START;
		c_DWCP.m_jackpot=0;
		c_DWCP.m_zoom=0;
		c_DWCP.m_zoomLeft=0;
		c_DWCP.m_DAYS_IN_A_ROW=0;
		c_Image.m_DefaultFlags=0;
		c_Stream.m__tmp=new c_DataBuffer().m_DataBuffer_new(4,false);
		bb_graphics.g_context=new c_GraphicsContext().m_GraphicsContext_new();
		bb_graphics.g_renderDevice=new gxtkGraphics();
		bb_audio.g_device=new gxtkAudio();
		// A fixed seed gives the same random sequence on each launch unless it is reseeded later.
		bb_random.g_Seed=1234;
		bb_input.g__newHits=0;
	}
	protected void onCreate(Bundle t_saved){
		super.onCreate(t_saved);
		m_activity=this;
		p_InitGlobals();
		m_app=new c_DWCP().m_DWCP_new();
		m_view=new View(this){
			protected void onSizeChanged(int t_width,int t_height,int t_oldWidth,int t_oldHeight){
				// onSizeChanged can fire again on a resize; the flag keeps it from recreating the
				// game or starting a second loop.
				if(!m_created){
					bb_graphics.g_renderDevice.SetSize(t_width,t_height);
					m_app.p_OnCreate();
					m_created=true;
					p_Start();
				}
			}
			public boolean onTouchEvent(MotionEvent t_event){
				// Every event moves the pointer, but only ACTION_DOWN counts as a hit for the next
				// update.
				bb_input.g_TouchAt(t_event.getX(),t_event.getY(),t_event.getActionMasked()==MotionEvent.ACTION_DOWN);
				return true;
			}
			protected void onDraw(Canvas t_canvas){
				t_canvas.drawBitmap(bb_graphics.g_renderDevice.m_screen,0,0,null);
			}
		};
		setContentView(m_view);
	}
	void p_Start(){
		m_running=true;
		m_nextUpdate=SystemClock.uptimeMillis();
		m_handler.postAtTime(m_update,(long)m_nextUpdate);
	}
	/**
	 * One update and one render; an error with an empty message ends the app quietly.
	 */
	void p_Update(){
		bb_input.g_BeginUpdate();
		try{
			m_app.p_OnUpdate();
			bb_graphics.g_BeginRender();
			m_app.p_OnRender();
		}catch(RuntimeException t_ex){
			// Only an exception with an empty message means quit; any other is rethrown and stops
			// the loop.
			if(!"".equals(t_ex.getMessage())){
				throw t_ex;
			}
			finish();
			return;
		}
		m_view.invalidate();
		// Uses the rate set by bb_app.g_SetUpdateRate; at 60 Hz this adds 16.67 ms. Because the
		// time is absolute, a late tick is followed by the next one sooner.
		m_nextUpdate+=1000.0/bb_app.g__updateRate;
		m_handler.postAtTime(m_update,(long)m_nextUpdate);
	}
	public void onBackPressed(){
		if(m_created){
			m_app.p_OnBack();
		}
	}
	protected void onPause(){
		super.onPause();
		if(m_running){
			m_running=false;
			// Drops the pending tick so no update runs while the app is paused.
			m_handler.removeCallbacks(m_update);
			m_app.p_OnSuspend();
			bb_audio.g_device.PauseMusic();
		}
	}
	protected void onResume(){
		super.onResume();
		// A finishing activity is not restarted; the m_running check keeps a second loop from
		// starting.
		if(m_created && !m_running && !isFinishing()){
			m_app.p_OnResume();
			bb_audio.g_device.ResumeMusic();
			p_Start();
		}
	}
	protected void onDestroy(){
		super.onDestroy();
		// A destroy that is not finishing (a configuration change, for example) does not close the
		// game.
		if(m_created && isFinishing()){
			m_app.p_OnClose();
		}
	}
}
