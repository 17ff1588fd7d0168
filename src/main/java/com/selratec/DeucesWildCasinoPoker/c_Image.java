package com.selratec.DeucesWildCasinoPoker;

import android.graphics.Bitmap;

/**
 * Frames of equal size cut from one surface, left to right and then down; the handle is the
 * point that is drawn at x,y and rotated about.
 */
class c_Image extends Object{
	static int m_DefaultFlags;
	Bitmap m_surface=null;
	int m_width=0;
	int m_height=0;
	int[] m_frames=new int[0];
	float m_tx=.0f;
	float m_ty=.0f;
	public final c_Image m_Image_new(Bitmap t_surface,int t_width,int t_height,int t_count){
		m_surface=t_surface;
		m_width=t_width;
		m_height=t_height;
		int t_across=t_surface.getWidth()/t_width;
		m_frames=new int[t_count*2];
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			m_frames[t_i*2]=t_i%t_across*t_width;
			m_frames[t_i*2+1]=t_i/t_across*t_height;
		}
		return this;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_SetHandle(float t_tx,float t_ty){
		m_tx=t_tx;
		m_ty=t_ty;
		return 0;
	}
}
