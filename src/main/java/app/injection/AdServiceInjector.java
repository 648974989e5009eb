package app.injection;

import android.content.ComponentCallbacks;

import com.google.android.gms.ads.AdService;

import app.inject.AndroidInjector;
import app.inject.AndroidInjectorFactory;
import app.module.ApplicationModule;

public final class AdServiceInjector implements AndroidInjectorFactory {
    @Override
    public final AndroidInjector create(ComponentCallbacks componentCallbacks) {
        // This cast throws ClassCastException for any callback that is not an AdService. The
        // returned module never depends on the argument.
        AdService adService = (AdService) componentCallbacks;
        return new ApplicationModule(10);
    }
}
