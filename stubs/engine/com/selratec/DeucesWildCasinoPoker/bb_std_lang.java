package com.selratec.DeucesWildCasinoPoker;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Stand-in for the engine's native language runtime: printing, errors, strings and arrays.
 */
class bb_std_lang{
	static void print(String t_str){
		System.out.println(t_str);
	}
	/**
	 * Throws; an empty message is the quiet end of the app, which the Activity's loop catches.
	 */
	static RuntimeException error(String t_err){
		throw new RuntimeException(t_err);
	}
	static int length(Object[] t_arr){
		return t_arr.length;
	}
	static Object[] resize(Object[] t_arr,int t_length,Class<?> t_type){
		Object[] t_res=(Object[])Array.newInstance(t_type,t_length);
		System.arraycopy(t_arr,0,t_res,0,Math.min(t_arr.length,t_length));
		return t_res;
	}
	static Object[] sliceArray(Object[] t_arr,int t_from){
		return Arrays.copyOfRange(t_arr,t_from,t_arr.length);
	}
	static String slice(String t_str,int t_from){
		return slice(t_str,t_from,t_str.length());
	}
	/**
	 * Negative positions count from the end; both are clamped to the string.
	 */
	static String slice(String t_str,int t_from,int t_term){
		int t_len=t_str.length();
		t_from=Math.max(0,Math.min(t_len,t_from<0 ? t_from+t_len : t_from));
		t_term=Math.max(t_from,Math.min(t_len,t_term<0 ? t_term+t_len : t_term));
		return t_str.substring(t_from,t_term);
	}
	/**
	 * Splits at each plain occurrence of the separator, keeping empty pieces.
	 */
	static String[] split(String t_str,String t_sep){
		return t_str.split(java.util.regex.Pattern.quote(t_sep),-1);
	}
}
