/*
 * Loads saved answers for the first questions and checks three views built from the matches: the
 * grouped list, the to-do and completed lists of the bucket list, and one random idea per
 * category. Each answer line is "his#hers#done", applied to the questions in order.
 */
package brabetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.swing.JList;

import org.junit.jupiter.api.Test;

/** Jobs 5, 6 and 7: View Matches, the Match Bucket List and the Random Date Night Generator. */
class MatchesTest {

    @Test
    void viewMatchesGroupsByWhoWantsIt() throws Exception {
        // Traced pair by pair: 3#4 and 3#3 are wanted by both, 4#2 by him and 2#3 by her, and 2#2
        // would be tried by both. 1#4 and 2#1 are not matches.
        Start start = Ui.start("3#4#0", "4#2#0", "2#3#0", "2#2#0", "1#4#0", "3#3#0", "2#1#0");
        Ui.click(start, "View Matches");
        String s = Ui.text(start);
        assertTrue(s.contains("2 matches: Both of you want...\n    - Cook a new recipe together at home\n    - Plan a surprise day out for Al\n"), s);
        assertTrue(s.contains("1 matches: He wants...\n    - Go out for dinner at a restaurant neither of you has tried\n"), s);
        assertTrue(s.contains("1 matches: She wants...\n    - Have a picnic in the park with Bea's favourite foods\n"), s);
        assertTrue(s.contains("1 matches: You would both try if the other wanted...\n    - Watch the sunset from a hill or a beach\n"), s);
    }

    @Test
    void noMatchesSaysSoAndGoesHome() throws Exception {
        // Yes against No is no match, so the dialog sends the user home before any Export button
        // exists.
        Start start = Ui.start("3#1#0");
        Ui.click(start, "View Matches");
        assertTrue(Ui.seen.get(0).contains("You do not have any matches yet."));
        assertTrue(Ui.text(start).startsWith("  Al and Bea, select an activity.\n"));
        assertNull(Ui.button(start, "Export"));
    }

    @Test
    void bucketListMovesTheSelectedMatchAndOffersResetWhenEmpty() throws Exception {
        Start start = Ui.start("3#3#0", "2#2#0", "1#3#0");
        Ui.click(start, "Match Bucket List");
        assertEquals(2, toDo(start).getModel().getSize());
        // With nothing selected, Did It! moves nothing.
        Ui.click(start, "Did It!");
        assertEquals(2, toDo(start).getModel().getSize());
        Ui.onEdt(() -> toDo(start).setSelectedIndex(1));
        Ui.click(start, "Did It!");
        assertEquals("  - Cook a new recipe together at home", toDo(start).getModel().getElementAt(0));
        assertEquals(1, toDo(start).getModel().getSize());
        assertTrue(Ui.text(start).contains("Matches completed:\n  - Go out for dinner at a restaurant neither of you has tried\n"));

        // The Yes answers the dialog shown when the last match is done, and both done flags are
        // cleared after it.
        Ui.answers.add("Yes");
        Ui.onEdt(() -> toDo(start).setSelectedIndex(0));
        Ui.click(start, "Did It!");
        assertTrue(Ui.seen.get(0).startsWith("Congrats!  You have completed all of your matches!"));
        List<Question> questions = Ui.field(start, "questionList");
        assertFalse(questions.get(0).isDone() || questions.get(1).isDone());
    }

    private static JList<?> toDo(Start start) {
        return Ui.find(start.getContentPane(), JList.class);
    }

    @Test
    void dateNightRowsShowAMatchOfTheirTypes() throws Exception {
        // Twelve answers reach into the second category, and 3#0 entries are never matches. That
        // leaves item 1 for the first row, item 12 (2#4) for the second and nothing for the third.
        String[] answers = new String[12];
        Arrays.fill(answers, "3#0#0");
        answers[0] = "3#3#0";
        answers[11] = "2#4#0";
        Start start = Ui.start(answers);
        Ui.click(start, "Random Date Night Generator");
        assertTrue(Ui.text(start).contains("New Idea\n  Cook a new recipe together at home\nNew Idea\n  Give each other a slow back massage with scented oil\n"
            + "New Idea\n  No matches for this category found.\n"));
    }
}
