/*
 * Keeps the drawing state in g_context: a 2D affine matrix, a stack of saved matrices, colour,
 * alpha and blend. Colour, alpha, blend, clears and image blits go straight to the render device.
 * Matrix calls only set m_matDirty, and g_DrawImageRect calls the context's p_Validate before each
 * blit. g_BeginRender resets this state at the start of every frame.
 */
package com.selratec.DeucesWildCasinoPoker;

import android.graphics.Bitmap;

class bb_graphics extends Object{
	static gxtkGraphics g_renderDevice;
	static c_GraphicsContext g_context;
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		Bitmap t_surface=g_renderDevice.LoadSurface(t_path);
		if(t_surface==null){
			return null;
		}
		// The frames sit side by side across the surface: a strip 260 wide with 4 frames gives
		// frames 65 wide. Integer division drops any leftover columns.
		return new c_Image().m_Image_new(t_surface,t_surface.getWidth()/t_frameCount,t_surface.getHeight(),t_frameCount);
	}
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		Bitmap t_surface=g_renderDevice.LoadSurface(t_path);
		if(t_surface==null){
			return null;
		}
		return new c_Image().m_Image_new(t_surface,t_frameWidth,t_frameHeight,t_frameCount);
	}
	/**
	 * Every frame starts from the identity transform, white, alpha 1 and blend 0.
	 */
	public static int g_BeginRender(){
		// Resetting the stack pointer drops any pushes left unpopped from the last frame.
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,.0f,.0f,1.0f,.0f,.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetBlend(0);
		return 0;
	}
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		g_context.m_matDirty=1;
		return 0;
	}
	/**
	 * Multiplies the current transform by the given one, which applies first.
	 */
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		// Current matrix times the new one: with a scale of 2 (ix=jy=2), Translate(10,5) gives
		// tx=20, ty=10, so later moves are in scaled units.
		g_SetMatrix(t_c.m_ix*t_ix+t_c.m_jx*t_iy,t_c.m_iy*t_ix+t_c.m_jy*t_iy,t_c.m_ix*t_jx+t_c.m_jx*t_jy,t_c.m_iy*t_jx+t_c.m_jy*t_jy,t_c.m_ix*t_tx+t_c.m_jx*t_ty+t_c.m_tx,t_c.m_iy*t_tx+t_c.m_jy*t_ty+t_c.m_ty);
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		return g_Transform(1.0f,.0f,.0f,1.0f,t_x,t_y);
	}
	public static int g_Scale(float t_x,float t_y){
		return g_Transform(t_x,.0f,.0f,t_y,.0f,.0f);
	}
	public static int g_PushMatrix(){
		c_GraphicsContext t_c=g_context;
		float[] t_m={t_c.m_ix,t_c.m_iy,t_c.m_jx,t_c.m_jy,t_c.m_tx,t_c.m_ty};
		// Each level takes 6 floats, so the nesting depth is limited by m_matrixStack's length
		// divided by 6.
		System.arraycopy(t_m,0,t_c.m_matrixStack,t_c.m_matrixSp,6);
		t_c.m_matrixSp+=6;
		return 0;
	}
	public static int g_PopMatrix(){
		c_GraphicsContext t_c=g_context;
		// Each pop must match an earlier push; m_matrixSp is not checked against zero.
		t_c.m_matrixSp-=6;
		float[] t_m=t_c.m_matrixStack;
		int t_sp=t_c.m_matrixSp;
		return g_SetMatrix(t_m[t_sp],t_m[t_sp+1],t_m[t_sp+2],t_m[t_sp+3],t_m[t_sp+4],t_m[t_sp+5]);
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		g_renderDevice.SetColor(t_r,t_g,t_b);
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		g_renderDevice.SetAlpha(t_alpha);
		return 0;
	}
	public static int g_SetBlend(int t_blend){
		g_context.m_blend=t_blend;
		g_renderDevice.SetBlend(t_blend);
		return 0;
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		g_renderDevice.Cls(t_r,t_g,t_b);
		return 0;
	}
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		return g_DrawImageRect(t_image,t_x,t_y,0,0,t_image.m_width,t_image.m_height,t_frame);
	}
	/**
	 * Draws the image at x,y turned by the rotation in degrees (counter-clockwise) and scaled.
	 */
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		float t_cos=(float)Math.cos(Math.toRadians(t_rotation));
		float t_sin=(float)Math.sin(Math.toRadians(t_rotation));
		g_PushMatrix();
		// At 90 degrees cos is 0 and sin is 1, so the image's x axis maps to (0,-scaleX), pointing
		// up the screen: counter-clockwise with y downward.
		g_Transform(t_cos*t_scaleX,-t_sin*t_scaleX,t_sin*t_scaleY,t_cos*t_scaleY,t_x,t_y);
		g_DrawImage(t_image,.0f,.0f,t_frame);
		return g_PopMatrix();
	}
	public static int g_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,int t_frame){
		g_context.p_Validate();
		// Subtracting the handle puts the handle point at x,y; the source rectangle is offset from
		// the frame's origin in m_frames.
		g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_image.m_frames[t_frame*2]+t_srcX,t_image.m_frames[t_frame*2+1]+t_srcY,t_srcWidth,t_srcHeight);
		return 0;
	}
}
