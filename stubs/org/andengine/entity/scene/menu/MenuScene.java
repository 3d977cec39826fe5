// Stand-in for AndEngine's MenuScene.
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends CameraScene {
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(Camera pCamera) {
		super(pCamera);
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		attachChild(pMenuItem);
		registerTouchArea((Entity) pMenuItem);
	}

	/**
	 * Empty in this stub, so items keep their own positions, whereas AndEngine's MenuScene lays
	 * the items out here.
	 */
	public void buildAnimations() {
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	protected boolean onAreaTouched(TouchEvent pSceneTouchEvent, Entity pTouchArea) {
		if (pSceneTouchEvent.isActionUp()) {
			return mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) pTouchArea, pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		}
		return true;
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
