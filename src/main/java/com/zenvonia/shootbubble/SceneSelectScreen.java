/*
 * Runs the libGDX screen where the player picks a scene from a three-slot carousel, then moves on
 * to the pass-select screen or back to the mode-select screen. Touch and key callbacks only record
 * press and release flags, drag offsets and a new currentSelectSceneIndex. Each render consumes
 * those flags through UpdateGameLogic and slides the three rectangles 20 units per frame. When a
 * slide ends, the rectangles snap back to fixed positions and InitSceneSelectSlide retextures the
 * slots for the new index. Unlock flags and star totals come from static SharedPreferenceObject
 * fields, and textures and sounds from the loading screen's asset manager. The constructor must
 * run before LoadTexture, and gameStatus 5 fades in from black before switching itself to 0.
 */
package com.zenvonia.shootbubble;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.zenvonia.shootbubble.font.Letter;
import com.zenvonia.shootbubble.font.NumberClass;
import com.zenvonia.shootbubble.math.OverlapTester;
import com.zenvonia.shootbubble.objects.SceneSlide;
import com.zenvonia.shootbubble.shared.SharedPreferenceObject;
import com.zenvonia.shootbubble.string.TextureName;
import com.zenvonia.shootbubblt.sound.ShootBubbleSound;
import com.zenvonia.shootbubblt.sound.SoundNameString;

/**
 * Extends InputAdapter so it can register itself as the input processor; callbacks it does not
 * override report events as unhandled.
 */
public class SceneSelectScreen extends InputAdapter implements Screen {
	
	/**
	 * Number of carousel slots (left, centre, right), not the number of selectable indices:
	 * currentSelectSceneIndex wraps over 0 to 3.
	 */
	private final int TOTAL_SCENE_COUNT=3;
	private Camera camera;
	private SpriteBatch spriteBatch;
	private Game game;
	/**
	 * 0 runs input handling, animation and drawing; 5 plays the fade-in; any other value only
	 * clears the screen. Stays 0 until SetGameStatus is called.
	 */
	private int gameStatus;
	private TextureRegion backgroundTextureRegion;
	private TextureRegion lockTextureRegion;
	private TextureRegion playFontTextureRegion;
	private TextureRegion playTextureRegion;
	private TextureRegion leftDirectionTextureRegion;
	private TextureRegion rightDirectionTextureRegion;
	private TextureRegion starTextureRegion;
	private TextureRegion starGrayTextureRegion;
	private TextureRegion dragonTextureRegion;
	private TextureRegion goalsTextureRegion;
	private TextureRegion blackTextureRegion;
	private TextureRegion semicolonTextureRegion;
	private TextureRegion crystalTextureRegion;
	private TextureRegion crystalLockedTextureRegion;
	private TextureRegion gobiTextureRegion;
	private TextureRegion gobiLockedTextureRegion;
	private TextureRegion menuTextureRegion;
	private TextureRegion forestTextureRegion;
	private TextureRegion comingSoonTextureRegion;
	/**
	 * Live positions of the left, centre and right slots. Drags and slides change only x, except
	 * that the centre slot is also swapped between its pressed and rest sizes.
	 */
	private Rectangle[] sceneRectangle;
	/**
	 * Rest x of each slot, 480 apart, so only the centre one lies on the 480-wide screen; drag
	 * offsets are added to these values.
	 */
	private int[] sceneBeginPositionX;
	/**
	 * Pressed size of the centre slot, about 0.9 of the rest size and centred on nearly the same
	 * point (both centres fall at x 240.5).
	 */
	private Rectangle currentSelectSceneRectangle;
	/**
	 * Rest size of the centre slot, and also the hit area for presses on the centre scene.
	 */
	private Rectangle currentNotSelectSceneRectangle;
	/**
	 * Only its x and y are used, as the point where a scene drag started.
	 */
	private Rectangle sceneTouchDownPoint;
	/**
	 * Scratch values written by DrawPlayTexture; the other draw methods use local variables of the
	 * same names instead.
	 */
	private float x;
	private float y;
	private float width;
	private float height;
	/**
	 * Atlas page holding the sceneSelectGoals region; the digit glyphs and the separator glyph are
	 * cut from it at fixed pixel offsets.
	 */
	private Texture texture;
	private NumberClass numberClass=null;
	/**
	 * Each Down flag is set when a press lands in its rectangle. On release it is cleared and the
	 * matching Up flag is set; the release point is not hit-tested, so sliding off a button before
	 * lifting still counts.
	 */
	private boolean isLeftDirectionTouchDown;
	private boolean isLeftDirectionTouchUp;
	private boolean isRightDirectionTouchDown;
	private boolean isRightDirectionTouchUp;
	private boolean isMenuTouchDown;
	private boolean isMenuTouchUp;
	private boolean isPlayTouchDown;
	private boolean isPlayTouchUp;
	private boolean isSceneTouchDown;
	private boolean isSceneTouchUp;
	/**
	 * Set by a tap on the centre slot. UpdateGameLogic consumes it only while the current scene is
	 * unlocked; otherwise the next arrow or swipe clears it.
	 */
	private boolean isSceneClicked;
	
	private Rectangle leftDirectionRectangle;
	private Rectangle rightDirectionRectangle;
	private Rectangle menuRectangle;
	private Rectangle playRectangle;
	private SceneSlide[] sceneSlide;
	/**
	 * Ranges over 0 to 3, wrapped modulo 4 by arrows and swipes. Indices 0 to 2 each have an
	 * unlock flag and a star total; index 3 has neither.
	 */
	private int currentSelectSceneIndex;
	/**
	 * Direction of the running slide: fromLeftToRight moves the slots right after a step back to
	 * the previous index, and fromRightToLeft moves them left after a step to the next index.
	 */
	private boolean fromLeftToRight;
	private boolean fromRightToLeft;
	/**
	 * False while a slide is running; presses on the arrows and the centre slot are ignored until
	 * it turns true again.
	 */
	private boolean hasComplete;

