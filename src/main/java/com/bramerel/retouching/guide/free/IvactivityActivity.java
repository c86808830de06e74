/*
 * Shows one step of a retouching tutorial, with static instruction text, two tappable before/after
 * images and six banner ads. onCreate inflates the layout, initialize binds views and wires click
 * handlers, and initializeLogic styles backgrounds and fonts, fills in the text and requests the
 * banners. Two text taps each build a fresh interstitial that shares one listener. That listener
 * shows the ad once loaded. On close or load failure it reads the download flag: 1 opens
 * DownloadsActivity and keeps this screen, and 0 opens VactivityActivity and finishes this one.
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

/**
 * View references are bound once in initialize and read by initializeLogic and the click handlers;
 * the only mutable navigation state is the three double fields further down.
 */
public class IvactivityActivity extends Activity {
	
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
	private LinearLayout linear9;
	private LinearLayout linear10;
	private LinearLayout linear33;
	private LinearLayout linear17;
	private LinearLayout paragraph;
	private LinearLayout linear13;
	private LinearLayout linear6image;
	private TextView textview3;
	private TextView textview4;
	private AdView adview1;
	private ImageView imageview6;
	private TextView textview29;
	private TextView textview8;
	private AdView adview2;
	private ImageView imageview7;
	private TextView textview28;
	private AdView adview3;
	private ImageView imageview11;
	private TextView textview18;
	private LinearLayout linear14;
	private LinearLayout linear11;
	private ImageView imageview8;
	private LinearLayout linear15atentionbloc;
	private LinearLayout linear19;
	private TextView textview14;
	private LinearLayout linear35;
	private ImageView imageview9atention;
	private TextView textview15atention;
	private ImageView imageview13;
	private AdView adview4;
	private ImageView imageview15;
	private TextView textview10;
	private LinearLayout linear7;
	private ImageView imageview10;
	private LinearLayout linear22;
	private LinearLayout linear23;
	private LinearLayout linear32;
	private LinearLayout linear36;
	private AdView adview5;
	private TextView textview30;
	private LinearLayout linear34;
	private ImageView imageview5;
	private TextView textview6;
	private TextView textview32;
	private TextView textview31;
	private TextView textview22;
	private ImageView imageview14;
	private TextView textview27;
	private AdView adview6;
	
	private String typeface = "";
	/**
	 * Written only in the catch of overrideFonts, just before being passed to
	 * SketchwareUtil.showMessage.
	 */
	private String fontError = "";
	/**
	 * Replaced on every tap of textview15atention or textview27. onAdLoaded calls show on this
	 * field, so after two quick taps the ad shown is the one created last.
	 */
	private InterstitialAd inter;
	/**
	 * Assigned at the end of initialize. A click handler can only run after onCreate returns, so
	 * it is set before any interstitial is created.
	 */
	private AdListener _inter_ad_listener;
	/**
	 * The preview counters cycle 0 → 1 → 0. download is 1 while a request started from the
	 * attention text is pending, and 0 otherwise.
	 */
	private double resultPreview = 0;
	private double preview = 0;
	private double download = 0;
	
	/**
	 * These Intent objects are reused; setClass overwrites the target component each time, so
	 * repeated navigation needs no new Intent.
	 */
	private Intent downloads = new Intent();
	private Intent instagram = new Intent();
	private Intent nextIntent = new Intent();
	
