package com.selratec.DeucesWildCasinoPoker;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the engine's native data buffer under c_DataBuffer: a little-endian byte buffer.
 */
class BBDataBuffer{
	ByteBuffer _data;
	void _New(int t_length,boolean t_direct){
		_data=(t_direct ? ByteBuffer.allocateDirect(t_length) : ByteBuffer.allocate(t_length)).order(ByteOrder.LITTLE_ENDIAN);
	}
	void Discard(){
		_data=null;
	}
	int Length(){
		return _data.capacity();
	}
	void PokeInt(int t_addr,int t_value){
		_data.putInt(t_addr,t_value);
	}
	int PeekInt(int t_addr){
		return _data.getInt(t_addr);
	}
}
