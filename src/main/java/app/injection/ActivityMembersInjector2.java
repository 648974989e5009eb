/*
 * Fills the dependency fields of one screen type per instance. The constructor fixes a container
 * and an index, and each inject call casts its target to the type that index selects, then assigns
 * values pulled from the container at that moment. Nothing is cached between calls, so each target
 * injected through the same instance triggers its own container lookups. InjectorFactory builds
 * these after checking the target's type; for example, its index 12 casts to ContestResultFragment
 * and asks for index 8 here. Two cases also assemble an ad manager from container values and hand
 * it to the target.
 */
package app.injection;

import ads2.InterstitialAdManager;
import ads2.RewardAdManager;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bottomsheet.BottomSheetFragment;
import app.comiclist.ComicHistoryFragment;
import dialogs.CreateComicFragment;
import app.prompt.ProfileFragment;
import app.subs.SubsPopupVariantFragment;
import app.util.PrefsHolder;

import com.ralledor.comiforge.ui.create.CreateComicActivity;
import com.ralledor.comiforge.ui.create.promodel.NorvaLorCreateActivity;
import com.ralledor.comiforge.ui.mycomic.MyComicViewActivity;
import com.ralledor.comiforge.uiv2.contest.ContestActivity;
import com.ralledor.comiforge.uiv2.shop.InAppPurchaseShopActivity;

import contest.ContestResultFragment;

import dagger.android.AndroidInjector;

import settings.SettingsFragment;

/**
 * Members injector shared by several screens; {@code index} selects which screen's fields are set.
 */
public final class ActivityMembersInjector2 implements AndroidInjector<ComponentCallbacks> {
    public final AppComponent container;
    /**
     * Fixed at construction. Values 0 to 10 pick a named case, and every other int, negative ones
     * included, falls to the SettingsFragment branch.
     */
    public final int index;

    public ActivityMembersInjector2(AppComponent container, int index) {
        this.container = container;
        this.index = index;
    }

    /**
     * The target's runtime class must match index. The cast at the head of each case throws
     * ClassCastException otherwise, and because it runs before any assignment, a mismatched target
     * is left untouched.
     */
    @Override
    public final void inject(ComponentCallbacks target) {
        switch (index) {
            // ProfileFragment and BottomSheetFragment get only the view-model factory, preferences
            // and analytics. Unlike the later cases, no activityInjectors or keyAdsManager field
            // is assigned.
            case 0: {
                ProfileFragment t = (ProfileFragment) target;
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                break;
            }
            case 1: {
                BottomSheetFragment t = (BottomSheetFragment) target;
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                break;
            }
            case 2: {
                // From case 2 on, the target also receives activityInjectors from
                // buildActivityInjectors, which is called once per inject rather than kept on this
                // injector.
                ComicHistoryFragment t = (ComicHistoryFragment) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            case 3: {
                ContestActivity t = (ContestActivity) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            case 4: {
                // CreateComicActivity is the only target here given a RewardAdManager. The manager
                // is constructed inline and filled from the same kinds of container calls as the
                // activity's own fields.
                CreateComicActivity t = (CreateComicActivity) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                RewardAdManager rewardAdManager = new RewardAdManager();
                // sharedPrefsProvider.get() runs a second time for the ad manager. Whether it
                // hands back the same PrefsHolder as t.keyAdsManager depends on how the provider
                // is scoped, not on this code.
                rewardAdManager.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                rewardAdManager.sharePref = container.createSharedPreferences();
                rewardAdManager.firebaseAnalytics = container.getFirebaseAnalytics();
                // Stored on the activity only after its three fields are set, so the activity
                // never holds a half-filled manager.
                t.rewardAdManager = rewardAdManager;
                break;
            }
            case 5: {
                InAppPurchaseShopActivity t = (InAppPurchaseShopActivity) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            // CreateComicFragment, ContestResultFragment and SubsPopupVariantFragment (cases 6, 8
            // and 9) get activityInjectors but no keyAdsManager. InjectorFactory reaches them
            // through its indices 2, 12 and 17.
            case 6: {
                CreateComicFragment t = (CreateComicFragment) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            // Reached from InjectorFactory index 7 and filled with the same five fields as case 5.
            case 7: {
                com.ralledor.comiforge.ui.mycomic.MyComicViewActivity t = (com.ralledor.comiforge.ui.mycomic.MyComicViewActivity) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            case 8: {
                ContestResultFragment t = (ContestResultFragment) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            case 9: {
                SubsPopupVariantFragment t = (SubsPopupVariantFragment) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            // Reached from InjectorFactory index 22. Besides the five common fields, it is the
            // only target here given an InterstitialAdManager.
            case 10: {
                NorvaLorCreateActivity t = (NorvaLorCreateActivity) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                // A new InterstitialAdManager per NorvaLorCreateActivity; only its
                // sharedPreferences is set here.
                InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                interstitialAdManager.sharedPreferences = container.createSharedPreferences();
                t.interstitialAdManager = interstitialAdManager;
                break;
            }
            // Catches index 11, which InjectorFactory passes for SettingsFragment at its index 27.
            // It also catches any out-of-range index, which then fails the cast unless the target
            // really is a SettingsFragment.
            default: {
                SettingsFragment t = (SettingsFragment) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                // keyAdsManager receives the provider's value through a cast, so a provider that
                // does not yield a PrefsHolder throws here, after the earlier fields are already
                // written.
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
        }
    }
}
