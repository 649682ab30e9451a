/*
 * The phone stand-in: runs ShootBubbleActivity under Robolectric, which has no GL surface and so
 * never calls the renderer. It hands libgdx a GL10 that does nothing (a proxy answering
 * false/0/""/null), tells the renderer the surface is 480x800, which creates the game, then calls
 * onDrawFrame every ~16 ms on a thread of its own, like a device's GL thread. It gives every music
 * a second of silent media (refused ones excepted), prints libgdx's log and each screen shown,
 * and passes touches and the back key to the game view. libgdx 0.9.9 has natives for x86 and
 * amd64 only: elsewhere whatever starts a Phone is skipped. See shared/HOST.md.
 */
package com.badlogic.gdx.backends.android;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Assume;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.zenvonia.shootbubble.ShootBubbleActivity;

public class Phone {
	public final ActivityController<ShootBubbleActivity> controller;
	public final ShootBubbleActivity activity;
	private final AndroidGraphics graphics;
	private final GL10 gl;
	private final Thread glThread;
	private volatile boolean running=true;
	private volatile long frames=0;
	private Screen shownScreen;

	public Phone()
	{
		String arch=System.getProperty("os.arch");
		Assume.assumeTrue("libgdx 0.9.9 has no natives for "+arch,arch.equals("amd64")||arch.equals("x86"));
		ShadowLog.stream=System.out;
		ShadowMediaPlayer.setMediaInfoProvider(dataSource->new ShadowMediaPlayer.MediaInfo(1000,0));
		DataSource.setFileDescriptorTransform((fd,offset)->"asset@"+offset);
		controller=Robolectric.buildActivity(ShootBubbleActivity.class).setup();
		activity=controller.get();
		graphics=(AndroidGraphics)activity.getGraphics();
		gl=(GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(),new Class<?>[]{GL10.class},(proxy,method,args)->{
			Class<?> type=method.getReturnType();
			return type==boolean.class?Boolean.FALSE:type==int.class?Integer.valueOf(0):type==String.class?"":null;
		});
		graphics.gl=graphics.gl10=new AndroidGL10(gl);
		Gdx.gl=Gdx.gl10=graphics.gl10;
		graphics.onSurfaceChanged(gl,480,800);
		glThread=new Thread(this::RunFrames,"GLThread stand-in");
		glThread.start();
		// The first frame gives the game view's input to the loading screen.
		Frames(1);
	}

	private void RunFrames()
	{
		while(running)
		{
			graphics.onDrawFrame(gl);
			frames++;
			Screen screen=((Game)activity.getApplicationListener()).getScreen();
			if(screen!=shownScreen)
			{
				shownScreen=screen;
				System.out.println("screen shown: "+(screen==null?"none":screen.getClass().getSimpleName()));
			}
			Sleep(16);
		}
	}

	// Real time: SystemClock.sleep would move Robolectric's clock instead.
	private static void Sleep(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch(InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	// The music at this asset path fails to load from now on.
	public static void RefuseMusic(String path) throws IOException
	{
		long offset=RuntimeEnvironment.getApplication().getAssets().openFd(path).getStartOffset();
		ShadowMediaPlayer.addException(DataSource.toDataSource("asset@"+offset),new IOException("refused: "+path));
	}

	// Waits, running the main looper's messages, until the condition holds or the time is up.
	public boolean WaitFor(BooleanSupplier condition,long millis)
	{
		long end=System.currentTimeMillis()+millis;
		while(true)
		{
			shadowOf(Looper.getMainLooper()).idle();
			if(condition.getAsBoolean())
				return true;
			if(System.currentTimeMillis()>end)
				return false;
			Sleep(5);
		}
	}

	public void Frames(int count)
	{
		long target=frames+count;
		WaitFor(()->frames>=target,10000);
	}

	// x and y are world coordinates, y pointing up.
	public void Touch(int action,float x,float y)
	{
		long now=SystemClock.uptimeMillis();
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now,now,action,x,800-y,0));
		Frames(2);
	}

	public void Tap(float x,float y)
	{
		Touch(MotionEvent.ACTION_DOWN,x,y);
		Touch(MotionEvent.ACTION_UP,x,y);
	}

	public void Drag(float x,float y,float toX,float toY)
	{
		Touch(MotionEvent.ACTION_DOWN,x,y);
		Touch(MotionEvent.ACTION_MOVE,toX,toY);
		Touch(MotionEvent.ACTION_UP,toX,toY);
	}

	public void Back()
	{
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_BACK));
		Frames(2);
	}

	public Screen GetScreen()
	{
		return ((Game)activity.getApplicationListener()).getScreen();
	}

	public void Close() throws InterruptedException
	{
		running=false;
		glThread.join();
	}
}
