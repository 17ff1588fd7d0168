/*
 * Abstract byte stream whose subclasses supply p_Read, p_Write and p_Close, and every other method
 * is built on those three. The All methods loop over partial transfers and throw a read or write
 * error when a call moves no bytes. The int and string helpers convert values through data
 * buffers. p_ReadAll2 and p_ReadString2 consume the stream until p_Read returns zero or less.
 */
package com.selratec.DeucesWildCasinoPoker;

abstract class c_Stream extends Object{
	/**
	 * Four-byte scratch buffer shared by every stream for p_WriteInt and p_ReadInt.
	 */
	static c_DataBuffer m__tmp;
	public final c_Stream m_Stream_new(){
		return this;
	}
	public final void p_ReadAll(c_DataBuffer t_buffer,int t_offset,int t_count){
		// p_Read may return fewer bytes than requested, so the offset and count move on by each
		// partial result until the count reaches zero.
		while(t_count>0){
			int t_n=p_Read(t_buffer,t_offset,t_count);
			// A result of zero or less throws, so a stalled stream cannot keep this loop running.
			if(t_n<=0){
				p_ReadError();
			}
			t_count-=t_n;
			t_offset+=t_n;
		}
	}
	public final c_DataBuffer p_ReadAll2(){
		// Read the stream in 4096-byte chunks until it ends, then join the chunks into one buffer
		c_Stack2 t_bufs=new c_Stack2().m_Stack_new();
		c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new(4096,false);
		int t_off=0;
		int t_len=0;
		do{
			int t_n=p_Read(t_buf,t_off,4096-t_off);
			if(t_n<=0){
				break;
			}
			t_off+=t_n;
			t_len+=t_n;
			if(t_off==4096){
				t_off=0;
				t_bufs.p_Push4(t_buf);
				t_buf=new c_DataBuffer().m_DataBuffer_new(4096,false);
			}
		}while(true);
		// Full chunks sit on the stack and the current buffer holds the tail. With 10000 bytes
		// read, two 4096-byte chunks are copied and the tail copy is 10000-8192 = 1808 bytes.
		c_DataBuffer t_data=new c_DataBuffer().m_DataBuffer_new(t_len,false);
		t_off=0;
		c_Enumerator t_chunks=t_bufs.p_ObjectEnumerator();
		while(t_chunks.p_HasNext()){
			c_DataBuffer t_tbuf=t_chunks.p_NextObject();
			t_tbuf.p_CopyBytes(0,t_data,t_off,4096);
			// Each chunk is released once it is copied, and the tail buffer is released the same
			// way below.
			t_tbuf.Discard();
			t_off+=4096;
		}
		t_buf.p_CopyBytes(0,t_data,t_off,t_len-t_off);
		t_buf.Discard();
		return t_data;
	}
	public final void p_WriteAll(c_DataBuffer t_buffer,int t_offset,int t_count){
		while(t_count>0){
			int t_n=p_Write(t_buffer,t_offset,t_count);
			if(t_n<=0){
				p_WriteError();
			}
			t_count-=t_n;
			t_offset+=t_n;
		}
	}
	public final void p_ReadError(){
		throw new c_StreamReadError().m_StreamReadError_new(this);
	}
	public final void p_WriteError(){
		throw new c_StreamWriteError().m_StreamWriteError_new(this);
	}
	public final void p_WriteInt(int t_value){
		m__tmp.PokeInt(0,t_value);
		p_WriteAll(m__tmp,0,4);
	}
	public final int p_ReadInt(){
		p_ReadAll(m__tmp,0,4);
		return m__tmp.PeekInt(0);
	}
	public final void p_WriteString(String t_value,String t_encoding){
		// Three bytes per UTF-16 char is the most UTF-8 needs for any single char, so the buffer
		// is large enough. UTF-8 is written whatever t_encoding holds.
		c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new(t_value.length()*3,false);
		int t_len=t_buf.p_PokeString(0,t_value,"utf8");
		// No length is written, so a reader must know the byte count or read to the end of the
		// stream.
		p_WriteAll(t_buf,0,t_len);
	}
	public final String p_ReadString(int t_count,String t_encoding){
		// t_count counts bytes, not characters.
		c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new(t_count,false);
		p_ReadAll(t_buf,0,t_count);
		return t_buf.p_PeekString2(0,t_encoding);
	}
	public final String p_ReadString2(String t_encoding){
		return p_ReadAll2().p_PeekString2(0,t_encoding);
	}
	abstract public int p_Read(c_DataBuffer t_buffer,int t_offset,int t_count);
	abstract public int p_Write(c_DataBuffer t_buffer,int t_offset,int t_count);
	abstract public void p_Close();
}
