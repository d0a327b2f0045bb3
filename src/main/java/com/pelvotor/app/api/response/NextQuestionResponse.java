/*
 * Holds the next question reply: Data groups a Question, its Answer list and a Response, next to
 * an Error.
 */
package com.pelvotor.app.api.response;

import com.pelvotor.app.model.Answer;
import com.pelvotor.app.model.Question;
import com.pelvotor.app.model.Response;

import java.util.List;

public class NextQuestionResponse {
    private Data data;
    private Error error;

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    /**
     * Unlike the other nested Data classes, this one is static, so code can build one directly
     * without an outer NextQuestionResponse.
     */
    public static class Data {
        private Question question;
        private List<Answer> answers;
        private Response response;

        /**
         * Leaves all three fields null.
         */
        public Data() {

        }

        /**
         * Stores the three references as given, with no null checks and no copy of the answers
         * list, so later changes to that list show through getAnswers.
         */
        public Data(Question question, List<Answer> answers, Response response) {
            this.question = question;
            this.answers = answers;
            this.response = response;
        }

        public Question getQuestion() {
            return question;
        }

        public List<Answer> getAnswers() {
            return answers;
        }

        public Response getResponse() {
            return response;
        }
    }

}
