/*
 * Fills the injectable fields of an already-created component, with the target class and field set
 * chosen by an id fixed at construction. inject casts the callback to the expected class, throwing
 * ClassCastException on a mismatch, then assigns values pulled from the shared AppComponent: a
 * ViewModelProvider.Factory from mapProvider, SharedPreferences from createSharedPreferences,
 * analytics from getFirebaseAnalytics, a PrefsHolder from sharedPrefsProvider and, except for the
 * two bottom sheets and RewardAdManager, the injector map from buildActivityInjectors. Some
 * branches also construct ad managers and fill them before attaching them. Reference fields stay
 * null until inject runs, so it must be called before the target reads them.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.comic.character.CharacterSelectFragment;
import app.contest.ContestFragment;
import app.create.FreeComicCreateFragment;
import dialogs.ComicViewDialog;
import dagger.android.AndroidInjector;
import app.overlay.OverlayFragment;
import app.rate.RateAppHolder;
import app.report.ui.ComicGenerateFragment;
import app.subs.SubscriptionFragment;
import app.subscription2.PremiumFragment;
import app.ui.base.BaseBottomSheetFragment;
import app.util.PrefsHolder;
import ads2.InterstitialAdManager;
import ads2.RewardAdManager;
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity;
import com.ralledor.comiforge.ui.language.LanguageActivity;
import com.ralledor.comiforge.ui.main.MainActivity;

/**
 * One instance handles one target class; ActivityInjectorProvider creates it with ids 0 to 5, and
 * ids 6 and up select the remaining branches.
 */
public final class ActivityMembersInjector implements AndroidInjector<ComponentCallbacks> {
    /**
     * 0 to 11 pick a named case; every other value, negatives included, reaches the
     * OverlayFragment branch.
     */
    public final int id;
    /**
     * Read afresh for each assignment, so each injected value comes from a separate call on the
     * component.
     */
    public final AppComponent component;

    public ActivityMembersInjector(AppComponent appComponent, int id) {
        this.id = id;
        this.component = appComponent;
    }

