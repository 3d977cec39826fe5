// Stand-in for AndEngine's ScaleModifier: inert.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ScaleModifier extends EntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		// Never scales, whereas AndEngine does.
		super(pDuration);
	}

	@Override
	protected void onSetValue(Entity pEntity, float pPercentageDone) {
	}
}
