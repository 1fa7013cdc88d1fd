package app.navigation2;

import app.filter.ResultItem;
import theme.BackgroundStyle;
import theme.TransparentDarkBackground;

/**
 * Base type for routes whose status bar uses the transparent style with dark icons; it only adds
 * the NONE constant.
 */
public abstract class TransparentDarkRouteBase
  implements ResultItem
{
  static
  {
    // Reading the style makes sure BackgroundStyle is initialized together with this class.
    TransparentDarkBackground localBackgroundStyle = BackgroundStyle.TRANSPARENT_DARK_ICONS;
  }
  
  public static final int NONE = 0;
}
