// Stand-in for AndEngine's Font.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private Paint mPaint = new Paint();

	Font(Typeface pTypeface, float pSize) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
	}

	public float getLineHeight() {
		return mPaint.getTextSize();
	}

	public float measureText(CharSequence pText) {
		return mPaint.measureText(pText.toString());
	}

	/**
	 * Empty; AndEngine's Font loads its texture here.
	 */
	public void load() {
	}
}
