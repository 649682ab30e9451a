/*
 * Shows a fixed 480x800 loading image with an animated dot indicator while a libGDX AssetManager
 * loads the game's texture atlases, sounds and music, and a background thread reads shared
 * preferences. The constructor sets everything up in order and queues the assets. Each render call
 * then advances the AssetManager, draws the frame and checks whether to leave. It switches to the
 * model select screen only when the manager reports all assets loaded, the preference thread has
 * set the volatile flag, and at least six seconds have passed since setup. A loading failure
 * clears the manager and queues a reduced asset set; a second failure, or a back key the
 * full-screen library does not handle, exits the application.
 */
package com.zenvonia.shootbubble;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zenvonia.shootbubble.shared.SharedPreferenceObject;
import com.zenvonia.shootbubble.string.TextureName;
import com.zenvonia.shootbubblt.sound.ShootBubbleSound;
import com.zenvonia.shootbubblt.sound.SoundNameString;
import com.doodlemobile.gamecenter.fullscreen.FullScreen;

/**
 * Serves as the screen, as its own input processor and as the body of the preference-loading
 * thread, so all three paths share the fields below.
 */
public class LoadingScreen extends InputAdapter implements Screen, Runnable {
	private Game game;
	private SpriteBatch spriteBatch;
	private Texture loadingTexture;
	private TextureRegion backgroundTextureRegion;
	private TextureRegion dotTextureRegion;
	private Camera camera;
	
	private AssetManager assetManager;
	private final int TOTAL_FLASH_TIMES=90;
	
	/**
	 * Frame counter for the dot animation, advanced once per DrawingDot call and wrapped back to 0
	 * at 120.
	 */
	private int current_flash_times=0;
	/**
	 * Written by the loading thread in run and read on the render thread, hence volatile; true
	 * once the shared preferences have been read.
	 */
	private volatile boolean loading_end;
	/**
	 * Counts the asset-loading failures caught in UpdateGameLogic; reaching 2 exits the
	 * application.
	 */
	private int loadingTimes=0;
	
	/**
	 * Wall-clock start of the minimum display time, taken at the end of the constructor.
	 */
	private long feature_screen_begin_time=0;
	/**
	 * Minimum time in milliseconds the loading screen stays up, even if loading finishes sooner.
	 */
	private final long DELAY_TIME=6000;
	
	public LoadingScreen(Game game,SpriteBatch spr_btc,OrthographicCamera camera)
	{
		// The asset manager must exist before assets are queued, and the start time is taken last
		// so the six-second minimum counts from the end of setup.
		SetLoadingParameter(game);
		LoadCurrentScreenTextures();
		CreateAssetManager();
		CreateSpriteBatchAndCamera(spr_btc,camera);
		LoadTextureAndSoundAssetManager();
		ReadSettingParameter();
		CreateLoadSharedThread();
		SetCurrentFullLoadingTime();
	}

	public void SetLoadingParameter(Game game)
	{
		this.game=game;
		loadingTimes=0;
		loading_end=false;
	}
	public void LoadCurrentScreenTextures()
	{
		try
		{
			loadingTexture=new Texture(Gdx.files.internal("loading1.png"));
			if(loadingTexture!=null)
			{
				loadingTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
				// Cuts the background and a 13x13 dot out of the one loading texture by pixel
				// offsets; if loading the texture throws, the exception is swallowed and both
				// regions stay null, which the draw methods skip.
				backgroundTextureRegion=new TextureRegion(loadingTexture,2,2,480,800);
				dotTextureRegion=new TextureRegion(loadingTexture,484,20,13,13);
			}
		}
		catch(Exception e)
		{
			
		}
	}
	
	public Texture GetLoadingTexture()
	{
		return loadingTexture;
	}
	
	public void CreateLoadSharedThread()
	{
		// Runs this object's run method, so preferences are read off the render thread.
		Thread loading_thread=new Thread(this);
		if(loading_thread!=null)
		{
			loading_thread.start();
		}
	}
	
	public void SetCurrentFullLoadingTime()
	{
		feature_screen_begin_time=System.currentTimeMillis();
	}
	
	public void CreateAssetManager()
	{
		assetManager=new AssetManager();
		if(assetManager!=null)
		{		
			assetManager.clear();
		}
	}
	
	public void ReadSettingParameter()
	{
		SharedPreferenceObject.ReadSettingParameter();
		// Settings are read first; only then is the stop index cached in the shared static field.
		SharedPreferenceObject.sceneStopIndex=SharedPreferenceObject.GetSceneStopIndex();
	}
	
