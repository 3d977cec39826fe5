// Stand-in for AndEngine's Sound.
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	public void play() {
		mPlayCount++;
	}

	/**
	 * Counts plays only; AndEngine's Sound has no play count.
	 */
	public int getPlayCount() {
		return mPlayCount;
	}
}
