// Stand-in for AndEngine's SoundFactory.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		// Only checks the asset opens.
		pContext.getAssets().open(pAssetPath).close();
		return new Sound();
	}
}