	public void CreateSpriteBatchAndCamera(SpriteBatch spr_btc,OrthographicCamera cam)
	{
		// If either argument is missing, both are replaced by this screen's own camera and batch.
		if(spr_btc==null||cam==null)
		{
			OrthographicCamera orthoCamera=new OrthographicCamera(480,800);
			if(orthoCamera!=null)
			{
				// Centring a 480x800 viewport at (240,400) makes world coordinates run from 0 to
				// 480 and 0 to 800, matching the background drawn at (0,0) with that size.
				orthoCamera.position.set(240,400,0);
				orthoCamera.update();
			}
			camera=orthoCamera;
			
			spriteBatch=new SpriteBatch();
			if(spriteBatch!=null)
			{
				spriteBatch.setProjectionMatrix(orthoCamera.combined);
			}
		}
		else
		{
			// Supplied objects are used as they are; their projection is not set here.
			spriteBatch=spr_btc;
			camera=cam;
		}
	}
	
	public AssetManager GetAssetsManager()
	{
		return assetManager;
	}
	
	public void LoadTextureAndSoundAssetManager()
	{
		// AssetManager.load only queues paths, so missing or broken files surface later in update,
		// not in this method.
		LoadAllTexture();
		try
		{
			LoadSound();
		}
		catch(Exception e)
		{
			try
			{
				Gdx.app.log("Sound Load error","Failed to load sounds, trying aggin");
				LoadSound();
			}
			catch(Exception e2)
			{
				Gdx.app.log("Sound Load Error","Failed to load sounds, exiting application");
				ShootBubbleActivity.exit_application=true;
				((ShootBubbleActivity) ShootBubbleActivity.currentActivity).exit();
			}
		}
	}
	
	public void LoadTextureAndSoundAssetManagerSecondMethod()
	{
		LoadAllTexture();
		try
		{
			// LoadSoundSecondMethod has no try of its own, so an exception while queuing reaches
			// this catch and triggers the single retry.
			LoadSoundSecondMethod();
		}
		catch(Exception e)
		{
			try
			{
				Gdx.app.log("Sound Load error","Failed to load sounds, trying aggin");
				LoadSoundSecondMethod();
			}
			catch(Exception e2)
			{
				Gdx.app.log("Sound Load Error","Failed to load sounds, exiting application");
				ShootBubbleActivity.exit_application=true;
				((ShootBubbleActivity) ShootBubbleActivity.currentActivity).exit();
			}
		}
	}
	
	public void LoadSound()
	{
		try
		{
			// Only queues paths; the files are loaded step by step by the update calls in
			// UpdateGameLogic. Any exception while queuing is swallowed here.
			if(assetManager!=null)
			{
				assetManager.load(SoundNameString.button_click,Sound.class);
				assetManager.load(SoundNameString.change_bubble,Sound.class);
				assetManager.load(SoundNameString.launcher_bubble,Sound.class);
				assetManager.load(SoundNameString.ready_go,Sound.class);
				assetManager.load(SoundNameString.collision_wall,Sound.class);
				assetManager.load(SoundNameString.bubble_not_disappear,Sound.class);
				assetManager.load(SoundNameString.bubble_disappear,Sound.class);
				assetManager.load(SoundNameString.bubble_down,Sound.class);
				assetManager.load(SoundNameString.fire_bubble_explosion,Sound.class);
				assetManager.load(SoundNameString.level_up,Sound.class);
				assetManager.load(SoundNameString.new_record_down,Sound.class);
				assetManager.load(SoundNameString.bomb_explosion,Sound.class);
				assetManager.load(SoundNameString.ice_explosion,Sound.class);
				assetManager.load(SoundNameString.lighting_explosion,Sound.class);
				assetManager.load(SoundNameString.dragon_laugh,Sound.class);
				assetManager.load(SoundNameString.dragon_sad,Sound.class);
				assetManager.load(SoundNameString.combo_first,Sound.class);
				assetManager.load(SoundNameString.combo_second,Sound.class);
				assetManager.load(SoundNameString.combo_third,Sound.class);
				assetManager.load(SoundNameString.combo_fouth,Sound.class);
				assetManager.load(SoundNameString.combo_fifth,Sound.class);
				assetManager.load(SoundNameString.grade,Sound.class);
				assetManager.load(SoundNameString.complete_star_first,Sound.class);
				assetManager.load(SoundNameString.complete_star_second,Sound.class);
				assetManager.load(SoundNameString.complete_star_third,Sound.class);
				assetManager.load(SoundNameString.change_page,Sound.class);
				// The four tracks are queued as Music, which libGDX streams, rather than as Sound.
				assetManager.load(SoundNameString.scene_music_first,Music.class);
				assetManager.load(SoundNameString.scene_music_second,Music.class);
				assetManager.load(SoundNameString.scene_music_third,Music.class);
				assetManager.load(SoundNameString.scene_music,Music.class);
				assetManager.load(SoundNameString.ready_go,Sound.class);
			}
		}
		catch(Exception e)
		{
			
		}
	}
	
