package com.bramerel.retouching.guide.free;

import android.content.Context;
import android.widget.Toast;

/**
 * Static helper only; it holds no state and needs no instance.
 */
public class SketchwareUtil {
	
	/** Shows the text as a short toast, as each activity's own showMessage does. */
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
	
}
