/*
 * Holds one ParamsEncoder, created when the class loads, which wraps a Moshi JSON adapter for
 * AcceptPartnerInviteBottomSheetParams.
 */
package app.invite;

import com.cynenix.android.screen.talberex.vsmode.acceptinvite.AcceptPartnerInviteBottomSheetParams;

import app.filter.ResultItem;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import json.ParamsEncoder;

import theme.BackgroundStyle;

public abstract class InviteParamsHolder implements ResultItem {
    public static final ParamsEncoder json;
    static {
        BackgroundStyle rgbeSrcRect = BackgroundStyle.TRANSPARENT_DARK_ICONS;
        Moshi.Builder builder = new Moshi.Builder();
        // KotlinJsonAdapterFactory lets Moshi build the adapter by reflection over the Kotlin
        // class, so no generated adapter is needed.
        builder.add(new KotlinJsonAdapterFactory());
        JsonAdapter moshi = builder.build()
                .adapter(AcceptPartnerInviteBottomSheetParams.class);
        json = new ParamsEncoder(moshi);
    }
}
