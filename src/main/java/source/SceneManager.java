/*
 * Singleton that owns the current scene and swaps scenes on the engine. createMenuScene must run
 * first, because both load methods dispose currentScene. loadMenuScene also reuses the menu made
 * there rather than building a new one. Progress lives in the activity's private preferences,
 * reached through ResourcesManager.
 */
package source;

import android.content.Context;
import android.content.SharedPreferences;

import org.andengine.engine.Engine;

// Keeps the scene shown and the highest level won, in the activity's preferences.
public class SceneManager
{
	private static final SceneManager INSTANCE = new SceneManager();
	private static final String PREF_MAX_LEVEL_DONE = "maxLevelDone";

	private BaseScene menuScene;
	private BaseScene currentScene;

	public enum SceneType
	{
		SCENE_MENU,
		SCENE_GAME,
	}

	public BaseScene createMenuScene()
	{
		menuScene = new MainMenuScene();
		currentScene = menuScene;
		return menuScene;
	}

	public void loadGameScene(Engine engine, int level)
	{
		// Disposed first: disposing clears the camera's HUD, which the new scene sets.
		currentScene.disposeScene();
		setScene(engine, new GameScene(level));
	}

	public void loadMenuScene(Engine engine)
	{
		// Disposes whatever scene is current, then reactivates the kept menu before showing it.
		currentScene.disposeScene();
		menuScene.onSceneHasBecomeActive();
		setScene(engine, menuScene);
	}

	private void setScene(Engine engine, BaseScene scene)
	{
		// Set before the engine switches, so Back, pause and resume reach the new scene.
		currentScene = scene;
		engine.setScene(scene);
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}

	public int getMaxLevelDone()
	{
		return getPreferences().getInt(PREF_MAX_LEVEL_DONE, 0);
	}

	public void notifyLevelWon(int level)
	{
		// Only ever raises the value, so winning level 1 after level 3 keeps 3.
		if(level > getMaxLevelDone())
			getPreferences().edit().putInt(PREF_MAX_LEVEL_DONE, level).apply();
	}

	private SharedPreferences getPreferences()
	{
		return ResourcesManager.getInstance().activity.getPreferences(Context.MODE_PRIVATE);
	}

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}
}
