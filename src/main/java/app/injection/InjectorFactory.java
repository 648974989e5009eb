/*
 * Chooses, from an index fixed at construction, which members injector a target gets. It first
 * casts the target, so a wrong type fails with ClassCastException before any injector is built.
 * Cases cycle through five injector classes in a fixed order (ActivityMembersInjector,
 * MembersInjectorB, ActivityMembersInjector2, ScreenMembersInjector, FragmentMembersInjector), and
 * each run of five shares one inner index, starting at 6. So case n mostly returns class n mod 5
 * with index 6 + n / 5: for n = 12, 12 mod 5 = 2 and 6 + 12 / 5 = 8, giving
 * ActivityMembersInjector2(container, 8), whose case 8 is ContestResultFragment. The returned
 * injector holds no reference to the target; the target is passed to its inject afterward.
 */
package app.injection;

import ads2.RewardAdManager;

import android.content.ComponentCallbacks;

import app.about.AboutFragment;
import app.ui.fragment.ContentFragment;
import app.ui.fragment.MessageFragment;
import dialogs.CreateComicFragment;
import dialogs.MainDialog;
import dialogs.OptionsFragment;
import dialogs.SingleActionFragment;
import app.help.HelpFragment;
import app.ui.history.ComicHistoryFragment;
import app.subscription2.PremiumFragment;
import app.rate.RateAppHolder;
import app.rating.RatingFragment;
import app.sheet.SimpleSheet;
import app.subs.SubsOfferFragment;
import app.subs.SubsPopupFragment;
import app.subs.SubsPopupVariantFragment;
import app.subs.SubscriptionFragment;
import app.subscription.SubscriptionFragment2;

import com.ralledor.comiforge.ui.create.promodel.NorvaLorCreateActivity;
import com.ralledor.comiforge.ui.language.LanguageActivity;
import com.ralledor.comiforge.ui.main.MainActivity;
import com.ralledor.comiforge.ui.mycomic.MyComicViewActivity;
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI;
import com.ralledor.comiforge.ui.promotion.PromotionActivity;
import com.ralledor.comiforge.uiv2.notification.NotificationActivity;

import contest.ContestResultFragment;

import dagger.android.AndroidInjector;

import settings.SettingsFragment;

/**
 * Creates the members injector for a screen; {@code index} selects the screen type,
 * and the target is cast to that type before its injector is returned.
 */