	// Fallback loader: sound effects only, no scene music
	public void LoadSoundSecondMethod()
	{
		// After this set is queued, scene_music is not loaded, so PlaySceneMusic plays nothing.
		if(assetManager!=null)
		{
			assetManager.load(SoundNameString.button_click,Sound.class);
			assetManager.load(SoundNameString.change_bubble,Sound.class);
			assetManager.load(SoundNameString.launcher_bubble,Sound.class);
			assetManager.load(SoundNameString.ready_go,Sound.class);
			assetManager.load(SoundNameString.collision_wall,Sound.class);
			assetManager.load(SoundNameString.bubble_not_disappear,Sound.class);
			assetManager.load(SoundNameString.bubble_disappear,Sound.class);
			assetManager.load(SoundNameString.bubble_down,Sound.class);
			assetManager.load(SoundNameString.fire_bubble_explosion,Sound.class);
			assetManager.load(SoundNameString.level_up,Sound.class);
			assetManager.load(SoundNameString.new_record_down,Sound.class);
			assetManager.load(SoundNameString.bomb_explosion,Sound.class);
			assetManager.load(SoundNameString.lighting_explosion,Sound.class);
			assetManager.load(SoundNameString.dragon_laugh,Sound.class);
			assetManager.load(SoundNameString.dragon_sad,Sound.class);
			assetManager.load(SoundNameString.combo_first,Sound.class);
			assetManager.load(SoundNameString.combo_second,Sound.class);
			assetManager.load(SoundNameString.combo_third,Sound.class);
			assetManager.load(SoundNameString.combo_fouth,Sound.class);
			assetManager.load(SoundNameString.combo_fifth,Sound.class);
			assetManager.load(SoundNameString.grade,Sound.class);
			assetManager.load(SoundNameString.complete_star_first,Sound.class);
			assetManager.load(SoundNameString.complete_star_second,Sound.class);
			assetManager.load(SoundNameString.complete_star_third,Sound.class);
			assetManager.load(SoundNameString.change_page,Sound.class);
		} 
	}
	
	public void LoadAllTexture()
	{
		try
		{
			if(assetManager!=null)
			{
				// Ten atlases are queued; the AssetManager loads each atlas's page textures as
				// dependencies.
				assetManager.load(TextureName.MODEL_PACK,TextureAtlas.class);
				assetManager.load(TextureName.SCENE_PACK,TextureAtlas.class);
				assetManager.load(TextureName.PASS_PACK,TextureAtlas.class);
				assetManager.load(TextureName.VICTORY,TextureAtlas.class);
				assetManager.load(TextureName.PAUSE,TextureAtlas.class);
				assetManager.load(TextureName.FAILED_AND_GAMEOVER,TextureAtlas.class);
				assetManager.load(TextureName.LEADER,TextureAtlas.class);
				assetManager.load(TextureName.SCENE,TextureAtlas.class);
				assetManager.load(TextureName.PASS,TextureAtlas.class);
				assetManager.load(TextureName.RATE_PACK,TextureAtlas.class);
			}
		}
		catch(Exception e)
		{
			
		}
	}

