/*
 * Uploads a report by reading the whole file into memory and sending it with PUT under
 * /files/reports/ plus the file name. A Basic Authorization header is built from the company
 * info's username and password, and the result is reported to the user in a dialog. call is the
 * shared request helper: it joins location() with the encoded path, writes an optional body and
 * turns any status other than 200 into an IOException carrying the server's error text.
 */
package obnolin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import javax.swing.JOptionPane;

/**
 * Uploads a generated report to the login's account on the report service.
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
        try {
            call("PUT", "/files/reports/" + report.getName(), Files.readAllBytes(report.toPath()),
                    "Authorization", login(MainFrame.companyInfo.getUsername(), MainFrame.companyInfo.getPassword()));
            JOptionPane.showMessageDialog(frame, "The report " + report.getName() + " was uploaded.", "Report Sent", JOptionPane.INFORMATION_MESSAGE);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(frame, "The report could not be uploaded: " + e.getMessage(), "Upload Failed", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Where the Internet menu's services are: the system property obnolin.server, by default the
     * stand-in on this machine.
     */
    public static String location() {
        return System.getProperty("obnolin.server", "http://localhost:8765");
    }

    public static String login(String username, String password) {
        // Joins name and password with a colon, encodes the UTF-8 bytes in Base64 and prefixes the
        // Basic scheme; for example, user a with password b sends Base64 of "a:b".
        return "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Sends a request to the services and returns the answer; a refusal throws with the server's
     * message. headers holds header names and values in turn.
     */
    public static byte[] call(String method, String path, byte[] body, String... headers) throws IOException {
        HttpURLConnection connection;
        try {
            // The path goes through a URI with only its path part set, so characters such as
            // spaces in a report name are percent-encoded before being appended to the base
            // location. A path the URI rejects becomes an IOException.
            connection = (HttpURLConnection) new URL(location() + new URI(null, null, path, null).toASCIIString()).openConnection();
        } catch (URISyntaxException e) {
            throw new IOException(e.getMessage());
        }
        connection.setRequestMethod(method);
        // headers must hold an even number of strings, each name followed by its value.
        for (int i = 0; i < headers.length; i += 2) {
            connection.setRequestProperty(headers[i], headers[i + 1]);
        }
        // With a null body nothing is written and the request is sent without output.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        // Only 200 counts as success, so other 2xx codes are treated as refusals too.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(new String(connection.getErrorStream().readAllBytes(), StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
