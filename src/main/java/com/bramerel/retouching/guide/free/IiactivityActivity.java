/*
 * Shows one step of a photo-editing guide: it binds the layout's views, styles them, fills the
 * text blocks, loads four banner ads and wires the taps. Two image toggles flip between a before
 * and an after picture using counters that move between 0 and 1. Two text taps each build and load
 * a new interstitial ad. A shared listener shows that ad once it loads, and when the ad closes or
 * fails, it opens the downloads screen or the next guide step depending on the download flag.
 * onCreate must run initialize before initializeLogic, because the logic uses the views that
 * initialize binds.
 */
package com.bramerel.retouching.guide.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class IiactivityActivity extends Activity {
	
	private LinearLayout linear1main;
	private LinearLayout linear1backtop;
	private LinearLayout linear2content;
	private LinearLayout linear3admobcontent;
	private ImageView imageview2;
	private TextView textview2;
	private ScrollView vscroll1;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6texts;
	private LinearLayout linear6mainimage;
	private LinearLayout linearbeforafterbtn;
	private ImageView imageview3;
	private TextView textview1;
	private LinearLayout linear7paragraph;
	private LinearLayout paragraph;
	private LinearLayout linear10;
	private LinearLayout linear15atentionbloc;
	private LinearLayout linear13;
	private LinearLayout linear6image;
	private TextView textview3;
	private TextView textview4;
	private LinearLayout linear20;
	private ImageView imageview6;
	private com.google.android.gms.ads.AdView adview1;
	private TextView textview22;
	private TextView textview8;
	private LinearLayout linear21;
	private com.google.android.gms.ads.AdView adview2;
	private TextView textview23;
	private LinearLayout linear18;
	private ImageView imageview7;
	private ImageView imageview9atention;
	private TextView textview15atention;
	private LinearLayout linear14;
	private ImageView imageview8;
	private LinearLayout linear11;
	private TextView textview14;
	private TextView textview10;
	private ImageView imageview5;
	private LinearLayout linear7;
	private ImageView imageview10;
	private com.google.android.gms.ads.AdView adview3;
	private TextView textview19;
	private ImageView imageview11;
	private LinearLayout linear19;
	private LinearLayout linear22;
	private TextView textview6;
	private TextView textview21;
	private TextView textview24;
	private com.google.android.gms.ads.AdView adview4;
	
	private String typeface = "";
	/**
	 * Message shown by overrideFonts when building or applying the font throws.
	 */
	private String fontError = "";
	/**
	 * Counter for the top before/after toggle; it is 0 between taps and briefly 1 or 2 inside the
	 * handler.
	 */
	private double preview = 0;
	/**
	 * Counter for the second toggle on imageview11, kept separately so the two toggles don't
	 * affect each other.
	 */
	private double resultPreview = 0;
	/**
	 * Routing flag for the ad listener: 1 means the last load came from the attention tap and
	 * should lead to the downloads screen. It goes back to 0 after that screen is started.
	 */
	private double download = 0;
	
	private Intent playstore = new Intent();
	private Intent instagram = new Intent();
	/**
	 * Reused for every trip to the downloads screen; setClass runs before each start, so its
	 * target is always current.
	 */
	private Intent downloads = new Intent();
	private Intent nextIntent = new Intent();
	/**
	 * Replaced by each tapped load; onAdLoaded shows whichever instance this field holds at that
	 * moment.
	 */
	private InterstitialAd inter;
	/**
	 * Assigned at the end of initialize. The click handlers read it only when a tap happens, which
	 * is after initialize has finished, so they never pass null.
	 */
	private AdListener _inter_ad_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// The layout must be inflated before initialize, or every findViewById call would return
		// null.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.iiactivity);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1main = findViewById(R.id.linear1main);
		linear1backtop = findViewById(R.id.linear1backtop);
		linear2content = findViewById(R.id.linear2content);
		linear3admobcontent = findViewById(R.id.linear3admobcontent);
		imageview2 = findViewById(R.id.imageview2);
		textview2 = findViewById(R.id.textview2);
		vscroll1 = findViewById(R.id.vscroll1);
		linear4 = findViewById(R.id.linear4);
		linear5 = findViewById(R.id.linear5);
		linear6texts = findViewById(R.id.linear6texts);
		linear6mainimage = findViewById(R.id.linear6mainimage);
		linearbeforafterbtn = findViewById(R.id.linearbeforafterbtn);
		imageview3 = findViewById(R.id.imageview3);
		textview1 = findViewById(R.id.textview1);
		linear7paragraph = findViewById(R.id.linear7paragraph);
		paragraph = findViewById(R.id.paragraph);
		linear10 = findViewById(R.id.linear10);
		linear15atentionbloc = findViewById(R.id.linear15atentionbloc);
		linear13 = findViewById(R.id.linear13);
		linear6image = findViewById(R.id.linear6image);
		textview3 = findViewById(R.id.textview3);
		textview4 = findViewById(R.id.textview4);
		linear20 = findViewById(R.id.linear20);
		imageview6 = findViewById(R.id.imageview6);
		adview1 = findViewById(R.id.adview1);
		textview22 = findViewById(R.id.textview22);
		textview8 = findViewById(R.id.textview8);
		linear21 = findViewById(R.id.linear21);
		adview2 = findViewById(R.id.adview2);
		textview23 = findViewById(R.id.textview23);
		linear18 = findViewById(R.id.linear18);
		imageview7 = findViewById(R.id.imageview7);
		imageview9atention = findViewById(R.id.imageview9atention);
		textview15atention = findViewById(R.id.textview15atention);
		linear14 = findViewById(R.id.linear14);
		imageview8 = findViewById(R.id.imageview8);
		linear11 = findViewById(R.id.linear11);
		textview14 = findViewById(R.id.textview14);
		textview10 = findViewById(R.id.textview10);
		imageview5 = findViewById(R.id.imageview5);
		linear7 = findViewById(R.id.linear7);
		imageview10 = findViewById(R.id.imageview10);
		adview3 = findViewById(R.id.adview3);
		textview19 = findViewById(R.id.textview19);
		imageview11 = findViewById(R.id.imageview11);
		linear19 = findViewById(R.id.linear19);
		linear22 = findViewById(R.id.linear22);
		textview6 = findViewById(R.id.textview6);
		textview21 = findViewById(R.id.textview21);
		textview24 = findViewById(R.id.textview24);
		adview4 = findViewById(R.id.adview4);
		
		// Both the back arrow and the text next to it close this screen and return to whatever is
		// below it on the back stack.
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		textview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		linearbeforafterbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Trace from preview 0: the first tap makes it 1, showing the before image and
				// labelling the button "after". The second tap makes it 2, so the else branch
				// shows the after image, labels it "before" and resets the counter to 0.
				preview++;
				if (preview == 1) {
					imageview3.setImageResource(R.drawable.beforeraw);
					textview1.setText("after");
				}
				else {
					imageview3.setImageResource(R.drawable.afterraw);
					textview1.setText("before");
					preview = 0;
				}
			}
		});
		
		textview15atention.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Set before the load starts, so the listener sends the user to the downloads
				// screen rather than to the next step.
				download = 1;
				// A fresh ad object on every tap, tied to the application context rather than to
				// this activity.
				inter = new InterstitialAd(getApplicationContext());
				inter.setAdListener(_inter_ad_listener);
				inter.setAdUnitId("YOUR_AD_UNIT_ID");
				inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
				// Recolours the text and its icon after the first tap, so the block looks visited.
				textview15atention.setTextColor(0xFF113A5D);
				imageview9atention.setColorFilter(0xFF113A5D, PorterDuff.Mode.MULTIPLY);
			}
		});
		
		imageview11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Same two-state cycle as the top toggle: odd taps show the before image and even
				// taps restore the after image. No label is changed here.
				resultPreview++;
				if (resultPreview == 1) {
					imageview11.setImageResource(R.drawable.beforeraw);
				}
				else {
					imageview11.setImageResource(R.drawable.afterraw);
					resultPreview = 0;
				}
			}
		});
		
		textview24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Leaves download untouched, so the result depends on its current value. It is
				// normally 0, which leads to the next step, unless an earlier attention tap's ad
				// has not yet closed or failed.
				inter = new InterstitialAd(getApplicationContext());
				inter.setAdListener(_inter_ad_listener);
				inter.setAdUnitId("YOUR_AD_UNIT_ID");
				inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
			}
		});
		
		_inter_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
				// Shows the ad as soon as it arrives, so navigation waits until the user dismisses
				// it.
				inter.show();
			}
			
			@Override
			public void onAdFailedToLoad(int _errorCode) {
				// A failed load still navigates, so the user is never stuck here without an ad.
				// The error code is shown as a short toast first.
				if (download == 1) {
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					downloads.setClass(getApplicationContext(), DownloadsActivity.class);
					// This activity is not finished, so pressing back on the downloads screen
					// returns to this step.
					startActivity(downloads);
					download = 0;
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					nextIntent.setClass(getApplicationContext(), IiiactivityActivity.class);
					startActivity(nextIntent);
					// Finishing here removes this step from the back stack once the next step
					// opens.
					finish();
				}
			}
			
			@Override
			public void onAdOpened() {
			}
			
			@Override
			public void onAdClosed() {
				// Same routing as the failure path, without the toast: after the attention tap it
				// opens the downloads screen, otherwise it opens the next step and closes this
				// one.
				if (download == 1) {
					downloads.setClass(getApplicationContext(), DownloadsActivity.class);
					startActivity(downloads);
					download = 0;
				}
				else {
					nextIntent.setClass(getApplicationContext(), IiiactivityActivity.class);
					startActivity(nextIntent);
					finish();
				}
			}
		};
	}
	
	private void initializeLogic() {
		{
			// The eight radii are x/y pairs for the top-left, top-right, bottom-right and
			// bottom-left corners. Here only the top two corners are rounded, at 60 px.
			RectF rf = new RectF(0, 0, 0, 0);
			float[] outerR = new float[] { 60, 60, 60, 60, 0, 0, 0, 0 };
			RoundRectShape rr = new RoundRectShape(outerR, rf, outerR);
			ShapeDrawable sd = new ShapeDrawable(rr);
			// SRC_IN paints the whole shape in the given colour, whatever the drawable's default
			// paint is.
			sd.setColorFilter(Color.parseColor("#efecec"), PorterDuff.Mode.SRC_IN);
			linear6texts.setBackground(sd);
		}
		{
			RectF rf = new RectF(0, 0, 0, 0);
			// All four corners rounded at 30 px, giving a pill-shaped button background.
			float[] outerR = new float[] { 30, 30, 30, 30, 30, 30, 30, 30 };
			RoundRectShape rr = new RoundRectShape(outerR, rf, outerR);
			ShapeDrawable sd = new ShapeDrawable(rr);
			sd.setColorFilter(Color.parseColor("#ff7a8a"), PorterDuff.Mode.SRC_IN);
			linearbeforafterbtn.setBackground(sd);
		}
		vscroll1.setVerticalScrollBarEnabled(false);
		// The arguments are 1 px added and a multiplier of 2, so each line takes roughly double
		// height plus one pixel.
		textview8.setLineSpacing(1, 2);
		textview4.setLineSpacing(1, 2);
		textview6.setLineSpacing(1, 2);
		textview14.setLineSpacing(1, 2);
		textview10.setLineSpacing(1, 2);
		textview21.setLineSpacing(1, 2);
		textview19.setLineSpacing(1, 2);
		textview22.setLineSpacing(1, 2);
		textview23.setLineSpacing(1, 2);
		textview24.setLineSpacing(1, 2);
		// Each banner gets its own request; the four load independently, and a failure in one does
		// not stop the others.
		adview1.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview2.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview3.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview4.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		// Must run before the per-view typefaces below, because it resets every text view in the
		// window to the regular font. Running it afterwards would undo them. Among those later
		// calls, the last one wins: textview1 ends up extra-bold, not semi-bold.
		_changeAppFont();
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoblack.ttf"), Typeface.NORMAL);
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf"), Typeface.NORMAL);
		imageview2.setColorFilter(0xFFefecec, PorterDuff.Mode.MULTIPLY);
		imageview9atention.setColorFilter(0xFF11998E, PorterDuff.Mode.MULTIPLY);
		textview15atention.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoblack.ttf"), Typeface.ITALIC);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitosemibold.ttf"), Typeface.NORMAL);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf"), Typeface.NORMAL);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		// The guide's body text is fixed here in code, so changing it means editing these strings
		// rather than resources.
		textview4.setText("I think it’s safe to assume that most of you reading this tutorial already shoot RAW and have for some time. We have all been told what the technical benefits are and we have drunk the RAW Kool-Aid, metaphorically speaking. But, if you are in the minority, here it is in a nutshell: RAW file equals big data, and JPEG equals smaller data.\n\nRAW files contain more information, which translates into more color info, more detail, more dynamic range and more latitude when developing files.\n\nFirst we must open our raw file in the develop module of Lightroom.");
		textview22.setText("The first change I always make to an image is to try and correct exposure and White balance  problems by reducing or increasing the exposure slider, Temp and Tint sliders for White balance.\n\nNow we can adjust the Highlights slider. This tool will only effect the highlights and will recover additional detail.\n\nThe Shadows slider brings details back into the shadow areas without affecting the highlights. This is a great tool for pulling detail back into the shadow areas");
		textview8.setText("Image above shows my settings for this particular example. I wanted to achieve more pleasant, yellowish skin tone, bring back some detaisl in highlights and shadows.\n\nThis image was a bit over saturated, so I reduced saturation.");
		textview23.setText("Next I will adjust Tone Curve tool to slightly darken overall image. You can also color grade image by adjusting Red, Green and Blue channels of Tone Curve, but there is good practice to do color grading after all retouching work in Photoshop.");
		textview14.setText("Also, I want to enrich my skin tones by darkening Orange and Yellows and lightening Red.\n\nIn this photo, background is a bit blueish and have some Cyan so I am darkening those colors to increase subject separation from background.");
		textview10.setText("Also, in Saturation tab, I reduced Orange and Yellow saturation and increased Reds, Aqua and Blue saturation (Image below).");
		textview6.setText("As I am going to retouch this image further in Photoshop, I reduced sharpening of image to 0. In photoshop, we can sharpen our images much better and selective areas with different sharpening amount.");
		textview21.setText("All that remains now is time to export the image as a tiff to your favorite processing application for the final touches. In this example I have shown the basic processing steps, each image requires different approach.");
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	private void _changeAppFont() {
		// Starting from the decor view covers every view in the window, including the title area,
		// not just the content layout.
		overrideFonts(this, getWindow().getDecorView());
	}
	
	// Applies the regular app font to every text view in the view tree.
	private void overrideFonts(final Context context, final View v) {
		// The font is created first in the try block, so a missing asset fails in the root call
		// before any recursion and gives a single toast. Errors while applying the font are caught
		// in whichever recursive call raises them.
		try {
			Typeface font = Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf");
			// Groups are checked before text views so that containers are walked rather than
			// skipped; each child goes through the same checks.
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					overrideFonts(context, child);
				}
			}
			else if (v instanceof TextView) {
				((TextView) v).setTypeface(font);
			}
			else if (v instanceof EditText ) {
				((EditText) v).setTypeface(font);
			}
			else if (v instanceof Button ) {
				((Button) v).setTypeface(font);
			}
		} catch (Exception e) {
			fontError = "Error loading app font";
			SketchwareUtil.showMessage(getApplicationContext(), fontError);
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// A short toast built on the application context, so it does not depend on this activity's
		// window.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills the array with x at index 0 and y at index 1, measured from
		// the window's top-left corner in pixels.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: with min 3 and max 5, nextInt(3) gives 0 to 2, and adding 3
		// gives 3 to 5. If max is less than min, the bound is not positive and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can hold entries whose value is false, so only true entries are copied.
		// Their keys, the list positions, are returned as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to physical pixels: 16 dp on a screen with density
		// 2.0 gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Reports the current display metrics, so the value changes with orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
