/*
 * Covers the first run and InitFiles. On the first run, Names asks through a row of dialogs and
 * writes names.dat under the new user.home; InitFiles rewrites the category files in place.
 */
package brabetec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Jobs 3 and 12: the first-run names and InitFiles. */
class SetupTest {

    @Test
    void firstRunAsksAgainOnAnEmptyNameAndSavesBoth() throws Exception {
        Path dir = Files.createDirectories(Ui.home(null, null).resolve("AppData/Roaming/ck"));
        // Five OK answers pass the first dialogs. The empty name is refused and asked for again,
        // and then Al and Bea are typed.
        Ui.answers.addAll(List.of("OK", "OK", "OK", "OK", "OK", "text=", "text=Al", "text=Bea"));
        new Names();
        assertEquals("Al\nBea", Files.readString(dir.resolve("names.dat")));
        assertEquals(List.of("Enter His name:", "Enter His name:", "Enter Her name:"), Ui.seen.subList(5, 8));
    }

    @Test
    void cancelOnTheLicenceExits() throws Exception {
        Ui.home(null, null);
        Ui.answers.add("Cancel");
        // Cancel on the first dialog exits with status 0 before any further dialog appears.
        assertEquals(0, Ui.exitStatus(Names::new));
        assertEquals(1, Ui.seen.size());
    }

    @Test
    void initFilesTurnsEachCategoryFileIntoQuestionRecords() throws Exception {
        Map<Path, String> raw = new LinkedHashMap<>();
        for (String name : new String[] {"datenight", "ongoing", "sexy", "roleplay", "naughty", "kinky"}) {
            // The files are read from the test class path and restored in the finally block,
            // because InitFiles overwrites them.
            Path p = Path.of(ClassLoader.getSystemResource("datfiles/" + name + ".dat").toURI());
            raw.put(p, Files.readString(p));
        }
        try {
            new InitFiles();
            List<String> expected = new ArrayList<>();
            List<String> records = new ArrayList<>();
            int n = 1;
            for (Map.Entry<Path, String> e : raw.entrySet()) {
                for (String line : e.getValue().split("\n")) {
                    // The category number n counts the files from 1, so a line L of the first file
                    // must become 1#L#0#0#0.
                    expected.add(n + "#" + line + "#0#0#0");
                }
                records.addAll(Files.readAllLines(e.getKey()));
                n++;
            }
            assertEquals(expected, records);
            assertEquals(Files.readAllLines(Path.of(ClassLoader.getSystemResource("datfiles/ques.dat").toURI())), records);
        } finally {
            for (Map.Entry<Path, String> e : raw.entrySet()) {
                Files.writeString(e.getKey(), e.getValue());
            }
        }
    }
}
