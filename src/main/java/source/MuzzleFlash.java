/*
 * Muzzle-flash sprite for the weapon. show restarts a half-second fade from opaque to transparent.
 */
package source;

import java.util.Random;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.Sprite;

public class MuzzleFlash extends Sprite {

	AlphaModifier alphaMod;
	Random rnd = new Random(); 
	
	public MuzzleFlash(GameScene gScene) {
		super(0, 0, gScene.resourcesManager.muzzleFlashRegion, gScene.vbom);
		alphaMod = new AlphaModifier(0.5f, 1.0f, 0.0f);
	}

	public void show()
	{
			
	
			// Unregistering and resetting first makes repeated shots restart the fade rather than
			// stack.
			unregisterEntityModifier(alphaMod);
			alphaMod.reset();
			registerEntityModifier(alphaMod);
		
		
	}
}
