/*
 * Robolectric tests that play the whole app through its view. Each test starts GameScreen, taps
 * points given in the 800x480 camera space, sends Back, and advances the main looper so the
 * engine's 16 ms ticks run. Checks read scenes and the HUD by child index, sound play counts and
 * the lines the ad classes log, so they rely on the order in which scenes attach children. Timings
 * follow from one shot each 0.1 s and a 30-round magazine.
 */
package source;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// Plays as a player does: touches on the view, the Back key, time on the main looper.
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest
{
	private ActivityController<GameScreen> controller;
	private ResourcesManager resources;

	@Before
	public void launch()
	{
		// setup() takes the activity through create, start and resume.
		controller = Robolectric.buildActivity(GameScreen.class).setup();
		resources = ResourcesManager.getInstance();
	}

	@Test
	public void launchShowsMenuBackgroundAndPlayButton()
	{
		assertTrue(scene() instanceof MainMenuScene);
		assertEquals(800, scene().getChildByIndex(0).getWidth(), 0);
		assertTrue(scene().getChildScene().getChildByIndex(0).contains(400, 140));
	}

	@Test
	public void playShowsLevelSelectAndAsksForOfferWall()
	{
		tap(400, 140);
		// The child scene now holds the three level buttons.
		assertEquals(3, scene().getChildScene().getChildCount());
		assertTrue(logged("MobileCore", "showOfferWall(Activity, callback)"));
	}

	@Test
	public void lockedLevelsAreRedAndStartNothing()
	{
		tap(400, 140);
		assertArrayEquals(new Color[] { Color.WHITE, Color.RED, Color.RED }, levelColors());
		tap(600, 275);
		tap(400, 105);
		assertTrue(scene() instanceof MainMenuScene);
		// With no level won, the first level is open, so this tap starts a game.
		tap(200, 275);
		assertTrue(scene() instanceof GameScene);
	}

	@Test
	public void holdingFireShootsAtTheAimUntilReleased()
	{
		GameScene game = startLevel1();
		int fired = resources.AK47FireSound.getPlayCount();
		touch(ACTION_DOWN, 400, 450);
		// Half a second of fire is 5 shots, so the ammo text drops from 30 to 25.
		idle(0.5);
		assertEquals("AM 25", hudText(2));
		assertEquals(fired + 5, resources.AK47FireSound.getPlayCount());
		Entity weapon = game.getChildByIndex(1).getChildByIndex(0);
		assertEquals(675, weapon.getX(), 0.01);
		assertTrue(weapon.getChildByIndex(0).getAlpha() > 0);
		touch(ACTION_UP, 400, 450);
		// After release no more shots are fired, so ammo stays at 25 and the weapon returns below
		// y 40.
		idle(0.5);
		assertEquals("AM 25", hudText(2));
		assertTrue(weapon.getY() < 40);
	}

	@Test
	public void emptyMagazineDryFiresUntilReloaded()
	{
		startLevel1();
		touch(ACTION_DOWN, 400, 450);
		// 30 shots take 3 s, so the last 0.5 s is dry fire.
		idle(3.5);
		touch(ACTION_UP, 400, 450);
		assertEquals("AM 0", hudText(2));
		assertTrue(resources.DryFire.getPlayCount() > 0);
		Entity reloadText = resources.camera.getHUD().getChildByIndex(3);
		assertTrue(reloadText.isVisible());
		int reloads = resources.ReloadSound.getPlayCount();
		// A tap at 400,120 is what reloads, both here and in the win loop below.
		tap(400, 120);
		assertFalse(reloadText.isVisible());
		assertEquals("AM 30", hudText(2));
		assertEquals(reloads + 1, resources.ReloadSound.getPlayCount());
	}

	@Test
	public void soldiersSpawnShootAndAreReplaced()
	{
		Entity soldiers = startLevel1().getChildByIndex(0);
		idle(0.9);
		assertEquals(0, soldiers.getChildCount());
		// By 3.6 s in total, two soldiers stand, each hiding its spawn point.
		idle(2.7);
		assertEquals(2, soldiers.getChildCount());
		Soldat first = (Soldat) soldiers.getChildByIndex(0);
		assertFalse(first.spawnPoint.isVisible());

		int pains = painCount();
		// The soldiers' shots lower health, and the test allows 1 to 4 new pain plays over these 6
		// s.
		idle(6);
		assertNotEquals("HP 100", hudText(1));
		assertTrue(painCount() > pains && painCount() <= pains + 4);

		kill(first);
		assertTrue(first.spawnPoint.isVisible());
		assertEquals("Score: 100", hudText(0));
		idle(2.6);
		// The count is 3, not 2, because the dead soldier stays in the layer and its replacement
		// is added within 2.6 s.
		assertEquals(3, soldiers.getChildCount());
	}

	@Test
	public void winningEachLevelUnlocksAndContinuesToTheNext()
	{
		startLevel1();
		for(int level = 1; level <= 3; level++)
		{
			GameScene game = (GameScene) scene();
			// Two layers and the level's spawn points.
			assertEquals(level + 5, game.getChildCount());
			Entity soldiers = game.getChildByIndex(0);
			// Runs at most 600 steps of 0.1 s, which is 60 s of game time, until the result child
			// scene appears. Each living soldier gets a reload tap, then is killed.
			for(int t = 0; t < 600 && game.getChildScene() == null; t++)
			{
				idle(0.1);
				for(int i = 0; i < soldiers.getChildCount(); i++)
					if(!((Soldat) soldiers.getChildByIndex(i)).dead)
					{
						tap(400, 120);
						kill((Soldat) soldiers.getChildByIndex(i));
					}
			}
			Text upper = (Text) game.getChildScene().getChildByIndex(0);
			assertEquals("Mission: Complete!", upper.getText());
			assertEquals(Color.GREEN, upper.getColor());
			// Counts every soldier spawned before the win, including the dead ones that stay
			// attached.
			assertEquals(new int[] { 5, 8, 12 }[level - 1], soldiers.getChildCount());
			// Taps Continue on the win screen; after level 3 it leads back to the menu, now with
			// all three levels open.
			tap(400, 170);
		}
		assertTrue(scene() instanceof MainMenuScene);
		assertArrayEquals(new Color[] { Color.WHITE, Color.WHITE, Color.WHITE }, levelColors());
	}

	@Test
	public void losingStopsTheLevelAndContinueRetriesIt()
	{
		GameScene game = startLevel1();
		for(int i = 0; i < 300 && game.getChildScene() == null; i++)
			idle(1);
		Text upper = (Text) game.getChildScene().getChildByIndex(0);
		assertEquals("Mission: Failed!", upper.getText());
		assertEquals(Color.RED, upper.getColor());

		int pains = painCount();
		int fired = resources.AK47FireSound.getPlayCount();
		touch(ACTION_DOWN, 400, 450);
		idle(5);
		touch(ACTION_UP, 400, 450);
		// After the loss nobody fires: there is no pain and no shot, even though fire was held for
		// 5 s.
		assertEquals(pains, painCount());
		assertEquals(fired, resources.AK47FireSound.getPlayCount());
		controller.pause().resume();
		assertFalse(resources.Ambiance.isPlaying());

		tap(400, 170);
		assertNotSame(game, scene());
		assertEquals("HP 100", hudText(1));
	}

	@Test
	public void backKeyLeavesGameThenLevelSelectThenApp()
	{
		startLevel1();
		// Back from the game shows an ad and the level select with 3 buttons. The next Back leaves
		// only the play button, and the third finishes the activity.
		back();
		assertTrue(logged("StartAppAd", "showAd()"));
		assertEquals(3, scene().getChildScene().getChildCount());
		back();
		assertEquals(1, scene().getChildScene().getChildCount());
		assertFalse(controller.get().isFinishing());
		back();
		assertTrue(logged("StartAppAd", "onBackPressed()"));
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void pauseAndResumeMidLevelBringsTheAmbianceBack()
	{
		startLevel1();
		controller.pause();
		assertFalse(resources.Ambiance.isPlaying());
		controller.resume();
		assertTrue(resources.Ambiance.isPlaying());
	}

	@Test
	public void levelMissingARequiredAttributeFailsToLoad()
	{
		// src/test/assets/level/level0.xml has no simulSoldats.
		assertThrows(IllegalArgumentException.class, () -> SceneManager.getInstance().loadGameScene(resources.engine, 0));
	}

	private BaseScene scene()
	{
		return SceneManager.getInstance().getCurrentScene();
	}

	private GameScene startLevel1()
	{
		tap(400, 140);
		tap(200, 275);
		return (GameScene) scene();
	}

	private void kill(Soldat soldier)
	{
		touch(ACTION_DOWN, soldier.getX(), soldier.getY());
		// 0.3 s of fire is 3 shots at the soldier's position.
		idle(0.3);
		touch(ACTION_UP, soldier.getX(), soldier.getY());
	}

	private Color[] levelColors()
	{
		Entity levels = scene().getChildScene();
		Color[] colors = new Color[3];
		for(int i = 0; i < 3; i++)
			colors[i] = levels.getChildByIndex(i).getChildByIndex(0).getColor();
		return colors;
	}

	private String hudText(int index)
	{
		// HUD children as used here: 0 is score, 1 health, 2 ammo, 3 the reload prompt.
		return ((Text) resources.camera.getHUD().getChildByIndex(index)).getText().toString();
	}

	private int painCount()
	{
		int count = 0;
		for(Sound pain : resources.painSounds)
			count += pain.getPlayCount();
		return count;
	}

	private boolean logged(String tag, String message)
	{
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
	}

	private void tap(float x, float y)
	{
		touch(ACTION_DOWN, x, y);
		touch(ACTION_UP, x, y);
	}

	private void touch(int action, float x, float y)
	{
		View view = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		// Converts camera coordinates to view pixels: x scales by width/800 and y is flipped,
		// since the camera's origin is at the bottom. On an 800x480 view, camera y 450 is pixel
		// 30. Engine.onTouch undoes this.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 800, (480 - y) * view.getHeight() / 480, 0));
	}

	private void back()
	{
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private void idle(double seconds)
	{
		// Runs what the main looper has due within this time, so 0.5 s holds 31 engine ticks of 16
		// ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}
}
