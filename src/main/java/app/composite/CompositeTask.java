/*
 * Combines three session event handlers built from CompositeParams into one task that relays their
 * change notifications. The constructor creates each handler, registers it with the adapter and
 * subscribes this task to it. onChanged then fans out to every child added through addChild, in
 * insertion order. update ignores both lists.
 */
package app.composite;

import adapter.AggregateAdapter;

import params.CompositeParams;

import animation.BadgeType;

import animation.SessionEventHandler;

import java.util.ArrayList;
import java.util.List;

public final class CompositeTask implements BadgeType, BotDifficulty {
    public final boolean enabled;
    public final int limit;
    public final SessionEventHandler firstPart;
    public final SessionEventHandler secondPart;
    public final SessionEventHandler thirdPart;
    public final ArrayList<BadgeType> children = new ArrayList<>();

    public CompositeTask(AggregateAdapter adapter, CompositeParams params) {
        this.enabled = params.enabled;
        this.limit = params.limit;
        this.firstPart = params.first.createHandler();
        this.secondPart = params.second.createHandler();
        this.thirdPart = params.third.createHandler();
        adapter.register(this.firstPart);
        adapter.register(this.secondPart);
        adapter.register(this.thirdPart);
        // Subscription comes after all three handlers are registered with the adapter, and this
        // task is the single listener added to each of them.
        this.firstPart.addListener(this);
        this.secondPart.addListener(this);
        this.thirdPart.addListener(this);
    }

    @Override
    public void update(List previous, List current) {
    }

    @Override
    public void onChanged() {
        for (int i = 0; i < this.children.size(); i++) {
            this.children.get(i).onChanged();
        }
    }

    public final void addChild(BadgeType child) {
        this.children.add(child);
    }
}
