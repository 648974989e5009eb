// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// Kept: material CarouselLayoutManager.refreshKeylineState (private there), posted by the library itself.
package app.runner

import com.google.android.material.carousel.CarouselLayoutManager

fun CarouselLayoutManager.s0() {}