	@Override
	public void render(float delta) 
	{
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0,0,0,0);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			
		// The input processor is set again on every frame, so this screen gets the back key
		// whenever it renders; catching back keeps Android from closing the activity itself.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		
		spriteBatch.begin();
		UpdateGameLogic();
		DrawGameRunning();
		spriteBatch.end();
	}
	
	// Switches to the model select screen once assets and preferences are loaded and the minimum delay has passed
	public void UpdateGameLogic()
	{
		try
		{
			if(assetManager!=null)
			{
				// update loads a slice of the queue per call and returns true only when nothing is
				// left, so loading moves forward once per rendered frame.
				if(assetManager.update())
				{
					if(loading_end==true)
					{
						// Example: with assets and preferences ready 2500 ms after setup, the
						// screen waits until 6000 ms; if they are only ready at 8000 ms, it
						// switches on that same frame.
						if((System.currentTimeMillis()-feature_screen_begin_time)>=DELAY_TIME)
						{
							// The next screen's textures and dialogs are built here on the render
							// thread before it is shown.
							ShootBubbleGame.modelSelectScreen.SetGameStatus(5);
							ShootBubbleGame.modelSelectScreen.LoadTexture();
							ShootBubbleGame.modelSelectScreen.CreateSettingDialog();
							ShootBubbleGame.modelSelectScreen.CreateHelpDialog();
							((ShootBubbleActivity)ShootBubbleActivity.currentActivity).handler.sendEmptyMessage(3);
							// From here on Game renders the model select screen, so this branch is
							// not reached again through this screen's render.
							game.setScreen(ShootBubbleGame.modelSelectScreen);
							PlaySceneMusic();
							dispose();
						}
					}
				}
			}
			// The catch below raises loadingTimes once for the first failure, whose fallback is
			// then loaded; the app exits only once the fallback has failed too.
			if(loadingTimes>=2)
			{
				Gdx.app.log("Sound Load Error","Failed to load sounds, exiting application");
				ShootBubbleActivity.exit_application=true;
				((ShootBubbleActivity) ShootBubbleActivity.currentActivity).exit();
			}
		}
		catch(Exception e)
		{
			// An exception from update lands here: everything is unloaded and the reduced set is
			// queued. Example: the first failure makes loadingTimes 1 and loading restarts; a
			// second makes it 2 and the check above exits on the next frame.
			ClearAssetManager();
			LoadTextureAndSoundAssetManagerSecondMethod();
			loadingTimes++;
		}
	}
	
	public void PlaySceneMusic()
	{
		// Checked first because get throws for an asset that is not loaded, which is the case
		// after the fallback.
		if(assetManager.isLoaded(SoundNameString.scene_music,Music.class))
		{
			ShootBubbleSound.PlayMusic(assetManager.get(SoundNameString.scene_music,Music.class));
		}
	}
	
	public void ClearAssetManager()
	{
		if(assetManager!=null)
		{
			// clear unloads every loaded asset and empties the load queue.
			assetManager.clear();
		}
		else
		{
			assetManager=new AssetManager();
			assetManager.clear();
		}
	}
	
	public void DrawGameRunning()
	{
		DrawBackground();
		DrawingDot();
	}
	
	public void DrawBackground()
	{
		if(backgroundTextureRegion!=null)
		{
			spriteBatch.draw(backgroundTextureRegion,0,0,480,800);
		}
	}
	
	// Animated "..." indicator: one, two, then three dots over a 120-frame cycle
	public void DrawingDot()
	{
		if(dotTextureRegion!=null)
		{		
			// Frames 0 to 30 draw no dot, 31 to 59 one, 60 to 89 two and 90 to 119 three; at 60
			// frames per second, for example, a full cycle takes two seconds.
			if(current_flash_times<60&&current_flash_times>30)
			{
				// Each dot is drawn 14 wide, one pixel wider than its region, at x steps of 14, so
				// neighbouring dots touch.
				spriteBatch.draw(dotTextureRegion,332,195,14,13);
			}
			else if(current_flash_times<90&&current_flash_times>=60)
			{
				spriteBatch.draw(dotTextureRegion,332,195,14,13);
				spriteBatch.draw(dotTextureRegion,346,195,14,13);
			}
			else if(current_flash_times<120&&current_flash_times>=90)
			{
				spriteBatch.draw(dotTextureRegion,332,195,14,13);
				spriteBatch.draw(dotTextureRegion,346,195,14,13);
				spriteBatch.draw(dotTextureRegion,360,195,14,13);
			}
		}
		// The counter advances even when the dot region is null, which keeps it in the range 0 to
		// 119.
		if(++current_flash_times==120)
		{
			current_flash_times=0;
		}
	}
	
	@Override
	public boolean keyDown (int keycode)
	{
		boolean result=false;
		if(keycode == Input.Keys.BACK) 
		{
			try
			{
				// If the full-screen library handles back, message 2 goes to the activity handler
				// and the key is consumed; otherwise, or if that call throws, back exits the
				// application.
				if(FullScreen.onFullScreenKeyDown(keycode, null)){
					((ShootBubbleActivity)ShootBubbleActivity.currentActivity).handler.sendEmptyMessage(2);
					return true;
				}
			}
			catch(Exception e)
			{
				
			}	
			ShootBubbleActivity.exit_application=true;
			((ShootBubbleActivity) ShootBubbleActivity.currentActivity).exit();
			result= true;
		}
		else
		{
			// Other keys go to InputAdapter, which reports them as unhandled.
			result=super.keyDown(keycode);
		}
		return result;
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {

	}

	/**
	 * Empty, so the call from UpdateGameLogic releases none of this screen's objects.
	 */
	@Override
	public void dispose() {

	}

	@Override
	public void run() {
		// The flag is set only after the read returns; as a volatile write it also makes what this
		// thread read visible to the render thread once that thread sees true.
		SharedPreferenceObject.ReadSharedPreferences();
		loading_end=true;
	}

}
