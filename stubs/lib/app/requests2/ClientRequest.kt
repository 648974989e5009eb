// Stand-in: library internals named by the library branches of app/ui/listener/ComicTaskCoroutine
// (R8 merged the libraries' own coroutine bodies into the app's group). The served libraries keep
// these private or under other names, and no app code builds these branches. Only the members used.
// Kept: the library's request type behind it is not on the class path; no public class identified.
package app.requests2

class ClientRequest
