/*
 * Holds a venture detail reply: Data carries the Question, per-answer summaries and three numbers,
 * next to an Error.
 */
package com.pelvotor.app.api.response;

import com.pelvotor.app.model.AnswerSummary;
import com.pelvotor.app.model.Question;

import java.util.List;

public class VentureDetailResponse {
    Data data;
    Error error;

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public class Data {
        Question question;
        List<AnswerSummary> answerSummaries;
        /**
         * The three primitive fields default to 0, so a value the reply leaves out reads as 0,
         * never null.
         */
        long zetaVentured;
        long zetaGained;
        int betaChosen;

        public Question getQuestion() {
            return question;
        }

        public List<AnswerSummary> getAnswerSummaries() {
            return answerSummaries;
        }

        public long getZetaVentured() {
            return zetaVentured;
        }

        public long getZetaGained() {
            return zetaGained;
        }

        public int getBetaChosen() {
            return betaChosen;
        }
    }
}
