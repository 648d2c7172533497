/*
 * Walks one round of Al's questions in the real window. It changes answers by going Back, skips
 * the last item, and then reads the stored answer codes from the question list by reflection.
 */
package brabetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Job 4: answering, with Back, Skip on the last item and the end of the list. */
class AnswerTest {

    @Test
    void roundStoresAnswersGoesBackAndEndsOnSkipOfTheLast() throws Exception {
        Start start = Ui.start();
        Ui.click(start, "Answer Al's");
        Ui.click(start, "Yes");
        Ui.click(start, "< Back");
        assertTrue(Ui.text(start).contains("Date: 1 of 31: \n\nCook a new recipe"));
        Ui.click(start, "If They Want To");
        Ui.click(start, "No");
        Ui.click(start, "< Back");
        assertTrue(Ui.text(start).contains("Date: 2 of 31: \n\nGo out for dinner"));
        Ui.click(start, "I want us");
        // Item 3 is showing now, so these 28 clicks answer items 3 to 30.
        for (int i = 3; i < 31; i++) {
            Ui.click(start, "Yes");
        }
        assertTrue(Ui.text(start).contains("Kinky: 31 of 31: \n\nPlay a game of dares made up by Al"));
        Ui.click(start, "Skip");
        assertTrue(Ui.seen.get(0).contains("All of your questions have been answered!"));
        assertTrue(Ui.text(start).startsWith("  Al and Bea, select an activity.\n"));

        List<Question> questions = Ui.field(start, "questionList");
        assertEquals(2, questions.get(0).getAnswer(0));
        assertEquals(4, questions.get(1).getAnswer(0));
        assertEquals(3, questions.get(29).getAnswer(0));
        assertEquals(0, questions.get(30).getAnswer(0));
        assertEquals(0, questions.get(1).getAnswer(1));

        // Reopening the round after it ended shows the last item again.
        Ui.click(start, "Answer Al's");
        assertTrue(Ui.text(start).contains("Kinky: 31 of 31:"));
    }
}
