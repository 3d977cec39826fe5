/*
 * Runs the game on AndEngine, which calls onCreateEngineOptions, onCreateResources and
 * onCreateScene in that order. The camera therefore exists before ResourcesManager is prepared,
 * and the menu is built last. Afterwards Back, pause and resume all go to whichever scene
 * SceneManager reports as current.
 */
package source;

import android.os.Bundle;
import android.view.KeyEvent;

import com.startapp.android.publish.StartAppAd;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

// The launcher activity: an 800x480 landscape camera, the resources, then the main menu.
public class GameScreen extends SimpleBaseGameActivity
{
	/**
	 * Set in onCreate and static, so other classes reach it through GameScreen.
	 */
	public static StartAppAd startAppAd;
	private Camera camera;

	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		startAppAd = new StartAppAd(this);
	}

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		camera = new Camera(0, 0, 800, 480);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(800, 480), camera);
	}

	@Override
	protected void onCreateResources() throws IOException
	{
		// prepareManager must come first, because loadResources reads the engine and activity it
		// stores.
		ResourcesManager.prepareManager(mEngine, this, camera, mEngine.getVertexBufferObjectManager());
		ResourcesManager.getInstance().loadResources();
	}

	@Override
	protected Scene onCreateScene()
	{
		return SceneManager.getInstance().createMenuScene();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			// Returning true stops the activity's own Back handling, so leaving is up to the
			// scene.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		SceneManager.getInstance().getCurrentScene().onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		SceneManager.getInstance().getCurrentScene().onResume();
	}
}
