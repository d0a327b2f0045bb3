/*
 * Tests how QuestionClient routes calls to ApiEndpoint without a network. A dynamic proxy takes
 * the place of service and records each call as the method name plus its arguments minus the last
 * one, so each test compares plain strings in call order.
 */
package com.pelvotor.app.api;

import static org.junit.Assert.assertEquals;

import com.pelvotor.app.PelvotorApplication;
import com.pelvotor.app.api.endpoint.ApiEndpoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuestionClientTest {

    /**
     * Shared by the proxy and the assertions. JUnit makes a new test instance for each method, so
     * the list starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    private QuestionClient client() {
        QuestionClient client = new QuestionClient((PelvotorApplication) RuntimeEnvironment.getApplication());
        client.service = (ApiEndpoint) Proxy.newProxyInstance(ApiEndpoint.class.getClassLoader(), new Class<?>[] {ApiEndpoint.class},
                (proxy, method, args) -> {
                    // The last argument is left out of the record, so a call such as
                    // getNextQuestion(7, x) is logged as "getNextQuestion[7]".
                    calls.add(method.getName() + Arrays.asList(args).subList(0, args.length - 1));
                    return null;
                });
        return client;
    }

    @Test
    public void aNegativeCategoryAsksForAnyQuestion() {
        QuestionClient client = client();
        // -1 produces a call with no category argument, while 0 is passed through unchanged, so
        // only a negative value leaves the category out.
        client.getNewQuestion(-1, null);
        client.getNewQuestion(0, null);
        client.getNewQuestion(7, null);
        assertEquals(Arrays.asList("getNextQuestion[]", "getNextQuestion[0]", "getNextQuestion[7]"), calls);
    }

    @Test
    public void isFirstAlphaPicksTheFirstOrSecondAlphaEndpoints() {
        QuestionClient client = client();
        // Six calls run each kind with the flag true and then false. The expected list shows the
        // flag picking the First or Second endpoint, with the ids 31 and 32 carried along.
        client.recordAlphaAnswer(3, 31, true, null);
        client.recordAlphaAnswer(3, 32, false, null);
        client.recordAlphaSkipped(3, true, null);
        client.recordAlphaSkipped(3, false, null);
        client.recordAlphaTimeout(3, true, null);
        client.recordAlphaTimeout(3, false, null);
        assertEquals(Arrays.asList("recordFirstAlphaAnswer[3, 31]", "recordSecondAlphaAnswer[3, 32]",
                "recordFirstAlphaSkipped[3]", "recordSecondAlphaSkipped[3]",
                "recordFirstAlphaTimeout[3]", "recordSecondAlphaTimeout[3]"), calls);
    }
}
