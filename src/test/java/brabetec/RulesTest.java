/*
 * Checks the model classes without any window: the match rule, the two saved line forms of a
 * question, which partner a Truth or Dare item is for, and name filling.
 */
package brabetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: matches, the saved line forms, who an item is for, the name fill. */
class RulesTest {

    @Test
    void matchNeedsBothAnswersAtLeastIfTheyWantTo() {
        // Both answers must be 2 or more, so 1 against 4 fails, and so does 4 against an
        // unanswered 0.
        assertTrue(new Question(1, "q", 2, 2, 0, 0).isMatch());
        assertFalse(new Question(1, "q", 1, 4, 0, 0).isMatch());
        assertFalse(new Question(1, "q", 4, 0, 0, 0).isMatch());
    }

    @Test
    void dataAndEncryptedLinesCarryBothAnswersAndTheDoneFlag() {
        Question q = new Question(3, "Dance", 4, 2, 7, 12);
        // The data line carries the text. The encrypted line carries the last constructor value,
        // 12, in its place, and both lines end with the done flag.
        assertEquals("3#Dance#4#2#1", q.getData());
        assertEquals("3#12#4#2#1", q.getEncrypted());
        q.setDoneInt(0);
        assertEquals("3#Dance#4#2#0", q.getData());
    }

    @Test
    void itemIsForItsPartnerOrForBoth() {
        TDItem both = new TDItem(0, 2, "t", 3);
        TDItem his = new TDItem(1, 0, "d", 5);
        assertTrue(both.isForGender(0) && both.isForGender(1));
        assertTrue(his.isForGender(0));
        assertFalse(his.isForGender(1));
    }

    @Test
    void fillNamesReplacesEveryPlaceholder() {
        assertEquals("Al asks Bea, then Al", new Names("Al", "Bea").fillNames("hisname asks hername, then hisname"));
    }
}
