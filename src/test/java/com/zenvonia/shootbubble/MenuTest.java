/*
 * Drives the whole app from launch through the main menu and checks how the menu behaves: how long
 * loading takes, when the banner shows, the scene music, the settings toggles and their saved
 * preferences, the help overlay, the store links and the screens that taps and the back key lead
 * to. Each test builds a fresh Phone through Launch or Start and then waits with Until, because
 * frames run on their own thread and no change appears at once. Menu state is read through
 * GetGameStatus, where these tests expect 0 for the idle menu, 2 for settings and 3 for help.
 */
package com.zenvonia.shootbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.android.Phone;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.zenvonia.shootbubble.shared.SharedPreferenceObject;
import com.zenvonia.shootbubble.string.TextureName;
import com.zenvonia.shootbubblt.sound.SoundNameString;

public class MenuTest extends PhoneTest {

	private int Status()
	{
		return ShootBubbleGame.modelSelectScreen.GetGameStatus();
	}

	@Test
	public void StartLoadsThenShowsTheMenuWithBannerAndMusic()
	{
		// Start returns while the loading screen is still up, and Launch then waits for the menu,
		// so the six-second check covers the whole loading stage.
		long begin=System.currentTimeMillis();
		Start();
		assertSame(ShootBubbleGame.loadingScreen,phone.GetScreen());
		assertEquals(View.GONE,phone.activity.adView.getVisibility());
		Launch();
		assertTrue(System.currentTimeMillis()-begin>=6000);
		assertEquals(View.VISIBLE,phone.activity.adView.getVisibility());
		assertTrue(ShootBubbleActivity.is_ads_show);
		assertTrue(SceneMusic().isPlaying());
	}

	@Test
	public void MusicSavedOffStaysSilentAtStart()
	{
		// The preference is written before Launch, so it is already in place when the new game
		// reads musicOpen.
		Prefs().edit().putBoolean("musicOpen",false).commit();
		Launch();
		assertFalse(SceneMusic().isPlaying());
	}

	@Test
	public void MusicFailingToLoadFallsBackToTheSetWithoutMusic() throws Exception
	{
		// Only the second scene music is refused, yet the first one is expected to be missing as
		// well while the sound and the texture pack are loaded, which is the set without music.
		Phone.RefuseMusic(SoundNameString.scene_music_second);
		Launch();
		AssetManager assetManager=ShootBubbleGame.loadingScreen.GetAssetsManager();
		assertFalse(assetManager.isLoaded(SoundNameString.scene_music_first));
		assertTrue(assetManager.isLoaded(SoundNameString.change_page));
		assertTrue(assetManager.isLoaded(TextureName.MODEL_PACK));
		assertFalse(phone.activity.isFinishing());
	}

	@Test
	public void LoadingExitsOnlyWhenTheFallbackFailsToo() throws Exception
	{
		Phone.RefuseMusic(SoundNameString.scene_music_second);
		Launch();
		// A second LoadingScreen on the same game, with null for its other two arguments, lets the
		// test drive UpdateGameLogic itself and watch that screen's own AssetManager.
		LoadingScreen loading=new LoadingScreen((Game)phone.activity.getApplicationListener(),null,null);
		AssetManager assetManager=loading.GetAssetsManager();
		// The first failure: the set without music is loaded in full and the app stays.
		Until(()->{
			loading.UpdateGameLogic();
			return assetManager.getQueuedAssets()==0&&assetManager.isLoaded(SoundNameString.change_page)&&!assetManager.isLoaded(SoundNameString.scene_music_first);
		});
		assertFalse(phone.activity.isFinishing());
		// The refused music is queued by hand after the fallback set has loaded, so this second
		// failure is the one the test expects to finish the activity.
		assetManager.load(SoundNameString.scene_music_second,Music.class);
		Until(()->{
			loading.UpdateGameLogic();
			return phone.activity.isFinishing();
		});
	}

	@Test
	public void BackOnTheLoadingScreenAndOnTheMenuExits()
	{
		Start();
		phone.Back();
		Until(()->phone.activity.isFinishing());
		// Back on the loading screen finishes the activity without moving to another screen.
		assertSame(ShootBubbleGame.loadingScreen,phone.GetScreen());
		Launch();
		phone.Back();
		Until(()->phone.activity.isFinishing());
	}

	@Test
	public void PuzzleOpensSceneSelectAtTheSavedScene()
	{
		Prefs().edit().putInt("sceneStopIndex",2).commit();
		Launch();
		phone.Tap(240,530);
		Until(()->phone.GetScreen()==ShootBubbleGame.sceneSelectScreen);
		assertEquals(2,(int)Field(ShootBubbleGame.sceneSelectScreen,"currentSelectSceneIndex"));
	}

	@Test
	public void ArcadeLoadsARandomSceneAndBackReturnsWithMusic()
	{
		Launch();
		phone.Tap(240,435);
		LoadingToGameScreen loadingToGame=ShootBubbleGame.loadingToGameScreen;
		Until(()->phone.GetScreen()==loadingToGame);
		// Arcade is expected to set modelStyle 1 both in the static field and in the loading
		// screen it passes to.
		assertEquals(1,ModelSelectScreen.modelStyle);
		assertEquals(1,(int)Field(loadingToGame,"modelStyle"));
		// The scene is picked at random, so it is read back here to check that of the three scene
		// atlases only this one is loaded.
		int scene=Field(loadingToGame,"sceneStyle");
		assertFalse(SceneMusic().isPlaying());
		AssetManager assetManager=ShootBubbleGame.loadingScreen.GetAssetsManager();
		Until(()->assetManager.isLoaded(TextureName.gameScenePath[scene],TextureAtlas.class));
		for(int i=0;i<3;i++)
			assertEquals(i==scene,assetManager.isLoaded(TextureName.gameScenePath[i]));
		phone.Back();
		Until(()->phone.GetScreen()==ShootBubbleGame.modelSelectScreen);
		// After Back from the arcade loading, the menu reports status 5 instead of the idle 0, and
		// the scene music plays again.
		assertEquals(5,Status());
		assertTrue(SceneMusic().isPlaying());
	}

