/*
 * Loads the videos of the chosen player category and publishes the result as a single view state
 * for the UI to observe. setPlayerCategory is the entry point: it drops repeats of the current
 * category, cancels any running load, stores the category and starts loadVideos. loadVideos sets
 * Loading, fetches on the IO dispatcher for Indexed categories, turns the response or exception
 * into an ApiResult, then sets either Success (shuffled list, first item selected) or Fail.
 * selectVideo later changes only the selected item inside an existing Success.
 */
package com.ads.library.ralnerio.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.ErrorMessageParser
import app.core.ErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ralnerio.PlayerCategory
import network.ApiHolder
import retrofit2.HttpException
import video.Video
import java.io.IOException
import java.net.SocketTimeoutException

internal class PlayerViewModel : ViewModel() {

    /**
     * Starts as Loading, so observers see a loading state before any category is chosen.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Loading)
    val uiState: StateFlow<ViewState> = mutableState.asStateFlow()

    /**
     * Stays null until setPlayerCategory runs, and loadVideos stops right after setting Loading
     * while it is null.
     */
    private var selectedCategory: PlayerCategory? = null
    /**
     * Holds the most recent load so that setPlayerCategory can cancel it before switching
     * categories.
     */
    private var loadJob: Job? = null

    sealed interface ViewState {

        data object Loading : ViewState
        data class Success(
            val playerCategory: PlayerCategory,
            val videos: List<Video>,
            val selectedVideo: Video
        ) : ViewState

        data object Fail : ViewState
    }

    fun loadVideos() {
        loadJob = viewModelScope.launch {

            mutableState.value = ViewState.Loading
            // Loading is set before this check, so with no category, or a Hidden or Unavailable
            // one, the state stays Loading.
            val category = selectedCategory ?: return@launch

            val res = when (category) {
                is PlayerCategory.Indexed -> withContext(Dispatchers.IO) {
                    try {
                        val response = ApiHolder.getApi().getCategoryVideos(category.index)
                        val body = response.body()

                        if (response.isSuccessful) {
                            if (body == null) {
                                // A successful status with a null body becomes
                                // SuccessWithoutBodyResult, which the mapping below turns into
                                // Fail.
                                ApiResult.SuccessWithoutBodyResult(response.code())
                            } else {
                                ApiResult.SuccessResult(body, response.code())
                            }
                        } else {
                            // A non-2xx response becomes an HTTP error carrying the response's
                            // status message.
                            ApiResult.ErrorResult(
                                ErrorType.HTTP,
                                response.message()
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // SocketTimeoutException is a subclass of IOException, so it must be
                        // tested first; in the other order every timeout would be reported as
                        // NETWORK.
                        when (e) {
                            is HttpException ->
                                ApiResult.ErrorResult(
                                    type = ErrorType.HTTP,
                                    message = ErrorMessageParser.parseErrorMessage(e.response()?.errorBody())
                                )

                            is SocketTimeoutException ->
                                ApiResult.ErrorResult(type = ErrorType.TIMEOUT)

                            is IOException ->
                                ApiResult.ErrorResult(type = ErrorType.NETWORK)

                            else ->
                                ApiResult.ErrorResult(type = ErrorType.UNKNOWN)
                        }
                    }
                }

                // These categories end the coroutine without a request, leaving the state at
                // Loading.
                PlayerCategory.Hidden -> return@launch
                PlayerCategory.Unavailable -> return@launch
            }

            // Only a non-empty body leads to Success; an empty body, a body-less success and every
            // error set the state to Fail.
            when (res) {
                is ApiResult.SuccessResult -> {
                    val data = res.data
                    // The empty check also keeps first() below from throwing.
                    if (data.isNotEmpty()) {
                        // A new random order is drawn on each load, and its first item becomes the
                        // selection, e.g. [a, b, c] shuffled to [c, a, b] selects c.
                        data.shuffled().also { videos ->
                            mutableState.value = ViewState.Success(
                                category,
                                videos,
                                videos.first()
                            )
                        }
                    } else {
                        mutableState.value = ViewState.Fail
                    }
                }

                else -> mutableState.value = ViewState.Fail
            }
        }
    }

    /**
     * Does nothing unless the state is Success, and the video is not checked against the loaded
     * list.
     */
    fun selectVideo(video: Video) {
        (mutableState.value as? ViewState.Success)?.also {
            mutableState.value = it.copy(selectedVideo = video)
        }
    }

    fun setPlayerCategory(playerCategory: PlayerCategory) {
        // An equal category returns early, so the running load continues and nothing reloads.
        if (selectedCategory == playerCategory) return
        // Cancelling first keeps a slower request for the previous category from publishing its
        // result after the switch.
        loadJob?.cancel()
        loadJob = null
        selectedCategory = playerCategory
        loadVideos()
    }
}
