// Stand-in for AndEngine's SpriteBackground.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground {
	/**
	 * The sprite is ignored here, unlike AndEngine.
	 */
	public SpriteBackground(Sprite pSprite) {
	}
}
