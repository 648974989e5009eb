// Stand-in: library internals named by the library branches of app/ui/listener/ComicTaskCoroutine
// (R8 merged the libraries' own coroutine bodies into the app's group). Only the members used.
// The ads measurement (privacy sandbox) futures wrapper: MeasurementManagerFutures.Api33Ext5JavaImpl
// and its mMeasurementManager are private in ads-adservices-java; the manager is the real one.
package app.measurement

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

class MeasurementFutures(val manager: MeasurementManager)
