/*
 * Members injector of the same shape as ActivityMembersInjector: an id chosen at construction
 * picks one target class, inject casts the callback to it and writes dependencies taken from the
 * shared AppComponent. Every branch sets viewModelFactory, sharedPreferences and
 * firebaseAnalytics; all but the two bottom-sheet cases also set activityInjectors, and some add
 * the PrefsHolder as keyAdsManager. ActivityInjectorProvider reaches ids 0 to 5 through its own
 * ids 1, 6, 11, 16, 21 and 26. Nothing is kept between calls.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.comic.contest.HomeFragment;
import dialogs.MainDialog;
import dagger.android.AndroidInjector;
import app.page.PageFragment;
import app.report.ui.ComicOptionsFragment;
import app.report.ui.NewsDetailSheet;
import app.ui.history.ComicHistoryFragment;
import app.subs.SubsPopupFragment;
import app.subscription.SubscriptionFragment2;
import app.ui.base.BaseBottomSheetFragment;
import app.ui.fragment.MainFragment;
import app.ui.fragment.MessageFragment;
import app.util.PrefsHolder;
import ads2.InterstitialAdManager;
import com.ralledor.comiforge.ui.subscription.store.InAppPurchaseActivity;
import com.ralledor.comiforge.uiv2.contest.ContestRankingsActivity;

/**
 * Ids 0 to 10 name their targets; 11 and any other value, negatives included, go to PageFragment.
 */
public final class MembersInjectorB implements AndroidInjector<ComponentCallbacks> {
    /**
     * Final, so one MembersInjectorB always handles the same target class.
     */
    public final int id;
    /**
     * Source of every injected value; each assignment calls it again rather than reusing an
     * earlier result.
     */
    public final AppComponent component;

    public MembersInjectorB(AppComponent appComponent, int id) {
        this.id = id;
        this.component = appComponent;
    }

