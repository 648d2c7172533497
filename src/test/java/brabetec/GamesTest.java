/*
 * Plays both minigames through the window. Body Twist must alternate the partners, and its spin
 * timer must stop on the way home. Truth or Dare must alternate turns, keep a running score, ask
 * before a game is abandoned, and end either on a winner or when no item is left.
 */
package brabetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

/** Jobs 8 and 9: Body Twist and Truth or Dare. */
class GamesTest {

    @Test
    void bodyTwistAlternatesAndTimedSpinsStopAtHome() throws Exception {
        Start start = Ui.start();
        Ui.click(start, "Play ''Body Twist''");
        JTextArea activity = Ui.find(start.getContentPane(), JTextArea.class);
        assertTrue(activity.getText().startsWith("\n  Al: ") && activity.getText().contains(" on Bea's "));
        Ui.click(start, "Click to Spin");
        assertTrue(activity.getText().startsWith("\n  Bea: ") && activity.getText().contains(" on Al's "));

        JTextField box = Ui.find(start.getContentPane(), JTextField.class);
        // The non-numeric entry is replaced by 10 when timed spins start, and the delay follows as
        // 10 × 1000 = 10000 ms.
        Ui.onEdt(() -> box.setText("soon"));
        Ui.click(start, "Start Timed Spins");
        assertEquals("10", box.getText());
        Timer timer = Ui.field(start, "tmrSpin");
        assertTrue(timer.isRunning());
        assertEquals(10000, timer.getDelay());
        // The same button toggles the timer: the second press stops it, and the third starts it
        // again so Home can be seen to stop it.
        Ui.click(start, "Start Timed Spins");
        assertFalse(timer.isRunning());
        Ui.click(start, "Start Timed Spins");
        Ui.click(start, "Home");
        assertFalse(((Timer) Ui.field(start, "tmrSpin")).isRunning());
    }

    @Test
    void truthOrDareAlternatesScoresAndEndsWithAResult() throws Exception {
        Start start = Ui.start();
        Ui.click(start, "Play Truth or Dare");
        TruthOrDare game = Ui.find(start.getContentPane(), TruthOrDare.class);
        assertTrue(Ui.text(game).contains("Al: Choose Truth or Dare"));
        choose(game, 0);
        assertTrue(Ui.text(game).contains("\n  Al:  "));
        assertTrue(Ui.text(game).contains("Did It (+3)\nChicken Out (-4)\nNot Possible"));
        // Truth earned Al 3 points, and the turn then passes to Bea.
        Ui.click(game, "Did It");
        assertTrue(Ui.text(game).contains("Al: 3 pts<br>  Bea: 0 pts<br><br>Bea: Choose Truth or Dare"));
        choose(game, 1);
        String item = Ui.find(game, JTextArea.class).getText();
        // Not Possible swaps in a different item and leaves the turn and the score alone. A dare's
        // Chicken Out then costs Bea 7, where the truth's cost 4.
        Ui.click(game, "Not Possible");
        assertNotEquals(item, Ui.find(game, JTextArea.class).getText());
        Ui.click(game, "Chicken Out (-7)");
        assertTrue(Ui.text(game).contains("Al: 3 pts<br>  Bea: -7 pts<br><br>Al: Choose Truth or Dare"));

        // Answering No to the confirmation keeps the same game object on screen.
        Ui.answers.add("No");
        Ui.click(start, "Home");
        assertEquals("Are you sure you want to end your game and return to the home screen?", Ui.seen.get(0));
        assertSame(game, Ui.find(start.getContentPane(), TruthOrDare.class));

        // Choosing can itself end the game, so Did It is pressed only while the game still runs.
        while (!game.getGameOver()) {
            choose(game, 1);
            if (!game.getGameOver()) {
                Ui.click(game, "Did It");
            }
        }
        assertTrue(Ui.seen.get(Ui.seen.size() - 1).contains(" wins!"));
        assertTrue(Ui.text(game).contains("Click the home button below to retun home."));
        assertNull(Ui.button(game, "Did It"));
        Ui.click(start, "Home");
        assertTrue(Ui.text(start).startsWith("  Al and Bea, select an activity.\n"));
    }

    @Test
    void truthOrDareEndsWhenTheLastItemIsDiscarded() throws Exception {
        Start start = Ui.start();
        Ui.click(start, "Play Truth or Dare");
        TruthOrDare game = Ui.find(start.getContentPane(), TruthOrDare.class);
        // As if tord.dat held its first line alone: the placeholder and one truth for both.
        List<TDItem> items = Ui.field(game, "itemList");
        // Only the first two entries are kept, so one Not Possible uses up the single Truth item.
        items.subList(2, items.size()).clear();
        choose(game, 0);
        Ui.click(game, "Not Possible");
        assertTrue(game.getGameOver());
        assertTrue(Ui.seen.get(0).contains("You are out of items."));
        assertNull(Ui.button(game, "Did It"));
    }

    /** Truth is the first of the two picture buttons, Dare the second. */
    private static void choose(TruthOrDare game, int which) {
        // The button whose doClick is called is looked up on the test thread when the method
        // reference is built. Only the click itself runs on the event thread.
        Ui.onEdt(Ui.all(game).stream().filter(c -> c instanceof javax.swing.JButton && ((javax.swing.JButton) c).getText().isEmpty())
            .map(c -> (javax.swing.JButton) c).skip(which).findFirst().get()::doClick);
    }
}
