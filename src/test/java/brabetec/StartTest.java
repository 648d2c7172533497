/*
 * Drives the main window from start to Close. It covers the home screen built from saved names, a
 * refused beta key, answers saved by Close and read back by a new window, and Export writing every
 * question through a save dialog. Ui.exitStatus catches each exit so the test run continues.
 */
package brabetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Jobs 1, 2, 10 and 11: the main window, the beta key, Close and Export. */
class StartTest {

    @Test
    void homeScreenShowsPartnersAndLoadsQuestions() throws Exception {
        Start start = Ui.start();
        String home = Ui.text(start.getContentPane());
        assertTrue(home.startsWith("  Al and Bea, select an activity.\n"), home);
        for (String b : new String[] {"Answer Al's Questions", "Answer Bea's Questions", "View Matches", "Match Bucket List",
            "Random Date Night Generator", "Play ''Body Twist'' Minigame", "Play Truth or Dare", "Close"}) {
            assertTrue(home.contains("\n" + b + "\n"), b);
        }
        Ui.click(start, "Answer Al's");
        assertTrue(Ui.text(start).contains("Date: 1 of 31: \n\nCook a new recipe together at home\n"));
        Ui.click(start, "Yes");
        Ui.click(start, "Yes");
        assertTrue(Ui.text(start).contains("Date: 3 of 31: \n\nHave a picnic in the park with Bea's favourite foods\n"));
    }

    @Test
    void wrongBetaKeyIsRefused() throws Exception {
        // No names are saved here, and the typed key is refused with a second dialog before the
        // exit with status 0.
        Ui.home(null, null);
        Ui.answers.add("text=not the key");
        assertEquals(0, Ui.exitStatus(Start::new));
        assertEquals("Enter a valid beta key:", Ui.seen.get(0));
        assertTrue(Ui.seen.get(1).startsWith("Invalid beta key."));
        assertEquals(2, Ui.seen.size());
    }

    @Test
    void closeSavesAnswersAndNextStartRestoresThem() throws Exception {
        Start start = Ui.start();
        Path aDat = Path.of(System.getProperty("user.home"), "AppData/Roaming/ck/a.dat");
        Ui.click(start, "Answer Al's");
        Ui.click(start, "Yes");
        Ui.click(start, "Home");
        Ui.click(start, "Answer Bea's");
        Ui.click(start, "I want us");
        // Close exits with status 0 after writing a.dat. The exit is blocked, so the file can be
        // checked and a second window opened in the same process.
        assertEquals(0, Ui.exitStatus(() -> Ui.click(start, "Close")));
        List<String> lines = Files.readAllLines(aDat);
        assertEquals(31, lines.size());
        // Close writes one line per question: here 1#0#3#4#0 for the first, and zeros for an
        // unanswered one.
        assertEquals("1#0#3#4#0", lines.get(0));
        assertEquals("1#1#0#0#0", lines.get(1));

        Start again = new Start();
        Ui.click(again, "View Matches");
        assertTrue(Ui.text(again).contains("1 matches: Both of you want...\n    - Cook a new recipe together at home\n"));
    }

    @Test
    void exportWritesEveryQuestionsData() throws Exception {
        Start start = Ui.start("3#3#0");
        Path out = Path.of(System.getProperty("user.home"), "export.dat");
        Ui.click(start, "View Matches");
        // The Cancel answer closes the file chooser without writing anything, and a File answer
        // approves it.
        Ui.answers.add("Cancel");
        Ui.click(start, "Export");
        assertFalse(Files.exists(out));
        Ui.answers.add(out.toFile());
        Ui.click(start, "Export");
        List<String> lines = Files.readAllLines(out);
        assertEquals(31, lines.size());
        assertEquals("1#Cook a new recipe together at home#3#3#0", lines.get(0));
        assertEquals("1#Have a picnic in the park with Bea's favourite foods#0#0#0", lines.get(2));
    }
}
