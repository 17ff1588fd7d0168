/*
 * Persists the game settings and a daily-play streak. m_save copies the live values from c_DWCP
 * into static fields and stores them as one comma-separated string, and m_load splits that string
 * back in the same order or falls back to m_reset when nothing is stored. m_saveData and
 * m_loadData keep the streak count and the last play date in a file. On load, that date is
 * compared with today to grow or reset the streak in c_DWCP. m_Left and m_Mid are 1-based
 * substring helpers used to take the stored date apart.
 */
package com.selratec.DeucesWildCasinoPoker;

import com.monkey.LangUtil;

class c_config extends Object{
	static float m_musicVol;
	static float m_audioVol;
	static int m_zoom;
	static int m_jackpot;
	static int m_chips;
	public static int m_save(){
		c_config.m_musicVol=c_DWCP.m_musicVol;
		c_config.m_audioVol=c_DWCP.m_audioVol;
		c_config.m_zoom=c_DWCP.m_zoom;
		c_config.m_jackpot=c_DWCP.m_jackpot;
		c_config.m_chips=c_DWCP.m_chips;
		// The field order here must match the indexes read in m_load: music, audio, zoom, jackpot,
		// chips.
		bb_app.g_SaveState(String.valueOf(c_config.m_musicVol)+","+String.valueOf(c_config.m_audioVol)+","+String.valueOf(c_config.m_zoom)+","+String.valueOf(c_config.m_jackpot)+","+String.valueOf(c_config.m_chips));
		return 0;
	}
	public static int m_saveData(){
		int t_result=1;
		// Returns 1 on success and 0 when the file cannot be opened.
		c_FileStream t_saveStream=c_FileStream.m_Open("date.dat","w");
		if(t_saveStream!=null){
			int[] t_curData=bb_app.g_GetDate2();
			// Adding a leading zero and keeping the last two chars pads to two digits, so 7 gives
			// 07 and 12 gives 12.
			String t_day=bb_std_lang.slice("0"+String.valueOf(t_curData[2]),-2);
			String t_month=bb_std_lang.slice("0"+String.valueOf(t_curData[1]),-2);
			String t_year=String.valueOf(t_curData[0]);
			String t_strData=t_year+"/"+t_month+"/"+t_day;
			bb_std_lang.print("SAVING DAYS:"+String.valueOf(c_DWCP.m_DAYS_IN_A_ROW));
			// The int comes first and the date text fills the rest of the file, matching the read
			// order in m_loadData.
			t_saveStream.p_WriteInt(c_DWCP.m_DAYS_IN_A_ROW);
			t_saveStream.p_WriteString(t_strData,"utf8");
			t_saveStream.p_Close();
		}else{
			bb_std_lang.print("ERROR SAVING FILE...");
			t_result=0;
		}
		return t_result;
	}
	public static int m_reset(){
		c_config.m_musicVol=0.6f;
		c_config.m_audioVol=1.0f;
		c_config.m_zoom=0;
		c_config.m_jackpot=0;
		c_config.m_chips=c_DWCP.m_CHIPS_START;
		return 0;
	}
	public static int m_load(){
		String t_loadStr=bb_app.g_LoadState();
		// Expects all five fields, in the order written by m_save.
		if(t_loadStr.length()>0){
			String[] t_data=bb_std_lang.split(t_loadStr,",");
			c_config.m_musicVol=LangUtil.parseFloat(t_data[0].trim());
			c_config.m_audioVol=LangUtil.parseFloat(t_data[1].trim());
			c_config.m_zoom=LangUtil.parseInt(t_data[2].trim());
			c_config.m_jackpot=LangUtil.parseInt(t_data[3].trim());
			c_config.m_chips=LangUtil.parseInt(t_data[4].trim());
		}else{
			c_config.m_reset();
		}
		return 0;
	}
	public static String m_Left(String t_str,int t_n){
		// n is clamped to the string length, so Left of "abc" with 5 gives "abc".
		return bb_std_lang.slice(t_str,0,t_n>t_str.length() ? t_str.length() : t_n);
	}
	/**
	 * pos is 1-based, so Mid of "abcdef" at 2 with size 3 starts at index 1 and returns "bcd". A
	 * negative size returns everything from pos, and pos 0 with size 3 shrinks the size by the
	 * overshoot and returns "ab".
	 */
	public static String m_Mid(String t_str,int t_pos,int t_size){
		String t_result="";
		if(t_pos>t_str.length()){
			t_result="";
		}else{
			int t_start=t_pos-1;
			if(t_size<0){
				t_result=bb_std_lang.slice(t_str,t_start);
			}else{
				if(t_start<0){
					t_size+=t_start;
					t_start=0;
				}
				if(t_start+t_size>t_str.length()){
					t_size=t_str.length()-t_start;
				}
				t_result=bb_std_lang.slice(t_str,t_start,(t_start+t_size));
			}
		}
		return t_result;
	}
	public static int m_loadData(){
		int t_loaded=0;
		c_FileStream t_loadStream=c_FileStream.m_Open("date.dat","r");
		String t_data="";
		if(t_loadStream!=null){
			int t_days=t_loadStream.p_ReadInt();
			// Reads to the end of the file, which holds only the date text written by m_saveData.
			t_data=t_loadStream.p_ReadString2("utf8");
			t_loadStream.p_Close();
			if(t_data.length()>1){
				bb_std_lang.print("DATA ENCONTRADA:"+t_data);
				bb_std_lang.print("DAYS IN A ROW: "+String.valueOf(t_days));
				// A negative stored count is ignored and the current value is kept.
				if(t_days>=0){
					c_DWCP.m_DAYS_IN_A_ROW=t_days;
				}
				// Stored date has the form YYYY/MM/DD
				String t_lastYear=m_Left(t_data,4);
				String t_lastMonth=m_Mid(t_data,6,2);
				String t_lastDay=m_Mid(t_data,9,2);
				int[] t_curData=bb_app.g_GetDate2();
				int[] t_lastData=new int[]{ LangUtil.parseInt(t_lastYear.trim()), LangUtil.parseInt(t_lastMonth.trim()), LangUtil.parseInt(t_lastDay.trim()), 0, 0, 0 };
				// The time fields are zeroed. A g_DiffDays result of 0 makes t_dias equal 1.
				int t_dias=bb_calcdate.g_DiffDays(t_lastData,t_curData)+1;
				bb_std_lang.print("DATA ATUAL:"+String.valueOf(t_curData[0])+"/"+String.valueOf(t_curData[1])+"/"+String.valueOf(t_curData[2]));
				bb_std_lang.print("LAST DATA: "+String.valueOf(t_lastData[0])+"/"+String.valueOf(t_lastData[1])+"/"+String.valueOf(t_lastData[2]));
				bb_std_lang.print("DIAS ENTRE DATAS:"+String.valueOf(t_dias));
				// The streak grows when the result is 1, and is reset when it is negative or above 1
				if(t_dias<0){
					c_DWCP.m_DAYS_IN_A_ROW=0;
				}else{
					if(t_dias==1){
						c_DWCP.m_DAYS_IN_A_ROW+=1;
						// Returns 1 only when the streak was extended; every other path returns 0.
						t_loaded=1;
					}else{
						if(t_dias>1){
							c_DWCP.m_DAYS_IN_A_ROW=0;
						}
					}
				}
			}else{
				// Date text of one char or less counts as missing and resets the streak.
				c_DWCP.m_DAYS_IN_A_ROW=0;
			}
		}else{
			// A missing file leaves the streak as it is.
			bb_std_lang.print("NAO ACHOU DATA");
		}
		return t_loaded;
	}
}
