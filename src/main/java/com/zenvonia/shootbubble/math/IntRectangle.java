/*
 * Holds an integer position and size in public fields that the constructor sets.
 */
package com.zenvonia.shootbubble.math;

public class IntRectangle {
	public int x;
	public int y;
	public int width;
	public int height;

	public IntRectangle(int x,int y,int width,int height)
	{
		this.x=x;
		this.y=y;
		this.width=width;
		this.height=height;
	}
}
