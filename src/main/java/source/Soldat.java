/*
 * Enemy sprite that takes a spawn point's position and scale, fires through GameScene on a
 * self-resetting timer, and reports its death to the scene once.
 */
package source;

import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

// An enemy on a spawn point; it shoots at the player every one to two seconds until killed.
public class Soldat extends Sprite {

	private static final int HEALTH_MAX = 6;

	GameScene gScene;
	Entity spawnPoint;
	boolean dead = false;
	private int health = HEALTH_MAX;
	private Random rnd = new Random();

	public Soldat(GameScene gScene) {
		super(0, 0, gScene.resourcesManager.soldatRegion, gScene.vbom);
		this.gScene = gScene;
	}

	public void onSpawn(Entity point)
	{
		spawnPoint = point;
		setPosition(point.getX(), point.getY());
		setScale(point.getScaleX());

		// The timer is re-armed only while the soldier is alive, so after death it never fires
		// again.
		registerUpdateHandler(new TimerHandler(nextShotDelay(), new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				if(!dead)
				{
					gScene.onSoldierFire(Soldat.this);
					pTimerHandler.setTimerSeconds(nextShotDelay());
					pTimerHandler.reset();
				}
			}
		}));
	}

	private float nextShotDelay()
	{
		// nextFloat is in [0, 1), so the delay runs from 1 up to, but not including, 2 seconds.
		return 1 + rnd.nextFloat();
	}

	public void onDamaged(int damage)
	{
		health -= damage;
		// The dead flag limits soldierDied to one call: with health 6, six hits of 1 kill and a
		// seventh changes nothing.
		if(!dead && health <= 0)
		{
			dead = true;
			setVisible(false);
			gScene.soldierDied(this);
		}
	}
}
