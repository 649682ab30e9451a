package com.zenvonia.shootbubble.math;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {

	// A point on the edge counts as inside.
	public static boolean pointInRectangle(Rectangle rectangle,float x,float y)
	{
		return rectangle.x<=x&&rectangle.x+rectangle.width>=x&&rectangle.y<=y&&rectangle.y+rectangle.height>=y;
	}
}
