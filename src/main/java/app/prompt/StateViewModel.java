package app.prompt;

import androidx.lifecycle.A_2;

import app.ui.base.BaseViewModel;

/**
 * Adds separate loading and error state holders to the base view model.
 */
public final class StateViewModel extends BaseViewModel {
   public final A_2 loadingState = new A_2();
   public final A_2 errorState = new A_2();
}
