/*
 * Runs one level of the shooter. Construction loads the level XML into spawn points and soldier
 * counts, then a one-second timer spawns the first wave. Touches set an aim point and a firing
 * flag, which onManagedUpdate turns into rate-limited shots. Soldiers report back through
 * soldierDied and onSoldierFire, which drive replacements, score and HP. Victory or death shows
 * the shared EndLevelScene overlay, whose continue text calls continueTouched.
 */
package source;

import com.startapp.android.publish.StartAppAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.SAXUtils;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.level.EntityLoader;
import org.andengine.util.level.simple.SimpleLevelEntityLoaderData;
import org.andengine.util.level.simple.SimpleLevelLoader;
import org.xml.sax.Attributes;

public class GameScene extends BaseScene
{
	//cooldown configuration
	private static final float	COOLDOWN_MAX	= 0.1f;
	private static final int	AMMO_MAX		= 30;
	/**
	 * Names read from the level XML: the level element gives the total number of soldiers and how
	 * many spawn at once, and each entity element gives a spawn point's position and scale.
	 */
	private static final String TAG_LEVEL_ATTRIBUTE_SOLDIER_COUNT = "soldiers";
	private static final String TAG_LEVEL_ATTRIBUTE_SOLDIER_SIMUL = "simulSoldats";
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	private static final String TAG_ENTITY = "entity";
	private static final String TAG_ENTITY_ATTRIBUTE_SCALE = "scale";
	private boolean dead = false;

	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------


	private HUD		gameHUD;
	private Text	scoreText;
	private Text	hpText;
	private Text	ammoText;
	private Text	reloadText;
	private MuzzleFlash		muzzleFlash;
	private int HP = 100;
	private int Ammo	= AMMO_MAX;
	private int soldiersToBeSpawned;
	private int soldiersAlive = 0;
	private float cooldown = 0f;
	private Entity firingCenter = new Entity();
	private boolean firing = false;
	private EndLevelScene endScene;
	private int mLevel;
	private Sprite weaponSprite;
	/**
	 * Pain sound throttle: a sound plays only when more than painSoundMinDelay seconds of engine
	 * time have passed since painSoundLastPlay.
	 */
	private float painSoundLastPlay = 0f;
	private float painSoundMinDelay = 2f;
	MoveModifier weaponMover = new MoveModifier(1, 630, 20, 630, 20);
	private int score = 0;
	/**
	 * Spawn points come from the level file. A spawn point's visibility doubles as its free flag:
	 * it is hidden while a soldier occupies it.
	 */
	private ArrayList<Entity> spawnPoints;
	private ArrayList<Soldat> soldiers;
	private int simulSoldats;
	private Entity LAYER_FOREGROUND;
	private Entity LAYER_SOLDATA;
	
	private static final int SCORE_PER_SOLDIER = 100;
	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------

	StartAppAd startAppAd;

	/**
	 * Field initializers in this class run only after the base constructor has called createScene.
	 * loadLevel's counts survive because soldiersToBeSpawned and simulSoldats have no initializer.
	 */
	public GameScene(int pLevel)
	{
		super(pLevel);

		startAppAd = new StartAppAd(resourcesManager.activity);

		startSpawning();

	}


