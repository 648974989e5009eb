/*
 * Builds the application's object graph by hand and uses it to inject the AppApplication instance.
 * Fields declared before the init block pair screens, dialogs, sheets and the AdService and
 * RewardAdManager classes with indexed wrapper providers, and every one of those wrappers receives
 * this component. The init block then chains DoubleCheck-cached providers from the application
 * instance down to repositoryProvider and localStoreProvider, and feeds them into view model
 * factories gathered behind mapProvider. inject runs after construction: it builds a
 * DispatchingAndroidInjector from the wrapper fields and stores it on the application, together
 * with a cached PrefsHolder and a new SharedPreferences.
 */
package app.injection

import android.content.ComponentCallbacks
import android.content.Context
import ads2.RewardAdManager
import app.analytics.AnalyticsFragment
import app.comic.character.CharacterSelectFragment
import viewmodel.CollectionViewModel
import app.task2.ComicViewModel3
import app.task2.ComicViewModel2
import app.detail.ComicDetailFragment
import app.ui.history.ComicHistoryFragment
import app.comicrepository.ComicRepositoryFragment
import app.contest.ContestFragment
import app.contest.ContestNewComicsFragment
import contest.ContestResultFragment
import contest.ContestViewModel
import app.prompt.ViewModelFactory
import app.contestselect.ContestSelectFragment
import app.core.ApplicationModule
import app.create.CreateSheet
import app.data.AppModule
import app.home.DetailViewModel
import app.di.AppModuleProvider
import app.di.ModuleInstance
import app.di.NetworkModuleProvider
import settings.DownloadViewModel
import app.create.FreeComicCreateFragment
import app.history.HistoryViewModel
import app.comic.contest.HomeFragment
import app.download.HomeViewModel
import norneria.MainViewModelFactory
import app.message.MessageDetailFragment
import app.ui.fragment.MessageFragment
import app.message.MessageListFragment
import app.news.NewsFragment
import app.offer.OfferFragment
import settings.SettingsFragment
import app.subscription2.PremiumFragment
import app.premium.PremiumOfferFragment
import app.premium.PremiumViewModel
import app.prompt.EditPromptDialog
import app.prompt.SceneDialogFragment
import app.prompt.StateViewModel
import app.rate.RateAppHolder
import app.reader.ReaderViewModel
import app.report.ui.ComicGenerateFragment
import app.report.ui.ComicOptionsFragment
import app.report.ui.ComicReportSheet
import app.report.ui.NewsDetailSheet
import dialogs.ComicViewDialog
import dialogs.CreateComicFragment
import dialogs.MainDialog
import dialogs.OptionsFragment
import dialogs.RepositoryFactory
import app.repository.RepositoryViewModel
import dialogs.SingleActionFragment
import app.settings.SettingsViewModel
import app.sheet.OptionSheet
import app.sheet.SimpleSheet
import com.ralledor.comiforge.ui.home.ComicViewModel as ShowcaseViewModel
import splash.SplashViewModel
import splash.ViewModelFactoryImpl
import app.subs.SubsPopupFragment
import app.subs.SubsPopupVariantFragment
import app.subs.SubscriptionFragment
import app.subscription3.SubscriptionViewModel
import app.ui.fragment.ContentFragment
import app.ui.fragment.MainFragment
import app.prompt.ProfileFragment
import showcase.ShowcaseUnlockFragment
import app.util.PrefsHolder
import app.util.WorkerFactory
import app.viewmodel.ProviderMapFactory
import com.ralledor.comiforge.data.service.AdService
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.data.repository.SplashScreenRepository_Factory
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.create.promodel.NorvaLorCreateActivity
import com.ralledor.comiforge.ui.download.DownloadResourceActivity
import com.ralledor.comiforge.ui.home.ComicViewModel
import com.ralledor.comiforge.ui.introduce.IntroductionActivity
import com.ralledor.comiforge.ui.language.LanguageActivity
import com.ralledor.comiforge.ui.main.MainActivity
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import com.ralledor.comiforge.ui.mycomic.MyComicViewActivity
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI
import com.ralledor.comiforge.ui.promotion.PromotionActivity
import com.ralledor.comiforge.ui.showcase.ComicShowCaseActivity
import com.ralledor.comiforge.ui.subscription.store.InAppPurchaseActivity
import com.ralledor.comiforge.ui.subscription.store.InAppPurchaseVer3Activity
import com.ralledor.comiforge.uiv2.comic_repository.ComicRepositoryActivity
import com.ralledor.comiforge.uiv2.contest.ContestActivity
import com.ralledor.comiforge.uiv2.contest.ContestMyComicsActivity
import com.ralledor.comiforge.uiv2.contest.ContestRankingsActivity
import com.ralledor.comiforge.uiv2.notification.NotificationActivity
import com.ralledor.comiforge.uiv2.shop.InAppPurchaseShopActivity
import java.util.LinkedHashMap

