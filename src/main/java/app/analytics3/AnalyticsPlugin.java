/*
 * Extends the plugin contract with one hook per event kind, each taking an event and returning one
 * of the same type, plus flush and reset operations.
 */
package app.analytics3;

import com.segment.analytics.kotlin.core.AliasEvent;
import com.segment.analytics.kotlin.core.GroupEvent;
import com.segment.analytics.kotlin.core.IdentifyEvent;
import com.segment.analytics.kotlin.core.ScreenEvent;
import com.segment.analytics.kotlin.core.TrackEvent;

public interface AnalyticsPlugin extends Plugin {
    void flush();

    AliasEvent onAlias(AliasEvent aliasEvent);

    GroupEvent onGroup(GroupEvent groupEvent);

    IdentifyEvent onIdentify(IdentifyEvent identifyEvent);

    ScreenEvent onScreen(ScreenEvent screenEvent);

    TrackEvent onTrack(TrackEvent trackEvent);

    void reset();
}
