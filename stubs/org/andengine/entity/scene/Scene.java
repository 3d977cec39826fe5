// Stand-in for AndEngine's Scene.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;
	private ArrayList<Entity> mTouchAreas = new ArrayList<>();

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(Scene pChildScene) {
		setChildScene(pChildScene, true, true, true);
	}

	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	/**
	 * Ignored here, as is the enabled flag below, whereas AndEngine draws the background.
	 */
	public void setBackground(SpriteBackground pBackground) {
	}

	public void setBackgroundEnabled(boolean pEnabled) {
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mChildScene == null || !mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && (mChildScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
			return true;
		}
		// Shown or not, as the engine does.
		for (int i = 0; i < mTouchAreas.size(); i++) {
			Entity touchArea = mTouchAreas.get(i);
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouched(pSceneTouchEvent, touchArea)) {
				return true;
			}
		}
		return false;
	}

	protected boolean onAreaTouched(TouchEvent pSceneTouchEvent, Entity pTouchArea) {
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX() - pTouchArea.getX(), pSceneTouchEvent.getY() - pTouchArea.getY());
	}
}
