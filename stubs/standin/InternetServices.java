package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the servers of the Internet menu, which have no host here: the report upload
 * service, the inspection scheduling service (ISN), the appliance recall service and the phone
 * sync server. It answers HTTP on a loopback port and keeps everything in one folder:
 * <pre>
 * accounts.properties                  username=password, the accounts of every service
 * reports/USER/, templates/USER/       reports and templates uploaded by USER
 * inspections/USER/                    inspections (.hzf) the phone uploaded, for USER to download
 * isn/COMPANYKEY/NAME.properties       the inspections the scheduling service holds for a company
 * recalls.txt                          brand TAB model TAB notice: the recalled appliances
 * recall/USER.txt                      the appliances USER submitted
 * </pre>
 * Requests: GET /files/AREA/ (list), GET|PUT /files/AREA/NAME; POST /isn/login (header
 * Company-Key, answers a session), GET /isn/inspections/[NAME], POST /isn/logout (header
 * Session); POST /recall (an appliance a line: type, brand, model, serial, year, tab separated;
 * answers a line each, the notice or empty). Every other request logs in with HTTP basic auth.
 * Start: java -cp CLASSES standin.InternetServices PORT FOLDER
 */
public class InternetServices implements HttpHandler {

    final File root;
    final Map<String, File> sessions = new ConcurrentHashMap<String, File>();

    InternetServices(File root) {
        this.root = root;
    }

    public static HttpServer start(int port, File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new InternetServices(root));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Listening on http://localhost:" + server.getAddress().getPort());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String[] path = (ex.getRequestURI().getPath() + "/").split("/", 4);
        String name = path.length > 3 ? path[3].replaceAll("/$", "") : "";
        String session = ex.getRequestHeaders().getFirst("Session");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path[1].equals("isn") && !path[2].equals("login")) {
            File dir = session == null ? null : sessions.get(session);
            if (dir == null) {
                send(ex, 401, "Not logged in".getBytes());
            } else if (path[2].equals("logout")) {
                sessions.remove(session);
                send(ex, 200, new byte[0]);
            } else {
                files(ex, dir, name, body);
            }
            return;
        }
        String user = user(ex);
        if (user == null) {
            send(ex, 401, "Wrong username or password".getBytes());
        } else if (path[1].equals("files")) {
            files(ex, new File(root, path[2] + "/" + user), name, body);
        } else if (path[1].equals("isn")) {
            File dir = new File(root, "isn/" + ex.getRequestHeaders().getFirst("Company-Key"));
            if (!dir.isDirectory()) {
                send(ex, 403, "Unknown company key".getBytes());
                return;
            }
            session = UUID.randomUUID().toString();
            sessions.put(session, dir);
            send(ex, 200, session.getBytes());
        } else if (path[1].equals("recall")) {
            send(ex, 200, recall(user, new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "No such service".getBytes());
        }
    }

    /**
     * Lists a folder, sends one of its files, or keeps an uploaded one.
     */
    void files(HttpExchange ex, File dir, String name, byte[] body) throws IOException {
        File file = new File(dir, new File(name).getName());
        if (ex.getRequestMethod().equals("PUT")) {
            dir.mkdirs();
            Files.write(file.toPath(), body);
            send(ex, 200, new byte[0]);
        } else if (name.length() == 0) {
            String[] names = dir.list();
            send(ex, 200, (names == null ? "" : String.join("\n", names)).getBytes(StandardCharsets.UTF_8));
        } else if (file.isFile()) {
            send(ex, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(ex, 404, ("No file " + name).getBytes());
        }
    }

    /**
     * Keeps the submitted appliances and answers, for each, the notice of its recall or an empty line.
     */
    String recall(String user, String appliances) throws IOException {
        new File(root, "recall").mkdirs();
        try (FileWriter log = new FileWriter(new File(root, "recall/" + user + ".txt"), true)) {
            log.write(appliances);
        }
        File recalls = new File(root, "recalls.txt");
        String known = recalls.exists() ? Files.readString(recalls.toPath()) : "";
        StringBuilder answer = new StringBuilder();
        for (String appliance : appliances.split("\n")) {
            String[] field = (appliance + "\t\t\t").split("\t");
            String notice = "";
            for (String recall : known.split("\n")) {
                String[] r = (recall + "\t\t").split("\t");
                if (r[0].trim().equalsIgnoreCase(field[1].trim()) && r[1].trim().equalsIgnoreCase(field[2].trim())) {
                    notice = r[2].trim();
                }
            }
            answer.append(notice).append("\n");
        }
        return answer.toString();
    }

    String user(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            return null;
        }
        String[] login = new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        Properties accounts = new Properties();
        File file = new File(root, "accounts.properties");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                accounts.load(in);
            }
        }
        return login.length == 2 && login[1].equals(accounts.getProperty(login[0])) ? login[0] : null;
    }

    static void send(HttpExchange ex, int code, byte[] answer) throws IOException {
        ex.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }
}
