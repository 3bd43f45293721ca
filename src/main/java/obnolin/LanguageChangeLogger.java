package obnolin;

import io.github.geniot.jortho.LanguageChangeEvent;
import io.github.geniot.jortho.LanguageChangeListener;

/**
 * Logs a change of the spelling dictionary's language.
 */
class LanguageChangeLogger implements LanguageChangeListener {

    /**
     * The spell checker holds its listeners weakly; this keeps the frame's logger registered.
     */
    static LanguageChangeLogger registered;

    final MainFrame frame;

    LanguageChangeLogger(MainFrame frame) {
        this.frame = frame;
        registered = this;
    }

    @Override
    public void languageChanged(LanguageChangeEvent event) {
        MainFrame.log.info("Dictionary language changed from " + event.getOldLocale() + " to " + event.getCurrentLocale());
    }
}
