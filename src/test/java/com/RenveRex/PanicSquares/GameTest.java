package com.RenveRex.PanicSquares;

import static org.junit.Assert.*;

import org.junit.Test;

public class GameTest extends GameHarness{
	@Test
	public void startsLoadsAndReachesTheMenu(){
		startToMenu();
		assertEquals(1,app.m_GameMode);
		assertEquals(0,app.m_J_Loader);
		assertEquals(640,bb_app.g_DeviceWidth());
		assertEquals(480,bb_app.g_DeviceHeight());
		assertNotNull(app.m_img[1]);
		assertNotNull(app.m_sfx[99]);
		try{
			javax.imageio.ImageIO.write(toImage(screen),"png",new java.io.File("target/menu.png"));
		}catch(Exception e){}
	}
	static java.awt.image.BufferedImage toImage(android.graphics.Bitmap b){
		java.awt.image.BufferedImage i=new java.awt.image.BufferedImage(b.getWidth(),b.getHeight(),java.awt.image.BufferedImage.TYPE_INT_ARGB);
		for(int y=0;y<b.getHeight();y++)for(int x=0;x<b.getWidth();x++)i.setRGB(x,y,b.getPixel(x,y));
		return i;
	}
}
