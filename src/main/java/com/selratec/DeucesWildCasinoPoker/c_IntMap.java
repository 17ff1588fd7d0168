/*
 * Map specialisation that orders integer keys by their numeric difference.
 */
package com.selratec.DeucesWildCasinoPoker;

class c_IntMap extends c_Map{
	public final c_IntMap m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	/**
	 * A negative, zero or positive result places lhs before, equal to or after rhs.
	 */
	public final int p_Compare(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
