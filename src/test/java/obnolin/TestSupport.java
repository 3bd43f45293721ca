package obnolin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Starts the program as Main does, in the test working directory, and drives its windows: finds
 * components, answers dialogs and file choosers from another thread.
 */
final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the program with the given command line, as a fresh install (no company info kept
     * by an earlier test class), and waits for its window. Any dialog the start shows is closed.
     */
    static MainFrame start(String... args) throws Exception {
        new File("Data/CompanyInfo.enc").delete();
        Main.startupArg = args.length > 0 ? args[0] : "";
        SwingUtilities.invokeLater(Main::start);
        long end = System.currentTimeMillis() + 60000;
        while (Main.mainFrame == null || !Main.mainFrame.isShowing()) {
            closeDialogs();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the main window did not show");
            }
            Thread.sleep(100);
        }
        Thread.sleep(500);
        closeDialogs();
        return Main.mainFrame;
    }

    /**
     * Deletes a file or folder of the test working directory.
     */
    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    static void onEdt(Runnable task) throws Exception {
        SwingUtilities.invokeAndWait(task);
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> error = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    /**
     * Every component of the given type under root that the test accepts.
     */
    static <T> List<T> findAll(Component root, Class<T> type, Predicate<T> test) {
        List<T> found = new ArrayList<T>();
        collect(root, type, test, found);
        return found;
    }

    static <T> T find(Component root, Class<T> type, Predicate<T> test) {
        List<T> found = findAll(root, type, test);
        if (found.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName() + " found");
        }
        return found.get(0);
    }

    private static <T> void collect(Component component, Class<T> type, Predicate<T> test, List<T> found) {
        if (type.isInstance(component) && test.test(type.cast(component))) {
            found.add(type.cast(component));
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                collect(child, type, test, found);
            }
        }
        if (component instanceof javax.swing.JMenu) {
            for (Component child : ((javax.swing.JMenu) component).getMenuComponents()) {
                collect(child, type, test, found);
            }
        }
    }

    /**
     * Waits for a showing dialog whose title contains the given text.
     */
    static JDialog waitForDialog(String title) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getTitle() != null
                        && ((JDialog) window).getTitle().contains(title)) {
                    Thread.sleep(200);
                    return (JDialog) window;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog titled " + title);
    }

    /**
     * Clicks the button with the given text in the dialog with the given title, from a thread of
     * its own, so that the caller may then open the modal dialog on the event thread.
     */
    static Thread answer(String title, String button) {
        Thread thread = new Thread(() -> {
            try {
                JDialog dialog = waitForDialog(title);
                AbstractButton target = find(dialog, AbstractButton.class, b -> button.equals(b.getText()));
                SwingUtilities.invokeAndWait(target::doClick);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        thread.start();
        return thread;
    }

    /**
     * Chooses the given file in the next file chooser dialog that shows, from a thread of its own.
     */
    static Thread choose(File file) {
        Thread thread = new Thread(() -> {
            try {
                long end = System.currentTimeMillis() + 20000;
                while (System.currentTimeMillis() < end) {
                    for (Window window : Window.getWindows()) {
                        if (window instanceof JDialog && window.isShowing()) {
                            List<JFileChooser> choosers = findAll(window, JFileChooser.class, c -> true);
                            if (!choosers.isEmpty()) {
                                Thread.sleep(200);
                                SwingUtilities.invokeAndWait(() -> {
                                    choosers.get(0).setSelectedFile(file);
                                    choosers.get(0).approveSelection();
                                });
                                return;
                            }
                        }
                    }
                    Thread.sleep(100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        thread.start();
        return thread;
    }

    /**
     * Disposes every showing dialog.
     */
    static void closeDialogs() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    window.dispose();
                }
            }
        });
    }
}
