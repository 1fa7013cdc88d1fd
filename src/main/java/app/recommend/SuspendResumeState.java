/*
 * Resume state for fetchRecommendations: it keeps the resumed value and re-enters that method with
 * itself as the continuation.
 */
package app.recommend;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import stdlib.Result;

public final class SuspendResumeState extends Continuation2 {
    public Object result;
    public int label;
    public final RecommendationService service;

    public SuspendResumeState(RecommendationService recommendationService, Continuation2 continuation2) {
        super(continuation2);
        this.service = recommendationService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, before re-entering.
        this.label |= Integer.MIN_VALUE;
        Object fetchRecommendations = this.service.fetchRecommendations(this);
        // A suspension marker passes straight through; any other result is wrapped in a Result.
        return fetchRecommendations == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchRecommendations : new Result(fetchRecommendations);
    }
}
