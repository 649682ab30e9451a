/*
 * Part of the phone stand-in: starts ShootBubbleActivity under Robolectric and runs it until the
 * main menu has faded in, printing libgdx's log and each screen shown. Run it with
 * mvn -q test -Dtest=Start
 */
package com.badlogic.gdx.backends.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zenvonia.shootbubble.ShootBubbleGame;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void Run() throws Exception
	{
		Phone phone=new Phone();
		boolean menu=phone.WaitFor(()->phone.GetScreen()==ShootBubbleGame.modelSelectScreen&&ShootBubbleGame.modelSelectScreen.GetGameStatus()==0,30000);
		System.out.println(menu?"main menu shown":"main menu not shown within 30 s");
		phone.Close();
	}
}
