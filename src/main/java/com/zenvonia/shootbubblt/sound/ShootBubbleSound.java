package com.zenvonia.shootbubblt.sound;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.zenvonia.shootbubble.shared.SharedPreferenceObject;

/**
 * Plays sounds and music only while the player has them switched on.
 */
public class ShootBubbleSound {

	public static void PlaySound(Sound sound)
	{
		if(SharedPreferenceObject.soundOpen&&sound!=null)
		{
			sound.play();
		}
	}

	public static void PlayMusic(Music music)
	{
		if(SharedPreferenceObject.musicOpen&&music!=null)
		{
			music.setLooping(true);
			music.play();
		}
	}

	public static void StopMusic(Music music)
	{
		if(music!=null)
		{
			music.stop();
		}
	}
}
