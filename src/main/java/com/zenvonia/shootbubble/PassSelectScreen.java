/*
 * Shows one page of 16 level cells for the scene picked by sceneIndex. Each cell is drawn open or
 * locked by comparing its level number with that scene's highest open level in
 * SharedPreferenceObject. LoadTexture must run after the pass atlas is loaded: it takes the
 * background, cell, lock and fade regions and cuts the digit strip into ten glyphs for
 * NumberClass. UpdateNumber must fill a page's numbers before it is drawn, and the back key
 * returns to the scene select screen with its fade-in.
 */
package com.zenvonia.shootbubble;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zenvonia.shootbubble.font.Letter;
import com.zenvonia.shootbubble.font.NumberClass;
import com.zenvonia.shootbubble.shared.SharedPreferenceObject;
import com.zenvonia.shootbubble.string.TextureName;

/**
 * The levels of one scene, 16 to a page in a 4x4 grid. A level above the scene's highest open
 * level is drawn locked.
 */
public class PassSelectScreen extends FadeInScreen {
	/**
	 * Cells per page, and also the step between pages in UpdateNumber.
	 */
	private final int PASS_COUNT=16;
	private int sceneIndex;
	private int selectPassIndex;
	/**
	 * Level numbers of the 16 cells, left to right and top to bottom; they are all 0 until
	 * UpdateNumber runs.
	 */
	private int[] passNumber=new int[PASS_COUNT];
	private NumberClass numberClass=new NumberClass();
	private TextureRegion backgroundTextureRegion;
	private TextureRegion cellTextureRegion;
	private TextureRegion lockedTextureRegion;

	public PassSelectScreen(Game game,SpriteBatch spriteBatch,OrthographicCamera camera)
	{
		super(game,spriteBatch);
	}

	public void SetSceneIndex(int sceneIndex)
	{
		this.sceneIndex=sceneIndex;
	}

	public void LoadTexture()
	{
		// If the atlas is not ready this returns with every region still null. Drawing then skips
		// the images, and NumberClass has no glyphs to draw.
		if(ShootBubbleGame.loadingScreen==null||ShootBubbleGame.loadingScreen.GetAssetsManager()==null||
		   !ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.PASS_PACK,TextureAtlas.class))
			return;
		TextureAtlas passTextureAtlas=ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.PASS_PACK,TextureAtlas.class);
		try
		{
			backgroundTextureRegion=new TextureRegion(passTextureAtlas.findRegion(TextureName.PASS_SELECT_BACKGROUND));
			cellTextureRegion=new TextureRegion(passTextureAtlas.findRegion(TextureName.PASS_SELECT_CELL));
			lockedTextureRegion=new TextureRegion(passTextureAtlas.findRegion(TextureName.PASS_SELECT_LOCKED));
			blackTextureRegion=new TextureRegion(passTextureAtlas.findRegion(TextureName.HELP_SHADER));
			TextureRegion numberTextureRegion=passTextureAtlas.findRegion(TextureName.PASS_SELECT_NUMBER);
			// The strip holds ten digits of equal width, so a strip 300 pixels wide gives glyphs
			// 30 wide, with digit i starting at i*30.
			int width=numberTextureRegion.getRegionWidth()/10;
			int height=numberTextureRegion.getRegionHeight();
			int[] numbers=new int[10];
			Letter[] letters=new Letter[10];
			for(int i=0;i<10;i++)
			{
				numbers[i]=i;
				letters[i]=new Letter(numberTextureRegion.getRegionX()+i*width,numberTextureRegion.getRegionY(),width,height,new TextureRegion(numberTextureRegion,i*width,0,width,height));
			}
			// numbers and letters are built in step, so digit d maps to the glyph cut at d*width.
			numberClass.SetIntegerToLetterMap(numbers,letters);
		}
		catch(Exception e)
		{
			
		}
	}

	// The page's levels: page*16+1 to page*16+16.
	public void UpdateNumber(int page)
	{
		for(int i=0;i<PASS_COUNT;i++)
		{
			// Example: on page 2, cell 5 gets 2*16+5+1 = 38.
			passNumber[i]=page*PASS_COUNT+i+1;
		}
	}

	public void ReSetSelectPassIndex(int page)
	{
		selectPassIndex=page;
	}

	/**
	 * sceneIndex 1 and 2 read the second and third scenes' limits; every other value, 0 included,
	 * reads the first scene's limit.
	 */
	public int GetCanUsePassIndex()
	{
		if(sceneIndex==1)
			return SharedPreferenceObject.secondCanUseIndex;
		if(sceneIndex==2)
			return SharedPreferenceObject.thirdCanUseIndex;
		return SharedPreferenceObject.firstCanUseIndex;
	}

	// Cells of 90 are 110 apart, four to a row, the first row at y 560.
	@Override
	public void DrawGameRunningScene()
	{
		if(backgroundTextureRegion!=null)
			spriteBatch.draw(backgroundTextureRegion,0,0,480,800);
		for(int i=0;i<PASS_COUNT;i++)
		{
			// Example: cell 6 is in column 2 and row 1, so x = 30+2*110 = 250 and y = 560-110 =
			// 450.
			float x=30+(i%4)*110;
			float y=560-(i/4)*110;
			// A level is locked when its number is above the open limit. With a limit of 5, cells
			// 1 to 5 are open and 6 onward are locked.
			TextureRegion textureRegion=passNumber[i]>GetCanUsePassIndex()?lockedTextureRegion:cellTextureRegion;
			if(textureRegion!=null)
				spriteBatch.draw(textureRegion,x,y,90,90);
			// The number is centred across the cell's width of 90 and placed 32 above the cell's
			// bottom edge.
			numberClass.DrawCenterWrapped(spriteBatch,passNumber[i],x,y+32,90,NumberClass.HAlignment.CENTER);
			// NumberClass keeps its digits until they are cleared, so without this every cell
			// would show the first cell's number.
			numberClass.ClearNumberArray();
		}
	}

	@Override
	public boolean keyDown(int keycode)
	{
		if(keycode==Keys.BACK)
		{
			// The scene select screen is put into its fade-in state before it is shown.
			ShootBubbleGame.sceneSelectScreen.SetGameStatus(5);
			game.setScreen(ShootBubbleGame.sceneSelectScreen);
			return true;
		}
		return super.keyDown(keycode);
	}
}
