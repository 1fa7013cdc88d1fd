package navigation;

import app.filter.ResultItem;

import theme.BackgroundStyle;
import theme.DarkIconsStyle;

public abstract class BaseRoute implements ResultItem {
   public static final int DEFAULT_KEY;
   /** Written new: the key that HardwareSelectionAction reads before the trackers' route (and does not use). */
   public static final int id = 0;
   static {
      DEFAULT_KEY = 0;
      // Reading this constant initializes BackgroundStyle whenever BaseRoute is initialized.
      DarkIconsStyle style = BackgroundStyle.TRANSPARENT_DARK_ICONS;
   }
}