	@Override
	public void createScene(int pLevel)
	{
		LAYER_SOLDATA = new Entity();
		muzzleFlash = new MuzzleFlash(this);
		muzzleFlash.setAlpha(0);
		mLevel = pLevel;
		createBackground();
		createHUD();

		spawnPoints = new ArrayList<Entity>();
		soldiers = new ArrayList<Soldat>();

		this.attachChild(LAYER_SOLDATA);
		this.attachChild(LAYER_FOREGROUND);

		endScene = new EndLevelScene(this);

		loadLevel(mLevel);

		resourcesManager.Ambiance.play();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		if(!dead && firing)
		{
			// With COOLDOWN_MAX at 0.1, a held touch fires at most about ten shots per second. The
			// countdown pauses while not firing, so any time left at release carries over to the
			// next touch.
			cooldown = Math.max(0,cooldown - pSecondsElapsed);
			if(cooldown == 0)
			{
				doFire();
				cooldown = COOLDOWN_MAX;
			}
		
			positionWeaponToFiringCenter();
		}
		else
		{
			resetWeaponToIdle();
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Maps the aim point on the 800x480 scene to a weapon sprite offset. For a touch at (400,
	 * 240), x and y are both 0.5, so the sprite moves to (675, 25). The idle mover is removed
	 * first so it does not pull the sprite back.
	 */
	private void positionWeaponToFiringCenter() {
		weaponSprite.unregisterEntityModifier(weaponMover);
		float x = firingCenter.getX()/800;
		float y = firingCenter.getY()/480;

		weaponSprite.setPosition(550 + (250*x) , 0 + (50*y));
	}

	private void resetWeaponToIdle()
	{
		weaponSprite.unregisterEntityModifier(weaponMover);
		
		weaponMover.reset(1, weaponSprite.getX(), weaponSprite.getY(), 630, 20);
		weaponSprite.registerEntityModifier(weaponMover);
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent)
	{
		// Only down and up change the firing flag. Every event, moves included, updates the aim
		// point that doFire tests.
		switch(pSceneTouchEvent.getAction())
		{
		case TouchEvent.ACTION_DOWN : firing = true;
			break;
		case TouchEvent.ACTION_UP : firing = false;
			break;
		}

		firingCenter.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());

		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	/**
	 * Each shot spends a round and deals 2 damage only to the first live soldier, in list order,
	 * whose bounds contain the aim point. With no ammo it only plays the dry-fire sound.
	 */
	private boolean doFire() {

		if(Ammo > 0)
		{
			Ammo--;
			setAmmo(Ammo);
			resourcesManager.AK47FireSound.play();
			muzzleFlash.show();

			for(Soldat sol : soldiers)
			{
				if(!sol.dead && sol.contains(firingCenter.getX(), firingCenter.getY()))
				{
					sol.onDamaged(2);
					break;
				}
			}

			return true;
		}
		else
		{
			resourcesManager.DryFire.play();
			return false;
		}
	}

	private void setAmmo(int ammo) {
		Ammo = ammo;
		ammoText.setText("AM "+Ammo);
		if(Ammo <= 0)
		{
			showReloadText();
		}
	}

	private void startSpawning()
	{
		// This two-argument TimerHandler fires once, one second after construction, releasing the
		// first wave of simulSoldats soldiers.
		this.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				for(int i = 0;i < simulSoldats;i++)
				{
					spawn();
				}

			}
		}));
	}

	/**
	 * The counters change at once, but the soldier appears after a random 0.5, 1.5 or 2.5 seconds.
	 * The callback picks random spawn points until it hits a visible one, hides it to claim it,
	 * and adds the soldier to both the hit-test list and the soldier layer.
	 */
	public void spawn() {
		soldiersToBeSpawned--;
		soldiersAlive++;

		this.registerUpdateHandler(new TimerHandler(0.5f+new Random().nextInt(3), new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				Entity spawnPoint;
				do
				{
					//Pick a random visible spawnpoint
					spawnPoint = spawnPoints.get(new Random().nextInt(spawnPoints.size()));

				}while(!spawnPoint.isVisible());

				spawnPoint.setVisible(false);

				Soldat soldier = new Soldat(GameScene.this);
				soldier.onSpawn(spawnPoint);

				soldiers.add(soldier);
				LAYER_SOLDATA.attachChild(soldier);
			}
		}));
	}

	/**
	 * Frees the dead soldier's spawn point and adds 100 to the score. While soldiers remain to be
	 * spawned, each death is replaced. For example, with 5 soldiers and 2 at once, two spawn first
	 * and the next three deaths trigger replacements. The victory timer starts three seconds
	 * before endGame only when none are left to spawn and the last live soldier dies.
	 */
	public void soldierDied(Soldat soldier) {
		soldier.spawnPoint.setVisible(true);
		addToScore(SCORE_PER_SOLDIER);
		soldiersAlive--;
		
		if(soldiersToBeSpawned > 0)
		{
			spawn();
		}
		
		else if(soldiersAlive == 0)
		{
			this.registerUpdateHandler(new TimerHandler(3, new ITimerCallback() {
				
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					endGame(true);
					
				}
			}));
		}
	}

	private void createBackground()
	{
		setBackground(new SpriteBackground(new Sprite(400, 240, resourcesManager.gameBackgroundRegion, vbom)));
	}

	private void createHUD()
	{
		// HUD texts are built with long placeholder strings, which fix how many characters each
		// can later show, then reset to their starting values. Anchor (0, 0) places them by their
		// lower-left corner.
		gameHUD = new HUD();

		// CREATE SCORE TEXT
		scoreText = new Text(20, 420, resourcesManager.font, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		scoreText.setAnchorCenter(0, 0);
		scoreText.setScale(0.8f);
		scoreText.setText("Score: 0");
		gameHUD.attachChild(scoreText);
		
		
		// CREATE HP TEXT
		hpText = new Text(20, 10, resourcesManager.font, "HP: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		hpText.setAnchorCenter(0, 0);
		hpText.setScale(0.8f);
		hpText.setText("HP 100");
		gameHUD.attachChild(hpText);
		
		
		ammoText = new Text(150, 10, resourcesManager.font, "AMMO: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		ammoText.setAnchorCenter(0, 0);
		ammoText.setScale(0.8f);
		ammoText.setText("AM 30");
		gameHUD.attachChild(ammoText);
		

		camera.setHUD(gameHUD);

		//Create and attach weapon and muzzleflash to it
		LAYER_FOREGROUND = new Entity();
		weaponSprite = new Sprite(0,0,resourcesManager.weaponTextureRegion,vbom);
		LAYER_FOREGROUND.attachChild(weaponSprite);

		//We attach muzzleflash, handle z-indexing,scaling and anchorcentering
		weaponSprite.attachChild(muzzleFlash);
		weaponSprite.setZIndex(1);
		muzzleFlash.setScale(2);
		muzzleFlash.setAnchorCenter(weaponSprite.getX(), weaponSprite.getY());
		muzzleFlash.setPosition(25, 110);

		//Muzzleflash is behind the gun itself
		muzzleFlash.setZIndex(-1);

		weaponSprite.sortChildren();

		reloadText = new Text(400, 120, resourcesManager.font, "CLICK TO RELOAD!", vbom)
		{
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{

				if(pSceneTouchEvent.isActionUp())
				{
					onReload();
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}}
		;
		reloadText.setColor(Color.GREEN);

		reloadText.registerEntityModifier(
				new LoopEntityModifier(
						new SequenceEntityModifier(
								new ScaleModifier(1, 0.7f, 1.3f),
								new ScaleModifier(1, 1.3f, 0.7f))));

		reloadText.setVisible(false);
		this.registerTouchArea(reloadText);

		gameHUD.attachChild(reloadText);

	}


	protected void onReload() {
		hideReloadText();
		setAmmo(AMMO_MAX);
		resourcesManager.ReloadSound.play();
	}

	public void hideReloadText()
	{
		reloadText.setVisible(false);

	}

	public void showReloadText()
	{
		reloadText.setVisible(true);
	}
	private void addToScore(int i)
	{
		score += i;
		scoreText.setText("Score: " + score);
	}

	@Override
	public void onBackKeyPressed() {

		startAppAd.showAd();

		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {
		resourcesManager.Ambiance.stop();
		camera.setHUD(null);
		camera.setCenter(400, 240);

	}

	private void loadLevel(int levelID)
	{
		// Registers two handlers. The level element sets the soldier counts and maps to this
		// scene, and each entity element becomes a scaled spawn point. The level asset is then
		// parsed.
		final SimpleLevelLoader levelLoader = new SimpleLevelLoader(this.vbom);

		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>("level") {
			@Override
			public IEntity onLoadEntity(final String pEntityName, final IEntity pParent, final Attributes pAttributes, final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData) throws IOException {
				final int soldierCount = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_LEVEL_ATTRIBUTE_SOLDIER_COUNT);
				final int soldierSimul = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_LEVEL_ATTRIBUTE_SOLDIER_SIMUL);

				GameScene.this.soldiersToBeSpawned = soldierCount;
				GameScene.this.simulSoldats = soldierSimul;

				return GameScene.this;
			}
		});

		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(TAG_ENTITY) {
			@Override
			public IEntity onLoadEntity(final String pEntityName, final IEntity pParent, final Attributes pAttributes, final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData) throws IOException {

				final int x = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_X);
				final int y = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_Y);
				float scale = SAXUtils.getFloatAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_SCALE);

				Entity spawnPoint = new Entity(x, y);
				spawnPoint.setScale(scale);
				spawnPoints.add(spawnPoint);

				return spawnPoint;
			}
		});

		// Level 2, for example, loads level/level2.xml from the assets.
		levelLoader.loadLevelFromAsset(activity.getAssets(), "level/level"+levelID+".xml");
	}


	/**
	 * Called when a soldier shoots the player. A pain sound needs more than 2 seconds since the
	 * last one: with the last at 10.0 s, a shot at 12.5 s plays one and a shot at 11.5 s does not.
	 * Each shot costs 0 to 4 HP.
	 */
	public void onSoldierFire(Soldat soldat)
	{
		if(!dead)
		{
			if(painSoundLastPlay+painSoundMinDelay < engine.getSecondsElapsedTotal())
			{
				resourcesManager.playRandomPainSound();
				painSoundLastPlay = engine.getSecondsElapsedTotal();
			}
			changeHp(-new Random().nextInt(5));
		}
	}

	/**
	 * Clamps HP at zero and refreshes the HUD. The dead flag makes the defeat path run only once,
	 * even if more shots land.
	 */
	private void changeHp(int amount) {
		HP += amount;
		
		if(HP < 0)
			HP = 0;
		
		hpText.setText("HP " + HP);
		if(!dead && HP <= 0)
		{
			dead = true;
			endGame(false);
		}
		
	}


	public void endGame(boolean victory)
	{

		if(victory)
		{
			SceneManager.getInstance().notifyLevelWon(mLevel);
		}

		resourcesManager.Ambiance.stop();
		this.camera.setHUD(null);
		endScene.setCamera(camera);
		endScene.beforeShow(victory);
		// The flags keep this scene drawn under the overlay while update and touch go modally to
		// the end scene.
		this.setChildScene(endScene, false, true, true);


	}
	
	/**
	 * Death replays the same level. A win on level 3 returns to the menu, and any other win loads
	 * the next level, for example 1 to 2.
	 */
	public void continueTouched()
	{
		if(dead)
		{
			SceneManager.getInstance().loadGameScene(engine,mLevel);
		}
		else if(mLevel == 3)
		{
			SceneManager.getInstance().loadMenuScene(engine);
		}
		else
		{
			SceneManager.getInstance().loadGameScene(engine, mLevel + 1);
		}
		
	}
	
	
	
	@Override
	public  void onPause() {
		if(resourcesManager.Ambiance.isPlaying())
			resourcesManager.Ambiance.pause();
		
		super.onPause();
	};
    
	@Override
	public  void onResume() {
		// Resumes unless the level has ended, which stops the ambiance for good.
		if(getChildScene() != endScene)
			resourcesManager.Ambiance.resume();
		
		super.onResume();
	};
}
