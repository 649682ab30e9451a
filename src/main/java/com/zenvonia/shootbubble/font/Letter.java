package com.zenvonia.shootbubble.font;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * One glyph. x and y give its place on the texture page, which the region already holds.
 */
public class Letter {
	public int width;
	public int height;
	public TextureRegion textureRegion;

	public Letter(int x,int y,int width,int height,TextureRegion textureRegion)
	{
		this.width=width;
		this.height=height;
		this.textureRegion=textureRegion;
	}
}
