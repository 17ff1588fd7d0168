/*
 * Holds the drawing state: the current font, a 2D affine matrix (ix, iy, jx, jy, tx, ty), colour,
 * alpha, blend mode and scissor rectangle, plus a float array for saved matrices. Matrix changes
 * are applied lazily. A nonzero m_matDirty marks the matrix as changed, and p_Validate sends it to
 * the render device only then.
 */
package com.selratec.DeucesWildCasinoPoker;

class c_GraphicsContext extends Object{
	c_Image m_defaultFont=null;
	c_Image m_font=null;
	int m_firstChar=0;
	int m_matrixSp=0;
	/**
	 * The matrix starts as the identity: i axis (1,0), j axis (0,1) and no translation.
	 */
	float m_ix=1.0f;
	float m_iy=0.0f;
	float m_jx=0.0f;
	float m_jy=1.0f;
	float m_tx=0.0f;
	float m_ty=0.0f;
	int m_tformed=0;
	int m_matDirty=0;
	float m_color_r=.0f;
	float m_color_g=.0f;
	float m_color_b=.0f;
	float m_alpha=.0f;
	int m_blend=0;
	float m_scissor_x=.0f;
	float m_scissor_y=.0f;
	float m_scissor_width=.0f;
	float m_scissor_height=.0f;
	float[] m_matrixStack=new float[192];
	public final c_GraphicsContext m_GraphicsContext_new(){
		return this;
	}
	public final int p_Validate(){
		// The matrix is pushed only when flagged, and the flag is then cleared, so repeated calls
		// cost nothing. The values come from the global bb_graphics.g_context.
		if((m_matDirty)!=0){
			bb_graphics.g_renderDevice.SetMatrix(bb_graphics.g_context.m_ix,bb_graphics.g_context.m_iy,bb_graphics.g_context.m_jx,bb_graphics.g_context.m_jy,bb_graphics.g_context.m_tx,bb_graphics.g_context.m_ty);
			m_matDirty=0;
		}
		return 0;
	}
}
