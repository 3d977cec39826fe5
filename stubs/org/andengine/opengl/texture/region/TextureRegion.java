// Stand-in for AndEngine's TextureRegion.
package org.andengine.opengl.texture.region;

public class TextureRegion {
	private float mWidth;
	private float mHeight;

	public TextureRegion(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
