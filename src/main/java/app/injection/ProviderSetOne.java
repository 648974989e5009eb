/*
 * Provider that builds a new injector factory on each get call, choosing the factory class and its
 * id from the provider's own id. Each factory is given the held component's appComponent field,
 * not the component itself. Together with ProviderSetTwo it hands out each
 * ActivityInjectorProvider id from 0 to 28 exactly once, and together with both other provider
 * sets each InjectorFactory id from 0 to 29 exactly once.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderSetOne implements Provider {
    /**
     * 0 to 27 pick a case; 28 and any other value, negatives included, return
     * ActivityInjectorProvider 19.
     */
    public final int id;
    public final AppComponent component;

    public ProviderSetOne(AppComponent appComponent, int id) {
        this.id = id;
        this.component = appComponent;
    }

    /**
     * Worked example: id 0 yields ActivityInjectorProvider 23, whose create expects a
     * DownloadResourceActivity and returns ScreenMembersInjector 4, because 23 mod 5 = 3 and 23 /
     * 5 = 4.
     */
    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return new ActivityInjectorProvider(this.component.appComponent, 23);
            case 1:
                return new ActivityInjectorProvider(this.component.appComponent, 25);
            case 2:
                return new ActivityInjectorProvider(this.component.appComponent, 22);
            case 3:
                return new InjectorFactory(this.component.appComponent, 7);
            case 4:
                return new InjectorFactory(this.component.appComponent, 9);
            case 5:
                return new ActivityInjectorProvider(this.component.appComponent, 13);
            case 6:
                return new ActivityInjectorProvider(this.component.appComponent, 27);
            case 7:
                return new ActivityInjectorProvider(this.component.appComponent, 17);
            case 8:
                return new ActivityInjectorProvider(this.component.appComponent, 18);
            case 9:
                return new ActivityInjectorProvider(this.component.appComponent, 21);
            case 10:
                return new InjectorFactory(this.component.appComponent, 0);
            case 11:
                return new InjectorFactory(this.component.appComponent, 24);
            case 12:
                return new ActivityInjectorProvider(this.component.appComponent, 24);
            case 13:
                return new InjectorFactory(this.component.appComponent, 26);
            case 14:
                return new InjectorFactory(this.component.appComponent, 29);
            case 15:
                return new InjectorFactory(this.component.appComponent, 20);
            case 16:
                return new ActivityInjectorProvider(this.component.appComponent, 11);
            case 17:
                return new InjectorFactory(this.component.appComponent, 19);
            case 18:
                return new InjectorFactory(this.component.appComponent, 27);
            case 19:
                return new ActivityInjectorProvider(this.component.appComponent, 12);
            case 20:
                return new InjectorFactory(this.component.appComponent, 6);
            case 21:
                return new InjectorFactory(this.component.appComponent, 28);
            case 22:
                return new ActivityInjectorProvider(this.component.appComponent, 10);
            case 23:
                return new ActivityInjectorProvider(this.component.appComponent, 5);
            case 24:
                return new ActivityInjectorProvider(this.component.appComponent, 0);
            case 25:
                return new InjectorFactory(this.component.appComponent, 21);
            case 26:
                return new InjectorFactory(this.component.appComponent, 4);
            case 27:
                return new ActivityInjectorProvider(this.component.appComponent, 20);
            default:
                // ActivityInjectorProvider 19 checks for a ContestNewComicsFragment and returns
                // FragmentMembersInjector 3.
                return new ActivityInjectorProvider(this.component.appComponent, 19);
        }
    }
}
