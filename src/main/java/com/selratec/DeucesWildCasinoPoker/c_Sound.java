/*
 * Wraps a platform sample in a sound object; the second constructor leaves the sample null.
 */
package com.selratec.DeucesWildCasinoPoker;

class c_Sound extends Object{
	gxtkSample m_sample=null;
	public final c_Sound m_Sound_new(gxtkSample t_sample){
		m_sample=t_sample;
		return this;
	}
	public final c_Sound m_Sound_new2(){
		return this;
	}
}
