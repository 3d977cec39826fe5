// Stand-in for AndEngine's CameraScene.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
	public CameraScene() {
	}

	/**
	 * Camera ignored, unlike AndEngine.
	 */
	public CameraScene(Camera pCamera) {
	}

	public void setCamera(Camera pCamera) {
	}
}
