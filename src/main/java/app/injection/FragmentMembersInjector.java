/*
 * Sets the injected fields of one screen type per instance. The index given at construction picks
 * the type, and the container supplies every value at inject time. InjectorFactory creates these
 * with indices 6 through 11 (its index 14 checks for RatingFragment and asks for index 8 here),
 * and IntroInjectorFactory's default asks for index 5 for IntroductionActivity. Each case casts
 * first, so a mismatched target throws ClassCastException with no field written. One case also
 * builds an InterstitialAdManager for its activity.
 */
package app.injection;

import ads2.InterstitialAdManager;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.about.AboutFragment;
import app.contest.ContestNewComicsFragment;
import app.detail.ComicDetailFragment;
import app.prompt.SceneDialogFragment;
import app.rating.RatingFragment;
import app.subs.SubscriptionFragment;
import app.util.PrefsHolder;

import com.ralledor.comiforge.ui.introduce.IntroductionActivity;
import com.ralledor.comiforge.ui.showcase.ComicShowCaseActivity;
import com.ralledor.comiforge.uiv2.notification.NotificationActivity;

import dagger.android.AndroidInjector;

import showcase.ShowcaseUnlockFragment;

/**
 * Members injector shared by several screens; {@code index} selects which screen's fields are set.
 */
public final class FragmentMembersInjector implements AndroidInjector<ComponentCallbacks> {
    public final AppComponent container;
    /**
     * Values 0 to 10 have their own case; 11 and every other int reach the AboutFragment branch.
     */
    public final int index;

    public FragmentMembersInjector(AppComponent container, int index) {
        this.container = container;
        this.index = index;
    }

    /**
     * Every case reads the container anew, so injecting two targets through one instance issues
     * separate createSharedPreferences, getFirebaseAnalytics and buildActivityInjectors calls for
     * each.
     */
    @Override
    public final void inject(ComponentCallbacks target) {
        switch (index) {
            // SceneDialogFragment and ShowcaseUnlockFragment take only the view-model factory,
            // preferences and analytics. Their cases have no activityInjectors or keyAdsManager
            // assignment.
            case 0: {
                SceneDialogFragment t = (SceneDialogFragment) target;
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                break;
            }
            case 1: {
                ShowcaseUnlockFragment t = (ShowcaseUnlockFragment) target;
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                break;
            }
            // ComicShowCaseActivity also gets an InterstitialAdManager made here. Only its
            // sharedPreferences field is filled before the manager is stored on the activity.
            case 2: {
                ComicShowCaseActivity t = (ComicShowCaseActivity) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                // A fresh manager per inject, so two ComicShowCaseActivity instances never share
                // one.
                InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                interstitialAdManager.sharedPreferences = container.createSharedPreferences();
                t.interstitialAdManager = interstitialAdManager;
                break;
            }
            // Cases 3 and 4 carry the five common fields and no ad manager, the same shape as
            // cases 5 through 7, 9, 10 and the default.
            case 3: {
                ContestNewComicsFragment t = (ContestNewComicsFragment) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            case 4: {
                ComicDetailFragment t = (ComicDetailFragment) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            // IntroductionActivity comes here from IntroInjectorFactory, not from InjectorFactory.
            // It gets the five common fields with no ad manager.
            case 5: {
                IntroductionActivity t = (IntroductionActivity) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            // This is app.subs.SubscriptionFragment, reached from InjectorFactory index 4. Cases 9
            // and 10 cast to the app.subscription2 and app.subscription3 classes of the same
            // simple name, so the index must match the package, not just the name.
            case 6: {
                SubscriptionFragment t = (SubscriptionFragment) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            // NotificationActivity arrives from InjectorFactory index 9.
            case 7: {
                NotificationActivity t = (NotificationActivity) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            // RatingFragment (InjectorFactory index 14) is the only case from 2 upward with no
            // keyAdsManager assignment.
            case 8: {
                RatingFragment t = (RatingFragment) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                var prefsHolder = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            case 9: {
                app.subscription2.SubscriptionFragment t = (app.subscription2.SubscriptionFragment) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            case 10: {
                app.subscription3.SubscriptionFragment t = (app.subscription3.SubscriptionFragment) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
            // Reached for index 11, which InjectorFactory's default uses for AboutFragment. An
            // out-of-range index also lands here and throws unless the target is an AboutFragment.
            default: {
                AboutFragment t = (AboutFragment) target;
                t.activityInjectors = container.buildActivityInjectors();
                t.viewModelFactory = (ViewModelProvider.Factory) container.mapProvider.get();
                t.sharedPreferences = container.createSharedPreferences();
                t.firebaseAnalytics = container.getFirebaseAnalytics();
                // Values are assigned in a fixed order. A throw from any container call leaves the
                // earlier fields set and the later ones unset by this call.
                t.keyAdsManager = (PrefsHolder) container.sharedPrefsProvider.get();
                break;
            }
        }
    }
}
