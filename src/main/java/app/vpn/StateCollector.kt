/*
 * Collects the view model's stream, handing its values to a StateObserver.
 */
package app.vpn

import callbacks.StateObserver

class StateCollector(
    private val viewModel: ViewModel
) {
    suspend fun collect() {

        viewModel.stream.collect(StateObserver(1, viewModel))

    }
}