	private void OpenSettings(SettingDialog dialog)
	{
		phone.Tap(362,127);
		Until(()->Status()==2);
		long begin=System.currentTimeMillis();
		// The dialog takes at least 100 ms after the status turns 2 before it reports it has fully
		// shown.
		Until(()->dialog.GetHasCompleteShow());
		assertTrue(System.currentTimeMillis()-begin>=100);
	}

	@Test
	public void SettingsSaveEachToggleAndTheDialogGrowsInEachTime()
	{
		Launch();
		SettingDialog dialog=Field(ShootBubbleGame.modelSelectScreen,"settingDialog");
		OpenSettings(dialog);
		// Each row is a toggle at its own height: 490 for sound, 428 for music and 365 for
		// colorBiling; dragging the knob 50 units changes the setting both in
		// SharedPreferenceObject and in the saved preferences.
		phone.Drag(350,490,300,490);
		assertFalse(SharedPreferenceObject.soundOpen);
		assertFalse(Prefs().getBoolean("soundOpen",true));
		phone.Drag(350,428,300,428);
		assertFalse(Prefs().getBoolean("musicOpen",true));
		assertFalse(SceneMusic().isPlaying());
		phone.Drag(300,428,350,428);
		assertTrue(Prefs().getBoolean("musicOpen",false));
		assertTrue(SceneMusic().isPlaying());
		phone.Drag(300,365,350,365);
		assertTrue(Prefs().getBoolean("colorBilingOpen",false));
		phone.Tap(400,560);
		Until(()->Status()==0);
		// Opening the dialog again checks the 100 ms grow-in a second time, and this time Back
		// closes it.
		OpenSettings(dialog);
		phone.Back();
		Until(()->Status()==0);

		// The statics are set to the opposite of the saved values before the relaunch, so the
		// assertions after it prove the values come from the preferences.
		SharedPreferenceObject.soundOpen=true;
		SharedPreferenceObject.colorBilingOpen=false;
		Launch();
		assertFalse(SharedPreferenceObject.soundOpen);
		assertTrue(SharedPreferenceObject.musicOpen);
		assertTrue(SharedPreferenceObject.colorBilingOpen);
		// 221 is the knob's off end (274 is the on end), so the saved sound-off setting also sets
		// the knob's position.
		assertEquals(221,((Rectangle)Field(ShootBubbleGame.modelSelectScreen,"soundElementRectangle")).x,0);
	}

	@Test
	public void ToggleSnapsToTheNearerEndAndStaysOnItsTrack()
	{
		Launch();
		OpenSettings(Field(ShootBubbleGame.modelSelectScreen,"settingDialog"));
		Rectangle sound=Field(ShootBubbleGame.modelSelectScreen,"soundElementRectangle");
		// A 20-unit drag to the left leaves the knob nearer the on end, so it snaps back to 274
		// and sound stays on.
		phone.Drag(350,490,330,490);
		assertTrue(SharedPreferenceObject.soundOpen);
		assertEquals(274,sound.x,0);
		phone.Touch(MotionEvent.ACTION_DOWN,350,490);
		// Moves past either end are clamped to the track, 274 on the right and 221 on the left.
		phone.Touch(MotionEvent.ACTION_MOVE,450,490);
		assertEquals(274,sound.x,0);
		phone.Touch(MotionEvent.ACTION_MOVE,100,490);
		assertEquals(221,sound.x,0);
		phone.Touch(MotionEvent.ACTION_MOVE,322,490);
		// 246 lies below the track's midpoint of 247.5, between 221 and 274, so releasing here
		// snaps the knob to 221 and turns sound off.
		assertEquals(246,sound.x,0);
		phone.Touch(MotionEvent.ACTION_UP,322,490);
		assertFalse(SharedPreferenceObject.soundOpen);
		assertEquals(221,sound.x,0);
	}

	@Test
	public void HelpFadesInWithoutTheBannerAndTapOrBackCloses()
	{
		Launch();
		// The first pass closes help with a tap and the second with Back; both times the banner is
		// hidden while help is up and comes back afterwards.
		for(int i=0;i<2;i++)
		{
			phone.Tap(434,127);
			Until(()->Status()==3);
			assertEquals(View.GONE,phone.activity.adView.getVisibility());
			if(i==0)
				phone.Tap(240,400);
			else
				phone.Back();
			Until(()->Status()==0);
			assertEquals(View.VISIBLE,phone.activity.adView.getVisibility());
		}
	}

	@Test
	public void RateAndMoreOpenTheStore()
	{
		Launch();
		phone.Tap(47,127);
		Until(()->shadowOf(phone.activity).peekNextStartedActivity()!=null);
		// getNextStartedActivity takes the intent off the queue, so the wait after the second tap
		// can only see the new one.
		Intent intent=shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,intent.getAction());
		assertEquals("market://details?id=com.zenvonia.shootbubble",intent.getDataString());
		phone.Tap(240,340);
		Until(()->shadowOf(phone.activity).peekNextStartedActivity()!=null);
		assertEquals("market://search?q=pub:Zenvonia",shadowOf(phone.activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void GoingToTheBackgroundStopsTheMusic()
	{
		Launch();
		assertTrue(SceneMusic().isPlaying());
		phone.controller.pause();
		// The stop is awaited instead of checked at once, because the pause may take effect only
		// after later frames or looper messages.
		Until(()->!SceneMusic().isPlaying());
	}
}
