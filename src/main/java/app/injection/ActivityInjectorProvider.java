/*
 * Turns an integer id, fixed at construction, into a members injector for one Android component
 * type. create casts the incoming callback to the type tied to that id, so a mismatch throws
 * ClassCastException, then returns a new injector that shares this factory's AppComponent. The
 * branches follow one pattern: id modulo 5 picks the injector class (ActivityMembersInjector,
 * MembersInjectorB, ActivityMembersInjector2, ScreenMembersInjector, FragmentMembersInjector, in
 * that order) and id divided by 5 becomes that injector's own id. FragmentMembersInjector gets ids
 * 0 to 4 from here, the other four classes get 0 to 5. Every create call allocates a new injector,
 * and the factory holds no mutable state.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.contest.ContestFragment;
import app.contest.ContestNewComicsFragment;
import app.comic.character.CharacterSelectFragment;
import app.comic.contest.HomeFragment;
import app.comiclist.ComicHistoryFragment;
import app.create.FreeComicCreateFragment;
import dialogs.ComicViewDialog;
import app.feature.FeatureScreen;
import dagger.android.AndroidInjector;
import app.panel.PanelFragment;
import app.prompt.EditPromptDialog;
import app.prompt.ProfileFragment;
import app.prompt.SceneDialogFragment;
import app.report.ui.ComicGenerateFragment;
import app.report.ui.ComicOptionsFragment;
import app.report.ui.ComicReportSheet;
import app.report.ui.NewsDetailSheet;
import app.ui.fragment.MainFragment;
import com.ralledor.comiforge.ui.create.CreateComicActivity;
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity;
import com.ralledor.comiforge.ui.download.DownloadResourceActivity;
import com.ralledor.comiforge.ui.showcase.ComicShowCaseActivity;
import com.ralledor.comiforge.ui.subscription.store.InAppPurchaseActivity;
import com.ralledor.comiforge.ui.subscription.store.InAppPurchaseVer3Activity;
import com.ralledor.comiforge.uiv2.comic_repository.ComicRepositoryActivity;
import com.ralledor.comiforge.uiv2.contest.ContestActivity;
import com.ralledor.comiforge.uiv2.contest.ContestMyComicsActivity;
import com.ralledor.comiforge.uiv2.contest.ContestRankingsActivity;
import com.ralledor.comiforge.uiv2.shop.InAppPurchaseShopActivity;
import showcase.ShowcaseUnlockFragment;

/**
 * Both fields are final, so a given factory always checks the same callback type and builds the
 * same kind of injector.
 */
public final class ActivityInjectorProvider implements AndroidInjector.Factory<ComponentCallbacks> {
    /**
     * Values 0 to 27 select a named case; 28 and every other value, negatives included, fall to
     * the InAppPurchaseVer3Activity branch.
     */
    public final int id;
    /**
     * Passed unchanged into every injector this factory creates, so all of them read their
     * dependencies from this one component.
     */
    public final AppComponent component;

    /**
     * No range check is made on id, so a wrong id only shows up when create casts a callback of
     * another type.
     */
    public ActivityInjectorProvider(AppComponent appComponent, int id) {
        this.id = id;
        this.component = appComponent;
    }

