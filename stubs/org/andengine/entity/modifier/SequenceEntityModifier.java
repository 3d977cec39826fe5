// Stand-in for AndEngine's SequenceEntityModifier: inert.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier extends EntityModifier {
	public SequenceEntityModifier(EntityModifier... pEntityModifiers) {
		// Drops them, whereas AndEngine runs them.
		super(0);
	}

	@Override
	protected void onSetValue(Entity pEntity, float pPercentageDone) {
	}
}