	private Vector3 touchPoint;
	/**
	 * Horizontal distance in world units that a drag must exceed to count as a swipe rather than a
	 * tap.
	 */
	private final float clickedRange=10;
	/**
	 * Milliseconds elapsed in the fade-in. The compound assignment truncates the float sum to a
	 * whole number each frame.
	 */
	private long usedTime;
	private final int SHOW_TIME=20;
	/**
	 * Each entry is shown for SHOW_TIME ms, so the 21 steps from fully black to clear last about
	 * 420 ms.
	 */
	private final float[] alpha={1,0.95f,0.9f,0.85f,0.8f,0.75f,0.7f,0.65f,0.6f,0.55f,0.5f,0.45f,0.4f,0.35f,0.3f,0.25f,0.2f,0.15f,0.1f,0.05f,0};
	/**
	 * Latches once a drag exceeds clickedRange; while it is set, a release is never treated as a
	 * tap.
	 */
	private boolean isMoved;
	/**
	 * Set on the first switch to the pass-select screen; both branches of GoToScreen otherwise
	 * make the same calls.
	 */
	private boolean hasIntoPassSelectScreen;

	/**
	 * Order matters here: the camera, batch and rectangles are built before Init, and Init creates
	 * the SceneSlide array that LoadTexture later fills through InitSceneSelectSlide.
	 */
	public SceneSelectScreen(Game game,SpriteBatch spriteBatch,OrthographicCamera camera)
	{
		this.game=game;
		CreateSpriteBatchAndCamera(spriteBatch,camera);
		LoadCurrentSceneRectangle();
		Init(game);
	}
	
	/**
	 * Resets selection, touch flags and animation state, and replaces the slides with fresh
	 * SceneSlide objects that have no rectangle or texture until InitSceneSelectSlide runs. It
	 * leaves gameStatus, the rectangles and the loaded regions untouched.
	 */
	public void Init(Game game)
	{
		this.game=game;
		usedTime=0;
		touchPoint=new Vector3();
		numberClass=new NumberClass();
		currentSelectSceneIndex=0;
		hasIntoPassSelectScreen=false;
		sceneSlide=new SceneSlide[TOTAL_SCENE_COUNT];
		for(int i=0;i<TOTAL_SCENE_COUNT;i++)
		{
			sceneSlide[i]=new SceneSlide();
		}
		isSceneClicked=false;
		isSceneTouchDown=false;
		isSceneTouchUp=false;
		fromLeftToRight=false;
		fromRightToLeft=false;
		isMenuTouchDown=false;
		isMenuTouchUp=false;
		isPlayTouchDown=false;
		isPlayTouchUp=false;
		isLeftDirectionTouchDown=false;
		isLeftDirectionTouchUp=false;
		isRightDirectionTouchDown=false;
		isRightDirectionTouchUp=false;
		hasComplete=true;
		isMoved=false;
	}
	
	/**
	 * If either argument is null, both are replaced by a new 480x800 camera centred at (240,400).
	 * World coordinates then run 0 to 480 by 0 to 800 from the bottom-left, and every rectangle in
	 * this class uses those units. The projection matrix is set only on a batch built here.
	 */
	public void CreateSpriteBatchAndCamera(SpriteBatch spriteBatch,OrthographicCamera camera)
	{
		if(spriteBatch==null||camera==null)
		{
			camera=new OrthographicCamera(480,800);
			if(camera!=null)
			{
				camera.position.set(480/2.0f, 800/2.0f, 0);
				camera.update();
			}
			spriteBatch=new SpriteBatch();
			if(spriteBatch!=null)
			{
				spriteBatch.setProjectionMatrix(camera.combined);
			}
			this.spriteBatch=spriteBatch;
			this.camera=camera;
		}
		else
		{
			this.spriteBatch=spriteBatch;
			this.camera=camera;
		}
		
	}
	
	public void LoadCurrentSceneRectangle()
	{
		menuRectangle=new Rectangle(24,700,77,81);
		playRectangle=new Rectangle(50,80,140,140);
		leftDirectionRectangle=new Rectangle(10,415,40,49);
		rightDirectionRectangle=new Rectangle(429,415,41,49);
		currentSelectSceneRectangle=new Rectangle(95,273,291,342);
		currentNotSelectSceneRectangle=new Rectangle(79,253,323,380);
		sceneTouchDownPoint=new Rectangle(0,0,0,0);
		sceneRectangle=new Rectangle[TOTAL_SCENE_COUNT];
		if(sceneRectangle!=null&&sceneRectangle.length>=TOTAL_SCENE_COUNT)
		{
			// The slots sit 480 apart at x -401, 79 and 559, so each side slot lies exactly one
			// screen width away from the centre slot.
			sceneRectangle[0]=new Rectangle(-401,253,323,380);
			sceneRectangle[1]=new Rectangle(79,253,323,380);
			sceneRectangle[2]=new Rectangle(559,253,323,380);

		}
		sceneBeginPositionX=new int[TOTAL_SCENE_COUNT];
		if(sceneBeginPositionX!=null&&sceneBeginPositionX.length>=TOTAL_SCENE_COUNT)
		{
			sceneBeginPositionX[0]=-401;
			sceneBeginPositionX[1]=79;
			sceneBeginPositionX[2]=559;
		}
	}
	
