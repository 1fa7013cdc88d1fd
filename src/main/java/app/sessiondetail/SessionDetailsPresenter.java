/*
 * Contract for the session detail screen. Observable state is exposed as StateFlow getters, and
 * user intents are plain commands. getSummaryFlow is the only getter that returns a
 * MutableStateFlow, so callers can write to it. setOnSelected installs a two-argument callback,
 * and SessionIndexLambda routes page, strike-count and challenge events to selectPage,
 * setStrikeCount and openChallenge.
 */
package app.sessiondetail;

import android.content.Context;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function2;

public interface SessionDetailsPresenter {
    StateFlow getCoachNotes();

    StateFlow getCurrentRoute();

    void setStrikeCount(int i);

    void clearSelection();

    List getTimelineItems();

    StateFlow getHeartRateFlow();

    void showDialog(SessionDetailsTab sessionDetailsTab);

    MutableStateFlow getSummaryFlow();

    void collapseDetails();

    boolean isLoading();

    void setOnSelected(Function2 onSelected);

    void selectPage(int i);

    void attach(Context context);

    void dismiss();

    StateFlow getPages();

    StateFlow getSessionState();

    void expandDetails();

    void hideDialog();

    void openChallenge(String str);

    boolean hasChallenge();

    void loadSession();

    void refresh();

    void reset();

    void showIntro();

    void showSummary();

    StateFlow getUiState();

    void retry();

    StateFlow getStrikeFlow();

    StateFlow getActivityFeed();

    void close();

    StateFlow getPowerFlow();

    StateFlow getRatingFlow();

    void onBack();
}
