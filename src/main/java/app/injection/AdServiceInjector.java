/*
 * Checks by cast that the callback is an AdService, then returns a new AdServiceMembersInjector
 * bound to this factory's component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.ralledor.comiforge.data.service.AdService;

import dagger.android.AndroidInjector;

public final class AdServiceInjector implements AndroidInjector.Factory<ComponentCallbacks> {
    public final AppComponent component;

    public AdServiceInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(ComponentCallbacks componentCallbacks) {
        // This cast throws ClassCastException for any callback that is not an AdService.
        AdService adService = (AdService) componentCallbacks;
        // A new injector on each create call; it is given only the component, not the service
        // instance.
        return new AdServiceMembersInjector(component);
    }
}
