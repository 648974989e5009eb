package app.injection;

import javax.inject.Provider;

/**
 * Returns a new AdServiceInjector on every call, over the component that fills the service.
 */
public final class FactoryProvider implements Provider {
    public final AppComponent component;

    public FactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AdServiceInjector(component);
    }
}
