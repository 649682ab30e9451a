/*
 * Runs the mode-select main menu as a libGDX screen that is also its own input processor, with
 * everything keyed on an integer gameStatus: 5 fades in from black, 0 is the menu itself, 2 shows
 * the settings dialog, 14 fades into the help page and 3 shows it. Touch callbacks unproject to a
 * 480x800 world and only set paired down/up flags. render then reads those flags each frame, first
 * in an Update*Logic step and then in CheckGameStatus, to start another screen or change
 * gameStatus. Textures come from the atlas held by ShootBubbleGame.loadingScreen's asset manager,
 * so LoadTexture must run after that atlas is loaded, and every draw skips a region that is still
 * null. Sound, music and colour settings are read from and written back to SharedPreferenceObject,
 * and ads, rating, more games and exit are requested through message codes sent to the activity's
 * handler.
 */
package com.zenvonia.shootbubble;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.zenvonia.shootbubble.math.IntRectangle;
import com.zenvonia.shootbubble.math.OverlapTester;
import com.zenvonia.shootbubble.shared.SharedPreferenceObject;
import com.zenvonia.shootbubble.string.TextureName;
import com.zenvonia.shootbubblt.sound.ShootBubbleSound;
import com.zenvonia.shootbubblt.sound.SoundNameString;
import com.doodlemobile.gamecenter.fullscreen.FullScreen;

/**
 * Extends InputAdapter so input callbacks not overridden here keep the adapter's defaults, and
 * implements Screen so the Game can switch to it.
 */
public class ModelSelectScreen extends InputAdapter implements Screen {

	/**
	 * Mode chosen by the last mode-button release, 0 for puzzle and 1 for arcade; it is static, so
	 * other classes can read it, and Init resets it to puzzle.
	 */
	public  static int modelStyle;
	
	//场景索引
	private int sceneIndex;

	//两种模式的索引
	private final int PUZZLE_MODEL          = 0;
	/**
	 * Passed to the loading screen as its model style when arcade is started from this menu.
	 */
	private final int ARCADE_MODEL          = 1;

	private Game game;

	//上下文状态
	private int   gameStatus;	

	//触摸点
	private Vector3 touchPoint;

	//摄像机，相当于DirectX中的View矩阵
	private Camera camera;

	//2D批处理
	private SpriteBatch spriteBatch;

	/**
	 * Each button has a Down flag, set by touchDown when the press lands in its rectangle and used
	 * to draw it shrunken, and an Up flag, set by touchUp from the Down flag and consumed once by
	 * the per-frame logic; so a press acts on release wherever the finger is lifted.
	 */
	private boolean isPuzzleTouchDown;
	private boolean isPuzzleTouchUp;
	private boolean isArcadeTouchDown;
	private boolean isArcadeTouchUp;
	private boolean isSettingTouchDown;
	private boolean isSettingTouchUp;
	private boolean isHelpTouchDown;
	private boolean isHelpTouchUp;
	private boolean isRateTouchDown;
	private boolean isRateTouchUp;
	private boolean isMoreTouchDown;
	private boolean isMoreTouchUp;
	private boolean isHelpScreenTouchDown;
	private boolean isHelpScreenTouchUp;

	//声音元素矩形，打开状态和关闭状态的
	private boolean isSoundTouchDown;
	private boolean isSoundTouchUp;
	/**
	 * The knob rectangle sits at x 221 when off and 274 when on, and its hit rectangle sits at 260
	 * or 314; drag and release always move the two together.
	 */
	private Rectangle soundElementRectangle;	
	private Rectangle soundTouchDownRectangle;
	/**
	 * World position of the press that grabbed the knob; drags add their x offset from it to the
	 * knob's resting x.
	 */
	private Vector3       soundTouchDownPoint;
	//音乐元素矩形，打开状态和关闭状态的
	private boolean isMusicTouchDown;
	private boolean isMusicTouchUp;	
	/**
	 * Same roles as the sound fields, for the music toggle.
	 */
	private Rectangle musicElementRectangle;
	private Rectangle musicTouchDownRectangle;
	private Vector3       musicTouchDownPoint;
	//颜色背景色彩
	private boolean isColorBilingTouchDown;
	private boolean isColorBilingTouchUp;
	/**
	 * Same roles again, for the toggle stored as SharedPreferenceObject.colorBilingOpen.
	 */
	private Rectangle colorBilingElementRectangle;
	private Rectangle colorBilingTouchDownRectangle;
	private Vector3       colorBilingTouchDownPoint;

	//主界面上的各个矩形，谜题矩形，街机矩形，更多游戏等等
	private Rectangle puzzleRectangle;
	/**
	 * Button bounds in world units, set in LoadCurrentSceneRectangle; they serve both as hit areas
	 * and as draw destinations.
	 */
	private Rectangle arcadeRectangle;
	private Rectangle settingRectangle;
	private Rectangle helpRectangle;
	private Rectangle rateRectangle;
	private Rectangle moreGameRectangle;
	private Rectangle cancelButtonRectangle;

	//两种模式的图片区域
	private TextureRegion arcadeTextureRegion;
	private TextureRegion puzzleTextureRegion;

	//主界面上的按钮图片区域
	private TextureRegion settingTextureRegion;
	private TextureRegion helpTextureRegion;
	private TextureRegion rateTextureRegion;
	private TextureRegion moreGameTextureRegion;

