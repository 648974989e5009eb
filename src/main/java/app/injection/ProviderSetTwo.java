/*
 * Provider that returns a new injector factory per get call, picked by the id set at construction
 * and built over the held component's appComponent field. Most cases yield an InjectorFactory or
 * an ActivityInjectorProvider; ids 3 and 23 alone yield an IntroInjectorFactory, with ids 0 and 1
 * respectively. The same id always gives a factory of the same class and id, but never the same
 * object twice.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderSetTwo implements Provider {
    /**
     * 0 to 28 select a case; 29 and every other value, negatives included, return
     * ActivityInjectorProvider 14.
     */
    public final int id;
    public final AppComponent component;

    public ProviderSetTwo(AppComponent appComponent, int id) {
        this.id = id;
        this.component = appComponent;
    }

    /**
     * Worked example: id 11 gives ActivityInjectorProvider 15, which checks for a ComicViewDialog
     * and returns ActivityMembersInjector 3; that injector then fills the dialog's injector map,
     * view-model factory, preferences and analytics.
     */
    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return new InjectorFactory(this.component.appComponent, 15);
            case 1:
                return new InjectorFactory(this.component.appComponent, 16);
            case 2:
                return new InjectorFactory(this.component.appComponent, 5);
            case 3:
                return new IntroInjectorFactory(this.component.appComponent, 0);
            case 4:
                return new InjectorFactory(this.component.appComponent, 11);
            case 5:
                return new InjectorFactory(this.component.appComponent, 14);
            case 6:
                return new InjectorFactory(this.component.appComponent, 1);
            case 7:
                return new InjectorFactory(this.component.appComponent, 17);
            case 8:
                return new InjectorFactory(this.component.appComponent, 13);
            case 9:
                return new InjectorFactory(this.component.appComponent, 18);
            case 10:
                return new InjectorFactory(this.component.appComponent, 3);
            case 11:
                return new ActivityInjectorProvider(this.component.appComponent, 15);
            case 12:
                return new ActivityInjectorProvider(this.component.appComponent, 16);
            case 13:
                return new ActivityInjectorProvider(this.component.appComponent, 26);
            case 14:
                return new InjectorFactory(this.component.appComponent, 2);
            case 15:
                return new InjectorFactory(this.component.appComponent, 8);
            case 16:
                return new InjectorFactory(this.component.appComponent, 12);
            case 17:
                return new InjectorFactory(this.component.appComponent, 25);
            case 18:
                return new ActivityInjectorProvider(this.component.appComponent, 6);
            case 19:
                return new ActivityInjectorProvider(this.component.appComponent, 7);
            case 20:
                return new ActivityInjectorProvider(this.component.appComponent, 9);
            case 21:
                return new ActivityInjectorProvider(this.component.appComponent, 1);
            case 22:
                return new ActivityInjectorProvider(this.component.appComponent, 8);
            case 23:
                return new IntroInjectorFactory(this.component.appComponent, 1);
            case 24:
                return new ActivityInjectorProvider(this.component.appComponent, 3);
            case 25:
                return new ActivityInjectorProvider(this.component.appComponent, 2);
            case 26:
                return new ActivityInjectorProvider(this.component.appComponent, 4);
            case 27:
                // ActivityInjectorProvider 28 lands in that factory's default branch, the
                // InAppPurchaseVer3Activity case.
                return new ActivityInjectorProvider(this.component.appComponent, 28);
            case 28:
                return new InjectorFactory(this.component.appComponent, 22);
            default:
                // ActivityInjectorProvider 14 expects a ComicShowCaseActivity and returns
                // FragmentMembersInjector 2.
                return new ActivityInjectorProvider(this.component.appComponent, 14);
        }
    }
}
