/*
 * Checks the puzzle rules through the board array. These cover a fresh deal with no runs, a swap
 * that clears a run and scores, selecting and dragging a cell by touch, the clock running out into
 * the high-score tables and the save, and meeting a board's quota.
 */
package com.RenveRex.PanicSquares;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

public class PlayTest extends GameHarness{
	/**
	 * Each cell holds 10 floats, and rows are 10 cells wide whatever the board size. Slot 4 of
	 * cell (3,2) is index (2*10+3)*10+4 = 234.
	 */
	float cell(int x,int y,int slot){
		return app.m_grid[(y*10+x)*10+slot];
	}

	void setTile(int x,int y,int tile){
		// Writes slot 0, the tile value, only.
		app.m_grid[(y*10+x)*10]=tile;
	}

	@Test
	public void aStartedGameDealsABoardWithNoThreeInARow(){
		startGame();
		assertEquals(7,app.m_gw);
		assertEquals(7,app.m_gh);
		for(int y=0;y<7;y++){
			for(int x=0;x<7;x++){
				assertTrue(cell(x,y,0)>=1 && cell(x,y,0)<=7);
				assertFalse(x>1 && cell(x,y,0)==cell(x-1,y,0) && cell(x,y,0)==cell(x-2,y,0));
				assertFalse(y>1 && cell(x,y,0)==cell(x,y-1,0) && cell(x,y,0)==cell(x,y-2,0));
			}
		}
		frames(60);
		assertEquals(0,app.m_Score);
	}

	@Test
	public void aSwapThatMakesARunClearsItScoresAndRefills(){
		startGame();
		frames(60);
		// A board with no runs, then 1 1 _ in the top row with a 1 under the gap.
		for(int y=0;y<7;y++){
			for(int x=0;x<7;x++){
				setTile(x,y,(x+2*y)%7+1);
			}
		}
		// Row 0 becomes 1 1 3, and cell (2,1) becomes 1, so swapping (2,0) down makes 1 1 1.
		setTile(1,0,1);
		setTile(2,1,1);
		app.m_plr[1]=2.0f;
		app.m_plr[2]=0.0f;
		float time=app.m_plr[100];
		// Space held during the down press swaps the cursor tile with the one below, and the
		// cursor follows it to row 1.
		key(KeyEvent.KEYCODE_SPACE,KeyEvent.ACTION_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_SPACE,KeyEvent.ACTION_UP);
		assertEquals(2.0f,app.m_plr[1],0.0f);
		assertEquals(1.0f,app.m_plr[2],0.0f);
		for(int n=0;n<20 && app.m_Score==0;n++){
			frame();
		}
		// Three cleared tiles give 30 points and add 3 to the counter in m_plr[105], and
		// m_plr[100] rises.
		assertEquals(30,app.m_Score);
		assertEquals(3.0f,app.m_plr[105],0.0f);
		assertTrue(app.m_plr[100]>time);
		// Cleared cells get a negative slot 4 and a new tile from 1 to 7.
		for(int x=0;x<3;x++){
			assertTrue(cell(x,0,4)<0.0f);
			assertTrue(cell(x,0,0)>=1 && cell(x,0,0)<=7);
		}
		// Cell (3,0) keeps its value (3+0)%7+1 = 4, so the run stopped at three.
		assertEquals(4.0f,cell(3,0,0),0.0f);
	}

	@Test
	public void aTapPutsTheCursorOnACellAndADragSwapsItsTile(){
		startGame();
		frames(60);
		float left=cell(4,4,0),right=cell(5,4,0);
		// The board is centred: cell (4,4) has its centre at (152+4.5*48, 72+4.5*48).
		tap(368.0f,288.0f);
		assertEquals(4.0f,app.m_plr[1],0.0f);
		assertEquals(4.0f,app.m_plr[2],0.0f);
		assertEquals(left,cell(4,4,0),0.0f);
		// A press that moves 52 px right swaps the cell with its right neighbour and moves the
		// cursor to column 5.
		touch(android.view.MotionEvent.ACTION_DOWN,368.0f,288.0f);
		frames(2);
		touch(android.view.MotionEvent.ACTION_MOVE,420.0f,292.0f);
		frames(1);
		touch(android.view.MotionEvent.ACTION_UP,420.0f,292.0f);
		assertEquals(right,cell(4,4,0),0.0f);
		assertEquals(left,cell(5,4,0),0.0f);
		assertEquals(5.0f,app.m_plr[1],0.0f);
	}

	@Test
	public void whenTheClockRunsOutTheScoreReachesTheTablesAndTheSave(){
		startGame();
		app.m_Score=1234;
		// A value of 1 in m_plr[100] ends the game within two frames. The next 100 frames reach
		// the menu, which is mode 1.
		app.m_plr[100]=1.0f;
		frames(2);
		assertEquals(1,app.m_EndofGame);
		frames(100);
		assertEquals(1,app.m_GameMode);
		// Each game type owns 10 entries, and the score is copied 30 entries further on too. Type
		// 1 writes entries 0 and 30.
		int table=(app.m_GameType-1)*10;
		assertEquals(1234,app.m_High[table]);
		assertEquals(1234,app.m_High[table+30]);
		assertTrue(bb_app.g_LoadState().contains("|1234|"));
	}

	@Test
	public void meetingTheBoardsQuotaDealsTheNextBoard(){
		startGame();
		float quota=app.m_plr[106];
		// Reaching the quota in m_plr[106] sets m_plr[99] to 1 and resets the counter. It also
		// raises the quota by 2 and marks cells, such as (3,3), as new.
		app.m_plr[105]=quota;
		frames(1);
		assertEquals(1.0f,app.m_plr[99],0.0f);
		assertEquals(0.0f,app.m_plr[105],0.0f);
		assertEquals(quota+2,app.m_plr[106],0.0f);
		assertTrue(cell(3,3,4)<0.0f);
	}
}
