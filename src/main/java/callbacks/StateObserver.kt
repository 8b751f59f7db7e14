/*
 * A flow collector that stores every emitted value as the view model's state.
 */
package callbacks

import app.vpn.ViewModel
import kotlinx.coroutines.flow.FlowCollector

class StateObserver(val kind: Int, private val viewModel: ViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.state = value
    }
}