	//指导图片区域
	private TextureRegion helpFontTextureRegion;
	/**
	 * Full-screen overlay, drawn with a changing tint alpha during the fades and at a fixed 0.8
	 * behind the help page.
	 */
	private TextureRegion blackTextureRegion;
	/**
	 * Eleven help icons and their description images, filled by LoadTexture from
	 * TextureName.helpBubblePath and helpBubbleDescription in index order.
	 */
	private TextureRegion bubbleTextureRegion[];
	private TextureRegion bubbleDescriptionTextureRegion[];
	private final int descripter[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	private IntRectangle bubbleTextureRectangle[] = {
			new IntRectangle(0, 0, 64, 64),
			new IntRectangle(0, 0, 64, 64),
			new IntRectangle(0, 0, 64, 64),
			new IntRectangle(0, 0, 64, 64),
			new IntRectangle(0, 0, 64, 64),
			new IntRectangle(0, 0, 64, 64),
			new IntRectangle(0, 0, 64, 64),
			new IntRectangle(0, 0, 64, 64),
			new IntRectangle(0, 0, 64, 64),
			new IntRectangle(0, 0, 64, 64),
			new IntRectangle(0, 0, 64, 64),
	};

	//背景图片区域
	private TextureRegion backgroundTextureRegion;

	//Screen切换相关变量
	private boolean hasIntoLoadingToGameScreen;
	/**
	 * Milliseconds each alpha step is shown; with 21 steps a fade lasts 21 * 20 = 420 ms before
	 * the state changes.
	 */
	private final int SHOW_TIME = 20;
	/**
	 * Elapsed milliseconds of the menu fade-in (state 5) and of the help fade-in (state 14); each
	 * is reset to 0 when its fade ends.
	 */
	private long usedTime;
	private long helpUsedTime;
	/**
	 * Overlay opacity per fade step, from fully black at index 0 down to clear at index 20, in
	 * steps of 0.05.
	 */
	private final float alpha[] = {
			1.0f,   //1.0
			0.95f,  //0.95
			0.9f,   //0.9
			0.85f,  //0.85
			0.8f,   //0.8
			0.75f,  //0.75
			0.70f,  //0.70
			0.65f,  //0.65
			0.60f,  //0.60
			0.55f,  //0.55
			0.50f,  //0.50
			0.45f,  //0.45
			0.40f,  //0.40
			0.35f,  //0.35
			0.30f,  //0.30
			0.25f,  //0.25
			0.20f,  //0.20
			0.15f,  //0.15
			0.10f,  //0.10
			0.05f,  //0.05
			0.0f,   //0.0
	};
	/**
	 * Current fade step, shared by both fade methods since only one of them runs per frame.
	 */
	private int index = 0;

	//设置对话框
	private SettingDialog settingDialog;

	//关于变形和位置的变量
	private float width;
	/**
	 * Scratch size and position for the pressed-button draws, overwritten by each button in
	 * DrawGameRunningScene.
	 */
	private float height;
	private float x;
	private float y;


	/**
	 * LoadCurrentSceneRectangle builds the rectangles that CreateSettingDialog hands on, so that
	 * method must be called after construction; LoadTexture is likewise called separately, once
	 * the atlas is loaded.
	 */
	public ModelSelectScreen(Game game, SpriteBatch spriteBatch,
			OrthographicCamera camera) {

		Init(game);
		CreateSpriteBatchAndCamera(spriteBatch, camera);
		LoadCurrentSceneRectangle();
	}

	/**
	 * Resets the game reference, the mode to puzzle and every touch and fade flag; gameStatus and
	 * the rectangles are left untouched.
	 */
	public void Init(Game game) {

		//设置Game
		this.game = game;

		//初始化成谜题模式
		modelStyle = PUZZLE_MODEL;

		//初始化触摸点
		touchPoint = new Vector3();

		//初始化设置标识
		isPuzzleTouchDown = false;
		isPuzzleTouchUp   = false;
		isArcadeTouchDown = false;
		isArcadeTouchUp   = false;

		isSettingTouchDown = false;
		isSettingTouchUp   = false;
		isHelpTouchDown = false;
		isHelpTouchUp   = false;
		isRateTouchDown = false;
		isRateTouchUp   = false;
		isMoreTouchDown = false;
		isMoreTouchUp 	= false;

		isHelpScreenTouchDown = false;
		isHelpScreenTouchUp   = false;

		//初始化场景切换
		usedTime = 0;
		helpUsedTime = 0;
		hasIntoLoadingToGameScreen = false;

		//初始化声音和颜色相关设置
		isSoundTouchDown = false;
		isSoundTouchUp   = false;
		isMusicTouchDown = false;
		isMusicTouchUp   = false;
		isColorBilingTouchDown = false;
		isColorBilingTouchUp   = false;
	}

	public void CreateHelpDialog() {

	}

	/**
	 * Builds every menu and help region from the MODEL_PACK atlas. If the loading screen, its
	 * asset manager or the atlas is not ready, it returns and leaves the regions as they were. Any
	 * exception while building is swallowed, so regions built before it stay set. Draw methods
	 * skip null regions, so a missing atlas yields a blank menu rather than a crash.
	 */
	public void LoadTexture() {

		if(ShootBubbleGame.loadingScreen == null ||
		   ShootBubbleGame.loadingScreen.GetAssetsManager() == null ||
		   !ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.MODEL_PACK, TextureAtlas.class))
			return;

		TextureAtlas textureAtlas = ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.MODEL_PACK, TextureAtlas.class);

		if(textureAtlas == null)
			return;

