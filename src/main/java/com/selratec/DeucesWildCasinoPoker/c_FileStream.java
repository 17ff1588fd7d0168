/*
 * Adapts a FileChannel to c_Stream's reads and writes of c_DataBuffer ranges, so the stream's int
 * and string helpers work on files. Each call moves on from the channel's current position, so
 * data is read back in the order it was written.
 */
package com.selratec.DeucesWildCasinoPoker;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * A file in the app's own files folder, read ("r") or written anew ("w").
 */
class c_FileStream extends c_Stream{
	FileChannel m__channel=null;
	public final c_FileStream m_FileStream_new(FileChannel t_channel){
		super.m_Stream_new();
		m__channel=t_channel;
		return this;
	}
	public static c_FileStream m_Open(String t_path,String t_mode){
		try{
			// "w" opens the file read-write and truncates it; any other mode opens it read-only. A
			// missing file in read mode throws, which is returned as null.
			RandomAccessFile t_file=new RandomAccessFile(new File(GameActivity.m_activity.getFilesDir(),t_path),t_mode.equals("w") ? "rw" : "r");
			if(t_mode.equals("w")){
				t_file.setLength(0);
			}
			return new c_FileStream().m_FileStream_new(t_file.getChannel());
		}catch(IOException t_ex){
			return null;
		}
	}
	private final ByteBuffer p_Window(c_DataBuffer t_buffer,int t_offset,int t_count){
		// The duplicate shares the bytes but has its own position and limit, so the buffer's own
		// markers stay as they were.
		ByteBuffer t_window=t_buffer._data.duplicate();
		t_window.limit(t_offset+t_count).position(t_offset);
		return t_window;
	}
	public int p_Read(c_DataBuffer t_buffer,int t_offset,int t_count){
		try{
			// The channel gives -1 at the end of the file; this becomes 0 bytes read.
			return Math.max(0,m__channel.read(p_Window(t_buffer,t_offset,t_count)));
		}catch(IOException t_ex){
			return 0;
		}
	}
	public int p_Write(c_DataBuffer t_buffer,int t_offset,int t_count){
		try{
			return m__channel.write(p_Window(t_buffer,t_offset,t_count));
		}catch(IOException t_ex){
			return 0;
		}
	}
	public void p_Close(){
		try{
			m__channel.close();
		}catch(IOException t_ex){
		}
	}
}
