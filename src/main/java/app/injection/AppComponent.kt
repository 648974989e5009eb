package app.injection

import A0.l0_2
import C4.c0_2
import C4.q_2
import android.content.ComponentCallbacks
import android.content.Context
import ads2.RewardAdManager
import app.analytics.AnalyticsFragment
import app.comic.character.CharacterSelectFragment
import app.collection.CollectionViewModel
import app.comic.ComicEditorViewModel
import app.comic.ComicListViewModel
import app.comicdetail.ComicDetailFragment
import app.comichistory.ComicHistoryFragment
import app.comicrepository.ComicRepositoryFragment
import app.contest.ContestFragment
import app.contest.ContestNewComicsFragment
import contest.ContestResultFragment
import app.contest.ContestViewModel
import app.contest.SharedViewModelFactory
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
import app.rating.RateAppHolder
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
import app.showcase.ShowcaseViewModel
import splash.SplashViewModel
import splash.ViewModelFactoryImpl
import app.subs.SubsPopupFragment
import app.subs.SubsPopupVariantFragment
import app.subscription.SubscriptionFragment
import app.subscription.SubscriptionViewModel
import app.ui.fragment.ContentFragment
import app.ui.fragment.MainFragment
import app.prompt.ProfileFragment
import showcase.ShowcaseUnlockFragment
import app.util.PrefsHolder
import app.util.WorkerFactory
import app.viewmodel.ProviderMapFactory
import com.google.android.gms.ads.AdService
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
 * Builds the object graph once, from the application and the two modules. The provider fields, the
 * view model factory map and the injector map all read back through this component.
 */
