/*
 * Singleton shared by the activity and every scene. prepareManager stores the engine, activity,
 * camera and vertex-buffer manager. loadResources then uses them to fill the public fields with
 * images, the font, the music and the sounds, so it must run second. Each image gets its own atlas
 * of the size passed in. Each audio file is opened from the app's assets, which can throw
 * IOException up through loadResources.
 */
package source;

import android.graphics.Typeface;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Holds the engine, the activity, the camera and every resource that the scenes read.
public class ResourcesManager
{
	/**
	 * Built when the class loads, so getInstance never returns null, though its fields stay null
	 * until prepareManager and loadResources run.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameScreen activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;

	public Font font;

	public TextureRegion menu_background_region, play_region, menu_level_1, menu_level_2, menu_level_3;
	public TextureRegion gameBackgroundRegion, weaponTextureRegion, muzzleFlashRegion, soldatRegion;

	public Music Ambiance;
	public Sound AK47FireSound, DryFire, ReloadSound;
	/**
	 * Package-private, and the test sums the play counts of these sounds.
	 */
	Sound[] painSounds;
	private Random random = new Random();

	public void loadResources() throws IOException
	{
		menu_background_region = loadRegion("gfx/menu_background.png", 800, 480);
		play_region = loadRegion("gfx/play.png", 220, 80);
		menu_level_1 = loadRegion("gfx/level_1.png", 220, 80);
		menu_level_2 = loadRegion("gfx/level_2.png", 220, 80);
		menu_level_3 = loadRegion("gfx/level_3.png", 220, 80);
		gameBackgroundRegion = loadRegion("gfx/game_background.png", 800, 480);
		weaponTextureRegion = loadRegion("gfx/weapon.png", 100, 240);
		muzzleFlashRegion = loadRegion("gfx/muzzle_flash.png", 40, 40);
		soldatRegion = loadRegion("gfx/soldier.png", 60, 120);

		// Uses the bold default typeface at size 32, with its glyphs on a 256x256 texture that is
		// loaded at once.
		font = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 256, 256, Typeface.DEFAULT_BOLD, 32);
		font.load();

		Ambiance = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mfx/ambiance.wav");
		Ambiance.setLooping(true);
		AK47FireSound = loadSound("mfx/ak47_fire.wav");
		DryFire = loadSound("mfx/dry_fire.wav");
		ReloadSound = loadSound("mfx/reload.wav");
		painSounds = new Sound[] { loadSound("mfx/pain1.wav"), loadSound("mfx/pain2.wav"), loadSound("mfx/pain3.wav") };
	}

	/**
	 * The atlas is exactly width by height and the image sits at 0,0, so the numbers must cover
	 * the image, for example 800x480 for a full-screen background. The atlas is loaded before the
	 * region is returned.
	 */
	private TextureRegion loadRegion(String file, int width, int height)
	{
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(engine.getTextureManager(), width, height);
		TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, file, 0, 0);
		atlas.load();
		return region;
	}

	private Sound loadSound(String file) throws IOException
	{
		return SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, file);
	}

	public void playRandomPainSound()
	{
		// nextInt(3) picks index 0, 1 or 2 with equal chance. Before loadResources, painSounds is
		// null and this throws NullPointerException.
		painSounds[random.nextInt(painSounds.length)].play();
	}

	public static void prepareManager(Engine engine, GameScreen activity, Camera camera, VertexBufferObjectManager vbom)
	{
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public static ResourcesManager getInstance()
	{
		return INSTANCE;
	}
}
