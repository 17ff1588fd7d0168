package com.monkey;

/**
 * Stand-in for the engine's native string conversions: text that is not a number gives 0.
 */
public class LangUtil{
	public static int parseInt(String t_str){
		try{
			return Integer.parseInt(t_str);
		}catch(NumberFormatException t_ex){
			return 0;
		}
	}
	public static float parseFloat(String t_str){
		try{
			return Float.parseFloat(t_str);
		}catch(NumberFormatException t_ex){
			return 0;
		}
	}
}