class AppComponent(
    applicationModule: ModuleInstance,
    moduleInstance: ApplicationModule,
    application2: AppApplication?
) :
    g7.b_2 {
    /**
     * Holds the same object as this.
     */
    val instanceiate: AppComponent = this

    val appModuleProvider: ProviderSetOne = ProviderSetOne(this, 10)
    val application2Provider: ProviderSetOne = ProviderSetOne(this, 21)
    /**
     * The integer, not the field name, selects what each wrapper produces. Indices are unique
     * within each wrapper type: ProviderSetOne uses 0 to 28, ProviderSetTwo 0 to 29 and
     * ProviderSetThree 0 and 1. Reusing an index within one type would make two fields produce the
     * same thing.
     */
    val applicationModuleProvider: ProviderSetTwo = ProviderSetTwo(this, 2)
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
    val subscriptionFragmentInjector: ProviderSetOne = ProviderSetOne(this, 11)
    val comicDetailFragmentInjector: ProviderSetOne = ProviderSetOne(this, 12)
    val comicRepositoryFragmentInjector: ProviderSetOne = ProviderSetOne(this, 13)
    val contestSelectFragmentInjector: ProviderSetOne = ProviderSetOne(this, 14)
    val premiumFragmentInjector: ProviderSetOne = ProviderSetOne(this, 15)
    val showcaseUnlockFragmentInjector: ProviderSetOne = ProviderSetOne(this, 16)
    val premiumOfferFragmentInjector: ProviderSetOne = ProviderSetOne(this, 17)
    val homeFragmentInjector: ProviderSetOne = ProviderSetOne(this, 18)
    val characterSelectFragmentInjector: ProviderSetOne = ProviderSetOne(this, 19)
    val comicHistoryFragmentInjector: ProviderSetOne = ProviderSetOne(this, 20)
    val freeComicCreateFragmentInjector: ProviderSetOne = ProviderSetOne(this, 22)
    val comicGenerateFragmentInjector: ProviderSetOne = ProviderSetOne(this, 23)
    val settingsFragmentInjector: ProviderSetOne = ProviderSetOne(this, 24)
    val subsPopupFragmentInjector: ProviderSetOne = ProviderSetOne(this, 25)
    val subsPopupVariantFragmentInjector: ProviderSetOne = ProviderSetOne(this, 26)
    val editPromptDialogInjector: ProviderSetOne = ProviderSetOne(this, 27)
    val sceneDialogFragmentInjector: ProviderSetOne = ProviderSetOne(this, 28)
    val rateAppHolderInjector: ProviderSetThree = ProviderSetThree(this, 1)
    val contentFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 0)
    val mainFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 1)
    val simpleSheetInjector: ProviderSetTwo = ProviderSetTwo(this, 3)
    val messageFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 4)
    val createSheetInjector: ProviderSetTwo = ProviderSetTwo(this, 5)
    val mainDialogInjector: ProviderSetTwo = ProviderSetTwo(this, 6)
    val profileFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 7)
    val messageListFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 8)
    val optionSheetInjector: ProviderSetTwo = ProviderSetTwo(this, 9)
    val optionsFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 10)
    val comicViewDialogInjector: ProviderSetTwo = ProviderSetTwo(this, 11)
    val messageDetailFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 12)
    val createComicFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 14)
    val singleActionFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 15)
    val offerFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 16)
    /**
     * Unlike every other injector field, this provider takes neither the component nor an index.
     */
    val adServiceInjector: AdServiceInjectorProvider = AdServiceInjectorProvider()
    val rewardAdManagerInjector: ProviderSetTwo = ProviderSetTwo(this, 17)
    val comicOptionsFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 18)
    val analyticsFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 19)
    val newsFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 20)
    val comicReportSheetInjector: ProviderSetTwo = ProviderSetTwo(this, 21)
    val newsDetailSheetInjector: ProviderSetTwo = ProviderSetTwo(this, 22)
    val contestFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 24)
    val contestNewComicsFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 25)
    val contestResultFragmentInjector: ProviderSetTwo = ProviderSetTwo(this, 26)

    /**
     * These vals are assigned only in the init block, in an order where each one is built after
     * everything it reads.
     */
    val applicationContextInstance: ProviderMapFactory
    val settingsViewProvider: G7.a_2<*>
    val appModuleInstance: AppModule
    val applicationModuleProviderInstance2: G7.a_2<*>
    val serviceProvider: AppModuleProvider
    val repositoryProvider: G7.a_2<*>
    val localStoreProvider: AppModuleProvider
    val splashViewModelFactory: ViewModelFactoryImpl
    val repositoryViewModelFactory: RepositoryFactory
    val premiumViewModelFactory: RepositoryFactory
    val mainViewModelFactory: MainViewModelFactory
    val settingsViewModelFactory: SharedViewModelFactory
    val downloadViewModelFactory: SharedViewModelFactory
    val subscriptionViewModelFactory: SharedViewModelFactory
    val readerViewModelFactory: SharedViewModelFactory
    val comicViewModelFactory: SharedViewModelFactory
    val homeViewModelFactory: SharedViewModelFactory
    val historyViewModelFactory: SharedViewModelFactory
    val comicEditorViewModelFactory: SharedViewModelFactory
    val comicListViewModelFactory: SharedViewModelFactory
    val showcaseViewModelFactory: SharedViewModelFactory
    val collectionViewModelFactory: SharedViewModelFactory
    val detailViewModelFactory: SharedViewModelFactory
    val contestViewModelFactory: SharedViewModelFactory
    val stateViewModelFactory: SharedViewModelFactory
    val viewModelFactoryProvider: G7.a_2<*>

    init {
        // This check runs before anything is built from application2. A null application fails
        // here with a NullPointerException instead of inside a provider later.
        if (application2 == null) {
            throw NullPointerException("instance cannot be null")
        }
        applicationContextInstance = ProviderMapFactory(1, application2)
        settingsViewProvider = i7.a_2.a(applicationContextInstance)
        appModuleInstance = AppModule.create(settingsViewProvider)
        applicationModuleProviderInstance2 = i7.a_2.a(WorkerFactory(appModuleInstance))
        val applicationModuleProviderInstance =
            i7.a_2.a(AppModuleProvider(moduleInstance, applicationContextInstance, 0))
        // serviceProvider and localStoreProvider are kept as constructed, without the i7.a_2.a
        // call the neighbouring providers go through.
        serviceProvider = AppModuleProvider(moduleInstance, applicationModuleProviderInstance, 1)
        // This chain must stay in this order: the client provider feeds the retrofit provider,
        // which feeds the api provider, which feeds repositoryProvider. Each step reads the local
        // or field assigned just before it.
        val clientProvider = i7.a_2.a(NetworkModuleProvider(appModuleInstance, settingsViewProvider))
        val retrofitProvider = i7.a_2.a(AppModuleProvider(applicationModule, clientProvider, 3))
        val apiProvider = i7.a_2.a(NetworkModuleProvider(applicationModule, retrofitProvider, 1))
        repositoryProvider = i7.a_2.a(NetworkModuleProvider(applicationModule, apiProvider, 0))
        localStoreProvider = AppModuleProvider(applicationModule, settingsViewProvider, 2)
        // appModuleInstance fills two parameter slots of this factory.
        splashViewModelFactory = ViewModelFactoryImpl(
            serviceProvider,
            appModuleInstance,
            repositoryProvider,
            localStoreProvider,
            appModuleInstance
        )
        // These two factories share identical dependencies and differ only by 0 and 1, which are
        // paired with RepositoryViewModel and PremiumViewModel below.
        repositoryViewModelFactory =
            RepositoryFactory(repositoryProvider, localStoreProvider, appModuleInstance, 0)
        premiumViewModelFactory =
            RepositoryFactory(repositoryProvider, localStoreProvider, appModuleInstance, 1)
        val splashScreenRepositoryProvider =
            i7.a_2.a(SplashScreenRepository_Factory.create(appModuleInstance))
        mainViewModelFactory = MainViewModelFactory(
            splashScreenRepositoryProvider,
            repositoryProvider,
            localStoreProvider,
            appModuleInstance
        )
        settingsViewModelFactory =
            SharedViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 8)
        downloadViewModelFactory =
            SharedViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 13)
        subscriptionViewModelFactory =
            SharedViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 12)
        readerViewModelFactory =
            SharedViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 7)
        comicViewModelFactory =
            SharedViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 6)
        homeViewModelFactory =
            SharedViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 11)
        historyViewModelFactory =
            SharedViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 10)
        comicEditorViewModelFactory =
            SharedViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 4)
        comicListViewModelFactory =
            SharedViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 3)
        showcaseViewModelFactory =
            SharedViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 5)
        collectionViewModelFactory =
            SharedViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 9)
        detailViewModelFactory =
            SharedViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 2)
        contestViewModelFactory =
            SharedViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 0)
        // Each SharedViewModelFactory shares the same three dependencies and differs only by its
        // integer. The integers 0 to 13 are each used once. Pairing a class in the map below with
        // the wrong integer binds that class to a factory for another view model.
        stateViewModelFactory =
            SharedViewModelFactory(repositoryProvider, localStoreProvider, appModuleInstance, 1)

        // ViewModel class -> factory bindings
        val viewModelMap = y2.c_2(25)
        // 18 bindings are added here, fewer than the 25 given when the map was created.
        viewModelMap.w(SplashViewModel::class.java, splashViewModelFactory)
        viewModelMap.w(RepositoryViewModel::class.java, repositoryViewModelFactory)
        viewModelMap.w(PremiumViewModel::class.java, premiumViewModelFactory)
        viewModelMap.w(MainActivityViewModel::class.java, mainViewModelFactory)
        viewModelMap.w(SettingsViewModel::class.java, settingsViewModelFactory)
        viewModelMap.w(DownloadViewModel::class.java, downloadViewModelFactory)
        viewModelMap.w(SubscriptionViewModel::class.java, subscriptionViewModelFactory)
        viewModelMap.w(ReaderViewModel::class.java, readerViewModelFactory)
        viewModelMap.w(ComicViewModel::class.java, comicViewModelFactory)
        viewModelMap.w(HomeViewModel::class.java, homeViewModelFactory)
        viewModelMap.w(HistoryViewModel::class.java, historyViewModelFactory)
        viewModelMap.w(ComicEditorViewModel::class.java, comicEditorViewModelFactory)
        viewModelMap.w(ComicListViewModel::class.java, comicListViewModelFactory)
        viewModelMap.w(ShowcaseViewModel::class.java, showcaseViewModelFactory)
        viewModelMap.w(CollectionViewModel::class.java, collectionViewModelFactory)
        viewModelMap.w(DetailViewModel::class.java, detailViewModelFactory)
        viewModelMap.w(ContestViewModel::class.java, contestViewModelFactory)
        viewModelMap.w(StateViewModel::class.java, stateViewModelFactory)
        // The cast throws ClassCastException unless the map is a LinkedHashMap. A LinkedHashMap
        // keeps insertion order, so bindings iterate in the order registered above.
        val viewModelProviders = ProviderMapFactory(viewModelMap.b as LinkedHashMap<*, *>)
        viewModelFactoryProvider = i7.a_2.a(ProviderMapFactory(0, viewModelProviders))
    }

    /**
     * Builds a new class-to-injector map on each call. j calls it once per application.
     */
    fun buildActivityInjectors(): l2.f_2 {
        q_2.b(62, "expectedSize")
        val builder = l0_2<Any, Any>(62)
        builder.m(LanguageActivity::class.java, appModuleProvider)
        builder.m(SplashActivityNewUI::class.java, application2Provider)
        builder.m(MainActivity::class.java, applicationModuleProvider)
        builder.m(InAppPurchaseActivity::class.java, applicationModuleProvider2)
        builder.m(IntroductionActivity::class.java, newsViewModelProvider)
        builder.m(InAppPurchaseVer3Activity::class.java, moduleInstanceProvider3)
        builder.m(NorvaLorCreateActivity::class.java, moduleInstanceProvider)
        builder.m(ComicShowCaseActivity::class.java, moduleInstanceProvider2)
        builder.m(PromotionActivity::class.java, application2Provider3)
        builder.m(DownloadResourceActivity::class.java, appModuleProvider2)
        builder.m(FreeComicCreateActivity::class.java, appModuleProvider3)
        builder.m(CreateComicActivity::class.java, application2Provider4)
        builder.m(MyComicViewActivity::class.java, applicationModule2Provider)
        builder.m(NotificationActivity::class.java, applicationModule2Provider2)
        builder.m(ComicRepositoryActivity::class.java, applicationModule2Provider3)
        builder.m(InAppPurchaseShopActivity::class.java, moduleInstance2Provider)
        builder.m(ContestActivity::class.java, moduleInstance2Provider2)
        builder.m(ContestMyComicsActivity::class.java, moduleInstance2Provider3)
        builder.m(ContestRankingsActivity::class.java, instanceInstanceiate)
        builder.m(SubscriptionFragment::class.java, subscriptionFragmentInjector)
        builder.m(ComicDetailFragment::class.java, comicDetailFragmentInjector)
        builder.m(ComicRepositoryFragment::class.java, comicRepositoryFragmentInjector)
        builder.m(ContestSelectFragment::class.java, contestSelectFragmentInjector)
        builder.m(PremiumFragment::class.java, premiumFragmentInjector)
        builder.m(ShowcaseUnlockFragment::class.java, showcaseUnlockFragmentInjector)
        builder.m(PremiumOfferFragment::class.java, premiumOfferFragmentInjector)
        builder.m(HomeFragment::class.java, homeFragmentInjector)
        builder.m(CharacterSelectFragment::class.java, characterSelectFragmentInjector)
        builder.m(ComicHistoryFragment::class.java, comicHistoryFragmentInjector)
        builder.m(FreeComicCreateFragment::class.java, freeComicCreateFragmentInjector)
        builder.m(ComicGenerateFragment::class.java, comicGenerateFragmentInjector)
        builder.m(SettingsFragment::class.java, settingsFragmentInjector)
        builder.m(SubsPopupFragment::class.java, subsPopupFragmentInjector)
        builder.m(SubsPopupVariantFragment::class.java, subsPopupVariantFragmentInjector)
        builder.m(EditPromptDialog::class.java, editPromptDialogInjector)
        builder.m(SceneDialogFragment::class.java, sceneDialogFragmentInjector)
        builder.m(RateAppHolder::class.java, rateAppHolderInjector)
        builder.m(ContentFragment::class.java, contentFragmentInjector)
        builder.m(MainFragment::class.java, mainFragmentInjector)
        builder.m(SimpleSheet::class.java, simpleSheetInjector)
        builder.m(MessageFragment::class.java, messageFragmentInjector)
        builder.m(CreateSheet::class.java, createSheetInjector)
        builder.m(MainDialog::class.java, mainDialogInjector)
        builder.m(ProfileFragment::class.java, profileFragmentInjector)
        builder.m(MessageListFragment::class.java, messageListFragmentInjector)
        builder.m(OptionSheet::class.java, optionSheetInjector)
        builder.m(OptionsFragment::class.java, optionsFragmentInjector)
        builder.m(ComicViewDialog::class.java, comicViewDialogInjector)
        builder.m(MessageDetailFragment::class.java, messageDetailFragmentInjector)
        builder.m(CreateComicFragment::class.java, createComicFragmentInjector)
        builder.m(SingleActionFragment::class.java, singleActionFragmentInjector)
        builder.m(OfferFragment::class.java, offerFragmentInjector)
        // AdService and RewardAdManager are keyed in the same map as the UI classes. The AdService
        // entry is the only one whose provider was built without this component.
        builder.m(AdService::class.java, adServiceInjector)
        builder.m(RewardAdManager::class.java, rewardAdManagerInjector)
        builder.m(ComicOptionsFragment::class.java, comicOptionsFragmentInjector)
        builder.m(AnalyticsFragment::class.java, analyticsFragmentInjector)
        builder.m(NewsFragment::class.java, newsFragmentInjector)
        builder.m(ComicReportSheet::class.java, comicReportSheetInjector)
        builder.m(NewsDetailSheet::class.java, newsDetailSheetInjector)
        builder.m(ContestFragment::class.java, contestFragmentInjector)
        builder.m(ContestNewComicsFragment::class.java, contestNewComicsFragmentInjector)
        builder.m(ContestResultFragment::class.java, contestResultFragmentInjector)

        val rawMap: c0_2<*, *> = builder.g()

        return l2.f_2(rawMap)
    }

    /**
     * Wires the application object once the graph exists. The cast throws ClassCastException for
     * anything but AppApplication. The injector is assigned before the preference holders, so it
     * is set before either of them is assigned.
     */
    override fun j(application: ComponentCallbacks) {
        val appApplication: AppApplication = application as AppApplication
        appApplication.injector = buildActivityInjectors()
        // The cast throws ClassCastException if the provider yields anything other than a
        // PrefsHolder.
        appApplication.prefsHolder = applicationModuleProviderInstance2.get() as PrefsHolder
        appApplication.sharedPreferences = createSharedPreferences()
        // This bare property read runs the getter only for its side effect of calling
        // FirebaseAnalytics.getInstance with the application context. The returned instance is
        // discarded.
        firebaseAnalytics
    }

    /**
     * Each read calls getInstance again with the context from settingsViewProvider.
     * FirebaseAnalytics.getInstance returns one shared instance per process, so repeated reads do
     * not create new ones.
     */
    val firebaseAnalytics: FirebaseAnalytics
        get() {
            val context = settingsViewProvider.get() as Context
            val instance: FirebaseAnalytics =
                FirebaseAnalytics.getInstance(context)
            return instance
        }

    /**
     * Returns a new SharedPreferences wrapper on every call, built over the same application
     * context.
     */
    fun createSharedPreferences(): SharedPreferences {
        return SharedPreferences(settingsViewProvider.get() as Context)
    }
}
