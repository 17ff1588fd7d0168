package com.selratec.DeucesWildCasinoPoker;

import java.nio.charset.StandardCharsets;

class c_DataBuffer extends BBDataBuffer{
	public final c_DataBuffer m_DataBuffer_new(int t_length,boolean t_direct){
		_New(t_length,t_direct);
		return this;
	}
	public final void p_CopyBytes(int t_address,c_DataBuffer t_dst,int t_dstaddress,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			t_dst._data.put(t_dstaddress+t_i,_data.get(t_address+t_i));
		}
	}
	/**
	 * Writes the text as UTF-8 and gives the number of bytes written.
	 */
	public final int p_PokeString(int t_address,String t_str,String t_encoding){
		byte[] t_bytes=t_str.getBytes(StandardCharsets.UTF_8);
		_data.put(t_address,t_bytes);
		return t_bytes.length;
	}
	/**
	 * Reads the rest of the buffer, from the address on, as UTF-8 text.
	 */
	public final String p_PeekString2(int t_address,String t_encoding){
		byte[] t_bytes=new byte[Length()-t_address];
		_data.get(t_address,t_bytes);
		return new String(t_bytes,StandardCharsets.UTF_8);
	}
}
