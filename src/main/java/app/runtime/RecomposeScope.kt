/*
 * Holds recomposition state for one scope: an owner, an anchor, a block, a flag word and tracked
 * instances. Invalidation is forwarded to the owner, and dispose marks the owner disposed, then
 * drops the references, so later calls report false and IGNORED.
 */
package app.runtime

import collection.DependencyMap
import collection.InstanceMap

class ScreenComposableHost(var scopeKey: CompositionOwner?) {

	var skipped: Int = 0

	var sizeChanged: Anchor? = null

	var blockKey: Function2<*, *, *>? = null

	var token: Int = 0

	var trackedInstances: InstanceMap? = null

	var derivedStateKey: DependencyMap? = null

	fun needsRecompose(): Boolean {
		// False when detached or when no anchor is set.
		return scopeKey != null && (sizeChanged?.needsLayout() ?: false)
	}

	fun onInvalidate(value: Any?): InvalidationResult {
		return scopeKey?.invalidate(this, value) ?: InvalidationResult.IGNORED
	}

	fun dispose() {
		scopeKey?.apply {
			isDisposed = true
			squircleBorderWidth.preDeactivate()
		}
		scopeKey = null
		trackedInstances = null
		blockKey = null
		derivedStateKey = null
	}

	/** Sets or clears flag bit 0x20 in [skipped]. */
	fun setSkipped(value: Boolean) {
		// Other bits are kept; for example 0x05 becomes 0x25 when set and returns to 0x05 when
		// cleared.
		skipped = if (value) skipped or 0x20 else skipped and 0x20.inv()
	}

	fun setBlock(block: Function2<*, *, *>) {
		this.blockKey = block
	}

	companion object {
		/**
		 * Checks whether [state] has changed given the most recent values of its dependencies.
		 */
		@JvmStatic
		fun hasDerivedValueChanged(
			state: DerivedValue,
			currentValues: DependencyMap
		): Boolean {
			val currentRecord = state.creicendoColorOverlay()

			// Falls back to EmptyMarker.defaultPolicy when state has none, and negates the
			// policy's comparison of the stored record value with the current one.
			return !(state.policy ?: EmptyMarker.defaultPolicy).lightPhotoSharedMaxW(
				currentRecord.value,
				currentValues.get(state))
		}
	}
}
