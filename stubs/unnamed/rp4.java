package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Stand-in for kotlinx-coroutines' MutableStateFlow, handing on to the real one. */
public final class rp4 {
    public final MutableStateFlow flow;

    public rp4(Object initialValue) {
        this.flow = StateFlowKt.MutableStateFlow(initialValue);
    }

    /** Sets value when expect is null or equals the current value. */
    public final boolean k(Object expect, Object value) {
        if (expect == null) {
            flow.setValue(value);
            return true;
        }
        return flow.compareAndSet(expect, value);
    }
}
