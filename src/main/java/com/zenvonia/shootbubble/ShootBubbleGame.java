package com.zenvonia.shootbubble;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Holds the screens, which share one batch and one 480x800 camera.
 */
public class ShootBubbleGame extends Game {
	public static LoadingScreen loadingScreen;
	public static ModelSelectScreen modelSelectScreen;
	public static SceneSelectScreen sceneSelectScreen;
	public static PassSelectScreen passSelectScreen;
	public static LoadingToGameScreen loadingToGameScreen;

	/**
	 * LoadingScreen is made first: its constructor reads the settings that ModelSelectScreen's
	 * constructor places its toggles from.
	 */
	@Override
	public void create()
	{
		OrthographicCamera camera=new OrthographicCamera(480,800);
		camera.position.set(240,400,0);
		camera.update();
		SpriteBatch spriteBatch=new SpriteBatch();
		spriteBatch.setProjectionMatrix(camera.combined);

		loadingScreen=new LoadingScreen(this,spriteBatch,camera);
		modelSelectScreen=new ModelSelectScreen(this,spriteBatch,camera);
		sceneSelectScreen=new SceneSelectScreen(this,spriteBatch,camera);
		passSelectScreen=new PassSelectScreen(this,spriteBatch,camera);
		loadingToGameScreen=new LoadingToGameScreen(this,spriteBatch,camera);
		setScreen(loadingScreen);
	}
}
