package app.tasks

import com.ralledor.comiforge.data.model.ModelGeneration

/** Called with the model the user picked in the create screen's model list. */
typealias ComicCallback = (ModelGeneration) -> Unit
