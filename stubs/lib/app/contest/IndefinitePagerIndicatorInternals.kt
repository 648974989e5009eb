// Stand-in: library internals named by the library branches of app/contest/PageChangeDispatcher and
// app/runner/TaskRunnable (R8 merged the libraries' own page callbacks and runnables into the app's
// groups). The served or stand-in libraries keep these private or obfuscated, and no app code builds
// these branches. Only the members those branches use.
// Kept: IndefinitePagerIndicator is not served (view-library stand-in); its own page callback handlers are private there.
package app.contest

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator

fun IndefinitePagerIndicator.d(position: Int, positionOffset: Float) {}

fun IndefinitePagerIndicator.e(position: Int) {}
