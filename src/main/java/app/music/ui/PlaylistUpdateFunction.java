/*
 * Packs the full argument set of MusicSelection.MusicSelectionContent so the content can be
 * re-rendered later with just a composer. Invocation casts the second argument to Integer and
 * discards it. It then forwards the stored source, selection, two lists, two flags and three
 * callbacks in constructor order, always with updateFlags(1).
 */
package app.music.ui;

import app.playback.state.Identifiable;
import app.playback.state.MusicSource;

import app.runtime.ComposeContext;
import app.runtime.ComposerUtils;

import base.UnitValue;

import callbacks.Callback0;
import callbacks.Callback1;
import callbacks.Callback2;

import java.util.List;

public final class PlaylistUpdateFunction implements Callback2 {
    public final MusicSource source;
    public final Identifiable selected;
    public final List items;
    public final List otherItems;
    public final boolean firstOption;
    public final boolean secondOption;
    public final Callback1 onSelect;
    public final Callback1 onToggle;
    public final Callback0 onDone;

    public PlaylistUpdateFunction(MusicSource musicSource, Identifiable identifiable, List list, List list2, boolean z, boolean z2, Callback1 function1, Callback1 function12, Callback0 function0, int i) {
        this.source = musicSource;
        this.selected = identifiable;
        this.items = list;
        this.otherItems = list2;
        this.firstOption = z;
        this.secondOption = z2;
        this.onSelect = function1;
        this.onToggle = function12;
        this.onDone = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // The lists and callbacks are handed over as the same references the constructor received,
        // so changes made to those lists after construction reach the next render.
        MusicSelection.MusicSelectionContent(this.source, this.selected, this.items, this.otherItems, this.firstOption, this.secondOption, this.onSelect, this.onToggle, this.onDone, composer, ComposerUtils.updateFlags(1));
        return UnitValue.INSTANCE;
    }
}
