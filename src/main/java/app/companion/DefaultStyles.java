/*
 * Abstract base for ResultItem implementations that adds a public mode constant equal to zero.
 */
package app.companion;

import theme.BackgroundStyle;
import theme.DarkIconsStyle;

import app.filter.ResultItem;

public abstract class DefaultStyles implements ResultItem {
   public static final int DEFAULT_MODE = 0;

   static {
      DarkIconsStyle darkIcons = BackgroundStyle.TRANSPARENT_DARK_ICONS;
   }
}
