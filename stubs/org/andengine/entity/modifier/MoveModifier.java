// Stand-in for AndEngine's MoveModifier: reset takes (duration, fromX, fromY, toX, toY).
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveModifier extends EntityModifier {
	private float mFromX;
	private float mFromY;
	private float mToX;
	private float mToY;

	public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY) {
		super(pDuration);
		reset(pDuration, pFromX, pFromY, pToX, pToY);
	}

	public void reset(float pDuration, float pFromX, float pFromY, float pToX, float pToY) {
		reset(pDuration);
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(Entity pEntity, float pPercentageDone) {
		pEntity.setPosition(mFromX + (mToX - mFromX) * pPercentageDone, mFromY + (mToY - mFromY) * pPercentageDone);
	}
}