    /**
     * Each branch returns right after its last assignment, so exactly one target class is handled
     * per call, and a wrong callback type fails at the first cast before any field is written.
     */
    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        PrefsHolder prefsHolder;
        switch (this.id) {
            case 0:
                // CharacterSelectFragment is filled through its BaseBottomSheetFragment type with
                // only viewModelFactory, sharedPreferences and firebaseAnalytics; no injector map
                // is given.
                BaseBottomSheetFragment baseBottomSheetFragment = (CharacterSelectFragment) componentCallbacks;
                baseBottomSheetFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                baseBottomSheetFragment.sharedPreferences = this.component.createSharedPreferences();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                baseBottomSheetFragment.firebaseAnalytics = this.component.getFirebaseAnalytics();
                return;
            case 1:
                // Same three fields as case 0, here for ComicGenerateFragment through its
                // BaseBottomSheetFragment type.
                BaseBottomSheetFragment baseBottomSheetFragment2 = (ComicGenerateFragment) componentCallbacks;
                baseBottomSheetFragment2.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                baseBottomSheetFragment2.sharedPreferences = this.component.createSharedPreferences();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                baseBottomSheetFragment2.firebaseAnalytics = this.component.getFirebaseAnalytics();
                return;
            case 2:
                FreeComicCreateFragment freeComicCreateFragment = (FreeComicCreateFragment) componentCallbacks;
                // Full screen set: injector map, view-model factory, preferences, analytics and
                // the PrefsHolder stored as keyAdsManager.
                freeComicCreateFragment.activityInjectors = this.component.buildActivityInjectors();
                freeComicCreateFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                freeComicCreateFragment.sharedPreferences = this.component.createSharedPreferences();
                freeComicCreateFragment.firebaseAnalytics = this.component.getFirebaseAnalytics();
                freeComicCreateFragment.keyAdsManager = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
            case 3:
                // Same as case 2 except that ComicViewDialog is given no keyAdsManager.
                ComicViewDialog comicViewDialog = (ComicViewDialog) componentCallbacks;
                comicViewDialog.activityInjectors = this.component.buildActivityInjectors();
                comicViewDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                comicViewDialog.sharedPreferences = this.component.createSharedPreferences();
                comicViewDialog.firebaseAnalytics = this.component.getFirebaseAnalytics();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
            case 4:
                ContestFragment contestFragment = (ContestFragment) componentCallbacks;
                contestFragment.activityInjectors = this.component.buildActivityInjectors();
                contestFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                contestFragment.sharedPreferences = this.component.createSharedPreferences();
                contestFragment.firebaseAnalytics = this.component.getFirebaseAnalytics();
                contestFragment.keyAdsManager = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
            case 5:
                // Besides the usual five fields, this activity receives two ad managers created on
                // this call, so each injected activity owns its own pair.
                FreeComicCreateActivity freeComicCreateActivity = (FreeComicCreateActivity) componentCallbacks;
                freeComicCreateActivity.activityInjectors = this.component.buildActivityInjectors();
                freeComicCreateActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                freeComicCreateActivity.sharedPreferences = this.component.createSharedPreferences();
                freeComicCreateActivity.firebaseAnalytics = this.component.getFirebaseAnalytics();
                freeComicCreateActivity.keyAdsManager = (PrefsHolder) this.component.sharedPrefsProvider.get();
                // Filled with the same three values that case 11 writes into an existing
                // RewardAdManager: the PrefsHolder, SharedPreferences and analytics.
                RewardAdManager rewardAdManager = new RewardAdManager();
                rewardAdManager.keyAdsManager = (PrefsHolder) this.component.sharedPrefsProvider.get();
                rewardAdManager.sharePref = this.component.createSharedPreferences();
                rewardAdManager.firebaseAnalytics = this.component.getFirebaseAnalytics();
                freeComicCreateActivity.rewardAdManager = rewardAdManager;
                // Only the sharedPreferences field of this InterstitialAdManager is written in
                // this branch.
                InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                interstitialAdManager.sharedPreferences = this.component.createSharedPreferences();
                freeComicCreateActivity.interstitialAdManager = interstitialAdManager;
                return;
            case 6:
                LanguageActivity languageActivity = (LanguageActivity) componentCallbacks;
                languageActivity.activityInjectors = this.component.buildActivityInjectors();
                languageActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                languageActivity.sharedPreferences = this.component.createSharedPreferences();
                languageActivity.firebaseAnalytics = this.component.getFirebaseAnalytics();
                languageActivity.keyAdsManager = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
            case 7:
                // Same five fields as case 5, plus a new InterstitialAdManager built the same way,
                // but no RewardAdManager.
                MainActivity mainActivity = (MainActivity) componentCallbacks;
                mainActivity.activityInjectors = this.component.buildActivityInjectors();
                mainActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                mainActivity.sharedPreferences = this.component.createSharedPreferences();
                mainActivity.firebaseAnalytics = this.component.getFirebaseAnalytics();
                mainActivity.keyAdsManager = (PrefsHolder) this.component.sharedPrefsProvider.get();
                InterstitialAdManager interstitialAdManager2 = new InterstitialAdManager();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                interstitialAdManager2.sharedPreferences = this.component.createSharedPreferences();
                mainActivity.interstitialAdManager = interstitialAdManager2;
                return;
            case 8:
                // RateAppHolder gets the injector map, factory, preferences and analytics, but no
                // keyAdsManager.
                RateAppHolder rateAppHolder = (RateAppHolder) componentCallbacks;
                rateAppHolder.activityInjectors = this.component.buildActivityInjectors();
                rateAppHolder.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                rateAppHolder.sharedPreferences = this.component.createSharedPreferences();
                rateAppHolder.firebaseAnalytics = this.component.getFirebaseAnalytics();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
            case 9:
                // Same four fields as case 8, for SubscriptionFragment; no keyAdsManager.
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) componentCallbacks;
                subscriptionFragment.activityInjectors = this.component.buildActivityInjectors();
                subscriptionFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                subscriptionFragment.sharedPreferences = this.component.createSharedPreferences();
                subscriptionFragment.firebaseAnalytics = this.component.getFirebaseAnalytics();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
            case 10:
                // PremiumFragment gets the full five-field set, keyAdsManager included.
                PremiumFragment premiumFragment = (PremiumFragment) componentCallbacks;
                premiumFragment.activityInjectors = this.component.buildActivityInjectors();
                premiumFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                premiumFragment.sharedPreferences = this.component.createSharedPreferences();
                premiumFragment.firebaseAnalytics = this.component.getFirebaseAnalytics();
                premiumFragment.keyAdsManager = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
            case 11:
                // The cast goes through Object so it compiles whatever RewardAdManager's relation
                // to ComponentCallbacks; at run time it still throws ClassCastException if the
                // object is not a RewardAdManager.
                RewardAdManager rewardAdManager2 = (RewardAdManager) (Object) componentCallbacks;
                rewardAdManager2.keyAdsManager = (PrefsHolder) this.component.sharedPrefsProvider.get();
                rewardAdManager2.sharePref = this.component.createSharedPreferences();
                rewardAdManager2.firebaseAnalytics = this.component.getFirebaseAnalytics();
                return;
            default:
                // Catches 12 and every id not listed above; a callback that is not an
                // OverlayFragment fails at this cast.
                OverlayFragment overlayFragment = (OverlayFragment) componentCallbacks;
                overlayFragment.activityInjectors = this.component.buildActivityInjectors();
                overlayFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                overlayFragment.sharedPreferences = this.component.createSharedPreferences();
                overlayFragment.firebaseAnalytics = this.component.getFirebaseAnalytics();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
        }
    }
}