    /**
     * A callback of the wrong class fails at the first cast in its branch, before any field is
     * written, and each branch returns right after its last assignment.
     */
    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        PrefsHolder prefsHolder;
        switch (this.id) {
            case 0:
                // ComicOptionsFragment gets only the three bottom-sheet fields, set through its
                // BaseBottomSheetFragment type; no injector map is assigned.
                BaseBottomSheetFragment baseBottomSheetFragment = (ComicOptionsFragment) componentCallbacks;
                baseBottomSheetFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                baseBottomSheetFragment.sharedPreferences = this.component.createSharedPreferences();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                baseBottomSheetFragment.firebaseAnalytics = this.component.getFirebaseAnalytics();
                return;
            case 1:
                // NewsDetailSheet receives the same three fields as case 0.
                BaseBottomSheetFragment baseBottomSheetFragment2 = (NewsDetailSheet) componentCallbacks;
                baseBottomSheetFragment2.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                baseBottomSheetFragment2.sharedPreferences = this.component.createSharedPreferences();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                baseBottomSheetFragment2.firebaseAnalytics = this.component.getFirebaseAnalytics();
                return;
            case 2:
                // HomeFragment gets the full set, including the PrefsHolder stored as
                // keyAdsManager.
                HomeFragment homeFragment = (HomeFragment) componentCallbacks;
                homeFragment.activityInjectors = this.component.buildActivityInjectors();
                homeFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                homeFragment.sharedPreferences = this.component.createSharedPreferences();
                homeFragment.firebaseAnalytics = this.component.getFirebaseAnalytics();
                homeFragment.keyAdsManager = (PrefsHolder) this.component.sharedPrefsProvider.get();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                this.component.createSharedPreferences();
                this.component.getFirebaseAnalytics();
                return;
            case 3:
                // MainFragment gets the injector map, factory, preferences and analytics, but no
                // keyAdsManager.
                MainFragment mainFragment = (MainFragment) componentCallbacks;
                mainFragment.activityInjectors = this.component.buildActivityInjectors();
                mainFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                mainFragment.sharedPreferences = this.component.createSharedPreferences();
                mainFragment.firebaseAnalytics = this.component.getFirebaseAnalytics();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
            case 4:
                // Full five-field set plus an ad manager, the same wiring ActivityMembersInjector
                // uses for MainActivity.
                ContestRankingsActivity contestRankingsActivity = (ContestRankingsActivity) componentCallbacks;
                contestRankingsActivity.activityInjectors = this.component.buildActivityInjectors();
                contestRankingsActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                contestRankingsActivity.sharedPreferences = this.component.createSharedPreferences();
                contestRankingsActivity.firebaseAnalytics = this.component.getFirebaseAnalytics();
                contestRankingsActivity.keyAdsManager = (PrefsHolder) this.component.sharedPrefsProvider.get();
                // A new manager per inject call, holding only the component's SharedPreferences,
                // so each injected activity gets its own instance.
                InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                interstitialAdManager.sharedPreferences = this.component.createSharedPreferences();
                contestRankingsActivity.interstitialAdManager = interstitialAdManager;
                return;
            case 5:
                // Five fields including keyAdsManager, but unlike case 4 no ad manager is built.
                InAppPurchaseActivity inAppPurchaseActivity = (InAppPurchaseActivity) componentCallbacks;
                inAppPurchaseActivity.activityInjectors = this.component.buildActivityInjectors();
                inAppPurchaseActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                inAppPurchaseActivity.sharedPreferences = this.component.createSharedPreferences();
                inAppPurchaseActivity.firebaseAnalytics = this.component.getFirebaseAnalytics();
                inAppPurchaseActivity.keyAdsManager = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
            case 6:
                // MainDialog gets four fields; no keyAdsManager.
                MainDialog mainDialog = (MainDialog) componentCallbacks;
                mainDialog.activityInjectors = this.component.buildActivityInjectors();
                mainDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                mainDialog.sharedPreferences = this.component.createSharedPreferences();
                mainDialog.firebaseAnalytics = this.component.getFirebaseAnalytics();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
            case 7:
                // The target is the app.ui.history ComicHistoryFragment, so a fragment of any
                // other class with that simple name fails this cast.
                ComicHistoryFragment sectionFragment = (ComicHistoryFragment) componentCallbacks;
                sectionFragment.activityInjectors = this.component.buildActivityInjectors();
                sectionFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                sectionFragment.sharedPreferences = this.component.createSharedPreferences();
                sectionFragment.firebaseAnalytics = this.component.getFirebaseAnalytics();
                sectionFragment.keyAdsManager = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
            case 8:
                // MessageFragment gets four fields; no keyAdsManager.
                MessageFragment messageFragment = (MessageFragment) componentCallbacks;
                messageFragment.activityInjectors = this.component.buildActivityInjectors();
                messageFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                messageFragment.sharedPreferences = this.component.createSharedPreferences();
                messageFragment.firebaseAnalytics = this.component.getFirebaseAnalytics();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
            case 9:
                // SubsPopupFragment gets four fields; no keyAdsManager.
                SubsPopupFragment subsPopupFragment = (SubsPopupFragment) componentCallbacks;
                subsPopupFragment.activityInjectors = this.component.buildActivityInjectors();
                subsPopupFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                subsPopupFragment.sharedPreferences = this.component.createSharedPreferences();
                subsPopupFragment.firebaseAnalytics = this.component.getFirebaseAnalytics();
                prefsHolder = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
            case 10:
                // SubscriptionFragment2 gets the full set, keyAdsManager included.
                SubscriptionFragment2 subscriptionFragment2 = (SubscriptionFragment2) componentCallbacks;
                subscriptionFragment2.activityInjectors = this.component.buildActivityInjectors();
                subscriptionFragment2.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                subscriptionFragment2.sharedPreferences = this.component.createSharedPreferences();
                subscriptionFragment2.firebaseAnalytics = this.component.getFirebaseAnalytics();
                subscriptionFragment2.keyAdsManager = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
            default:
                // Reached by 11 and any id not listed; the full set including keyAdsManager is
                // written to a PageFragment.
                PageFragment pageFragment = (PageFragment) componentCallbacks;
                pageFragment.activityInjectors = this.component.buildActivityInjectors();
                pageFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapProvider.get();
                pageFragment.sharedPreferences = this.component.createSharedPreferences();
                pageFragment.firebaseAnalytics = this.component.getFirebaseAnalytics();
                pageFragment.keyAdsManager = (PrefsHolder) this.component.sharedPrefsProvider.get();
                return;
        }
    }
}
