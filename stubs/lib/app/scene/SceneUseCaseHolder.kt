// Stand-in: the holder BackgroundTaskCoroutine's case 13 awaits (a library coroutine R8 merged into
// the app's group; no app code builds that case). Only the members it names.
// Kept: the library holder behind it is known only by R8's merged shape; no public class identified.
package app.scene

interface SceneUseCase {
    suspend fun execute(): Any?
}

class SceneUseCaseHolder(val useCase: SceneUseCase)
