/*
 * Works on one private preferences file of the current activity. The two read methods copy stored
 * values into public static fields. The three Update methods write only to storage, so their
 * fields change only at the next read. Each write is committed at once.
 * ShootBubbleActivity.currentActivity must be set before any call, because every access goes
 * through it.
 */
package com.zenvonia.shootbubble.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvonia.shootbubble.ShootBubbleActivity;

/**
 * The settings and the progress, kept in the activity's SharedPreferences and read into these
 * fields while the loading screen is shown. A first start has sound and music on and only level 1
 * of the first scene open.
 */
public class SharedPreferenceObject {
	public static boolean soundOpen;
	public static boolean musicOpen;
	public static boolean colorBilingOpen;

	/**
	 * Set only by SetSceneStopIndex; GetSceneStopIndex reads storage and not this field.
	 */
	public static int sceneStopIndex;

	public static boolean firstCanUse;
	public static boolean secondCanUse;
	public static boolean thirdCanUse;
	public static int firstTotalStars;
	public static int secondTotalStars;
	public static int thirdTotalStars;
	/**
	 * Highest open level of each scene, compared with level numbers by the level grid. The second
	 * and third scenes default to 0, so none of their levels is open.
	 */
	public static int firstCanUseIndex;
	public static int secondCanUseIndex;
	public static int thirdCanUseIndex;
	public static int firstStopIndex;
	public static int secondStopIndex;
	public static int thirdStopIndex;

	public static SharedPreferences GetSharedPreferences()
	{
		return ShootBubbleActivity.currentActivity.getSharedPreferences("ShootBubble",Context.MODE_PRIVATE);
	}

	public static void ReadSettingParameter()
	{
		SharedPreferences sharedPreferences=GetSharedPreferences();
		soundOpen=sharedPreferences.getBoolean("soundOpen",true);
		musicOpen=sharedPreferences.getBoolean("musicOpen",true);
		colorBilingOpen=sharedPreferences.getBoolean("colorBilingOpen",false);
	}

	public static void UpdateSoundSetting(boolean open)
	{
		GetSharedPreferences().edit().putBoolean("soundOpen",open).commit();
	}

	public static void UpdateMusicSetting(boolean open)
	{
		GetSharedPreferences().edit().putBoolean("musicOpen",open).commit();
	}

	public static void UpdateColorBilingSetting(boolean open)
	{
		GetSharedPreferences().edit().putBoolean("colorBilingOpen",open).commit();
	}

	public static int GetSceneStopIndex()
	{
		// Gives 0 when nothing is stored.
		return GetSharedPreferences().getInt("sceneStopIndex",0);
	}

	public static void SetSceneStopIndex(int index)
	{
		sceneStopIndex=index;
		// Both the field and the stored value are updated here, unlike in the three Update
		// methods.
		GetSharedPreferences().edit().putInt("sceneStopIndex",index).commit();
	}

	public static void ReadSharedPreferences()
	{
		SharedPreferences sharedPreferences=GetSharedPreferences();
		firstCanUse=sharedPreferences.getBoolean("firstCanUse",true);
		secondCanUse=sharedPreferences.getBoolean("secondCanUse",false);
		thirdCanUse=sharedPreferences.getBoolean("thirdCanUse",false);
		firstTotalStars=sharedPreferences.getInt("firstTotalStars",0);
		secondTotalStars=sharedPreferences.getInt("secondTotalStars",0);
		thirdTotalStars=sharedPreferences.getInt("thirdTotalStars",0);
		// The defaults open level 1 in the first scene only, and all three stop indexes start at
		// 1.
		firstCanUseIndex=sharedPreferences.getInt("firstCanUseIndex",1);
		secondCanUseIndex=sharedPreferences.getInt("secondCanUseIndex",0);
		thirdCanUseIndex=sharedPreferences.getInt("thirdCanUseIndex",0);
		firstStopIndex=sharedPreferences.getInt("firstStopIndex",1);
		secondStopIndex=sharedPreferences.getInt("secondStopIndex",1);
		thirdStopIndex=sharedPreferences.getInt("thirdStopIndex",1);
	}
}
