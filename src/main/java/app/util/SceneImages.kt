package app.util

import com.ralledor.comiforge.data.model.photo.ScriptModelScene

/** The index of the scene's chosen picture in sceneImageUrls (the first when none is chosen). */
fun getSelectedImageIndex(scene: ScriptModelScene): Int =
    scene.selectedImage?.takeIf { it in scene.sceneImageUrls.orEmpty().indices } ?: 0
