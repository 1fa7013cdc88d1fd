/*
 * Stores the arguments for one AnimatedTextKt.AnimatedText call and repeats that call each time
 * invoke runs, using the t_2 passed as invoke's first argument. colorBits gets bit 0 set and goes
 * through b_2.D, while flagBits is passed exactly as stored.
 */
package app.animation;

import ax.b0_2;

import app.runtime.b_2;
import app.runtime.t_2;

import qx.n_2;

public final class FeedItemLambda implements n_2 {
    public final String id;
    public final String url;
    public final long lastSeen;
    public final LiveSettingsState source;
    public final boolean pinned;
    public final SetupUpdateContinuation layout;
    public final int colorBits;
    public final int flagBits;
   

    public FeedItemLambda(
            String id,
            String url,
            long lastSeen,
            LiveSettingsState source,
            boolean pinned,
            SetupUpdateContinuation layout,
            int colorBits,
            int flagBits
     ) {
        this.id = id;
        this.url = url;
        this.lastSeen = lastSeen;
        this.source = source;
        this.pinned = pinned;
        this.layout = layout;
        this.colorBits = colorBits;
        this.flagBits = flagBits;
       
    }

    @Override
    public Object invoke(Object composer, Object paramBits) {
        t_2 composerVal = (t_2) composer;
        // A null second argument throws NullPointerException here, before AnimatedText is called.
        paramBits.getClass();
        // Setting the low bit turns colorBits 0 into 1 and 4 into 5 before b_2.D sees it.
        int updatedColorBits = b_2.D(this.colorBits | 1);
        AnimatedTextKt.AnimatedText(
        		this.id, 
        		this.url, 
        		this.lastSeen, 
        		this.source, 
        		this.pinned, 
        		this.layout, 
        		composerVal, 
        		updatedColorBits,
        		this.flagBits
        );
        return b0_2.a;
    }
}
