/*
 * Keeps the state of a suspended ProviderSettings.load call, with a FlowCollector and a
 * StateHolder held across the suspension; invokeSuspend stores the resumed value, sets label's
 * sign bit and calls load again with null for both leading arguments and this object last.
 */
package app.suspend;

import hx.Continuation2;

import ol.ProviderSettings;

import r00.FlowCollector;

import z20.StateHolder;

// Coroutine continuation for ProviderSettings.load
public final class ConfigCollectContinuation extends Continuation2 {
    public final ProviderSettings settings;
    public Object result;
    public int label;
    public FlowCollector flowCollector;
    public StateHolder stateHolder;

    public ConfigCollectContinuation(
            final ProviderSettings settings,
            Continuation2 completion
    ) {
        super(completion);
        this.settings = settings;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return settings.load(null, null, this);
    }
}
