// Stand-in: library internals named by the library branches of app/ui/listener/ComicTaskCoroutine
// (R8 merged the libraries' own coroutine bodies into the app's group). The served libraries keep
// these private or under other names, and no app code builds these branches. Only the members used.
// Kept: named by the app's own branch 9 of ComicTaskCoroutine (left as is; the library raises kotlin's KotlinNothingValueException there).
package app.errors

class UnexpectedResumeException(val kind: Int) : IllegalStateException("unexpected resume")
