/*
 * Tests the daily bonus and the saved files. date.dat holds a little-endian int streak and then
 * the last play date as yyyy/MM/dd text; state.txt holds the settings and chips. Some tests launch
 * the whole activity; others call c_config directly after only create(), which sets
 * GameActivity.m_activity and runs p_InitGlobals.
 */
package com.selratec.DeucesWildCasinoPoker;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The daily bonus, and the saving rules under it. */
public class SavingTest extends GameCase{
	/**
	 * Builds date.dat in the layout the game reads: a 4-byte little-endian streak, then the date
	 * as UTF-8 bytes.
	 */
	void writeDate(int streak,String date) throws Exception{
		byte[] text=date.getBytes("UTF-8");
		ByteBuffer b=ByteBuffer.allocate(4+text.length).order(ByteOrder.LITTLE_ENDIAN).putInt(streak).put(text);
		Files.write(new File(files(),"date.dat").toPath(),b.array());
	}
	String day(int fromToday){
		// The same pattern the game writes, so today's string can be compared directly with the
		// file's text.
		return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
	}
	@Test
	public void aLaunchTheDayAfterGivesTheBonusAndItsScreen() throws Exception{
		// A streak of 4 dated yesterday: the launch raises it to 5 and the chips from the 1000
		// start to 3000.
		writeDate(4,day(-1));
		c_DWCP g=launch();
		assertEquals(5,c_DWCP.m_DAYS_IN_A_ROW);
		assertEquals(3000,c_DWCP.m_chips);
		assertEquals(c_DWCP.m_GS_SHOW_BONUS,g.m_gameState);
		// The bonus screen has no timeout; only a tap leaves it.
		waitMs(1000);
		assertEquals(c_DWCP.m_GS_SHOW_BONUS,g.m_gameState);
		tap(400,300);
		assertEquals(c_DWCP.m_GS_MENU_INTRO,g.m_gameState);
		// substring(4) skips the int streak; by now the file holds today's date.
		assertEquals(day(0),Files.readString(new File(files(),"date.dat").toPath()).substring(4));
	}
	@Test
	public void aFirstLaunchWritesTheDate() throws Exception{
		c_DWCP g=launch();
		assertEquals(c_DWCP.m_GS_MENU_INTRO,g.m_gameState);
		assertEquals(1000,c_DWCP.m_chips);
		byte[] data=Files.readAllBytes(new File(files(),"date.dat").toPath());
		// A first launch starts the streak at 0.
		assertEquals(0,ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).getInt());
		assertEquals(day(0),new String(data,4,data.length-4,"UTF-8"));
	}
	int loadData(int streakBefore) throws Exception{
		c_DWCP.m_DAYS_IN_A_ROW=streakBefore;
		return c_config.m_loadData();
	}
	@Test
	public void loadDataGrowsTheStreakOnlyTheDayAfter() throws Exception{
		Robolectric.buildActivity(GameActivity.class).create();
		// With no date.dat the result is 0 and the streak keeps its earlier value.
		assertEquals(0,loadData(3));
		assertEquals(3,c_DWCP.m_DAYS_IN_A_ROW);
		// Same day: the streak is taken from the file as it is, with no bonus.
		writeDate(2,day(0));
		assertEquals(0,loadData(9));
		assertEquals(2,c_DWCP.m_DAYS_IN_A_ROW);
		// Yesterday is the only case that returns 1; the streak becomes the file's plus one.
		writeDate(2,day(-1));
		assertEquals(1,loadData(9));
		assertEquals(3,c_DWCP.m_DAYS_IN_A_ROW);
		// A two-day gap resets the streak to 0; so do the future date and the unparsable text
		// below.
		writeDate(2,day(-2));
		assertEquals(0,loadData(9));
		assertEquals(0,c_DWCP.m_DAYS_IN_A_ROW);
		writeDate(2,day(1));
		assertEquals(0,loadData(9));
		assertEquals(0,c_DWCP.m_DAYS_IN_A_ROW);
		writeDate(2,"2");
		assertEquals(0,loadData(9));
		assertEquals(0,c_DWCP.m_DAYS_IN_A_ROW);
	}
	@Test
	public void settingsAndChipsSurviveSaveAndLoad(){
		Robolectric.buildActivity(GameActivity.class).create();
		c_config.m_load();
		assertEquals(1000,c_config.m_chips);
		assertEquals(0.6f,c_config.m_musicVol,0);
		c_DWCP.m_musicVol=0.3f;
		c_DWCP.m_audioVol=0.7f;
		c_DWCP.m_zoom=1;
		c_DWCP.m_jackpot=55;
		c_DWCP.m_chips=1770;
		c_config.m_save();
		c_config.m_reset();
		c_config.m_load();
		assertEquals(0.3f,c_config.m_musicVol,0);
		assertEquals(0.7f,c_config.m_audioVol,0);
		assertEquals(1,c_config.m_zoom);
		assertEquals(55,c_config.m_jackpot);
		assertEquals(1770,c_config.m_chips);
	}
	@Test
	public void leftAndMidCutByOneBasedPositions(){
		assertEquals("ab",c_config.m_Left("abcdef",2));
		assertEquals("abc",c_config.m_Left("abc",9));
		assertEquals("bcd",c_config.m_Mid("abcdef",2,3));
		assertEquals("ab",c_config.m_Mid("abcdef",0,3));
		assertEquals("ef",c_config.m_Mid("abcdef",5,9));
		assertEquals("cdef",c_config.m_Mid("abcdef",3,-1));
		assertEquals("",c_config.m_Mid("abcdef",7,2));
	}
	@Test
	public void aStreamReadsBackMoreThanOneChunk(){
		Robolectric.buildActivity(GameActivity.class).create();
		// 10001 characters, 10002 bytes in UTF-8: é takes two bytes, so the test also checks a
		// character split across bytes.
		String text="0123456789".repeat(1000)+"é";
		c_FileStream out=c_FileStream.m_Open("big.dat","w");
		out.p_WriteInt(-7);
		out.p_WriteString(text,"utf8");
		out.p_Close();
		c_FileStream in=c_FileStream.m_Open("big.dat","r");
		assertEquals(-7,in.p_ReadInt());
		assertEquals(text,in.p_ReadString2("utf8"));
		in.p_Close();
		// A missing file in read mode gives null instead of throwing.
		assertNull(c_FileStream.m_Open("missing.dat","r"));
	}
	@Test
	public void diffDaysCountsTheDaysStrictlyBetween(){
		// The same day gives -1; fields after the day are ignored.
		assertEquals(-1,bb_calcdate.g_DiffDays(new int[]{2026,3,4},new int[]{2026,3,4,10,0,0}));
		assertEquals(0,bb_calcdate.g_DiffDays(new int[]{2026,1,31},new int[]{2026,2,1}));
		assertEquals(0,bb_calcdate.g_DiffDays(new int[]{2025,12,31},new int[]{2026,1,1}));
		// 2024 is a leap year, so Feb 29 lies between the two dates.
		assertEquals(1,bb_calcdate.g_DiffDays(new int[]{2024,2,28},new int[]{2024,3,1}));
		assertEquals(0,bb_calcdate.g_DiffDays(new int[]{2023,2,28},new int[]{2023,3,1}));
		// 2024 has 366 days; strictly between there are 365.
		assertEquals(365,bb_calcdate.g_DiffDays(new int[]{2024,1,1},new int[]{2025,1,1}));
		// A later from-date gives a negative count.
		assertEquals(-2,bb_calcdate.g_DiffDays(new int[]{2026,3,5},new int[]{2026,3,4}));
	}
}
