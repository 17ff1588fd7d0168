package com.selratec.DeucesWildCasinoPoker;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

/**
 * The phone's part for ./play: runs GameActivity under Robolectric on an 800x600 landscape
 * screen and reads commands from standard input: tap X Y, back, wait MS, home MS, shot FILE.
 * With a folder given, the app's storage comes from it and goes back to it when the input ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w800dp-h600dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone{
	public static void main(String[] t_args){
		// The run itself happens in Robolectric's class loader, so the folder goes by a property.
		if(t_args.length>0){
			System.setProperty("phone.storage",new File(t_args[0]).getAbsolutePath());
		}
		Result t_result=new JUnitCore().run(Phone.class);
		t_result.getFailures().forEach(t_failure -> System.err.println(t_failure.getTrace()));
		System.exit(t_result.wasSuccessful() ? 0 : 1);
	}
	/**
	 * The host's side of the media player: every sound file is known and an hour long (the
	 * shadow's replays of a short looping track pile up and slow the run down).
	 */
	static void p_AllowMedia(){
		ShadowMediaPlayer.setMediaInfoProvider(t_source -> new ShadowMediaPlayer.MediaInfo(3600000,0));
	}
	static void p_Copy(File t_from,File t_to) throws Exception{
		t_to.mkdirs();
		for(File t_file:t_from.listFiles()){
			if(t_file.isFile()){
				Files.copy(t_file.toPath(),new File(t_to,t_file.getName()).toPath(),StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}
	static void p_Tap(ActivityController<GameActivity> t_phone,float t_x,float t_y){
		// A finger rests 50 ms on the glass.
		long t_down=SystemClock.uptimeMillis();
		t_phone.get().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t_down,t_down,MotionEvent.ACTION_DOWN,t_x,t_y,0));
		p_Wait(50);
		t_phone.get().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t_down,SystemClock.uptimeMillis(),MotionEvent.ACTION_UP,t_x,t_y,0));
	}
	static void p_Back(ActivityController<GameActivity> t_phone){
		t_phone.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
		t_phone.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}
	static void p_Wait(int t_millisecs){
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t_millisecs));
	}
	/**
	 * Leaves the app as with the home button, lets the time pass and comes back to it.
	 */
	static void p_Home(ActivityController<GameActivity> t_phone,int t_millisecs){
		t_phone.pause().stop();
		p_Wait(t_millisecs);
		t_phone.restart().resume();
	}
	/**
	 * A relative path is taken from the folder where ./play was started.
	 */
	static void p_Shot(String t_path) throws Exception{
		try(FileOutputStream t_out=new FileOutputStream(Paths.get(System.getProperty("phone.caller","")).resolve(t_path).toFile())){
			bb_graphics.g_renderDevice.m_screen.compress(Bitmap.CompressFormat.PNG,100,t_out);
		}
	}
	/**
	 * Ends the app as when the user closes it, unless it has ended itself.
	 */
	static void p_Close(ActivityController<GameActivity> t_phone){
		if(!t_phone.get().isDestroyed()){
			t_phone.get().finish();
			t_phone.pause().stop().destroy();
		}
	}
	@Test
	public void run() throws Exception{
		p_AllowMedia();
		File t_storage=System.getProperty("phone.storage")==null ? null : new File(System.getProperty("phone.storage"));
		File t_files=RuntimeEnvironment.getApplication().getFilesDir();
		if(t_storage!=null && t_storage.isDirectory()){
			p_Copy(t_storage,t_files);
		}
		// A phone's clock counts from the phone's start: this machine's uptime gives each launch its own.
		ShadowSystemClock.advanceBy(Duration.ofNanos(System.nanoTime()));
		ActivityController<GameActivity> t_phone=Robolectric.buildActivity(GameActivity.class).setup();
		BufferedReader t_in=new BufferedReader(new InputStreamReader(System.in));
		String t_line;
		while(!t_phone.get().isFinishing() && (t_line=t_in.readLine())!=null){
			String[] t_words=t_line.trim().split("\\s+");
			switch(t_words[0]){
				case "tap":
					p_Tap(t_phone,Float.parseFloat(t_words[1]),Float.parseFloat(t_words[2]));
					break;
				case "back":
					p_Back(t_phone);
					break;
				case "wait":
					p_Wait(Integer.parseInt(t_words[1]));
					break;
				case "home":
					p_Home(t_phone,Integer.parseInt(t_words[1]));
					break;
				case "shot":
					p_Shot(t_words[1]);
					break;
				case "":
					break;
				default:
					System.out.println("unknown command: "+t_line);
			}
		}
		if(t_phone.get().isFinishing()){
			System.out.println("the app has ended");
			t_phone.pause().stop().destroy();
		}
		p_Close(t_phone);
		if(t_storage!=null){
			p_Copy(t_files,t_storage);
		}
	}
}
