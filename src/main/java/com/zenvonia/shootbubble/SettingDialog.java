/*
 * Draws a dialog whose background, three element slots and cancel button are all scaled about one
 * centre point. The scale runs from 0 to 1 while opening and from 1 to 0 while closing. The caller
 * drives it: it sets the slot rectangles, switches fromSmallToLarge off to close, and reports
 * cancel touches through the touch flags. The completion flags stay set until they are reset
 * through their setters. The images come from the menu atlas, so a dialog built before that atlas
 * is loaded draws nothing until LoadTexture runs again.
 */
package com.zenvonia.shootbubble;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.zenvonia.shootbubble.string.TextureName;

/**
 * The settings dialog over the menu. It grows in from its centre over SHOW_TIME ms, then sets
 * hasCompleteShow; closing (fromSmallToLarge false) shrinks it away, then sets
 * hasCompleteDisappear. The timer goes back to 0 when either animation ends, so the next one
 * starts from the beginning.
 */
public class SettingDialog {
	/**
	 * Length in ms of both the grow and the shrink.
	 */
	private final int SHOW_TIME=200;
	private float centerX;
	private float centerY;
	private float width;
	private float height;
	/**
	 * Milliseconds into the current animation. Adding delta*1000 to a long drops the fraction on
	 * each frame, so a 16.67 ms frame adds only 16.
	 */
	private long allShowTime;

	private boolean hasCompleteShow;
	private boolean hasCompleteDisappear;
	private boolean fromSmallToLarge;
	private boolean isCancelButtonTouchDown;
	private boolean isCancelButtonTouchUp;

	private Rectangle cancelButtonRectangle;
	private Rectangle soundElementRectangle;
	private Rectangle musicElementRectangle;
	private Rectangle colorBilingElementRectangle;

	private TextureRegion backgroundTextureRegion;
	private TextureRegion cancelTextureRegion;
	private TextureRegion elementTextureRegion;

	public SettingDialog(float centerX,float centerY,float width,float height)
	{
		this.centerX=centerX;
		this.centerY=centerY;
		this.width=width;
		this.height=height;
		allShowTime=0;
		// A new dialog starts at time 0 in the opening direction, so its first draw starts the
		// grow.
		fromSmallToLarge=true;
		LoadTexture();
	}

