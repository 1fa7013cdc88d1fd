package webviewer

import app.filter.ResultItem

/** The nav graph's name for the route object of /webViewer/{title}?link={link}&javaScriptEnabled={javaScriptEnabled}&retry={retry}&ignoreErrors={ignoreErrors}. */
val WebViewerDestination: ResultItem get() = app.webview.WebViewRoute.INSTANCE
