/*
 * Suspended state of FeedRadioPlayer.startPlayer: each resume records lastResult, sets the top bit
 * of label and re-enters startPlayer on the bound player with this continuation.
 */
package app.radio.feed;

import app.coroutines.Continuation2;

public final class StartPlayerContinuation extends Continuation2 {
    public Object lastResult;
    public FeedRadioPlayer owner;
    public FeedRadioPlayer player;
    public final FeedRadioPlayer this_startPlayer;
    public int label;

    /**
     * Only this_startPlayer is set here; owner and player start null.
     */
    public StartPlayerContinuation(FeedRadioPlayer owner, Continuation2 continuation) {
        super(continuation);
        this.this_startPlayer = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this_startPlayer.startPlayer(null, this);
    }
}