    /**
     * The cast in each case is the only check on the callback and runs before any injector is
     * built, so a wrong type fails here rather than inside inject.
     */
    @Override
    public final AndroidInjector create(ComponentCallbacks componentCallbacks) {
        // Worked example for id 13: 13 mod 5 = 3 picks ScreenMembersInjector and 13 / 5 = 2 gives
        // its id, which is what case 13 below returns.
        switch (this.id) {
            case 0:
                // Ids 0, 5, 10, 15, 20 and 25 reach ActivityMembersInjector ids 0 to 5, and each
                // of those injector cases casts to the same type checked here, so the check and
                // the later inject agree.
                CharacterSelectFragment characterSelectFragment = (CharacterSelectFragment) componentCallbacks;
                return new ActivityMembersInjector(this.component, 0);
            case 1:
                // Ids 1, 6, 11, 16, 21 and 26 feed MembersInjectorB ids 0 to 5, again with
                // matching target types; for example 21 checks ContestRankingsActivity and
                // MembersInjectorB case 4 fills one.
                ComicOptionsFragment comicOptionsFragment = (ComicOptionsFragment) componentCallbacks;
                return new MembersInjectorB(this.component, 0);
            case 2:
                ProfileFragment profileFragment = (ProfileFragment) componentCallbacks;
                return new ActivityMembersInjector2(this.component, 0);
            case 3:
                EditPromptDialog editPromptDialog = (EditPromptDialog) componentCallbacks;
                return new ScreenMembersInjector(this.component, 0);
            case 4:
                SceneDialogFragment sceneDialogFragment = (SceneDialogFragment) componentCallbacks;
                return new FragmentMembersInjector(this.component, 0);
            case 5:
                ComicGenerateFragment comicGenerateFragment = (ComicGenerateFragment) componentCallbacks;
                return new ActivityMembersInjector(this.component, 1);
            case 6:
                NewsDetailSheet newsDetailSheet = (NewsDetailSheet) componentCallbacks;
                return new MembersInjectorB(this.component, 1);
            case 7:
                FeatureScreen featureScreen = (FeatureScreen) componentCallbacks;
                return new ActivityMembersInjector2(this.component, 1);
            case 8:
                ComicReportSheet comicReportSheet = (ComicReportSheet) componentCallbacks;
                return new ScreenMembersInjector(this.component, 1);
            case 9:
                ShowcaseUnlockFragment showcaseUnlockFragment = (ShowcaseUnlockFragment) componentCallbacks;
                return new FragmentMembersInjector(this.component, 1);
            case 10:
                FreeComicCreateFragment freeComicCreateFragment = (FreeComicCreateFragment) componentCallbacks;
                return new ActivityMembersInjector(this.component, 2);
            case 11:
                HomeFragment homeFragment = (HomeFragment) componentCallbacks;
                return new MembersInjectorB(this.component, 2);
            case 12:
                ComicHistoryFragment comicHistoryFragment = (ComicHistoryFragment) componentCallbacks;
                return new ActivityMembersInjector2(this.component, 2);
            case 13:
                ComicRepositoryActivity comicRepositoryActivity = (ComicRepositoryActivity) componentCallbacks;
                return new ScreenMembersInjector(this.component, 2);
            case 14:
                ComicShowCaseActivity comicShowCaseActivity = (ComicShowCaseActivity) componentCallbacks;
                return new FragmentMembersInjector(this.component, 2);
            case 15:
                ComicViewDialog comicViewDialog = (ComicViewDialog) componentCallbacks;
                return new ActivityMembersInjector(this.component, 3);
            case 16:
                MainFragment mainFragment = (MainFragment) componentCallbacks;
                return new MembersInjectorB(this.component, 3);
            case 17:
                ContestActivity contestActivity = (ContestActivity) componentCallbacks;
                return new ActivityMembersInjector2(this.component, 3);
            case 18:
                ContestMyComicsActivity contestMyComicsActivity = (ContestMyComicsActivity) componentCallbacks;
                return new ScreenMembersInjector(this.component, 3);
            case 19:
                ContestNewComicsFragment contestNewComicsFragment = (ContestNewComicsFragment) componentCallbacks;
                return new FragmentMembersInjector(this.component, 3);
            case 20:
                ContestFragment contestFragment = (ContestFragment) componentCallbacks;
                return new ActivityMembersInjector(this.component, 4);
            case 21:
                ContestRankingsActivity contestRankingsActivity = (ContestRankingsActivity) componentCallbacks;
                return new MembersInjectorB(this.component, 4);
            case 22:
                CreateComicActivity createComicActivity = (CreateComicActivity) componentCallbacks;
                return new ActivityMembersInjector2(this.component, 4);
            case 23:
                DownloadResourceActivity downloadResourceActivity = (DownloadResourceActivity) componentCallbacks;
                return new ScreenMembersInjector(this.component, 4);
            case 24:
                PanelFragment panelFragment = (PanelFragment) componentCallbacks;
                return new FragmentMembersInjector(this.component, 4);
            // Id 25 leads to ActivityMembersInjector case 5, the branch that also builds a
            // RewardAdManager and an InterstitialAdManager for the activity.
            case 25:
                FreeComicCreateActivity freeComicCreateActivity = (FreeComicCreateActivity) componentCallbacks;
                return new ActivityMembersInjector(this.component, 5);
            case 26:
                InAppPurchaseActivity inAppPurchaseActivity = (InAppPurchaseActivity) componentCallbacks;
                return new MembersInjectorB(this.component, 5);
            case 27:
                InAppPurchaseShopActivity inAppPurchaseShopActivity = (InAppPurchaseShopActivity) componentCallbacks;
                return new ActivityMembersInjector2(this.component, 5);
            // Reached by id 28 and by any id outside 0 to 27; for 28 the pattern still holds,
            // since 28 mod 5 = 3 and 28 / 5 = 5 give ScreenMembersInjector id 5.
            default:
                InAppPurchaseVer3Activity inAppPurchaseVer3Activity = (InAppPurchaseVer3Activity) componentCallbacks;
                return new ScreenMembersInjector(this.component, 5);
        }
    }
}
