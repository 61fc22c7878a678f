package com.RenveRex.PanicSquares;

import android.util.Log;
import java.util.regex.Pattern;

class bb_std_lang{
	static final double D2R=Math.PI/180.0;
	/**
	 * Thrown by error(); the Activity finishes when an update ends in it.
	 */
	static final class c_Error extends RuntimeException{
		c_Error(String t_message){
			super(t_message);
		}
	}
	public static int print(String t_str){
		Log.i("PanicSquares",t_str);
		System.out.println(t_str);
		return 0;
	}
	public static int error(String t_err){
		throw new c_Error(t_err);
	}
	// Splits on the literal separator and keeps empty fields, so "a||b|" gives 4 fields.
	public static String[] split(String t_str,String t_sep){
		return t_str.split(Pattern.quote(t_sep),-1);
	}
	public static int length(Object[] t_arr){
		return t_arr.length;
	}
	// A negative start counts from the end: slice("abcd",-3) is "bcd".
	public static String slice(String t_str,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_str.length()+t_from);
		}
		return t_str.substring(Math.min(t_from,t_str.length()));
	}
}
