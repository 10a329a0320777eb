// Stand-in for the real-name server, JDK only: java stubs/RealNameServer.java <port>, from the project's root.
// It answers /realname?androidId=... from stubs/devices.properties (androidId=birth date yyyyMMdd): an unknown
// device gets isShow true; a known one isShow false, and adultSymbol true only when 18 or older today.
import com.sun.net.httpserver.HttpServer;
import java.io.FileReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Properties;

public class RealNameServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/realname", exchange -> {
            Properties devices = new Properties();
            try (FileReader in = new FileReader("stubs/devices.properties")) {
                devices.load(in);
            }
            String birth = null;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : (query == null ? "" : query).split("&")) {
                if (pair.startsWith("androidId=")) birth = devices.getProperty(URLDecoder.decode(pair.substring(10), "UTF-8"));
            }
            String body = birth == null ? "{\"isShow\":true}" : "{\"isShow\":false,\"adultSymbol\":"
                    + !LocalDate.parse(birth, DateTimeFormatter.BASIC_ISO_DATE).plusYears(18).isAfter(LocalDate.now()) + "}";
            exchange.sendResponseHeaders(200, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
    }
}
