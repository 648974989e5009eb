package app.ui.base

import androidx.lifecycle.MutableLiveData

/** A view model's screen state: values of any type that its screen's observers read. */
class EventLiveData : MutableLiveData<Any?>()
