package app.injection;

import app.provider.InstanceProvider;

/**
 * Returns a new AdServiceInjector on every call. That injector holds no component or other state.
 */
public final class FactoryProvider implements InstanceProvider {
    @Override
    public final Object get() {
        return new AdServiceInjector();
    }
}