/**
 * Implements AndroidInjector over ComponentCallbacks, so inject accepts any such object but only
 * succeeds for an AppApplication. The module parameters are used as they stand: applicationModule,
 * a ModuleInstance, feeds the network chain and localStoreProvider, while moduleInstance, an
 * ApplicationModule, feeds only serviceProvider's chain. application2 is nullable in the signature
 * but rejected in init.
 */
class AppComponent(
    applicationModule: ModuleInstance,
    moduleInstance: ApplicationModule,
    application2: AppApplication?
) :
    AndroidInjector<ComponentCallbacks> {
    @JvmField
    val appComponent: AppComponent = this

    /**
     * Property initializers run in declaration order before the init block, so every wrapper here
     * is constructed with a this whose init-assigned fields, such as settingsViewProvider and
     * repositoryProvider, are still null; any read of them from a wrapper's constructor would see
     * null.
     */
    val appModuleProvider: ProviderSetOne = ProviderSetOne(this, 10)
    /**
     * Field names do not follow their keys: this one is put under SplashActivityNewUI and
     * appModuleProvider under LanguageActivity, so buildActivityInjectors, not the name, shows
     * which class each wrapper serves.
     */
    val application2Provider: ProviderSetOne = ProviderSetOne(this, 21)
    /**
     * The integer, not the field name, selects what each wrapper produces: each screen's field holds
     * the index whose injector casts to that screen. The screens that nothing opens share indices.
     */
    val applicationModuleProvider: ProviderSetTwo = ProviderSetTwo(this, 2)
    /**
     * An index identifies a wrapper only together with its type: this ProviderSetTwo with 13 and
     * the ProviderSetOne with 13 behind comicRepositoryFragmentInjector are separate classes, as
     * are the ProviderSetThree and ProviderSetOne fields that both take 0 just below.
     */
    val applicationModuleProvider2: ProviderSetTwo = ProviderSetTwo(this, 13)
    val newsViewModelProvider: ProviderSetTwo = ProviderSetTwo(this, 23)
    val moduleInstanceProvider3: ProviderSetTwo = ProviderSetTwo(this, 27)
    val moduleInstanceProvider: ProviderSetTwo = ProviderSetTwo(this, 28)
    val moduleInstanceProvider2: ProviderSetTwo = ProviderSetTwo(this, 29)
    val application2Provider3: ProviderSetThree = ProviderSetThree(this, 0)
    val appModuleProvider2: ProviderSetOne = ProviderSetOne(this, 0)
    val appModuleProvider3: ProviderSetOne = ProviderSetOne(this, 1)
    val application2Provider4: ProviderSetOne = ProviderSetOne(this, 2)
    val applicationModule2Provider: ProviderSetOne = ProviderSetOne(this, 3)
    val applicationModule2Provider2: ProviderSetOne = ProviderSetOne(this, 4)
    val applicationModule2Provider3: ProviderSetOne = ProviderSetOne(this, 5)
    val moduleInstance2Provider: ProviderSetOne = ProviderSetOne(this, 6)
    val moduleInstance2Provider2: ProviderSetOne = ProviderSetOne(this, 7)
    val moduleInstance2Provider3: ProviderSetOne = ProviderSetOne(this, 8)
    val instanceInstanceiate: ProviderSetOne = ProviderSetOne(this, 9)
    /**
     * Keyed under app.subs.SubscriptionFragment; the two fields that follow serve separate
     * fragments from the app.subscription package.
     */
    val subscriptionFragmentInjector: ProviderSetOne = ProviderSetOne(this, 26)
    // The shop's two tabs: the subscription page and the lightning (one-time) page.
    val shopSubsFragmentInjector: ProviderSetOne = ProviderSetOne(this, 25)
    val shopLightningFragmentInjector: ProviderSetOne = ProviderSetOne(this, 11)
    val comicDetailFragmentInjector: ProviderSetOne = ProviderSetOne(this, 12)
    val comicRepositoryFragmentInjector: ProviderSetOne = ProviderSetOne(this, 13)
    val contestSelectFragmentInjector: ProviderSetOne = ProviderSetOne(this, 14)
    val premiumFragmentInjector: ProviderSetOne = ProviderSetOne(this, 15)
    val showcaseUnlockFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 20)
    val premiumOfferFragmentInjector: ProviderSetOne = ProviderSetOne(this, 17)
    val homeFragmentInjector: ProviderSetOne = ProviderSetOne(this, 16)
    val characterSelectFragmentInjector: ProviderSetOne = ProviderSetOne(this, 24)
    /**
     * Keyed under app.ui.history.ComicHistoryFragment; the next field serves
     * app.comiclist.ComicHistoryFragment, a different class with the same simple name, so the two
     * need separate entries.
     */
    val comicHistoryFragmentInjector: ProviderSetOne = ProviderSetOne(this, 20)
    // The history list, the first tab of the history screen.
    val comicHistoryListInjector: ProviderSetOne = ProviderSetOne(this, 19)
    val freeComicCreateFragmentInjector: ProviderSetOne = ProviderSetOne(this, 22)
    val comicGenerateFragmentInjector: ProviderSetOne = ProviderSetOne(this, 23)
    val settingsFragmentInjector: ProviderSetOne = ProviderSetOne(this, 18)
    val subsPopupFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 0)
    val subsPopupVariantFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 7)
    val editPromptDialogInjector: ProviderSetTwo = ProviderSetTwo(this, 24)
    val sceneDialogFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 26)
    /**
     * One of only two ProviderSetThree fields, the other being application2Provider3 with index 0,
     * which serves PromotionActivity.
     */
    val rateAppHolderInjector: ProviderSetThree = ProviderSetThree(this, 1)
    val contentFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 8)
    val mainFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 12)
    val simpleSheetInjector: ProviderSetTwo = ProviderSetTwo(this, 9)
    val messageFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 4)
    val createSheetInjector: ProviderSetTwo = ProviderSetTwo(this, 5)
    val mainDialogInjector: ProviderSetTwo = ProviderSetTwo(this, 6)
    val profileFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 25)
    val messageListFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 8)
    val optionSheetInjector: ProviderSetTwo = ProviderSetTwo(this, 9)
    val optionsFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 10)
    val comicViewDialogInjector: ProviderSetTwo = ProviderSetTwo(this, 11)
    val messageDetailFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 12)
    val createComicFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 14)
    val singleActionFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 15)
    val offerFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 16)
    /**
     * Unlike every other injector field, this provider takes no index.
     */
    val adServiceInjector: FactoryProvider = FactoryProvider(this)
    val rewardAdManagerInjector: ProviderSetTwo = ProviderSetTwo(this, 17)
    val comicOptionsFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 21)
    val analyticsFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 19)
    val newsFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 20)
    val comicReportSheetInjector: ProviderSetTwo = ProviderSetTwo(this, 22)
    val newsDetailSheetInjector: ProviderSetTwo = ProviderSetTwo(this, 18)
    val contestFragmentInjector: ProviderSetOne = ProviderSetOne(this, 27)
    val contestNewComicsFragmentInjector: ProviderSetOne = ProviderSetOne(this, 28)
    val contestResultFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 16)

    /**
     * Built from the application instance with the integer 1; besides backing
     * settingsViewProvider, it is passed unwrapped to the first AppModuleProvider in init.
     */
    val applicationContextInstance: ProviderMapFactory
    /**
     * Whatever this yields is cast to Context by firebaseAnalytics and createSharedPreferences,
     * and it is the shared input of AppModule, the client NetworkModuleProvider and
     * localStoreProvider.
     */
    val settingsViewProvider: Provider<*>
    val appModuleInstance: AppModule
    @JvmField
    val sharedPrefsProvider: Provider<*>
    /**
     * This provider and localStoreProvider are stored without a DoubleCheck wrapper, so whether
     * they cache anything depends on AppModuleProvider itself.
     */
    val serviceProvider: AppModuleProvider
    val repositoryProvider: Provider<*>
    val localStoreProvider: AppModuleProvider
    /**
     * Receives appModuleInstance twice, in the second and fifth argument positions, and is the
     * only factory that also takes serviceProvider.
     */
    val splashViewModelFactory: ViewModelFactoryImpl
    val repositoryViewModelFactory: RepositoryFactory
    val premiumViewModelFactory: RepositoryFactory
    val mainViewModelFactory: MainViewModelFactory
    val settingsViewModelFactory: ViewModelFactory
    val downloadViewModelFactory: ViewModelFactory
    val subscriptionViewModelFactory: ViewModelFactory
    val readerViewModelFactory: ViewModelFactory
    val comicViewModelFactory: ViewModelFactory
    val homeViewModelFactory: ViewModelFactory
    val historyViewModelFactory: ViewModelFactory
    val comicEditorViewModelFactory: ViewModelFactory
    val comicListViewModelFactory: ViewModelFactory
    val showcaseViewModelFactory: ViewModelFactory
    val collectionViewModelFactory: ViewModelFactory
    val detailViewModelFactory: ViewModelFactory
    val contestViewModelFactory: ViewModelFactory
    val stateViewModelFactory: ViewModelFactory
    @JvmField
    val mapProvider: Provider<*>

    /**
     * Assignments follow the dependencies: Kotlin rejects reading a val before it is assigned, so
     * each provider is built after everything passed into it.
     */
    init {
        // Checked before any provider in this block is built, so a null application aborts
        // construction with this exception and the component is never returned.
        if (application2 == null) {
            throw NullPointerException("instance cannot be null")
        }
        applicationContextInstance = ProviderMapFactory(1, application2)
        // DoubleCheck.provider memoizes: the first get calls the wrapped provider under a lock and
        // stores the result, and later calls return that object, so all consumers of
        // settingsViewProvider see one instance.
        settingsViewProvider = DoubleCheck.provider(applicationContextInstance)
        appModuleInstance = AppModule.create(settingsViewProvider)
        sharedPrefsProvider = DoubleCheck.provider(WorkerFactory(appModuleInstance))
        // Kept as a local because only serviceProvider, built with the integer 1 around this
        // cached provider, uses it.
        val applicationModuleProviderInstance =
            DoubleCheck.provider(AppModuleProvider(moduleInstance, applicationContextInstance, 0))
        serviceProvider = AppModuleProvider(moduleInstance, applicationModuleProviderInstance, 1)
        // clientProvider, retrofitProvider, apiProvider and repositoryProvider each wrap the
        // previous one in a DoubleCheck, so however many factories ask for repositoryProvider,
        // each stage is created at most once.
        val clientProvider = DoubleCheck.provider(NetworkModuleProvider(appModuleInstance, settingsViewProvider))
        val retrofitProvider = DoubleCheck.provider(AppModuleProvider(applicationModule, clientProvider, 3))
        val apiProvider = DoubleCheck.provider(NetworkModuleProvider(applicationModule, retrofitProvider, 1))
        repositoryProvider = DoubleCheck.provider(NetworkModuleProvider(applicationModule, apiProvider, 0))
        // Built on settingsViewProvider with the integer 2 and left unwrapped; together with
        // repositoryProvider and appModuleInstance it is passed to every view model factory below.
        localStoreProvider = AppModuleProvider(applicationModule, settingsViewProvider, 2)
        splashViewModelFactory = ViewModelFactoryImpl(
            serviceProvider,
            appModuleInstance,
            repositoryProvider,
            localStoreProvider,
            appModuleInstance
        )
        // The trailing 0 and 1 are all that tell the repository and premium factories apart, since
        // both get the same three arguments.
        repositoryViewModelFactory =
            RepositoryFactory(repositoryProvider, localStoreProvider, appModuleInstance, 0)
        premiumViewModelFactory =
            RepositoryFactory(repositoryProvider, localStoreProvider, appModuleInstance, 1)
        // Local because only mainViewModelFactory takes it; DoubleCheck gives that factory one
        // shared instance created on first use.
        val splashScreenRepositoryProvider =
            DoubleCheck.provider(SplashScreenRepository_Factory.create(appModuleInstance))
        mainViewModelFactory = MainViewModelFactory(
            splashScreenRepositoryProvider,
            repositoryProvider,
            localStoreProvider,
            appModuleInstance
        )
        // The integer, not the field name or its place in this list, decides which view model a
        // factory produces; for example settingsViewModelFactory carries 8 and is put under
        // SettingsViewModel, so a request for SettingsViewModel gets whatever the 8 case creates.
        settingsViewModelFactory =
            ViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 8)
        downloadViewModelFactory =
            ViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 11)
        subscriptionViewModelFactory =
            ViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 12)
        readerViewModelFactory =
            ViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 7)
        comicViewModelFactory =
            ViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 6)
        homeViewModelFactory =
            ViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 5)
        historyViewModelFactory =
            ViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 10)
        comicEditorViewModelFactory =
            ViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 4)
        comicListViewModelFactory =
            ViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 3)
        showcaseViewModelFactory =
            ViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 6)
        collectionViewModelFactory =
            ViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 9)
        detailViewModelFactory =
            ViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 2)
        contestViewModelFactory =
            ViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 1)
        // Each ViewModelFactory shares the same three dependencies and differs only by its
        // integer. The integers 0 to 13 are each used once. Pairing a class in the map below with
        // the wrong integer binds that class to a factory for another view model.
        stateViewModelFactory =
            ViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 0)

        // ViewModel class -> factory bindings
        val viewModelMap = LinkedHashMap<Class<*>, Provider<*>>(25)
        // LinkedHashMap keeps insertion order; 25 is only an initial capacity for these 18 puts,
        // and a put with a key already present overwrites that key's value while keeping its
        // original position.
        viewModelMap.put(SplashViewModel::class.java, splashViewModelFactory)
        viewModelMap.put(RepositoryViewModel::class.java, repositoryViewModelFactory)
        viewModelMap.put(PremiumViewModel::class.java, premiumViewModelFactory)
        viewModelMap.put(MainActivityViewModel::class.java, mainViewModelFactory)
        viewModelMap.put(SettingsViewModel::class.java, settingsViewModelFactory)
        viewModelMap.put(DownloadViewModel::class.java, downloadViewModelFactory)
        viewModelMap.put(SubscriptionViewModel::class.java, subscriptionViewModelFactory)
        viewModelMap.put(ReaderViewModel::class.java, readerViewModelFactory)
        viewModelMap.put(ComicViewModel::class.java, comicViewModelFactory)
        viewModelMap.put(HomeViewModel::class.java, homeViewModelFactory)
        viewModelMap.put(HistoryViewModel::class.java, historyViewModelFactory)
        viewModelMap.put(ComicViewModel3::class.java, comicEditorViewModelFactory)
        viewModelMap.put(ComicViewModel2::class.java, comicListViewModelFactory)
        viewModelMap.put(ShowcaseViewModel::class.java, showcaseViewModelFactory)
        viewModelMap.put(CollectionViewModel::class.java, collectionViewModelFactory)
        viewModelMap.put(DetailViewModel::class.java, detailViewModelFactory)
        viewModelMap.put(ContestViewModel::class.java, contestViewModelFactory)
        viewModelMap.put(StateViewModel::class.java, stateViewModelFactory)
        // The map is wrapped by ProviderMapFactory, that result again with the integer 0, and
        // finally by DoubleCheck, so mapProvider hands out one cached object for the component's
        // lifetime.
        val viewModelProviders = ProviderMapFactory(viewModelMap)
        mapProvider = DoubleCheck.provider(ProviderMapFactory(0, viewModelProviders))
    }

    /**
     * Returns a fresh dispatching injector on every call, built from the wrapper fields above; the
     * suppression only silences the warning for the erased-generics cast near the end.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildActivityInjectors(): DispatchingAndroidInjector<Any> {
        // 62 is only an initial capacity; the map grows as needed for the 66 puts that follow.
        val builder = LinkedHashMap<Class<*>, Provider<*>>(62)
        // Keys are exact classes: DispatchingAndroidInjector looks up the runtime class of the
        // object passed to inject, so a subclass of a listed type finds no entry and inject throws
        // IllegalArgumentException.
        builder.put(LanguageActivity::class.java, appModuleProvider)
        builder.put(SplashActivityNewUI::class.java, application2Provider)
        builder.put(MainActivity::class.java, applicationModuleProvider)
        builder.put(InAppPurchaseActivity::class.java, applicationModuleProvider2)
        builder.put(IntroductionActivity::class.java, newsViewModelProvider)
        builder.put(InAppPurchaseVer3Activity::class.java, moduleInstanceProvider3)
        builder.put(NorvaLorCreateActivity::class.java, moduleInstanceProvider)
        builder.put(ComicShowCaseActivity::class.java, moduleInstanceProvider2)
        builder.put(PromotionActivity::class.java, application2Provider3)
        builder.put(DownloadResourceActivity::class.java, appModuleProvider2)
        builder.put(FreeComicCreateActivity::class.java, appModuleProvider3)
        builder.put(CreateComicActivity::class.java, application2Provider4)
        builder.put(MyComicViewActivity::class.java, applicationModule2Provider)
        builder.put(NotificationActivity::class.java, applicationModule2Provider2)
        builder.put(ComicRepositoryActivity::class.java, applicationModule2Provider3)
        builder.put(InAppPurchaseShopActivity::class.java, moduleInstance2Provider)
        builder.put(ContestActivity::class.java, moduleInstance2Provider2)
        builder.put(ContestMyComicsActivity::class.java, moduleInstance2Provider3)
        builder.put(ContestRankingsActivity::class.java, instanceInstanceiate)
        builder.put(SubscriptionFragment::class.java, subscriptionFragmentInjector)
        // Both app.subscription fragments are written fully qualified so they stay distinct from
        // the imported app.subs.SubscriptionFragment keyed just above.
        builder.put(app.subscription.SubscriptionFragment2::class.java, shopSubsFragmentInjector)
        builder.put(app.subscription.SubscriptionFragment::class.java, shopLightningFragmentInjector)
        builder.put(ComicDetailFragment::class.java, comicDetailFragmentInjector)
        builder.put(ComicRepositoryFragment::class.java, comicRepositoryFragmentInjector)
        builder.put(ContestSelectFragment::class.java, contestSelectFragmentInjector)
        builder.put(PremiumFragment::class.java, premiumFragmentInjector)
        builder.put(ShowcaseUnlockFragment::class.java, showcaseUnlockFragmentInjector)
        builder.put(PremiumOfferFragment::class.java, premiumOfferFragmentInjector)
        builder.put(HomeFragment::class.java, homeFragmentInjector)
        builder.put(CharacterSelectFragment::class.java, characterSelectFragmentInjector)
        builder.put(ComicHistoryFragment::class.java, comicHistoryFragmentInjector)
        builder.put(app.comiclist.ComicHistoryFragment::class.java, comicHistoryListInjector)
        builder.put(FreeComicCreateFragment::class.java, freeComicCreateFragmentInjector)
        builder.put(ComicGenerateFragment::class.java, comicGenerateFragmentInjector)
        builder.put(SettingsFragment::class.java, settingsFragmentInjector)
        builder.put(SubsPopupFragment::class.java, subsPopupFragmentInjector)
        builder.put(SubsPopupVariantFragment::class.java, subsPopupVariantFragmentInjector)
        builder.put(EditPromptDialog::class.java, editPromptDialogInjector)
        builder.put(SceneDialogFragment::class.java, sceneDialogFragmentInjector)
        builder.put(RateAppHolder::class.java, rateAppHolderInjector)
        builder.put(ContentFragment::class.java, contentFragmentInjector)
        builder.put(MainFragment::class.java, mainFragmentInjector)
        builder.put(SimpleSheet::class.java, simpleSheetInjector)
        builder.put(MessageFragment::class.java, messageFragmentInjector)
        builder.put(CreateSheet::class.java, createSheetInjector)
        builder.put(MainDialog::class.java, mainDialogInjector)
        builder.put(ProfileFragment::class.java, profileFragmentInjector)
        builder.put(MessageListFragment::class.java, messageListFragmentInjector)
        builder.put(OptionSheet::class.java, optionSheetInjector)
        builder.put(OptionsFragment::class.java, optionsFragmentInjector)
        builder.put(ComicViewDialog::class.java, comicViewDialogInjector)
        builder.put(MessageDetailFragment::class.java, messageDetailFragmentInjector)
        builder.put(CreateComicFragment::class.java, createComicFragmentInjector)
        builder.put(SingleActionFragment::class.java, singleActionFragmentInjector)
        builder.put(OfferFragment::class.java, offerFragmentInjector)
        // AdService and RewardAdManager are keyed in the same map as the UI classes.
        builder.put(AdService::class.java, adServiceInjector)
        builder.put(RewardAdManager::class.java, rewardAdManagerInjector)
        builder.put(ComicOptionsFragment::class.java, comicOptionsFragmentInjector)
        builder.put(AnalyticsFragment::class.java, analyticsFragmentInjector)
        builder.put(NewsFragment::class.java, newsFragmentInjector)
        builder.put(ComicReportSheet::class.java, comicReportSheetInjector)
        builder.put(NewsDetailSheet::class.java, newsDetailSheetInjector)
        builder.put(ContestFragment::class.java, contestFragmentInjector)
        builder.put(ContestNewComicsFragment::class.java, contestNewComicsFragmentInjector)
        builder.put(ContestResultFragment::class.java, contestResultFragmentInjector)

        // The cast cannot fail at runtime because generic types are erased; a value that is not
        // really an AndroidInjector.Factory provider would surface as a ClassCastException only
        // when the dispatching injector uses it for its class.
        val rawMap = builder as Map<Class<*>, Provider<AndroidInjector.Factory<*>>>

        // The second argument is the string-keyed table; passing it empty leaves lookup to the
        // class keys alone.
        return DispatchingAndroidInjector_Factory.newInstance(rawMap, emptyMap())
    }

    /**
     * Precondition: the argument must be an AppApplication, otherwise the cast throws
     * ClassCastException before any field is set. A repeated call replaces the injector and
     * SharedPreferences with new objects, while keyAdsManager receives the same cached PrefsHolder
     * again.
     */
    override fun inject(application: ComponentCallbacks) {
        val appApplication: AppApplication = application as AppApplication
        appApplication.injector = buildActivityInjectors()
        appApplication.keyAdsManager = sharedPrefsProvider.get() as PrefsHolder
        appApplication.sharePref = createSharedPreferences()
        // Reading the property runs its getter, which calls FirebaseAnalytics.getInstance with the
        // application Context; the returned instance is not kept.
        firebaseAnalytics
    }

    /**
     * Computed on every read rather than stored; FirebaseAnalytics.getInstance returns the same
     * process-wide instance, so repeated reads yield one object.
     */
    val firebaseAnalytics: FirebaseAnalytics
        get() {
            // settingsViewProvider is DoubleCheck-cached, so this cast sees the same object every
            // time; if that object were not a Context, this line would throw ClassCastException.
            val context = settingsViewProvider.get() as Context
            val instance: FirebaseAnalytics =
                FirebaseAnalytics.getInstance(context)
            return instance
        }

    /**
     * Builds a new wrapper on each call from the cached application Context; this
     * SharedPreferences is the type imported from the app's data.preferences package, not
     * android.content.SharedPreferences.
     */
    fun createSharedPreferences(): SharedPreferences {
        return SharedPreferences(settingsViewProvider.get() as Context)
    }
}
