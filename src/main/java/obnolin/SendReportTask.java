package obnolin;

import java.io.File;

/**
 * Uploads a generated report.
 */
public class SendReportTask implements Runnable {

    final MainFrame frame;
    final File report;
    final SendReportPanel panel;

    public SendReportTask(MainFrame frame, File report, SendReportPanel panel) {
        this.frame = frame;
        this.report = report;
        this.panel = panel;
    }

    @Override
    public void run() {
    }
}
