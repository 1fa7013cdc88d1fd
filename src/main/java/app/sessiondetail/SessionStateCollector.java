/*
 * Collects flow emissions for SessionDetailViewModel, with behavior chosen by the type code. Type
 * 0 ignores the emitted value and checks the review-prompt counters, which may set
 * reviewInProgress to true. Any other type expects a Boolean and, on false, navigates to the
 * post-workout challenge route when the view model holds a challenge. Any Throwable raised is
 * rethrown unchecked through sneakyThrow.
 */
package app.sessiondetail;

import app.challenge3.PostWorkoutChallengeRoute;
import app.filter.NavigationManager;
import app.ratings.RatingPromptStorage;

import com.cynenix.base.model.Challenge;

import core.Unit;

import flow.Flow2;
import flow.StateFlow;

import java.net.URLEncoder;

import kotlin.coroutines.Continuation;

import text.Charsets;

public final class SessionStateCollector implements Flow2 {
    public final int type;
    public final SessionDetailViewModel viewModel;

    public SessionStateCollector(SessionDetailViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            switch (this.type) {
                case 0: {
                    SessionDetailViewModel viewModel = this.viewModel;
                    RatingPromptStorage storage = viewModel.appReviewStorage;
                    // Offer a review after two five-star workouts unless the prompt was dismissed three times.
                    if (((Number) storage.fiveStarWorkoutCount.getValue()).intValue() >= 2 && ((Number) storage.dismissalCount.getValue()).intValue() < 3) {
                        StateFlow reviewInProgress = viewModel.reviewInProgress;
                        // This collector only ever sets the flag to true; it never sets it back to
                        // false.
                        reviewInProgress.updateState(null, Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
                default:
                    // A null or non-Boolean value throws on unboxing or casting, and the catch
                    // below rethrows it.
                    if (!(Boolean) value) {
                        SessionDetailViewModel viewModel = this.viewModel;
                        Challenge challenge = viewModel.challenge;
                        if (challenge != null) {
                            // The challenge id is URL-encoded, so characters such as '/' or spaces
                            // cannot split or break the path segment. For example, "a b/c" becomes
                            // "a+b%2Fc".
                            NavigationManager.navigate$default(viewModel.navigator,
                                    "/challengePostWorkout/" + URLEncoder.encode(PostWorkoutChallengeRoute.service.idOf(challenge), Charsets.UTF_8.name()),
                                    null, 62);
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw statement only satisfies the compiler's
            // flow rules.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it is never checked at runtime, and the original Throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