	/**
	 * Pulls regions from the loading screen's asset manager, using each atlas only if it has
	 * finished loading. Inside each try, a region missing from the atlas makes the TextureRegion
	 * copy constructor throw; the rest of that block is skipped and those fields stay null, which
	 * the draw methods check for. It then builds the digit map and lays out the slides for index
	 * 0, whatever currentSelectSceneIndex holds.
	 */
	public void LoadTexture()
	{
			if(ShootBubbleGame.loadingScreen!=null&&ShootBubbleGame.loadingScreen.GetAssetsManager()!=null)
			{
				if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.SCENE,TextureAtlas.class))
				{
					TextureAtlas sceneTextureAtlas=ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.SCENE,TextureAtlas.class);
					if(sceneTextureAtlas!=null)
					{
						try
						{
							backgroundTextureRegion=new TextureRegion(sceneTextureAtlas.findRegion(TextureName.SCENE_SELECT_BACKGROUND));
							crystalLockedTextureRegion=new TextureRegion(sceneTextureAtlas.findRegion(TextureName.SCENE_SELECT_CRYSTAL_LOCKED));
							lockTextureRegion=new TextureRegion(sceneTextureAtlas.findRegion(TextureName.SCENE_SELECT_LOCK));
							playTextureRegion=new TextureRegion(sceneTextureAtlas.findRegion(TextureName.SCENE_SELECT_PLAY));
							playFontTextureRegion=new TextureRegion(sceneTextureAtlas.findRegion(TextureName.SCENE_PLAY_FONT));
							leftDirectionTextureRegion=new TextureRegion(sceneTextureAtlas.findRegion(TextureName.SCENE_LEFT_DIRECTION));
							starTextureRegion=new TextureRegion(sceneTextureAtlas.findRegion(TextureName.SCENE_SELECT_STAR));
							starGrayTextureRegion=new TextureRegion(sceneTextureAtlas.findRegion("sceneSelectStarGray"));
							rightDirectionTextureRegion=new TextureRegion(sceneTextureAtlas.findRegion(TextureName.SCENE_RIGHT_DIRECTION));
							dragonTextureRegion=new TextureRegion(sceneTextureAtlas.findRegion("sceneSelectDragon"));
							goalsTextureRegion=new TextureRegion(sceneTextureAtlas.findRegion("sceneSelectGoals"));
							blackTextureRegion=new TextureRegion(sceneTextureAtlas.findRegion(TextureName.HELP_SHADER));
							menuTextureRegion=new TextureRegion(sceneTextureAtlas.findRegion(TextureName.PASS_SELECT_BACK));
							crystalTextureRegion=new TextureRegion(sceneTextureAtlas.findRegion(TextureName.SCENE_SELECT_CRYSTAL));
							texture=sceneTextureAtlas.findRegion("sceneSelectGoals").getTexture();
							if(texture!=null)
							{
								// The separator glyph sits just left of the digit strip: x 484
								// plus width 16 reaches 500, where the first digit glyph starts.
								semicolonTextureRegion=new TextureRegion(texture,484,804,16,27);
							}
						}
						catch(Exception e)
						{
							
						}
					}
				}
				if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.PASS,TextureAtlas.class))
				{
					TextureAtlas passTextureAtlas=ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.PASS,TextureAtlas.class);
					if(passTextureAtlas!=null)
					{
						try
						{
							forestTextureRegion=new TextureRegion(passTextureAtlas.findRegion(TextureName.SCENE_SELECT_FOREST));
							comingSoonTextureRegion=new TextureRegion(passTextureAtlas.findRegion(TextureName.SCENE_SELECT_COMINGSOON));
							gobiTextureRegion=new TextureRegion(passTextureAtlas.findRegion(TextureName.SCENE_SELECT_GOBI));
							gobiLockedTextureRegion=new TextureRegion(passTextureAtlas.findRegion(TextureName.SCENE_SELECT_GOBI_LOCKED));
						}
						catch(Exception e)
						{
							
						}
					}
				}
			}
			// Must come after the atlas block, because the digit glyphs are cut from texture.
			CreateIntegerToLetterMap();
			InitSceneSelectSlide(0);
	}

	/**
	 * Replaces numberClass and, only when texture is set, maps each digit to a glyph cut from a
	 * row at y 804 of the atlas page. letters[i] draws digit numbers[i]. The glyphs are
	 * consecutive, each starting where the previous one ends (500+22=522, 522+21=543), so the
	 * 13-wide glyph at x 670 is paired with 1. If texture is null, the new NumberClass gets no
	 * map.
	 */
	public void CreateIntegerToLetterMap()
	{
		numberClass=new NumberClass();
		if(numberClass!=null&&texture!=null)
		{
			int[] numbers=new int[]{0,9,8,7,6,5,4,3,1,2};
            Letter[] letters=new Letter[10];
            letters[0]=new Letter(500,804,22,26,new TextureRegion(texture,500,804,22,26));
            letters[1]=new Letter(522,804,21,26,new TextureRegion(texture,522,804,21,26));
            letters[2]=new Letter(543,804,21,26,new TextureRegion(texture,543,804,21,26));
            letters[3]=new Letter(564,804,21,26,new TextureRegion(texture,564,804,21,26));
            letters[4]=new Letter(585,804,21,26,new TextureRegion(texture,585,804,21,26));
            letters[5]=new Letter(606,804,20,26,new TextureRegion(texture,606,804,20,26));
            letters[6]=new Letter(626,804,23,26,new TextureRegion(texture,626,804,23,26));
            letters[7]=new Letter(649,804,21,26,new TextureRegion(texture,649,804,21,26));
            letters[8]=new Letter(670,804,13,26,new TextureRegion(texture,670,804,13,26));
            letters[9]=new Letter(683,804,21,25,new TextureRegion(texture,683,804,21,25));
            numberClass.SetIntegerToLetterMap(numbers, letters);
		}
	}

	/**
	 * Only stores the index; the slides keep their current textures until InitSceneSelectSlide is
	 * called.
	 */
	public void SetCurrentSelectSceneIndex(int currentSelectSceneIndex)
	{
		this.currentSelectSceneIndex=currentSelectSceneIndex;
	}
	/**
	 * Gives each slot its rectangle, textures and lock state for the given index. The centre slot
	 * shows the selected scene and the side slots show indices one below and one above it, modulo
	 * 4; for index 0 that is comingSoon left, forest centre and crystal right. Each slot gets an
	 * unlocked region, a locked region and the lock overlay. An index outside 0 to 3 changes only
	 * the centre rectangle.
	 */
	public void InitSceneSelectSlide(int index)
	{
		// Restores the centre slot to its rest size in case a press or drag left it at the pressed
		// size.
		sceneRectangle[1].set(currentNotSelectSceneRectangle);
		if(index==0)
		{
			if(sceneSlide.length>0&&sceneSlide[0]!=null&&sceneRectangle!=null&&sceneRectangle.length>0)
			{
				sceneSlide[0].SetAllRectangle(sceneRectangle[0]);
				sceneSlide[0].SetAllTextureRegion(comingSoonTextureRegion, comingSoonTextureRegion, lockTextureRegion);
				// The comingSoon slot is never marked locked, while CheckCurrentSceneLocked still
				// reports index 3 as locked.
				sceneSlide[0].SetIsLocked(false);
			}
			if(sceneSlide.length>1&&sceneSlide[1]!=null&&sceneRectangle!=null&&sceneRectangle.length>1)
			{
				sceneSlide[1].SetAllRectangle(sceneRectangle[1]);
				sceneSlide[1].SetAllTextureRegion(forestTextureRegion, forestTextureRegion, lockTextureRegion);
				sceneSlide[1].SetIsLocked(SharedPreferenceObject.firstCanUse?false:true);
			}
			if(sceneSlide.length>2&&sceneSlide[2]!=null&&sceneRectangle!=null&&sceneRectangle.length>2)
			{
				sceneSlide[2].SetAllRectangle(sceneRectangle[2]);
				sceneSlide[2].SetAllTextureRegion(crystalTextureRegion, crystalLockedTextureRegion, lockTextureRegion);
				sceneSlide[2].SetIsLocked(SharedPreferenceObject.secondCanUse?false:true);
			}

		}
		else if(index==1)
		{
			if(sceneSlide.length>0&&sceneSlide[0]!=null&&sceneRectangle!=null&&sceneRectangle.length>0)
			{
				sceneSlide[0].SetAllRectangle(sceneRectangle[0]);
				sceneSlide[0].SetAllTextureRegion(forestTextureRegion, forestTextureRegion, lockTextureRegion);
				sceneSlide[0].SetIsLocked(SharedPreferenceObject.firstCanUse?false:true);
			}
			if(sceneSlide.length>1&&sceneSlide[1]!=null&&sceneRectangle!=null&&sceneRectangle.length>1)
			{
				sceneSlide[1].SetAllRectangle(sceneRectangle[1]);
				sceneSlide[1].SetAllTextureRegion(crystalTextureRegion, crystalLockedTextureRegion, lockTextureRegion);
				sceneSlide[1].SetIsLocked(SharedPreferenceObject.secondCanUse?false:true);
			}
			if(sceneSlide.length>2&&sceneSlide[2]!=null&&sceneRectangle!=null&&sceneRectangle.length>2)
			{
				sceneSlide[2].SetAllRectangle(sceneRectangle[2]);
				sceneSlide[2].SetAllTextureRegion(gobiTextureRegion, gobiLockedTextureRegion, lockTextureRegion);
				sceneSlide[2].SetIsLocked(SharedPreferenceObject.thirdCanUse?false:true);
			}
		}
		else if(index==2)
		{
			if(sceneSlide.length>0&&sceneSlide[0]!=null&&sceneRectangle!=null&&sceneRectangle.length>0)
			{
				sceneSlide[0].SetAllRectangle(sceneRectangle[0]);
				sceneSlide[0].SetAllTextureRegion(crystalTextureRegion, crystalLockedTextureRegion, lockTextureRegion);
				sceneSlide[0].SetIsLocked(SharedPreferenceObject.secondCanUse?false:true);
			}
			if(sceneSlide.length>1&&sceneSlide[1]!=null&&sceneRectangle!=null&&sceneRectangle.length>1)
			{
				sceneSlide[1].SetAllRectangle(sceneRectangle[1]);
				sceneSlide[1].SetAllTextureRegion(gobiTextureRegion, gobiLockedTextureRegion, lockTextureRegion);
				sceneSlide[1].SetIsLocked(SharedPreferenceObject.thirdCanUse?false:true);
			}
			if(sceneSlide.length>2&&sceneSlide[2]!=null&&sceneRectangle!=null&&sceneRectangle.length>2)
			{
				sceneSlide[2].SetAllRectangle(sceneRectangle[2]);
				sceneSlide[2].SetAllTextureRegion(comingSoonTextureRegion, comingSoonTextureRegion, lockTextureRegion);
				sceneSlide[2].SetIsLocked(false);
			}
		}
		else if(index==3)
		{
			if(sceneSlide.length>0&&sceneSlide[0]!=null&&sceneRectangle!=null&&sceneRectangle.length>0)
			{
				sceneSlide[0].SetAllRectangle(sceneRectangle[0]);
				sceneSlide[0].SetAllTextureRegion(gobiTextureRegion, gobiLockedTextureRegion, lockTextureRegion);
				sceneSlide[0].SetIsLocked(SharedPreferenceObject.thirdCanUse?false:true);
			}
			if(sceneSlide.length>1&&sceneSlide[1]!=null&&sceneRectangle!=null&&sceneRectangle.length>1)
			{
				sceneSlide[1].SetAllRectangle(sceneRectangle[1]);
				sceneSlide[1].SetAllTextureRegion(comingSoonTextureRegion, comingSoonTextureRegion, lockTextureRegion);
				sceneSlide[1].SetIsLocked(false);
			}
			if(sceneSlide.length>2&&sceneSlide[2]!=null&&sceneRectangle!=null&&sceneRectangle.length>2)
			{
				sceneSlide[2].SetAllRectangle(sceneRectangle[2]);
				sceneSlide[2].SetAllTextureRegion(forestTextureRegion, forestTextureRegion, lockTextureRegion);
				sceneSlide[2].SetIsLocked(SharedPreferenceObject.firstCanUse?false:true);
			}
		}
	}
	/**
	 * Clears to black and re-registers this screen as the input processor every frame, so input
	 * comes back here after another screen held it. Also asks libGDX to deliver BACK to keyDown.
	 * All drawing for either status happens between a single begin and end.
	 */
	@Override
	public void render(float delta) {
		GLCommon gl=Gdx.gl;
		gl.glClearColor(0, 0, 0, 0);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		spriteBatch.begin();
		switch(gameStatus)
		{
		case 0: // running
			UpdateGameLogic(delta);
			DrawGameRunningScene();
			break;
		case 5: // fading in
			DrawGameReadyScene(delta);
			break;
		}
		spriteBatch.end();
	}
	
	/**
	 * Runs once per frame before drawing. A release on menu or play, or a tap on an unlocked
	 * centre slot, leads to a screen switch; GoToPassSelectScreen does nothing for a locked scene
	 * or for index 3.
	 */
	public void UpdateGameLogic(float delta)
	{
		UpdateSceneSlide();
		if(isMenuTouchUp)
		{
			ReturnToModeSelectScene();
			isMenuTouchUp=false;
		}
		if(isPlayTouchUp)
		{
			GoToPassSelectScreen();	
			isPlayTouchUp=false;
		}
		if(isSceneClicked&&CheckCurrentSceneLocked()==false)
		{
			GoToPassSelectScreen();	
			isPlayTouchUp=false;
			isSceneClicked=false;
		}
	}
	public void UpdateSceneSlide()
	{
		// Slots move right 20 units per frame until slot 0 reaches 79. The test reads slot 0 after
		// it may already have moved in this same loop: starting from -401, slot 0 reaches 79 on
		// the 24th frame at i=0, and at i=1 the else branch resets all three slots and ends the
		// slide.
		if(fromLeftToRight==true&&sceneSlide!=null&&sceneRectangle!=null)
		{
			for(int i=0;i<sceneRectangle.length;i++)
			{
				if(sceneRectangle[0].x<79)
				{
					sceneRectangle[i].x+=20;
					sceneSlide[i].SetAllRectangle(sceneRectangle[i]);
				}
				else
				{
					// Snapping back to the rest positions and retexturing for the new index makes
					// the centre slot show the new scene without moving objects between slots.
					sceneRectangle[0].x=-401;
					sceneRectangle[1].x=79;
					sceneRectangle[2].x=559;
					InitSceneSelectSlide(currentSelectSceneIndex);
					fromLeftToRight=false;
					hasComplete=true;
					PlayChangePageSound();
					break;
				}
			}
		}
		// Slots move left while slot 2 is above 99. The check comes before slot 2 itself moves, so
		// all three move together. From 559 this takes 23 frames; on the 24th frame slot 2 is at
		// 99 and the reset runs at i=0. A drag that already carried the slots past these bounds
		// ends the slide on its first frame.
		if(fromRightToLeft==true&&sceneSlide!=null&&sceneRectangle!=null)
		{
			for(int i=0;i<sceneRectangle.length;i++)
			{
				if(sceneRectangle[2].x-20>79)
				{
					sceneRectangle[i].x-=20;
					sceneSlide[i].SetAllRectangle(sceneRectangle[i]);
				}
				else
				{
					sceneRectangle[0].x=-401;
					sceneRectangle[1].x=79;
					sceneRectangle[2].x=559;
					InitSceneSelectSlide(currentSelectSceneIndex);
					fromRightToLeft=false;
					hasComplete=true;
					PlayChangePageSound();
					break;
				}
			}
		}
	}
	/**
	 * Picks an alpha step as usedTime/SHOW_TIME; for example, 130 ms gives step 6 and alpha 0.7,
	 * drawn as a black overlay over the normal scene. Past step 20, from 420 ms on, it resets
	 * usedTime and switches to status 0. Until then, touch handlers and UpdateGameLogic do
	 * nothing, because both act only in status 0.
	 */
	public void DrawGameReadyScene(float delta)
	{
		usedTime+=(delta*1000);
		int i=(int) (usedTime/SHOW_TIME);
		if(i>=0&&i<alpha.length)
		{
			DrawGameRunningScene();
			DrawBlackTextureRegion(alpha[i]);
		}
		else
		{
			usedTime=0;
			gameStatus=0;
			DrawGameRunningScene();
			DrawBlackTextureRegion(0.0f);
		}
	}
	
	/**
	 * Clamps alpha to 0 to 1, tints the batch, and draws the region over the full 480x800 screen.
	 * It then resets the tint to opaque white so later draws are not faded.
	 */
	public void DrawBlackTextureRegion(float a)
	{
		if(a<=0.0f)
			a=0.0f;
		if(a>=1.0f)
			a=1.0f;
		if(blackTextureRegion!=null)
		{
			spriteBatch.setColor(1, 1, 1, a);
			spriteBatch.draw(blackTextureRegion, 0.0f, 0.0f, 480, 800);
			spriteBatch.setColor(1, 1, 1, 1);
		}
	}
	
	public void DrawGameRunningScene()
	{
		DrawingBackground();
		DrawPlayTexture();
		DrawingDirection();
		DrawingDragon();
		DrawingScene();
		DrawMenuTexture();
		DrawingStar();
		DrawingStarsCount();
	}
	
	/**
	 * While pressed, the button is drawn at 85% size about the same centre: 77x81 becomes about
	 * 65.5x68.9, shifted by half the size difference.
	 */
	public void DrawMenuTexture()
	{
		if(isMenuTouchDown==false)
		{
			if(menuTextureRegion!=null&&menuRectangle!=null)
				spriteBatch.draw(menuTextureRegion, menuRectangle.x, menuRectangle.y, menuRectangle.width, menuRectangle.height);
		}
		else if(menuTextureRegion!=null&&menuRectangle!=null)
		{
			float width=menuRectangle.width*0.85f;
			float height=menuRectangle.height*0.85f;
			float x=menuRectangle.x+menuRectangle.width/2.0f-width/2.0f;
			float y=menuRectangle.y+menuRectangle.height/2.0f-height/2.0f;
			spriteBatch.draw(menuTextureRegion, x, y, width, height);		
		}
	}
	
	/**
	 * While pressed, play is drawn at 80% about its centre: 140 becomes 112 and x becomes
	 * 50+70-56=64.
	 */
	public void DrawPlayTexture()
	{
		if(isPlayTouchDown==false)
		{
			if(playTextureRegion!=null&&playRectangle!=null)
			spriteBatch.draw(playTextureRegion,playRectangle.x, playRectangle.y, playRectangle.width, playRectangle.height);
		}
		else if(playTextureRegion!=null&&playRectangle!=null)
		{
			 width=playRectangle.width*0.8f;
			 height=playRectangle.height*0.8f;
			 x=playRectangle.x+playRectangle.width/2.0f-width/2.0f;
			 y=playRectangle.y+playRectangle.height/2.0f-height/2.0f;
			spriteBatch.draw(playTextureRegion,x, y, width, height);		
		}
	}
	
	/**
	 * Drawn at the region's own pixel size; DrawingScene runs after it, so the slides cover it
	 * where they overlap.
	 */
	public void DrawingDragon()
	{
		if(dragonTextureRegion!=null)
		spriteBatch.draw(dragonTextureRegion, 290, 0, dragonTextureRegion.getRegionWidth(), dragonTextureRegion.getRegionHeight());
	}
	
	/**
	 * Draws the goals region at its own pixel size with its lower-left corner at (330,650).
	 */
	public void DrawingGoals()
	{
		if(goalsTextureRegion!=null)
		spriteBatch.draw(goalsTextureRegion, 330, 650, goalsTextureRegion.getRegionWidth(), goalsTextureRegion.getRegionHeight());
	}
	
	public void DrawingBackground()
	{
		if(backgroundTextureRegion!=null)
			spriteBatch.draw(backgroundTextureRegion, 0,0, 480, 800);
	}
	
	/**
	 * Uses the star total for indices 0 to 2 and 0 for index 3. The total is drawn right-aligned
	 * in a 130-wide box starting at x 80, followed by the separator glyph at (213,246) and the
	 * fixed number 192 left-aligned from x 230. Everything is drawn in dark grey at 0.9 scale, and
	 * the batch tint is reset to white after the glyph.
	 */
	public void DrawingStarsCount()
	{
		int count=0;
		if(currentSelectSceneIndex==0)
		{
			count=SharedPreferenceObject.firstTotalStars;
		}
		else if(currentSelectSceneIndex==1)
		{
			count=SharedPreferenceObject.secondTotalStars;
		}
		else if(currentSelectSceneIndex==2)
		{
			count=SharedPreferenceObject.thirdTotalStars;
		}
		numberClass.SetScale(0.9f, 0.9f);
		numberClass.SetRGB(0.25f, 0.25f, 0.25f, 1);
		if(numberClass!=null)
		{
		numberClass.DrawCenterWrapped(spriteBatch, count, 480-400, 800*0.325f, 130,  NumberClass.HAlignment.RIGHT);
		numberClass.ClearNumberArray();
		}
		if(semicolonTextureRegion!=null)
		{
			spriteBatch.setColor(0.25f, 0.25f, 0.25f, 1);
			spriteBatch.draw(semicolonTextureRegion,213, 246, semicolonTextureRegion.getRegionWidth(), semicolonTextureRegion.getRegionHeight());
			spriteBatch.setColor(1, 1, 1, 1);
		}
		if(numberClass!=null)
		{
			numberClass.DrawCenterWrapped(spriteBatch, 192L, 230, 800*0.325f, 130, NumberClass.HAlignment.LEFT);
			numberClass.ClearNumberArray();
		}

	}
	
	/**
	 * Draws the left, centre and right slots in that order; every element must be non-null, which
	 * Init ensures.
	 */
	public void DrawingScene()
	{
		if(sceneSlide!=null)
		{
			for(int i=0;i<sceneSlide.length;i++)
			sceneSlide[i].Draw(spriteBatch);
		}
	}
	
	/**
	 * Draws the coloured star when the current scene is unlocked and the grey one otherwise, both
	 * at the region's own size at (145,233).
	 */
	public void DrawingStar()
	{
		if(starTextureRegion!=null&&CheckCurrentSceneLocked()==false)
		spriteBatch.draw(starTextureRegion,145, 233, starTextureRegion.getRegionWidth(), starTextureRegion.getRegionHeight());
		else if(starGrayTextureRegion!=null&&CheckCurrentSceneLocked()==true)
		spriteBatch.draw(starGrayTextureRegion,145, 233, starGrayTextureRegion.getRegionWidth(), starGrayTextureRegion.getRegionHeight());
	}
	
	public void DrawMenuAndPlayTexture()
	{
		
	}


	
	/**
	 * Each arrow shrinks to 80% about its centre while pressed, in the same way as the play
	 * button.
	 */
	public void DrawingDirection()
	{
		if(isLeftDirectionTouchDown==false)
		{
			if(leftDirectionTextureRegion!=null&&leftDirectionRectangle!=null)
			spriteBatch.draw(leftDirectionTextureRegion ,leftDirectionRectangle.x, leftDirectionRectangle.y, leftDirectionRectangle.width, leftDirectionRectangle.height);
		}
		else if(leftDirectionTextureRegion!=null&&leftDirectionRectangle!=null)
		{
			float width=leftDirectionRectangle.width*0.8f;
			float height=leftDirectionRectangle.height*0.8f;
			float x=leftDirectionRectangle.x+leftDirectionRectangle.width/2.0f-width/2.0f;
			float y=leftDirectionRectangle.y+leftDirectionRectangle.height/2.0f-height/2.0f;
			spriteBatch.draw(leftDirectionTextureRegion ,x, y, width, height);
		}
		if(isRightDirectionTouchDown==false)
		{
			if(rightDirectionTextureRegion!=null&&rightDirectionRectangle!=null)
			spriteBatch.draw(rightDirectionTextureRegion,rightDirectionRectangle.x, rightDirectionRectangle.y,rightDirectionRectangle.width,rightDirectionRectangle.height);
		}
		else if(rightDirectionTextureRegion!=null&&rightDirectionRectangle!=null)
		{
			float width=rightDirectionRectangle.width*0.8f;
			float height=rightDirectionRectangle.height*0.8f;
			float x=rightDirectionRectangle.x+rightDirectionRectangle.width/2.0f-width/2.0f;
			float y=rightDirectionRectangle.y+rightDirectionRectangle.height/2.0f-height/2.0f;
			spriteBatch.draw(rightDirectionTextureRegion,x, y, width, height);
		}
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

	@Override
	public void dispose() {
	}
	/**
	 * Ignores touches while ShootBubbleActivity.has_show is true. unproject turns screen pixels,
	 * whose y grows downward, into the 480x800 world coordinates used by the rectangles. The event
	 * is always reported as unhandled.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if(ShootBubbleActivity.has_show==true)
			return false;
		camera.unproject(touchPoint.set(screenX,screenY,0));
		switch(gameStatus)
		{
		case 0:
			UpdateGameRunningInTouchDown();
			break;
		}
		return false;
	}
	
	/**
	 * Menu and play can be pressed at any time; the arrows and the centre slot only when no slide
	 * is running. Pressing an unlocked centre slot shows it at the pressed size at once. A locked
	 * one keeps its size but still records the touch-down point so it can be dragged.
	 */
	public void UpdateGameRunningInTouchDown()
	{
		if(menuRectangle!=null&&OverlapTester.pointInRectangle(menuRectangle, touchPoint.x, touchPoint.y))
		{
			isMenuTouchDown=true;
		}
		if(playRectangle!=null&&OverlapTester.pointInRectangle(playRectangle, touchPoint.x, touchPoint.y))
		{
			isPlayTouchDown=true;
		}
		if(hasComplete)
		{
			if(leftDirectionRectangle!=null&&OverlapTester.pointInRectangle(leftDirectionRectangle, touchPoint.x, touchPoint.y))
			{
				isLeftDirectionTouchDown=true;
			}
			if(rightDirectionRectangle!=null&&OverlapTester.pointInRectangle(rightDirectionRectangle, touchPoint.x, touchPoint.y))
			{
				isRightDirectionTouchDown=true;
			}
			if(sceneSlide!=null&&sceneSlide.length>0&&sceneSlide[1]!=null&&currentNotSelectSceneRectangle!=null&&OverlapTester.pointInRectangle(currentNotSelectSceneRectangle, touchPoint.x, touchPoint.y))
			{
				isSceneTouchDown=true;
				sceneTouchDownPoint.x=touchPoint.x;
				sceneTouchDownPoint.y=touchPoint.y;
			}
			if(CheckCurrentSceneLocked()==false&&OverlapTester.pointInRectangle(currentNotSelectSceneRectangle, touchPoint.x, touchPoint.y))
			{
				sceneSlide[1].SetAllRectangle(currentSelectSceneRectangle);
			}
		}
	}
	
	//检测当前场景是否被锁定
	public boolean CheckCurrentSceneLocked()
	{
		// Only indices 0 to 2 have unlock flags, so index 3 always falls through to true.
		if(SharedPreferenceObject.firstCanUse==true&&currentSelectSceneIndex==0)
		{
			return false;
		}
		if(SharedPreferenceObject.secondCanUse==true&&currentSelectSceneIndex==1)
		{
			return false;
		}
		if(SharedPreferenceObject.thirdCanUse==true&&currentSelectSceneIndex==2)
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Converts the drag point to world coordinates and, while status is 0, moves the slots with
	 * the finger; it does not consult has_show.
	 */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		camera.unproject(touchPoint.set(screenX,screenY,0));
		switch(gameStatus)
		{
		case 0:
			UpdateRectangle(touchPoint.x,touchPoint.y);
			break;
		}
		return false;
	}
	
	/**
	 * Rebuilds positions from the rest positions plus the total drag offset, without accumulating,
	 * so repeated drag events do not drift. A drag from x 200 to 150 puts slot 0 at -451, slot 2
	 * at 509, and a locked centre slot at 29. An unlocked centre slot uses the pressed rectangle's
	 * x, 95, as its base and lands at 45. isMoved stays set even if the finger comes back.
	 */
	public void UpdateRectangle(float x,float y)
	{
		if(isSceneTouchDown==true)
		{
			if(sceneRectangle!=null&&sceneTouchDownPoint!=null&&sceneBeginPositionX!=null)
			{
				for(int i=0;i<sceneRectangle.length;i++)
				{
					if(i<sceneBeginPositionX.length)
					{
						if(i==1&&CheckCurrentSceneLocked()==false)
						{
							sceneRectangle[i].set(currentSelectSceneRectangle);
							sceneRectangle[i].x=currentSelectSceneRectangle.x+x-sceneTouchDownPoint.x;
						}
						else
						{
							sceneRectangle[i].x=sceneBeginPositionX[i]+x-sceneTouchDownPoint.x;
						}
					}
				}
			}
			if(sceneSlide!=null)
			{
				for(int i=0;i<sceneSlide.length;i++)
				{
					sceneSlide[i].SetAllRectangle(sceneRectangle[i]);
				}
			}
			if(sceneTouchDownPoint!=null&&(x-sceneTouchDownPoint.x<-clickedRange||x-sceneTouchDownPoint.x>clickedRange))
			{
				isMoved=true;
			}
		}
	}
	/**
	 * 5 starts the fade-in on the next render; 0 goes straight to the running scene.
	 */
	public void SetGameStatus(int gameStatus)
	{
		this.gameStatus=gameStatus;
	}
	
	/**
	 * Handles the release only in status 0; it is matched to earlier presses through flags, not by
	 * pointer or position.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		camera.unproject(touchPoint.set(screenX,screenY,0));
		switch(gameStatus)
		{
		case 0:
			UpdateGameRunningInTouchUp(touchPoint.x,touchPoint.y);
			break;
		}
		return false;
	}
	
	/**
	 * A release completes every button that was pressed. Menu and play raise their Up flags for
	 * UpdateGameLogic, while the arrows change the index at once and start a slide. Wrapping adds
	 * 4 before taking %4, so left from 0 gives (0-1+4)%4=3 and right from 3 gives 0.
	 */
	public void UpdateGameRunningInTouchUp(float x,float y)
	{
		if(isMenuTouchDown==true)
		{
			isMenuTouchUp=true;
			isMenuTouchDown=false;
			PlayButtonSound();
		}
		if(isPlayTouchDown==true)
		{
			isPlayTouchUp=true;
			isPlayTouchDown=false;
			PlayButtonSound();
		}
		if(isLeftDirectionTouchDown==true)
		{
			isLeftDirectionTouchUp=true;
			isLeftDirectionTouchDown=false;
			currentSelectSceneIndex=(currentSelectSceneIndex-1+4)%4;
			fromLeftToRight=true;
			hasComplete=false;
			isSceneClicked=false;
			PlayButtonSound();
		}
		if(isRightDirectionTouchDown==true)
		{
			isRightDirectionTouchUp=true;
			isRightDirectionTouchDown=false;
			currentSelectSceneIndex=(currentSelectSceneIndex+1+4)%4;
			fromRightToLeft=true;
			hasComplete=false;
			isSceneClicked=false;
			PlayButtonSound();
		}
		// Ends a centre-slot gesture. The slot returns to rest size, then the total horizontal
		// offset decides the outcome: below -10 with isMoved is a swipe to the next index, above
		// +10 is a swipe to the previous one, and within ±10 without isMoved is a tap.
		if(sceneSlide!=null&&sceneSlide.length>0&&sceneSlide[1]!=null&&isSceneTouchDown==true)
		{
			isSceneTouchDown=false;
			isSceneTouchUp=true;
			sceneSlide[1].SetAllRectangle(currentNotSelectSceneRectangle);
			if(sceneTouchDownPoint!=null&&x-sceneTouchDownPoint.x<-clickedRange&&isMoved==true)
			{
				currentSelectSceneIndex=(currentSelectSceneIndex+1+4)%4;
				fromRightToLeft=true;
				hasComplete=false;
				isMoved=false;
				isSceneClicked=false;
			}
			else if(sceneTouchDownPoint!=null&&x-sceneTouchDownPoint.x>clickedRange&&isMoved==true)
			{
				currentSelectSceneIndex=(currentSelectSceneIndex-1+4)%4;
				fromLeftToRight=true;
				hasComplete=false;
				isMoved=false;
				isSceneClicked=false;
			}
			else if(sceneTouchDownPoint!=null&&(x-sceneTouchDownPoint.x>=-clickedRange)&&(x-sceneTouchDownPoint.x<=clickedRange)&&isMoved==false)
			{
				isSceneClicked=true;
				PlayButtonSound();
			}
			else
			{
				// A drag that came back within range is neither a swipe nor a tap.
				isMoved=false;
			}
		}
		
	}
	/**
	 * BACK plays the click, leaves for the mode-select screen and is reported as handled; other
	 * keys fall back to InputAdapter, which returns false.
	 */
	@Override
	public boolean keyDown(int keycode) {
		boolean intercept=false;		
		if(keycode==Keys.BACK)
		{
			PlayButtonSound();
			ReturnToModeSelectScene();
			intercept=true;
		}
		else
		{
			intercept=super.keyDown(keycode);
		}
		return intercept;
	}
	
	/**
	 * Stores the current index through SetSceneStopIndex, then sets the mode-select screen's
	 * status to 5 and makes it current.
	 */
	public void ReturnToModeSelectScene()
	{
		SharedPreferenceObject.SetSceneStopIndex(currentSelectSceneIndex);
		ShootBubbleGame.modelSelectScreen.SetGameStatus(5);
		game.setScreen(ShootBubbleGame.modelSelectScreen);
	}
	
	/**
	 * Switches only when the current index is 0 to 2 and its unlock flag is set. For a locked
	 * scene or index 3 nothing happens, so the play button has no effect there beyond its click
	 * sound.
	 */
	public void GoToPassSelectScreen()
	{
		if(currentSelectSceneIndex==0)
		{
			if(SharedPreferenceObject.firstCanUse)
			{
				GoToScreen();
			}
			
		}
		else if(currentSelectSceneIndex==1)
		{
			if(SharedPreferenceObject.secondCanUse)
			{
				GoToScreen();
			}

		}
		else if(currentSelectSceneIndex==2)
		{
			if(SharedPreferenceObject.thirdCanUse)
			{
				GoToScreen();
			}
		}
	}
	/**
	 * Prepares the pass-select screen before showing it. It sets status 5 and the scene index
	 * (already 0 to 3, so %4 leaves it unchanged), then loads textures, then passes the group from
	 * GetStopPassIndex to both its number display and its selection.
	 */
	public void GoToScreen()
	{
		if(hasIntoPassSelectScreen==false)
		{
			ShootBubbleGame.passSelectScreen.SetGameStatus(5);
			ShootBubbleGame.passSelectScreen.SetSceneIndex(currentSelectSceneIndex%4);
			ShootBubbleGame.passSelectScreen.LoadTexture();
			ShootBubbleGame.passSelectScreen.UpdateNumber(GetStopPassIndex());
			ShootBubbleGame.passSelectScreen.ReSetSelectPassIndex(GetStopPassIndex());
			game.setScreen(ShootBubbleGame.passSelectScreen);
			hasIntoPassSelectScreen=true;
		}
		else
		{
			ShootBubbleGame.passSelectScreen.SetGameStatus(5);
			ShootBubbleGame.passSelectScreen.SetSceneIndex(currentSelectSceneIndex%4);
			ShootBubbleGame.passSelectScreen.LoadTexture();
			ShootBubbleGame.passSelectScreen.UpdateNumber(GetStopPassIndex());
			ShootBubbleGame.passSelectScreen.ReSetSelectPassIndex(GetStopPassIndex());
			game.setScreen(ShootBubbleGame.passSelectScreen);
		}

	}
	
	/**
	 * Groups unlock indices 16 to a page with (index-1)/16, so 1 to 16 give 0 and 17 gives 1;
	 * index 3 returns 0.
	 */
	public int GetCanUsePassIndex()
	{
		int i=0;
		if(currentSelectSceneIndex%4==0)
		{
			i=(SharedPreferenceObject.firstCanUseIndex-1)/16;
		}
		else if(currentSelectSceneIndex%4==1)
		{
			i=(SharedPreferenceObject.secondCanUseIndex-1)/16;
		}
		else if(currentSelectSceneIndex%4==2)
		{
			i=(SharedPreferenceObject.thirdCanUseIndex-1)/16;
		}
		return i;
	}
	
	/**
	 * Turns the current scene's stored stop index into a group of 16. j is capped at 64, and
	 * (j-1)/16 gives 0 to 3 for values 1 to 64; for example, 40 gives 39/16=2, and 70 is capped to
	 * 64 and gives 3. Integer division truncates toward zero, so a stored 0 gives 0.
	 */
	public int GetStopPassIndex()
	{
		int i=0;
		if(currentSelectSceneIndex%4==0)
		{
			int j=0;
			// stopIndex+1<=stopIndex holds only when the addition overflows at Integer.MAX_VALUE,
			// so j is otherwise the stored index; the other two branches do the same.
			if(SharedPreferenceObject.firstStopIndex+1<=SharedPreferenceObject.firstStopIndex)
				j=SharedPreferenceObject.firstStopIndex+1;
			else
				j=SharedPreferenceObject.firstStopIndex;
			if(j>=64)
				j=64;
			i=(j-1)/16;
		}
		else if(currentSelectSceneIndex%4==1)
		{
			int j=0;
			if(SharedPreferenceObject.secondStopIndex+1<=SharedPreferenceObject.secondStopIndex)
				j=SharedPreferenceObject.secondStopIndex+1;
			else
				j=SharedPreferenceObject.secondStopIndex;
			if(j>=64)
				j=64;
			i=(j-1)/16;
		}
		else if(currentSelectSceneIndex%4==2)
		{
			int j=0;
			if(SharedPreferenceObject.thirdStopIndex+1<=SharedPreferenceObject.thirdStopIndex)
				j=SharedPreferenceObject.thirdStopIndex+1;
			else
				j=SharedPreferenceObject.thirdStopIndex;
			if(j>=64)
				j=64;
			i=(j-1)/16;
		}
		return i;
	}
	
	/**
	 * Plays the click only if that sound has finished loading in the shared asset manager;
	 * otherwise it stays silent.
	 */
	public void PlayButtonSound()
	{
		 if(ShootBubbleGame.loadingScreen!=null&&ShootBubbleGame.loadingScreen.GetAssetsManager()!=null)
		 {
			 if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.button_click))
			 {
				 ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.button_click,Sound.class));
			 }
		 }
	}
	
	/**
	 * Played once when a slide animation finishes, again only if the sound is already loaded.
	 */
	public void PlayChangePageSound()
	{
		 if(ShootBubbleGame.loadingScreen!=null&&ShootBubbleGame.loadingScreen.GetAssetsManager()!=null)
		 {
			 if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.change_page))
			 {
				 ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.change_page,Sound.class));
			 }
		 }
	}
}
