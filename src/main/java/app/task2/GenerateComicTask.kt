package app.task2

import com.ralledor.comiforge.data.response.ComicResponse

class GenerateComicTask(private val skip: Int, private val viewModel: ComicViewModel3, private val genId: Int) {

    suspend operator fun invoke() {
        val response = viewModel.apiRepository.genFullComic(genId, skip == 0)
        if (response.code == 0) {
            val content = (response.data as ComicResponse?)?.content
            // A non-zero code or null content leaves all state unchanged.
            if (content != null) {
                viewModel.contentLiveData.value = content
                // With skip 0, the loading state is left as it is.
                if (skip != 0)
                    viewModel.loadingLiveData.value = false
            }
        }

    }
}
