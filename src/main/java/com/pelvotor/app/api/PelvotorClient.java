/*
 * Turns calls from the app into requests on the injected ApiEndpoint. Each method wraps the
 * caller's listener in a new handler of the matching type, passes the handler and any arguments to
 * the endpoint, and returns that handler at once. The result reaches the listener through the
 * handler, not through the return value. The returned handler lets the caller keep a reference to
 * the request. Apart from the endpoint, the client keeps no state, and each call gets its own
 * handler. The endpoint comes from the application's Dagger component, so
 * PelvotorApplication.onCreate must have built that component before a client is created.
 */
package com.pelvotor.app.api;

import com.pelvotor.app.PelvotorApplication;
import com.pelvotor.app.api.endpoint.ApiEndpoint;
import com.pelvotor.app.api.handler.BalanceHistoryResponseHandler;
import com.pelvotor.app.api.handler.ClosedVenturesResponseHandler;
import com.pelvotor.app.api.handler.DashboardResponseHandler;
import com.pelvotor.app.api.handler.GenericResponseHandler;
import com.pelvotor.app.api.handler.LoginTermsResponseHandler;
import com.pelvotor.app.api.handler.PendingVenturesResponseHandler;
import com.pelvotor.app.api.handler.ProductDetailResponseHandler;
import com.pelvotor.app.api.handler.ProductListResponseHandler;
import com.pelvotor.app.api.handler.ProductTermsResponseHandler;
import com.pelvotor.app.api.handler.ResponseHandler;
import com.pelvotor.app.api.handler.TransactionResponseHandler;
import com.pelvotor.app.api.handler.UserDataResponseHandler;
import com.pelvotor.app.api.handler.VentureDetailResponseHandler;
import com.pelvotor.app.api.request.SetUserPasswordRequest;

import javax.inject.Inject;

/**
 * Communicates with the Pelvotor API and provides the results to their appropriate
 * ResponseListener.
 */
public class PelvotorClient {

    /**
     * Set by the component injection in the constructor and null until then.
     */
    @Inject
    ApiEndpoint service;

    public PelvotorClient(PelvotorApplication app) {
        // Needs the component built in PelvotorApplication.onCreate; if getComponent still returns
        // null, this call throws.
        app.getComponent().inject(this);
    }

    public ResponseHandler getUser(UserDataResponseHandler.UserDataResponseListener listener) {
        UserDataResponseHandler handler = new UserDataResponseHandler(listener);
        service.getUserData(handler);
        return handler;
    }

    /**
     * The only call that puts its argument in a request object instead of passing it straight
     * through. The result is reported through the generic listener type.
     */
    public ResponseHandler setUserPassword(String password, GenericResponseHandler.ResponseListener listener) {
        SetUserPasswordRequest request = new SetUserPasswordRequest();
        request.setPassword(password);

        GenericResponseHandler handler = new GenericResponseHandler(listener);
        service.setUserPassword(request, handler);
        return handler;
    }

    public ResponseHandler getDashboard(DashboardResponseHandler.DashboardResponseListener listener) {
        DashboardResponseHandler handler = new DashboardResponseHandler(listener);
        service.getDashboard(handler);
        return handler;
    }

    public ResponseHandler getPendingVentures(PendingVenturesResponseHandler.PendingVenturesResponseListener listener) {
        PendingVenturesResponseHandler handler = new PendingVenturesResponseHandler(listener);
        service.getPendingVentures(handler);
        return handler;
    }

    public ResponseHandler getClosedVentures(ClosedVenturesResponseHandler.ClosedVenturesResponseListener listener) {
        ClosedVenturesResponseHandler handler = new ClosedVenturesResponseHandler(listener);
        service.getClosedVentures(handler);
        return handler;
    }

    /**
     * The id is sent unchanged; no range check is made here.
     */
    public ResponseHandler getVentureDetail(int id, VentureDetailResponseHandler.VentureDetailResponseListener listener) {
        VentureDetailResponseHandler handler = new VentureDetailResponseHandler(listener);
        service.getVentureDetail(id, handler);
        return handler;
    }

    public ResponseHandler getBalanceHistory(BalanceHistoryResponseHandler.BalanceHistoryResponseListener listener) {
        BalanceHistoryResponseHandler handler = new BalanceHistoryResponseHandler(listener);
        service.getBalanceHistory(handler);
        return handler;
    }

    /**
     * The unpaged variant. The overload below sends paging and sort options to the endpoint's
     * other getProducts method.
     */
    public ResponseHandler getProductList(ProductListResponseHandler.ProductListResponseListener listener) {
        ProductListResponseHandler handler = new ProductListResponseHandler(listener);
        service.getProducts(handler);
        return handler;
    }

    /**
     * page, itemsPerPage and sort are sent exactly as given, with no defaults or checks. For
     * example, page 2 with 20 items per page depends entirely on the endpoint's paging rules.
     */
    public ResponseHandler getProductList(int page, int itemsPerPage, String sort,
            ProductListResponseHandler.ProductListResponseListener listener) {
        ProductListResponseHandler handler = new ProductListResponseHandler(listener);
        service.getProducts(page, itemsPerPage, sort, handler);
        return handler;
    }

    /**
     * Uses the same handler type as getProductList, so listeners get review products in the same
     * form. Only the endpoint method differs.
     */
    public ResponseHandler getReviewProductList(ProductListResponseHandler.ProductListResponseListener listener) {
        ProductListResponseHandler handler = new ProductListResponseHandler(listener);
        service.getReviewProducts(handler);
        return handler;
    }

    public ResponseHandler getProductDetails(int productId, ProductDetailResponseHandler.ProductDetailResponseListener listener) {
        ProductDetailResponseHandler handler = new ProductDetailResponseHandler(listener);
        service.getProductDetails(productId, handler);
        return handler;
    }

    /**
     * The product id is the only input this call sends.
     */
    public ResponseHandler createTransaction(int productId, TransactionResponseHandler.TransactionResponseListener listener) {
        TransactionResponseHandler handler = new TransactionResponseHandler(listener);
        service.createTransaction(productId, handler);
        return handler;
    }

    public ResponseHandler getLoginTerms(LoginTermsResponseHandler.LoginTermsResponseListener listener) {
        LoginTermsResponseHandler handler = new LoginTermsResponseHandler(listener);
        service.getLoginTerms(handler);
        return handler;
    }

    public ResponseHandler getProductTerms(ProductTermsResponseHandler.ProductTermsResponseListener listener) {
        ProductTermsResponseHandler handler = new ProductTermsResponseHandler(listener);
        service.getProductTerms(handler);
        return handler;
    }

    /**
     * Unlike getLoginTerms, this uses the generic handler, so the listener gets no terms-specific
     * result type.
     */
    public ResponseHandler acceptLoginTerms(GenericResponseHandler.ResponseListener listener) {
        GenericResponseHandler handler = new GenericResponseHandler(listener);
        service.acceptLoginTerms(handler);
        return handler;
    }

}
