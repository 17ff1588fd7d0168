/*
 * Growable stack of data buffers backed by an array that can be larger than the count in use, with
 * m_length marking how many slots are live. Values are added through the Push methods and walked
 * in order by the enumerator. p_Length can cut or extend the live range.
 */
package com.selratec.DeucesWildCasinoPoker;

class c_Stack2 extends Object{
	/**
	 * Filler written into the slots freed when the stack shrinks.
	 */
	static c_DataBuffer m_NIL;
	c_DataBuffer[] m_data=new c_DataBuffer[0];
	int m_length=0;
	public final c_Stack2 m_Stack_new(){
		return this;
	}
	public final c_Stack2 m_Stack_new2(c_DataBuffer[] t_data){
		this.m_data=(c_DataBuffer[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final void p_Push4(c_DataBuffer t_value){
		// When full, capacity grows to length*2+10, so it goes from 0 slots to 10, then 30, then
		// 70.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_DataBuffer[])bb_std_lang.resize(m_data,m_length*2+10,c_DataBuffer.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push5(c_DataBuffer[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			p_Push4(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push6(c_DataBuffer[] t_values,int t_offset){
		// Pushes every element from the offset to the end of the array.
		p_Push5(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final c_Enumerator p_ObjectEnumerator(){
		return new c_Enumerator().m_Enumerator_new(this);
	}
	public final void p_Length(int t_newlength){
		if(t_newlength<m_length){
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m_NIL;
			}
		}else{
			// Growing past capacity resizes to the larger of length*2+10 and the new length. For
			// example, length 5 grown to 40 gives max(20, 40) = 40 slots.
			if(t_newlength>bb_std_lang.length(m_data)){
				m_data=(c_DataBuffer[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_DataBuffer.class);
			}
		}
		m_length=t_newlength;
	}
	public final int p_Length2(){
		return m_length;
	}
}
