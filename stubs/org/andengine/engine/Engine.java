// Stand-in for AndEngine's Engine: no renderer; ticks on the main Looper.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private static final long TICK_MILLISECONDS = 16;

	private final Camera mCamera;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = this::onTick;
	private Scene mScene;
	private float mSecondsElapsedTotal;

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		mHandler.removeCallbacks(mTick);
		mHandler.postDelayed(mTick, TICK_MILLISECONDS);
	}

	public void stop() {
		mHandler.removeCallbacks(mTick);
	}

	private void onTick() {
		// Each tick is a fixed 16 ms, whereas AndEngine passes the real time elapsed.
		float secondsElapsed = TICK_MILLISECONDS / 1000f;
		mSecondsElapsedTotal += secondsElapsed;
		mScene.onUpdate(secondsElapsed);
		if (mCamera.getHUD() != null) {
			mCamera.getHUD().onUpdate(secondsElapsed);
		}
		mHandler.postDelayed(mTick, TICK_MILLISECONDS);
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		float x = pMotionEvent.getX() * mCamera.getWidth() / pView.getWidth();
		float y = mCamera.getHeight() - pMotionEvent.getY() * mCamera.getHeight() / pView.getHeight();
		return mScene.onSceneTouchEvent(new TouchEvent(x, y, pMotionEvent.getActionMasked()));
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public float getSecondsElapsedTotal() {
		return mSecondsElapsedTotal;
	}

	/**
	 * Returns a new manager on each call, as do the getters below, whereas AndEngine returns the
	 * one it holds.
	 */
	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return new VertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return new TextureManager();
	}

	public FontManager getFontManager() {
		return new FontManager();
	}

	public SoundManager getSoundManager() {
		return new SoundManager();
	}

	public MusicManager getMusicManager() {
		return new MusicManager();
	}
}
