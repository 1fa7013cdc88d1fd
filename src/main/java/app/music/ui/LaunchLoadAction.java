/*
 * Starts a load when invoked. It launches a ConsoleViewModel, built from the stored component and
 * index, as a coroutine in the stored scope, then passes the stored item to onLoad.
 */
package app.music.ui;

import app.playback.state.Identifiable;

import async.CoroutineLauncher;
import async.TaskScope;

import base.UnitValue;

import callbacks.Callback0;
import callbacks.Callback1;

import console.AppComponent;
import console.ConsoleViewModel;

public final class LaunchLoadAction implements Callback0 {
    public final TaskScope scope;
    public final Callback1 onLoad;
    public final Identifiable item;
    public final AppComponent component;
    public final int index;

    public LaunchLoadAction(TaskScope coroutineScope, Callback1 function1, Identifiable identifiable, AppComponent appComponent, int i) {
        this.scope = coroutineScope;
        this.onLoad = function1;
        this.item = identifiable;
        this.component = appComponent;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.launch(this.scope, null, null, new ConsoleViewModel(this.component, this.index, null), 3);
        // launch only schedules the work, so onLoad runs at once and does not wait for the
        // launched block to finish.
        this.onLoad.invoke(this.item);
        return UnitValue.INSTANCE;
    }
}
