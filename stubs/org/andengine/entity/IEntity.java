// Stand-in for AndEngine's IEntity.
package org.andengine.entity;

import org.andengine.util.adt.color.Color;

/**
 * Declares only three of AndEngine's IEntity methods.
 */
public interface IEntity {
	void setPosition(float pX, float pY);

	void setColor(Color pColor);

	void attachChild(IEntity pEntity);
}
