package obnolin;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.event.AncestorEvent;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;

/**
 * The news page card ("WebBrowser"): a small web page view with back, forward, reload,
 * home and go buttons. The page loads when the card is first shown.
 */
public class TemplateWriter extends JPanel implements ToolbarController {

    /**
     * The news page; a setting (-Dobnolin.newsPage=...) that points at this machine by default.
     */
    static final String homePage = System.getProperty("obnolin.newsPage", "http://localhost/news.html");

    final JEditorPane page = new JEditorPane();
    final JTextField address = new JTextField();
    final ArrayList<String> history = new ArrayList<String>();
    int current = -1;

    public TemplateWriter() {
        super(new BorderLayout());
        JToolBar bar = new JToolBar();
        bar.setFloatable(false);
        bar.add(button("Back", new BackActionListener(this)));
        bar.add(button("Forward", new ForwardActionListener(this)));
        bar.add(button("Reload", new ReloadActionListener(this)));
        bar.add(button("Home", new HomeActionListener(this)));
        address.addActionListener(new GoActionListener(this));
        bar.add(address);
        bar.add(button("Go", new GoActionListener(this)));
        add(bar, BorderLayout.NORTH);
        page.setEditable(false);
        page.addHyperlinkListener(e -> {
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null) {
                go(e.getURL().toString());
            }
        });
        add(new JScrollPane(page), BorderLayout.CENTER);
        addAncestorListener(new AncestorAddedListener(this));
    }

    private static JButton button(String text, ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        return button;
    }

    /**
     * Opens a new address after the current one; the pages that were ahead of it are dropped.
     */
    void go(String url) {
        history.subList(current + 1, history.size()).clear();
        history.add(url);
        current++;
        load(url);
    }

    private void load(String url) {
        address.setText(url);
        // A fresh document loaded at once: setPage then reads the address again even when it is
        // the same, and a page that cannot be opened throws here instead of in the background.
        Document fresh = page.getEditorKit().createDefaultDocument();
        ((AbstractDocument) fresh).setAsynchronousLoadPriority(-1);
        page.setDocument(fresh);
        try {
            page.setPage(url);
        } catch (IOException e) {
            page.setContentType("text/html");
            page.setText("<html><body><h2>The page could not be loaded</h2><p>" + url + "</p><p>" + e + "</p></body></html>");
        }
    }

    @Override
    public void goBack(ActionEvent event) {
        if (current > 0) {
            load(history.get(--current));
        }
    }

    @Override
    public void goForward(ActionEvent event) {
        if (current < history.size() - 1) {
            load(history.get(++current));
        }
    }

    @Override
    public void reload(ActionEvent event) {
        if (current >= 0) {
            load(history.get(current));
        }
    }

    @Override
    public void goHome(ActionEvent event) {
        go(homePage);
    }

    @Override
    public void goToAddress(ActionEvent event) {
        go(address.getText().trim());
    }

    @Override
    public void ancestorAdded(AncestorEvent event) {
        if (current < 0) {
            go(homePage);
        }
    }
}
