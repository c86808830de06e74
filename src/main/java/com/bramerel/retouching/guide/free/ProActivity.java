package com.bramerel.retouching.guide.free;

import android.app.Activity;

/** A screen that the app opens and this code does not hold: a bare stand-in with no content. */
public class ProActivity extends Activity {
}
