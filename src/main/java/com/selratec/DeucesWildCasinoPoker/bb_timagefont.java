/*
 * Loads an image font by name through c_TImageFont.m_loadFont.
 */
package com.selratec.DeucesWildCasinoPoker;

class bb_timagefont extends Object{
	public static c_TImageFont g_loadImageFont(String t_name){
		return c_TImageFont.m_loadFont(t_name);
	}
}
