/*
 * Holds one card's place and three images. It draws either the plain card or, when locked, the
 * locked card with the lock icon at the icon's own size centred on the card. Any region still null
 * is skipped.
 */
package com.zenvonia.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * One scene card: the card when unlocked, the locked card with the lock icon centred over it
 * when locked.
 */
public class SceneSlide {
	private Rectangle rectangle=new Rectangle();
	private TextureRegion textureRegion;
	private TextureRegion lockedTextureRegion;
	private TextureRegion lockTextureRegion;
	private boolean isLocked;

	public void SetAllRectangle(Rectangle rectangle)
	{
		// The values are copied into this object's own rectangle, so changing the caller's
		// rectangle later does not move the card.
		this.rectangle.set(rectangle);
	}

	public void SetAllTextureRegion(TextureRegion textureRegion,TextureRegion lockedTextureRegion,TextureRegion lockTextureRegion)
	{
		this.textureRegion=textureRegion;
		this.lockedTextureRegion=lockedTextureRegion;
		this.lockTextureRegion=lockTextureRegion;
	}

	public void SetIsLocked(boolean isLocked)
	{
		this.isLocked=isLocked;
	}

	public void Draw(SpriteBatch spriteBatch)
	{
		if(isLocked==false)
		{
			if(textureRegion!=null)
				spriteBatch.draw(textureRegion,rectangle.x,rectangle.y,rectangle.width,rectangle.height);
			return;
		}
		if(lockedTextureRegion!=null)
			spriteBatch.draw(lockedTextureRegion,rectangle.x,rectangle.y,rectangle.width,rectangle.height);
		if(lockTextureRegion!=null)
		{
			float width=lockTextureRegion.getRegionWidth();
			float height=lockTextureRegion.getRegionHeight();
			// Example: for a 200x100 card at 10,20 and a 40x40 icon, the icon goes at 90,50.
			spriteBatch.draw(lockTextureRegion,rectangle.x+rectangle.width/2-width/2,rectangle.y+rectangle.height/2-height/2,width,height);
		}
	}
}
