/*
 * Stand-in for the ad SDK's full-screen ad, which can't be had here. No full-screen ad is ever
 * shown, so it never takes the back key.
 */
package com.doodlemobile.gamecenter.fullscreen;

import android.view.KeyEvent;

public class FullScreen {

	public static boolean onFullScreenKeyDown(int keyCode,KeyEvent event)
	{
		return false;
	}
}
