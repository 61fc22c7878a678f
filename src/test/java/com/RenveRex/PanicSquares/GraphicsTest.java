package com.RenveRex.PanicSquares;

import static org.junit.Assert.*;

import android.graphics.Color;
import org.junit.Test;

public class GraphicsTest extends GameHarness{
	static void assertColor(int expected,int actual,int tolerance){
		assertTrue(Integer.toHexString(actual)+" is not near "+Integer.toHexString(expected),
			Math.abs(Color.red(expected)-Color.red(actual))<=tolerance
			&& Math.abs(Color.green(expected)-Color.green(actual))<=tolerance
			&& Math.abs(Color.blue(expected)-Color.blue(actual))<=tolerance);
	}

	@Test
	public void theLoadingScreenAndTheMenuShowWhatTheCodePutsThere(){
		start();
		frames(3);
		assertTrue(app.m_J_Loader>0);
		// Loading: black clear colour, the logo (256 px at size 2) at the centre.
		assertColor(Color.BLACK,pixel(2,2),0);
		assertColor(Color.WHITE,pixel(320,230),0);
		startToMenu();
		// The clear colour where nothing is drawn, the side bar's rect (black at .45 over it) from
		// x 500 to the edge, and the title image centred at (275, 96).
		int clear=Color.rgb((int)app.m_bgr,(int)app.m_bgg,(int)app.m_bgb);
		assertColor(clear,pixel(480,300),2);
		assertColor(Color.rgb((int)(app.m_bgr*.55f),(int)(app.m_bgg*.55f),(int)(app.m_bgb*.55f)),pixel(505,240),3);
		assertColor(clear,pixel(495,240),2);
		assertColor(Color.WHITE,pixel(275,96),0);
	}

	@Test
	public void textTurnedNinetyDegreesRunsDownward(){
		startToMenu();
		app.p_CLS2D(0.0f,0.0f,0.0f,1.0f);
		app.p_SetRot(90.0f);
		app.p_Text(100.0f,100.0f,"III",0.0f,0.0f,0);
		activity.m_view.draw(new android.graphics.Canvas(screen));
		// Three 16 px glyphs 7 px apart below (100, 100), and nothing to the right.
		assertColor(Color.WHITE,pixel(100,126),0);
		assertColor(Color.BLACK,pixel(126,100),0);
	}
}
