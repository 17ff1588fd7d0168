/*
 * An empty map type whose constructor only returns the instance.
 */
package com.selratec.DeucesWildCasinoPoker;

class c_Map extends Object{
	public final c_Map m_Map_new(){
		return this;
	}
}
