// Stand-in for AndEngine's LoopEntityModifier: inert.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier extends EntityModifier {
	public LoopEntityModifier(EntityModifier pEntityModifier) {
		// Drops it, whereas AndEngine loops it.
		super(0);
	}

	@Override
	protected void onSetValue(Entity pEntity, float pPercentageDone) {
	}
}
