/*
 * Shows a ten-row chapter menu for a retouching guide, with a banner ad and a bottom bar of four
 * tabs. onCreate inflates the layout, initialize binds views and attaches listeners, and
 * initializeLogic sets fonts and colors and fills the list from an embedded JSON array parsed with
 * Gson. Tapping a row hides the list behind a progress panel, stores the row index in
 * workflowklick and loads a new interstitial. The shared ad listener shows the ad once it loads.
 * When the ad is closed or fails to load, the listener starts the activity for the stored index
 * and schedules the list to come back. All delayed work runs as tasks on one Timer that post back
 * to the UI thread, and onDestroy cancels that timer.
 */
package com.bramerel.retouching.guide.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class FirstActivity extends Activity {
	
	
	/**
	 * Runs every delayed UI step, both the tab flashes and the list restores. Its tasks run on a
	 * background thread, so each one goes back through runOnUiThread before touching views.
	 */
	private Timer _timer = new Timer();
	private HashMap<String, Object> workflowmap = new HashMap<>();
	private String list = "";
	/**
	 * Index of the chapter row waiting on the interstitial: 0 to 9 while a row is pending, or 10
	 * once its activity has been started. The ad callbacks compare it with whole numbers, so it
	 * must hold only exact integer values.
	 */
	private double workflowklick = 0;
	
	/**
	 * Row maps parsed in _listworkflow, each with "number", "headline" and "subheadline" string
	 * values. The adapter reads this field directly by position.
	 */
	private ArrayList<HashMap<String, Object>> workflow = new ArrayList<>();
	
	private LinearLayout allapp;
	private LinearLayout mainadmobtop;
	private LinearLayout linear1;
	private LinearLayout menubottom;
	private AdView adview1;
	private LinearLayout main;
	private TextView textview4;
	private ListView listview1;
	private LinearLayout linear3loading;
	private ProgressBar progressbar1;
	private LinearLayout homebtn;
	private LinearLayout proappbtn;
	private LinearLayout ratebtn;
	private LinearLayout shareappbtn;
	private ImageView imageviewhome;
	private TextView hometextview1;
	private ImageView proimage;
	private TextView probtntex;
	private ImageView ratebtnimg;
	private TextView ratebtntext;
	private ImageView imageview3share;
	private TextView sharetextview3;
	
	/**
	 * Used for every chapter launch; setClass replaces the target component each time.
	 */
	private Intent nextIntent = new Intent();
	/**
	 * Replaced by a new instance on every row tap, so onAdLoaded shows the ad from the latest
	 * request.
	 */
	private InterstitialAd inter;
	/**
	 * Holds the latest tab-flash task; each tab handler overwrites it before scheduling.
	 */
	private TimerTask meniu;
	/**
	 * Holds the latest task that brings the list back after a chapter launch.
	 */
	private TimerTask resetTask;
	private Intent pro = new Intent();
	private Intent rate = new Intent();
	private Intent share = new Intent();
	/**
	 * Built near the end of initialize, after the item-click listener is installed. This order
	 * works because the click handler reads this field only when a row is tapped, and by then it
	 * is set.
	 */
	private AdListener _inter_ad_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.first);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds every view by id and attaches the click and ad listeners; it loads no data and no ads
	 * itself.
	 */
	private void initialize(Bundle _savedInstanceState) {
		allapp = (LinearLayout) findViewById(R.id.allapp);
		mainadmobtop = (LinearLayout) findViewById(R.id.mainadmobtop);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		menubottom = (LinearLayout) findViewById(R.id.menubottom);
		adview1 = (AdView) findViewById(R.id.adview1);
		main = (LinearLayout) findViewById(R.id.main);
		textview4 = (TextView) findViewById(R.id.textview4);
		listview1 = (ListView) findViewById(R.id.listview1);
		linear3loading = (LinearLayout) findViewById(R.id.linear3loading);
		progressbar1 = (ProgressBar) findViewById(R.id.progressbar1);
		homebtn = (LinearLayout) findViewById(R.id.homebtn);
		proappbtn = (LinearLayout) findViewById(R.id.proappbtn);
		ratebtn = (LinearLayout) findViewById(R.id.ratebtn);
		shareappbtn = (LinearLayout) findViewById(R.id.shareappbtn);
		imageviewhome = (ImageView) findViewById(R.id.imageviewhome);
		hometextview1 = (TextView) findViewById(R.id.hometextview1);
		proimage = (ImageView) findViewById(R.id.proimage);
		probtntex = (TextView) findViewById(R.id.probtntex);
		ratebtnimg = (ImageView) findViewById(R.id.ratebtnimg);
		ratebtntext = (TextView) findViewById(R.id.ratebtntext);
		imageview3share = (ImageView) findViewById(R.id.imageview3share);
		sharetextview3 = (TextView) findViewById(R.id.sharetextview3);
		
		textview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// The ten branches do the same steps for rows 0 to 9 and differ only in the index stored.
		// The list has exactly ten rows, so every tap matches one branch. The list is hidden
		// behind the loading panel first, so it can't be tapped again while this ad loads.
		// Example: tapping "4. Frequency Separation for Skin Retouch" gives position 3, which sets
		// workflowklick to 3 and later opens IvactivityActivity.
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, final int _position, long _id) {
				if (_position == 0) {
					linear3loading.setVisibility(View.VISIBLE);
					listview1.setVisibility(View.GONE);
					workflowklick = 0;
					// Each tap creates a new InterstitialAd and gives it the shared listener
					// before loadAd. That way the load, close and failure callbacks for this
					// request reach the code that reads the pending row index.
					inter = new InterstitialAd(getApplicationContext());
					inter.setAdListener(_inter_ad_listener);
					inter.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
					inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
				}
				if (_position == 1) {
					linear3loading.setVisibility(View.VISIBLE);
					listview1.setVisibility(View.GONE);
					workflowklick = 1;
					inter = new InterstitialAd(getApplicationContext());
					inter.setAdListener(_inter_ad_listener);
					inter.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
					inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
				}
				if (_position == 2) {
					linear3loading.setVisibility(View.VISIBLE);
					listview1.setVisibility(View.GONE);
					workflowklick = 2;
					inter = new InterstitialAd(getApplicationContext());
					inter.setAdListener(_inter_ad_listener);
					inter.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
					inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
				}
				if (_position == 3) {
					linear3loading.setVisibility(View.VISIBLE);
					listview1.setVisibility(View.GONE);
					workflowklick = 3;
					inter = new InterstitialAd(getApplicationContext());
					inter.setAdListener(_inter_ad_listener);
					inter.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
					inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
				}
				if (_position == 4) {
					linear3loading.setVisibility(View.VISIBLE);
					listview1.setVisibility(View.GONE);
					workflowklick = 4;
					inter = new InterstitialAd(getApplicationContext());
					inter.setAdListener(_inter_ad_listener);
					inter.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
					inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
				}
				if (_position == 5) {
					linear3loading.setVisibility(View.VISIBLE);
					listview1.setVisibility(View.GONE);
					workflowklick = 5;
					inter = new InterstitialAd(getApplicationContext());
					inter.setAdListener(_inter_ad_listener);
					inter.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
					inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
				}
				if (_position == 6) {
					linear3loading.setVisibility(View.VISIBLE);
					listview1.setVisibility(View.GONE);
					workflowklick = 6;
					inter = new InterstitialAd(getApplicationContext());
					inter.setAdListener(_inter_ad_listener);
					inter.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
					inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
				}
				if (_position == 7) {
					linear3loading.setVisibility(View.VISIBLE);
					listview1.setVisibility(View.GONE);
					workflowklick = 7;
					inter = new InterstitialAd(getApplicationContext());
					inter.setAdListener(_inter_ad_listener);
					inter.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
					inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
				}
				if (_position == 8) {
					linear3loading.setVisibility(View.VISIBLE);
					listview1.setVisibility(View.GONE);
					workflowklick = 8;
					inter = new InterstitialAd(getApplicationContext());
					inter.setAdListener(_inter_ad_listener);
					inter.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
					inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
				}
				if (_position == 9) {
					linear3loading.setVisibility(View.VISIBLE);
					listview1.setVisibility(View.GONE);
					workflowklick = 9;
					inter = new InterstitialAd(getApplicationContext());
					inter.setAdListener(_inter_ad_listener);
					inter.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
					inter.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
				}
			}
		});
		
		// The Home tab only flashes and re-highlights itself; it starts no screen.
		homebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_homebutton();
			}
		});
		
		// The flash is scheduled on the timer and ProActivity starts right away, so the tab
		// recolors while the new screen opens. onResume highlights Home again on return.
		proappbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_probtn();
				pro.setClass(getApplicationContext(), ProActivity.class);
				startActivity(pro);
			}
		});
		
		// Opens the app's store listing URL with ACTION_VIEW, and the system picks the app that
		// handles it.
		ratebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_ratebutton();
				rate.setAction(Intent.ACTION_VIEW);
				rate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bramerel.retouching.guide.free"));
				startActivity(rate);
			}
		});
		
		// Shares the store link as plain text through the system chooser, with the subject and
		// chooser title given below.
		shareappbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_sharebutton();
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.bramerel.retouching.guide.free");
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Portrait Retouching guide - learn PRO photo retouching");
				startActivity(Intent.createChooser(intent, "Retouch like a PRO"));
			}
		});
		
		// Opens the chapter picked in the list once the interstitial is closed or fails to load;
		// 10 marks that no chapter is pending.
		_inter_ad_listener = new AdListener() {
			// Runs after the user dismisses the shown interstitial. The branch for the pending
			// index starts its activity and then sets workflowklick to 10, so any later callback
			// for the same ad matches no branch and opens nothing a second time. The list and
			// loading panel are swapped back by a timer task 80 ms later, posted to the UI thread.
			@Override
			public void onAdClosed() {
				// Index mapping used in both callbacks: 0 IntroActivity, 1 to 7 the roman-numbered
				// activities in order, 8 IxactivityActivity, 9 DownloadsActivity.
				if (workflowklick == 0) {
					nextIntent.setClass(getApplicationContext(), IntroActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 1) {
					nextIntent.setClass(getApplicationContext(), IiactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 2) {
					nextIntent.setClass(getApplicationContext(), IiiactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 3) {
					nextIntent.setClass(getApplicationContext(), IvactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 4) {
					nextIntent.setClass(getApplicationContext(), VactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 5) {
					nextIntent.setClass(getApplicationContext(), ViactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 6) {
					nextIntent.setClass(getApplicationContext(), ViiactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 7) {
					nextIntent.setClass(getApplicationContext(), ViiiactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 8) {
					nextIntent.setClass(getApplicationContext(), IxactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 9) {
					nextIntent.setClass(getApplicationContext(), DownloadsActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
			}
			
			@Override
			public void onAdFailedToLoad(int _errorCode) {
				if (workflowklick == 0) {
					nextIntent.setClass(getApplicationContext(), IntroActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 1) {
					nextIntent.setClass(getApplicationContext(), IiactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 2) {
					nextIntent.setClass(getApplicationContext(), IiiactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 3) {
					nextIntent.setClass(getApplicationContext(), IvactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 4) {
					nextIntent.setClass(getApplicationContext(), VactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 5) {
					nextIntent.setClass(getApplicationContext(), ViactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 6) {
					nextIntent.setClass(getApplicationContext(), ViiactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 7) {
					nextIntent.setClass(getApplicationContext(), ViiiactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 8) {
					nextIntent.setClass(getApplicationContext(), IxactivityActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
				if (workflowklick == 9) {
					nextIntent.setClass(getApplicationContext(), DownloadsActivity.class);
					startActivity(nextIntent);
					workflowklick = 10;
					SketchwareUtil.showMessage(getApplicationContext(), String.valueOf(_errorCode));
					resetTask= new TimerTask(){
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run(){
										linear3loading.setVisibility(View.GONE);
										listview1.setVisibility(View.VISIBLE);
										}
								});
							}};
						_timer.schedule(resetTask, 80);
				}
			}
			
			@Override
			public void onAdOpened() {
			}
			
			@Override
			public void onAdLoaded() {
				inter.show();
			}
		};
		
		
	}
	
	/**
	 * Starts with the list visible and the loading panel hidden, requests the banner ad, then
	 * applies fonts and fills the list. The colors mark Home as the active tab: its icon and label
	 * get 0xFFFF7A8A, while Pro and Share get 0xFFEFECEC. All icon tints use MULTIPLY mode.
	 */
	private void initializeLogic() {
		linear3loading.setVisibility(View.GONE);
		listview1.setVisibility(View.VISIBLE);
		// The banner request is built with a test device entry added.
		adview1.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		listview1.setVerticalScrollBarEnabled(false);
		_text();
		_listworkflow();
		imageviewhome.setColorFilter(0xFFFF7A8A, PorterDuff.Mode.MULTIPLY);
		proimage.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
		imageview3share.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
		hometextview1.setTextColor(0xFFFF7A8A);
		probtntex.setTextColor(0xFFEFECEC);
		sharetextview3.setTextColor(0xFFEFECEC);
		homebtn.setBackgroundColor(0xFF113A5D);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		listview1.setVisibility(View.VISIBLE);
		linear3loading.setVisibility(View.GONE);
		imageviewhome.setColorFilter(0xFFFF7A8A, PorterDuff.Mode.MULTIPLY);
		proimage.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
		imageview3share.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
		ratebtnimg.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
		hometextview1.setTextColor(0xFFFF7A8A);
		probtntex.setTextColor(0xFFEFECEC);
		sharetextview3.setTextColor(0xFFEFECEC);
		ratebtntext.setTextColor(0xFFEFECEC);
		homebtn.setBackgroundColor(0xFF113A5D);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	/**
	 * Reapplies only the Home icon tint.
	 */
	private void _images() {
		imageviewhome.setColorFilter(0xFFFF7A8A, PorterDuff.Mode.MULTIPLY);
	}
	
	/**
	 * Gives two-step press feedback, the same pattern as _ratebutton, _sharebutton and _probtn.
	 * The tapped tab gets background 0xFF234664 at once. 50 ms later a timer task, posted to the
	 * UI thread, restores 0xFF113A5D and recolors all four icons and labels so only the tapped tab
	 * has 0xFFFF7A8A. Overwriting meniu does not stop an earlier scheduled task; that task still
	 * runs.
	 */
	private void _homebutton() {
		homebtn.setBackgroundColor(0xFF234664);
		meniu = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						imageviewhome.setColorFilter(0xFFFF7A8A, PorterDuff.Mode.MULTIPLY);
						ratebtnimg.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
						imageview3share.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
						proimage.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
						hometextview1.setTextColor(0xFFFF7A8A);
						ratebtntext.setTextColor(0xFFEFECEC);
						probtntex.setTextColor(0xFFEFECEC);
						sharetextview3.setTextColor(0xFFEFECEC);
						homebtn.setBackgroundColor(0xFF113A5D);
					}
				});
			}
		};
		_timer.schedule(meniu, 50);
	}
	
	/**
	 * Same flash as _homebutton but highlights Rate, and it resets the background of the Rate tab
	 * only.
	 */
	private void _ratebutton() {
		ratebtn.setBackgroundColor(0xFF234664);
		meniu = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						imageviewhome.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
						ratebtnimg.setColorFilter(0xFFFF7A8A, PorterDuff.Mode.MULTIPLY);
						imageview3share.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
						proimage.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
						hometextview1.setTextColor(0xFFEFECEC);
						ratebtntext.setTextColor(0xFFFF7A8A);
						probtntex.setTextColor(0xFFEFECEC);
						sharetextview3.setTextColor(0xFFEFECEC);
						ratebtn.setBackgroundColor(0xFF113A5D);
					}
				});
			}
		};
		_timer.schedule(meniu, 50);
	}
	
	/**
	 * Same flash pattern but highlights Share, resetting only the Share tab background.
	 */
	private void _sharebutton() {
		shareappbtn.setBackgroundColor(0xFF234664);
		meniu = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						imageviewhome.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
						proimage.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
						imageview3share.setColorFilter(0xFFFF7A8A, PorterDuff.Mode.MULTIPLY);
						ratebtnimg.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
						hometextview1.setTextColor(0xFFEFECEC);
						ratebtntext.setTextColor(0xFFEFECEC);
						probtntex.setTextColor(0xFFEFECEC);
						sharetextview3.setTextColor(0xFFFF7A8A);
						shareappbtn.setBackgroundColor(0xFF113A5D);
					}
				});
			}
		};
		_timer.schedule(meniu, 50);
	}
	
	
	/**
	 * Loads typefaces from the app's assets folder for the three tab labels and the heading; each
	 * call creates a new Typeface from the file.
	 */
	private void _text() {
		hometextview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoboldd.ttf"), Typeface.NORMAL);
		probtntex.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoboldd.ttf"), Typeface.NORMAL);
		sharetextview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoboldd.ttf"), Typeface.NORMAL);
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
	}
	
	
	/**
	 * Parses the embedded JSON array with Gson into string-keyed maps, using a TypeToken, so each
	 * entry keeps its three keys as String values. The ten entries come in row order. Their
	 * positions 0 to 9 are the indices that the item-click handler and the ad listener map to
	 * activities, so any added, removed or reordered entry must be matched there.
	 */
	private void _listworkflow() {
		workflow = new Gson().fromJson("[\n{\n\"number\": \"1.\",\n\"headline\": \"Introduction\",\n\"subheadline\": \"before you begin\"\n},\n{\n\"number\": \"2.\",\n\"headline\": \"Processing RAW\",\n\"subheadline\": \"preparing RAW file  for retouching with Adobe Lightroom\"\n},\n{\n\"number\": \"3.\",\n\"headline\": \"Healing and Cleaning\",\n\"subheadline\": \"cloning blemishes, cleaning skin and hairs\"\n},\n{\n\"number\": \"4.\",\n\"headline\": \"Frequency Separation for Skin Retouch\",\n\"subheadline\": \"fixing color and tone transitions\"\n},\n{\n\"number\": \"5.\",\n\"headline\": \"Dodge and Burn Technique\",\n\"subheadline\": \"polishing and contouring\"\n},\n{\n\"number\": \"6.\",\n\"headline\": \"Color Correction\",\n\"subheadline\": \"fixing reds, hue and saturation shifts\"\n},\n{\n\"number\": \"7.\",\n\"headline\": \"Color Grading\",\n\"subheadline\": \"adding some colors globally and locally\"\n},\n{\n\"number\": \"8.\",\n\"headline\": \"Liquifying and Global Sharpening\",\n\"subheadline\": \"correcting proportions and body lines, sharpening details\"\n},\n{\n\"number\": \"9.\",\n\"headline\": \"Final Export\",\n\"subheadline\": \"exporting full size and web version files\"\n}, \n{\n\"number\": \"10.\",\n\"headline\": \"Downloads\",\n\"subheadline\": \"photoshop actions, brushes. BONUS: 1000+ Lightroom presets\"\n}\n]", new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		// The adapter gets the same list instance held in workflow, which getView indexes
		// directly; notifyDataSetChanged then has the list redraw.
		listview1.setAdapter(new Listview1Adapter(workflow));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
	}
	
	
	/**
	 * Same flash pattern but highlights Pro, resetting only the Pro tab background.
	 */
	private void _probtn() {
		proappbtn.setBackgroundColor(0xFF234664);
		meniu = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						imageviewhome.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
						ratebtnimg.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
						imageview3share.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
						proimage.setColorFilter(0xFFFF7A8A, PorterDuff.Mode.MULTIPLY);
						hometextview1.setTextColor(0xFFEFECEC);
						ratebtntext.setTextColor(0xFFEFECEC);
						probtntex.setTextColor(0xFFFF7A8A);
						sharetextview3.setTextColor(0xFFEFECEC);
						proappbtn.setBackgroundColor(0xFF113A5D);
					}
				});
			}
		};
		_timer.schedule(meniu, 50);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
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
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	/**
	 * Backs the chapter list with one row per map; getItemId returns the position itself.
	 */
	public class Listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.workflow, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final LinearLayout div = (LinearLayout) _view.findViewById(R.id.div);
			final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
			final LinearLayout linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
			final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			final ImageView imageview2pro = (ImageView) _view.findViewById(R.id.imageview2pro);
			final TextView textview1number = (TextView) _view.findViewById(R.id.textview1number);
			final TextView textview2headline = (TextView) _view.findViewById(R.id.textview2headline);
			final TextView textview3subheadline = (TextView) _view.findViewById(R.id.textview3subheadline);
			
			// In this list the first icon is always shown and the second always hidden, whatever
			// the row.
			imageview1.setVisibility(View.VISIBLE);
			imageview2pro.setVisibility(View.GONE);
			imageview1.setColorFilter(0xFF363434, PorterDuff.Mode.MULTIPLY);
			textview1number.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitosemibold.ttf"), Typeface.NORMAL);
			textview2headline.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoboldd.ttf"), Typeface.NORMAL);
			textview3subheadline.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitosemibold.ttf"), Typeface.NORMAL);
			// Each key must be present, because toString on a missing value throws
			// NullPointerException; all ten embedded entries have all three keys.
			textview1number.setText(workflow.get(_position).get("number").toString());
			textview2headline.setText(workflow.get(_position).get("headline").toString());
			textview3subheadline.setText(workflow.get(_position).get("subheadline").toString());
			
			return _view;
		}
	}
	
}
