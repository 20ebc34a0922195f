/*
 * Keeps a list of map points and a showDetails flag as LiveData, with undo and redo history.
 * addPoint, setPoints and trimPoints first push the current State to the undo stack, which holds
 * at most ten snapshots and empties the redo stack. undo and redo move whole State snapshots
 * between the two stacks.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.osmdroid.util.GeoPoint

class CalculateAreaViewModel : ViewModel() {
	data class State(
		val points: List<GeoPoint>,
		val showDetails: Boolean
	)

	private val _state = MutableLiveData(State(listOf(), false))
	val state: LiveData<State> = _state

	private val undoStack = mutableListOf<State>()
	private val redoStack = mutableListOf<State>()

	fun addPoint(point: GeoPoint) {
		val points = _state.value?.points ?: listOf()
		// With ten points present, the call returns before touching history, so the list caps at
		// ten.
		if (points.size > 9) return
		pushToUndoStack()
		_state.value = State(points + point, _state.value?.showDetails ?: false)
	}

	fun setPoints(newPoints: List<GeoPoint>) {
		pushToUndoStack()
		_state.value = State(newPoints, _state.value?.showDetails ?: false)
	}

	fun trimPoints() {
		pushToUndoStack()
		// Keeps the first two points, or all of them when there are fewer.
		val currentPoints = _state.value?.points?.take(2) ?: listOf()
		_state.value = State(currentPoints, _state.value?.showDetails ?: false)
	}

	fun clearPoints() {
		// This call neither records history nor clears either stack, so undo after it restores the
		// state saved by the last edit.
		_state.value = State(listOf(), false)
	}

	fun pushToUndoStack() {
		_state.value?.let { currentState ->
			undoStack.add(currentState)
			if (undoStack.size > 10) { // Limit undo history
				// Drops the oldest snapshot, so an eleventh push discards the first saved state.
				undoStack.removeAt(0)
			}
			redoStack.clear() // Clear redo stack on new action
		}
	}

	fun undo() {
		if (undoStack.isEmpty()) return
		val previousState = undoStack.removeAt(undoStack.size - 1)
		_state.value?.let { currentState ->
			redoStack.add(currentState)
			_state.value = previousState
		}
	}

	fun redo() {
		if (redoStack.isEmpty()) return
		val nextState = redoStack.removeAt(redoStack.size - 1)
		_state.value?.let { currentState ->
			undoStack.add(currentState)
			_state.value = nextState
		}
	}
}
