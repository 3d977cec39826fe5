// Stand-in for AndEngine's Color.
package org.andengine.util.adt.color;

public class Color {
	/**
	 * Constants hold no components.
	 */
	public static final Color WHITE = new Color();
	public static final Color RED = new Color();
	public static final Color GREEN = new Color();
}
