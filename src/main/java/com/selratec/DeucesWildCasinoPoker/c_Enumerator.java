/*
 * Walks a stack's data buffers by index. p_HasNext reads the stack's current length on each call,
 * so items pushed during a walk are reached.
 */
package com.selratec.DeucesWildCasinoPoker;

/**
 * Walks a c_Stack2 from the bottom up.
 */
class c_Enumerator extends Object{
	c_Stack2 m_stack=null;
	int m_index=0;
	public final c_Enumerator m_Enumerator_new(c_Stack2 t_stack){
		m_stack=t_stack;
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_stack.p_Length2();
	}
	public final c_DataBuffer p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
