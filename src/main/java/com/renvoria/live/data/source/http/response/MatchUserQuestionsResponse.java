/*
 * Models a reply as a list of Question objects. Each Question holds a string id, its text and a
 * list of Answer objects with their own ids and text. The getters return the stored lists
 * themselves, so callers share them.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * Questions a matched user can send, each with its answer choices.
 */
public class MatchUserQuestionsResponse implements Serializable {
    public List<Question> result;

    public List<Question> getResult() {
        return result;
    }

    public static class Question implements Serializable {
        public String questionId;
        public String question;
        public List<Answer> answers;

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestion() {
            return question;
        }

        public List<Answer> getAnswers() {
            return answers;
        }
    }

    /**
     * Declared beside Question rather than inside it. Its id is a string like the question id, so
     * callers compare ids as text.
     */
    public static class Answer implements Serializable {
        public String answerId;
        public String content;

        public String getAnswerId() {
            return answerId;
        }

        public String getContent() {
            return content;
        }
    }
}
