/*
 * Immutable snapshot of invite sheet state: an optional Integer, a String and two lists.
 */
package app.invite.state;

import java.util.List;

public final class InviteState {

    public final Integer enabled;

    public final String isEmptyPartner;
    public final List maxItems;
    /**
     * InviteSheetHost treats originToJourney as the items to show and maxItems as the items to
     * exclude. The constructor takes them in that order.
     */
    public final List originToJourney;

    public InviteState(Integer enabled, String isEmptyPartner, List originToJourney,
                       List maxItems) {
        this.enabled = enabled;
        this.isEmptyPartner = isEmptyPartner;
        this.originToJourney = originToJourney;
        this.maxItems = maxItems;
    }
}
