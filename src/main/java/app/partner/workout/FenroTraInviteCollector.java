/*
 * Flow collector whose behaviour is chosen by the index given at construction, with all state read
 * from and written to the owning FenroTraViewModel. Indexes 0 and 1 call confirmStart on any
 * emission. Index 2 checks whether the stored partner id is still among the connected users, and
 * clears it if not. Indexes 3 and above listen for invite accepted or declined messages. When such
 * a message names the current partner, they start an OpponentSelectionCoroutine with argument 3 or
 * 4 and store its job in inviteJob.
 */
package app.partner.workout;

import androidx.lifecycle.r0_2;

import ax.b0_2;

import app.console6.ConsoleConnectedUser;
import app.remote3.DeviceMessage;

import com.cynenix.remote.common.message.RemoteMessage;
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteAcceptedRM;
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteDeclinedRM;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import p00.d0_2;

import s00.o1_2;

public final class FenroTraInviteCollector implements s00.i_2 {
    public final int index;
    public final FenroTraViewModel owner;

    public FenroTraInviteCollector(FenroTraViewModel owner, int index) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int index = this.index;
        FenroTraViewModel owner = this.owner;
        switch(index) {
            case 0: {
                // Cases 0 and 1 ignore the emitted value entirely.
                FenroTraViewModel.confirmStart(owner);
                break;
            }
            case 1: {
                FenroTraViewModel.confirmStart(owner);
                break;
            }
            case 2: {
                o1_2 partner = owner.partner;
                // Here the emitted value must be an Iterable of ConsoleConnectedUser, or the casts
                // throw.
                Iterator iterator = ((Iterable)value).iterator();
                Object match = null;
                while(iterator.hasNext()) {
                    Object user = iterator.next();
                    int userId = ((ConsoleConnectedUser)user).userId;
                    // The partner is stored as a String and parsed on each pass. A null or
                    // non-numeric value yields null, which never matches, so the partner is then
                    // treated as gone.
                    Integer partnerId = partner.getValue() != null ? StringsKt.toIntOrNull((String)partner.getValue()) : null;
                    if(partnerId != null && userId == partnerId.intValue()) {
                        match = user;
                        break;
                    }
                }

                // The selected partner is no longer connected.
                if(match == null) {
                    partner.k(null);
                    o1_2 partnerStatus = owner.partnerStatus;
                    partnerStatus.l(null, PartnerStatus.PENDING);
                }

                break;
            }
            case 3: {
                // Emissions that are not a DeviceMessage, or that carry any other RemoteMessage
                // type, are ignored.
                if(value instanceof DeviceMessage) {
                    RemoteMessage message = ((DeviceMessage)value).message;
                    FenroTraInviteAcceptedRM accepted = message instanceof FenroTraInviteAcceptedRM ? (FenroTraInviteAcceptedRM)message : null;
                    if(accepted != null) {
                        int invitedUserId = accepted.invitedUserId;
                        Integer partnerId = owner.partner.getValue() != null ? StringsKt.toIntOrNull((String)owner.partner.getValue()) : null;
                        if(partnerId != null && invitedUserId == partnerId.intValue()) {
                            // The new job replaces whatever reference inviteJob held before. The
                            // declined branch below does the same with argument 4.
                            owner.inviteJob = d0_2.y(r0_2.g(owner), null, null, new OpponentSelectionCoroutine(owner, null, 3), 3);
                        }
                    }
                }

                break;
            }
            default: {
                // Every index other than 0 to 3 falls here, so any such index listens for declined
                // invites.
                if(value instanceof DeviceMessage) {
                    RemoteMessage message = ((DeviceMessage)value).message;
                    FenroTraInviteDeclinedRM declined = message instanceof FenroTraInviteDeclinedRM ? (FenroTraInviteDeclinedRM)message : null;
                    if(declined != null) {
                        int invitedUserId = declined.invitedUserId;
                        Integer partnerId = owner.partner.getValue() != null ? StringsKt.toIntOrNull((String)owner.partner.getValue()) : null;
                        if(partnerId != null && invitedUserId == partnerId.intValue()) {
                            owner.inviteJob = d0_2.y(r0_2.g(owner), null, null, new OpponentSelectionCoroutine(owner, null, 4), 3);
                        }
                    }
                }

                break;
            }
        }

        return b0_2.a;
    }
}
