/*
 * Base class for the app tests. Each test runs the activity through a Phone and reads its results
 * from ShootBubbleGame's static screens and, by reflection, from private fields. Start closes any
 * earlier Phone before building a new one, Launch also waits up to 20 s for the idle menu, and
 * Close runs after each test to stop the frame thread. Until turns a timed wait into an assertion,
 * and Record puts a Recorder in place of a screen's sprite batch so a test can check which atlas
 * regions the last finished frame drew.
 */
package com.zenvonia.shootbubble;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.android.Phone;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zenvonia.shootbubblt.sound.SoundNameString;

/**
 * Starts ShootBubbleActivity on the phone stand-in and reads what the screens computed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneTest {
	protected Phone phone;

	protected void Launch()
	{
		Start();
		Until(()->phone.GetScreen()==ShootBubbleGame.modelSelectScreen&&ShootBubbleGame.modelSelectScreen.GetGameStatus()==0,20000);
	}

	protected void Start()
	{
		// Closing first joins the earlier frame thread, so two Phones never draw frames against
		// the same static screens.
		Close();
		phone=new Phone();
	}

	@After
	public void Close()
	{
		try
		{
			if(phone!=null)
				phone.Close();
		}
		catch(InterruptedException e)
		{
			// The interrupted join is rethrown unchecked so that Close can serve both as the
			// @After method and inside Start.
			throw new RuntimeException(e);
		}
	}

	protected void Until(BooleanSupplier condition)
	{
		Until(condition,5000);
	}

	protected void Until(BooleanSupplier condition,long millis)
	{
		// WaitFor returns false on timeout, and this assertion turns that into a test failure.
		assertTrue(phone.WaitFor(condition,millis));
	}

	protected SharedPreferences Prefs()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("ShootBubble",Context.MODE_PRIVATE);
	}

	protected Music SceneMusic()
	{
		return ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music,Music.class);
	}

	// A field of the object's class or of a class it extends.
	protected static java.lang.reflect.Field Find(Object object,String name) throws NoSuchFieldException
	{
		// Walks up from the object's own class, so a field in a subclass hides one of the same
		// name further up; the exception comes only after Object has been searched.
		for(Class<?> type=object.getClass();type!=null;type=type.getSuperclass())
		{
			try
			{
				java.lang.reflect.Field field=type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			}
			catch(NoSuchFieldException e)
			{
			}
		}
		throw new NoSuchFieldException(name);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T Field(Object object,String name)
	{
		try
		{
			// The cast is unchecked, so a wrong T fails only where the caller uses the value, with
			// a ClassCastException.
			return (T)Find(object,name).get(object);
		}
		catch(ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}

	// Puts a batch that keeps the regions each frame draws in place of the screen's own.
	protected static Recorder Record(Object screen) throws ReflectiveOperationException
	{
		Recorder recorder=new Recorder();
		Find(screen,"spriteBatch").set(screen,recorder);
		return recorder;
	}

	protected static class Recorder extends SpriteBatch {
		private List<TextureRegion> frame=new ArrayList<TextureRegion>();
		/**
		 * It is volatile and replaced as a whole list at end, so the test thread reads either the
		 * previous complete frame or the new one, never a frame still being filled.
		 */
		public volatile List<TextureRegion> lastFrame=new ArrayList<TextureRegion>();

		@Override
		public void begin()
		{
			// A new list for each frame keeps the list already published in lastFrame from
			// changing.
			frame=new ArrayList<TextureRegion>();
			super.begin();
		}

		@Override
		public void end()
		{
			super.end();
			lastFrame=frame;
		}

		@Override
		public void draw(TextureRegion region,float x,float y,float width,float height)
		{
			// Records the region without calling super, so nothing reaches GL; only this draw
			// overload is recorded.
			frame.add(region);
		}

		// The x on the page of each region drawn from page row y.
		public List<Integer> PageX(int y)
		{
			List<Integer> list=new ArrayList<Integer>();
			for(TextureRegion region:lastFrame)
			{
				// Regions are matched on their y within the atlas page and keep the order they
				// were drawn in.
				if(region.getRegionY()==y)
					list.add(region.getRegionX());
			}
			return list;
		}
	}
}
