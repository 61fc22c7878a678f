/*
 * Keeps per-channel state in parallel arrays indexed 0..31: the SoundPool stream id (0 means
 * none), the volume and the pan. The volume and pan setters can then recompute the stereo levels
 * of whatever is playing. The pool is built by the first g_LoadSound. Music is a single
 * MediaPlayer, replaced on each g_PlayMusic.
 */
package com.RenveRex.PanicSquares;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import java.io.IOException;

/**
 * Effects on 32 channels of a SoundPool, and one tune at a time on a MediaPlayer, from the assets.
 */
class bb_audio{
	static SoundPool g_pool;
	static int[] g_stream=new int[32];
	static float[] g_volume=new float[32];
	static float[] g_pan=new float[32];
	static MediaPlayer g_music;
	static boolean g_musicPaused;

	// A missing asset gives null.
	public static c_Sound g_LoadSound(String t_path){
		if(g_pool==null){
			g_pool=new SoundPool.Builder().setMaxStreams(32).build();
		}
		try(AssetFileDescriptor t_fd=bb_app.g_activity.getAssets().openFd(t_path)){
			return new c_Sound().m_Sound_new(g_pool.load(t_fd,1));
		}catch(IOException t_e){
			return null;
		}
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		// Stopping first keeps one stream per channel.
		g_StopChannel(t_channel);
		g_volume[t_channel]=1.0f;
		g_pan[t_channel]=0.0f;
		// Flag bit 1 loops forever (-1); otherwise the sound plays once.
		g_stream[t_channel]=g_pool.play(t_sound.m_id,1.0f,1.0f,1,(t_flags&1)!=0 ? -1 : 0,1.0f);
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		if(g_pool!=null && g_stream[t_channel]!=0){
			g_pool.stop(g_stream[t_channel]);
		}
		g_stream[t_channel]=0;
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g_pool.setRate(g_stream[t_channel],t_rate);
		return 0;
	}
	static void g_UpdateVolume(int t_channel){
		float t_pan=g_pan[t_channel];
		// Pan fades only the far side: pan 0.5 gives left 0.5 and right 1.0 times the volume, and
		// pan -1 silences the right.
		g_pool.setVolume(g_stream[t_channel],g_volume[t_channel]*Math.min(1.0f,1.0f-t_pan),g_volume[t_channel]*Math.min(1.0f,1.0f+t_pan));
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_volume[t_channel]=t_volume;
		g_UpdateVolume(t_channel);
		return 0;
	}
	// -1 is left, 1 right.
	public static int g_SetChannelPan(int t_channel,float t_pan){
		g_pan[t_channel]=t_pan;
		g_UpdateVolume(t_channel);
		return 0;
	}
	public static int g_PlayMusic(String t_path,int t_flags){
		// The old player is stopped and released before the new one is made; if the load fails,
		// g_music stays null.
		g_StopMusic();
		try(AssetFileDescriptor t_fd=bb_app.g_activity.getAssets().openFd(t_path)){
			MediaPlayer t_player=new MediaPlayer();
			t_player.setDataSource(t_fd);
			t_player.setLooping((t_flags&1)!=0);
			t_player.prepare();
			t_player.start();
			g_music=t_player;
		}catch(IOException t_e){
			bb_std_lang.print("Music not played: "+t_e);
		}
		return 0;
	}
	public static int g_StopMusic(){
		if(g_music!=null){
			g_music.stop();
			g_music.release();
			g_music=null;
		}
		g_musicPaused=false;
		return 0;
	}
	public static int g_PauseMusic(){
		if(g_music!=null && !g_musicPaused){
			g_music.pause();
			g_musicPaused=true;
		}
		return 0;
	}
	public static int g_ResumeMusic(){
		if(g_music!=null && g_musicPaused){
			g_music.start();
			g_musicPaused=false;
		}
		return 0;
	}
}
