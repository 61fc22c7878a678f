package com.RenveRex.PanicSquares;

/**
 * One loaded effect: its id in bb_audio's SoundPool.
 */
class c_Sound{
	int m_id;
	public final c_Sound m_Sound_new(int t_id){
		m_id=t_id;
		return this;
	}
}
