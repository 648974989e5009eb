/*
 * Shows a bottom sheet with a scene's title, its current cover picture and up to four thumbnails,
 * all read from the activity-scoped ComicViewModel. onCreateView inflates the layout into binding,
 * and onViewCreated fills it. Clicking a visible thumbnail records its index, starts the select
 * request in the view model's scope and closes the sheet.
 */
package scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.comic.contest.selectScene
import app.databinding.RoundedImageBaseBinding
import app.util.ViewExt
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.home.ComicViewModel
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch

/**
 * The pictures of the scene the editor put in ComicViewModel.selectedScene (the view model of the
 * hosting activity). Tapping one makes it the scene's picture: selectedIndex gets its index and
 * comic/scene/select-image is asked, whose answer goes to resultState.
 */
class SelectSceneBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RoundedImageBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_select_scene, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the sheet reads the same instance the editor filled.
        val viewModel = ViewModelProvider(requireActivity())[ComicViewModel::class.java]
        // When no scene is chosen, the sheet closes at once.
        val scene = viewModel.selectedScene ?: return dismiss()
        val urls = scene.sceneImageUrls.orEmpty()
        binding.titleText.text = scene.title
        // The cover is the picture at selectedImage, or index 0 when that is unset; an index past
        // the list leaves the cover unloaded.
        urls.getOrNull(scene.selectedImage ?: 0)?.let { Picasso.get().load(it).into(binding.coverImage) }
        val thumbs = listOf(binding.thumbOne, binding.thumbTwo, binding.thumbThree, binding.thumbFour)
        // Slots beyond the url list are hidden: with two urls, thumbThree and thumbFour are gone.
        thumbs.forEachIndexed { index, thumb ->
            val url = urls.getOrNull(index)
            if (url == null) {
                ViewExt.gone(thumb)
                return@forEachIndexed
            }
            ViewExt.visible(thumb)
            Picasso.get().load(url).placeholder(R.drawable.image_placeholder).into(thumb)
            thumb.setOnClickListener {
                viewModel.selectedIndex.value = index
                // The scene's own generation id comes first and the script id is the fallback;
                // with neither, no request is sent, though the index is still set.
                val generationId = scene.generationId ?: viewModel.script?.id
                if (generationId != null) {
                    // Runs on the view model's scope, so dismissing the sheet on the next line
                    // does not cancel it.
                    viewModel.viewModelScope.launch { selectScene(viewModel, generationId, scene.order, index) }
                }
                dismiss()
            }
        }
    }
}
