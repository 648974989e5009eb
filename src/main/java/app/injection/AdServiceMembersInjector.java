/*
 * Casts each object it is given to AdService, then sets its keyAdsManager from the component's
 * shared-prefs provider and its sharedPreferences from a fresh createSharedPreferences call.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.ralledor.comiforge.data.service.AdService;

import app.util.PrefsHolder;
import dagger.android.AndroidInjector;

/**
 * Fills AdService's fields from the component: the ad-keys holder and the preferences.
 */
public final class AdServiceMembersInjector implements AndroidInjector<ComponentCallbacks> {
    public final AppComponent component;

    public AdServiceMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        // Any ComponentCallbacks other than an AdService makes this cast throw ClassCastException.
        AdService adService = (AdService) componentCallbacks;
        adService.keyAdsManager = (PrefsHolder) component.sharedPrefsProvider.get();
        adService.sharedPreferences = component.createSharedPreferences();
    }
}
