// Stand-in for AndEngine's SAXUtils.
package org.andengine.util;

import org.xml.sax.Attributes;

public class SAXUtils {
	public static int getIntAttributeOrThrow(Attributes pAttributes, String pAttributeName) {
		return Integer.parseInt(getAttributeOrThrow(pAttributes, pAttributeName));
	}

	public static float getFloatAttributeOrThrow(Attributes pAttributes, String pAttributeName) {
		return Float.parseFloat(getAttributeOrThrow(pAttributes, pAttributeName));
	}

	private static String getAttributeOrThrow(Attributes pAttributes, String pAttributeName) {
		String value = pAttributes.getValue(pAttributeName);
		if (value == null) {
			throw new IllegalArgumentException("No value found for attribute: '" + pAttributeName + "'");
		}
		return value;
	}
}
