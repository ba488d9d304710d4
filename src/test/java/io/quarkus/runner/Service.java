package io.quarkus.runner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Base64;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The service that the tests share: started once in this JVM through ApplicationImpl, against the
 * PostgreSQL that QUARKUS_DATASOURCE_JDBC_URL names (.ci/postgres.sh starts one), on port 8089.
 */
final class Service {

    static final int PORT = 8089;
    private static boolean started;

    static synchronized void start() {
        if (!started) {
            System.setProperty("quarkus.http.port", String.valueOf(PORT));
            new ApplicationImpl().start(new String[0]);
            started = true;
        }
    }

    /** Sends a request with a valid token; body null for GET, else POST of JSON. */
    static HttpResponse<String> call(String path, String body) throws Exception {
        return send(path, body, "Authorization", "Bearer " + token("alice", 600));
    }

    static HttpResponse<String> send(String path, String body, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + path));
        if (headers.length > 0) {
            request.headers(headers);
        }
        if (body != null) {
            request.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body));
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /** An RS256 token for the subject, signed with the sign-in stand-in's private key. */
    static String token(String subject, long secondsValid) throws Exception {
        String pem = Files.readString(Path.of("stubs/signin/private.pem"));
        pem = pem.substring(pem.indexOf("-----BEGIN")).replaceAll("-----[A-Z ]+-----|\\s", "");
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem))));
        long now = System.currentTimeMillis() / 1000;
        String content = base64("{\"alg\":\"RS256\",\"typ\":\"JWT\"}") + "." + base64("{\"sub\":\"" + subject
                + "\",\"iat\":" + now + ",\"exp\":" + (now + secondsValid) + "}");
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        return content + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(signature.sign());
    }

    private static String base64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** A connection to the service's database, as the service's user, or as the superuser to "postgres". */
    static Connection database(boolean superuser) throws SQLException {
        String url = ConfigProvider.getConfig().getValue("quarkus.datasource.jdbc.url", String.class);
        return superuser ? DriverManager.getConnection(url.substring(0, url.lastIndexOf('/')) + "/postgres", "postgres", "")
                : DriverManager.getConnection(url, "service", "service");
    }
}
