/*
 * Function2 callback that renders one of five PageInfoAdapter layouts (row, card, panel, section
 * or content) with the given Composer, chosen by kind. Every branch passes the stored index, with
 * its low bit set, through updateFlags.
 */
package app.compose.lambda2;

import core.Unit;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import session.PageInfoAdapter;

import functions.Function2;

import indicators.CollectionUtils;

public final class ReorderLambda implements Function2 {
    public final int kind;
    public final PageInfoAdapter listener;
    public final int index;

    /**
     * Arguments arrive as adapter, index and kind; kind picks the layout in invoke.
     */
    public ReorderLambda(PageInfoAdapter pageInfoAdapter, int index, int kind) {
        this.kind = kind;
        this.listener = pageInfoAdapter;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;

        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // For example, an index of 4 becomes 5 before updateFlags.
                flags = ComposerUtils.updateFlags(this.index | 1);
                CollectionUtils.PageInfoRow(this.listener, (Composer) obj, flags);
                break;
            case 1:
                flags = ComposerUtils.updateFlags(this.index | 1);
                CollectionUtils.PageInfoCard(this.listener, (Composer) obj, flags);
                break;
            case 2:
                flags = ComposerUtils.updateFlags(this.index | 1);
                CollectionUtils.PageInfoPanel(this.listener, (Composer) obj, flags);
                break;
            case 3:
                flags = ComposerUtils.updateFlags(this.index | 1);
                CollectionUtils.PageInfoSection(this.listener, (Composer) obj, flags);
                break;
            // Any kind outside 0 to 3, including a negative one, falls through to PageInfoContent.
            default:
                flags = ComposerUtils.updateFlags(this.index | 1);
                CollectionUtils.PageInfoContent(this.listener, (Composer) obj, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
