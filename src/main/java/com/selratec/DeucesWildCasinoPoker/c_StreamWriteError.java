/*
 * Thrown by c_Stream when a write moves no bytes before the requested count is written, and it
 * carries the failing stream.
 */
package com.selratec.DeucesWildCasinoPoker;

class c_StreamWriteError extends c_StreamError{
	public final c_StreamWriteError m_StreamWriteError_new(c_Stream t_stream){
		super.m_StreamError_new(t_stream);
		return this;
	}
	public final c_StreamWriteError m_StreamWriteError_new2(){
		super.m_StreamError_new2();
		return this;
	}
}
