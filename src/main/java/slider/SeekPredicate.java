/*
 * Adapts SliderState.advance to a Function1 over a Long frame time. It calls advance with the
 * captured index as the step limit and returns the boxed result, which is false once that limit is
 * reached. A null argument fails on unboxing.
 */
package slider;

import kotlin.jvm.functions.Function1;

public final class SeekPredicate implements Function1 {
    public final int mode;
    public final SliderState state;
    public final int index;

    public SeekPredicate(SliderState sliderState, int i, int i2) {
        this.mode = i2;
        this.state = sliderState;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Long frameTime = (Long) obj;
        boolean advanced;
        switch (this.mode) {
            case 0:
                advanced = this.state.advance(this.index, frameTime);
                break;
            default:
                advanced = this.state.advance(this.index, frameTime);
                break;
        }
        return advanced;
    }
}
