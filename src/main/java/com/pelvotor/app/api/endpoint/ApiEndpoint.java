/*
 * Declares the server's REST calls in the form Retrofit uses to build an implementation at
 * runtime. Each call is sent asynchronously and its outcome goes to the supplied Callback,
 * typically one of the handler classes. The annotation on each method gives the HTTP verb and a
 * path relative to the adapter's base URL. @Path arguments are substituted into the braces and
 * @Query arguments are appended as query parameters. Calls whose callback takes
 * retrofit.client.Response receive the raw HTTP response with no body conversion, so the caller
 * only learns whether they succeeded.
 */
package com.pelvotor.app.api.endpoint;

import com.pelvotor.app.api.request.SetUserPasswordRequest;
import com.pelvotor.app.api.response.BalanceHistoryResponse;
import com.pelvotor.app.api.response.CategoryResponse;
import com.pelvotor.app.api.response.ClosedVenturesResponse;
import com.pelvotor.app.api.response.DashboardResponse;
import com.pelvotor.app.api.response.LoginTermsResponse;
import com.pelvotor.app.api.response.NextQuestionResponse;
import com.pelvotor.app.api.response.PendingVenturesResponse;
import com.pelvotor.app.api.response.ProductDetailResponse;
import com.pelvotor.app.api.response.ProductListResponse;
import com.pelvotor.app.api.response.ProductTermsResponse;
import com.pelvotor.app.api.response.TransactionResponse;
import com.pelvotor.app.api.response.UserDataResponse;
import com.pelvotor.app.api.response.VentureDetailResponse;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Every method returns void and takes its Callback last, which Retrofit treats as asynchronous, so
 * results arrive only through the callback's success or failure.
 */
public interface ApiEndpoint {

    @GET("/user")
    void getUserData(Callback<UserDataResponse> callback);
    /**
     * The request object is serialized by the adapter's converter and sent as the POST body.
     */
    @POST("/user/password")
    void setUserPassword(@Body SetUserPasswordRequest request, Callback<Response> callback);
    @POST("/user/accept-terms")
    void acceptLoginTerms(Callback<Response> callback);

    @GET("/terms/login")
    void getLoginTerms(Callback<LoginTermsResponse> callback);

    @GET("/terms/product")
    void getProductTerms(Callback<ProductTermsResponse> callback);

    @GET("/profile")
    void getDashboard(Callback<DashboardResponse> callback);

    @GET("/profile/closed-ventures")
    void getClosedVentures(Callback<ClosedVenturesResponse> callback);

    @GET("/profile/pending-ventures")
    void getPendingVentures(Callback<PendingVenturesResponse> callback);

    /**
     * ventureId is written into the path as decimal text, so ventureId 42 requests
     * /profile/venture-details/42.
     */
    @GET("/profile/venture-details/{ventureId}")
    void getVentureDetail(@Path("ventureId") int ventureId, Callback<VentureDetailResponse> callback);

    @GET("/profile/balance-history")
    void getBalanceHistory(Callback<BalanceHistoryResponse> callback);

    @GET("/products/review")
    void getReviewProducts(Callback<ProductListResponse> callback);

    /**
     * No query string is sent, so paging and sorting are left to the server's defaults.
     */
    @GET("/products/list")
    void getProducts(Callback<ProductListResponse> callback);

    /**
     * Same path as the overload above with paging and sorting added; page 2, showPerPage 10 and
     * sort "date" request /products/list?page=2&showPerPage=10&sort=date.
     */
    @GET("/products/list")
    void getProducts(@Query("page") int page, @Query("showPerPage") int showPerPage, @Query("sort") String sort, Callback<ProductListResponse> callback);

    @GET("/products/details/{productId}")
    void getProductDetails(@Path("productId") int productId, Callback<ProductDetailResponse> callback);

    /**
     * The path here starts with /product, not /products as in the product calls above.
     */
    @POST("/product/{productId}/transaction")
    void createTransaction(@Path("productId") int productId, Callback<TransactionResponse> callback);

    @POST("/question")
    void getNextQuestion(Callback<NextQuestionResponse> callback);
    /**
     * Adds the category as query parameter c, so categoryId 3 posts to /question?c=3.
     */
    @POST("/question")
    void getNextQuestion(@Query("c") int categoryId, Callback<NextQuestionResponse> callback);

    @GET("/category")
    void getQuestionCategories(Callback<CategoryResponse> callback);

    /**
     * Each record call below puts responseId in the path and reports only success or failure.
     * First-alpha and beta each have skip, timeout and answer variants, and the answer variant
     * carries answerId. Second-alpha has the same three plus a view call. Zeta has a timeout and
     * an amount variant.
     */
    @POST("/response/{responseId}/first-alpha-skip")
    void recordFirstAlphaSkipped(@Path("responseId") int responseId, Callback<Response> callback);
    @POST("/response/{responseId}/first-alpha-timeout")
    void recordFirstAlphaTimeout(@Path("responseId") int responseId, Callback<Response> callback);
    @POST("/response/{responseId}/first-alpha/{answerId}")
    void recordFirstAlphaAnswer(@Path("responseId") int responseId, @Path("answerId") int answerId, Callback<Response> callback);
    @POST("/response/{responseId}/beta-skip")
    void recordBetaSkipped(@Path("responseId") int responseId, Callback<Response> callback);
    @POST("/response/{responseId}/beta-timeout")
    void recordBetaTimeout(@Path("responseId") int responseId, Callback<Response> callback);
    @POST("/response/{responseId}/beta/{answerId}")
    void recordBetaAnswer(@Path("responseId") int responseId, @Path("answerId") int answerId, Callback<Response> callback);
    @POST("/response/{responseId}/second-alpha-skip")
    void recordSecondAlphaSkipped(@Path("responseId") int responseId, Callback<Response> callback);
    @POST("/response/{responseId}/second-alpha-view")
    void recordSecondAlphaViewed(@Path("responseId") int responseId, Callback<Response> callback);
    @POST("/response/{responseId}/second-alpha-timeout")
    void recordSecondAlphaTimeout(@Path("responseId") int responseId, Callback<Response> callback);
    @POST("/response/{responseId}/second-alpha/{answerId}")
    void recordSecondAlphaAnswer(@Path("responseId") int responseId, @Path("answerId") int answerId, Callback<Response> callback);
    @POST("/response/{responseId}/zeta-timeout")
    void recordZetaTimeout(@Path("responseId") int responseId, Callback<Response> callback);
    /**
     * amount is a long, so values beyond the int range fit; 1500 is sent as
     * /response/{responseId}/zeta/1500.
     */
    @POST("/response/{responseId}/zeta/{amount}")
    void recordZetaAmount(@Path("responseId") int responseId, @Path("amount") long amount, Callback<Response> callback);

}
