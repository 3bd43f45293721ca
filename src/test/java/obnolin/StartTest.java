/*
 * Starts the program through TestSupport, which waits for the main window and closes any dialog
 * the start shows, then checks the result on the event thread: the order of the menus, a loaded
 * template with three report sections, two components in the content pane, and exactly one showing
 * scroll pane under cardPanel whose view is a ClientInfoPanel.
 */
package obnolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.JScrollPane;

import org.junit.Test;

/**
 * The start: the window with its toolbar, its menus and the Client Information card.
 */
public class StartTest {

    @Test
    public void startShowsToolbarMenusAndClientInformation() throws Exception {
        MainFrame frame = TestSupport.start();
        List<String> menus = TestSupport.onEdt(() -> {
            JMenuBar bar = frame.getJMenuBar();
            List<String> names = new ArrayList<String>();
            for (int i = 0; i < bar.getMenuCount(); i++) {
                // A menu's component name wins over its text, so a menu whose name differs from
                // its label is listed by its name.
                names.add(bar.getMenu(i).getName() != null ? bar.getMenu(i).getName() : bar.getMenu(i).getText());
            }
            return names;
        });
        assertEquals(List.of("File", "Edit", "Internet", "Report Settings", "Outside", "Inside", "About"), menus);
        assertNotNull(MainFrame.templateInfo);
        assertEquals(3, ReportSection.sections.size());
        assertTrue(TestSupport.onEdt(() -> frame.getContentPane().getComponentCount() == 2));
        // Only showing panes are counted, so a ClientInfoPanel added under cardPanel but hidden
        // would not pass.
        boolean clientInfoShown = TestSupport.onEdt(() -> TestSupport.findAll(MainFrame.cardPanel, JScrollPane.class,
                p -> p.isShowing() && p.getViewport().getView() instanceof ClientInfoPanel).size() == 1);
        assertTrue(clientInfoShown);
    }
}
