package com.selratec.DeucesWildCasinoPoker;

class bb_calcdate extends Object{
	/**
	 * Counts days from a fixed origin; the year is taken to start in March, so that a leap day
	 * falls at its end.
	 */
	public static int g_DayNumber(int t_year,int t_month,int t_day){
		if(t_month<3){
			t_year-=1;
			t_month+=12;
		}
		return 365*t_year+t_year/4-t_year/100+t_year/400+(153*(t_month-3)+2)/5+t_day;
	}
	/**
	 * The whole days strictly between two {year, month, day} dates: 0 from yesterday to today, -1
	 * for the same day.
	 */
	public static int g_DiffDays(int[] t_from,int[] t_to){
		return g_DayNumber(t_to[0],t_to[1],t_to[2])-g_DayNumber(t_from[0],t_from[1],t_from[2])-1;
	}
}
