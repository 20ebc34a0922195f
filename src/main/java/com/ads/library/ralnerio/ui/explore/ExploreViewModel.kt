/*
 * Holds the state for a screen that shows one video at a time, taken from a shuffled list fetched
 * for a random category. Both public methods launch coroutines in viewModelScope, run the request
 * on the IO dispatcher, and share the two lists and the state flow. showNextVideo fetches only
 * when the queue has run dry, while reloadVideos always fetches and first emits Loading. Either
 * path ends in Success with the head of the queue, or in Error when nothing can be shown.
 */
package com.ads.library.ralnerio.ui.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.ErrorMessageParser
import app.core.ErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.ApiHolder
import retrofit2.HttpException
import video.Video
import java.io.IOException
import java.net.SocketTimeoutException

class ExploreViewModel : ViewModel() {

    /**
     * Loading is the initial value and is re-emitted only by reloadVideos; Success carries exactly
     * one video to display.
     */
    sealed interface UiState {
        data object Loading : UiState
        data object Error : UiState
        data class Success(val currentVideo: Video) : UiState
    }

    /**
     * Written only by showNextVideo and reloadVideos; the UI observes the read-only uiState view.
     */
    private val state = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = state.asStateFlow()

    // Список, полученный с сервера.
    private var fetchedVideos: MutableList<Video> = mutableListOf()
    // Очередь, куда переносятся видео из fetchedVideos для последовательного показа.
    private var videoQueue: MutableList<Video> = mutableListOf()

    /**
     * Takes videos from the queue in order. For example, if the server returns [A, B, C] and it is
     * shuffled to [B, C, A], three calls show B, C and A, and the fourth call fetches again. No
     * Loading state is emitted while that fetch runs.
     */
    fun showNextVideo() {
        viewModelScope.launch {
            // Если очередь пуста, значит, нужно перезаполнить её с сервера.
            if (videoQueue.isEmpty()) {
                // Both bounds are inclusive, so any category from 1 to 10 can be picked.
                val categoryId = (1..10).random() // Случайная категория

                val result = withContext(Dispatchers.IO) {
                    try {
                        val response = ApiHolder.getApi().getCategoryVideos(categoryId)
                        val body = response.body()
                        // A 2xx response with a null body becomes SuccessWithoutBodyResult, which
                        // the check below treats the same as having no data.
                        if (response.isSuccessful) {
                            if (body == null) {
                                ApiResult.SuccessWithoutBodyResult(response.code())
                            } else {
                                ApiResult.SuccessResult(body, response.code())
                            }
                        } else {
                            // A non-2xx status leaves the queue empty, so the error branch below
                            // is taken.
                            ApiResult.ErrorResult(ErrorType.HTTP, response.message())
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Branch order matters: SocketTimeoutException is a subclass of
                        // IOException, so listing it after the IOException branch would report
                        // timeouts as NETWORK.
                        when (exception) {
                            is HttpException -> ApiResult.ErrorResult(
                                ErrorType.HTTP,
                                ErrorMessageParser.parseErrorMessage(exception.response()?.errorBody())
                            )
                            is SocketTimeoutException -> ApiResult.ErrorResult(ErrorType.TIMEOUT)
                            is IOException -> ApiResult.ErrorResult(ErrorType.NETWORK)
                            else -> ApiResult.ErrorResult(ErrorType.UNKNOWN)
                        }
                    }
                }

                // Only a non-empty SuccessResult refills the queue. Errors, empty bodies and empty
                // lists leave it empty.
                if (result is ApiResult.SuccessResult && result.data.isNotEmpty()) {
                    // Заносим перемешанные данные в fetchedVideos,
                    // а затем переносим в videoQueue для дальнейшего использования.
                    fetchedVideos = result.data.shuffled().toMutableList()
                    // The queue is a separate copy, so removing items from it leaves fetchedVideos
                    // unchanged.
                    videoQueue = fetchedVideos.toMutableList()
                }
            }

            // Если очередь после обновления всё ещё пуста (ошибка или отсутствие данных) — показываем ошибку.
            if (videoQueue.isEmpty()) {
                state.value = UiState.Error
            } else {
                // Извлекаем следующий видео ролик из очереди и отображаем его
                val video = videoQueue.removeAt(0)
                state.value = UiState.Success(video)
            }
        }
    }

    /**
     * Always fetches a new category and replaces any videos still queued.
     */
    fun reloadVideos() {
        viewModelScope.launch {
            // Emitted before the request, so the UI shows progress for the whole fetch.
            state.value = UiState.Loading
            val categoryId = (1..10).random() // Случайная категория

            val result = withContext(Dispatchers.IO) {
                try {
                    val response = ApiHolder.getApi().getCategoryVideos(categoryId)
                    val body = response.body()
                    if (response.isSuccessful) {
                        if (body == null) {
                            ApiResult.SuccessWithoutBodyResult(response.code())
                        } else {
                            ApiResult.SuccessResult(body, response.code())
                        }
                    } else {
                        ApiResult.ErrorResult(ErrorType.HTTP, response.message())
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    when (exception) {
                        is HttpException -> ApiResult.ErrorResult(
                            ErrorType.HTTP,
                            ErrorMessageParser.parseErrorMessage(exception.response()?.errorBody())
                        )
                        is SocketTimeoutException -> ApiResult.ErrorResult(ErrorType.TIMEOUT)
                        is IOException -> ApiResult.ErrorResult(ErrorType.NETWORK)
                        else -> ApiResult.ErrorResult(ErrorType.UNKNOWN)
                    }
                }
            }

            if (result is ApiResult.SuccessResult && result.data.isNotEmpty()) {
                fetchedVideos = result.data.shuffled().toMutableList()
                videoQueue = fetchedVideos.toMutableList()
                // The queue is known to be non-empty here, so removeAt(0) cannot throw; the
                // remaining items are served by later showNextVideo calls.
                val video = videoQueue.removeAt(0)
                state.value = UiState.Success(video)
            } else {
                // Covers every failure kind as well as an empty or missing body; the ErrorType is
                // not passed on to the UI.
                state.value = UiState.Error
            }
        }
    }
}
