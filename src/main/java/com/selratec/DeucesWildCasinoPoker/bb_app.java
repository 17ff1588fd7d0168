/*
 * Static services for the game: screen size from the render device, the update rate that
 * GameActivity's loop reads, uptime in milliseconds, asset text, the saved-state file, the current
 * date and ending the activity.
 */
package com.selratec.DeucesWildCasinoPoker;

import android.os.SystemClock;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

class bb_app extends Object{
	static c_App g__app;
	static int g__updateRate;
	public static int g_DeviceWidth(){
		return bb_graphics.g_renderDevice.Width();
	}
	public static int g_DeviceHeight(){
		return bb_graphics.g_renderDevice.Height();
	}
	public static int g_SetUpdateRate(int t_hertz){
		g__updateRate=t_hertz;
		return 0;
	}
	public static int g_Millisecs(){
		return (int)SystemClock.uptimeMillis();
	}
	public static String g_LoadString(String t_path){
		try(InputStream t_in=GameActivity.m_activity.getAssets().open(t_path)){
			return new String(t_in.readAllBytes(),StandardCharsets.UTF_8);
		}catch(IOException t_ex){
			// A missing asset and a read error both give "", so callers cannot tell them apart
			// from an empty file.
			return "";
		}
	}
	/**
	 * The saved state is one text file, state.txt, in the app's own files folder.
	 */
	public static File g_StateFile(){
		return new File(GameActivity.m_activity.getFilesDir(),"state.txt");
	}
	public static int g_SaveState(String t_state){
		try{
			// Replaces the whole file with the text, encoded as UTF-8.
			Files.writeString(g_StateFile().toPath(),t_state);
		}catch(IOException t_ex){
			// A failed save is only printed; the game goes on.
			bb_std_lang.print("ERROR SAVING STATE: "+t_ex.getMessage());
		}
		return 0;
	}
	public static String g_LoadState(){
		try{
			return Files.readString(g_StateFile().toPath());
		}catch(IOException t_ex){
			// With no file yet (the first launch) callers get "".
			return "";
		}
	}
	/**
	 * Now, as {year, month 1-12, day, hour, minute, second}.
	 */
	public static int[] g_GetDate2(){
		Calendar t_now=Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1: March gives 3.
		return new int[]{t_now.get(Calendar.YEAR),t_now.get(Calendar.MONTH)+1,t_now.get(Calendar.DAY_OF_MONTH),t_now.get(Calendar.HOUR_OF_DAY),t_now.get(Calendar.MINUTE),t_now.get(Calendar.SECOND)};
	}
	public static int g_EndApp(){
		GameActivity.m_activity.finish();
		return 0;
	}
}
