// Stand-in for AndEngine's EntityModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class EntityModifier {
	private float mDuration;
	private float mSecondsElapsed;

	protected EntityModifier(float pDuration) {
		mDuration = pDuration;
	}

	public void reset() {
		mSecondsElapsed = 0;
	}

	protected void reset(float pDuration) {
		mDuration = pDuration;
		reset();
	}

	public boolean isFinished() {
		return mSecondsElapsed >= mDuration;
	}

	public void onUpdate(float pSecondsElapsed, Entity pEntity) {
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		onSetValue(pEntity, mSecondsElapsed / mDuration);
	}

	protected abstract void onSetValue(Entity pEntity, float pPercentageDone);
}
