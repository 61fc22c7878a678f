package com.RenveRex.PanicSquares;

import android.graphics.Bitmap;

/**
 * One loaded image: its bitmap, cut into frames of m_width x m_height read left to right, then
 * top to bottom. Flag 1 puts the handle at the frame's centre.
 */
class c_Image{
	Bitmap m_bitmap;
	int m_width;
	int m_height;
	int m_flags;
	public final c_Image m_Image_new(Bitmap t_bitmap,int t_width,int t_height,int t_flags){
		m_bitmap=t_bitmap;
		m_width=t_width;
		m_height=t_height;
		m_flags=t_flags;
		return this;
	}
}
