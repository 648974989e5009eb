package app.injection;

import android.content.ComponentCallbacks;

import app.sheet.SimpleSheetDialog;

import com.ralledor.comiforge.ui.introduce.IntroductionActivity;

import dagger.android.AndroidInjector;

/**
 * Creates the members injector for a screen; {@code index} selects the screen type,
 * and the target is cast to that type before its injector is returned.
 */
public final class IntroInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
    public final AppComponent container;
    public final int index;

    public IntroInjectorFactory(AppComponent container, int index) {
        this.container = container;
        this.index = index;
    }

    @Override
    public final AndroidInjector create(ComponentCallbacks target) {
        // Index 0 means SimpleSheetDialog. Any other value means IntroductionActivity, whose
        // fields are set by case 5 of FragmentMembersInjector.
        switch (index) {
            case 0: {
                SimpleSheetDialog t = (SimpleSheetDialog) target;
                return new ActivityMembersInjector(container, 12);
            }
            default: {
                IntroductionActivity t = (IntroductionActivity) target;
                return new FragmentMembersInjector(container, 5);
            }
        }
    }
}
