/*
 * Immutable pair of int question and answer values; equality and hash cover exactly those two
 * fields.
 */
package app.model2;

public final class Faq {

    public final int question;
    public final int answer;

    public Faq(int q, int a) {
        question = q;
        answer = a;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Faq)) return false;

        Faq other = (Faq) o;
        if (question != other.question) return false;
        return answer == other.answer;
    }

    @Override
    public int hashCode() {
        // Folds question, then answer, with multiplier 31, so question 1 and answer 2 hash to
        // 1*31+2 = 33.
        int result = Integer.hashCode(question);
        result = 31 * result + Integer.hashCode(answer);
        return result;
    }

    @Override public String toString() {
        return "FAQ(question=" + question + ", answer=" + answer + ")";
    }
}
