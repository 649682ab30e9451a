/*
 * Holds constant paths of the texture atlases and one loose image, plus the region names the
 * screens look up in those atlases. Paths go to the shared asset manager or to the internal file
 * loader. Region names go to findRegion on a loaded atlas, which gives null for a name that
 * matches no region. The comment above each group of names marks the atlas the group belongs to.
 */
package com.zenvonia.shootbubble.string;

/**
 * Asset paths of the texture atlases and the names of the regions the screens look up in them.
 */
public class TextureName {
	/**
	 * The menu atlas. It is also the source of the fade overlay used by the level-loading screen
	 * and of the settings dialog's images.
	 */
	public static final String MODEL_PACK="pack/model.atlas";
	public static final String SCENE_PACK="pack/scene.atlas";
	/**
	 * Atlas of the level grid; PassSelectScreen reads its regions only after this is loaded.
	 */
	public static final String PASS_PACK="pack/pass.atlas";
	public static final String VICTORY="pack/victory.atlas";
	public static final String PAUSE="pack/pause.atlas";
	public static final String FAILED_AND_GAMEOVER="pack/failedandgameover.atlas";
	public static final String LEADER="pack/leader.atlas";
	public static final String SCENE="pack/sceneselect.atlas";
	public static final String PASS="pack/passselect.atlas";
	public static final String RATE_PACK="pack/rate.atlas";
	// One game atlas per scene: forest, crystal, gobi
	public static final String[] gameScenePath={"pack/forest.atlas","pack/crystal.atlas","pack/gobi.atlas"};
	/**
	 * A plain image read straight from internal files, not from an atlas; LoadingToGameScreen
	 * takes a 480x800 region from its top-left corner.
	 */
	public static final String LOADING_TO_GAME="loadingtogame.png";

	// MODEL_PACK
	public static final String MODEL_SELECT_BACKGROUND="modelSelectBackground";
	public static final String MODEL_ARCADE="modelArcade";
	public static final String MODEL_PUZZLE="modelPuzzle";
	public static final String MODEL_MOREGAME="modelMoreGame";
	public static final String MODEL_RATE_SECOND="modelRateSecond";
	public static final String MODEL_SETTING="modelSetting";
	public static final String MODEL_HELP="modelHelp";
	/**
	 * Fade overlay, drawn full screen at a falling alpha during a fade-in.
	 */
	public static final String HELP_SHADER="helpShader";
	/**
	 * The settings dialog's background, its cancel button, and the image drawn in each of its
	 * three element slots.
	 */
	public static final String SETTING_DIALOG_BACKGROUND="settingDialogBackground";
	public static final String SETTING_DIALOG_CANCEL="settingDialogCancel";
	public static final String SETTING_DIALOG_ELEMENT="settingDialogElement";
	/**
	 * Eleven names, 0 to 10, the same length as helpBubbleDescription, so an index valid in one
	 * array is valid in the other.
	 */
	public static final String[] helpBubblePath={"helpBubble0","helpBubble1","helpBubble2","helpBubble3","helpBubble4","helpBubble5","helpBubble6","helpBubble7","helpBubble8","helpBubble9","helpBubble10"};
	public static final String[] helpBubbleDescription={"helpDescription0","helpDescription1","helpDescription2","helpDescription3","helpDescription4","helpDescription5","helpDescription6","helpDescription7","helpDescription8","helpDescription9","helpDescription10"};

	// SCENE
	public static final String SCENE_SELECT_BACKGROUND="sceneSelectBackground";
	public static final String SCENE_SELECT_CRYSTAL="sceneSelectCrystal";
	public static final String SCENE_SELECT_CRYSTAL_LOCKED="sceneSelectCrystalLocked";
	public static final String SCENE_SELECT_LOCK="sceneSelectLock";
	public static final String SCENE_SELECT_PLAY="sceneSelectPlay";
	public static final String SCENE_PLAY_FONT="scenePlayFont";
	public static final String SCENE_LEFT_DIRECTION="sceneLeftDirection";
	public static final String SCENE_RIGHT_DIRECTION="sceneRightDirection";
	public static final String SCENE_SELECT_STAR="sceneSelectStar";
	public static final String PASS_SELECT_BACK="passSelectBack";

	// PASS
	public static final String SCENE_SELECT_FOREST="sceneSelectForest";
	public static final String SCENE_SELECT_GOBI="sceneSelectGobi";
	public static final String SCENE_SELECT_GOBI_LOCKED="sceneSelectGobiLocked";
	public static final String SCENE_SELECT_COMINGSOON="sceneSelectComingSoon";

	// PASS_PACK
	public static final String PASS_SELECT_BACKGROUND="passSelectBackground";
	/**
	 * An open level's cell; PASS_SELECT_LOCKED is drawn instead for levels above the open limit.
	 */
	public static final String PASS_SELECT_CELL="passSelectCell";
	public static final String PASS_SELECT_LOCKED="passSelectLocked";
	// The digits 0 to 9 side by side, each a tenth of the region's width
	public static final String PASS_SELECT_NUMBER="passSelectNumber";
}
