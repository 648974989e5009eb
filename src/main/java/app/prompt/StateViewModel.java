/*
 * Holds two MutableLiveData holders, for loading state and user info, which start with no value.
 */
package app.prompt;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

public final class StateViewModel extends BaseViewModel {
   public final MutableLiveData loadingState = new MutableLiveData();
   public final MutableLiveData userInfoLiveData = new MutableLiveData();
}
