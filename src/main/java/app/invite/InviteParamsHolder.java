package app.invite;

import com.cynenix.android.screen.talberex.vsmode.acceptinvite.AcceptPartnerInviteBottomSheetParams;

import app.filter.ResultItem;

import json.JsonBuilder;
import json.JsonCodec;
import json.JsonCodecFactory;
import json.JsonOptionSetter;
import json.ParamsEncoder;

import theme.BackgroundStyle;
import theme.StatusBarStyle;

/**
 * Holds a single encoder for AcceptPartnerInviteBottomSheetParams, built once when the class
 * loads.
 */
public abstract class InviteParamsHolder implements ResultItem {
    public static final ParamsEncoder addPauseCounterActivityPermission;
    static {
        StatusBarStyle rgbeSrcRect = BackgroundStyle.TRANSPARENT_DARK_ICONS;
        JsonBuilder builder = new JsonBuilder();
        // The option is added to the builder before the codec factory is created from it.
        builder.add(new JsonOptionSetter(6));
        JsonCodec moshi = new JsonCodecFactory(builder)
                .codecFor(AcceptPartnerInviteBottomSheetParams.class);
        addPauseCounterActivityPermission = new ParamsEncoder(moshi);
    }
}