		try {

			backgroundTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.MODEL_SELECT_BACKGROUND));
			arcadeTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.MODEL_ARCADE));
			puzzleTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.MODEL_PUZZLE));

			moreGameTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.MODEL_MOREGAME));
			rateTextureRegion     = new TextureRegion(textureAtlas.findRegion(TextureName.MODEL_RATE_SECOND));
			settingTextureRegion  = new TextureRegion(textureAtlas.findRegion(TextureName.MODEL_SETTING));

			helpTextureRegion     = new TextureRegion(textureAtlas.findRegion(TextureName.MODEL_HELP));
			helpFontTextureRegion = new TextureRegion(textureAtlas.findRegion("help"));
			blackTextureRegion    = new TextureRegion(textureAtlas.findRegion(TextureName.HELP_SHADER));

			// Both arrays hold 11 entries, matching the 11 rows drawn on the help page.
			bubbleTextureRegion = new TextureRegion[11];
			for(int i  = 0 ; i < 11; i++) {
				bubbleTextureRegion[i] = new TextureRegion(textureAtlas.findRegion(TextureName.helpBubblePath[i]));
			}

			bubbleDescriptionTextureRegion = new TextureRegion[11];
			for(int i = 0; i < 11; i++) {
				bubbleDescriptionTextureRegion[i] = new TextureRegion(textureAtlas.findRegion(TextureName.helpBubbleDescription[i]));
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Sets the state read by render, the touch callbacks and CheckGameStatus; 5 replays the
	 * fade-in from black.
	 */
	public void SetGameStatus(int gameStatus) {
		this.gameStatus = gameStatus;
	}

	/**
	 * Uses the caller's batch and camera only when both are given; otherwise it builds its own
	 * pair so that the two always match.
	 */
	public void CreateSpriteBatchAndCamera(SpriteBatch spriteBatch,
			OrthographicCamera camera) {

		//如果spriteBatch或者Camera有一个为空，那么就新建两者
		if(spriteBatch == null || camera == null) {

			// A 480x800 viewport centred at (240, 400) puts world (0, 0) at the bottom-left of the
			// view and (480, 800) at its top-right, the space every rectangle in this class is
			// written in.
			OrthographicCamera customCamera = new OrthographicCamera(480.0f, 800.0f);
			if(customCamera != null) {
				customCamera.position.set(480.0f / 2.0f, 800.0f / 2.0f, 0);
				customCamera.update();
			}

			// The batch takes the camera's combined matrix after update, so it already holds the
			// centred view.
			SpriteBatch customSpriteBatch = new SpriteBatch();
			if(customSpriteBatch != null)
				customSpriteBatch.setProjectionMatrix(customCamera.combined);
			this.spriteBatch = customSpriteBatch;
			this.camera = customCamera;

		} else {
			this.spriteBatch = spriteBatch;
			this.camera = camera;
		}
	}

	/**
	 * Stacks the three large buttons 95 units apart and puts the three small ones along y 95. It
	 * then places each toggle's knob and hit rectangle at the on or off end given by its stored
	 * setting, so the dialog opens showing the saved values.
	 */
	public void LoadCurrentSceneRectangle() {

		puzzleRectangle = new Rectangle(125, 488, 230, 85);
		arcadeRectangle  = new Rectangle(125, 393, 230, 85);
		moreGameRectangle  = new Rectangle(125, 298, 230, 85);

		settingRectangle = new Rectangle(330, 95, 65, 65);
		helpRectangle = new Rectangle(402, 95, 65, 65);
		rateRectangle = new Rectangle(15, 95, 65, 65);

		// Cancel button bounds, handed to the settings dialog as its cancel area.
		cancelButtonRectangle = new Rectangle(362, 510, 63, 66);

		soundTouchDownPoint = new Vector3(0.0f, 0.0f, 0.0f);
		musicTouchDownPoint = new Vector3(0.0f, 0.0f, 0.0f);

		colorBilingTouchDownPoint = new Vector3(0.0f, 0.0f, 0.0f);


		if(SharedPreferenceObject.soundOpen ) {
			soundElementRectangle =  new Rectangle(274, 460, 137, 27);
			soundTouchDownRectangle = new Rectangle(314, 460, 80, 60);
		} else {
			soundElementRectangle = new Rectangle(221, 460, 137, 27);
			soundTouchDownRectangle = new Rectangle(260, 460, 80, 60);
		}


		if(SharedPreferenceObject.musicOpen) {
			musicElementRectangle = new Rectangle(274, 398, 137, 27);
			musicTouchDownRectangle = new Rectangle(314, 398, 80, 60);
		} else {
			musicElementRectangle = new Rectangle(221, 398, 137, 27);
			musicTouchDownRectangle = new Rectangle(260, 398, 80, 60);
		}

		if(SharedPreferenceObject.colorBilingOpen ) {
			colorBilingElementRectangle = new Rectangle(274, 335, 137, 27);
			colorBilingTouchDownRectangle = new Rectangle(314, 335, 80, 60);
		} else {
			colorBilingElementRectangle = new Rectangle(221, 335, 137, 27);
			colorBilingTouchDownRectangle = new Rectangle(260, 335, 80, 60);
		}

	}

	/**
	 * Must run after LoadCurrentSceneRectangle, since it hands the cancel and toggle rectangles
	 * built there to the dialog.
	 */
	public void CreateSettingDialog() {

		//设置设置对话框的大小
		settingDialog = new SettingDialog(240, 410, 403, 285);
		if(settingDialog != null) {
			settingDialog.SetCancelButtonRectangle(cancelButtonRectangle);
			settingDialog.SetSoundElementRectangle(soundElementRectangle);
			settingDialog.SetMusicElementRectangle(musicElementRectangle);
			settingDialog.SetColorBilingElementRectangle(colorBilingElementRectangle);
		}
	}

	/**
	 * Each frame clears to black and makes this screen the input processor with the back key
	 * caught. Then, inside one batch begin/end, it draws the current state's scene and runs
	 * CheckGameStatus. States 5 and 14 only draw, because their fades change gameStatus
	 * themselves; an unknown state draws nothing over the clear.
	 */
	@Override
	public void render(float delta) {

		//每次绘制前用Black彻底擦除，用clean擦除color buffer 
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		//设置输入处理类
		Gdx.input.setInputProcessor(this);

		//设置拦截返回键
		Gdx.input.setCatchBackKey(true);

		//执行切换相关的逻辑
		spriteBatch.begin();
		switch(gameStatus) {

		//Ready
		case 5:
			DrawGameReadyScene(delta);
			break;

		//Running
		case 0:
			UpdateGameRunningLogic();
			DrawGameRunningScene(delta);
			break;

		//Setting
		case 2:
			UpdateGameSettingLogic();
			DrawGameSettingScene(delta);
			break;

		//Help
		case 3:
			UpdateGameHelpLogic();
			DrawGameHelpScene(delta);
			break;

		//Help Ready
		case 14:
			DrawGameHelpReadyScene(delta);
			break;

		default:
			break;
		}  

		//检查上下文状态
		CheckGameStatus();
		// The batch ends only after CheckGameStatus, so any state change made there is first drawn
		// on the next frame.
		spriteBatch.end();

	}

	/**
	 * Consumes the puzzle and arcade release flags set by touchUp: puzzle opens the scene-select
	 * screen, arcade starts a game directly. Each flag is cleared after use, so the switch happens
	 * once per release.
	 */
	public void UpdateGameRunningLogic() {

		//如果谜题模式被按下，那么跳转到SceneSelectScreen
		if(isPuzzleTouchUp) {

			//设置SceneSelectScreen为CurrentScreen
			GoToSceneSelectScreen();

			//设置标识
			isPuzzleTouchUp = false;
		}

		if(isArcadeTouchUp) {

			//切换至LoadingToGameScreen
			GoToLoadingToGameScreen();

			//设置标识
			isArcadeTouchUp = false;
		}
	}

	/**
	 * Picks a random scene 0 to 2 and configures the shared loading screen for arcade mode in that
	 * scene. It starts that screen's texture loading, sets it to state 5, switches to it and stops
	 * the menu music. The setup runs before setScreen, so the loading screen is ready when it
	 * becomes current; nothing happens if that screen does not exist.
	 */
	public void GoToLoadingToGameScreen() {

		// Math.random() * 100 lies in [0, 100); % 3 keeps it in [0, 3) and the cast truncates,
		// e.g. 0.4567 -> 45.67 -> 0.67 -> 0, so the index is 0, 1 or 2.
		sceneIndex = (int)(100 * Math.random() % 3);
		if(ShootBubbleGame.loadingToGameScreen != null) {

			if(!hasIntoLoadingToGameScreen) { 

				//先加载资源
				ShootBubbleGame.loadingToGameScreen.SetSceneStyle(sceneIndex);
				ShootBubbleGame.loadingToGameScreen.SetModelStyle(ARCADE_MODEL);
				ShootBubbleGame.loadingToGameScreen.LoadTextures();
				ShootBubbleGame.loadingToGameScreen.SetGameStatus(5);
				ShootBubbleGame.loadingToGameScreen.LoadTexturesAssetManager();
				//切换至LoadingToGameScreen
				game.setScreen(ShootBubbleGame.loadingToGameScreen);

				//暂停音乐播放
				StopSceneMusic();

				// Set after the first arcade start from this menu.
				hasIntoLoadingToGameScreen = true;
			} else {

				//先加载资源
				ShootBubbleGame.loadingToGameScreen.SetSceneStyle(sceneIndex);
				ShootBubbleGame.loadingToGameScreen.SetModelStyle(ARCADE_MODEL);
				ShootBubbleGame.loadingToGameScreen.LoadTextures();
				ShootBubbleGame.loadingToGameScreen.SetGameStatus(5);
				ShootBubbleGame.loadingToGameScreen.LoadTexturesAssetManager();
				//切换至LoadingToGameScreen
				game.setScreen(ShootBubbleGame.loadingToGameScreen);

				//暂停音乐播放
				StopSceneMusic();

			}
		}
	}

	/**
	 * Acts only when the loading screen's asset manager already holds the music, so a call made
	 * before loading does nothing.
	 */
	public void StopSceneMusic() {

		if(ShootBubbleGame.loadingScreen != null &&
				ShootBubbleGame.loadingScreen.GetAssetsManager() != null &&
				ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music)) {

			ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class));
		}
	}

	/**
	 * Used when music is switched on in settings; same loaded check as StopSceneMusic.
	 */
	public void PlaySceneMusic() {

		if(ShootBubbleGame.loadingScreen != null &&
				ShootBubbleGame.loadingScreen.GetAssetsManager() != null &&
				ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music)) {

			ShootBubbleSound.PlayMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class));
		}
	}

	/**
	 * Click played for every accepted button release and for the back key; silent until the click
	 * sound is loaded.
	 */
	public void PlayButtonSound() {

		if(ShootBubbleGame.loadingScreen != null &&
				ShootBubbleGame.loadingScreen.GetAssetsManager() != null &&
				ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.button_click)) {

			ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.button_click, Sound.class));
		}
	}

	/**
	 * Menu fade-in: converts delta seconds to milliseconds (the compound assignment truncates each
	 * frame's share to a whole long), picks step usedTime / 20 and draws the menu under the
	 * overlay at that step's alpha. Example: after 130 ms the step is 6, alpha 0.70. From 420 ms
	 * the step is 21, past the table, so it resets the timer, switches to Running and draws one
	 * frame with a clear overlay.
	 */
	public void DrawGameReadyScene(float delta) {

		//更新已经使用的时间
		usedTime += delta * 1000;

		//更新CurrentIndex
		index = (int)(usedTime / SHOW_TIME);

		if(alpha == null)
		{
			usedTime = 0;
			gameStatus = 0;

			DrawGameRunningScene(delta);
			DrawBlackTextureRegion(0);
			return;
		}

		if(index >= 0 && index < alpha.length)
		{
			//绘制背景图片
			DrawGameRunningScene(delta);

			//绘制黑色的矩形
			DrawBlackTextureRegion(alpha[index]);

			return;

		}

		//当退出循环之后，那么就是切换成Running动画进行执行
		usedTime = 0;

		//设置GameRunning为当前状态
		gameStatus = 0;

		//绘制游戏中场景图
		DrawGameRunningScene(delta);

		//绘制黑色矩形
		DrawBlackTextureRegion(0);

		return;

	}

	/**
	 * Same fade as DrawGameReadyScene but drawn over the help page, with its own timer, and ending
	 * in state 3.
	 */
	public void DrawGameHelpReadyScene(float delta) {

		//更新已经使用的时间
		helpUsedTime += delta * 1000;

		//更新CurrentIndex
		index = (int)(helpUsedTime / SHOW_TIME);

		if(alpha == null)
		{
			helpUsedTime = 0;
			gameStatus = 3;

			DrawGameHelpScene(delta);
			DrawBlackTextureRegion(0);
			return;
		}

		if(index >= 0 && index < alpha.length)
		{
			//绘制帮助场景
			DrawGameHelpScene(delta);

			//绘制黑色的矩形
			DrawBlackTextureRegion(alpha[index]);

			return;

		}

		//当退出循环之后，那么就是切换成Help状态进行执行
		helpUsedTime = 0;

		//设置GameHelp为当前状态
		gameStatus = 3;

		//绘制帮助场景图
		DrawGameHelpScene(delta);

		//绘制黑色矩形
		DrawBlackTextureRegion(0);

		return;

	}

	/**
	 * Clamps alpha to [0, 1], tints the batch with it and covers the whole 480x800 view. It then
	 * restores an opaque white tint, because the batch keeps its colour for every later draw.
	 */
	public void DrawBlackTextureRegion(float alpha) {

		if(alpha <= 0)
			alpha = 0;

		if(alpha >= 1)
			alpha = 1;

		if(blackTextureRegion != null) {

			spriteBatch.setColor(1.0f, 1.0f, 1.0f, alpha);
			spriteBatch.draw(blackTextureRegion, 0.0f, 0.0f, 480.0f, 800.0f);
			spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}

	/**
	 * Draws the background and the six buttons. A button whose Down flag is set is drawn at 85%
	 * size, centred on its rectangle: for settings that is 65 * 0.85 = 55.25 wide, at x = 330 +
	 * 32.5 - 27.625 = 334.875. The two mode buttons scale their texture region's own pixel size
	 * rather than their rectangle.
	 */
	public void DrawGameRunningScene(float delta) {

		//绘制背景图
		if(backgroundTextureRegion != null)
			spriteBatch.draw(backgroundTextureRegion, 0.0f, 0.0f, 480.0f, 800.0f);

		//绘制谜题模式图
		if(!isPuzzleTouchDown) {
			if(puzzleTextureRegion != null && puzzleRectangle != null) 
				spriteBatch.draw(puzzleTextureRegion, puzzleRectangle.x, puzzleRectangle.y, puzzleRectangle.width, puzzleRectangle.height);
		} else {
			if(puzzleTextureRegion != null && puzzleRectangle != null) {

				width  = puzzleTextureRegion.getRegionWidth() * 0.85f;
				height = puzzleTextureRegion.getRegionHeight() * 0.85f;

				x = puzzleRectangle.x + puzzleRectangle.width / 2 - width / 2;
				y = puzzleRectangle.y + puzzleRectangle.height / 2 - height / 2;

				spriteBatch.draw(puzzleTextureRegion, x , y,  width, height);
			}
		}

		//绘制街机模式图
		if(!isArcadeTouchDown) {
			if(arcadeTextureRegion != null && arcadeRectangle != null) 
				spriteBatch.draw(arcadeTextureRegion, arcadeRectangle.x, arcadeRectangle.y, arcadeRectangle.width, arcadeRectangle.height);
		} else {
			if(arcadeTextureRegion != null && arcadeRectangle != null) {

				width  = arcadeTextureRegion.getRegionWidth() * 0.85f;
				height = arcadeTextureRegion.getRegionHeight() * 0.85f;

				x = arcadeRectangle.x + arcadeRectangle.width / 2 - width / 2;
				y = arcadeRectangle.y + arcadeRectangle.height / 2 - height / 2;

				spriteBatch.draw(arcadeTextureRegion, x , y,  width, height);
			}
		}

		//绘制设置按钮
		if(!isSettingTouchDown) {
			if(settingTextureRegion != null && settingRectangle != null) 
				spriteBatch.draw(settingTextureRegion, settingRectangle.x, settingRectangle.y, settingRectangle.width, settingRectangle.height);
		} else {
			if(settingTextureRegion != null && settingRectangle != null) {

				width  = settingRectangle.width * 0.85f;
				height = settingRectangle.height * 0.85f;

				x = settingRectangle.x + settingRectangle.width / 2 - width / 2;
				y = settingRectangle.y + settingRectangle.height / 2 - height / 2;

				spriteBatch.draw(settingTextureRegion, x , y,  width, height);
			}
		}

		//绘制帮助按钮
		if(!isHelpTouchDown) {
			if(helpTextureRegion != null && helpRectangle != null) 
				spriteBatch.draw(helpTextureRegion, helpRectangle.x, helpRectangle.y, helpRectangle.width, helpRectangle.height);
		} else {
			if(helpTextureRegion != null && helpRectangle != null) {

				width  = helpRectangle.width * 0.85f;
				height = helpRectangle.height * 0.85f;

				x = helpRectangle.x + helpRectangle.width / 2 - width / 2;
				y = helpRectangle.y + helpRectangle.height / 2 - height / 2;

				spriteBatch.draw(helpTextureRegion, x , y,  width, height);
			}
		}


		//绘制评论按钮
		if(!isRateTouchDown) {
			if(rateTextureRegion != null && rateRectangle != null) 
				spriteBatch.draw(rateTextureRegion, rateRectangle.x, rateRectangle.y, rateRectangle.width, rateRectangle.height);
		} else {
			if(rateTextureRegion != null && rateRectangle != null) {

				width  = rateRectangle.width * 0.85f;
				height = rateRectangle.height * 0.85f;

				x = rateRectangle.x + rateRectangle.width / 2 - width / 2;
				y = rateRectangle.y + rateRectangle.height / 2 - height / 2;

				spriteBatch.draw(rateTextureRegion, x , y,  width, height);
			}
		}

		//绘制更多按钮
		if(!isMoreTouchDown) {
			if(moreGameTextureRegion != null && moreGameRectangle != null) 
				spriteBatch.draw(moreGameTextureRegion, moreGameRectangle.x, moreGameRectangle.y, moreGameRectangle.width, moreGameRectangle.height);
		} else {
			if(moreGameTextureRegion != null && moreGameRectangle != null) {

				width  = moreGameRectangle.width * 0.85f;
				height = moreGameRectangle.height * 0.85f;

				x = moreGameRectangle.x + moreGameRectangle.width / 2 - width / 2;
				y = moreGameRectangle.y + moreGameRectangle.height / 2 - height / 2;

				spriteBatch.draw(moreGameTextureRegion, x , y,  width, height);
			}
		}

	}

	/**
	 * Settings have no per-frame logic here; the toggles react in the touch callbacks, and closing
	 * is checked in CheckGameSettingStatus.
	 */
	public void UpdateGameSettingLogic() {
		
	}

	/**
	 * The menu stays visible under the settings dialog, which draws itself with the shared batch.
	 */
	public void DrawGameSettingScene(float delta) {

		//先绘制之前的Game Running场景
		DrawGameRunningScene(delta);

		//然后绘制设置对话框
		if(settingDialog != null)
			settingDialog.DrawSettingDialog(spriteBatch, delta);
	}

	public void UpdateGameHelpLogic() {

	}

	/**
	 * The help page is layered as menu, 0.8 black overlay, title image, eleven icons and their
	 * descriptions, in that order, so each lies on top of the one before.
	 */
	public void DrawGameHelpScene(float delta) {

		//先绘制现实的场景
		DrawGameRunningScene(delta);
		DrawingShader();
		DrawingHelpFontTextureRegion();
		DrawBubbleTextureRegion();
		DrawBubbleDescripter();
		DrawBubbleDescription();

	}

	public void DrawBubbleDescripter() {

	}

	/**
	 * Each description sits at x 100 on its icon's row, y = 680 - 62 * i, except row 1, raised 15
	 * units to 680 - 62 + 15 = 633; each is drawn at its region's own pixel size.
	 */
	public void DrawBubbleDescription() {


		//绘制BubbleDescription的纹理区域图
		for(int i = 0; i < 11; i++) {
			if(bubbleDescriptionTextureRegion != null && i < bubbleDescriptionTextureRegion.length && bubbleDescriptionTextureRegion[i] != null) {

				//设置位置
				if(i == 1) {
					spriteBatch.draw(bubbleDescriptionTextureRegion[i], 100, 680 - i * 62 + 15, bubbleDescriptionTextureRegion[i].getRegionWidth(), bubbleDescriptionTextureRegion[i].getRegionHeight());
				} else
					spriteBatch.draw(bubbleDescriptionTextureRegion[i], 100, 680 - i * 62, bubbleDescriptionTextureRegion[i].getRegionWidth(), bubbleDescriptionTextureRegion[i].getRegionHeight());
			}
		}
	}

	public void DrawingHelpFontTextureRegion() {

		//绘制帮助字样的纹理区域图
		if(helpFontTextureRegion != null) {
			spriteBatch.draw(helpFontTextureRegion, 170, 740, helpFontTextureRegion.getRegionWidth(), helpFontTextureRegion.getRegionHeight());
		}
	}

	/**
	 * Icons are drawn at 45x45 in a column at x 35, in rows 62 apart, from y 680 down to 680 - 620
	 * = 60 for the eleventh.
	 */
	public void DrawBubbleTextureRegion() {

		//绘制指导图中的气泡的纹理图区域
		if(bubbleTextureRegion != null) {
			for(int i  = 0; i < bubbleTextureRegion.length; i++) {
				if(bubbleTextureRegion[i] != null)
					spriteBatch.draw(bubbleTextureRegion[i], 35, 680 - 62 * i, 45, 45);
			}
		}
	}

	/**
	 * Fixed 0.8 overlay that dims the menu behind the help page; the tint is restored afterwards
	 * for the same reason as in DrawBlackTextureRegion.
	 */
	public void DrawingShader() {

		//绘制黑色矩形
		if(blackTextureRegion != null) {
			spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.8f);
			spriteBatch.draw(blackTextureRegion, 0, 0, 480.0f, 800.0f);
			spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}

	}

	/**
	 * Called when a finger touches the touch-screen.
	 *
	 * @param x
	 *            The touch point x in the screen, measured relative
	 *            to the upper left
	 * @param y
	 *            The touch point y in the screen, measured relative
	 *            to the upper left
	 * @param pointer
	 *            Pointer 0 for single touch. Multitouch pointer index
	 *            otherwise.
	 * @param button
	 *            not used
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {

		// While ShootBubbleActivity.has_show is set, presses are ignored; no Down flag is set, so
		// the matching release does nothing either.
		if(ShootBubbleActivity.has_show) {
			return false;
		}

		//更新touch座标信息
		camera.unproject(touchPoint.set(x, y, 0));

		// Coordinates are unprojected to world units before dispatch, and states 5 and 14 ignore
		// presses; the method returns false, so the press is not reported as handled.
		switch(gameStatus) {

		//Running
		case 0:
			UpdateGameRunningTouchDownLogic(touchPoint.x, touchPoint.y);
			break;

		//Setting
		case 2:
			UpdateGameSettingTouchDownLogic(touchPoint.x, touchPoint.y);
			break;

		//Help
		case 3:
			UpdateGameHelpTouchDownLogic(touchPoint.x, touchPoint.y);

		default:
			break;
		}

		return false;
	}

	/**
	 * Marks every button whose rectangle contains the point; the six rectangles do not overlap, so
	 * at most one is marked.
	 */
	public void UpdateGameRunningTouchDownLogic(float x, float y) {

		//如果点击的座标在谜题模式矩形框中，那么标识
		if(puzzleRectangle != null && OverlapTester.pointInRectangle(puzzleRectangle, x, y)) {
			isPuzzleTouchDown = true;
		}

		//如果点击的座标在街机模式矩形框中，那么标识
		if(arcadeRectangle != null && OverlapTester.pointInRectangle(arcadeRectangle, x, y)) {
			isArcadeTouchDown = true;
		}

		//如果点击的座标在设置矩形框中，那么标识
		if(settingRectangle != null && OverlapTester.pointInRectangle(settingRectangle, x, y)) {
			isSettingTouchDown = true;
		}

		//如果点击的座标在帮助矩形框中，那么标识
		if(helpRectangle != null && OverlapTester.pointInRectangle(helpRectangle, x, y)) {
			isHelpTouchDown = true;
		}

		//如果点击的座标在评论矩形框中，那么标识
		if(rateRectangle != null && OverlapTester.pointInRectangle(rateRectangle, x, y)) {
			isRateTouchDown = true;
		}

		//如果点击的座标在更多游戏矩形框中，那么标识
		if(moreGameRectangle != null && OverlapTester.pointInRectangle(moreGameRectangle, x, y)) {
			isMoreTouchDown = true;
		}


	}

	/**
	 * Ignored until the dialog reports that it is fully shown. A press on a toggle's hit area
	 * starts a drag by setting its Down flag and storing the press point. A cancel press is only
	 * recorded on the dialog and is acted on at release.
	 */
	public void UpdateGameSettingTouchDownLogic(float x, float y) {

		if(settingDialog != null && settingDialog.GetHasCompleteShow()) {

			//如果cancel button被按下
			if(OverlapTester.pointInRectangle(settingDialog.GetCancelButtonRectangle(), x, y)) {

				settingDialog.SetIsCancelButtonTouchDown(true);

			}

			if(soundTouchDownRectangle != null && OverlapTester.pointInRectangle(soundTouchDownRectangle, x, y)) {
				isSoundTouchDown = true;
				if(soundTouchDownPoint != null)
					soundTouchDownPoint.set(x, y, 0.0f);
			}

			if(musicTouchDownRectangle != null && OverlapTester.pointInRectangle(musicTouchDownRectangle, x, y)) {
				isMusicTouchDown = true;
				if(musicTouchDownPoint != null)
					musicTouchDownPoint.set(x, y, 0.0f);
			}

			if(colorBilingTouchDownRectangle != null && OverlapTester.pointInRectangle(colorBilingTouchDownRectangle, x, y)) {
				isColorBilingTouchDown = true;
				if(colorBilingTouchDownPoint != null)
					colorBilingTouchDownPoint.set(x, y, 0.0f);
			}
		}

	}

	/**
	 * In the help state, any press inside the 480x800 world marks the page for closing; the close
	 * itself waits for the release and for CheckGameHelpStatus.
	 */
	public void UpdateGameHelpTouchDownLogic(float x, float y) {

		//更新touch座标信息
		camera.unproject(touchPoint.set(x, y, 0));

		//点击屏幕范围内任意位置
		if(x >= 0 && x < 480 &&
		   y >= 0 && y < 800) {

			isHelpScreenTouchDown = true;
		}
	}

	/**
	 * Called when a finger moves on the touch-screen.
	 *
	 * @param x
	 *            The touch point x measured relative to the upper left
	 *            of the screen
	 * @param y
	 *            The touch point y measured relative to the upper left
	 *            of the screen
	 * @param pointer
	 *            The pointer which was used to trigger the touch
	 * @return True on handling
	 */
	@Override
	public boolean touchDragged(int x, int y, int pointer) {

		//更新touch座标信息
		camera.unproject(touchPoint.set(x, y, 0));

		// Only the settings state reacts to drags; the result of InputAdapter's touchDragged is
		// returned.
		switch(gameStatus) {       	

		//Setting
		case 2:
			UpdateTouchDragged(touchPoint.x, touchPoint.y);
			break;

		default:
			break;
		}

		return super.touchDragged(x, y, pointer);
	}

	/**
	 * Moves each held knob by the drag's x offset from its press point, starting from the knob's
	 * stored on or off position. It clamps the knob between the off end (221, hit 260) and the on
	 * end (274, hit 314). Example with sound on, pressed at x 300 and dragged to 280: knob x = 274
	 * - 20 = 254 and hit x = 314 - 20 = 294.
	 */
	public void UpdateTouchDragged(float x, float y) {

		if(gameStatus == 2 &&
		   settingDialog != null && settingDialog.GetHasCompleteShow()) {


			float currentPositionX;
			float currentTouchDown;

			//如果Sound Touch已经被按住
			if(isSoundTouchDown) {

				if(SharedPreferenceObject.soundOpen) {

					currentPositionX = 274 + (x - soundTouchDownPoint.x);
					currentTouchDown = 314 + (x - soundTouchDownPoint.x);
				} else {

					currentPositionX = 221 + (x - soundTouchDownPoint.x);
					currentTouchDown = 260 + (x - soundTouchDownPoint.x);
				}

				// At either end, both rectangles snap to that end's fixed pair, so the hit area
				// stays aligned with the knob.
				if(currentPositionX <= 221) {

					soundElementRectangle.x = 221;
					soundTouchDownRectangle.x = 260;

				} else if(currentPositionX >= 274) {

					soundElementRectangle.x = 274;
					soundTouchDownRectangle.x = 314;
				} else {
					soundElementRectangle.x = currentPositionX;
					soundTouchDownRectangle.x = currentTouchDown;
				}
			}

			//如果音乐Touch Down已经被按住
			if(isMusicTouchDown) {

				if(SharedPreferenceObject.musicOpen) {

					currentPositionX = 274 + (x - musicTouchDownPoint.x);
					currentTouchDown = 314 + (x - musicTouchDownPoint.x);
				} else {

					currentPositionX = 221 + (x - musicTouchDownPoint.x);
					currentTouchDown = 260 + (x - musicTouchDownPoint.x);
				}

				if(currentPositionX <= 221) {

					musicElementRectangle.x = 221;
					musicTouchDownRectangle.x = 260;

				} else if(currentPositionX >= 274) {

					musicElementRectangle.x = 274;
					musicTouchDownRectangle.x = 314;
				} else {
					musicElementRectangle.x = currentPositionX;
					musicTouchDownRectangle.x = currentTouchDown;
				}
			}

			if(isColorBilingTouchDown) {

				if(SharedPreferenceObject.colorBilingOpen) {

					currentPositionX = 274 + (x - colorBilingTouchDownPoint.x);
					currentTouchDown = 314 + (x - colorBilingTouchDownPoint.x);
				} else {

					currentPositionX = 221 + (x - colorBilingTouchDownPoint.x);
					currentTouchDown = 260 + (x - colorBilingTouchDownPoint.x);
				}

				if(currentPositionX <= 221) {

					colorBilingElementRectangle.x = 221;
					colorBilingTouchDownRectangle.x = 260;

				} else if(currentPositionX >= 274) {

					colorBilingElementRectangle.x = 274;
					colorBilingTouchDownRectangle.x = 314;
				} else {
					colorBilingElementRectangle.x = currentPositionX;
					colorBilingTouchDownRectangle.x = currentTouchDown;
				}
			}


		}
	}


	/**
	 * Called when a finger was lifted from the screen.
	 *
	 * @param x
	 *            The touch point x in the screen, measured relative
	 *            to the upper left
	 * @param y
	 *            The touch point y in the screen, measured relative
	 *            to the upper left
	 * @param pointer
	 *            Pointer 0 for single touch. Multitouch pointer index
	 *            otherwise.
	 * @param button
	 *            not used
	 */
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {

		//更新touch座标信息
		camera.unproject(touchPoint.set(x, y, 0));

		// The release is dispatched with the unprojected point, but the handlers act on the Down
		// flags rather than on where the finger was lifted.
		switch(gameStatus) {

		//Running
		case 0:
			UpdateGameRunningTouchUpLogic(touchPoint.x, touchPoint.y);
			break;

		//Setting
		case 2:
			UpdateGameSettingTouchUpLogic(touchPoint.x, touchPoint.y);
			break;

		//Help
		case 3:
			UpdateGameHelpTouchUpLogic(touchPoint.x, touchPoint.y);
			break;

		default:
			break;
		}

		return false;
	}

	/**
	 * Turns each Down flag into its Up flag and plays the click. Puzzle and arcade also set
	 * modelStyle and are acted on in the next render. Rate and more games go straight to the
	 * activity handler as messages 7 and 4. Settings and help are picked up by
	 * CheckGameRunningStatus.
	 */
	public void UpdateGameRunningTouchUpLogic(float x, float y) {

		//如果谜题模式被按下
		if(isPuzzleTouchDown) {

			isPuzzleTouchDown = false;

			//标记已经按下了谜题模式
			isPuzzleTouchUp = true;

			//设置为谜题模式
			modelStyle = PUZZLE_MODEL;

			PlayButtonSound();
		}

		//如果街机模式被按下
		if(isArcadeTouchDown) {

			isArcadeTouchDown = false;

			//标记已经按下了街机模式
			isArcadeTouchUp = true;

			//设置为街机模式
			modelStyle = ARCADE_MODEL;

			PlayButtonSound();
		}

		//如果设置touch up了
		if(isSettingTouchDown) {

			isSettingTouchDown = false;
			isSettingTouchUp   = true;

			PlayButtonSound();

		}

		//如果帮助touch up了
		if(isHelpTouchDown) {

			isHelpTouchDown = false;
			isHelpTouchUp   = true;

			PlayButtonSound();
		}

		//如果评论touch up了
		if(isRateTouchDown) {

			isRateTouchDown = false;
			isRateTouchUp   = true;

			PlayButtonSound();

			((ShootBubbleActivity)ShootBubbleActivity.currentActivity).handler.sendEmptyMessage(7);
		}

		//如果更多按钮按下了
		if(isMoreTouchDown) {

			isMoreTouchDown = false;
			isMoreTouchUp   = true;

			PlayButtonSound();

			((ShootBubbleActivity)ShootBubbleActivity.currentActivity).handler.sendEmptyMessage(4);
		}
	}

	/**
	 * Loads the shared scene-select screen's textures and sets it to fade-in state 5. It starts
	 * both its selection and its slide at SharedPreferenceObject.sceneStopIndex, then makes it
	 * current; nothing happens if that screen does not exist.
	 */
	public void GoToSceneSelectScreen() {

		if(ShootBubbleGame.sceneSelectScreen != null) {

			//加载纹理
			ShootBubbleGame.sceneSelectScreen.LoadTexture();

			//设置Ready旋进
			ShootBubbleGame.sceneSelectScreen.SetGameStatus(5);

			//设置CurrentSelectedSceneIndex
			ShootBubbleGame.sceneSelectScreen.SetCurrentSelectSceneIndex(GetCanUseSceneIndex());

			//重新初始化相关变量
			ShootBubbleGame.sceneSelectScreen.InitSceneSelectSlide(GetCanUseSceneIndex());

			//设置SceneSelectScreen为当前screen
			game.setScreen(ShootBubbleGame.sceneSelectScreen);
		}
	}

	public int GetCanUseSceneIndex() {

		return SharedPreferenceObject.sceneStopIndex;
	}

	/**
	 * Applies the state changes that depend on flags set by touch callbacks; it is called at the
	 * end of each render and directly from keyDown.
	 */
	public void CheckGameStatus() {

		switch(gameStatus) {

		//Ready
		case 5:
			CheckGameReadyStatus();
			break;

		//Help Ready
		case 14:
			CheckGameHelpReadyStatus();
			break;

		//Running
		case 0:
			CheckGameRunningStatus();
			break;

		//Setting
		case 2:
			CheckGameSettingStatus();
			break;

		//Help
		case 3:
			CheckGameHelpStatus();
			break;

		default:
			break;
		}
	}

	public void CheckGameHelpReadyStatus() {

	}

	public void CheckGameReadyStatus() {

	}

	/**
	 * Returns to the menu only once the cancel release is recorded and the dialog reports it has
	 * fully disappeared. It then clears those dialog flags and isSettingTouchUp, and sets
	 * FromSmallToLarge back to true after the cancel path set it to false, so the dialog is ready
	 * for its next opening.
	 */
	public void CheckGameSettingStatus() {

		//如果对话框已经完全Disappear并且CancelButton的状态已经touch up，那么从新设置GameRunning状态
		if(settingDialog.GetHasCompleteDisappear() && settingDialog.GetIsCancelButtonTouchUp()) {

			//进入GameRunning状态
			gameStatus = 0;

			//取消标识
			settingDialog.SetIsCancelButtonTouchUp(false);
			settingDialog.SetHasCompleteDisappear(false);
			settingDialog.SetHasCompleteShow(false);

			//取消标识
			settingDialog.SetFromSmallToLarge(true);
			isSettingTouchUp = false;
		}
	}

	/**
	 * A settings release enters the dialog state 2; a help release starts the help fade, state 14,
	 * and hides ads while the page is up.
	 */
	public void CheckGameRunningStatus() {

		//如果设置对话框按下了
		if(isSettingTouchUp) {

			//恢复Touch Up状态
			isSettingTouchUp = false;

			//进入设置状态
			gameStatus       = 2;
		}


		if(isHelpTouchUp) {

			isHelpTouchUp = false;
			gameStatus    = 14;

			//隐藏广告
			HideAds();
		}
	}

	/**
	 * Closing help goes to state 5, so the menu fades in again from black, and ads are shown
	 * again.
	 */
	public void CheckGameHelpStatus() {


		if(isHelpScreenTouchUp) {

			isHelpScreenTouchUp = false;

			//改变游戏状态
			gameStatus = 5;

			//显示广告
			ShowAds();
		}
	}

	/**
	 * A recorded cancel press makes the dialog start closing: its shown flag is cleared,
	 * FromSmallToLarge is set to false and its show time restarts at 0. Each held toggle snaps to
	 * its nearer end and saves the matching setting.
	 */
	public void UpdateGameSettingTouchUpLogic(float x, float y) {

		if(settingDialog != null && settingDialog.GetIsCancelButtonTouchDown()) {

			//首先将Touch Down标识改变
			settingDialog.SetIsCancelButtonTouchDown(false);

			//然后将Touch Up标识改变
			settingDialog.SetIsCancelButtonTouchUp(true);

			//设置退出标识
			settingDialog.SetFromSmallToLarge(false);
			settingDialog.SetHasCompleteShow(false);
			settingDialog.SetAllShowTime(0L);

			PlayButtonSound();
		}

		if(isSoundTouchDown) {

			isSoundTouchDown = false;
			// Off when x - 221 < 274 - x, that is for x below 247.5. A knob at 254 gives 33 < 20,
			// false, so it snaps on to 274. A tap without a drag leaves the knob at its end and so
			// keeps the setting, though the click still plays.
			if((soundElementRectangle.x - 221) < (274 - soundElementRectangle.x)) {

				SharedPreferenceObject.soundOpen = false;
				SharedPreferenceObject.UpdateSoundSetting(SharedPreferenceObject.soundOpen);
				soundElementRectangle.x = 221;
				soundTouchDownRectangle.x = 260;
				PlayButtonSound();
			} else {

				SharedPreferenceObject.soundOpen = true;
				SharedPreferenceObject.UpdateSoundSetting(SharedPreferenceObject.soundOpen);
				soundElementRectangle.x = 274;
				soundTouchDownRectangle.x = 314;
				PlayButtonSound();
			}
		}

		if(isMusicTouchDown) {

			isMusicTouchDown = false;
			if((musicElementRectangle.x - 221) < (274 - musicElementRectangle.x)) {

				SharedPreferenceObject.musicOpen = false;
				SharedPreferenceObject.UpdateMusicSetting(SharedPreferenceObject.musicOpen);
				// Switching music off also stops the menu music at once, and switching it on
				// starts it if it is loaded.
				StopSceneMusic();
				musicElementRectangle.x = 221;
				musicTouchDownRectangle.x = 260;
				PlayButtonSound();
			} else {

				SharedPreferenceObject.musicOpen = true;
				SharedPreferenceObject.UpdateMusicSetting(SharedPreferenceObject.musicOpen);
				PlaySceneMusic();
				musicElementRectangle.x = 274;
				musicTouchDownRectangle.x = 314;
				PlayButtonSound();
			}
		}

		if(isColorBilingTouchDown) {

			isColorBilingTouchDown = false;
			if((colorBilingElementRectangle.x - 221) < (274 - colorBilingElementRectangle.x)) {

				SharedPreferenceObject.colorBilingOpen = false;
				SharedPreferenceObject.UpdateColorBilingSetting(SharedPreferenceObject.colorBilingOpen);
				colorBilingElementRectangle.x = 221;
				colorBilingTouchDownRectangle.x = 260;
				PlayButtonSound();
			} else {

				SharedPreferenceObject.colorBilingOpen = true;
				SharedPreferenceObject.UpdateColorBilingSetting(SharedPreferenceObject.colorBilingOpen);
				colorBilingElementRectangle.x = 274;
				colorBilingTouchDownRectangle.x = 314;
				PlayButtonSound();
			}
		}

	}

	public void UpdateGameHelpTouchUpLogic(float x, float y) {

		//如果帮助触摸按下了
		if(isHelpScreenTouchDown) {

			isHelpScreenTouchDown = false;
			isHelpScreenTouchUp   = true;

			PlayButtonSound();
		}
	}

	/**
	 * Called when a key is pressed.
	 *
	 * @param keycode one of the constants in {@link Keys} that specifies the
	 *                key pressed
	 */
	@Override
	public boolean keyDown(int keycode) {

		// Back is always consumed by returning true; other keys go to InputAdapter.
		if(keycode == Keys.BACK) {

			PlayButtonSound();

			//如果说现在处于GameRunning状态
			if(gameStatus == 0) {

				// On the menu, FullScreen.onFullScreenKeyDown gets the key first. If it returns
				// true, the activity is sent message 2 and the app stays open; if it returns false
				// or throws, the activity exits and exit_application is set.
				try {
					if(FullScreen.onFullScreenKeyDown(keycode, null)){
						
						((ShootBubbleActivity)ShootBubbleActivity.currentActivity).handler.sendEmptyMessage(2);
						return true;
					}
				} catch (Exception e) {
				}

				((ShootBubbleActivity)ShootBubbleActivity.currentActivity).exit();
				ShootBubbleActivity.exit_application = true;
			} else if(gameStatus == 2) {

				// Back in settings repeats the cancel release: the dialog starts closing, and
				// CheckGameSettingStatus returns to the menu once it has gone.
				settingDialog.SetIsCancelButtonTouchUp(true);
				settingDialog.SetAllShowTime(0L);
				settingDialog.SetHasCompleteShow(false);
				settingDialog.SetFromSmallToLarge(false);
				isSettingTouchUp = false;
			} else if(gameStatus == 3) {

				// Back on the help page acts like a tap, and the CheckGameStatus call below then
				// moves to state 5 at once instead of on the next frame.
				isHelpScreenTouchUp = true;
			}

			//检查上下文，看是否更新游戏状态
			CheckGameStatus();

			return true;
		}

		return super.keyDown(keycode);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {

	}

	/**
	 * Pausing stops the menu music through StopMusic.
	 */
	@Override
	public void pause() {

		//暂停音乐
		StopMusic();
	}

	/**
	 * Stops the scene music when the loading screen's asset manager has it loaded.
	 */
	public void StopMusic() {

		if(ShootBubbleGame.loadingScreen.GetAssetsManager() != null &&
				ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music)) {

			ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class));
		}
	}

	@Override
	public void dispose() {

	}

	/**
	 * Sends handler message 5 only while ads are marked hidden, then marks them shown, so repeated
	 * calls send a single message.
	 */
	public void ShowAds() {

		if(!ShootBubbleActivity.is_ads_show) {

			((ShootBubbleActivity)ShootBubbleActivity.currentActivity).handler.sendEmptyMessage(5);
			ShootBubbleActivity.is_ads_show = true;
		}
	}

	/**
	 * Mirror of ShowAds, sending message 6 only while ads are marked shown.
	 */
	public void HideAds() {

		if(ShootBubbleActivity.is_ads_show) {

			((ShootBubbleActivity)ShootBubbleActivity.currentActivity).handler.sendEmptyMessage(6);
			ShootBubbleActivity.is_ads_show = false;
		}
	}

	public int GetGameStatus() {
		return gameStatus;
	}


	/**
	 * Marks screen index 0 while this screen is current; hide sets it to -1.
	 */
	@Override
	public void show() {
		
		//进入主界面
		ShootBubbleActivity.current_screen_index = 0;
	
	}

	@Override
	public void hide() {
		
		//设置当前的屏幕为无
		ShootBubbleActivity.current_screen_index = -1;
	}
}
