/*
 * Bitmap font: one image holds all the glyphs, and a text file gives each glyph's rectangle inside
 * it. m_loadFont fills per-character tables indexed by char code. p_TextWidth sums those widths,
 * and p_DrawText uses the tables to cut out each glyph and place it left to right.
 */
package com.selratec.DeucesWildCasinoPoker;

import com.monkey.LangUtil;

class c_TImageFont extends Object{
	c_Image m_Image=null;
	/**
	 * The tables have 256 entries indexed by char code, so text may only hold chars below 256, and
	 * codes 0 to 31 stay zero.
	 */
	int[] m_posX=new int[256];
	int[] m_posY=new int[256];
	int[] m_width=new int[256];
	int[] m_height=new int[256];
	public final c_TImageFont m_TImageFont_new(){
		return this;
	}
	public static c_TImageFont m_loadFont(String t_filename){
		c_TImageFont t_f=new c_TImageFont().m_TImageFont_new();
		t_f.m_Image=bb_graphics.g_LoadImage(t_filename+".png",1,c_Image.m_DefaultFlags);
		String t_file=bb_app.g_LoadString(t_filename+".txt");
		t_f.m_posX=new int[256];
		t_f.m_posY=new int[256];
		t_f.m_width=new int[256];
		t_f.m_height=new int[256];
		// Glyph table: four comma-separated values (x, y, width, height) per character from 32 to 255
		String[] t_data=bb_std_lang.split(t_file,",");
		int t_i=0;
		// 224 chars at four values each means the file must hold at least 896 values.
		for(int t_char=32;t_char<256;t_char=t_char+1){
			// The stored x is shifted one pixel to the right.
			t_f.m_posX[t_char]=LangUtil.parseInt(t_data[t_i].trim())+1;
			t_f.m_posY[t_char]=LangUtil.parseInt(t_data[t_i+1].trim());
			t_f.m_width[t_char]=LangUtil.parseInt(t_data[t_i+2].trim());
			t_f.m_height[t_char]=LangUtil.parseInt(t_data[t_i+3].trim());
			t_i+=4;
		}
		return t_f;
	}
	public final int p_TextWidth(String t_texto){
		int t_size=0;
		for(int t_f=0;t_f<t_texto.length();t_f=t_f+1){
			int t_v=t_texto.charAt(t_f);
			t_size+=m_width[t_v];
		}
		return t_size;
	}
	public final void p_DrawText(String t_texto,float t_x,float t_y){
		// With no image loaded, nothing is drawn.
		if(this.m_Image!=null){
			for(int t_f=0;t_f<t_texto.length();t_f=t_f+1){
				int t_v=t_texto.charAt(t_f);
				// The source rectangle is one pixel wider and taller than the glyph, but the pen
				// moves on by the plain width, so neighbouring glyphs overlap by one pixel column.
				bb_graphics.g_DrawImageRect(this.m_Image,t_x,t_y,this.m_posX[t_v],this.m_posY[t_v],this.m_width[t_v]+1,this.m_height[t_v]+1,0);
				t_x+=this.m_width[t_v];
			}
		}
	}
}
