package com.selratec.DeucesWildCasinoPoker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the engine's native render device: draws on an android.graphics.Canvas over a
 * bitmap the size of the screen, which the game's view shows.
 */
class gxtkGraphics{
	Bitmap m_screen;
	Canvas m_canvas;
	Paint m_paint=new Paint(Paint.FILTER_BITMAP_FLAG);
	Matrix m_matrix=new Matrix();
	Rect m_src=new Rect();
	RectF m_dst=new RectF();
	void SetSize(int t_width,int t_height){
		m_screen=Bitmap.createBitmap(t_width,t_height,Bitmap.Config.ARGB_8888);
		m_canvas=new Canvas(m_screen);
	}
	int Width(){
		return m_screen.getWidth();
	}
	int Height(){
		return m_screen.getHeight();
	}
	Bitmap LoadSurface(String t_path){
		try(InputStream t_in=GameActivity.m_activity.getAssets().open(t_path)){
			return BitmapFactory.decodeStream(t_in);
		}catch(IOException t_ex){
			return null;
		}
	}
	void SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		m_matrix.setValues(new float[]{t_ix,t_jx,t_tx,t_iy,t_jy,t_ty,0,0,1});
		m_canvas.setMatrix(m_matrix);
	}
	void SetColor(float t_r,float t_g,float t_b){
		int t_rgb=Color.rgb((int)t_r,(int)t_g,(int)t_b);
		m_paint.setColorFilter(t_rgb==Color.WHITE ? null : new LightingColorFilter(t_rgb,0));
	}
	void SetAlpha(float t_alpha){
		m_paint.setAlpha((int)(Math.max(0.0f,Math.min(1.0f,t_alpha))*255.0f));
	}
	/**
	 * Blend 0 mixes by alpha; blend 1 adds.
	 */
	void SetBlend(int t_blend){
		m_paint.setXfermode(t_blend==1 ? new PorterDuffXfermode(PorterDuff.Mode.ADD) : null);
	}
	void Cls(float t_r,float t_g,float t_b){
		m_canvas.drawColor(Color.rgb((int)t_r,(int)t_g,(int)t_b));
	}
	void DrawSurface2(Bitmap t_surface,float t_x,float t_y,int t_srcx,int t_srcy,int t_srcw,int t_srch){
		if(t_srcw>0 && t_srch>0){
			m_src.set(t_srcx,t_srcy,t_srcx+t_srcw,t_srcy+t_srch);
			m_dst.set(t_x,t_y,t_x+t_srcw,t_y+t_srch);
			m_canvas.drawBitmap(t_surface,m_src,m_dst,m_paint);
		}
	}
}
