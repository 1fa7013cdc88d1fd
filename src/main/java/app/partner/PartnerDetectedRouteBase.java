/*
 * Keeps one ParamsEncoder for PartnerDetectedBottomSheetParams, built when the class loads and
 * shared by every subclass instance.
 */
package app.partner;

import app.filter.ResultItem;
import theme.BackgroundStyle;
import theme.TransparentBackground;

import com.cynenix.android.screen.talberex.vsmode.partnerautodetect.PartnerDetectedBottomSheetParams;

import json.JsonAdapter;
import json.JsonBuilder;
import json.JsonConverter;
import json.JsonOptionSetter;
import json.ParamsEncoder;

public abstract class PartnerDetectedRouteBase implements ResultItem {

      public static final ParamsEncoder paramsAdapter;

      static {
            TransparentBackground style = BackgroundStyle.TRANSPARENT;
            JsonBuilder builder = new JsonBuilder();
            // The option is added to the builder before JsonConverter receives it, and the adapter
            // is created only after that.
            builder.add(new JsonOptionSetter(6));
            JsonAdapter adapter = new JsonConverter(builder).adapter(PartnerDetectedBottomSheetParams.class);
            paramsAdapter = new ParamsEncoder(adapter);
      }
  }
