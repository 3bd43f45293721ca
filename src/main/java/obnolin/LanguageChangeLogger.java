package obnolin;

import io.github.geniot.jortho.LanguageChangeEvent;
import io.github.geniot.jortho.LanguageChangeListener;

/**
 * Logs a change of the spelling dictionary's language.
 */
class LanguageChangeLogger implements LanguageChangeListener {

    final MainFrame frame;

    LanguageChangeLogger(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void languageChanged(LanguageChangeEvent event) {
    }
}
