// Stand-in for AndEngine's Music.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	/**
	 * Ignored here, whereas AndEngine loops the track.
	 */
	public void setLooping(boolean pLooping) {
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void play() {
		mPlaying = true;
	}

	public void resume() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void stop() {
		mPlaying = false;
	}
}
