/*
 * Keeps the current colour and alpha in two shared Paints. g_SetColor and g_SetAlpha update both,
 * and every shape and image drawn afterwards uses them until they change. Images are c_Image
 * frames cut from one bitmap; g_DrawImage2 picks the frame and places it around its handle inside
 * a saved and restored transform. All drawing goes to g_canvas, which the view sets in onDraw
 * before rendering.
 */
package com.RenveRex.PanicSquares;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.IOException;
import java.io.InputStream;

/**
 * Drawing on the game view's Canvas, which the view hands in before each p_OnRender.
 */
class bb_graphics{
	static Canvas g_canvas;
	// Shapes take the colour and alpha; images are multiplied by the colour, so white art takes it.
	static Paint g_shapePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
	static Paint g_imagePaint=new Paint(Paint.FILTER_BITMAP_FLAG);
	static int g_red=255;
	static int g_green=255;
	static int g_blue=255;
	static int g_alpha=255;
	/**
	 * Clamps to 0..255 before the cast, so 300 gives 255 and -5 gives 0.
	 */
	static int g_Byte(float t_v){
		return (int)Math.max(0.0f,Math.min(255.0f,t_v));
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_red=g_Byte(t_r);
		g_green=g_Byte(t_g);
		g_blue=g_Byte(t_b);
		// Color.argb carries the current alpha, since setColor replaces the alpha as well.
		g_shapePaint.setColor(Color.argb(g_alpha,g_red,g_green,g_blue));
		// MULTIPLY scales each channel of the art by the colour: with 255,0,0 only the red channel
		// survives.
		g_imagePaint.setColorFilter(new PorterDuffColorFilter(Color.rgb(g_red,g_green,g_blue),PorterDuff.Mode.MULTIPLY));
		return 0;
	}
	public static int g_SetAlpha(float t_a){
		g_alpha=g_Byte(t_a*255.0f);
		g_shapePaint.setAlpha(g_alpha);
		g_imagePaint.setAlpha(g_alpha);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_canvas.drawRect(t_x,t_y,t_x+t_w,t_y+t_h,g_shapePaint);
		return 0;
	}
	// Centred on x,y with the two radii.
	public static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g_canvas.drawOval(t_x-t_xr,t_y-t_yr,t_x+t_xr,t_y+t_yr,g_shapePaint);
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_canvas.drawLine(t_x1,t_y1,t_x2,t_y2,g_shapePaint);
		return 0;
	}
	// The rotation is in degrees, positive counter-clockwise on the screen.
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		// Frames per row; the max makes a bitmap narrower than one frame count as one column
		// instead of zero. Example: 32x32 frames on a 128 px sheet give 4 columns, so frame 5
		// starts at x 32, y 32.
		int t_columns=Math.max(1,t_image.m_bitmap.getWidth()/t_image.m_width);
		int t_fx=(t_frame%t_columns)*t_image.m_width;
		int t_fy=(t_frame/t_columns)*t_image.m_height;
		float t_hx=0.0f;
		float t_hy=0.0f;
		if((t_image.m_flags&1)!=0){
			t_hx=t_image.m_width/2.0f;
			t_hy=t_image.m_height/2.0f;
		}
		// Translating first and then rotating and scaling makes both act about x,y, where the
		// handle lands.
		g_canvas.save();
		g_canvas.translate(t_x,t_y);
		// Canvas turns clockwise for positive degrees because y points down, hence the negation.
		g_canvas.rotate(-t_rotation);
		g_canvas.scale(t_scaleX,t_scaleY);
		g_canvas.drawBitmap(t_image.m_bitmap,new Rect(t_fx,t_fy,t_fx+t_image.m_width,t_fy+t_image.m_height),new RectF(-t_hx,-t_hy,t_image.m_width-t_hx,t_image.m_height-t_hy),g_imagePaint);
		g_canvas.restore();
		return 0;
	}
	// A missing or unreadable asset gives null.
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		try(InputStream t_in=bb_app.g_activity.getAssets().open(t_path)){
			Bitmap t_bitmap=BitmapFactory.decodeStream(t_in);
			if(t_bitmap==null){
				return null;
			}
			return new c_Image().m_Image_new(t_bitmap,t_frameWidth,t_frameHeight,t_flags);
		}catch(IOException t_e){
			return null;
		}
	}
	public static c_Image g_CreateImage(int t_width,int t_height,int t_frames,int t_flags){
		// Frames are stacked in one column, so g_DrawImage2 finds exactly one column.
		return new c_Image().m_Image_new(Bitmap.createBitmap(t_width,t_height*t_frames,Bitmap.Config.ARGB_8888),t_width,t_height,t_flags);
	}
}
