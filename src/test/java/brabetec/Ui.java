/*
 * Drives the real Swing windows for the tests. home sets up a fresh user.home with optional saved
 * names and answers, and start opens the main window on it. click and find locate components by
 * walking the component tree, while a background thread answers every modal dialog from the
 * answers queue and records each message in seen. Tests queue answers before the action that opens
 * the dialog, and the queue and list are concurrent because the answering thread and the test
 * thread share them.
 */
package brabetec;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives the real windows the way a user would: a home folder behind saved names, buttons pressed
 * by their text on the event thread, and every modal dialog answered from a thread of its own.
 */
final class Ui {
    /** The message of every option dialog answered, in order. */
    static final List<String> seen = new CopyOnWriteArrayList<>();
    /** Answers for the next dialogs: a button's text, "text=..." typed and then OK, or a File to save to. OK when empty. */
    static final Queue<Object> answers = new ConcurrentLinkedQueue<>();

    static {
        // A modal dialog keeps click waiting inside invokeAndWait. For that reason, dialogs are
        // polled for from a separate thread every 50 ms and answered on the event thread.
        Thread answerer = new Thread(() -> {
            while (true) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        try {
                            onEdt(() -> answer((JDialog) w));
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // The thread is a daemon, so this endless loop does not keep the JVM alive after the
        // tests.
        answerer.setDaemon(true);
        answerer.start();
    }

    private static void answer(JDialog dialog) {
        // The dialog may have closed between the poll and this call. Without this check, an answer
        // would be taken from the queue for nothing.
        if (!dialog.isShowing()) {
            return;
        }
        // An empty queue answers OK, so tests only queue answers for dialogs that need something
        // else.
        Object a = answers.isEmpty() ? "OK" : answers.poll();
        JFileChooser chooser = find(dialog, JFileChooser.class);
        if (chooser != null) {
            // Any answer but a File cancels the chooser, as the queued Cancel string does.
            if (a instanceof File) {
                chooser.setSelectedFile((File) a);
                chooser.approveSelection();
            } else {
                chooser.cancelSelection();
            }
            return;
        }
        seen.add(String.valueOf(find(dialog, JOptionPane.class).getMessage()));
        String strButton = a.toString();
        // A typed answer such as "text=Al" sets the field to Al and then presses OK, and "text="
        // leaves the field empty.
        if (strButton.startsWith("text=")) {
            find(dialog, JTextField.class).setText(strButton.substring(5));
            strButton = "OK";
        }
        button(dialog, strButton).doClick();
    }

    /**
     * A new user.home; with names given, names.dat holds them and a.dat one "his#hers#done" line
     * per given answer, in question order, as Close writes it.
     */
    static Path home(String his, String her, String... answerLines) throws Exception {
        // Windows left by an earlier test are disposed, so only the window built next remains.
        for (Frame f : Frame.getFrames()) {
            f.dispose();
        }
        seen.clear();
        answers.clear();
        Path home = Files.createTempDirectory("home");
        System.setProperty("user.home", home.toString());
        if (his != null) {
            Path dir = Files.createDirectories(home.resolve("AppData/Roaming/ck"));
            Files.writeString(dir.resolve("names.dat"), his + "\n" + her);
            List<String> lines = new ArrayList<>();
            for (int i = 0; i < answerLines.length; i++) {
                // A leading 0 and the position are prefixed, so start("3#4#0") writes 0#0#3#4#0
                // for the first question.
                lines.add("0#" + i + "#" + answerLines[i]);
            }
            Files.write(dir.resolve("a.dat"), lines);
        }
        return home;
    }

    static Start start(String... answerLines) throws Exception {
        home("Al", "Bea", answerLines);
        return new Start();
    }

    static void onEdt(Runnable r) {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Errors such as failed assertions are rethrown unchanged, and a runtime exception is
            // rethrown as itself. This is how the SecurityException of a blocked exit on the event
            // thread reaches exitStatus.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (RuntimeException) e.getCause();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static void click(Container c, String text) {
        JButton b = button(c, text);
        if (b == null) {
            throw new AssertionError("no button '" + text + "' in: " + text(c));
        }
        onEdt(b::doClick);
    }

    /** The first button whose text starts with the given text. */
    static JButton button(Container c, String text) {
        for (Component child : all(c)) {
            // This is a prefix match, so "Yes" also matches a longer label beginning with Yes, and
            // the first button in tree order wins.
            if (child instanceof JButton && ((JButton) child).getText().startsWith(text)) {
                return (JButton) child;
            }
        }
        return null;
    }

    static <T> T find(Container c, Class<T> type) {
        for (Component child : all(c)) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        return null;
    }

    static List<Component> all(Container c) {
        // The walk is depth-first, each container before its children, and this fixes the order
        // that button, find and text report.
        List<Component> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            found.add(child);
            if (child instanceof Container) {
                found.addAll(all((Container) child));
            }
        }
        return found;
    }

    /** Every label, text and button text on screen, one a line, in layout order. */
    static String text(Container c) {
        StringBuilder sb = new StringBuilder();
        for (Component child : all(c)) {
            String t = null;
            if (child instanceof JLabel) {
                t = ((JLabel) child).getText();
            } else if (child instanceof JTextComponent) {
                t = ((JTextComponent) child).getText();
            } else if (child instanceof AbstractButton) {
                t = ((AbstractButton) child).getText();
            }
            if (t != null) {
                sb.append(t).append('\n');
            }
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        // Only fields declared on the object's own class are found, not inherited ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    interface Action {
        void run() throws Exception;
    }

    /** Runs the action with System.exit blocked and returns the status it exited with. */
    @SuppressWarnings("removal")
    static int exitStatus(Action action) throws Exception {
        // Every permission is granted except exit, which throws with the status in the message.
        // Granting everything also lets the finally block remove this manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            // Dropping the five-character prefix from "exit 0" leaves 0.
            return Integer.parseInt(e.getMessage().substring(5));
        } finally {
            System.setSecurityManager(null);
        }
        // This is reached only when the action returned normally without exiting.
        throw new AssertionError("no exit");
    }
}
