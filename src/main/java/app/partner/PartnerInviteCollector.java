/*
 * Reacts to flow emissions for PartnerDetectedViewModel, choosing its handler by kind. Kind 0
 * takes a list of partners: an empty list calls the navigation manager's runOnMain with null, and
 * a non-empty one replaces detectedState. Kind 1 and every other kind watch for device messages
 * carrying an accepted or a declined invite, and act only when the invited user matches the view
 * model's pending inviteId. Every branch returns Unit without suspending.
 */
package app.partner;

import androidx.lifecycle.r0_2;

import app.remote3.DeviceMessage;
import app.remote3.FlowEvent;

import async.CoroutineLauncher;

import com.cynenix.remote.common.message.RemoteMessage;
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteAcceptedRM;
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteDeclinedRM;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class PartnerInviteCollector implements FlowCollector {

	public final int kind;
	public final PartnerDetectedViewModel owner;

	public PartnerInviteCollector(PartnerDetectedViewModel partnerDetectedViewModel, int kind) {
		this.kind = kind;
		this.owner = partnerDetectedViewModel;
	}

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		switch (this.kind) {
			case 0: {
				List partners = (List) obj;
				if (partners.isEmpty()) {
					this.owner.navigationManager.runOnMain(null);
				}
				else {
					// buildDetectedState turns the whole list into the new state value, so each
					// emission replaces the previous one.
					this.owner.detectedState.setValue(this.owner.buildDetectedState(partners));
				}
				return Unit.INSTANCE;
			}
			case 1: {
				FlowEvent event = (FlowEvent) obj;
				if (event instanceof DeviceMessage) {
					RemoteMessage message = ((DeviceMessage) event).getMessage();
					FenroTraInviteAcceptedRM rm = message instanceof FenroTraInviteAcceptedRM ? (FenroTraInviteAcceptedRM) message : null;
					if (rm != null) {
						int invitedUserId = rm.getInvitedUserId();
						PartnerDetectedViewModel vm = this.owner;
						Integer inviteId = vm.inviteId;
						// A null inviteId means no invite is pending, so the message is dropped.
						// inviteId is cleared before the coroutine starts, so a repeat of the same
						// message finds no match and launches nothing.
						if (inviteId != null && invitedUserId == inviteId.intValue()) {
							vm.inviteId = null;
							CoroutineLauncher.launch(r0_2.g(vm), null, null, new PartnerDetectedCoroutine(vm, rm, 16), 3);
						}
					}
				}
				return Unit.INSTANCE;
			}
			default: {
				FlowEvent event = (FlowEvent) obj;
				if (event instanceof DeviceMessage) {
					RemoteMessage message = ((DeviceMessage) event).getMessage();
					FenroTraInviteDeclinedRM rm = message instanceof FenroTraInviteDeclinedRM ? (FenroTraInviteDeclinedRM) message : null;
					if (rm != null) {
						int invitedUserId = rm.getInvitedUserId();
						PartnerDetectedViewModel vm = this.owner;
						Integer inviteId = vm.inviteId;
						if (inviteId != null && invitedUserId == inviteId.intValue()) {
							vm.inviteId = null;
							// The declined path launches the coroutine without a message, whereas
							// the accepted path passes rm.
							CoroutineLauncher.launch(r0_2.g(vm), null, null, new PartnerDetectedCoroutine(vm, null, 1), 3);
						}
					}
				}
				return Unit.INSTANCE;
			}
		}
	}
}
