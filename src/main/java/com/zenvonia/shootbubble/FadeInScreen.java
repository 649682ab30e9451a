package com.zenvonia.shootbubble;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * What PassSelectScreen and LoadingToGameScreen share. gameStatus 5 fades in over the running
 * scene with the same 21-step alpha table as the other screens, SHOW_TIME ms a step, then 0 runs.
 */
public abstract class FadeInScreen extends InputAdapter implements Screen {
	protected Game game;
	protected SpriteBatch spriteBatch;
	protected int gameStatus;
	protected TextureRegion blackTextureRegion;
	private long usedTime;
	private final int SHOW_TIME=20;
	private final float[] alpha={1,0.95f,0.9f,0.85f,0.8f,0.75f,0.7f,0.65f,0.6f,0.55f,0.5f,0.45f,0.4f,0.35f,0.3f,0.25f,0.2f,0.15f,0.1f,0.05f,0};

	public FadeInScreen(Game game,SpriteBatch spriteBatch)
	{
		this.game=game;
		this.spriteBatch=spriteBatch;
	}

	public void SetGameStatus(int gameStatus)
	{
		this.gameStatus=gameStatus;
	}

	// Set on every frame, so this screen takes the touches and the back key while it is shown.
	@Override
	public void render(float delta)
	{
		GLCommon gl=Gdx.gl;
		gl.glClearColor(0,0,0,0);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		spriteBatch.begin();
		UpdateGameLogic();
		DrawGameRunningScene();
		if(gameStatus==5)
		{
			DrawGameReadyScene(delta);
		}
		spriteBatch.end();
	}

	public void UpdateGameLogic()
	{
	}

	public abstract void DrawGameRunningScene();

	public void DrawGameReadyScene(float delta)
	{
		usedTime+=(delta*1000);
		int i=(int)(usedTime/SHOW_TIME);
		if(i>=0&&i<alpha.length&&blackTextureRegion!=null)
		{
			spriteBatch.setColor(1,1,1,alpha[i]);
			spriteBatch.draw(blackTextureRegion,0,0,480,800);
			spriteBatch.setColor(1,1,1,1);
		}
		else if(i>=alpha.length)
		{
			usedTime=0;
			gameStatus=0;
		}
	}

	@Override
	public void resize(int width,int height)
	{
	}

	@Override
	public void show()
	{
	}

	@Override
	public void hide()
	{
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void dispose()
	{
	}
}
