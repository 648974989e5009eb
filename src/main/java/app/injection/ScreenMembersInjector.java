/*
 * Assigns a target's injected fields according to an index fixed at construction, casting first so
 * a target of the wrong type throws ClassCastException before anything is written. Each value
 * comes from the container at the moment of inject; the injector keeps only the container and the
 * index. InjectorFactory requests indices 6 through 11 from here, each after checking the target
 * against the same type this class then casts to; for example, its index 18 checks SimpleSheet and
 * asks for index 9. Two activity cases also build an InterstitialAdManager from container
 * preferences.
 */
package app.injection;

import ads2.InterstitialAdManager;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.ui.fragment.ContentFragment;
import dialogs.OptionsFragment;
import dialogs.SingleActionFragment;
import app.prompt.EditPromptDialog;
import app.report.ui.ComicReportSheet;
import app.sheet.SimpleSheet;
import app.util.PrefsHolder;

import com.ralledor.comiforge.ui.download.DownloadResourceActivity;
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI;
import com.ralledor.comiforge.ui.promotion.PromotionActivity;
import com.ralledor.comiforge.ui.subscription.store.InAppPurchaseVer3Activity;
import com.ralledor.comiforge.uiv2.comic_repository.ComicRepositoryActivity;
import com.ralledor.comiforge.uiv2.contest.ContestMyComicsActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector shared by several screens; {@code index} selects which screen's fields are set.
 */
public final class ScreenMembersInjector implements AndroidInjector<ComponentCallbacks> {
    public final AppComponent container;
    /**
     * Indices 0 to 10 pick a case; any other value selects SplashActivityNewUI.
     */
    public final int index;

    public ScreenMembersInjector(AppComponent container, int index) {
        this.container = container;
        this.index = index;
    }

    /**
     * An instance can serve many targets of its one type, since both fields are final and inject
     * stores nothing on the injector.
     */
    @Override
    public final void inject(ComponentCallbacks target) {
        switch (index) {
            // EditPromptDialog and ComicReportSheet receive the view-model factory, preferences
            // and analytics only. Their cases skip activityInjectors and keyAdsManager.
            case 0: {
                EditPromptDialog t = (EditPromptDialog) target;
                // If mapProvider yields something other than a ViewModelProvider.Factory, this
                // cast throws after the target cast has passed and before any field is set.
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                break;
            }
            case 1: {
                ComicReportSheet t = (ComicReportSheet) target;
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                break;
            }
            // ComicRepositoryActivity and ContestMyComicsActivity (cases 2 and 3) each get their
            // own InterstitialAdManager in addition to the five common fields.
            case 2: {
                ComicRepositoryActivity t = (ComicRepositoryActivity) target;
                // buildActivityInjectors runs once per inject, so each activity gets the result of
                // its own call.
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                // The manager receives its own createSharedPreferences result rather than the
                // value just given to t.sharedPreferences. Whether the two are one object depends
                // on the container.
                interstitialAdManager.sharedPreferences = container.createSharedPreferences();
                // The manager is attached only after its preferences are set, so the activity
                // never sees it without them.
                t.interstitialAdManager = interstitialAdManager;
                break;
            }
            case 3: {
                com.ralledor.comiforge.uiv2.contest.ContestMyComicsActivity t = (com.ralledor.comiforge.uiv2.contest.ContestMyComicsActivity) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                interstitialAdManager.sharedPreferences = container.createSharedPreferences();
                t.interstitialAdManager = interstitialAdManager;
                break;
            }
            // Cases 4 and 5 carry the same five fields as the default, with no ad manager.
            case 4: {
                DownloadResourceActivity t = (DownloadResourceActivity) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                // keyAdsManager and the PrefsHolder lookups in later cases all go through
                // sharedPrefsProvider. A provider that does not yield a PrefsHolder throws at this
                // cast.
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            case 5: {
                com.ralledor.comiforge.ui.subscription.store.InAppPurchaseVer3Activity t = (com.ralledor.comiforge.ui.subscription.store.InAppPurchaseVer3Activity) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            // Cases 6 to 9 (OptionsFragment, SingleActionFragment, ContentFragment, SimpleSheet)
            // get activityInjectors but no keyAdsManager. InjectorFactory reaches them through its
            // indices 3, 8, 13 and 18.
            case 6: {
                OptionsFragment t = (OptionsFragment) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            case 7: {
                SingleActionFragment t = (SingleActionFragment) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            case 8: {
                ContentFragment t = (ContentFragment) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            case 9: {
                SimpleSheet t = (SimpleSheet) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            case 10: {
                // PromotionActivity arrives from InjectorFactory index 23 and, like the default,
                // also gets keyAdsManager.
                PromotionActivity t = (PromotionActivity) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            // Index 11 from InjectorFactory's case 28 lands here for SplashActivityNewUI. With an
            // unexpected index, the cast fails unless the target is an instance of that class.
            default: {
                SplashActivityNewUI t = (SplashActivityNewUI) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
        }
    }
}
