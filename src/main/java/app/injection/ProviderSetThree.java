/*
 * Provider whose get returns a new InjectorFactory on each call: id 0 gives factory id 23, and
 * every other id, negatives included, gives factory id 10.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderSetThree implements Provider {
    public final int id;
    public final AppComponent component;

    public ProviderSetThree(AppComponent appComponent, int id) {
        this.id = id;
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        if (this.id != 0) {
            return new InjectorFactory(this.component.appComponent, 10);
        }
        return new InjectorFactory(this.component.appComponent, 23);
    }
}
