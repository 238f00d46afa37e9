/*
 * Runs an Android Cocos2d-x game activity with ads. The native library loads with the class, and
 * onCreate lays a smart banner over the game view and starts loading the first interstitial. The
 * banner follows the activity's pause, resume and destroy calls. Static fields hold the activity
 * and the current interstitial, so showInterstitial can be called without an instance. It posts to
 * the UI thread and either shows a loaded interstitial or requests one and shows it when it loads.
 */
package com.nordavia.feiji;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class feiji extends Cocos2dxActivity{

    static {
        // Runs once, when the class is initialised, before any activity instance exists.
        System.loadLibrary("cocos2dcpp");
    }

     private static final String AD_Banner_ID="ca-app-pub-0000000000000000/0000000000";
    private static final String  AD_Interstitial_ID="ca-app-pub-0000000000000000/1111111111";

    private AdView adView;
    static InterstitialAd interstitial;
    private static Activity _appActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display from dimming or sleeping while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        adView=new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_Banner_ID);
        AdRequest adRequest = new AdRequest.Builder().addKeyword("美女 girl game 动漫").build();
        adView.loadAd(adRequest);
        adView.setBackgroundColor(Color.TRANSPARENT);

        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // addContentView adds the banner on top of the game view built by the superclass rather
        // than replacing it.
        addContentView(adView,params);

        // Must come before myLoadAd, which builds the interstitial from this activity.
        _appActivity=this;
        myLoadAd();

    }

    @Override
    protected void onPause() {
        // The banner is paused before the superclass and resumed after it, so the two callbacks
        // mirror each other.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    static void myLoadAd(){
        // Uses _appActivity, so this may run only after onCreate has set it; each call replaces
        // interstitial with a new, unloaded ad.
        interstitial = new InterstitialAd(_appActivity);
        interstitial.setAdUnitId(AD_Interstitial_ID);
        AdRequest adRequest = new AdRequest.Builder().addKeyword("美女 girl game 动漫").build();
        interstitial.loadAd(adRequest);
    }

    public static void showInterstitial() {
        // All ad work is posted to the UI thread, whatever thread calls this method.
        _appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    // On close, a new interstitial is created and starts loading, so a later call
                    // can show it.
                    AdListener adListener=new AdListener(){
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            myLoadAd();
                        }
                    };

                    interstitial.setAdListener(adListener);





                } else {
                    // If no ad is ready, this requests one again, and the listener below shows it
                    // as soon as it loads.
                    AdRequest adRequest = new AdRequest.Builder().addKeyword("美女 girl game 动漫").build();
                    interstitial.loadAd(adRequest);
                    AdListener adListener = new AdListener() {
                        @Override
                        public void onAdLoaded() {

                            super.onAdLoaded();
                            interstitial.show();
                        }

                    };
                    interstitial.setAdListener(adListener);
                }

                }

        });
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // feiji should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);


        return glSurfaceView;
    }


}
