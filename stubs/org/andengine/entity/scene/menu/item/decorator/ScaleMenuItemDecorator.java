// Stand-in for AndEngine's ScaleMenuItemDecorator.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.util.adt.color.Color;

public class ScaleMenuItemDecorator extends Entity implements IMenuItem {
	private IMenuItem mMenuItem;

	/**
	 * Both scales are ignored here; AndEngine applies them on select and unselect.
	 */
	public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
		mMenuItem = pMenuItem;
		attachChild(pMenuItem);
	}

	@Override
	public int getID() {
		return mMenuItem.getID();
	}

	@Override
	public void setColor(Color pColor) {
		mMenuItem.setColor(pColor);
	}

	@Override
	public boolean contains(float pX, float pY) {
		return ((Entity) mMenuItem).contains(pX, pY);
	}
}
