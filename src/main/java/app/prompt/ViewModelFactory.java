/*
 * A Dagger factory that builds a new view model on every get() call and fills the shared
 * BaseViewModel fields before returning it. Each branch asks the repository, analytics and
 * preferences providers for an instance, in that order. The results are cast to IApiRepository,
 * FirebaseAnalytics and SharedPreferences, and the repository and preferences are stored on the
 * new object. Nothing is cached, so two calls give two distinct instances, sharing whatever the
 * providers hand out.
 */
package app.prompt;

import javax.inject.Provider;
import dagger.internal.Factory;

import viewmodel.CollectionViewModel;
import contest.ContestViewModel;
import app.di.AppModuleProvider;
import app.download.HomeViewModel;
import app.history.HistoryViewModel;
import app.home.DetailViewModel;
import app.data.AppModule;
import app.reader.ReaderViewModel;
import app.settings.SettingsViewModel;
import app.subscription3.SubscriptionViewModel;
import app.task2.ComicViewModel2;
import app.task2.ComicViewModel3;
import app.ui.base.BaseViewModel;

import settings.DownloadViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralledor.comiforge.data.preferences.SharedPreferences;
import com.ralledor.comiforge.data.repository.IApiRepository;
import com.ralledor.comiforge.ui.home.ComicViewModel;

// Creates the view model selected by index and injects its dependencies.
public final class ViewModelFactory implements Factory {
   /**
    * Indexes 0 to 12 each map to one class in get(). Any other value builds the same class as 12.
    */
   public final int index;
   /**
    * Must supply an IApiRepository, or get() throws ClassCastException.
    */
   public final Provider repositoryProvider;
   /**
    * Its get() runs, and its result is cast, every time a view model is built.
    */
   public final Provider analyticsProvider;
   /**
    * Must supply the app's SharedPreferences type, which the cast in get() enforces.
    */
   public final Provider preferencesProvider;

   /**
    * Index is fixed at construction, so one factory always builds the same view model type. The
    * providers arrive as concrete types but are kept as Provider so every branch can call get() the
    * same way.
    */
   public ViewModelFactory(Provider repositoryProvider, AppModuleProvider analyticsProvider, AppModule preferencesProvider, int index) {
      this.index = index;
      this.repositoryProvider = repositoryProvider;
      this.analyticsProvider = analyticsProvider;
      this.preferencesProvider = preferencesProvider;
   }

   @Override
   public final Object get() {
      BaseViewModel result = null;
      switch(this.index) {
         // Index 0 builds StateViewModel from this package, whose LiveData fields start without
         // values.
         case 0: {
            BaseViewModel viewModel = new StateViewModel();
            // Every branch keeps this provider order, so a provider with side effects always sees
            // repository, analytics, preferences.
            viewModel.apiRepository = (IApiRepository)this.repositoryProvider.get();
            FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsProvider.get();
            viewModel.sharedPreferences = (SharedPreferences)this.preferencesProvider.get();
            result = viewModel;
            break;
         }
         case 1: {
            BaseViewModel viewModel = new ContestViewModel();
            viewModel.apiRepository = (IApiRepository)this.repositoryProvider.get();
            FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsProvider.get();
            viewModel.sharedPreferences = (SharedPreferences)this.preferencesProvider.get();
            result = viewModel;
            break;
         }
         case 2: {
            BaseViewModel viewModel = new DetailViewModel();
            viewModel.apiRepository = (IApiRepository)this.repositoryProvider.get();
            FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsProvider.get();
            viewModel.sharedPreferences = (SharedPreferences)this.preferencesProvider.get();
            result = viewModel;
            break;
         }
         case 3: {
            BaseViewModel viewModel = new ComicViewModel2();
            viewModel.apiRepository = (IApiRepository)this.repositoryProvider.get();
            FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsProvider.get();
            viewModel.sharedPreferences = (SharedPreferences)this.preferencesProvider.get();
            result = viewModel;
            break;
         }
         case 4: {
            BaseViewModel viewModel = new ComicViewModel3();
            viewModel.apiRepository = (IApiRepository)this.repositoryProvider.get();
            FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsProvider.get();
            viewModel.sharedPreferences = (SharedPreferences)this.preferencesProvider.get();
            result = viewModel;
            break;
         }
         case 5: {
            BaseViewModel viewModel = new HomeViewModel();
            viewModel.apiRepository = (IApiRepository)this.repositoryProvider.get();
            FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsProvider.get();
            viewModel.sharedPreferences = (SharedPreferences)this.preferencesProvider.get();
            result = viewModel;
            break;
         }
         case 6: {
            // Index 6 is ComicViewModel from the home UI package, which differs from
            // ComicViewModel2 and ComicViewModel3 at indexes 3 and 4.
            BaseViewModel viewModel = new ComicViewModel();
            viewModel.apiRepository = (IApiRepository)this.repositoryProvider.get();
            FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsProvider.get();
            viewModel.sharedPreferences = (SharedPreferences)this.preferencesProvider.get();
            result = viewModel;
            break;
         }
         case 7: {
            BaseViewModel viewModel = new ReaderViewModel();
            viewModel.apiRepository = (IApiRepository)this.repositoryProvider.get();
            FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsProvider.get();
            viewModel.sharedPreferences = (SharedPreferences)this.preferencesProvider.get();
            result = viewModel;
            break;
         }
         case 8: {
            BaseViewModel viewModel = new SettingsViewModel();
            viewModel.apiRepository = (IApiRepository)this.repositoryProvider.get();
            FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsProvider.get();
            viewModel.sharedPreferences = (SharedPreferences)this.preferencesProvider.get();
            result = viewModel;
            break;
         }
         case 9: {
            BaseViewModel viewModel = new CollectionViewModel();
            viewModel.apiRepository = (IApiRepository)this.repositoryProvider.get();
            FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsProvider.get();
            viewModel.sharedPreferences = (SharedPreferences)this.preferencesProvider.get();
            result = viewModel;
            break;
         }
         case 10: {
            BaseViewModel viewModel = new HistoryViewModel();
            viewModel.apiRepository = (IApiRepository)this.repositoryProvider.get();
            FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsProvider.get();
            viewModel.sharedPreferences = (SharedPreferences)this.preferencesProvider.get();
            result = viewModel;
            break;
         }
         case 11: {
            BaseViewModel viewModel = new DownloadViewModel();
            viewModel.apiRepository = (IApiRepository)this.repositoryProvider.get();
            FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsProvider.get();
            viewModel.sharedPreferences = (SharedPreferences)this.preferencesProvider.get();
            result = viewModel;
            break;
         }
         case 12: {
            BaseViewModel viewModel = new SubscriptionViewModel();
            viewModel.apiRepository = (IApiRepository)this.repositoryProvider.get();
            FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsProvider.get();
            viewModel.sharedPreferences = (SharedPreferences)this.preferencesProvider.get();
            result = viewModel;
            break;
         }
         // Reached for any index outside 0 to 12. For example, 13 or -1 gives a
         // SubscriptionViewModel wired exactly like index 12.
         default: {
            BaseViewModel viewModel = new SubscriptionViewModel();
            viewModel.apiRepository = (IApiRepository)this.repositoryProvider.get();
            FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsProvider.get();
            viewModel.sharedPreferences = (SharedPreferences)this.preferencesProvider.get();
            result = viewModel;
         }
      }

      // Never null, since every branch, including the default, assigns result.
      return result;
   }
}
