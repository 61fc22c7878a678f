package com.RenveRex.PanicSquares;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not part of a plain `mvn test`): starts the game's stand-in server
 * and the Activity at play.size, runs it for play.seconds, feeding the timed events in
 * play.events, and saves a screenshot each second to target/play/. Events, separated by ";":
 * SECONDS:tap:X,Y  SECONDS:drag:X1,Y1,X2,Y2  SECONDS:key:NAME (an Android key name such as
 * DPAD_UP, SPACE, BACK)  SECONDS:pause  SECONDS:resume  SECONDS:restart
 */
public class Play extends GameHarness{
	static class Step{
		final double at;
		final Runnable action;
		Step(double at,Runnable action){
			this.at=at;
			this.action=action;
		}
	}
	final List<Step> steps=new ArrayList<>();

	void at(double seconds,Runnable action){
		steps.add(new Step(seconds,action));
	}

	void plan(String event){
		String[] part=event.trim().split(":");
		double t=Double.parseDouble(part[0]);
		String[] n=part.length>2 ? part[2].split(",") : new String[0];
		switch(part[1]){
			case "tap":
				at(t,()->touch(MotionEvent.ACTION_DOWN,Float.parseFloat(n[0]),Float.parseFloat(n[1])));
				at(t+0.1,()->touch(MotionEvent.ACTION_UP,Float.parseFloat(n[0]),Float.parseFloat(n[1])));
				break;
			case "drag":
				float x1=Float.parseFloat(n[0]),y1=Float.parseFloat(n[1]),x2=Float.parseFloat(n[2]),y2=Float.parseFloat(n[3]);
				at(t,()->touch(MotionEvent.ACTION_DOWN,x1,y1));
				for(int i=1;i<=10;i++){
					float f=i/10.0f;
					at(t+i*0.05,()->touch(MotionEvent.ACTION_MOVE,x1+(x2-x1)*f,y1+(y2-y1)*f));
				}
				at(t+0.6,()->touch(MotionEvent.ACTION_UP,x2,y2));
				break;
			case "key":
				int code=KeyEvent.keyCodeFromString("KEYCODE_"+part[2]);
				at(t,()->key(code,KeyEvent.ACTION_DOWN));
				at(t+0.1,()->key(code,KeyEvent.ACTION_UP));
				break;
			case "pause":
				at(t,()->controller.pause());
				break;
			case "resume":
				at(t,()->controller.resume());
				break;
			case "restart":
				at(t,()->{
					controller.pause().stop().destroy();
					start();
				});
				break;
			default:
				throw new IllegalArgumentException("unknown event: "+event);
		}
	}

	@Test
	public void play() throws Exception{
		String[] size=System.getProperty("play.size","640x480").split("x");
		double seconds=Double.parseDouble(System.getProperty("play.seconds","10"));
		for(String event:System.getProperty("play.events","").split(";")){
			if(!event.isBlank()){
				plan(event);
			}
		}
		steps.sort(Comparator.comparingDouble(s->s.at));
		HttpServer server=housecall.HouseCallServer.start(Integer.getInteger("http.proxyPort",18080));
		File out=new File("target/play");
		out.mkdirs();
		RuntimeEnvironment.setQualifiers("w"+size[0]+"dp-h"+size[1]+"dp-mdpi");
		start();
		long begin=SystemClock.uptimeMillis();
		int shot=0;
		int next=0;
		while(!activity.isFinishing()){
			double now=(SystemClock.uptimeMillis()-begin)/1000.0;
			if(now>=seconds){
				break;
			}
			while(next<steps.size() && steps.get(next).at<=now){
				steps.get(next++).action.run();
			}
			frame();
			// The game's server answers on another thread; give it a moment to arrive.
			if(app.m_GotURL==0){
				Thread.sleep(1);
			}
			if(now>=shot){
				try(FileOutputStream file=new FileOutputStream(new File(out,String.format("%03d.png",shot)))){
					screen.compress(Bitmap.CompressFormat.PNG,100,file);
				}
				shot++;
			}
		}
		System.out.println(activity.isFinishing() ? "The game closed itself." : "Stopped after "+seconds+" s.");
		server.stop(0);
	}
}
