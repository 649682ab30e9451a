/*
 * Shows the loading picture while the shared asset manager loads the game atlas of the scene
 * picked by sceneStyle. Through FadeInScreen's render, each frame runs UpdateGameLogic, which
 * advances the loading, and then DrawGameRunningScene, which draws the picture and the dots.
 * SetSceneStyle must come before LoadTexturesAssetManager, because the queued path and the loaded
 * check both index gameScenePath with it.
 */
package com.zenvonia.shootbubble;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zenvonia.shootbubble.string.TextureName;

/**
 * Loads the chosen scene's game atlas on the shared asset manager, showing the loading art with
 * LoadingScreen's moving dots until it is loaded.
 */
public class LoadingToGameScreen extends FadeInScreen {
	/**
	 * Index into TextureName.gameScenePath, which has three paths, so only 0, 1 and 2 are valid;
	 * any other value throws when the path is looked up.
	 */
	private int sceneStyle;
	private int modelStyle;
	private TextureRegion backgroundTextureRegion;

	public LoadingToGameScreen(Game game,SpriteBatch spriteBatch,OrthographicCamera camera)
	{
		super(game,spriteBatch);
	}

	public void SetSceneStyle(int sceneStyle)
	{
		this.sceneStyle=sceneStyle;
	}

	// 0 puzzle, 1 arcade
	public void SetModelStyle(int modelStyle)
	{
		this.modelStyle=modelStyle;
	}

	public void LoadTextures()
	{
		try
		{
			// The background texture is made only once and is kept for later visits to this
			// screen.
			if(backgroundTextureRegion==null)
				backgroundTextureRegion=new TextureRegion(new Texture(Gdx.files.internal(TextureName.LOADING_TO_GAME)),0,0,480,800);
			AssetManager assetManager=ShootBubbleGame.loadingScreen.GetAssetsManager();
			// The fade overlay is taken only when the menu atlas is already loaded. If it is not,
			// blackTextureRegion stays null, and the fade-in draws nothing but still counts its 21
			// steps before it ends.
			if(assetManager.isLoaded(TextureName.MODEL_PACK,TextureAtlas.class))
				blackTextureRegion=assetManager.get(TextureName.MODEL_PACK,TextureAtlas.class).findRegion(TextureName.HELP_SHADER);
		}
		catch(Exception e)
		{
			
		}
	}

	public void LoadTexturesAssetManager()
	{
		ShootBubbleGame.loadingScreen.GetAssetsManager().load(TextureName.gameScenePath[sceneStyle],TextureAtlas.class);
	}

	public boolean IsSceneLoaded()
	{
		return ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.gameScenePath[sceneStyle],TextureAtlas.class);
	}

	@Override
	public void UpdateGameLogic()
	{
		// Each frame gives the asset manager one more update step until the scene atlas reports
		// loaded.
		if(!IsSceneLoaded())
		{
			ShootBubbleGame.loadingScreen.GetAssetsManager().update();
		}
	}

	@Override
	public void DrawGameRunningScene()
	{
		if(backgroundTextureRegion!=null)
			spriteBatch.draw(backgroundTextureRegion,0,0,480,800);
		if(!IsSceneLoaded())
		{
			ShootBubbleGame.loadingScreen.DrawingDot();
		}
	}

	// Back returns to the menu, which plays the scene music again.
	@Override
	public boolean keyDown(int keycode)
	{
		if(keycode==Keys.BACK)
		{
			// The menu is put into its fade-in state before it is shown.
			ShootBubbleGame.modelSelectScreen.SetGameStatus(5);
			game.setScreen(ShootBubbleGame.modelSelectScreen);
			ShootBubbleGame.modelSelectScreen.PlaySceneMusic();
			return true;
		}
		return super.keyDown(keycode);
	}
}