	public void LoadTexture()
	{
		if(ShootBubbleGame.loadingScreen==null||ShootBubbleGame.loadingScreen.GetAssetsManager()==null||
		   !ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.MODEL_PACK,TextureAtlas.class))
			return;
		TextureAtlas textureAtlas=ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.MODEL_PACK,TextureAtlas.class);
		try
		{
			backgroundTextureRegion=new TextureRegion(textureAtlas.findRegion(TextureName.SETTING_DIALOG_BACKGROUND));
			cancelTextureRegion=new TextureRegion(textureAtlas.findRegion(TextureName.SETTING_DIALOG_CANCEL));
			elementTextureRegion=new TextureRegion(textureAtlas.findRegion(TextureName.SETTING_DIALOG_ELEMENT));
		}
		catch(Exception e)
		{
			
		}
	}

	public void DrawSettingDialog(SpriteBatch spriteBatch,float delta)
	{
		float scale=1;
		// While opening, the scale follows the elapsed time. Once it reaches 1 the timer resets,
		// so a later close starts from full size. After the grow has ended and before closing,
		// scale stays 1 and the dialog is drawn whole.
		if(fromSmallToLarge&&!hasCompleteShow)
		{
			allShowTime+=delta*1000;
			// Example: adding 16 ms a frame gives 0.08 after one frame and 0.96 after twelve; on
			// the thirteenth frame 208 ms is clamped to 1.
			scale=Math.min(1,allShowTime/(float)SHOW_TIME);
			if(scale>=1)
			{
				hasCompleteShow=true;
				allShowTime=0;
			}
		}
		else if(!fromSmallToLarge)
		{
			// Once the shrink has finished, nothing is drawn until hasCompleteDisappear is reset.
			if(hasCompleteDisappear)
				return;
			allShowTime+=delta*1000;
			// The scale is not clamped here, but a value at or below 0 returns before drawing, so
			// only positive scales reach DrawRegion.
			scale=1-allShowTime/(float)SHOW_TIME;
			if(scale<=0)
			{
				hasCompleteDisappear=true;
				allShowTime=0;
				return;
			}
		}
		// The background is centred on the dialog centre, and every piece shrinks toward that same
		// point, so the layout keeps its proportions at any scale.
		DrawRegion(spriteBatch,backgroundTextureRegion,centerX-width/2,centerY-height/2,width,height,scale);
		DrawElement(spriteBatch,soundElementRectangle,scale);
		DrawElement(spriteBatch,musicElementRectangle,scale);
		DrawElement(spriteBatch,colorBilingElementRectangle,scale);
		if(cancelButtonRectangle!=null)
		{
			// Pressed, the button is drawn at 85% about its own centre.
			float size=isCancelButtonTouchDown?0.85f:1;
			// Example: an 80-wide button, when pressed, is drawn 68 wide and moved right by 6, so
			// its centre stays where it was.
			float x=cancelButtonRectangle.x+cancelButtonRectangle.width*(1-size)/2;
			float y=cancelButtonRectangle.y+cancelButtonRectangle.height*(1-size)/2;
			DrawRegion(spriteBatch,cancelTextureRegion,x,y,cancelButtonRectangle.width*size,cancelButtonRectangle.height*size,scale);
		}
	}

	public void DrawElement(SpriteBatch spriteBatch,Rectangle rectangle,float scale)
	{
		if(rectangle!=null)
			DrawRegion(spriteBatch,elementTextureRegion,rectangle.x,rectangle.y,rectangle.width,rectangle.height,scale);
	}

	// Draws the region scaled about the dialog's centre.
	public void DrawRegion(SpriteBatch spriteBatch,TextureRegion textureRegion,float x,float y,float width,float height,float scale)
	{
		if(textureRegion!=null)
			spriteBatch.draw(textureRegion,centerX+(x-centerX)*scale,centerY+(y-centerY)*scale,width*scale,height*scale);
	}

	public void SetCancelButtonRectangle(Rectangle cancelButtonRectangle)
	{
		// The rectangle is kept as the same object, so changes the caller makes to it later move
		// the button.
		this.cancelButtonRectangle=cancelButtonRectangle;
	}

	public Rectangle GetCancelButtonRectangle()
	{
		return cancelButtonRectangle;
	}

	public void SetSoundElementRectangle(Rectangle soundElementRectangle)
	{
		this.soundElementRectangle=soundElementRectangle;
	}

	public void SetMusicElementRectangle(Rectangle musicElementRectangle)
	{
		this.musicElementRectangle=musicElementRectangle;
	}

	public void SetColorBilingElementRectangle(Rectangle colorBilingElementRectangle)
	{
		this.colorBilingElementRectangle=colorBilingElementRectangle;
	}

	public void SetAllShowTime(long allShowTime)
	{
		// Lets the caller restart a running animation or set it to a point in its run.
		this.allShowTime=allShowTime;
	}

	public boolean GetHasCompleteShow()
	{
		return hasCompleteShow;
	}

	public void SetHasCompleteShow(boolean hasCompleteShow)
	{
		this.hasCompleteShow=hasCompleteShow;
	}

	public boolean GetHasCompleteDisappear()
	{
		return hasCompleteDisappear;
	}

	public void SetHasCompleteDisappear(boolean hasCompleteDisappear)
	{
		this.hasCompleteDisappear=hasCompleteDisappear;
	}

	public void SetFromSmallToLarge(boolean fromSmallToLarge)
	{
		this.fromSmallToLarge=fromSmallToLarge;
	}

	public void SetIsCancelButtonTouchDown(boolean isCancelButtonTouchDown)
	{
		this.isCancelButtonTouchDown=isCancelButtonTouchDown;
	}

	public boolean GetIsCancelButtonTouchDown()
	{
		return isCancelButtonTouchDown;
	}

	public void SetIsCancelButtonTouchUp(boolean isCancelButtonTouchUp)
	{
		// Only stored here; the draw reads the touch-down flag, while this flag is read only
		// through its getter.
		this.isCancelButtonTouchUp=isCancelButtonTouchUp;
	}

	public boolean GetIsCancelButtonTouchUp()
	{
		return isCancelButtonTouchUp;
	}
}
