/*
 * Builds one scrolling guide screen of styled texts, images and banner ads, with two
 * tap-to-compare images and two links that each show a full-screen ad before moving on. onCreate
 * inflates the layout, binds the views and wires click handlers in initialize, then styles the
 * views, loads the banners and fills in the texts in initializeLogic. The download flag and the
 * inter field are shared between the click handlers and one ad listener. When that ad closes or
 * fails to load, the flag decides whether the user goes to the downloads screen or to the next
 * guide step.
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

public class ViiiactivityActivity extends Activity {
	
	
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
	private LinearLayout linear17;
	private AdView adview3;
	private LinearLayout paragraph;
	private LinearLayout linear13;
	private LinearLayout linear6image;
	private TextView textview3;
	private TextView textview4;
	private AdView adview1;
	private TextView textview8;
	private ImageView imageview6;
	private TextView textview26;
	private ImageView imageview7;
	private AdView adview2;
	private TextView textview24;
	private ImageView imageview11;
	private TextView textview25;
	private TextView textview18;
	private LinearLayout linear14;
	private ImageView imageview8;
	private LinearLayout linear11;
	private LinearLayout linear19;
	private TextView textview14;
	private ImageView imageview13;
	private TextView textview10;
	private LinearLayout linear7;
	private ImageView imageview10;
	private LinearLayout linear15atentionbloc;
	private LinearLayout linear22;
	private LinearLayout linear23;
	private LinearLayout linear24;
	private AdView adview4;
	private ImageView imageview5;
	private TextView textview6;
	private ImageView imageview9atention;
	private TextView textview15atention;
	private TextView textview22;
	private AdView adview5;
	private ImageView imageview14;
	private TextView textview23;
	private AdView adview6;
	
	private String typeface = "";
	private String fontError = "";
	/**
	 * Tap counter for the result image; it only ever holds 0 or 1 between taps, because it is
	 * reset when it reaches 2.
	 */
	private double resultPreview = 0;
	/**
	 * Tap counter for the before/after button. It follows the same 0 to 1 to 0 cycle as
	 * resultPreview but is kept separately.
	 */
	private double preview = 0;
	/**
	 * Set to 1 by the attention block's click and read by the ad listener to pick the destination.
	 * The listener clears it to 0 after using it.
	 */
	private double download = 0;
	private Intent instagram = new Intent();
	private Intent downloads = new Intent();
	private Intent nextIntent = new Intent();
	/**
	 * Holds the interstitial from the latest tap. Each tap makes a new one, and onAdLoaded shows
	 * whatever this field holds when it runs.
	 */
	private InterstitialAd inter;
	/**
	 * One listener shared by both ad-loading clicks. It is assigned at the end of initialize,
	 * before any tap can arrive, so the handlers always find it set.
	 */
	private AdListener _inter_ad_listener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initialize, because findViewById searches the inflated layout and finds
		// nothing before this call.
		setContentView(R.layout.viiiactivity);
		initialize(savedInstanceState);
		// Runs after initialize because every styling call here uses the view fields bound there.
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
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
		linear17 = (LinearLayout) findViewById(R.id.linear17);
		adview3 = (AdView) findViewById(R.id.adview3);
		paragraph = (LinearLayout) findViewById(R.id.paragraph);
		linear13 = (LinearLayout) findViewById(R.id.linear13);
		linear6image = (LinearLayout) findViewById(R.id.linear6image);
		textview3 = (TextView) findViewById(R.id.textview3);
		textview4 = (TextView) findViewById(R.id.textview4);
		adview1 = (AdView) findViewById(R.id.adview1);
		textview8 = (TextView) findViewById(R.id.textview8);
		imageview6 = (ImageView) findViewById(R.id.imageview6);
		textview26 = (TextView) findViewById(R.id.textview26);
		imageview7 = (ImageView) findViewById(R.id.imageview7);
		adview2 = (AdView) findViewById(R.id.adview2);
		textview24 = (TextView) findViewById(R.id.textview24);
		imageview11 = (ImageView) findViewById(R.id.imageview11);
		textview25 = (TextView) findViewById(R.id.textview25);
		textview18 = (TextView) findViewById(R.id.textview18);
		linear14 = (LinearLayout) findViewById(R.id.linear14);
		imageview8 = (ImageView) findViewById(R.id.imageview8);
		linear11 = (LinearLayout) findViewById(R.id.linear11);
		linear19 = (LinearLayout) findViewById(R.id.linear19);
		textview14 = (TextView) findViewById(R.id.textview14);
		imageview13 = (ImageView) findViewById(R.id.imageview13);
		textview10 = (TextView) findViewById(R.id.textview10);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		imageview10 = (ImageView) findViewById(R.id.imageview10);
		linear15atentionbloc = (LinearLayout) findViewById(R.id.linear15atentionbloc);
		linear22 = (LinearLayout) findViewById(R.id.linear22);
		linear23 = (LinearLayout) findViewById(R.id.linear23);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		adview4 = (AdView) findViewById(R.id.adview4);
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		textview6 = (TextView) findViewById(R.id.textview6);
		imageview9atention = (ImageView) findViewById(R.id.imageview9atention);
		textview15atention = (TextView) findViewById(R.id.textview15atention);
		textview22 = (TextView) findViewById(R.id.textview22);
		adview5 = (AdView) findViewById(R.id.adview5);
		imageview14 = (ImageView) findViewById(R.id.imageview14);
		textview23 = (TextView) findViewById(R.id.textview23);
		adview6 = (AdView) findViewById(R.id.adview6);
		
		linearbeforafterbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Trace from 0: the first tap makes it 1 and shows the before image with the label
				// "after". The second tap makes it 2, so the else branch shows the after image,
				// labels it "before" and resets to 0. The label always names the state the next
				// tap will show.
				preview++;
				if (preview==1) {
					imageview3.setImageResource(R.drawable.beforeliquify);
					textview1.setText("after");
				}
				else {
					imageview3.setImageResource(R.drawable.afterliquify);
					textview1.setText("before");
					preview = 0;
				}
			}
		});
		
		textview15atention.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The flag is set before the load starts, so the listener's close or failure
				// callback takes the downloads branch.
				download = 1;
				inter = new InterstitialAd(getApplicationContext());
				
				inter.setAdListener(_inter_ad_listener);
				inter.setAdUnitId("YOUR_AD_UNIT_ID");
				// Loading is asynchronous, and nothing is shown here. The ad appears from
				// onAdLoaded, and navigation happens in onAdClosed or onAdFailedToLoad.
				inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
			}
		});
		
		imageview14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// This works the same way as the before/after button but uses its own counter,
				// resultPreview, so the two toggles change independently. The image shows the before
				// state on odd taps and the after state on even taps.
				resultPreview++;
				if (resultPreview==1) {
					imageview14.setImageResource(R.drawable.beforeliquify);
				}
				else {
					imageview14.setImageResource(R.drawable.afterliquify);
					// Resetting here keeps the counter within 0..1, so the odd/even pattern holds
					// for any number of taps.
					resultPreview = 0;
				}
			}
		});
		
		textview23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The download flag is not set here, so closing this ad leads to
				// IxactivityActivity and finishes this activity.
				inter = new InterstitialAd(getApplicationContext());
				
				// Uses the same listener as the attention block's click. Only the download flag
				// tells the two flows apart.
				inter.setAdListener(_inter_ad_listener);
				inter.setAdUnitId("YOUR_AD_UNIT_ID");
				inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
			}
		});
		
		_inter_ad_listener = new AdListener() {
			@Override
			public void onAdClosed() {
				// A close after the attention block's click (download == 1) opens
				// DownloadsActivity and keeps this screen on the back stack. Any other close moves
				// on to IxactivityActivity and finishes this screen, so Back does not return here.
				if (download == 1) {
					downloads.setClass(getApplicationContext(), DownloadsActivity.class);
					startActivity(downloads);
					// Clearing the flag means a later ad from the next-step link takes the
					// IxactivityActivity branch. finish() is not called here, so Back from the
					// downloads screen returns to this guide.
					download = 0;
				}
				else {
					nextIntent.setClass(getApplicationContext(), IxactivityActivity.class);
					startActivity(nextIntent);
					finish();
				}
			}
			@Override
			public void onAdFailedToLoad(int _errorCode) {
				// A failed load is handled like a close, after showing the numeric error code as a
				// message. The user still reaches the chosen screen even though no ad appears.
				if (download == 1) {
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					downloads.setClass(getApplicationContext(), DownloadsActivity.class);
					startActivity(downloads);
					download = 0;
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					nextIntent.setClass(getApplicationContext(), IxactivityActivity.class);
					startActivity(nextIntent);
					finish();
				}
			}
			@Override
			public void onAdLoaded() {
				// Shows the ad as soon as it has loaded, so a single tap leads straight to the ad
				// and then, on close, to the next screen.
				inter.show();
			}
			
			@Override
			public void onAdOpened() {
			}
		};
	}
	
	private void initializeLogic() {
		// Eight radii form four corner pairs (x, y) in the order top-left, top-right,
		// bottom-right, bottom-left. Here 60 px rounds the two top corners and leaves the bottom
		// ones square.
		float[] radii = {
			60, 60, 60, 60, 
			0, 0, 0, 0};
		RoundRectShape rr = new RoundRectShape(radii, new RectF(0,0,0,0),radii);
		ShapeDrawable sd = new ShapeDrawable(rr);
		// SRC_IN keeps the shape's coverage and replaces its paint color with the given gray, so
		// the panel fills in that color.
		sd.setColorFilter(Color.parseColor("#efecec"), PorterDuff.Mode.SRC_IN);
		linear6texts.setBackground(sd);
		
		// All eight values are 30, so every corner of the before/after button is equally rounded.
		float[] radii2 = {
			30, 30, 30, 30, 
			30, 30, 30, 30};
		RoundRectShape rr2 = new RoundRectShape(radii2, new RectF(0,0,0,0),radii2);
		ShapeDrawable sd2 = new ShapeDrawable(rr2);
		sd2.setColorFilter(Color.parseColor("#ff7a8a"), PorterDuff.Mode.SRC_IN);
		linearbeforafterbtn.setBackground(sd2);
		vscroll1.setVerticalScrollBarEnabled(false);
		// The arguments are (add, multiplier): each line takes twice its normal height plus 1 px.
		// The same spacing is applied to every body text below.
		textview8.setLineSpacing(1, 2);
		textview4.setLineSpacing(1, 2);
		textview6.setLineSpacing(1, 2);
		textview14.setLineSpacing(1, 2);
		textview10.setLineSpacing(1, 2);
		textview22.setLineSpacing(1, 2);
		textview23.setLineSpacing(1, 2);
		textview24.setLineSpacing(1, 2);
		textview26.setLineSpacing(1, 2);
		textview18.setLineSpacing(1, 2);
		// Each banner loads its own request independently. One banner failing does not affect the
		// others.
		adview1.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview2.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview3.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview4.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview5.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview6.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		// Sets the regular font on every text view in the window first. The setTypeface calls that
		// follow then override chosen views, so moving this call after them would undo those
		// choices.
		_changeAppFont();
		// Typeface.NORMAL applies no synthetic bold or italic on top of the asset font.
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		textview25.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf"), Typeface.NORMAL);
		// MULTIPLY scales each color channel by the filter's channel over 255. For example, a
		// white pixel becomes 0xEFECEC, so the icon is slightly dimmed.
		imageview2.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
		textview15atention.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		// Multiplying by this teal leaves black pixels black and turns white pixels teal.
		imageview9atention.setColorFilter(0xFF11998E, PorterDuff.Mode.MULTIPLY);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitosemibold.ttf"), Typeface.NORMAL);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		textview22.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf"), Typeface.NORMAL);
		textview23.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf"), Typeface.NORMAL);
		textview18.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf"), Typeface.NORMAL);
		// The body texts are set in code rather than in the layout, so editing the guide wording
		// means changing these strings.
		textview4.setText("It is a common misconception that the Liquify Tool is only used for making people thin. In this episode we show you another great use for the Liquify Tool – fixing and adjusting clothing.\n\nAfter spending long hours on a photo edit, sharpening is the best way to enhance all of the details you worked so hard to preserve It’s also a great tool to help guide the viewer’s eye to the subject of the image.");
		textview8.setText("In this step of all workflow we want to refine our lines and proportions (not to overdo or change natural features of our subject face).\n\nSome lines I want to fix (image below).");
		textview26.setText("Let's begin!\n\n1. Select top layer or group (in this example on top is group \"Color grading\") and press Ctrl + Alt + Shift + E. This will merge all our visible image in to new layer on top of all layers. In this way, we will work on new layer and if we do some mistakes, we will be able to mask out them or start our job again.\n\nRename it \"Liquify\"");
		textview24.setText("2. Go to Filter > Liquify (shortcut: Shift + Ctrl + X);\n\nPress \"W\" to choose \"Forward Wrap Tool\" and set brush settings:\n\nDensity: 5;\n\nPressure: 5.\n\nChange brush size depending on area you are working and start fix lines you want.");
		textview18.setText("Making sure your images are sharp is a necessity for every photographer. Getting your focus right in camera is of course key but there is always room for improvement in post. \n\nLike most things in Photoshop, there are multiple ways to sharpen an image, but my absolute favorite is the High Pass filter.\n\nNow we need to copy our Liquify layer (shortcut: Ctrl + J).\n\nDo these steps:");
		textview14.setText("1. Set duplicated layer blending mode to “Soft Light”;\n\n2. Go to: Image -> Adjustments ->  Brightness/Contrast… and set contrast to -50;");
		textview10.setText("3. Go to: Filter -> Other -> High Pass… and set radius depending on what sharpening amount you like. Set image preview to 100% for better view and then hit “OK”.");
		textview6.setText("4. Add layer mask (Black) and paint with white brush on some major areas of image (eyes, nose, lips, some hair highlights). You don’t need to sharpen all image;");
		textview22.setText("Result after Liquify and Sharpening (tap image for preview) ");
		textview23.setText("👉 Next step: final export for web and full size image >>");
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only forwards to the superclass. This screen starts no activity for a result.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	private void _changeAppFont () {
		// The decor view is the window's root, so the walk reaches every view in the window, not
		// only the inflated content.
		overrideFonts(this,getWindow().getDecorView());
	}
	
	
	/**
	 * Recursively changes the typeface of all the TextViews, EditTexts and Buttons in a layout
	 * @param context passed on to the recursive calls
	 * @param v the root View you want to apply the typeface onto
	 */
	private void overrideFonts(Context context, View v) { try { Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf");
			// The font is loaded again at every level of the recursion. Any exception, such as a
			// missing asset, is caught here and shown as a message, and the rest of that branch is
			// left unchanged.
			if (v instanceof ViewGroup) { //recursive call for nested ViewGroups
				// Children are visited depth-first in index order. A view group with no children
				// ends the walk for that branch.
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					overrideFonts(context, ((ViewGroup)v).getChildAt(i));
				}
			}
			else if (v instanceof TextView) { ((TextView)v).setTypeface(tf); }
			else if (v instanceof EditText) { ((EditText)v).setTypeface(tf); }
			else if (v instanceof Button) { ((Button)v).setTypeface(tf); }
		} catch (Exception e) { fontError = "Error loading app font"; SketchwareUtil.showMessage(getApplicationContext(), fontError);
		}
	}
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast using the application context, so it does not depend on this
		// activity still being shown.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// getLocationInWindow fills the array with x then y, measured from the window's top-left
		// corner and not from the screen.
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
		// Both ends are inclusive. For _min = 1 and _max = 6, nextInt(6) gives 0..5, and adding 1
		// gives 1..6. If _max is less than _min the bound is zero or less, and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can also keep false entries for positions that were unchecked, so only
		// true values are copied. For example, entries {2: true, 5: false} give [2.0].
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels for the current display. For example, 16
		// dp at density 2.0 gives 32.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	@Deprecated
	public int getDisplayWidthPixels(){
		// Reads the current display metrics, so the value follows rotation: width and height swap
		// when the device turns.
		return getResources().getDisplayMetrics().widthPixels;
	}
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
