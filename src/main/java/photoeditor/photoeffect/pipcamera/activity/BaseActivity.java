/*
 * Base activity that puts an interstitial ad in front of navigation, choosing between AdMob and
 * Facebook by the enable flags in LauncherActivity.adModel. Subclasses must call loadAds before
 * showInter, because loadAds creates the analytics instance, the AdMob interstitial and the
 * loading dialog that the other methods use. showInter either starts the target and shows a ready
 * AdMob ad right after, or loads a Facebook ad behind a progress dialog and starts the target only
 * once that ad is dismissed or fails. Each load, success and failure is logged to Firebase
 * Analytics with the ad unit id.
 */
package photoeditor.photoeffect.pipcamera.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

public class BaseActivity extends Activity {
    private com.google.android.gms.ads.InterstitialAd mInterstitialAdMob;
    private InterstitialAd interstitialAds;
    private ProgressDialog dialogAd;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Values for showInter's Type argument, choosing which network is tried first.
     */
    public static final int AD_ADMOB = 1;
    public static final int  AD_FB = 2;
    @Override
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void loadAds() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initAdmobFullAd();
        loadAdmobAd();
        dialogAd = new ProgressDialog(this);
        dialogAd.setMessage("Ads Loading Please Wait....");

    }

    /**
     * A requestCode of 0 means a plain startActivity and any other value means
     * startActivityForResult; a null intent starts nothing.
     */
    private void startActivitywithResult(Intent intent,int requestCode){
        if (intent != null) {
            if (requestCode != 0)
                startActivityForResult(intent, requestCode);
            else  startActivity(intent);
        }
    }

    public void showInter(Intent intent,int requestCode,int Type){
        // AD_ADMOB uses AdMob only if it is enabled and already loaded, otherwise Facebook with no
        // AdMob fallback, otherwise navigates directly; a Type that is neither constant does
        // nothing, not even navigate.
        if (Type == AD_ADMOB){
            if (LauncherActivity.adModel.getIsAdmobEnable() == 1 && isAdmobLoaded()){
                // The target starts first and the ad is shown right after, so navigation does not
                // wait on the ad.
                startActivitywithResult(intent,requestCode);
                showAdmobInterstitial();
            }else if (LauncherActivity.adModel.getIsfbEnable() == 1){
                loadIntersititalFbAds(intent,requestCode,false);
            }else startActivitywithResult(intent,requestCode);
        }else if (Type == AD_FB){
            if (LauncherActivity.adModel.getIsfbEnable() == 1){
                // Passing true lets a Facebook error fall back to a ready AdMob ad.
                loadIntersititalFbAds(intent,requestCode,true);
            }else if(LauncherActivity.adModel.getIsAdmobEnable() == 1 && isAdmobLoaded()){
                startActivitywithResult(intent,requestCode);
                showAdmobInterstitial();
            }else startActivitywithResult(intent,requestCode);
        }

    }

    private void initAdmobFullAd() {
        mInterstitialAdMob = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAdMob.setAdUnitId(LauncherActivity.adModel.getAdMobInter());
        mInterstitialAdMob.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading on close keeps an ad ready for the next showInter, which only shows
                // AdMob when isLoaded is true.
                loadAdmobAd();
            }

            @Override
            public void onAdLoaded() {
                Bundle bundle = new Bundle();
                // Appending an empty string turns the id into a String, so a null id is logged as
                // the text "null".
                bundle.putString("adid",LauncherActivity.adModel.getAdMobInter()+"");
                mFirebaseAnalytics.logEvent("AdmobInterLoaded", bundle);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Bundle bundle = new Bundle();
                bundle.putString("adid",LauncherActivity.adModel.getAdMobInter()+"");
                mFirebaseAnalytics.logEvent("AdmobInterError", bundle);
            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    private void loadAdmobAd() {
        // Skips the request when an ad is already loaded, and does nothing before initAdmobFullAd
        // has run.
        if (mInterstitialAdMob != null && !mInterstitialAdMob.isLoaded() ) {
            mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
            Bundle bundle = new Bundle();
            bundle.putString("adid",LauncherActivity.adModel.getAdMobInter()+"");
            mFirebaseAnalytics.logEvent("AdmobInterLoading", bundle);
        }
    }

    private boolean isAdmobLoaded() {
        if (mInterstitialAdMob != null) {
            return mInterstitialAdMob.isLoaded();
        }
        return false;
    }

    private void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

    private void loadIntersititalFbAds(final Intent intent, final int requestCode, final boolean loadAdmob) {
        // dialogAd is only created in loadAds, so this needs loadAds to have run first.
        dialogAd.show();
        // Each call builds a new Facebook ad object and replaces the previous one in the field.
        interstitialAds = new InterstitialAd(this, LauncherActivity.adModel.getFbInter());
        interstitialAds.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("hello", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (dialogAd.isShowing()) {
                    dialogAd.dismiss();
                }
                if (intent != null) {
                    // For a Facebook ad, navigation happens only here or in onError, so the user
                    // moves on after closing the ad.
                    startActivitywithResult(intent,requestCode);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("hello", "Interstitial ad failed to load: " + adError.getErrorMessage());
                if (dialogAd.isShowing()) {
                    dialogAd.dismiss();
                }
                if (intent != null) {
                    // On a load error the target still starts, and then a loaded AdMob ad is shown
                    // if this call came from the AD_FB path.
                    startActivitywithResult(intent,requestCode);
                }
                if (loadAdmob) {
                    showAdmobInterstitial();
                }
                Bundle bundle = new Bundle();
                bundle.putString("adid",LauncherActivity.adModel.getFbInter()+"");
                mFirebaseAnalytics.logEvent("FbInterError", bundle);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("hello", "Interstitial ad is loaded and ready to be displayed!");
                // The ad is shown as soon as it loads, so the dialog is removed first.
                if (dialogAd.isShowing()) {
                    dialogAd.dismiss();
                }
                // Show the ad
                interstitialAds.show();
                Bundle bundle = new Bundle();
                bundle.putString("adid",LauncherActivity.adModel.getFbInter()+"");
                mFirebaseAnalytics.logEvent("FbInterLoaded", bundle);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("hello", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("hello", "Interstitial ad impression logged!");
            }
        });

        interstitialAds.loadAd();
        Bundle bundle = new Bundle();
        bundle.putString("adid",LauncherActivity.adModel.getFbInter()+"");
        mFirebaseAnalytics.logEvent("FbInterLoading", bundle);
    }
}
