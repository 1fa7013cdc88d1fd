/*
 * Collects the music balance flow when branch is 0, otherwise the track title flow, into a
 * MusicStateCollector given the same branch.
 */
package app.trainer

class MusicFlowCollector(private val viewModel: MusicWorkoutViewModel, private val branch: Int) {
    suspend fun collect() {
        if (branch == 0) {
            viewModel.workoutState.musicBalance.collect(MusicStateCollector(viewModel, 0))
        } else {
            viewModel.workoutState.trackTitle.collect(MusicStateCollector(viewModel, 1))
        }
    }
}
