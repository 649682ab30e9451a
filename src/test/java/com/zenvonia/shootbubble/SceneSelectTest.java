/*
 * Checks the scene select screen that the menu's puzzle button opens: arrows and swipes that wrap
 * round the indices 0 to 3, a locked scene, the star count drawn, opening the levels at the saved
 * stop page, and saving the scene index on leaving. The helpers wait on the private fields
 * hasComplete, gameStatus and currentSelectSceneIndex, so each action's animation ends before the
 * next one starts. Preferences are written before Launch so the new game reads them when it
 * starts.
 */
package com.zenvonia.shootbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputAdapter;
import com.zenvonia.shootbubble.shared.SharedPreferenceObject;

public class SceneSelectTest extends PhoneTest {

	private SceneSelectScreen OpenSceneSelect()
	{
		SceneSelectScreen scene=ShootBubbleGame.sceneSelectScreen;
		Until(()->ShootBubbleGame.modelSelectScreen.GetGameStatus()==0);
		phone.Tap(240,530);
		Until(()->phone.GetScreen()==scene&&(int)Field(scene,"gameStatus")==0);
		return scene;
	}

	private void Step(Runnable action,int index)
	{
		action.run();
		// Waiting for the expected index as well as hasComplete keeps a state that completed
		// before the action from ending the wait.
		Until(()->(boolean)Field(ShootBubbleGame.sceneSelectScreen,"hasComplete")&&Index()==index);
	}

	private int Index()
	{
		return Field(ShootBubbleGame.sceneSelectScreen,"currentSelectSceneIndex");
	}

	@Test
	public void ArrowsAndSwipesWrapRoundAndALockedSceneStaysShut() throws Exception
	{
		Prefs().edit().putInt("firstTotalStars",37).commit();
		Launch();
		SceneSelectScreen scene=OpenSceneSelect();
		Recorder recorder=Record(scene);
		// Glyphs by their x on the page: 3, 7, the separator, then 1, 9, 2 of the fixed 192.
		Until(()->recorder.PageX(804).equals(Arrays.asList(649,564,484,670,522,683)));
		// The right arrow moves from scene 0 to scene 1, which is locked and draws a shorter glyph
		// row.
		Step(()->phone.Tap(449,439),1);
		assertTrue(scene.CheckCurrentSceneLocked());
		Until(()->recorder.PageX(804).equals(Arrays.asList(500,484,670,522,683)));
		// A tap on the locked card does nothing: five frames later the same screen is still shown.
		phone.Tap(240,440);
		phone.Frames(5);
		assertSame(scene,phone.GetScreen());
		// The left arrow goes from 1 to 0 and then wraps to 3; a swipe to the left wraps from 3 to
		// 0, and one to the right goes back to 3.
		Step(()->phone.Tap(30,439),0);
		Step(()->phone.Tap(30,439),3);
		Step(()->phone.Drag(300,440,150,440),0);
		Step(()->phone.Drag(150,440,300,440),3);
	}

	@Test
	public void PlayOrATapOnTheCardOpensTheLevelsAtTheStopPage() throws Exception
	{
		Prefs().edit().putInt("firstStopIndex",40).putInt("firstCanUseIndex",40).commit();
		Launch();
		SceneSelectScreen scene=OpenSceneSelect();
		PassSelectScreen pass=ShootBubbleGame.passSelectScreen;
		Recorder recorder=Record(pass);
		// A drag that comes back within 10 units is neither a swipe nor a tap; the card's tap
		// below must still count.
		phone.Touch(MotionEvent.ACTION_DOWN,240,440);
		phone.Touch(MotionEvent.ACTION_MOVE,300,440);
		phone.Touch(MotionEvent.ACTION_MOVE,245,440);
		phone.Touch(MotionEvent.ACTION_UP,245,440);
		phone.Frames(5);
		assertSame(scene,phone.GetScreen());
		assertEquals(0,Index());
		for(int i=0;i<2;i++)
		{
			// The first pass taps at 120,150 and the second taps the card at 240,440; both must
			// open the levels the same way.
			phone.Tap(i==0?120:240,i==0?150:440);
			Until(()->phone.GetScreen()==pass);
			assertEquals(0,(int)Field(pass,"sceneIndex"));
			// The numbers fit pages of 16 levels: stop level 40 falls on page 2, which holds
			// levels 33 to 48.
			assertEquals(2,(int)Field(pass,"selectPassIndex"));
			assertEquals(33,((int[])Field(pass,"passNumber"))[0]);
			// Levels 41 to 48 are above the open level 40.
			Until(()->Collections.frequency(recorder.lastFrame,Field(pass,"lockedTextureRegion"))==8);
			phone.Back();
			Until(()->phone.GetScreen()==scene&&(int)Field(scene,"gameStatus")==0);
		}

		// GetStopPassIndex reads the static fields directly, so setting them here tests the page
		// choice without a relaunch: 17 gives page 1, and 100 is capped at page 3.
		SharedPreferenceObject.firstStopIndex=17;
		assertEquals(1,scene.GetStopPassIndex());
		SharedPreferenceObject.firstStopIndex=100;
		assertEquals(3,scene.GetStopPassIndex());
		// Choosing scene 2 makes it read thirdStopIndex, where level 16 is still on page 0.
		scene.SetCurrentSelectSceneIndex(2);
		SharedPreferenceObject.thirdStopIndex=16;
		assertEquals(0,scene.GetStopPassIndex());
	}

	@Test
	public void MenuOrBackSavesTheSceneForPuzzleAndARestart()
	{
		Launch();
		OpenSceneSelect();
		Step(()->phone.Tap(449,439),1);
		// The menu button at 60,740 saves the index as sceneStopIndex, and so does Back further
		// down.
		phone.Tap(60,740);
		Until(()->phone.GetScreen()==ShootBubbleGame.modelSelectScreen);
		assertEquals(1,Prefs().getInt("sceneStopIndex",0));
		OpenSceneSelect();
		assertEquals(1,Index());
		Step(()->phone.Tap(449,439),2);
		phone.Back();
		Until(()->phone.GetScreen()==ShootBubbleGame.modelSelectScreen);
		assertEquals(2,Prefs().getInt("sceneStopIndex",0));

		// Clearing the static before the relaunch means that the index 2 seen after it can only
		// come from the saved preferences.
		SharedPreferenceObject.sceneStopIndex=0;
		Launch();
		OpenSceneSelect();
		assertEquals(2,Index());
	}

	@Test
	public void ScreensGivenNoBatchOrCameraMakeTheirOwn()
	{
		Start();
		Game game=(Game)phone.activity.getApplicationListener();
		for(InputAdapter screen:new InputAdapter[]{new SceneSelectScreen(game,null,null),new ModelSelectScreen(game,null,null)})
		{
			// The batch is checked only after a touchDown, so the test holds whether the screen
			// makes it in its constructor or on its first input.
			screen.touchDown(240,400,0,0);
			assertNotNull(Field(screen,"spriteBatch"));
		}
	}
}
