// Stand-in for AndEngine's EngineOptions.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private Camera mCamera;

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		// Keeps only the camera, whereas AndEngine keeps all.
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}
}
