/*
 * Sends question-flow requests to the injected ApiEndpoint: it fetches categories and the next
 * question, posts answers, and records timeouts, skips and views. Each method wraps the listener
 * in a new handler, chooses an endpoint method, and returns the handler at once. Results arrive
 * later through that handler. The two answer methods, recordAlphaAnswer and recordBetaAnswer, and
 * recordZetaAmount use PostResultResponseHandler. The timeout, skip and view calls use
 * GenericResponseHandler. Several methods pick between two endpoint methods based on a boolean
 * flag or the sign of an id.
 */
package com.pelvotor.app.api;

import com.pelvotor.app.PelvotorApplication;
import com.pelvotor.app.api.endpoint.ApiEndpoint;
import com.pelvotor.app.api.handler.CategoriesResponseHandler;
import com.pelvotor.app.api.handler.GenericResponseHandler;
import com.pelvotor.app.api.handler.NextQuestionResponseHandler;
import com.pelvotor.app.api.handler.PostResultResponseHandler;
import com.pelvotor.app.api.handler.ResponseHandler;

import javax.inject.Inject;

/**
 * Communicates with the Pelvotor API and provides the results to their appropriate
 * ResponseListener.
 */
public class QuestionClient {

    /**
     * Set by injection in the constructor and null until then.
     */
    @Inject
    ApiEndpoint service;

    public QuestionClient(PelvotorApplication app) {
        // Same rule as the other client: the application's component must already be built, or
        // this call throws.
        app.getComponent().inject(this);
    }

    public ResponseHandler getCategories(CategoriesResponseHandler.CategoriesResponseListener listener) {
        CategoriesResponseHandler handler = new CategoriesResponseHandler(listener);
        service.getQuestionCategories(handler);
        return handler;
    }

    /**
     * A negative categoryId selects the getNextQuestion overload without a category. Zero and
     * above are sent as the category. For example, -1 leads to getNextQuestion(handler), while 0
     * leads to getNextQuestion(0, handler).
     */
    public ResponseHandler getNewQuestion(int categoryId, NextQuestionResponseHandler.NextQuestionResponseListener listener) {
        NextQuestionResponseHandler handler = new NextQuestionResponseHandler(listener);
        if (categoryId < 0) {
            service.getNextQuestion(handler);
        } else {
            service.getNextQuestion(categoryId, handler);
        }
        return handler;
    }

    /**
     * isFirstAlpha chooses the first or second alpha endpoint. questionId and answer are sent
     * unchanged to either one.
     */
    public ResponseHandler recordAlphaAnswer(int questionId, int answer, boolean isFirstAlpha,
            PostResultResponseHandler.PostResultResponseListener listener) {
        PostResultResponseHandler handler = new PostResultResponseHandler(listener);
        if (isFirstAlpha) {
            service.recordFirstAlphaAnswer(questionId, answer, handler);
        } else {
            service.recordSecondAlphaAnswer(questionId, answer, handler);
        }
        return handler;
    }

    public ResponseHandler recordBetaAnswer(int questionId, int answer, PostResultResponseHandler.PostResultResponseListener listener) {
        PostResultResponseHandler handler = new PostResultResponseHandler(listener);
        service.recordBetaAnswer(questionId, answer, handler);
        return handler;
    }

    /**
     * amount is a long, unlike the int answers, and is sent without checks.
     */
    public ResponseHandler recordZetaAmount(int questionId, long amount, PostResultResponseHandler.PostResultResponseListener listener) {
        PostResultResponseHandler handler = new PostResultResponseHandler(listener);
        service.recordZetaAmount(questionId, amount, handler);
        return handler;
    }

    /**
     * Uses the same first/second split as recordAlphaAnswer, but reports through the generic
     * handler because no result payload is expected.
     */
    public ResponseHandler recordAlphaTimeout(int questionId, boolean isFirstAlpha, GenericResponseHandler.ResponseListener listener) {
        GenericResponseHandler handler = new GenericResponseHandler(listener);
        if (isFirstAlpha) {
            service.recordFirstAlphaTimeout(questionId, handler);
        } else {
            service.recordSecondAlphaTimeout(questionId, handler);
        }
        return handler;
    }

    /**
     * The skip counterpart of recordAlphaTimeout, with the same routing on isFirstAlpha.
     */
    public ResponseHandler recordAlphaSkipped(int questionId, boolean isFirstAlpha, GenericResponseHandler.ResponseListener listener) {
        GenericResponseHandler handler = new GenericResponseHandler(listener);
        if (isFirstAlpha) {
            service.recordFirstAlphaSkipped(questionId, handler);
        } else {
            service.recordSecondAlphaSkipped(questionId, handler);
        }
        return handler;
    }

    /**
     * Only the second alpha has a viewed call, so no flag is needed.
     */
    public ResponseHandler recordSecondAlphaViewed(int questionId, GenericResponseHandler.ResponseListener listener) {
        GenericResponseHandler handler = new GenericResponseHandler(listener);
        service.recordSecondAlphaViewed(questionId, handler);
        return handler;
    }

    /**
     * Beta and zeta have no first/second split, so each of these calls maps to a single endpoint
     * method.
     */
    public ResponseHandler recordBetaTimeout(int questionId, GenericResponseHandler.ResponseListener listener) {
        GenericResponseHandler handler = new GenericResponseHandler(listener);
        service.recordBetaTimeout(questionId, handler);
        return handler;
    }

    public ResponseHandler recordBetaSkipped(int questionId, GenericResponseHandler.ResponseListener listener) {
        GenericResponseHandler handler = new GenericResponseHandler(listener);
        service.recordBetaSkipped(questionId, handler);
        return handler;
    }

    public ResponseHandler recordZetaTimeout(int questionId, GenericResponseHandler.ResponseListener listener) {
        GenericResponseHandler handler = new GenericResponseHandler(listener);
        service.recordZetaTimeout(questionId, handler);
        return handler;
    }
}
