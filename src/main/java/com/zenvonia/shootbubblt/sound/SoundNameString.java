/*
 * Holds constant asset paths for the sound effects and the music tracks. All of them are WAV
 * files, with the effects under sound and the tracks under music. These are only paths, and
 * loading them is left to the caller. ShootBubbleSound plays the loaded objects, checking the
 * sound and music switches first.
 */
package com.zenvonia.shootbubblt.sound;

/**
 * Asset paths of the sounds and the music.
 */
public class SoundNameString {
	public static final String button_click="sound/button_click.wav";
	public static final String change_bubble="sound/change_bubble.wav";
	public static final String launcher_bubble="sound/launcher_bubble.wav";
	public static final String ready_go="sound/ready_go.wav";
	public static final String collision_wall="sound/collision_wall.wav";
	public static final String bubble_not_disappear="sound/bubble_not_disappear.wav";
	public static final String bubble_disappear="sound/bubble_disappear.wav";
	public static final String bubble_down="sound/bubble_down.wav";
	public static final String fire_bubble_explosion="sound/fire_bubble_explosion.wav";
	public static final String level_up="sound/level_up.wav";
	public static final String new_record_down="sound/new_record_down.wav";
	public static final String bomb_explosion="sound/bomb_explosion.wav";
	public static final String ice_explosion="sound/ice_explosion.wav";
	public static final String lighting_explosion="sound/lighting_explosion.wav";
	public static final String dragon_laugh="sound/dragon_laugh.wav";
	public static final String dragon_sad="sound/dragon_sad.wav";
	/**
	 * Five combo sounds, named first to fifth.
	 */
	public static final String combo_first="sound/combo_first.wav";
	public static final String combo_second="sound/combo_second.wav";
	public static final String combo_third="sound/combo_third.wav";
	public static final String combo_fouth="sound/combo_fouth.wav";
	public static final String combo_fifth="sound/combo_fifth.wav";
	public static final String grade="sound/grade.wav";
	/**
	 * Three star sounds, named first to third.
	 */
	public static final String complete_star_first="sound/complete_star_first.wav";
	public static final String complete_star_second="sound/complete_star_second.wav";
	public static final String complete_star_third="sound/complete_star_third.wav";
	public static final String change_page="sound/change_page.wav";
	/**
	 * Three numbered scene tracks, first to third, then scene_music, which has no number.
	 */
	public static final String scene_music_first="music/scene_music_first.wav";
	public static final String scene_music_second="music/scene_music_second.wav";
	public static final String scene_music_third="music/scene_music_third.wav";
	public static final String scene_music="music/scene_music.wav";
}