	/**
	 * The order matters: findViewById in initialize needs the layout already inflated, and
	 * initializeLogic dereferences the fields that initialize fills.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.ivactivity);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Every lookup relies on R.layout.ivactivity being the content view; an id absent from it
	 * leaves its field null.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1main = (LinearLayout) findViewById(R.id.linear1main);
		linear1backtop = (LinearLayout) findViewById(R.id.linear1backtop);
		linear2content = (LinearLayout) findViewById(R.id.linear2content);
		linear3admobcontent = (LinearLayout) findViewById(R.id.linear3admobcontent);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		textview2 = (TextView) findViewById(R.id.textview2);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear6texts = (LinearLayout) findViewById(R.id.linear6texts);
		linear6mainimage = (LinearLayout) findViewById(R.id.linear6mainimage);
		linearbeforafterbtn = (LinearLayout) findViewById(R.id.linearbeforafterbtn);
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		textview1 = (TextView) findViewById(R.id.textview1);
		linear7paragraph = (LinearLayout) findViewById(R.id.linear7paragraph);
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		linear10 = (LinearLayout) findViewById(R.id.linear10);
		linear33 = (LinearLayout) findViewById(R.id.linear33);
		linear17 = (LinearLayout) findViewById(R.id.linear17);
		paragraph = (LinearLayout) findViewById(R.id.paragraph);
		linear13 = (LinearLayout) findViewById(R.id.linear13);
		linear6image = (LinearLayout) findViewById(R.id.linear6image);
		textview3 = (TextView) findViewById(R.id.textview3);
		textview4 = (TextView) findViewById(R.id.textview4);
		adview1 = (AdView) findViewById(R.id.adview1);
		imageview6 = (ImageView) findViewById(R.id.imageview6);
		textview29 = (TextView) findViewById(R.id.textview29);
		textview8 = (TextView) findViewById(R.id.textview8);
		adview2 = (AdView) findViewById(R.id.adview2);
		imageview7 = (ImageView) findViewById(R.id.imageview7);
		textview28 = (TextView) findViewById(R.id.textview28);
		adview3 = (AdView) findViewById(R.id.adview3);
		imageview11 = (ImageView) findViewById(R.id.imageview11);
		textview18 = (TextView) findViewById(R.id.textview18);
		linear14 = (LinearLayout) findViewById(R.id.linear14);
		linear11 = (LinearLayout) findViewById(R.id.linear11);
		imageview8 = (ImageView) findViewById(R.id.imageview8);
		linear15atentionbloc = (LinearLayout) findViewById(R.id.linear15atentionbloc);
		linear19 = (LinearLayout) findViewById(R.id.linear19);
		textview14 = (TextView) findViewById(R.id.textview14);
		linear35 = (LinearLayout) findViewById(R.id.linear35);
		imageview9atention = (ImageView) findViewById(R.id.imageview9atention);
		textview15atention = (TextView) findViewById(R.id.textview15atention);
		imageview13 = (ImageView) findViewById(R.id.imageview13);
		adview4 = (AdView) findViewById(R.id.adview4);
		imageview15 = (ImageView) findViewById(R.id.imageview15);
		textview10 = (TextView) findViewById(R.id.textview10);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		imageview10 = (ImageView) findViewById(R.id.imageview10);
		linear22 = (LinearLayout) findViewById(R.id.linear22);
		linear23 = (LinearLayout) findViewById(R.id.linear23);
		linear32 = (LinearLayout) findViewById(R.id.linear32);
		linear36 = (LinearLayout) findViewById(R.id.linear36);
		adview5 = (AdView) findViewById(R.id.adview5);
		textview30 = (TextView) findViewById(R.id.textview30);
		linear34 = (LinearLayout) findViewById(R.id.linear34);
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		textview6 = (TextView) findViewById(R.id.textview6);
		textview32 = (TextView) findViewById(R.id.textview32);
		textview31 = (TextView) findViewById(R.id.textview31);
		textview22 = (TextView) findViewById(R.id.textview22);
		imageview14 = (ImageView) findViewById(R.id.imageview14);
		textview27 = (TextView) findViewById(R.id.textview27);
		adview6 = (AdView) findViewById(R.id.adview6);
		
		// The back arrow just closes this screen without starting anything.
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		// Trace: preview starts at 0. The first tap makes it 1, shows beforefs and labels the
		// button "after", naming what the next tap brings. The second tap makes it 2, so the else
		// branch shows afterfs, labels "before" and resets to 0.
		linearbeforafterbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				preview++;
				if (preview == 1) {
					imageview3.setImageResource(R.drawable.beforefs);
					textview1.setText("after");
				}
				else {
					imageview3.setImageResource(R.drawable.afterfs);
					textview1.setText("before");
					preview = 0;
				}
			}
		});
		
		textview15atention.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Set before the request so that both listener outcomes route to DownloadsActivity
				// instead of the next step.
				download = 1;
				inter = new InterstitialAd(getApplicationContext());
				// The listener is attached before loadAd so that the load callbacks reach it.
				inter.setAdListener(_inter_ad_listener);
				// The ad unit id has to be set before loadAd is called on an InterstitialAd.
				inter.setAdUnitId("YOUR_AD_UNIT_ID");
				inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
			}
		});
		
		imageview14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Same two-state cycle as the before/after button. Odd clicks show the "before"
				// image and even clicks restore "after", with resultPreview reset to 0.
				resultPreview++;
				if (resultPreview == 1) {
					imageview14.setImageResource(R.drawable.beforefs);
				}
				else {
					imageview14.setImageResource(R.drawable.afterfs);
					resultPreview = 0;
				}
			}
		});
		
		textview27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// download is not touched here. It is 0 unless an attention-text request has not
				// yet closed or failed, in which case this request also routes to
				// DownloadsActivity.
				inter = new InterstitialAd(getApplicationContext());
				inter.setAdListener(_inter_ad_listener);
				inter.setAdUnitId("YOUR_AD_UNIT_ID");
				inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
			}
		});
		
		// One listener instance serves every interstitial created by the two text handlers; it
		// tells them apart only through the download field.
		_inter_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
				// The interstitial is shown as soon as it loads. The navigation runs in
				// onAdClosed once the user dismisses it.
				inter.show();
			}
			@Override
			public void onAdFailedToLoad(int _errorCode) {
				// The numeric error code is turned into text for the message, then the same
				// routing as in onAdClosed follows.
				if (download == 1) {
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					// This activity is not finished here, so leaving the downloads screen returns
					// to this step.
					downloads.setClass(getApplicationContext(), DownloadsActivity.class);
					startActivity(downloads);
					// The flag is reset so that a later tap on the "next step" text moves on.
					download = 0;
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					nextIntent.setClass(getApplicationContext(), VactivityActivity.class);
					startActivity(nextIntent);
					// Finishing removes this step from the back stack, so going back from the next
					// step skips it.
					finish();
				}
			}
			@Override
			public void onAdOpened() {
			}
			@Override
			public void onAdClosed() {
				// The same routing as on a failed load, without the toast, after the user
				// dismisses a shown ad.
				if (download == 1) {
					downloads.setClass(getApplicationContext(), DownloadsActivity.class);
					startActivity(downloads);
					// Reset so that later requests from textview27 route to the next step again.
					download = 0;
				}
				else {
					nextIntent.setClass(getApplicationContext(), VactivityActivity.class);
					startActivity(nextIntent);
					finish();
				}
			}
		};
	}
	
	/**
	 * Runs once per onCreate after views are bound. It draws shaped backgrounds, sets spacing and
	 * fonts, fills every instruction text and starts the banner loads.
	 */
	private void initializeLogic() {
		{
			RectF inset = new RectF(0, 0, 0, 0);
			float radius = 60f;
			// RoundRectShape takes eight values, as x/y radius pairs for top-left, top-right,
			// bottom-right and bottom-left. The first four at 60 px round only the two top corners
			// and leave the bottom corners square.
			float[] radii = new float[]{
				radius,
				radius,
				radius,
				radius,
				0,
				0,
				0,
				0};
			RoundRectShape shape = new RoundRectShape(radii, inset, radii);
			ShapeDrawable drawable = new ShapeDrawable(shape);
			// SRC_IN replaces the shape paint's color with this one, which is how the drawable
			// gets its fill color.
			drawable.setColorFilter(Color.parseColor("#efecec"), PorterDuff.Mode.SRC_IN);
			linear6texts.setBackground(drawable);
		}
		{
			RectF inset = new RectF(0, 0, 0, 0);
			float radius = 30f;
			// All eight values are 30 px, so every corner of the button is rounded, unlike the
			// top-only panel above.
			float[] radii = new float[]{
				radius,
				radius,
				radius,
				radius,
				radius,
				radius,
				radius,
				radius};
			RoundRectShape shape = new RoundRectShape(radii, inset, radii);
			ShapeDrawable drawable = new ShapeDrawable(shape);
			drawable.setColorFilter(Color.parseColor("#ff7a8a"), PorterDuff.Mode.SRC_IN);
			linearbeforafterbtn.setBackground(drawable);
		}
		vscroll1.setVerticalScrollBarEnabled(false);
		// The arguments are the extra pixels added and the multiplier: 1 and 2 give double line
		// height plus one pixel per line.
		textview8.setLineSpacing(1, 2);
		textview4.setLineSpacing(1, 2);
		textview6.setLineSpacing(1, 2);
		textview14.setLineSpacing(1, 2);
		textview10.setLineSpacing(1, 2);
		textview22.setLineSpacing(1, 2);
		textview27.setLineSpacing(1, 2);
		textview28.setLineSpacing(1, 2);
		textview31.setLineSpacing(1, 2);
		textview18.setLineSpacing(1, 2);
		textview32.setLineSpacing(1, 2);
		// Each banner sends its own request, and loading finishes asynchronously after this method
		// returns.
		adview1.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview2.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview3.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview4.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview5.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview6.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		// This call sets nunitoregular on every TextView in the window first. The explicit
		// setTypeface calls below must come after it, or it would reset them to the regular face.
		_changeAppFont();
		// Each call loads the font file from assets again; the resulting Typeface objects are not
		// shared between views.
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		textview29.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		textview30.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf"), Typeface.NORMAL);
		// MULTIPLY multiplies the icon's colors by this color, tinting it rather than replacing
		// it.
		imageview2.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
		imageview9atention.setColorFilter(0xFF11998E, PorterDuff.Mode.MULTIPLY);
		// Passing ITALIC asks the platform to slant the face when the font file has no italic
		// style of its own.
		textview15atention.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoblack.ttf"), Typeface.ITALIC);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitosemibold.ttf"), Typeface.NORMAL);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		textview22.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf"), Typeface.NORMAL);
		textview27.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf"), Typeface.NORMAL);
		textview18.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf"), Typeface.NORMAL);
		textview28.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf"), Typeface.NORMAL);
		// The tutorial text is held in code, not in string resources, so changing it means editing
		// these calls.
		textview4.setText("Frequency separation is like a god among the retouching techniques. It allows you to separate the texture from everything else in an image, resulting in easy edits and a fabulous photo finish.\n\nThe technique is used widely in editorial photography. The textures of skin—fine lines, wrinkles, pores—are placed on one layer, while the colors, tones, shadows and highlights are placed on another. This makes it easy to smooth out skin without creating that super airbrushed look.\n\nYou don’t want to get rid of your skin texture because that’s what makes the images interesting and makes them look a lot more realistic.");
		textview8.setText("1. Merge all your work in to the new layer by selecting top layer and using shortcut: Ctrl + Shift + Alt + E.\n\nCreate two copies of your merged layer (Ctrl + J).");
		textview28.setText("2. Make the Layer Copy 2 invisible. This will become your texture layer.\n\n3. Layer Copy 1 is your base layer. Now add a blur: Filter > Blur > Gaussian Blur. Add just enough blur to get rid of whatever texture you want to keep. The blur should be just to the point where you can’t see the texture. We should see our problematic tonal transitions.");
		textview18.setText("4. Make Layer Copy 2 visible. A filter is needed that will take the information from this layer while subtracting the information from your base Layer copy. The difference results in a layer of only textures.\n\n5. Go to: Image > Apply Image\n\n6. Change Layer to Layer Copy 1 (base layer). Check box \"Invert\". Change Blending to Add. (The numerical values of scale and offset are set at 2 and 0. It’s the  same every time; just leave them as is.). ");
		textview14.setText("If you are working with 8 bit image, your settings will be different. For 8bit image: uncheck box \"Invert\". Change Blending to Subtract. (The numerical values of scale and offset are set at 2 and 128.");
		textview10.setText("7. Add the texture back to Layer Copy 2 by changing the blending mode in the layers panel to Linear Light. Rename your Layer 1 Copy to \"Low\" (this is color layer) and Layer 2 Copy to \"High\" (this is texture layer).\n \nCreate new empty layer in between Low and High layers. Select al 3 layers and press Ctrl + G. Rename created group to \"Frequency separation\", this is our working group.");
		textview32.setText("You're set up.\n\nFrom this point on, every retoucher and photographer chooses his or her preferred tools to work their magic. Basically, we aim to soften and even out color and tone transitions on the Low Frequency layer, without affecting skin texture, which was captured and preserved on the High Frequency layer.\n\nYou will normally hear that the Clone Stamp tool or the Healing Brush tool with Current Layer Sampling setting and very low Hardness are the tools to work on the Low Frequency layer; the same tools only with very high Hardness settings are your High Frequency layer tools. ");
		textview31.setText("Now we are going to soften color and tonal transitions by painting some color in between Low and High layers. In this way, our texture will be untouched and our colors and tones also, but layer on top of Low layer will contain new colors, so we will be able to adjust opacity of this layer and reduce this effect if needed.\n\nSelect Layer 1. Choose Brush tool (shortcut: B), set Opacity 100%, Flow 1%, Brush Hardness 0-30%.");
		textview6.setText("Now sample darker color and paint it in to the lighter zone, then sample lighter color and paint it in to the darker zone. (sample color by holding Alt + click on color you want to sample). \n\nSample colors each time before you are going to paint. Zoom in and out to better see your progress. \n\n❗ Just try to not over do, we will even out even more in dodge and burn step. Try Zoom out and look for bigger transition problems and try to soften those transitions.");
		// The "tap image" hint refers to imageview14, whose handler toggles the before/after
		// result.
		textview22.setText("Result after softening color and tone transitions (tap image for preview). Be careful when using this method it's very easy to overdo.");
		// The label matches the textview27 handler, which shows an interstitial and then moves to
		// VactivityActivity.
		textview27.setText("👉 Next step Dodge and Burn >>");
	}
	
	/**
	 * No request codes are used, because navigation uses startActivity, so results are only passed
	 * to the superclass.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}

	/**
	 * Starting at the decor view means the walk covers the whole window, including the inflated
	 * layout.
	 */
	private void _changeAppFont() {
		final Context context = this;
		overrideFonts(context, this.getWindow().getDecorView());
	}
	
	/**
	 * Recursion descends through every ViewGroup child. A leaf that is a TextView, which includes
	 * EditText and Button, gets the regular face.
	 */
	private void overrideFonts(final Context context, final View v) {
		try {
			// The asset is opened on each call, once per visited view. If loading fails at the
			// root, the catch runs before any recursion, so one message appears and no view
			// changes.
			final Typeface TFace = Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf");
			
				if (v instanceof ViewGroup) {
				final ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					final View child = vg.getChildAt(i);
					overrideFonts(context, child);
				}
			} else if (v instanceof TextView ) {
				((TextView) v).setTypeface(TFace);
			} else if (v instanceof EditText ) {
				((EditText) v).setTypeface(TFace);
			} else if (v instanceof Button) {
				((Button)v).setTypeface(TFace);
			} 
		} catch (Exception e) {
			fontError = "Error loading app font";
			SketchwareUtil.showMessage(getApplicationContext(), fontError);
		}
	}
	/**
	 * Shows a short toast built on the application context, not the activity.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills index 0 with x and index 1 with y, relative to the window
		// rather than the screen.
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
		// Both bounds are inclusive. For min 2 and max 5, nextInt(4) gives 0..3 and adding 2 gives
		// 2..5. If max is below min the bound is zero or negative and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// ListView returns null here when no choice mode is set, so the loop would then throw a
		// NullPointerException.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The array can hold positions whose value is false after being unchecked, so only
			// true entries are copied, as doubles, in ascending key order.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts using the current density. For example, 16 dp at density 2.0 gives 32.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Reads the current display metrics, so the value reflects the orientation at the time of
		// the call.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Same source as the width getter; after a rotation the two values swap.
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
