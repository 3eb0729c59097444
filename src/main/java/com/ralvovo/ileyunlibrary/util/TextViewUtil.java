/*
 * Replaces a TextView's paint flags as a whole with the given value and invalidates the view so it
 * redraws with them.
 */
package com.ralvovo.ileyunlibrary.util;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtil {

	public static void setPaintFlags(TextView tv, int paintFlags) {
		Paint paint = tv.getPaint();
		paint.setFlags(paintFlags);
		tv.invalidate();
	}
}