public final class InjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
    public final AppComponent container;
    /**
     * 0 to 28 each have a case; 29 and every other int fall through to AboutFragment.
     */
    public final int index;

    public InjectorFactory(AppComponent container, int index) {
        this.container = container;
        this.index = index;
    }

    /**
     * A new injector is built on every call and nothing is kept here. The local t exists only for
     * its cast, which checks the target against index.
     */
    @Override
    public final AndroidInjector create(ComponentCallbacks target) {
        switch (index) {
            case 0: {
                LanguageActivity t = (LanguageActivity) target;
                return new ActivityMembersInjector(container, 6);
            }
            case 1: {
                MainDialog t = (MainDialog) target;
                return new MembersInjectorB(container, 6);
            }
            // The index 6 passed here matches CreateComicFragment in ActivityMembersInjector2's
            // case 6. Changing either side alone would make that injector cast to a different
            // type.
            case 2: {
                CreateComicFragment t = (CreateComicFragment) target;
                return new ActivityMembersInjector2(container, 6);
            }
            case 3: {
                OptionsFragment t = (OptionsFragment) target;
                return new ScreenMembersInjector(container, 6);
            }
            case 4: {
                SubscriptionFragment t = (SubscriptionFragment) target;
                return new FragmentMembersInjector(container, 6);
            }
            case 5: {
                MainActivity t = (MainActivity) target;
                return new ActivityMembersInjector(container, 7);
            }
            case 6: {
                // This ComicHistoryFragment is the app.ui.history class.
                // ActivityMembersInjector2's case 2 casts to a different ComicHistoryFragment from
                // app.comiclist.
                ComicHistoryFragment t = (ComicHistoryFragment) target;
                return new MembersInjectorB(container, 7);
            }
            case 7: {
                MyComicViewActivity t = (MyComicViewActivity) target;
                return new ActivityMembersInjector2(container, 7);
            }
            case 8: {
                SingleActionFragment t = (SingleActionFragment) target;
                return new ScreenMembersInjector(container, 7);
            }
            case 9: {
                NotificationActivity t = (NotificationActivity) target;
                return new FragmentMembersInjector(container, 7);
            }
            case 10: {
                RateAppHolder t = (RateAppHolder) target;
                return new ActivityMembersInjector(container, 8);
            }
            case 11: {
                MessageFragment t = (MessageFragment) target;
                return new MembersInjectorB(container, 8);
            }
            case 12: {
                ContestResultFragment t = (ContestResultFragment) target;
                return new ActivityMembersInjector2(container, 8);
            }
            case 13: {
                ContentFragment t = (ContentFragment) target;
                return new ScreenMembersInjector(container, 8);
            }
            case 14: {
                RatingFragment t = (RatingFragment) target;
                return new FragmentMembersInjector(container, 8);
            }
            case 15: {
                SubsPopupFragment t = (SubsPopupFragment) target;
                // The popup's members are MembersInjectorB's case 9 (ActivityMembersInjector's case 9
                // fills app.subs.SubscriptionFragment).
                return new MembersInjectorB(container, 9);
            }
            case 16: {
                // Case 16 follows the rotation. Together with case 15, it ends in MembersInjectorB
                // with index 9, so no case in this run of five uses ActivityMembersInjector.
                SubsOfferFragment t = (SubsOfferFragment) target;
                return new MembersInjectorB(container, 9);
            }
            case 17: {
                SubsPopupVariantFragment t = (SubsPopupVariantFragment) target;
                return new ActivityMembersInjector2(container, 9);
            }
            case 18: {
                SimpleSheet t = (SimpleSheet) target;
                return new ScreenMembersInjector(container, 9);
            }
            case 19: {
                // The app.subscription2 SubscriptionFragment, unlike case 4's app.subs one, goes
                // to FragmentMembersInjector index 9.
                app.subscription2.SubscriptionFragment t = (app.subscription2.SubscriptionFragment) target;
                return new FragmentMembersInjector(container, 9);
            }
            case 20: {
                PremiumFragment t = (PremiumFragment) target;
                return new ActivityMembersInjector(container, 10);
            }
            case 21: {
                SubscriptionFragment2 t = (SubscriptionFragment2) target;
                return new MembersInjectorB(container, 10);
            }
            case 22: {
                // Index 10 is the ActivityMembersInjector2 case that also attaches an
                // InterstitialAdManager.
                NorvaLorCreateActivity t = (NorvaLorCreateActivity) target;
                return new ActivityMembersInjector2(container, 10);
            }
            case 23: {
                PromotionActivity t = (PromotionActivity) target;
                return new ScreenMembersInjector(container, 10);
            }
            case 24: {
                app.subscription3.SubscriptionFragment t = (app.subscription3.SubscriptionFragment) target;
                return new FragmentMembersInjector(container, 10);
            }
            case 25: {
                // The cast through Object is accepted by the compiler whatever RewardAdManager's
                // relation to ComponentCallbacks. At run time, the target must still be a
                // RewardAdManager or this line throws ClassCastException.
                RewardAdManager t = (RewardAdManager) (Object) target;
                return new ActivityMembersInjector(container, 11);
            }
            case 26: {
                HelpFragment t = (HelpFragment) target;
                return new MembersInjectorB(container, 11);
            }
            case 27: {
                // Index 11 has no case of its own in ActivityMembersInjector2, so SettingsFragment
                // is handled by that class's default branch.
                SettingsFragment t = (SettingsFragment) target;
                return new ActivityMembersInjector2(container, 11);
            }
            case 28: {
                SplashActivityNewUI t = (SplashActivityNewUI) target;
                return new ScreenMembersInjector(container, 11);
            }
            // Catches 29 and any other int. FragmentMembersInjector's index 11 likewise lands in
            // its default, AboutFragment, so both sides of this pair rely on a default branch.
            default: {
                AboutFragment t = (AboutFragment) target;
                return new FragmentMembersInjector(container, 11);
            }
        }
    }
}
