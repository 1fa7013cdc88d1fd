/*
 * Builds a step URL from basePath: basePath "guide", step "3" and num null give
 * "/guide?step=3,maxViewedStep=1"; a null step becomes empty.
 */
package app.navigation;

import app.filter.ResultItem;

public interface StepUrlProvider extends ResultItem {
    String basePath();

    default String getUrl(String str, Integer num) {
        String path = basePath();
        if (str == null) {
            str = "";
        }
        return "/" + path + "?step=" + str + ",maxViewedStep=" + (num == null ? 1 : num.intValue());
    }
}
